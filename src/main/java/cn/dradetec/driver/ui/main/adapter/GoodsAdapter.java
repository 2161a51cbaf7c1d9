/*
 * Fills each row of a goods list with the item's name and its quantity prefixed by "x ", through
 * BaseQuickAdapter's convert callback.
 */
package cn.dradetec.driver.ui.main.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.RunOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<RunOrderDetailBean.GoodsBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, @Nullable List<RunOrderDetailBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunOrderDetailBean.GoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // String concatenation turns the count into text; for example, a count of 3 shows as "x
        // 3".
        helper.setText(R.id.tv_goods_count, "x " + item.getTotal_num());
    }
}
