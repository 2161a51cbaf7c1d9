/*
 * Binds withdrawal records, choosing a layout per item type: 0 in review, 1 pending payment, 2
 * success, 3 failure. Every layout gets the payout target, the amount with a yuan suffix and the
 * creation time. Success rows also show the review time as the arrival time, and failure rows show
 * the remark as the cause.
 */
package cn.dradetec.driver.ui.wallet.adapter;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.WithdrawalsBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawAdapter extends BaseMultiItemQuickAdapter<WithdrawalsBean.DataBean, BaseViewHolder> {


    public WithdrawAdapter(List<WithdrawalsBean.DataBean> data) {
        super(data);
        // Each type registered here must match the value the item reports as its item type,
        // because the multi-item adapter picks a row's layout by that value.
        addItemType(2, R.layout.item_withdraw_success);
        addItemType(3, R.layout.item_withdraw_fail);
        addItemType(0, R.layout.item_in_review);
        addItemType(1, R.layout.item_pending_pay);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsBean.DataBean item) {
        // The switch runs on the holder's view type, so each branch only touches ids that exist in
        // that type's layout.
        switch (helper.getItemViewType()){
            case 2:
                helper.setText(R.id.withdraw_amount_key, "提现到 " + item.getPayment_pay_text());
                helper.setText(R.id.withdraw_amount_value,item.getPrice()+"元");
                helper.setText(R.id.withdraw_time_value, item.getCreated_time());
                // On a successful withdrawal, the review time is what fills the arrival-time
                // field.
                helper.setText(R.id.tv_arrival_time_value, item.getReview_time());

                break;
            case 3:
                helper.setText(R.id.withdraw_amount_key, "提现到 " + item.getPayment_pay_text());
                helper.setText(R.id.withdraw_amount_value,item.getPrice()+"元");
                helper.setText(R.id.withdraw_time_value, item.getCreated_time());
                // The failure cause shown is the item's remark.
                helper.setText(R.id.tv_failcause, item.getRemark());
                break;
            case 0:
                helper.setText(R.id.withdraw_amount_key, "提现到 " + item.getPayment_pay_text());
                helper.setText(R.id.withdraw_amount_value, item.getPrice() + "元");
                helper.setText(R.id.withdraw_time_value, item.getCreated_time());
                break;
            case 1:
                helper.setText(R.id.withdraw_amount_key, "提现到 " + item.getPayment_pay_text());
                helper.setText(R.id.withdraw_amount_value, item.getPrice() + "元");
                helper.setText(R.id.withdraw_time_value, item.getCreated_time());
                break;
            // A type not listed above is left unfilled.
            default:

                break;
        }

    }
}
