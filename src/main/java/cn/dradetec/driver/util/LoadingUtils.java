/*
 * Keeps one shared XPopup loading popup and shows, retitles or dismisses it. The popup is tied to
 * the activity it was built for and rebuilt when another activity asks for it.
 */
package cn.dradetec.driver.util;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * 通过这个类来创建 : Loading
 */

public class LoadingUtils {
    private static LoadingUtils instance;
    private LoadingPopupView loadingPopupView = null;

    /**
     * Lazy singleton with double-checked locking on the class.
     */
    public static LoadingUtils getInstance() {
        if (instance == null) {
            synchronized (LoadingUtils.class) {
                if (instance == null) {
                    instance = new LoadingUtils();
                }
            }
        }
        return instance;
    }

    //显示加载框
    public void showLoading(Activity context, String text) {

        // A new popup is built when none exists or the stored one belongs to another activity;
        // otherwise the same popup is retitled and shown again if hidden.
        if (loadingPopupView == null || loadingPopupView.getContext() != context) {

            loadingPopupView = (LoadingPopupView) new XPopup.Builder(context).asLoading(text).show();
        } else {
            //判断是否显示
            if (loadingPopupView.isShow()) {
                loadingPopupView.setTitle(text);
            } else {
                loadingPopupView.setTitle(text);
                loadingPopupView.show();
            }

        }

    }

    //取消加载框
    public void closeLoading() {
        if (loadingPopupView != null) {
            if (loadingPopupView.isShow()) {
                loadingPopupView.dismiss();
            }
        }
    }

    //延迟取消加载框
    public void closeLoadingDelay() {
        if (loadingPopupView != null) {
            if (loadingPopupView.isShow()) {
                // Dismisses after 500 ms, and only if the popup is showing.
                loadingPopupView.delayDismiss(500L);
            }
        }
    }

    //显示文本后延迟取消加载框
    public void closeLoading(String text) {
        // Shows the final text for 1000 ms before dismissing; does nothing if the popup is hidden.
        if (loadingPopupView != null) {
            if (loadingPopupView.isShow()) {
                loadingPopupView.setTitle(text);
                loadingPopupView.delayDismiss(1000L);
            }
        }

    }


}
