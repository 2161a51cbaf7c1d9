/*
 * Holds the child views of one home-list row: the constructor looks each one up once from the
 * inflated row, so binding code can fill text and images through the public fields without
 * repeated searches. The views form an express-order set and an errand-order set, and the two
 * ConstraintLayout Group fields can show or hide the views each group references as one. A stored
 * time value sits alongside them, and equals and hashCode depend on only two of the views.
 */
package cn.dradetec.driver.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradetec.driver.R;

public class MainHomeVH extends RecyclerView.ViewHolder {


    /**
     * Plain long stored by setTime and returned by getTime unchanged; nothing else in this class
     * reads or changes it.
     */
    private long time;

    public TextView mCountDownTv;
    public TextView orderTypeTv;
    public ImageView subscribeIv;
    public TextView statusTv;


    /** ===================快递 ================*/
    public TextView expressTv;
    public TextView deliverNameTv;
    public TextView deliverAddressTv;
    public TextView distanceTv;
    public TextView receiverNameTv;
    public TextView receiverAddressTv;
    public ImageView grabIv;

    public TextView orderingDayTv;
    public TextView orderingHourTv;

    public TextView getDayTv;
    public TextView getHourTv;




    public TextView weightTv;
    public TextView typeTv;
    public TextView tvRemark;




    /**==================跑腿===============*/
    public final TextView errandDistance;

    public final TextView errandOrderDayTv;
    public final TextView errandOrderHourTv;

    public final TextView errandGetDayTv;
    public final TextView errandGetHourTv;

    public final TextView errandArriveDayTv;
    public final TextView errandArriveHourTv;




    public final Group expressGroup;
    public final Group errandGroup;



    /**
     * Every lookup searches itemView's tree; an id missing from the inflated layout leaves that
     * field null, and later binding through it would throw.
     */
    public MainHomeVH(@NonNull View itemView) {
        super(itemView);
        mCountDownTv = itemView.findViewById(R.id.home_ds);
        orderTypeTv = itemView.findViewById(R.id.home_blue);
        subscribeIv = itemView.findViewById(R.id.home_boob);
        statusTv = itemView.findViewById(R.id.home_price);
        expressTv = itemView.findViewById(R.id.running_ing_add);
        deliverNameTv = itemView.findViewById(R.id.running_leg_add);
        deliverAddressTv = itemView.findViewById(R.id.home_address);
        distanceTv = itemView.findViewById(R.id.mode_distance);
        receiverNameTv = itemView.findViewById(R.id.home_receipt);
        receiverAddressTv = itemView.findViewById(R.id.home_home_receipt);
        grabIv = itemView.findViewById(R.id.home_grab);
        orderingDayTv = itemView.findViewById(R.id.home_year);
        orderingHourTv = itemView.findViewById(R.id.home_time);
        getDayTv = itemView.findViewById(R.id.home_expected);
        getHourTv = itemView.findViewById(R.id.home_estimated_time);
        weightTv = itemView.findViewById(R.id.home_article);
        typeTv = itemView.findViewById(R.id.home_file);
        tvRemark = itemView.findViewById(R.id.order_remark);

        errandDistance = itemView.findViewById(R.id.errand_distance_value);
        errandOrderDayTv = itemView.findViewById(R.id.errand_order_time_year);
        errandOrderHourTv = itemView.findViewById(R.id.errand_order_time_value);
        errandGetDayTv = itemView.findViewById(R.id.errand_get_time_year);
        errandGetHourTv = itemView.findViewById(R.id.errand_get_time_value);
        errandArriveDayTv = itemView.findViewById(R.id.errand_arrive_time_year);
        errandArriveHourTv = itemView.findViewById(R.id.errand_arrive_time_value);


        // Group is a ConstraintLayout helper, so its visibility applies to all the views it
        // references in the layout.
        expressGroup = itemView.findViewById(R.id.group_express);
        errandGroup = itemView.findViewById(R.id.group_errand);

    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Two holders are equal when they are the same class and both mCountDownTv and orderTypeTv
     * match by equals, with null matching only null; every other field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MainHomeVH that = (MainHomeVH) o;

        if (mCountDownTv != null ? !mCountDownTv.equals(that.mCountDownTv) : that.mCountDownTv != null)
            return false;
        return orderTypeTv != null ? orderTypeTv.equals(that.orderTypeTv) : that.orderTypeTv == null;
    }

    /**
     * Built from the same two fields as equals, so equal holders share a hash; with both views
     * null the result is 31 * 0 + 0 = 0.
     */
    @Override
    public int hashCode() {
        int result = mCountDownTv != null ? mCountDownTv.hashCode() : 0;
        result = 31 * result + (orderTypeTv != null ? orderTypeTv.hashCode() : 0);
        return result;
    }
}
