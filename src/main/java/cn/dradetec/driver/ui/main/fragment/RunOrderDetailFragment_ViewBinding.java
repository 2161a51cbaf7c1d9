/*
 * Connects the views of an order-detail layout to fields of RunOrderDetailFragment and routes
 * clicks on eight views to the fragment's single onViewClicked handler. The constructor finds each
 * view in source by resource id through the ButterKnife Finder, casts it to the field's type and
 * stores it on the target. For each clickable view it also keeps the view in a private field, so
 * that unbind can remove the listener later. unbind nulls every target field, clears the eight
 * listeners and then drops the target reference, so it can succeed only once per binding.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.amap.api.maps.TextureMapView;

/**
 * The type parameter lets a subclass of the fragment use this binding. target is held only from
 * construction until unbind.
 */
public class RunOrderDetailFragment_ViewBinding<T extends RunOrderDetailFragment>
        implements Unbinder {
    /**
     * Non-null until unbind; unbind treats null here as the sign that the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Each bound...View field holds a clicked view only so unbind can detach its listener; the
     * fragment's matching field is nulled separately.
     */
    private View boundPickUpPhotoView;

    private View boundDeliveryPhotoView;

    private View boundMainDetailBtnView;

    private View boundSendMobileView;

    private View boundSendNavView;

    private View boundReceiveMobileView;

    private View boundReceiveNavView;

    /**
     * The back image has no field on the fragment, so this is the only reference the binding keeps
     * to it.
     */
    private View boundBackIvView;

    /**
     * Every lookup is required: if source lacks one of these ids, the Finder throws an exception
     * that quotes the description string. The layout must therefore contain all of them, and the
     * description strings serve only those error messages.
     */
    public RunOrderDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.textureMapView = finder
            .findRequiredViewAsType(source, R.id.map, "field 'textureMapView'",
                    TextureMapView.class);
        target.clPhoto = finder
            .findRequiredViewAsType(source, R.id.cl_photo, "field 'clPhoto'",
                    ConstraintLayout.class);
        target.orderMileageValue = finder
            .findRequiredViewAsType(source, R.id.order_mileage_value, "field 'orderMileageValue'",
                TextView.class);
        target.tvRemark = finder
            .findRequiredViewAsType(source, R.id.get_time_value, "field 'tvRemark'",
                    TextView.class);
        // Reused for each clickable view. The view is first looked up untyped so that the same
        // instance can be cast into the field and also receive the listener.
        View view;
        view = finder.findRequiredView(source, R.id.pick_up_photo, "field 'pickUpPhoto' and method 'onViewClicked'");
        target.pickUpPhoto = finder
            .castView(view, R.id.pick_up_photo, "field 'pickUpPhoto'", ImageView.class);
        boundPickUpPhotoView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it only on a later main-thread pass. A rapid second tap on this or any other
        // debounced view is therefore dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method, so the fragment must tell them apart
                // by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delivery_photo, "field 'deliveryPhoto' and method 'onViewClicked'");
        target.deliveryPhoto = finder
            .castView(view, R.id.delivery_photo, "field 'deliveryPhoto'", ImageView.class);
        boundDeliveryPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llItem = finder
            .findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'",
                    NestedScrollView.class);
        view = finder.findRequiredView(source, R.id.main_detail_btn, "field 'mainDetailBtn' and method 'onViewClicked'");
        target.mainDetailBtn = finder
            .castView(view, R.id.main_detail_btn, "field 'mainDetailBtn'", TextView.class);
        boundMainDetailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderCompleted = finder
            .findRequiredViewAsType(source, R.id.tv_oeder_completed, "field 'tvOrderCompleted'",
                TextView.class);
        target.sendDistange = finder
            .findRequiredViewAsType(source, R.id.distance_send, "field 'sendDistange'",
                    TextView.class);
        target.receiveDistange = finder
            .findRequiredViewAsType(source, R.id.distance_receive, "field 'receiveDistange'",
                TextView.class);
        target.totalDistance = finder
            .findRequiredViewAsType(source, R.id.tv_distance, "field 'totalDistance'",
                TextView.class);
        view = finder.findRequiredView(source, R.id.img_post_call, "field 'sendMobile' and method 'onViewClicked'");
        target.sendMobile = finder
            .castView(view, R.id.img_post_call, "field 'sendMobile'", ImageView.class);
        boundSendMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_post_navigation, "field 'sendNav' and method 'onViewClicked'");
        target.sendNav = finder
            .castView(view, R.id.img_post_navigation, "field 'sendNav'", ImageView.class);
        boundSendNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_received_call, "field 'receiveMobile' and method 'onViewClicked'");
        target.receiveMobile = finder
            .castView(view, R.id.img_received_call, "field 'receiveMobile'", ImageView.class);
        boundReceiveMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_received_navigation, "field 'receiveNav' and method 'onViewClicked'");
        target.receiveNav = finder
            .castView(view, R.id.img_received_navigation, "field 'receiveNav'", ImageView.class);
        boundReceiveNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sendAddress = finder
            .findRequiredViewAsType(source, R.id.tv_post_address_info, "field 'sendAddress'",
                    TextView.class);
        target.receiveAddress = finder
            .findRequiredViewAsType(source, R.id.tv_received_address_info, "field 'receiveAddress'",
                TextView.class);
        target.tvPrice = finder
            .findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
                    TextView.class);
        target.tvNameMobile = finder
            .findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameMobile'",
                    TextView.class);
        target.tvTime = finder
            .findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvTime'",
                    TextView.class);
        target.tvCode = finder
            .findRequiredViewAsType(source, R.id.tv_title, "field 'tvCode'",
                    TextView.class);
        target.tvOrderNumber = finder
            .findRequiredViewAsType(source, R.id.place_order_time_value, "field 'tvOrderNumber'",
                    TextView.class);
        target.tvShopName = finder
            .findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopName'",
                    TextView.class);
        target.reShop = finder
            .findRequiredViewAsType(source, R.id.re_shop, "field 'reShop'",
                RecyclerView.class);

        // The description names only the method because no fragment field receives this view. It
        // is stored solely so its listener can be removed.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        boundBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so the null check and all the clearing below act on one value.
        T target = this.target;
        // A second unbind fails here before it touches any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment instance itself lives on.
        target.textureMapView = null;
        target.clPhoto = null;
        target.orderMileageValue = null;
        target.tvRemark = null;
        target.pickUpPhoto = null;
        target.deliveryPhoto = null;
        target.llItem = null;
        target.mainDetailBtn = null;
        target.tvOrderCompleted = null;
        target.sendDistange = null;
        target.receiveDistange = null;
        target.totalDistance = null;
        target.sendMobile = null;
        target.sendNav = null;
        target.receiveMobile = null;
        target.receiveNav = null;
        target.sendAddress = null;
        target.receiveAddress = null;
        target.tvPrice = null;
        target.tvNameMobile = null;
        target.tvTime = null;
        target.tvCode = null;
        target.tvOrderNumber = null;
        target.tvShopName = null;
        target.reShop = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        // Otherwise any view that outlives the binding would keep the fragment reachable.
        boundPickUpPhotoView.setOnClickListener(null);
        boundPickUpPhotoView = null;
        boundDeliveryPhotoView.setOnClickListener(null);
        boundDeliveryPhotoView = null;
        boundMainDetailBtnView.setOnClickListener(null);
        boundMainDetailBtnView = null;
        boundSendMobileView.setOnClickListener(null);
        boundSendMobileView = null;
        boundSendNavView.setOnClickListener(null);
        boundSendNavView = null;
        boundReceiveMobileView.setOnClickListener(null);
        boundReceiveMobileView = null;
        boundReceiveNavView.setOnClickListener(null);
        boundReceiveNavView = null;
        boundBackIvView.setOnClickListener(null);
        boundBackIvView = null;

        // Cleared last; after this, any further unbind call is rejected by the check above.
        this.target = null;
    }
}
