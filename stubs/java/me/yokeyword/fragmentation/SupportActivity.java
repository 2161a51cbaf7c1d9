// Stand-in for SupportActivity of Fragmentation (me.yokeyword:fragmentation 1.x), not served: only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, (SupportFragment) toFragment);
    }

    public ISupportFragment getTopFragment() {
        return SupportFragment.top(getSupportFragmentManager());
    }

    /** Back goes to the top fragment first (its children before it); if none handles it, {@link #onBackPressedSupport()}. */
    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBackPressed(SupportFragment.top(getSupportFragmentManager()))) {
            onBackPressedSupport();
        }
    }

    /** Pops the top fragment, or finishes the activity when only the root is left. */
    public void onBackPressedSupport() {
        if (!SupportFragment.pop(getSupportFragmentManager())) {
            finish();
        }
    }
}
