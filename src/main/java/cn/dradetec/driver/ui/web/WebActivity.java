/*
 * Hosts an X5 web page opened from an intent that carries its title and URL, by default with the
 * device's longitude and latitude appended as query parameters. Links clicked in the page load in
 * the same view, except tel: links, which are absorbed. When the page asks for a file, the chrome
 * client stores the page's callback. The activity then checks camera and storage permissions,
 * offers a choice between gallery and camera, and returns the picked or captured image through
 * that callback in onActivityResult. cancelChoose answers the page with an empty result on cancel,
 * refused permission or unmounted storage. Back navigation steps through web history before
 * closing.
 */
package cn.dradetec.driver.ui.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.base.SimpleActivity;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.Utils;
import cn.dradetec.driver.widget.TitleLayout;
import cn.dradetec.driver.x5.X5WebView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;

public class WebActivity extends SimpleActivity {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.x5webview)
    X5WebView mWebview;

    /**
     * Request code shared by the gallery and camera intents; onActivityResult tells them apart by
     * whether cameraUri is set.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Output location of the camera photo; selectImage clears it, so it is non-null at result time
     * only when the camera option was chosen.
     */
    private Uri cameraUri;
    /**
     * Read from the intent; when true, the on-screen back icon closes the activity instead of
     * stepping back in web history.
     */
    private boolean finish_on_click_native_back = false;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tl_title_contain_status_bar)
    TitleLayout tl_title_contain_status_bar;

    @Override
    protected void initEventAndData() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        finish_on_click_native_back = getIntent().getBooleanExtra("finish_on_click_native_back", false);

        // Defaults to true, so callers must pass false to get the URL unchanged.
        boolean with_location = getIntent().getBooleanExtra("with_location", true);

        if(with_location){
            url += "&lng=" + getLng() + "&lat=" + getLat();
        }

        LogUtil.e("url  =  " + url);

        if (Utils.isValidString(title)) {
            tv_title.setText(title);
        }

        mWebview.setWebChromeClient(new MyWebChromeClient());
        mWebview.setWebViewClient(new MyWebViewClient());
        // No page is loaded when Utils.isValidString rejects the URL.
        if (Utils.isValidString(url)) {
            mWebview.loadUrl(url);
        }
    }

    /**
     * Returns true only for tel: URLs, which shouldOverrideUrlLoading then neither loads nor
     * passes on.
     */
    public boolean parseScheme(String url) {
        if (url.startsWith("tel:")) {
            return true;
        }
        return false;
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any other URL is loaded in this same view; returning true stops the default handling
            // in both cases.
            if (!parseScheme(url)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Single-Uri callback, answered later by onActivityResult or cancelChoose.
            uploadMessage = valueCallback;
            checkPermissionsAndSelectImage();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Holds the multi-Uri callback until onActivityResult or cancelChoose answers it;
            // returning true tells the web view that the request is handled.
            uploadMessageAboveL = filePathCallback;
            checkPermissionsAndSelectImage();
            return true;
        }
    }

    protected void chosePic() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Uses the same request code as takePhoto; cameraUri stays null on this path, which marks
        // the result as coming from the gallery.
        startActivityForResult(Intent.createChooser(i, "请选择"), FILE_CHOOSER_RESULT_CODE);
    }

    private void takePhoto() {
        // The photo goes into the Pictures folder of external storage, which is created if needed,
        // under a timestamped file name.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
        File path = new File(dir);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(dir, "IMG" + System.currentTimeMillis() + ".jpg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a FileProvider content Uri under this authority is used, because file
            // Uris may not be shared with other apps there; older versions use a plain file Uri.
            cameraUri = FileProvider.getUriForFile(WebActivity.this, "cn.dradetec.driver.pictures", file);
        } else {
            cameraUri = Uri.fromFile(file);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the camera app access the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }


    /**
     * Answers any pending callback with an empty value so the page's file input is not left
     * waiting, then clears both callbacks so later results are ignored.
     */
    private void cancelChoose() {
        if (uploadMessage != null)
            uploadMessage.onReceiveValue(null);
        if (uploadMessageAboveL != null)
            uploadMessageAboveL.onReceiveValue(new Uri[]{});
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;


    /**
     * From Android M, camera and storage must both be granted at runtime before the dialog opens;
     * otherwise they are requested, and onRequestPermissionsResult resumes.
     */
    protected final void checkPermissionsAndSelectImage(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.checkPermission(this, Manifest.permission.CAMERA) && Utils.checkStoragePermission(this)) {
                selectImage();
            } else {
                requestCameraPermissions();
            }
        } else {
            selectImage();
        }
    }

    /**
     * 显示图片对话框
     */
    protected final void selectImage() {
        // Without mounted external storage the photo cannot be saved, so the page's request is
        // cancelled.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cancelChoose();
            return;
        }
        // Reset so that a photo Uri from an earlier choice is not taken for this result.
        cameraUri = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing the dialog with back or an outside touch cancels the page's request.
        builder.setOnCancelListener(dialog -> {
            LogUtil.e("onCancel=====");
            cancelChoose();
        });
        builder.setTitle("操作");
        builder.setItems(new String[]{"相册选择", "拍照获取"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Index 0 is the gallery entry and index 1 the camera entry, matching the item
                // order above.
                if (which == 0) {
                    chosePic();
                } else if (which == 1) {
                    takePhoto();
                }
            }
        });
        builder.show();
    }

    /**
     * 申请 相机 & 文件读写权限
     */
    public void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // Only missing permissions are added; if none are missing, no request is sent.
            if (!Utils.checkStoragePermission(this)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!Utils.checkPermission(this, Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // 321 is the request code that onRequestPermissionsResult checks.
            if (permissions.size() > 0)
                requestPermissions(permissions.toArray(new String[permissions.size()]), 321);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the chooser only if both permissions are now granted; otherwise this request
        // code cancels the page's pending file request.
        if (requestCode == 321 && Utils.checkPermission(this, Manifest.permission.CAMERA) && Utils.checkStoragePermission(this)) {
            try {
                selectImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 321) {
            cancelChoose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result from either intent answers the page with an empty value.
        if (resultCode == RESULT_CANCELED) {
            cancelChoose();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // Nothing is delivered if both callbacks were already answered or cleared.
                if (null == uploadMessage && null == uploadMessageAboveL) return;
                // A non-null cameraUri means the camera was used, because selectImage clears it
                // and only takePhoto sets it.
                if (cameraUri != null) {
                    //将拍摄的图片uri 返回到h5
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{cameraUri});
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(cameraUri);
                    }

                } else if (intent != null) {
                    if (uploadMessageAboveL != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        Uri[] results = null;
                        // Multiple selections arrive as ClipData items; a single data string, when
                        // present, replaces that array.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                        uploadMessageAboveL.onReceiveValue(results);
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(intent.getData());
                    }
                }
                // Cleared after delivery so each callback is answered only once.
                uploadMessageAboveL = null;
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Steps back through web history while any remains, and closes the activity only at its
        // start.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Stops loading and detaches child views before destroying the web view, ahead of the
            // activity's own teardown.
            mWebview.stopLoading();
            mWebview.removeAllViews();
            mWebview.destroy();
        }
        super.onDestroy();
    }

    /**
     * 获取纬度
     */
    private String getLat() {
        // Read from the App singleton and appended to the start URL.
        return App.getInstance().getLat();
    }
    /**
     * 获取经度
     */
    private String getLng() {
        return App.getInstance().getLng();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        if (finish_on_click_native_back) {
            finish();
        } else {
            onBackPressedSupport();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
