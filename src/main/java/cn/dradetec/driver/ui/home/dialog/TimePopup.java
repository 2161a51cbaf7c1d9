/*
 * Drop-down list of six fixed time-filter labels shown under an anchor view. The popup does not
 * act on a choice itself: a row click posts a TimeSelectEvent carrying the row index on the
 * default EventBus. HomeFragment subscribes to that event, maps the index to a filter and
 * dismisses the popup. The order of labels therefore fixes what each index means to the
 * subscriber.
 */
package cn.dradetec.driver.ui.home.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dradetec.driver.R;
import cn.dradetec.driver.ui.home.adapter.TimeSelectAdapter;
import cn.dradetec.driver.ui.home.event.TimeSelectEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimePopup extends PartShadowPopupView {

    private Context context;

    public TimePopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Index 0 is the whole range, and indexes 1 to 5 are the hour filters in ascending order;
        // getTimePos in HomeFragment relies on this order.
        List<String> times = Arrays.asList(
                "全部时间",
                "1小时内",
                "2小时内",
                "4小时内",
                "6小时内",
                "8小时以上"
        );


        RecyclerView rv = findViewById(R.id.rv_time_select);

        rv.setLayoutManager(new LinearLayoutManager(context));

        TimeSelectAdapter mAdapter = new TimeSelectAdapter(R.layout.item_popup_time, times);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the position is sent; the popup stays open until the subscriber dismisses
                // it.
                EventBus.getDefault().post(new TimeSelectEvent(position));
            }
        });

        rv.setAdapter(mAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_time_select;
    }
}
