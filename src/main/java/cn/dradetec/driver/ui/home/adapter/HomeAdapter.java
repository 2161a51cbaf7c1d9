/*
 * Fills each row of the home order list from one HomeBean.ListBean. It shows the arrival time,
 * price, pickup and delivery addresses with their distances, a goods summary, the order mileage
 * and the remark. Nested address and goods objects are read straight off the item.
 */
package cn.dradetec.driver.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.HomeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.ListBean, BaseViewHolder> {

    private Context context;

    public HomeAdapter(Context context, int layoutResId, @Nullable List<HomeBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ListBean item) {

        helper.setText(R.id.item_home_time, item.getArrive_time());
        // Prefixes the pay price with a currency sign; no number formatting is applied.
        helper.setText(R.id.item_home_price, "¥" + item.getPay_price());
        helper.setText(R.id.item_home_get_address, item.getStartAddress().getStartaddress());
        helper.setText(R.id.item_home_get_distance, item.getStartAddress().getDistance());
        helper.setText(R.id.item_home_receive_address, item.getEndAddress().getEndaddress());
        helper.setText(R.id.item_home_receive_distance, item.getEndAddress().getDistance());
        helper.setText(R.id.item_home_delivery_value, transformList(item.getGoods()));
        helper.setText(R.id.item_home_order_mileage_value, item.getOrder_distance() + "km");
        // Shows a fixed placeholder text when the remark is null or empty.
        helper.setText(R.id.item_home_order_extra_value, TextUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark());
    }

    /**
     * 货物列表转字符串
     */
    private String transformList(List<HomeBean.ListBean.GoodsBean> goods) {

        // Each goods entry becomes "namexcount," so two entries A with 2 and B with 1 build
        // "Ax2,Bx1,".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            stringBuilder.append(goods.get(i).getGoods_name() + "x" + goods.get(i).getTotal_num() + ",");
        }
        // 去掉末尾的逗号
        return stringBuilder.length() > 0
                ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : "";
    }

}
