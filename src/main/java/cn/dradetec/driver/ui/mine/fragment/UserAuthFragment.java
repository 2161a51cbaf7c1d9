/*
 * Shows the logged-in user's stored profile as read-only text and images. initEventAndData reads
 * the JSON string kept under the "user" key in shared preferences and parses it into a LoginBean.
 * It then fills the avatar, both ID-card images, the name, the mobile number and the ID number
 * from that bean. It uses the bound view fields directly, so they must be bound before it runs.
 * The title bar's left button goes back through the host activity, and the right button does
 * nothing.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.model.bean.LoginBean;
import cn.dradetec.driver.widget.TitlebarView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Des: 用户
 */
public class UserAuthFragment extends SimpleFragment implements TitlebarView.OnViewClick {

    public static UserAuthFragment newInstance () {
        return new UserAuthFragment();
    }

    /**
     * Starts as an empty LoginBean so the view-filling code always has an object to read. When
     * nothing is stored, the views show whatever LoginBean's getters return by default.
     */
    private LoginBean bean = new LoginBean();

    @BindView(R.id.user_auth_id_card_value)
    TextView tvIdCardNum;

    @BindView(R.id.user_auth_tv_name)
    TextView tvName;

    @BindView(R.id.user_auth_title)
    TitlebarView title;

    @BindView(R.id.user_auth_phone_value)
    TextView tvPhone;

    @BindView(R.id.user_auth_iv_head)
    ImageView ivHead;

    @BindView(R.id.user_auth_id_card_front)
    ImageView ivFront;

    @BindView(R.id.user_auth_id_card_back)
    ImageView ivBack;


    @Override
    protected void initEventAndData() {
        title.setOnViewClick(this);

        // Parses only when the stored string is non-empty. SPUtils returns an empty string for a
        // missing key, so a missing key keeps the default bean instead of passing empty text to
        // Gson.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user"))) {
            bean = GsonUtils.fromJson(SPUtils.getInstance().getString("user"), LoginBean.class);
        }
        // The avatar is cropped to a circle, and the front and back ID-card images get rounded
        // corners with radius 10.0.
        ImageLoader.loadCircle(this, bean.getAvatar(), ivHead);
        ImageLoader.loadRoundCorner(this, bean.getFront(), ivFront, 10.0F);
        ImageLoader.loadRoundCorner(this, bean.getBack(), ivBack, 10.0F);
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getMobile());
        tvIdCardNum.setText(bean.getIdcard());
    }

    @Override
    protected int getLayoutId () {
        return R.layout.fragment_mine_user_auth;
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
    public void leftClick () {
        mActivity.onBackPressed();

    }

    @Override
    public void rightClick () {

    }
}
