// Stand-in for SupportFragment of Fragmentation (me.yokeyword:fragmentation 1.x), not served: only the members this app calls.
// Each FragmentManager gets a stack: start() adds the new fragment to the same container and hides the one below,
// pop removes the top, shows the one below and, once that is done, hands back the result of startForResult.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * Stacks live only in this map, keyed by FragmentManager and not saved with state, so a
     * recreated activity's managers start with empty stacks; Fragmentation instead keeps its order
     * in the FragmentManager's back stack, which Android restores.
     */
    private static final WeakHashMap<FragmentManager, ArrayList<SupportFragment>> STACKS = new WeakHashMap<>();

    private int mContainerId;
    private boolean mVisible;
    private boolean mLazyInited;
    private Bundle mSavedInstanceState;
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    static ArrayList<SupportFragment> stack(FragmentManager fm) {
        ArrayList<SupportFragment> stack = STACKS.get(fm);
        if (stack == null) {
            stack = new ArrayList<>();
            STACKS.put(fm, stack);
        }
        return stack;
    }

    static SupportFragment top(FragmentManager fm) {
        ArrayList<SupportFragment> stack = stack(fm);
        if (!stack.isEmpty()) {
            return stack.get(stack.size() - 1);
        }
        List<Fragment> added = fm.getFragments();
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i) instanceof SupportFragment) {
                return (SupportFragment) added.get(i);
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        to.mContainerId = containerId;
        fm.beginTransaction().add(containerId, to, to.getClass().getName()).commitAllowingStateLoss();
        stack(fm).add(to);
    }

    static boolean pop(FragmentManager fm) {
        ArrayList<SupportFragment> stack = stack(fm);
        if (stack.size() < 2) {
            return false;
        }
        SupportFragment top = stack.remove(stack.size() - 1);
        fm.beginTransaction().remove(top).show(stack.get(stack.size() - 1)).runOnCommit(() -> {
            if (top.mResultTarget != null) {
                top.mResultTarget.onFragmentResult(top.mRequestCode, top.mResultCode, top.mResultData);
            }
        }).commitAllowingStateLoss();
        return true;
    }

    /** The top fragment's children first, then the fragment itself. */
    static boolean dispatchBackPressed(SupportFragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.isAdded() && dispatchBackPressed(top(fragment.getChildFragmentManager()))) {
            return true;
        }
        return fragment.onBackPressedSupport();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        return !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mVisible);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(((SupportFragment) child).isShownToUser());
                }
            }
        }
    }

    /** Called once, when the fragment is first visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    /** @return true if the fragment handled the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public ISupportFragment getTopFragment() {
        return top(getFragmentManager());
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        SupportFragment to = (SupportFragment) toFragment;
        FragmentManager fm = getFragmentManager();
        ArrayList<SupportFragment> stack = stack(fm);
        // When a fragment of the same class is on the stack, everything above it is popped and
        // toFragment is dropped; Fragmentation also hands the found fragment toFragment's
        // arguments through onNewBundle, which this stub lacks.
        if (launchMode == SINGLETASK) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).getClass() == to.getClass()) {
                    while (stack.size() > i + 1) {
                        pop(fm);
                    }
                    return;
                }
            }
        }
        SupportFragment from = top(fm);
        to.mContainerId = mContainerId;
        // No transition animation is set here, whereas Fragmentation animates start and pop with
        // its default vertical animator.
        fm.beginTransaction().add(mContainerId, to, to.getClass().getName())
                .hide(from != null ? from : this).commitAllowingStateLoss();
        stack.add(to);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(to);
    }

    public void startWithPop(ISupportFragment toFragment) {
        SupportFragment to = (SupportFragment) toFragment;
        FragmentManager fm = getFragmentManager();
        to.mContainerId = mContainerId;
        fm.beginTransaction().add(mContainerId, to, to.getClass().getName()).remove(this).commitAllowingStateLoss();
        ArrayList<SupportFragment> stack = stack(fm);
        stack.remove(this);
        stack.add(to);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        ArrayList<SupportFragment> stack = stack(fm);
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment to = (SupportFragment) toFragments[i];
            to.mContainerId = containerId;
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
            stack.add(to);
        }
        ft.commitAllowingStateLoss();
        if (showPosition >= 0 && showPosition < toFragments.length) {
            stack.remove(toFragments[showPosition]);
            stack.add((SupportFragment) toFragments[showPosition]);
        }
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportFragment show = (SupportFragment) showFragment;
        android.support.v4.app.FragmentTransaction ft = show.getFragmentManager().beginTransaction().show(show);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((SupportFragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
        ArrayList<SupportFragment> stack = stack(show.getFragmentManager());
        stack.remove(show);
        stack.add(show);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void hideSoftInput() {
        View view = getActivity().getCurrentFocus() != null ? getActivity().getCurrentFocus() : getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
