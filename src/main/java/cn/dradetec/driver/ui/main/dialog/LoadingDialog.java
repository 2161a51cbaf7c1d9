/*
 * A named alias only: it passes the context unchanged to LoadingPopupView and adds no behavior.
 */
package cn.dradetec.driver.ui.main.dialog;

import android.content.Context;

import cn.dradetec.driver.widget.LoadingPopupView;

/**
 * 加载对话框，即 {@link LoadingPopupView}
 */
public class LoadingDialog extends LoadingPopupView {

    public LoadingDialog(Context context) {
        super(context);
    }
}
