/*
 * Shows history order rows, picking labels by order type and the extra time views by a flag fixed
 * at construction. convert first sets the source name and type label, then the order number,
 * sender and receiver names and addresses and the order time, and last the visibility of three
 * views from isComplete.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.HistoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的历史订单 adaper
 */

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Set once in the constructor, so every row of one adapter uses the same completed or
     * in-progress layout.
     */
    private boolean isComplete;

    public HistoryAdapter(Context context, int layoutResId, @Nullable List<HistoryBean.ListBean> data,boolean isComplete) {
        super(layoutResId, data);
        this.context = context;
        this.isComplete = isComplete;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean.ListBean item) {
         // Type 0 puts the express company and type 1 the errand source into the same view; for
         // any other value no case matches and neither view is written in this call.
         switch(item.getOrder_type()){
                case 0://快递
                    helper.setText(R.id.home_price, item.getExpress_company());
                    helper.setText(R.id.home_blue, "快递订单");
                    break;
                //跑腿
                case 1:
                    helper.setText(R.id.home_price, item.getErrand_source());
                    helper.setText(R.id.home_blue, "跑腿订单");
                    break;
         }

        helper.setText(R.id.fragment_history_ds, item.getOrder_number());
        helper.setText(R.id.home_add, item.getDeliver_name());
        helper.setText(R.id.home_addresss, item.getDeliver_address());
        helper.setText(R.id.home_receipt, item.getReceiver_name());
        helper.setText(R.id.home_home_receipt, item.getReceiver_address());
        helper.setText(R.id.home_addas, item.getOrder_time());

        // When complete, the first two views get true and the third false, and the completion time
        // goes into the first; otherwise all three get false.
        if(isComplete) {
            helper.setGone(R.id.home_temet, true);
            helper.setGone(R.id.home_shis, true);
            helper.setGone(R.id.home_ehds, false);
            helper.setText(R.id.home_temet, item.getComplete_time());
        }else {
            helper.setGone(R.id.home_temet, false);
            helper.setGone(R.id.home_shis, false);
            helper.setGone(R.id.home_ehds, false);
        }

    }


}
