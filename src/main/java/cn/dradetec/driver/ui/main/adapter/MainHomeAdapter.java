/*
 * Shows the home list of express and errand orders in a RecyclerView. onBindViewHolder fills each
 * row from a MainHomeListBean, choosing the visible view group by order type and the status label
 * or grab button by order status. Row and grab taps go to an optional OnItemClickListener. The
 * constructor starts one background thread that runs a task every second over mHolders; shutdown
 * stops it when the page is destroyed.
 */
package cn.dradetec.driver.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.MainHomeListBean;
import cn.dradetec.driver.util.DateUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * @Description:   主页适配器
 */
public class MainHomeAdapter extends RecyclerView.Adapter<MainHomeVH> {

    /**
     * This is the caller's own list, not a copy, so setMoreData and setNewData also change the
     * list the caller passed in.
     */
    private List<MainHomeListBean> itemList;
    private OnItemClickListener    listener;
    /**
     * Holds the pickup time split into a day part and an hour part; it is rewritten at the start
     * of each bind before use, so no earlier row's value reaches a later one.
     */
    private String[]               arr;
    private Activity               activity;

    private          ScheduledExecutorService mExecutorService;
    private          Set<MainHomeVH>          mHolders;

    public MainHomeAdapter(Activity activity,List<MainHomeListBean> itemList) {
        // A null list is rejected up front because every other method dereferences itemList;
        // activity is not checked.
        if (itemList == null) {
            throw new IllegalArgumentException("params can't be null");
        }
        this.activity=activity;
        this.itemList = itemList;
        this.mHolders = new HashSet<>();
        this.mExecutorService =
                new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("countdown");
                        return thread;
                    }
                });
        // 每隔一秒钟运行这个任务
        mExecutorService.scheduleAtFixedRate(new Runnable() {
            // With a fixed rate and delay 0, the first run is immediate and later runs follow
            // every 1000 ms; runs never overlap.
            @Override
            public void run() {
                for (MainHomeVH vh : mHolders) {
                    updateTime(vh, vh.getTime());
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 设置 加载更多数据
     */
    public void setMoreData(List<MainHomeListBean> data) {
        // Appends after the current rows; notifyDataSetChanged rebinds every row, not just the new
        // ones. A null data list makes addAll throw.
        itemList.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * 设置 下拉刷新数据
     */
    public void setNewData(List<MainHomeListBean> data) {
        // Clear-then-add replaces the rows in place; passing itemList itself would empty it before
        // addAll runs.
        itemList.clear();
        itemList.addAll(data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainHomeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home, parent, false);
        return new MainHomeVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHomeVH vh, final int position) {
        // Calling "1".equals keeps a null is_order from throwing, and in that case the subscribe
        // icon is hidden.
        if("1".equals(itemList.get(position).getIs_order())){
            vh.subscribeIv.setVisibility(View.VISIBLE);
        }else {
            vh.subscribeIv.setVisibility(View.GONE);
        }
        vh.deliverNameTv.setText(itemList.get(position).getDeliver_name());
        vh.deliverAddressTv.setText(itemList.get(position).getDeliver_address());
        vh.receiverNameTv.setText(itemList.get(position).getReceiver_name());
        vh.receiverAddressTv.setText(itemList.get(position).getReceiver_address());
        vh.distanceTv.setText(itemList.get(position).getDistance());// 距离
        // The pickup time is split on runs of whitespace. For example, "A B" gives ["A","B"], a
        // single token "A" gives ["A",""], and null or empty gives two empty strings.
        if (!TextUtils.isEmpty(itemList.get(position).getEstimated_time())){
            arr = itemList.get(position).getEstimated_time().split("\\s+");
            if (arr.length < 2) arr = new String[]{arr[0], ""};
        }else {
            arr = new String[]{"",""};
        }
        // An empty or null remark hides the remark line with GONE, so it takes no space.
        if (TextUtils.isEmpty(itemList.get(position).getRemark())){
            vh.tvRemark.setVisibility(View.GONE);
        }else {
            vh.tvRemark.setVisibility(View.VISIBLE);
            // The prefix label is 3 characters long, so the first color span covers 0 to 3 and the
            // second runs from 3 to the end.
            String remark="备注:"+itemList.get(position).getRemark();
            SpannableStringBuilder ssb = new SpannableStringBuilder(remark);

            //设置指定位置的文字颜色
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4C17")),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置指定位置的文字颜色
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#313131")), 3, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.tvRemark.setText(ssb);
        }

        // A switch on a String throws NullPointerException for a null order_type. Values other
        // than "0" and "1" leave the type text, groups and times as a recycled row last set them.
        switch (itemList.get(position).getOrder_type()){
            case "0":// 快递订单
                vh.orderTypeTv.setText("快递订单");
                vh.expressGroup.setVisibility(View.VISIBLE);
                vh.errandGroup.setVisibility(View.GONE);
                vh.getDayTv.setText(arr[0]);// 取货时间
                vh.getHourTv.setText(arr[1]);
                vh.orderingDayTv.setText(DateUtil.formatDate(itemList.get(position).getOrder_time(),"yyyy/MM/dd"));// 下单时间
                vh.orderingHourTv.setText(DateUtil.formatDate(itemList.get(position).getOrder_time(),"HH:mm"));
                // Shows the company with the pre-shared price in brackets; for example, company X
                // and price 12 give "X(¥12)".
                vh.expressTv.setText(itemList.get(position).getExpress_company()+"(¥"+itemList.get(position).getPreshared_price()+")");// 快递商名称（¥）
                vh.weightTv.setText(itemList.get(position).getGoods_weight());// 重量
                vh.typeTv.setText(itemList.get(position).getGoods_type());// 货物类型
                String order_status=itemList.get(position).getOrder_status();
                // Status "0" hides the status text with INVISIBLE, which keeps its space, and
                // shows the grab button; "1" to "4" show the label and hide the button. An unknown
                // status hides the label with GONE and leaves the grab button as it was last set.
                switch (order_status){
                    case "0"://未接单
                        vh.statusTv.setText("未接单");
                        vh.statusTv.setVisibility(View.INVISIBLE);
                        vh.grabIv.setVisibility(View.VISIBLE);
                        break;
                    case "1"://已接单
                        vh.statusTv.setText("已接单");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "2"://已报价
                        vh.statusTv.setText("已报价");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "3"://已支付
                        vh.statusTv.setText("已支付");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "4"://已完成
                        vh.statusTv.setText("已完成");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        vh.statusTv.setVisibility(View.GONE);
                        break;
                }
                break;
            case "1":// 跑腿订单
                vh.orderTypeTv.setText("跑腿订单");
                vh.expressGroup.setVisibility(View.GONE);
                vh.errandGroup.setVisibility(View.VISIBLE);
                vh.expressTv.setText(itemList.get(position).getErrand_source()+"(¥"+itemList.get(position).getPreshared_price()+")");
                vh.errandDistance.setText(itemList.get(position).getErrand_distance());
                vh.errandOrderDayTv.setText(DateUtil.formatDate(itemList.get(position).getOrder_time(),"yyyy/MM/dd"));// 下单时间
                vh.errandOrderHourTv.setText(DateUtil.formatDate(itemList.get(position).getOrder_time(),"HH:mm"));
                vh.errandGetDayTv.setText(arr[0]);// 取货时间
                vh.errandGetHourTv.setText(arr[1]);
                vh.errandArriveDayTv.setText(DateUtil.formatDate(itemList.get(position).getArrive_time(),"yyyy/MM/dd"));// 送达时间
                vh.errandArriveHourTv.setText(DateUtil.formatDate(itemList.get(position).getArrive_time(),"HH:mm"));
                order_status=itemList.get(position).getOrder_status();
                // This switch follows the same visibility rules as the express switch, though here
                // only codes "0" to "3" have labels, and "2" and "3" carry different texts.
                switch (order_status){
                    case "0"://未接单
                        vh.statusTv.setText("未接单");
                        vh.statusTv.setVisibility(View.INVISIBLE);
                        vh.grabIv.setVisibility(View.VISIBLE);
                        break;
                    case "1"://已接单
                        vh.statusTv.setText("已接单");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "2"://已取货
                        vh.statusTv.setText("已取货");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    case "3"://已完成
                        vh.statusTv.setText("已完成");
                        vh.statusTv.setVisibility(View.VISIBLE);
                        vh.grabIv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        vh.statusTv.setVisibility(View.GONE);
                        break;
                }
                break;
        }

        // The lambdas capture position at bind time, so they depend on notifyDataSetChanged
        // rebinding rows after the list changes. Integer.parseInt throws NumberFormatException if
        // order_type is not a whole number.
        vh.itemView.setOnClickListener(v -> {
            if (listener != null) {

                listener.onItemClick(itemList.get(position).getId(),Integer.parseInt(itemList.get(position).getOrder_type()));
            }
        });
        vh.grabIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGrabBtn(itemList.get(position).getId(),Integer.parseInt(itemList.get(position).getOrder_type()));
            }
        });

        // The countdown text is hidden on every bind.
        vh.mCountDownTv.setVisibility(View.GONE);

    }

    /**
     * Takes an end time in epoch milliseconds and shows the remaining whole seconds, touching the
     * view through runOnUiThread because the caller is the countdown thread. For example, an end
     * 90,500 ms from now gives 90,500 / 1000 = 90, and a past time gives a negative count.
     */
    private void updateTime(MainHomeVH vh, long time) {
        activity.runOnUiThread(() -> {
            vh.mCountDownTv.setText(DateUtil.transformSecondToDate((time - System.currentTimeMillis()) / 1000));

        });
    }

    /**
     * 页面销毁时停止倒计时线程
     */
    public void shutdown() {
        // shutdownNow cancels the repeating task and interrupts the thread; the executor is
        // created only in the constructor, so this adapter cannot restart the countdown.
        mExecutorService.shutdownNow();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for row and grab-button taps; both receive the order id as a String and order_type
     * already parsed to an int.
     */
    public interface OnItemClickListener {
        /**
         * 整个item的点击事件
         * @param id 要跳转到的订单详情的id
         * @param type 订单类型
         */
        void onItemClick(String id, int type);


        /**
         * 抢单按钮的点击事件
         * @param id 要跳转到的订单详情的id
         * @param type 订单类型
         */
        void onGrabBtn(String id, int type);


    }

}
