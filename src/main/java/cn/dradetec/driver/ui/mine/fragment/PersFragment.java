/*
 * Shows the user's profile (name, age, sex, contact number and avatar) from SPUtils storage and
 * lets the user edit it and submit it through PersonalPresenter. The save button switches modes:
 * in read-only mode a tap only unlocks the fields through modify(1), and in edit mode it validates
 * the input, may upload the avatar, and then submits name, age and a sex code. A picked avatar is
 * shown at once, compressed by Luban and kept as Base64 in imageUrl, while progress records
 * whether it may be uploaded. The presenter's success callbacks write the new values back to
 * SPUtils, lock the form again and hide the loading popup.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.PersonalContract;
import cn.dradetec.driver.model.bean.AvatarBean;
import cn.dradetec.driver.presenter.personal.PersonalPresenter;
import cn.dradetec.driver.ui.main.event.HeadIconEvent;
import cn.dradetec.driver.ui.mine.dialog.PersOhotoPopup;
import cn.dradetec.driver.util.FileUtil;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.PhotoUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @PackageName cn.dradetec.driver.ui.mine.fragment
 * @Description: 个人设置
 */

public class PersFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.gers_user)
    ImageView headIcon;
    @BindView(R.id.pers_baocun)
    TextView tvSave;
    @BindView(R.id.gers_text)
    EditText tvName;
    @BindView(R.id.gers_age)
    EditText tvAge;
    @BindView(R.id.gers_gen)
    TextView tvSex;
    @BindView(R.id.ll_mine_sex)
    LinearLayout llSex;
    @BindView(R.id.gers_contact)
    TextView gersContact;
    @BindView(R.id.ll_mine_age)
    LinearLayout llAge;
    LoadingPopupView loadingPopupView;
    private PersOhotoPopup mPopup;
    /**
     * Only modify() assigns this field, so it always matches the focus and enabled state of the
     * form views; onClick reads it to decide whether a save tap unlocks the form or submits it.
     */
    private int type = 0; //0不能编辑 1编辑状态
    /**
     * Opaque black (alpha 0xFF), applied to tvSex only when setSex shows a stored sex code.
     */
    private int color = 0xFF000000;
    /**
     * Stays empty until Luban's onSuccess fills it, and checkImage refuses the upload while it is
     * empty.
     */
    private String imageUrl = "";  // 压缩后图片的 Base64
    /**
     * Moves from UNSTART to START when compression begins, then to SUCCESS or FAIL; onClick
     * attempts an avatar upload only once it has left UNSTART.
     */
    private CompressProgress progress = CompressProgress.UNSTART;

    public static PersFragment newInstance() {
        return new PersFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pers;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this).init();
        tvName.setText(SPUtils.getInstance().getString("name", "顺路直递司机"));
        tvAge.setText(SPUtils.getInstance().getString("age", "0"));
        gersContact.setText(SPUtils.getInstance().getString("mobile", ""));
        ImageLoader.loadCircle(this, SPUtils.getInstance().getString("head_icon"), headIcon);
        setSex();
        modify(0);
    }

    @OnClick({R.id.mine_back, R.id.gers_user, R.id.pers_baocun, R.id.ll_mine_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_back:
                mActivity.onBackPressed();
                break;
            case R.id.gers_user:
                PhotoUtil.chooseImg(this);
                break;
            case R.id.pers_baocun:
                KeyboardUtils.hideSoftInput(mActivity);
                if (type == 0) {
                    modify(1);
                } else {
                    if (checkInput()) {
                        showLoading();
                        // UNSTART means no photo was picked on this screen, so only the text
                        // fields are submitted.
                        if (progress != CompressProgress.UNSTART) {
                            if (checkImage()) {
                                mPresenter.getAvatar(imageUrl);
                            }
                        }
                        // Sent on every save that passes checkInput, whether or not an avatar
                        // upload was sent; sex goes as the code from getSexParam.
                        mPresenter.getpersonal(tvName.getText().toString(), tvAge.getText().toString(), getSexParam());
                    }
                }
                break;
            case R.id.ll_mine_sex:
                chooseSex();
                break;
        }
    }

    /**
     * Gate for the avatar upload: START (or UNSTART) shows a please-wait toast, FAIL asks for a
     * new photo, and only SUCCESS with a non-empty imageUrl returns true.
     */
    private boolean checkImage() {
        if (progress == CompressProgress.START || progress == CompressProgress.UNSTART) {
            ToastUtils.showShort("图片处理中，请稍等再点击");
            return false;
        } else if (progress == CompressProgress.FAIL) {
            ToastUtils.showShort("图片处理失败，请重新上传");
            return false;
        } else if (progress == CompressProgress.SUCCESS && !TextUtils.isEmpty(imageUrl)) {
            return true;
        } else return false;
    }

    /**
     * Checks run in order (name present, age present, age value), and only the first failing rule
     * shows a toast. For example, age "17" parses to 17, which is below 18 and fails, while "18"
     * passes.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtils.showShort("姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvAge.getText().toString())) {
            ToastUtils.showShort("年龄不能为空");
            return false;
        }
        if (Integer.parseInt(tvAge.getText().toString()) < 18) {
            ToastUtils.showShort("年龄必须大于18");
            return false;
        }
        return true;
    }

    /**
     * Turns the shown label into the code that is sent and stored: 男 gives "1", 女 gives "2", and
     * any other text gives "0"; setSex is the reverse mapping.
     */
    private String getSexParam() {
        if ("男".equals(tvSex.getText().toString())) return "1";
        else if ("女".equals(tvSex.getText().toString())) return "2";
        else return "0";
    }

    /**
     * A stored code other than "1" or "2" matches no case and leaves tvSex as the layout set it.
     */
    private void setSex() {
        String sex = SPUtils.getInstance().getString("sex");
        switch (sex) {
            case "1":
                tvSex.setText("男");
                tvSex.setTextColor(color);
                break;
            case "2":
                tvSex.setText("女");
                tvSex.setTextColor(color);
                break;
        }
    }

    /**
     * The picker is built once and reused; its listener only writes the label, which getSexParam
     * later turns into a code.
     */
    private void chooseSex() {
        hideSoftInput();
        if (mPopup == null) {
            //init popup
            mPopup = new PersOhotoPopup(mContext);
            mPopup.setOnPopupClickListener(new PersOhotoPopup.OnPopupClickListener() {
                @Override
                public void chooseMale() {
                    tvSex.setText("男");
                }

                @Override
                public void chooseFemale() {
                    tvSex.setText("女");
                }
            });

        }
        mPopup.showPopupWindow();
    }

    @Override
    public void personalSuccess() {
        hideLoading();
        modify(0);
        SPUtils.getInstance().put("name", tvName.getText().toString());
        SPUtils.getInstance().put("sex", getSexParam());
        SPUtils.getInstance().put("age", tvAge.getText().toString());
    }

    @Override
    public void avatartSuccess(AvatarBean bean) {
        hideLoading();
        ImageLoader.loadCircle(this, bean.getAvatar(), headIcon);
        SPUtils.getInstance().put("head_icon", bean.getAvatar());
        EventBus.getDefault().post(new HeadIconEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoUtil.CHOOSE_REQUEST) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            ImageLoader.loadCircle(this, mSelected.get(0), headIcon);
            compress(mSelected.get(0));
        }
    }

    /**
     * Luban reports through the listener, which moves progress from START to SUCCESS or FAIL;
     * ignoreBy(1024) sets Luban's size threshold below which the file is left uncompressed.
     */
    private void compress(String path) {
        Luban.with(mActivity).load(path).ignoreBy(1024).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用
                LogUtil.d("Luban", "onStart");
                progress = CompressProgress.START;
            }

            @Override
            public void onSuccess(int index, File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                LogUtil.d("Luban", "onSuccess");
                // progress becomes SUCCESS before imageUrl is assigned, which is why checkImage
                // also requires a non-empty imageUrl.
                progress = CompressProgress.SUCCESS;
                FileUtil.transFileSize(FileUtil.getFileSize(file));
                imageUrl = FileUtil.imageToBase64(file.getAbsolutePath());
            }

            @Override
            public void onError(int index, Throwable e) {
                // 当压缩过程出现问题时调用
                progress = CompressProgress.FAIL;
                LogUtil.d("Luban", e.getMessage());
            }
        }).launch();
    }

    /**
     * Mode 0 relabels the button, disables the avatar and the sex and age rows, and makes name and
     * age unfocusable; any other value enables them all. Both setFocusable and
     * setFocusableInTouchMode are cleared, so a touch cannot give the text fields focus.
     */
    private void modify(int model) {
        type = model;
        if (model == 0) {
            tvSave.setText("修改");
            headIcon.setEnabled(false);
            tvName.setFocusable(false);
            tvName.setFocusableInTouchMode(false);
            tvAge.setFocusable(false);
            tvAge.setFocusableInTouchMode(false);
            llAge.setEnabled(false);
            llSex.setEnabled(false);
        } else {
            tvSave.setText("保存");
            headIcon.setEnabled(true);
            tvName.setFocusable(true);
            tvName.setFocusableInTouchMode(true);
            tvAge.setFocusable(true);
            tvAge.setFocusableInTouchMode(true);
            llAge.setEnabled(true);
            llSex.setEnabled(true);
        }
    }

    /**
     * The popup is created on first use and shown only if it is not already visible, so repeated
     * saves reuse the one instance.
     */
    private void showLoading() {
        if (loadingPopupView == null)
            loadingPopupView = new XPopup.Builder(getContext())
                    .asLoading("正在修改中");
        if (!loadingPopupView.isShow()) {
            loadingPopupView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView.isShow()) {
            loadingPopupView.delayDismiss(500);
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    /**
     * Stages of the avatar compression, held in progress.
     */
    private enum CompressProgress {
        UNSTART, START, SUCCESS, FAIL;
    }

}
