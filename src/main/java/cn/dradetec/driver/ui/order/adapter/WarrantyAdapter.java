/*
 * Shows insurance policy rows: convert sets the policy id and the order id and formats the
 * insurance time through DateUtil.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.WarrantyBean;
import cn.dradetec.driver.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 保单 adapter
 */

public class WarrantyAdapter extends BaseQuickAdapter<WarrantyBean.ListBean, BaseViewHolder> {

    public WarrantyAdapter(int layoutResId, @Nullable List<WarrantyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarrantyBean.ListBean item) {

        helper.setText(R.id.warranty_number_value,item.getInsurance_id());

        helper.setText(R.id.warranty_order_value,item.getOrder_id());

        // The pattern yyyy-MM-dd gives year, month and day only, with no time of day.
        helper.setText(R.id.warranty_time_value, DateUtil.formatDate(item.getInsurance_time(),"yyyy-MM-dd"));
    }
}
