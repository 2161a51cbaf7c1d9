/*
 * Row for a finished driver order. It inflates its layout into itself once. On each bind it fills
 * the order time, addresses and a status label from a DriverOrderBean, then reports whole-row
 * clicks to the bean's listener with code 0.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.DriverOrderBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.ItemBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.TypeItem;
import cn.dradetec.driver.util.DateUtil;
import cn.dradetec.driver.util.Utils;

public class ItemDriverOrderFinished<T extends Context> extends TypeItem {

    /**
     * Generated when the class loads and unique among View.generateViewId results in this process;
     * TypeAdapter uses it as the map key and a bean's type must equal it.
     */
    public static final int viewType = View.generateViewId();

    public ItemDriverOrderFinished(Context c) {
        super(c);
        LayoutInflater inflater = LayoutInflater.from(c);
        inflater.inflate(R.layout.item_driver_complete_order, this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        DriverOrderBean data = (DriverOrderBean) itemBean.getObj();
        // A bean without payload leaves the row showing whatever it last displayed, which matters
        // because rows are recycled.
        if (data == null) {
            return;
        }

        TextView tvOrderTime = findViewById(R.id.tv_order_time);
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvStartAddress = findViewById(R.id.tv_start_address);
        TextView tvEndAddress = findViewById(R.id.tv_end_address);

        // The last time is formatted with a Chinese year-month-day pattern followed by hours and
        // minutes.
        tvOrderTime.setText(Utils.getNotNull(DateUtil.formatDate(data.getLast_time(), "yyyy年MM月dd日 HH:mm")));
        tvStartAddress.setText(Utils.getNotNull(data.getOrigin()));
        tvEndAddress.setText(Utils.getNotNull(data.getDestination()));

        String status = Utils.getNotNull(data.getStatus());
        // Status code maps to a label: 10 in progress, 20 awaiting payment, 30 completed, 40
        // cancelled; any other code shows empty text.
        tvStatus.setText(
                "10".equals(status) ? "进行中" :
                        "20".equals(status) ? "待支付" :
                                "30".equals(status) ? "已完成" :
                                        "40".equals(status) ? "已取消" :
                                                "");

        // The listener is looked up at click time, so a listener set on the bean after binding is
        // still used.
        setOnClickListener(v -> {
            ItemBean.OnClickListener listener = itemBean.getOnClickListener();
            if (listener != null) {
                listener.onClick(0);
            }
        });
    }
}
