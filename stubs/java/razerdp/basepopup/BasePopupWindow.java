// Stand-in for BasePopupWindow of BasePopup (com.github.razerdp:BasePopup 2.x), not served: only the members this app calls.
// Shown in an android.widget.PopupWindow: over a dimmed full window, or below an anchor view.
// The dismiss animation hook is kept for subclasses but the window closes at once.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public enum GravityMode {
        RELATIVE_TO_ANCHOR
    }

    private final Context mContext;
    private final View mContentView;
    private PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private int mOffsetX;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * The mode is ignored, so this acts like setPopupGravity(int). In the library,
     * RELATIVE_TO_ANCHOR makes the gravity choose which side of the anchor the popup sits on.
     */
    public void setPopupGravity(GravityMode mode, int gravity) {
        mGravity = gravity;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(int anchorViewResid) {
        show(activity().findViewById(anchorViewResid));
    }

    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private Activity activity() {
        Context context = mContext;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private void show(View anchor) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // The PopupWindow is built at the first show and reused after that. A later
        // setOutSideDismiss or gravity change, or a later show with an anchor after one without
        // (or the reverse), keeps the first show's setup, where the library applies these settings
        // at each show.
        if (mPopupWindow == null) {
            if (anchor != null) {
                mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            } else {
                FrameLayout root = new FrameLayout(mContext);
                root.setBackgroundColor(0x80000000);
                root.setOnClickListener(v -> {
                    if (mOutSideDismiss) {
                        dismiss();
                    }
                });
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
                lp.gravity = mGravity;
                root.addView(mContentView, lp);
                mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(mOutSideDismiss);
        }
        if (anchor != null) {
            int x = mOffsetX;
            // With an anchor, only horizontal centering is honored, and the popup always drops
            // below the anchor with no dimmed backdrop. The library places it by the whole gravity
            // relative to the anchor.
            if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                x += (anchor.getWidth() - mContentView.getMeasuredWidth()) / 2;
            }
            mPopupWindow.showAsDropDown(anchor, x, 0);
        } else {
            mPopupWindow.showAtLocation(activity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        }
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }
}
