/*
 * Fills each bill row from an AccountBean.ListBean: BaseQuickAdapter builds the row from the
 * layout id given to the constructor, and convert copies the order number, price, order time,
 * completion time and flow type into it.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.AccountBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 账单 adaper
 */

public class AccountAdapter extends BaseQuickAdapter<AccountBean.ListBean, BaseViewHolder> {

    private Context context;

    public AccountAdapter(Context context, int layoutResId, @Nullable List<AccountBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.ListBean item) {

        helper.setText(R.id.accout_img_order,item.getOrderNumber());
        // The price is joined to the text "/元", so a price of 12.5 shows as "12.5/元".
        helper.setText(R.id.account_img_eight,item.getOrderPrice()+"/元");
        helper.setText(R.id.account_img_time,item.getOrderTime());
        helper.setText(R.id.account_img_out,item.getCompleteTime());
        helper.setText(R.id.flow_type,item.getFlowType());

    }

}
