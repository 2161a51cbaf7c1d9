/*
 * Runs the real-name verification screen for an ID card. Tapping the front or back area records
 * the side in type and opens the image picker. The first picked image is compressed, encoded as
 * Base64 and sent through the presenter. sendVerifiedSuccess stores the reply: for the front it
 * keeps the name, ID number and image value, and for the back only the image value. The submit tap
 * lets checkParam require all four values plus a phone number before passing them to
 * SelectAgentFragment. Because type is read only when compression finishes, it must still hold the
 * tapped side at that moment.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.VerifiedContract;
import cn.dradetec.driver.model.bean.VerifiedBean;
import cn.dradetec.driver.presenter.personal.VerifiedPresenter;
import cn.dradetec.driver.ui.main.fragment.MainHomeFragment;
import cn.dradetec.driver.util.FileUtil;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.PhotoUtil;
import cn.dradetec.driver.util.TokenUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Describe :实名认证
 */
public class VerifiedFragment extends BaseFragment<VerifiedPresenter> implements VerifiedContract.View {
    @BindView(R.id.verified_img)
    ImageView verifiedImg;
    @BindView(R.id.fragment_verified_name)
    TextView verifiedName;
    @BindView(R.id.fragment_verified_idcard)
    TextView idcard;
    @BindView(R.id.verified_bg)
    ImageView verifyBg;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    /**
     * Created on first use in showLoading and reused after that. hideLoading reads it, so a
     * loading popup must have been shown before hideLoading is called.
     */
    public LoadingPopupView loadingPopupView;

    /**
     * Holds either "front" or "back", set in onclick before the picker opens. The reply handler
     * treats any value other than "front" as the back side.
     */
    private String type = "";//上传正反面标识
    /**
     * name, idCard and frontImg are filled only by a front-side reply, and backImg only by a
     * back-side reply. Empty strings mean "not uploaded yet" to checkParam.
     */
    private String name = "";
    private String idCard = "";
    private String frontImg = "";
    private String backImg = "";

    public static VerifiedFragment newInstance () {
        return new VerifiedFragment();
    }

    @Override
    protected int getLayoutId () {
        return R.layout.fragment_verified;
    }

    @Override
    protected void initInject () {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData () {
        // Prefills the phone field with the stored mobile number. The user can still edit it, and
        // the trimmed text at submit time is what gets checked and sent.
        edtPhoneNum.setText(TokenUtil.getMobile());
    }

    @Override
    protected String getStatusBarColor () {
        return "#FFFFFF";
    }

    @Override
    protected boolean isBelowStatusBar () {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont () {
        return true;
    }

    @Override
    public void sendVerifiedSuccess (VerifiedBean verifiedBeans) {
        // Hides the popup before branching so it is dismissed for both sides.
        hideLoading();
        if ("front".equals(type)) {
            verifiedName.setText(verifiedBeans.getName());
            idcard.setText(verifiedBeans.getIdCard());
            // The reply carries two image values: getShow_path is used only for display, and
            // getImg is the value kept for submission.
            ImageLoader.load(this, verifiedBeans.getShow_path(), verifiedImg, R.mipmap.positive);
            frontImg = verifiedBeans.getImg();
            name = verifiedBeans.getName();
            idCard = verifiedBeans.getIdCard();
        } else {
            backImg = verifiedBeans.getImg();
            ImageLoader.load(this, verifiedBeans.getShow_path(), verifyBg, R.mipmap.negative);
        }
    }

    @Override
    public void commitAuthSuccess () {
        // Opens MainHomeFragment, passing 2 as the second argument to start.
        start(MainHomeFragment.newInstance(), 2);
    }

    /**
     * Checks the values in a fixed order and stops at the first empty one with a toast. For
     * example, if the front is uploaded but the back is not, the first three checks pass and the
     * fourth reports the back. Name, ID number and front image share one message because all three
     * come from the front upload.
     */
    private boolean checkParam () {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请重新上传身份证正面");
            return false;
        } else if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请重新上传身份证正面");
            return false;
        } else if (TextUtils.isEmpty(frontImg)) {
            ToastUtils.showShort("请重新上传身份证正面");
            return false;
        } else if (TextUtils.isEmpty(backImg)) {
            ToastUtils.showShort("请重新上传身份证反面");
            return false;
        } else if (TextUtils.isEmpty(edtPhoneNum.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        return true;
    }

    private void showLoading () {
        // Builds the popup once, with outside touches disabled so the user cannot dismiss it while
        // an upload is in progress. Later calls only show the existing instance again.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asLoading("正在上传中");
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading () {
        // Dismisses only a visible popup, and waits 500 ms before doing so.
        if (loadingPopupView.isShow()) {
            loadingPopupView.delayDismiss(500L);
        }
    }

    @OnClick({R.id.verified_img, R.id.verified_bg, R.id.rounded_rectangle, R.id.fragment_setting_retu})
    public void onclick (View view) {
        // One handler serves all four clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.fragment_setting_retu:
                mActivity.onBackPressed();
                break;
            case R.id.verified_img:
                // type is set before the picker opens so the later server reply can be matched to
                // this side.
                type = "front";
                PhotoUtil.chooseImg(this);
                break;
            case R.id.verified_bg:
                type = "back";
                PhotoUtil.chooseImg(this);
                break;
            case R.id.rounded_rectangle:
                // Navigates only when every value is present. The phone number is re-read and
                // trimmed at this moment, so edits made after upload are included.
                if (checkParam()) {
                    String phone = edtPhoneNum.getText().toString().trim();
                    start(SelectAgentFragment.newInstance(1, name, idCard, frontImg, backImg, phone));
                }
                break;
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result from the image picker. Cancelled picks and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoUtil.CHOOSE_REQUEST) {
                List<String> selectImg = Matisse.obtainPathResult(data);
                // Only the first selected path is used, so the picker result is expected to
                // contain at least one image.
                File file = new File(selectImg.get(0));
                FileUtil.transFileSize(FileUtil.getFileSize(file));
                compress(selectImg.get(0));
            }
        }
    }

    private void compress (String path) {
        // Luban runs the compression asynchronously and reports through the listener. The loading
        // popup and the upload start only on success. On failure the user sees a toast and no
        // request is sent.
        Luban.with(mActivity)
                .load(path)//要压缩的文件
                .ignoreBy(1024) //文件大小小于 1024kb 时，不予压缩
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart () {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        LogUtil.d("Luban", "onStart");
                    }

                    @Override
                    public void onSuccess (int index, File file) {
                        // 压缩成功后调用，返回压缩后的文件
                        FileUtil.transFileSize(FileUtil.getFileSize(file));
                        showLoading();
                        // Sends the compressed file as Base64 together with the current type. type
                        // is read here, when compression finishes, not when the area was tapped.
                        mPresenter.fetchVerified(FileUtil.imageToBase64(file.getAbsolutePath()), type);
                    }

                    @Override
                    public void onError (int index, Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtil.d("Luban", e.getMessage());
                        ToastUtils.showShort("图片处理失败，请重新上传");
                    }

                }).launch();    //启动压缩
    }
}
