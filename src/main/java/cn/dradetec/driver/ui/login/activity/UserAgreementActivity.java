/*
 * Shows the user agreement. On setup it turns on hardware acceleration for the window and loads a
 * fixed agreement page into the X5WebView; tapping the back image closes the screen.
 */
package cn.dradetec.driver.ui.login.activity;

import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;
import cn.dradetec.driver.x5.X5WebView;

public class UserAgreementActivity extends SimpleActivity {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R.id.x5webview)
    X5WebView mWebview;

    @Override
    protected void initEventAndData() {
        try {
            // Build.VERSION.SDK is a string. Any parse failure is caught and only logged, and the
            // page still loads without the flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebview.loadUrl("https://agreement.example/");
    }

    /**
     * Bound to img_back by UserAgreementActivity_ViewBinding.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
