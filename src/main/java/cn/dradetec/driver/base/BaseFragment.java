/*
 * Base for fragments with a presenter. onViewCreated injects through the subclass's initInject and
 * attaches the presenter before the parent's onViewCreated runs, and onDestroyView detaches it, so
 * the presenter holds the view only while the fragment's view exists.
 */
package cn.dradetec.driver.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.di.component.DaggerFragmentComponent;
import cn.dradetec.driver.di.component.FragmentComponent;
import cn.dradetec.driver.di.module.FragmentModule;
import cn.dradetec.driver.util.SnackbarUtil;

import javax.inject.Inject;

/**
 * MVP fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    /**
     * The module reads the fragment's activity only when Dagger asks for it, so injection must
     * happen while the fragment is attached.
     */
    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initInject();
        // There is no null check here, so each subclass's initInject must supply mPresenter.
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Needs the fragment to be attached, since it reads the host activity's content frame.
        SnackbarUtil.show(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateEmpty(int drawableRes, String text) {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void doAfterError() {
    }

    protected abstract void initInject();
}
