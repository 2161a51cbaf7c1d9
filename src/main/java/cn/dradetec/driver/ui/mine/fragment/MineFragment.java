/*
 * Profile screen: while logged in it shows the saved avatar and name, shows the order count from
 * the presenter, and routes taps to contact, settings, user auth, login or an avatar change. An
 * avatar change goes through checkPermission and then pickPhoto. The chosen image arrives in
 * onActivityResult, which shows it at once and uploads it through uploadImage. The count is asked
 * for in initEventAndData and again on each onSupportVisible, and getOrderNumSuccess shows it.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.MineContract;
import cn.dradetec.driver.model.bean.MineBean;
import cn.dradetec.driver.presenter.mine.MinePresenter;
import cn.dradetec.driver.ui.home.dialog.DialPopup;
import cn.dradetec.driver.ui.main.fragment.MainFragment;
import cn.dradetec.driver.ui.mine.dialog.ChoosePhotoPopup;
import cn.dradetec.driver.util.TokenUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.mine_img_head_icon)
    ImageView headIcon;
    @BindView(R.id.mine_tv_name)
    TextView tvName;
    @BindView(R.id.mine_tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.mine_to_login)
    TextView tvToLogin;
    /**
     * Built on the first contact tap, reused after that, and set to null in onDestroy.
     */
    public DialPopup dialPopup;
    private ChoosePhotoPopup photoPopup;


    /**
     * Created lazily from the host activity on the first avatar tap.
     */
    RxPermissions rxPermissions;
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getOrderNum();
        // The avatar and name come from SPUtils keys "head_icon" and "name", which default to
        // empty strings; when logged out the default icon and login prompt show instead.
        if (TokenUtil.isLogin()){
            ImageLoader.loadCircle(this,SPUtils.getInstance().getString("head_icon",""),headIcon);
            tvName.setText(SPUtils.getInstance().getString("name",""));
            tvName.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
        }else{
            headIcon.setImageResource(R.mipmap.mine_head_icon);
            tvToLogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each time the fragment becomes visible, so the status bar setup is applied again and
     * the order count is fetched again.
     */
    @Override
    public void onSupportVisible() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_E03C41)
                .keyboardEnable(true)
                .init();
        mPresenter.getOrderNum();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }


    @OnClick({R.id.mine_tv_more_setting, R.id.mine_tv_user_auth,R.id.mine_img_head_icon,R.id.mine_to_login,R.id.mine_tv_contact_service})
    public void onClick(View view) {

        switch (view.getId()){


            case R.id.mine_tv_contact_service:
                if (dialPopup==null)
                    dialPopup = new DialPopup(mContext,"400 000 0000");
                dialPopup.showPopupWindow();
                break;

            // The casts here need the parent fragment to be a MainFragment, or they throw
            // ClassCastException.
            case R.id.mine_tv_more_setting:
                if (TokenUtil.isLogin()){
                    ((MainFragment)getParentFragment()).startBrotherFragment(MoreSettingFragment.newInstance());

                }else{
                    TokenUtil.loginToNewToken();
                }
                break;

            case R.id.mine_img_head_icon:
                if (TokenUtil.isLogin()){
                    checkPermission();
                }else{
                    TokenUtil.loginToNewToken();
                }
                break;
            case R.id.mine_to_login:
                TokenUtil.loginToNewToken();

                break;
            // Unlike settings and avatar, user auth opens without a login check.
            case R.id.mine_tv_user_auth:
                ((MainFragment)getParentFragment()).startBrotherFragment(UserAuthFragment.newInstance());

                break;

        }
    }

    public void checkPermission(){
        if(rxPermissions==null){
            rxPermissions = new RxPermissions(getActivity());
        }
        // RxPermissions emits true only when both storage and camera are granted; if either is
        // refused, a toast is shown and the picker is not opened.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {

                        pickPhoto();
                    } else { // 未获取到权限
                        ToastUtils.showShort("获取权限失败");
                    }
                });
    }
    /**
     * The popup and its listener are built once and reused on later taps.
     */
    private void pickPhoto() {
        if (photoPopup == null) {
            photoPopup = new ChoosePhotoPopup(mContext);
            photoPopup.setOnPopupClickListener(new ChoosePhotoPopup.OnPopupClickListener() {
                @Override
                public void takePhoto() {

                }

                @Override
                public void chooseGallery() {

                }
            });
        }
        photoPopup.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picture selector result codes (camera / gallery)
        if (resultCode == Activity.RESULT_OK&&(requestCode==909||requestCode==188)) {
            // 图片选择结果回调

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, for both the displayed avatar and the upload.
            ImageLoader.loadCircle(MineFragment.this,selectList.get(0).getPath(),headIcon);
            uploadImage(selectList.get(0).getPath());
        }
    }

    /**
     * Wraps the file as a multipart form part named "avatar" that carries the file's own name, and
     * hands it to the presenter.
     */
    private void uploadImage(String imagePath){
        File file = new File(imagePath);
        RequestBody requestFile= RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        mPresenter.sendHeadIcon(photo);
    }
    /**
     * Dropping both popups means a later view of this fragment builds new ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dialPopup = null;
        photoPopup = null;
    }

    /**
     * The count label stays hidden until the first successful reply.
     */
    @Override
    public void getOrderNumSuccess(MineBean bean) {
        tvOrderNum.setVisibility(View.VISIBLE);
        tvOrderNum.setText("接单次数："+bean.getTotal());
    }

    @Override
    public void sendHeadIconSuccess() {

    }
}
