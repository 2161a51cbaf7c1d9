/*
 * Binds a list of goods from an order detail to rows of the layout id passed in, showing each
 * item's name and its count prefixed by "X"; for example, a total_num of 3 shows as "X3".
 */
package cn.dradetec.driver.ui.main.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.RunOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductInfoAdapter extends BaseQuickAdapter<RunOrderDetailBean.GoodsBean,BaseViewHolder> {

    public ProductInfoAdapter(int layoutResId, @Nullable List<RunOrderDetailBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called once per visible row; the chained setText calls fill the name view first, then the
     * count view.
     */
    @Override
    protected void convert(BaseViewHolder helper, RunOrderDetailBean.GoodsBean item) {

        helper.setText(R.id.tv_product_info_name,item.getGoods_name())
                .setText(R.id.tv_product_info_number,"X"+item.getTotal_num());

    }
}
