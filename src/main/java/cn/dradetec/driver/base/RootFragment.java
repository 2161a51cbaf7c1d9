/*
 * Adds a four-state page switcher to BaseFragment. The subclass layout must contain view_main,
 * whose parent must be a ViewGroup; the loading, error and empty views are inflated into that same
 * parent. initEventAndData must run first: it builds the loading popup and inflates the loading
 * view, while the error and empty views are inflated on first use. Each state method returns early
 * if already in that state; otherwise it hides the current view through hideCurrentView, records
 * the new state and shows its view. Tapping the error or empty view posts a FetchEvent on the
 * default EventBus to request a reload.
 */
package cn.dradetec.driver.base;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.ui.home.event.FetchEvent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.greenrobot.eventbus.EventBus;

public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {

    private enum STATE {
        MAIN,
        LOADING,
        ERROR,
        EMPTY
    }

    private ViewGroup mParent;
    private ViewGroup viewMain;
    private View viewLoading;
    private View viewError;
    protected View viewEmpty;
    public LoadingPopupView loadingPopup;
    private int mErrorResource = R.layout.view_error;
    private int mEmptyResource = R.layout.view_empty;

    /**
     * Starts at MAIN because initEventAndData leaves view_main visible; hideCurrentView relies on
     * this field matching what is on screen.
     */
    private STATE currentState = STATE.MAIN;

    private boolean isErrorViewAdded = false;
    /**
     * Reset to false in initEventAndData, so a rebuilt view inflates a fresh empty layout.
     */
    protected boolean isEmptyViewAdded = false;
    
    @Override
    protected void initEventAndData() {
        // Without a view there is nothing to wire, so the method returns and leaves every state
        // view unset.
        if (getView() == null) {
            return;
        }
        viewMain = (ViewGroup) getView().findViewById(R.id.view_main);
        if (viewMain == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'view_main'.");
        }
        if (!(viewMain.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("view_main's ParentView should be a ViewGroup.");
        }
        mParent = (ViewGroup) viewMain.getParent();
        // The popup is built once and kept across view rebuilds.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(getContext())
                    .asLoading("正在加载中");
        }
        // Inflating with mParent as root attaches view_progress to it, so the lookup below
        // searches the parent rather than the returned view.
        View.inflate(mContext, R.layout.view_progress, mParent);
        viewLoading = mParent.findViewById(R.id.view_loading);
        viewLoading.setVisibility(View.GONE);
        // 此时显示的是主要内容的视图
        viewMain.setVisibility(View.VISIBLE);
        isEmptyViewAdded = false;
    }

    @Override
    protected int getLayoutId() {
        // Subclasses override this with a layout that contains view_main; 0 is not a valid layout
        // id.
        return 0;
    }


    @Override
    public void stateError() {
        if (currentState == STATE.ERROR) {
            return;
        }

        // The error layout is inflated only once and viewError is reused after that, so changing
        // mErrorResource later has no effect.
        if (!isErrorViewAdded) {
            isErrorViewAdded = true;
            View.inflate(mContext, mErrorResource, mParent);
            viewError = mParent.findViewById(R.id.view_error);
            if (viewError == null) {
                throw new IllegalStateException("A View should be named 'view_error' in ErrorLayoutResource.");
            }
        }
        hideCurrentView();
        currentState = STATE.ERROR;
        viewError.setVisibility(View.VISIBLE);
        // The listener is set again each time ERROR is entered. It only posts FetchEvent and
        // leaves the reload to the subscriber.
        viewError.setOnClickListener(v -> {
            EventBus.getDefault().post(new FetchEvent());
        });
    }

    @Override
    public void stateEmpty(int drawableRes, final String text) {
        if (currentState == STATE.EMPTY) {
            return;
        }

        // Text and icon are applied only on first inflation, so later calls with a different
        // drawableRes or text keep the first ones on screen. The icon is bounded to its minimum
        // size and placed above the text.
        if (!isEmptyViewAdded) {
            isEmptyViewAdded = true;
            View.inflate(mContext, mEmptyResource, mParent);
            viewEmpty = mParent.findViewById(R.id.view_empty);
            TextView txt = (TextView) mParent.findViewById(R.id.view_empty_text);
            txt.setText(text);
            Drawable draw = ContextCompat.getDrawable(mContext, drawableRes);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            txt.setCompoundDrawables(null,
                    draw, null, null);
            if (viewEmpty == null) {
                throw new IllegalStateException("A View should be named 'view_empty' in EmptyLayoutResource.");
            }
        }
        hideCurrentView();
        currentState = STATE.EMPTY;
        viewEmpty.setVisibility(View.VISIBLE);
        viewEmpty.setOnClickListener(v -> {
            EventBus.getDefault().post(new FetchEvent());
        });
    }

    @Override
    public void stateEmpty() {
        if (currentState == STATE.EMPTY) {
            return;
        }

        // Inflates the same empty layout without setting text or icon. If the two-argument form
        // ran first, its text and icon remain.
        if (!isEmptyViewAdded) {
            isEmptyViewAdded = true;
            View.inflate(mContext, mEmptyResource, mParent);
            viewEmpty = mParent.findViewById(R.id.view_empty);
            if (viewEmpty == null) {
                throw new IllegalStateException("A View should be named 'view_empty' in EmptyLayoutResource.");
            }
        }
        hideCurrentView();
        currentState = STATE.EMPTY;
        viewEmpty.setVisibility(View.VISIBLE);
        viewEmpty.setOnClickListener(v -> {
            EventBus.getDefault().post(new FetchEvent());
        });
    }

    @Override
    public void stateLoading() {
        if (currentState == STATE.LOADING) {
            return;
        }

        hideCurrentView();
        currentState = STATE.LOADING;
        viewLoading.setVisibility(View.VISIBLE);
        // The modal loading popup is shown along with the inline loading view; hideCurrentView
        // dismisses it after a 500 ms delay when leaving LOADING.
        loadingPopup.show();
    }

    @Override
    public void stateMain() {
        if (currentState == STATE.MAIN) {
            return;
        }
        hideCurrentView();
        currentState = STATE.MAIN;
        viewMain.setVisibility(View.VISIBLE);

    }

    /**
     * Hides only the view for currentState, so callers must call this before they update
     * currentState. The error and empty views may not exist yet, hence the null checks.
     */
    private void hideCurrentView() {
        switch (currentState) {
            case MAIN:
                viewMain.setVisibility(View.GONE);
                break;
            case LOADING:
                loadingPopup.delayDismiss(500);
                viewLoading.setVisibility(View.GONE);
                break;
            case ERROR:
                if (viewError != null) {
                    viewError.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (viewEmpty != null) {
                    viewEmpty.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Takes effect only if called before the first stateError.
     */
    public void setErrorResource(int mErrorResource) {
        this.mErrorResource = mErrorResource;
    }

}
