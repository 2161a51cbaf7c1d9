// Stand-in for BasePopupView of XPopup (com.lxj:xpopup), not served: only the members this app calls.
// The popup is a full-window layer added to the current activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // as XPopup does, a popup shown from another thread is attached on the main thread
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationInWindow(location);
            lp.topMargin = location[1] + popupInfo.atView.getHeight();
        }
        decor.addView(this, lp);
        showing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow();
        }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * This stub removes the view and calls onDismiss at once, while XPopup first runs the dismiss
     * animation and calls onDismiss after it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss();
        }
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
