/*
 * Row for an order waiting to be taken. On each bind it shows the estimated price, pickup and
 * delivery distances and addresses from a DriverOrderBean. Clicks go through one shared listener
 * to the bean's click callback: a click on the row passes 0, and a click on the grab-order button
 * passes 1.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.DriverOrderBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.ItemBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.TypeItem;
import cn.dradetec.driver.util.Utils;

public class ItemDriverOrderWaiting<T extends Context> extends TypeItem {

    /**
     * Key for this row in TypeAdapter; a bean's type must equal it.
     */
    public static final int viewType = View.generateViewId();

    public ItemDriverOrderWaiting(Context c) {
        super(c);
        LayoutInflater inflater = LayoutInflater.from(c);
        inflater.inflate(R.layout.item_driver_wait_order, this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        DriverOrderBean data = (DriverOrderBean) itemBean.getObj();
        if (data == null) {
            return;
        }

        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvPickupDistance = findViewById(R.id.tv_pickup_distance);
        TextView tvDeliveryDistance = findViewById(R.id.tv_delivery_distance);
        TextView tvPickupAddress = findViewById(R.id.tv_pickup_address);
        TextView tvDeliveryAddress = findViewById(R.id.tv_delivery_address);

        // Price is prefixed with the yuan sign, e.g. 25 shows as ¥25.
        tvPrice.setText("¥" + Utils.getNotNull(data.getEstimate_price()));
        tvPickupDistance.setText(Utils.getNotNull(data.getOrigin_distance()) + "km");
        tvPickupAddress.setText(Utils.getNotNull(data.getOrigin()));
        tvDeliveryDistance.setText(Utils.getNotNull(data.getDestination_distance()) + "km");
        tvDeliveryAddress.setText(Utils.getNotNull(data.getDestination()));

        // One listener serves both views and tells them apart: the row by identity with this, the
        // button by its id; any other view is ignored.
        View.OnClickListener listener = v -> {
            ItemBean.OnClickListener ocl = itemBean.getOnClickListener();
            if (ocl != null) {
                if (v == this) {
                    ocl.onClick(0);
                } else if (v.getId() == R.id.tv_grab_order_btn) {
                    ocl.onClick(1);
                }
            }
        };
        setOnClickListener(listener);
        // The button handles its own touches, so pressing it reports 1 and not the row's 0.
        findViewById(R.id.tv_grab_order_btn).setOnClickListener(listener);
    }
}
