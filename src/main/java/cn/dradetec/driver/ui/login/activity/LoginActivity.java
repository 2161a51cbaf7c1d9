/*
 * Drives one screen that switches between login, registration and password-reset modes, keeps the
 * chosen mode in loginStatus, and checks the form before handing the phone, code and hashed
 * password to the injected presenter. Clicks arrive through onClick, which either calls changeUi
 * to show and hide the matching rows or, through sendCode and login, runs a validator and then the
 * presenter request picked by loginStatus. The presenter answers through the LoginContract.View
 * callbacks: a sent code starts a countdown on the code button, and a successful login,
 * registration or reset saves the returned LoginBean to SPUtils and opens MainActivity.
 * initEventAndData forces login mode at start, so loginStatus matches the rows that are visible.
 */
package cn.dradetec.driver.ui.login.activity;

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
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.app.sdk.im.IMManager;
import cn.dradetec.driver.app.sdk.im.ResultCallback;
import cn.dradetec.driver.base.BaseActivity;
import cn.dradetec.driver.contract.LoginContract;
import cn.dradetec.driver.model.bean.LoginBean;
import cn.dradetec.driver.presenter.login.LoginPresenter;
import cn.dradetec.driver.push.PushUtils;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.util.EncryptUtil;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.SendCodeUtil;
import cn.dradetec.driver.widget.CountDownTimerUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{

    /**
     * Window for the double-back exit: a second back press less than 2000 ms after the first
     * closes the app.
     */
    private static final long WAIT_TIME = 2000L;

    /**
     * Time in ms of the last back press that showed the exit hint. Because it starts at 0, the
     * first press is always far outside the window and only shows the hint.
     */
    private long TOUCH_TIME = 0;

    /**
     * Each field below is filled by LoginActivity_ViewBinding from the matching layout id and set
     * back to null on unbind, so the fields are usable only between bind and unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_et_coed)
    EditText etCoed;
    @BindView(R.id.login_login_phone)
    EditText loginPhone;
    @BindView(R.id.login_login_password)
    EditText loginPassword;
    @BindView(R.id.login_login_registered)
    LinearLayout loginRegister;
    @BindView(R.id.login_login_word)
    LinearLayout loginWord;
    @BindView(R.id.login_login_word_view)
    View wordView;
    @BindView(R.id.login_card_coed)
    LinearLayout cardCoed;
    @BindView(R.id.login_card_coed_view)
    View coedView;
    @BindView(R.id.login_forget_password_coed)
    EditText passwordCoed;
    @BindView(R.id.login_password)
    LinearLayout loginPass;
    @BindView(R.id.login_password_view)
    View passwordView;
    @BindView(R.id.login_countdown)
    TextView timeButton;
    @BindView(R.id.login_login_login)
    TextView tvLogin;


    @Override
    protected void initInject() {
        // Injects this activity through the activity component; mPresenter is used by every
        // request below.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this).init();
        // Starts in login mode, so loginStatus is 0 and the phone and password rows are shown.
        changeUi(UI.Login);
    }

    @OnClick({R.id.iv_back, R.id.login_forget, R.id.login_login_login,
              R.id.login_login_note, R.id.login_countdown})
    public void onClick(View view){
        // Mode switches go through changeUi. The login button and the countdown text act on
        // whatever loginStatus was last set there.
        switch (view.getId()){
            case R.id.iv_back:
                changeUi(UI.Login);
                break;
            case R.id.login_countdown:
                sendCode();
                break;
            case R.id.login_forget:
                changeUi(UI.Forget);
                break;
            case R.id.login_login_login:
                login(loginStatus);
                break;
            case R.id.login_login_note:
                changeUi(UI.Register);
                break;
        }
    }

    /**
     * Screen modes. changeUi maps Login, Forget and Register to loginStatus 0, 1 and 2, the values
     * that sendCode and login switch on.
     */
    private enum UI{
        Login,
        Register,
        Forget
    }

    /**
     * Current mode as an int: 0 for login, 1 for password reset, 2 for registration. Only changeUi
     * writes it.
     */
    private int loginStatus = 0;

    /**
     * Shows and hides row groups for the mode and relabels the main button. Login and Forget set
     * every toggled view, but Register touches only the back icon, the register row and the code
     * row, so the password rows keep the state the previous mode left. For example, entering
     * Register from login mode leaves the password row shown and the reset-password row hidden.
     */
    private void changeUi(UI ui){
        switch (ui){
            case Login:
                loginStatus = 0;
                ivBack.setVisibility(View.GONE);
                loginRegister.setVisibility(View.VISIBLE);
                loginWord.setVisibility(View.VISIBLE);
                wordView.setVisibility(View.VISIBLE);
                cardCoed.setVisibility(View.GONE);
                coedView.setVisibility(View.GONE);
                loginPass.setVisibility(View.GONE);
                passwordView.setVisibility(View.GONE);
                tvLogin.setText("登录");
                break;
            case Register:
                loginStatus = 2;
                ivBack.setVisibility(View.VISIBLE);
                loginRegister.setVisibility(View.GONE);
                cardCoed.setVisibility(View.VISIBLE);
                coedView.setVisibility(View.VISIBLE);
                tvLogin.setText("注册");
                break;
            case Forget:
                loginStatus = 1;
                ivBack.setVisibility(View.VISIBLE);
                loginRegister.setVisibility(View.GONE);
                loginWord.setVisibility(View.GONE);
                wordView.setVisibility(View.GONE);
                cardCoed.setVisibility(View.VISIBLE);
                coedView.setVisibility(View.VISIBLE);
                loginPass.setVisibility(View.VISIBLE);
                passwordView.setVisibility(View.VISIBLE);
                tvLogin.setText("确定");
                break;
        }
    }

    /**
     * Requests a verification code for the typed phone after verificationCode passes; in login
     * mode nothing is sent. The signature is computed from the same timestamp string that is sent
     * with it. Reset mode sends type "3" and registration sends "0".
     */
    private void sendCode(){
        switch (loginStatus){
            case 0:
                break;
            case 1:
                if (verificationCode()){
                    String timeStamp = SendCodeUtil.getTime();
                    mPresenter.getVerification(SendCodeUtil.getDeviceId(), timeStamp, "",
                            SendCodeUtil.getSignature(timeStamp), loginPhone.getText().toString(), "3");
                }
                break;
            case 2:
                if (verificationCode()){
                    String timeStamp = SendCodeUtil.getTime();
                    mPresenter.getVerification(SendCodeUtil.getDeviceId(), timeStamp, "",
                            SendCodeUtil.getSignature(timeStamp), loginPhone.getText().toString(), "0");
                }
                break;
        }
    }

    /**
     * Validates the form for the given mode and sends the request only if validation passes. Each
     * password goes through EncryptUtil.encryptSHA256 first, so the presenter gets the hash, not
     * the typed text. Reset reads the new password from passwordCoed, while login and registration
     * read loginPassword.
     */
    private void login(int status){
        switch (status){
            case 0:
                if (checkInput())
                    mPresenter.getLogin(loginPhone.getText().toString(), EncryptUtil.encryptSHA256(loginPassword.getText().toString()));
                break;
            case 1:
                if (forgetPassword())
                    mPresenter.getForget(
                        loginPhone.getText().toString(),
                        etCoed.getText().toString(),
                        EncryptUtil.encryptSHA256(passwordCoed.getText().toString()));
                break;
            case 2:
                if (check())
                    mPresenter.getRegistered(
                            loginPhone.getText().toString(),
                            EncryptUtil.encryptSHA256(loginPassword.getText().toString()),
                            etCoed.getText().toString());
                break;
        }
    }



    /**
     * Accepts 8 to 20 ASCII letters or digits that are neither all digits nor all letters.
     * "abc12345" passes, "12345678" fails the first lookahead, "abcdefgh" fails the second, and
     * "abc_1234" fails the character class.
     */
    public boolean isPassword(String password){
        String regex="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
        return Pattern.compile(regex).matcher(password).matches();
    }

    /**
     * Login validation stops at the first failure and shows one toast. It checks that the phone is
     * not empty, that the phone is exactly 11 characters long (only the length is tested here),
     * then that the password is not empty and matches isPassword.
     */
    private boolean checkInput(){
        if (TextUtils.isEmpty(loginPhone.getText().toString())){
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if (loginPhone.getText().toString().length() != 11){
            ToastUtils.showShort("手机号不合法");
            return false;
        }
        if (TextUtils.isEmpty(loginPassword.getText().toString())){
            ToastUtils.showShort("密码不能为空");
            return false;
        }
        if (!isPassword(loginPassword.getText().toString())){
            ToastUtils.showShort("密码必须为8-20位，包含字母和数字");
            return false;
        }
        return true;
    }

    /**
     * Registration validation uses the same phone checks as checkInput. Then the code must not be
     * empty, and loginPassword must pass the same password checks.
     */
    private boolean check(){
        if (TextUtils.isEmpty(loginPhone.getText().toString())){
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if (loginPhone.getText().toString().length() != 11){
            ToastUtils.showShort("手机号不合法");
            return false;
        }
        if (TextUtils.isEmpty(etCoed.getText().toString())){
            ToastUtils.showShort("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(loginPassword.getText().toString())){
            ToastUtils.showShort("密码不能为空");
            return false;
        }
        if (!isPassword(loginPassword.getText().toString())){
            ToastUtils.showShort("密码必须为8-20位，包含字母和数字");
            return false;
        }
        return true;
    }

    /**
     * Phone-only check run before a code request: the phone must be non-empty and 11 characters
     * long.
     */
    private boolean verificationCode(){
        if (TextUtils.isEmpty(loginPhone.getText().toString())){
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if (loginPhone.getText().toString().length() != 11){
            ToastUtils.showShort("手机号不合法");
            return false;
        }
        return true;
    }

    /**
     * Reset validation checks the phone, then the code, then the new password in passwordCoed, in
     * that order. Each failure shows one toast and returns false.
     */
    private boolean forgetPassword(){
        if (TextUtils.isEmpty(loginPhone.getText().toString())){
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if (loginPhone.getText().toString().length() != 11){
            ToastUtils.showShort("手机号不合法");
            return false;
        }
        if (TextUtils.isEmpty(etCoed.getText().toString())){
            ToastUtils.showShort("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(passwordCoed.getText().toString())){
            ToastUtils.showShort("密码不能为空");
            return false;
        }
        if (!isPassword(passwordCoed.getText().toString())){
            ToastUtils.showShort("密码必须为8-20位，包含字母和数字");
            return false;
        }
        return true;
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // Saves the session before connecting IM and leaving, so the stored values exist by the
        // time MainActivity is started.
        saveLoginInfo(loginBean);
        connectIM(loginBean.getRyToken());
        toMain();
    }

    @Override
    public void registeredSuccess(LoginBean registeredBean) {
        saveLoginInfo(registeredBean);
        if (!TextUtils.isEmpty(registeredBean.getAlias())){
            PushUtils.setJPushAlias(getApplicationContext(), registeredBean.getAlias());
        }
        connectIM(registeredBean.getRyToken());
        toMain();
    }

    @Override
    public void verificationSuccess() {
        // Runs after the presenter reports the code was sent. The timer gets a 60000 ms span and a
        // 1000 ms step, which is 60 ticks on timeButton. A new timer is created on each success
        // and is not kept in a field.
        CountDownTimerUtils util = new CountDownTimerUtils(timeButton, 60000, 1000);
        util.start();
    }

    @Override
    public void forgetSuccess(LoginBean loginBean) {
        // Unlike login and registration, this starts no IM connection; it only stores the session
        // before switching to the main screen.
        saveLoginInfo(loginBean);
        toMain();
    }

    /**
     * Connects the IM client with the token from the server response. Each outcome is only logged,
     * so a failed connect or a rejected token does not stop the move to MainActivity, which the
     * callers start right after this call returns.
     */
    private void connectIM(String token) {
        IMManager.getInstance().connect(token, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("RongIM", "success:" + s);

            }

            @Override
            public void onFail(int errorCode) {
                LogUtil.d("RongIM", "failed:" + errorCode);

            }

            @Override
            public void onTokenIncorrect() {
                LogUtil.d("RongIM", "token incorrect:");

            }
        });
    }

    @Override
    public void toMain() {
        // Passes status 0 to MainActivity, then finishes this screen so that back from the main
        // screen does not return here. The fade animation is set right after finish so it applies
        // to this switch.
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.putExtra("status", 0);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        // While App reports more than one activity, back behaves normally; the double-press exit
        // applies only otherwise. Example: a first press at 10000 ms stores 10000 and shows the
        // hint. A press at 11500 (a gap of 1500, under 2000) exits, while a press at 12500 (a gap
        // of 2500) only re-arms the timer.
        if (App.getInstance().getActivitySize() > 1) {
            super.onBackPressedSupport();
            return;
        }
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            App.getInstance().exitApp();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出");
        }
    }

    /**
     * 存储登录信息
     * @param loginBean loginBean
     */
    private void saveLoginInfo(LoginBean loginBean) {
        // Writes the response into the default SPUtils preferences under fixed keys. Numeric ids
        // are stored as strings through String.valueOf, and the whole bean is also stored as JSON
        // under "user".
        SPUtils.getInstance().put("token", loginBean.getToken());
        SPUtils.getInstance().put("driverid", String.valueOf(loginBean.getDriverid()));
        SPUtils.getInstance().put("lieying_tid", String.valueOf(loginBean.getLieying_tid()));
        SPUtils.getInstance().put("user", GsonUtils.toJson(loginBean));
        SPUtils.getInstance().put("rongim_token", loginBean.getRyToken());
        SPUtils.getInstance().put("head_icon", loginBean.getAvatar());
        SPUtils.getInstance().put("name", loginBean.getName());
        SPUtils.getInstance().put("idcard", loginBean.getIdcard());
        SPUtils.getInstance().put("mobile", loginBean.getMobile());
        SPUtils.getInstance().put("sex", loginBean.getSex());
        SPUtils.getInstance().put("age", loginBean.getAge());
        // isWork is stored as a boolean that is true only when the server value equals "1".
        SPUtils.getInstance().put("isWork", loginBean.getIsWork().equals("1"));
        SPUtils.getInstance().put("alis", loginBean.getAlias());
        SPUtils.getInstance().put("contact_mobile", loginBean.getContact_mobile());
        SPUtils.getInstance().put("contact_name", loginBean.getContact_name());

        SPUtils.getInstance().put("auth_status", loginBean.getAuth_status());
        SPUtils.getInstance().put("errand_status", loginBean.getAuth_status());
        SPUtils.getInstance().put("deliveryman_status", loginBean.getAuth_status());

        SPUtils.getInstance().put("has_pay_password", loginBean.isHaveDealPassword());

        // The push alias is set only when it is non-empty.
        if (!TextUtils.isEmpty(loginBean.getAlias())){
            PushUtils.setJPushAlias(getApplicationContext(), loginBean.getAlias());
        }
    }

}
