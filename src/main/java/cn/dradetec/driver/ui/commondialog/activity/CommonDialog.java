/*
 * Shows an order offer screen from a JSON string passed in the launching Intent, filling six text
 * views when the payload's code is 40001. From there the driver can open the order's details or
 * ask the presenter to accept it. Both initEventAndData and onNewIntent go through getIntentData,
 * so a new payload delivered to a running instance replaces the shown values. Each exit path
 * closes the screen and then posts an OrderDetailEvent with the held orderId and type 3 on the
 * default EventBus. The presenter reports an accepted order back through fetchReceiveOrder.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseActivity;
import cn.dradetec.driver.contract.DialogContract;
import cn.dradetec.driver.presenter.commondialog.DialogPresenter;
import cn.dradetec.driver.ui.commondialog.event.OrderDetailEvent;
import cn.dradetec.driver.util.LogUtil;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDialog extends BaseActivity<DialogPresenter> implements DialogContract.View {
    /**
     * Set only by checkCode from the data field "id"; read by both click paths and by
     * fetchReceiveOrder when building events.
     */
    private String orderId;
    @BindView(R.id.tv_run_price)
    TextView tvMoney;
    @BindView(R.id.tv_predict_time)
    TextView tvPredictTime;
    @BindView(R.id.tv_pickup_distance)
    TextView tvPickDistance;
    @BindView(R.id.tv_pickup_address)
    TextView tvPickAddress;
    @BindView(R.id.tv_delivery_distance)
    TextView tvReceiveDistance;
    @BindView(R.id.tv_delivery_address)
    TextView tvReceiveAddress;


    /**
     * Launches with request code 1002 and the raw JSON under the key "extra", so the caller's
     * onActivityResult sees that code when this screen finishes.
     */
    public static void start(Activity activity, String extra) {
        Intent intent = new Intent(activity, CommonDialog.class);
        intent.putExtra("extra", extra);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_run_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        LogUtil.d("Dialog", "onCreate");
        getIntentData();
    }

    /**
     * A null or empty extra shows a toast and finishes without parsing.
     */
    private void getIntentData() {
        String extra = getIntent().getStringExtra("extra");
        if (TextUtils.isEmpty(extra)) {
            ToastUtils.showShort("获取新订单失败");
            this.finish();
        } else {
            checkCode(extra);
        }
    }

    /**
     * "code" and "data" are read before the check, so a payload missing either one throws
     * JSONException and the screen finishes whatever its code. A code other than 40001 leaves the
     * views unchanged and the screen open. A missing field inside data also lands in the catch,
     * after the earlier views may already be filled.
     */
    private void checkCode(String extra) {
        try {
            JSONObject object = new JSONObject(extra);
            int code = object.getInt("code");
            JSONObject data = object.getJSONObject("data");
            if (code == 40001) {
                orderId = data.getString("id");
                tvPredictTime.setText(data.getString("delivery_spec"));
                // Example: a driver_rate of "12.5" shows as "¥12.5".
                tvMoney.setText("¥" + data.getString("driver_rate"));
                tvPickDistance.setText(data.getString("distance"));
                tvPickAddress.setText(data.getString("deliver_address"));
                tvReceiveDistance.setText(data.getString("driver_distance"));
                tvReceiveAddress.setText(data.getString("receiver_address"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * setIntent must come before getIntentData so getIntent returns the new payload rather than
     * the one that first started the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
        LogUtil.d("Dialog", "onNewIntent");
    }

    @OnClick({R.id.tv_grab_order_btn, R.id.cl_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_order:
                onBackPressed();
                EventBus.getDefault().post(new OrderDetailEvent(orderId, 3));
                break;
            case R.id.tv_grab_order_btn:
                // isFastClick comes from the base class; when it reports a rapid repeat, no
                // request is sent.
                if (!isFastClick()) {
                    mPresenter.fetchReceiveOrder(orderId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter with its message; it closes the screen and posts the same event as
     * the cl_order path, then shows the message as a toast.
     */
    @Override
    public void fetchReceiveOrder(String msg) {
        onBackPressed();
        EventBus.getDefault().post(new OrderDetailEvent(orderId, 3));
        ToastUtils.showShort(msg);
    }


}
