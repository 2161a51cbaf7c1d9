/*
 * Shows each product of an order detail: convert loads the product image with rounded corners
 * through ImageLoader using the stored context, then sets the name, attribute and quantity texts.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.content.Context;

import cn.dradetec.driver.R;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.model.bean.OrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单详情 适配器
 */

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ListBean.DataArrayBean, BaseViewHolder> {

    /**
     * The context passed to the constructor, needed by convert for the image loader call.
     */
    private Context context;

    public OrderDetailAdapter(Context context, int layoutResId, List<OrderDetailBean.ListBean.DataArrayBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean.DataArrayBean item) {

        ImageLoader.loadRoundCorner(context, item.getImages(), helper.getView(R.id.item_order_detail_iv_product),10);

        helper.setText(R.id.item_order_detail_tv_name, item.getGoods_name());
        helper.setText(R.id.item_order_detail_tv_specs, item.getGoods_attr());
        // The quantity is prefixed with "x", so a total of 3 shows as "x3".
        helper.setText(R.id.item_order_detail_tv_num, "x" + item.getTotal_num());
    }


}
