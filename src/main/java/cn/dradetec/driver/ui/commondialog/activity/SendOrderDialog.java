/*
 * Shows a dispatched-order notice built from a JSON string in the launching Intent. When the
 * payload's code is 60005, the data object is mapped to a SendOrderBean via Gson and copied into
 * the views, and orderId and source are kept. Tapping the open-detail view closes the screen and
 * posts an OrderDetailEvent whose type depends on the stored source and id. Unlike CommonDialog,
 * it has no presenter and does not re-read the Intent in onNewIntent.
 */
package cn.dradetec.driver.ui.commondialog.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;
import cn.dradetec.driver.model.bean.SendOrderBean;
import cn.dradetec.driver.ui.commondialog.event.OrderDetailEvent;
import cn.dradetec.driver.util.DateUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendOrderDialog extends SimpleActivity {
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.iv_is_order)
    ImageView ivIsOrder;
    @BindView(R.id.distance_number)
    TextView distance;
    @BindView(R.id.tv_deliver_address)
    TextView deliverAddress;
    @BindView(R.id.tv_receiver_address)
    TextView receiverAddress;
    @BindView(R.id.tag_type)
    TextView goodsType;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Both fields start at values that make onClick choose type 1 until setData replaces them.
     */
    private String orderId = "";
    private int source = -1;

    /**
     * Same launch contract as CommonDialog.start, including request code 1002 and the "extra" key.
     */
    public static void start(Activity activity, String extra) {
        Intent intent = new Intent(activity, SendOrderDialog.class);
        intent.putExtra("extra", extra);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send_order;
    }

    @Override
    protected void initEventAndData() {
        getIntentData();
    }

    private void getIntentData() {
        String extra = getIntent().getStringExtra("extra");
        if (TextUtils.isEmpty(extra)) {
            ToastUtils.showShort("获取失败");
            this.finish();
        } else {
            checkCode(extra);
        }
    }

    /**
     * A missing "code" or "data" ends in the catch and finishes the screen; any other code leaves
     * the views unfilled and the screen open. The bean is built from data.toString, so Gson sees
     * the same JSON fields.
     */
    private void checkCode(String extra) {
        try {
            JSONObject object = new JSONObject(extra);
            int code = object.getInt("code");
            JSONObject data = object.getJSONObject("data");
            if (code == 60005) {
                setData(GsonUtils.fromJson(data.toString(), SendOrderBean.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void setData(SendOrderBean data) {
        source = data.getSource();
        // A source of 2 picks the first label; any other value, including unknown ones, picks the
        // second.
        tvSource.setText(data.getSource() == 2
                ? "快递订单" : "跑腿订单");
        // GONE rather than INVISIBLE, so the layout closes the gap when is_order is not 1.
        ivIsOrder.setVisibility(data.getIs_order() == 1
                ? View.VISIBLE : View.GONE);
        distance.setText(data.getDistance());
        deliverAddress.setText(data.getDeliver_address());
        receiverAddress.setText(data.getReceiver_address());
        goodsType.setText(data.getGoods_type());
        weight.setText(data.getGoods_weight());
        // order_time goes through DateUtil with the given pattern and is prefixed with a label.
        tvTime.setText("下单时间：" + DateUtil.formatDate(data.getOrder_time(),
                "yyyy-MM-dd HH:mm"));
        orderId = data.getId();
    }

    @OnClick(R.id.open_order_detail)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_order_detail:
                onBackPressed();
                // Example: source 2 with id "A1" posts type 0, while source 1 or an empty id posts
                // type 1. A payload that was never parsed keeps source -1 and so always gets type
                // 1.
                if (source != 2 || TextUtils.isEmpty(orderId)) {
                    EventBus.getDefault().post(new OrderDetailEvent(orderId, 1));
                } else {
                    EventBus.getDefault().post(new OrderDetailEvent(orderId, 0));
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
