/*
 * Shows the agents to choose from, each with name, distance and a selection icon chosen from the
 * item's selected flag.
 */
package cn.dradetec.driver.ui.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.OperatorBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择代理商
 */

public class SelectAgentAgapter  extends BaseQuickAdapter<OperatorBean.ListBean, BaseViewHolder> {

    private Context context;

    public SelectAgentAgapter(Context context, int layoutResId, @Nullable List<OperatorBean.ListBean> data){
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorBean.ListBean item) {

        helper.setText(R.id.fragment_selectagent_text,item.getName());
        // The distance gets a "km" suffix, so 2.5 shows as "2.5km".
        helper.setText(R.id.agent_distance,item.getDistance()+"km");
        // Both branches set the icon, so a reused row never keeps the previous item's image; a
        // changed selection shows only once the row is bound again.
        if(item.isSelected()) {
            helper.setImageResource(R.id.selectImg, R.mipmap.agent_select);
        }else {
            helper.setImageResource(R.id.selectImg, R.mipmap.agent_unselect);
        }

    }
}
