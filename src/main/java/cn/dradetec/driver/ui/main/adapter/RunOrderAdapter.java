/*
 * Shows run orders in a list whose row layout depends on each order's item type: 10 uses the
 * waiting layout, 20 and 30 share the received layout, and 40 and 50 share the complete layout.
 * convert switches on the same type codes to fill each layout's views, so a type with a layout
 * must also have a case here. Prices get a "¥" prefix, pick codes a "#" prefix, and order times
 * are formatted as "yyyy-MM-dd HH:mm".
 */
package cn.dradetec.driver.ui.main.adapter;

import android.graphics.Color;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.RunOrderBean;
import cn.dradetec.driver.util.DateUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RunOrderAdapter extends BaseMultiItemQuickAdapter<RunOrderBean,BaseViewHolder> {

    /**
     * Each addItemType pairs a type code with a layout; rows take their code from the item's type,
     * and 20/30 and 40/50 reuse one layout each.
     */
    public RunOrderAdapter( List<RunOrderBean> data) {
        super(data);
        addItemType(10,R.layout.item_run_wait_order);
        addItemType(20,R.layout.item_run_received_order);
        addItemType(30,R.layout.item_run_received_order);
        addItemType(40,R.layout.item_run_complete_order);
        addItemType(50,R.layout.item_run_complete_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunOrderBean item) {
        // The view type equals the item's type code, so each case binds only views that exist in
        // the layout registered for it; a code with no case gets nothing bound.
        switch (helper.getItemViewType()){
            case 10:
                // Waiting order: shows price, both distances and both addresses, and registers the
                // grab button as the row's only child click target.
                helper.setText(R.id.tv_predict_time,item.getDelivery_spec())
                        .setText(R.id.tv_run_price,"¥"+item.getDriver_rate())
                        .setText(R.id.tv_pickup_distance,item.getDistance())
                        .setText(R.id.tv_delivery_distance,item.getDriver_distance())
                        .setText(R.id.tv_pickup_address,item.getDeliver_address())
                        .setText(R.id.tv_delivery_address,item.getReceiver_address())
                .addOnClickListener(R.id.tv_grab_order_btn);
                break;

            case 20:
                // Received order: adds the pick code, status text, formatted order time, order
                // number, and receiver name and phone joined by two spaces.
                helper.setText(R.id.tv_get_code,"#"+item.getPick_code())
                        .setText(R.id.tv_order_type,item.getDeliver_status_text())
                        .setText(R.id.tv_predict_time,item.getDelivery_spec())
                        .setText(R.id.tv_run_price,"¥"+item.getDriver_rate())
                        .setText(R.id.tv_pickup_distance,item.getDistance())
                        .setText(R.id.tv_delivery_distance,item.getDriver_distance())
                        .setText(R.id.tv_pickup_address,item.getDeliver_address())
                        .setText(R.id.tv_delivery_address,item.getReceiver_address())
                        .setText(R.id.tv_order_time_value, DateUtil.formatDate(item.getOrder_time(),"yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_order_no_value,item.getOrder_no())
                        .setText(R.id.tv_name_mobile,item.getReceiver_name()+"  "+item.getReceiver_phone());
                break;

            case 30:
                // RecyclerView recycles holders per view type, so this grey color stays on holders
                // that only ever show type 30 and never reaches a type 20 row.
                helper.setTextColor(R.id.tv_pickup_address, Color.parseColor("#99A0AE"));
                helper.setTextColor(R.id.tv_pickup_distance, Color.parseColor("#99A0AE"));
                // The pickup distance view shows "已取" (picked up) instead of a distance, and the
                // chain below never sets it again, so this text stays.
                helper.setText(R.id.tv_pickup_distance,"已取");
                helper.setText(R.id.tv_get_code,"#"+item.getPick_code())
                        .setText(R.id.tv_order_type,item.getDeliver_status_text())
                        .setText(R.id.tv_predict_time,item.getDelivery_spec())
                        .setText(R.id.tv_run_price,"¥"+item.getDriver_rate())
                        .setText(R.id.tv_delivery_distance,item.getDriver_distance())
                        .setText(R.id.tv_pickup_address,item.getDeliver_address())
                        .setText(R.id.tv_delivery_address,item.getReceiver_address())
                        .setText(R.id.tv_order_time_value, DateUtil.formatDate(item.getOrder_time(),"yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_order_no_value,item.getOrder_no())
                        .setText(R.id.tv_name_mobile,item.getReceiver_name()+"  "+item.getReceiver_phone());
                break;

            case 40:
                // Completed layout: shows the order's total distance in place of the separate
                // pickup and delivery distances used by the other layouts.
                helper.setText(R.id.tv_get_code,"#"+item.getPick_code())
                        .setText(R.id.tv_order_type,item.getDeliver_status_text())
                        .setText(R.id.tv_predict_time,item.getDelivery_spec())
                        .setText(R.id.tv_run_price,"¥"+item.getDriver_rate())
                        .setText(R.id.tv_total_distance,item.getOrder_distance())
                        .setText(R.id.tv_pickup_address,item.getDeliver_address())
                        .setText(R.id.tv_delivery_address,item.getReceiver_address())
                        .setText(R.id.tv_order_time_value, DateUtil.formatDate(item.getOrder_time(),"yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_order_no_value,item.getOrder_no())
                        .setText(R.id.tv_name_mobile,item.getReceiver_name()+"  "+item.getReceiver_phone());
                break;

            case 50:
                // Binds exactly the same fields as case 40, so the two type codes differ only in
                // the status text the item supplies.
                helper.setText(R.id.tv_get_code,"#"+item.getPick_code())
                        .setText(R.id.tv_order_type,item.getDeliver_status_text())
                        .setText(R.id.tv_predict_time,item.getDelivery_spec())
                        .setText(R.id.tv_run_price,"¥"+item.getDriver_rate())
                        .setText(R.id.tv_total_distance,item.getOrder_distance())
                        .setText(R.id.tv_pickup_address,item.getDeliver_address())
                        .setText(R.id.tv_delivery_address,item.getReceiver_address())
                        .setText(R.id.tv_order_time_value, DateUtil.formatDate(item.getOrder_time(),"yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_order_no_value,item.getOrder_no())
                        .setText(R.id.tv_name_mobile,item.getReceiver_name()+"  "+item.getReceiver_phone());
                break;
        }
    }
}
