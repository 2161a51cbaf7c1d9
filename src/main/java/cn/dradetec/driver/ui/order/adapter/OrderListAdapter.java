/*
 * Shows orders being delivered: convert copies the arrival time and delivery status, then the
 * start and end addresses read through each item's nested address objects.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.OrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 配送订单 配送中
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {

        helper.setText(R.id.item_order_time, item.getArrive_time());
        helper.setText(R.id.item_order_status, item.getDeliver_status());
        // Both address lines go through getStartAddress and getEndAddress, so each item must carry
        // these objects or convert throws a NullPointerException.
        helper.setText(R.id.item_order_get_address, item.getStartAddress().getStartaddress());
        helper.setText(R.id.item_home_receive_address, item.getEndAddress().getEndaddress());
    }
}
