/*
 * Supplies the fragment's host activity; getActivity is called on each request and returns null
 * while the fragment is detached, which the factory rejects.
 */
package cn.dradetec.driver.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.dradetec.driver.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
