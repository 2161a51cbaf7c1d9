/*
 * Shows a single image from the app's assets in a zoomable view with a back button. start opens
 * the screen from any Context, and the base class calls the hooks below to set up the layout,
 * status bar and data.
 */
package cn.dradetec.driver.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

public class InsuranceActivity extends SimpleActivity {
    /**
     * Set by InsuranceActivity_ViewBinding when the layout is bound and nulled again by its
     * unbind.
     */
    @BindView(R.id.insurance)
    SubsamplingScaleImageView imageView;

    public static void start(Context context) {
        Intent starter = new Intent(context, InsuranceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Status bar styling: white bar, dark icons, and content kept clear of the system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void initEventAndData() {
        // Loads insurance.jpeg from the assets folder; the view decodes it in tiles, so a large
        // image can be zoomed.
        imageView.setImage(ImageSource.asset("insurance.jpeg"));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
