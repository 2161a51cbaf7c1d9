/*
 * Binds account flow rows. The item's type picks the income or expense label and icon, and also
 * decides whether the see-more link is shown. The description, amount and time are copied from the
 * item.
 */
package cn.dradetec.driver.ui.wallet.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.AccountFlowBean;
import cn.dradetec.driver.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountFlowAdapter extends BaseQuickAdapter<AccountFlowBean.ItemBean, BaseViewHolder> {


    public AccountFlowAdapter(@Nullable List<AccountFlowBean.ItemBean> data) {
        super(R.layout.item_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountFlowBean.ItemBean item) {

        int type = item.getType();
        // Types 1, 4 and 5 count as income, and every other type, 2 and 3 included, shows as
        // expense with the outgoing icon.
        if (type == 1 || type == 4 || type == 5) {
            helper.setText(R.id.tv_type, "收入");
            helper.setImageResource(R.id.img_flow_icon, R.mipmap.icon_in);
        } else {
            helper.setText(R.id.tv_type, "支出");
            helper.setImageResource(R.id.img_flow_icon, R.mipmap.icon_out);
        }
        helper.setText(R.id.tv_des, item.getLog_name());
        // The amount goes through Utils.getNotNull before display rather than being set directly.
        helper.setText(R.id.tv_money, Utils.getNotNull(item.getAmount()));
        helper.setText(R.id.tv_time, item.getCreated_time());
        // Clicks on see-more go to the adapter's child-click listener, not to its item-click
        // listener.
        helper.addOnClickListener(R.id.tv_see_more);
        // The link is visible only for types 1 and 4. Type 5 is income but still hides it.
        if (type == 1 || type == 4) {
            helper.setGone(R.id.tv_see_more, true);
        } else {
            helper.setGone(R.id.tv_see_more, false);
        }

    }
}
