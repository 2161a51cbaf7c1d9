/*
 * Shows one delivery order for a driver and moves it through its stages: accept, pick up with a
 * photo, and deliver with a photo. The flow starts when initEventAndData asks the presenter for
 * the order detail. fetchRunOrderDetailSuccess then fills the bottom sheet, maps the status code
 * to an OrderStatus and schedules the map drawing. The main button's current label picks the
 * presenter action. Photos travel through permission request, camera capture, Luban compression
 * and multipart upload, and the returned path is kept for the next button press. Every
 * stage-success callback fetches the detail again, so the UI always re-renders from server state.
 */
package cn.dradetec.driver.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;
import cn.dradetec.driver.app.Constants;
import cn.dradetec.driver.base.BaseFragment;
import cn.dradetec.driver.component.ImageLoader;
import cn.dradetec.driver.contract.RunOrderDetailContract;
import cn.dradetec.driver.model.bean.RunOrderDetailBean;
import cn.dradetec.driver.model.bean.UploadFileBean;
import cn.dradetec.driver.presenter.main.RunOrderDetailPresenter;
import cn.dradetec.driver.ui.main.adapter.GoodsAdapter;
import cn.dradetec.driver.ui.main.dialog.InsufficientBalancePopup;
import cn.dradetec.driver.ui.main.dialog.OrderStolenPopup;
import cn.dradetec.driver.ui.wallet.fragment.RechargeFragment;
import cn.dradetec.driver.util.CallPhoneUtil;
import cn.dradetec.driver.util.DateUtil;
import cn.dradetec.driver.util.LogUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also acts as the map's info window adapter, so marker titles are drawn with the map_info_window
 * layout.
 */
public class RunOrderDetailFragment extends BaseFragment<RunOrderDetailPresenter> implements RunOrderDetailContract.View,
														                       AMap.InfoWindowAdapter {

	/**
	 * Request codes for the camera activity; onActivityResult uses them to tell which upload to
	 * make, and photo() passes them straight to startActivityForResult.
	 */
	private static final int REQUEST_CODE_PICK_PHOTO = 1000;// 取货图片
	private static final int REQUEST_CODE_ARRIVE_PHOTO = 1001;// 送达图片

	@BindView(R.id.delivery_photo) ImageView deliveryPhoto;// 送达图片
	@BindView(R.id.map) TextureMapView textureMapView;
	@BindView(R.id.order_mileage_value) TextView orderMileageValue;// 接单时间
	@BindView(R.id.place_order_time_value) TextView tvOrderNumber;// 订单编号
	@BindView(R.id.get_time_value) TextView tvRemark;// 备注
	@BindView(R.id.distance_send) TextView sendDistange;// 距离发货地
	@BindView(R.id.distance_receive) TextView receiveDistange;// 距离收货地
	@BindView(R.id.tv_price) TextView tvPrice;// 跑腿单价
	@BindView(R.id.img_post_call) ImageView sendMobile;// 发件人电话
	@BindView(R.id.img_received_call) ImageView receiveMobile;// 收件人电话
	@BindView(R.id.tv_distance) TextView totalDistance;// 全程距离
	@BindView(R.id.pick_up_photo) ImageView pickUpPhoto;
	@BindView(R.id.ll_item) NestedScrollView llItem;
	@BindView(R.id.img_post_navigation) ImageView sendNav;// 发货地导航
	@BindView(R.id.img_received_navigation) ImageView receiveNav;// 收货地导航
	@BindView(R.id.tv_send_time) TextView tvTime;// 配送详情type
	@BindView(R.id.re_shop) RecyclerView reShop;// 商品详情
	@BindView(R.id.tv_shop_info) TextView tvShopName;// 下单门店名称
	@BindView(R.id.main_detail_btn) TextView mainDetailBtn;// 接单/取货/送达
	@BindView(R.id.cl_photo) ConstraintLayout clPhoto;// 取货照片和送达照片
	@BindView(R.id.tv_oeder_completed) TextView tvOrderCompleted;// 订单完成/已取消提示
	@BindView(R.id.tv_post_address_info) TextView sendAddress;// 发货地地址
	@BindView(R.id.tv_received_address_info) TextView receiveAddress;// 收货地地址
	@BindView(R.id.tv_name) TextView tvNameMobile;// 收件人信息
	@BindView(R.id.tv_title) TextView tvCode;// 取件码
	/**
	 * Wraps the scrolling detail panel llItem; its peek height is sized against the map in
	 * initEventAndData.
	 */
	private BottomSheetBehavior<View> bottomSheetBehavior;
	/**
	 * The photo paths are set only by the upload callbacks, not from the loaded detail, and
	 * clickEvent uses them to choose between submitting and opening the camera. lat and lng start
	 * as empty strings and endNodeLat starts as null; TextUtils.isEmpty treats both as empty, so
	 * the navigation buttons show a toast until the detail has loaded.
	 */
	private String pick_image,// 取货图片
		arrive_image,// 送达图片
		sendMobileString,// 发货人电话
		receiveMobileString,// 收货人电话
		orderId,// 订单ID
		orderStatus,// 订单状态码
		lat = "", lng = "", endNodeLat, endNodeLng;
	/**
	 * Set in onActivityCreated, which runs before any detail response can arrive, so setUpMap can
	 * use it.
	 */
	private AMap aMap;
	/**
	 * Created lazily on the first photo request and reused afterwards.
	 */
	private RxPermissions rxPermissions;
	/**
	 * cameraSavePath and uri are kept in fields because onActivityResult needs the same target
	 * that photo() gave to the camera.
	 */
	private File cameraSavePath;
	private Uri uri;
	/**
	 * Backing list handed to GoodsAdapter; setNewData later replaces its contents.
	 */
	private List<RunOrderDetailBean.GoodsBean> listGoods = new ArrayList<>();
	private GoodsAdapter goodsAdapter = null;

	/**
	 * The framework needs a public no-argument constructor to recreate the fragment; use
	 * newInstance to pass the order id.
	 */
	public RunOrderDetailFragment( ) {
	}

	/**
	 * Puts the order id in the arguments bundle, where initEventAndData reads it back.
	 */
	public static RunOrderDetailFragment newInstance( String orderID ) {
		Bundle args = new Bundle();
		args.putString("orderId", orderID);
		RunOrderDetailFragment fragment = new RunOrderDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId( ) {
		return R.layout.fragment_run_errand_order_detail;
	}

	@Override
	protected void initInject( ) {
		getFragmentComponent().inject(this);
	}

	@Override
	protected void initEventAndData( ) {
		// getArguments() is non-null only when the fragment was built through newInstance.
		orderId = getArguments().getString("orderId");

		this.bottomSheetBehavior = BottomSheetBehavior.from(llItem);

		// Runs after layout, so getHeight() returns the measured map height and not 0.
		textureMapView.post(() -> {
			FrameLayout.LayoutParams mapParams = (FrameLayout.LayoutParams) textureMapView.getLayoutParams();
			int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			int statusBarHeight = statusBarHeightResId > 0 ? getResources().getDimensionPixelOffset(statusBarHeightResId) :
						0;
			// bottomMargin is halved with integer division. For example, a map height of 800, top
			// margin 40, bottom margin 60 and status bar 60 give 800+40+30+60 = 930.
			int initMapHeight = textureMapView.getHeight() + mapParams.topMargin + mapParams.bottomMargin / 2 +
						statusBarHeight;
			// The panel peeks by the screen height minus that figure, so on a 2000px screen it
			// shows 1070px and its top edge sits at the map's lower part.
			this.bottomSheetBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels - initMapHeight);
		});

		this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged( @NonNull View bottomSheet, int newState ) {

			}

			@Override
			public void onSlide( @NonNull View bottomSheet, float slideOffset ) {

			}
		});

		// The adapter must be attached before the first fetch, because fetchRunOrderDetailSuccess
		// calls goodsAdapter.setNewData.
		goodsAdapter = new GoodsAdapter(R.layout.item_order_details_goods,listGoods);
		reShop.setLayoutManager(new LinearLayoutManager(mContext));
		reShop.setAdapter(goodsAdapter);
		// Starts the render cycle; the result arrives in fetchRunOrderDetailSuccess, or in
		// showOrderStatusException for the handled error codes.
		mPresenter.fetchRunOrderDetail(orderId);
	}

	/**
	 * Fills all text views and then applies the status. Because changeUiStatus runs after the
	 * distance texts are set, it can override them for later stages.
	 */
	@Override
	public void fetchRunOrderDetailSuccess( RunOrderDetailBean bean ) {
		// Kept as a string; the click handlers parse it as an integer to gate the camera.
		orderStatus = bean.getDeliver_status();

		orderMileageValue.setText(DateUtil.formatDate(bean.getOrder_time(),"yyyy-MM-dd HH:mm"));
		tvPrice.setText("¥" + bean.getDriver_rate());
		sendAddress.setText(bean.getDeliver_address());
		receiveAddress.setText(bean.getReceiver_address());

		tvRemark.setText(bean.getRemark());
		sendDistange.setText(bean.getDistance());
		receiveDistange.setText(bean.getDriver_distance());
		totalDistance.setText(bean.getOrder_distance());

		sendMobileString = bean.getDeliver_mobile();
		receiveMobileString = bean.getReceive_mobile();
		tvNameMobile.setText(bean.getReceiver_name() + " " + bean.getReceive_mobile());
		tvTime.setText(bean.getDelivery_spec());
		tvCode.setText("#" + bean.getPick_code());
		tvOrderNumber.setText(bean.getOrder_no());
		tvShopName.setText(bean.getDeliver_name());
		// Three points in a fixed order: the driver's stored position, the sender, then the
		// receiver. setUpMap reads them by index 0, 1 and 2.
		List<LatLng> latLngList = new ArrayList<>();
		latLngList.add(new LatLng(Double.parseDouble(SPUtils.getInstance().getString("latitude")),
					Double.parseDouble(SPUtils.getInstance().getString("longitude"))));
		latLngList.add(new LatLng(Double.parseDouble(bean.getSend_lat()),
					Double.parseDouble(bean.getSend_lng())));
		latLngList.add(new LatLng(Double.parseDouble(bean.getReceive_lat()),
					Double.parseDouble(bean.getReceive_lng())));
		// Sender and receiver coordinates are kept as strings for
		// MapNavigationFragment.newInstance.
		lat = bean.getSend_lat();
		lng = bean.getSend_lng();
		endNodeLat = bean.getReceive_lat();
		endNodeLng = bean.getReceive_lng();

		// A photo view is loaded only when its URL is non-empty, so the layout's own image stays
		// otherwise.
		if( !TextUtils.isEmpty(bean.getPick_image()) ) {
			ImageLoader.load(mActivity, bean.getPick_image(), pickUpPhoto);
		}

		if( !TextUtils.isEmpty(bean.getArrive_image()) ) {
			ImageLoader.load(mActivity, bean.getArrive_image(), deliveryPhoto);
		}

		// An empty or null goods list leaves the adapter's earlier items in place.
		if(bean.getGoods() != null && bean.getGoods().size() > 0){
			goodsAdapter.setNewData(bean.getGoods());
		}

		// Codes 10 to 50 map in order to the five stages; any other code leaves the views as they
		// were.
		switch( orderStatus ) {
			case "10":
				changeUiStatus(OrderStatus.NO_ORDER);
				break;
			case "20":
				changeUiStatus(OrderStatus.HAVE_ORDER);
				break;
			case "30":
				changeUiStatus(OrderStatus.PICKED_UP);
				break;
			case "40":
				changeUiStatus(OrderStatus.ARRIVED);
				break;
			case "50":
				changeUiStatus(OrderStatus.CANCELED);
				break;
		}

		// The 200 ms delay lets the map finish setting up before the camera animates; the final
		// latLngList and bean are captured for the runnable.
		textureMapView.postDelayed(new Runnable() {
			@Override
			public void run( ) {
				setUpMap(latLngList, bean.getDistance());
			}
		},200);
	}

	/**
	 * Sets the button label, which clickEvent later reads to choose the action, and shows or hides
	 * the photo, pick-code, call and navigation views for each stage.
	 */
	public void changeUiStatus( OrderStatus index ) {
		switch( index ) {
			case NO_ORDER:
				mainDetailBtn.setText("接单");
				mainDetailBtn.setVisibility(View.VISIBLE);
				tvOrderCompleted.setVisibility(View.GONE);
				clPhoto.setVisibility(View.GONE);
				tvCode.setVisibility(View.GONE);

				// Clearing the compound drawables undoes the dots that ARRIVED adds, in case the
				// same view was rendered in that state before.
				setDrawableNull(sendDistange);
				setDrawableNull(receiveDistange);
				totalDistance.setText("");
				sendMobile.setVisibility(View.GONE);
				receiveMobile.setVisibility(View.GONE);
				sendNav.setVisibility(View.GONE);
				receiveNav.setVisibility(View.GONE);
				break;
			case HAVE_ORDER:
				mainDetailBtn.setText("取货");
				mainDetailBtn.setVisibility(View.VISIBLE);
				tvOrderCompleted.setVisibility(View.GONE);

				clPhoto.setVisibility(View.VISIBLE);
				tvCode.setVisibility(View.VISIBLE);

				setDrawableNull(sendDistange);
				setDrawableNull(receiveDistange);
				totalDistance.setText("");
				sendMobile.setVisibility(View.VISIBLE);
				receiveMobile.setVisibility(View.GONE);
				sendNav.setVisibility(View.VISIBLE);
				receiveNav.setVisibility(View.GONE);
				break;
			case PICKED_UP:
				mainDetailBtn.setText("送达");
				mainDetailBtn.setVisibility(View.VISIBLE);
				tvOrderCompleted.setVisibility(View.GONE);

				clPhoto.setVisibility(View.VISIBLE);
				tvCode.setVisibility(View.VISIBLE);

				setDrawableNull(sendDistange);
				setDrawableNull(receiveDistange);
				totalDistance.setText("");

				// Once the order is picked up, the sender distance is replaced by a fixed text and
				// the sender rows turn grey; ARRIVED sets the dark colour back.
				sendDistange.setText("已取");
				sendDistange.setTextColor(Color.parseColor("#99A0AE"));
				sendAddress.setTextColor(Color.parseColor("#99A0AE"));

				sendMobile.setVisibility(View.VISIBLE);
				receiveMobile.setVisibility(View.VISIBLE);
				sendNav.setVisibility(View.VISIBLE);
				receiveNav.setVisibility(View.VISIBLE);
				break;
			// Hides the action button. The distance texts give way to coloured dot drawables.
			case ARRIVED:
				mainDetailBtn.setVisibility(View.GONE);
				tvOrderCompleted.setVisibility(View.VISIBLE);
				tvCode.setVisibility(View.VISIBLE);

				setDrawableNull(totalDistance);
				sendDistange.setText("");
				receiveDistange.setText("");
				changeTvImage(sendDistange, R.drawable.shape_history_spot1);
				changeTvImage(receiveDistange, R.drawable.shape_history_spot2);

				sendMobile.setVisibility(View.VISIBLE);
				receiveMobile.setVisibility(View.VISIBLE);
				sendNav.setVisibility(View.VISIBLE);
				receiveNav.setVisibility(View.VISIBLE);

				sendDistange.setTextColor(Color.parseColor("#141F34"));
				sendAddress.setTextColor(Color.parseColor("#141F34"));
				break;
			// Changes only the completion text, pick code and button, so every other view keeps
			// its layout default or its previous state.
			case CANCELED:
				tvOrderCompleted.setText("订单已取消");
				tvCode.setVisibility(View.VISIBLE);
				mainDetailBtn.setVisibility(View.GONE);
				tvOrderCompleted.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Screen states that fetchRunOrderDetailSuccess picks from the server status code.
	 */
	private enum OrderStatus{
		NO_ORDER,HAVE_ORDER,PICKED_UP,ARRIVED,CANCELED
	}

	/**
	 * setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum width
	 * and height before being put on the left.
	 */
	public void changeTvImage( TextView view, int id ) {
		Drawable drawable = ContextCompat.getDrawable(mActivity, id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(drawable, null, null, null);
	}

	public void setDrawableNull( TextView view ) {
		view.setCompoundDrawables(null, null, null, null);
	}

	/**
	 * One handler for all bound clicks, dispatched by view id.
	 */
	@OnClick({R.id.back_iv, R.id.img_received_call, R.id.img_received_navigation,
				 R.id.img_post_call, R.id.img_post_navigation, R.id.pick_up_photo,
				 R.id.delivery_photo, R.id.main_detail_btn})
	public void onViewClicked( View view ) {
		switch( view.getId() ) {
			case R.id.back_iv:
				mActivity.onBackPressed();
				break;
			case R.id.img_received_call:
				CallPhoneUtil.callPhone(mActivity, receiveMobileString);
				break;
			case R.id.img_received_navigation:
				// Both navigation branches pass the stored coordinate strings to
				// MapNavigationFragment and show a toast when they are empty.
				if( !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(endNodeLat) ) {
					start(MapNavigationFragment.newInstance(endNodeLat, endNodeLng));
				} else {
					ToastUtils.showShort("无法发起导航");
				}
				break;
			case R.id.img_post_call:
				CallPhoneUtil.callPhone(mActivity, sendMobileString);
				break;
			case R.id.img_post_navigation:
				if( !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) ) {
					start(MapNavigationFragment.newInstance(lat, lng));
				} else {
					ToastUtils.showShort("无法发起导航");
				}
				break;
			case R.id.delivery_photo://送达
				// Tapping a photo opens the camera only in its own stage (30 for delivery, 20 for
				// pickup). A retake replaces the path stored by the upload callback.
				if( Integer.parseInt(orderStatus) == 30 ) {
					checkPermission(REQUEST_CODE_ARRIVE_PHOTO);
				}
				break;
			case R.id.pick_up_photo://取货
				if( Integer.parseInt(orderStatus) == 20 ) {
					checkPermission(REQUEST_CODE_PICK_PHOTO);
				}
				break;
			case R.id.main_detail_btn:
				clickEvent(mainDetailBtn.getText().toString());
				break;
			default:
				break;
		}
	}

	/**
	 * Switches on the label that changeUiStatus last set, so the label text and these cases must
	 * match.
	 */
	private void clickEvent( String buttonText ) {
		switch( buttonText ) {
			case "接单":
				mPresenter.fetchReceiveOrder(orderId);
				break;
			// Submits pickup only after a photo path has been uploaded; otherwise, while the
			// status is 20, it opens the camera, and a second press then submits.
			case "取货":
				// 没有取货照片时先拍照
				if( !TextUtils.isEmpty(pick_image) ) {
					mPresenter.fetchPickup(orderId, pick_image);
				} else {
					if( Integer.parseInt(orderStatus) == 20 ) {
						checkPermission(REQUEST_CODE_PICK_PHOTO);
					}
				}
				break;
			// Same two-step flow for delivery, gated on status 30.
			case "送达":
				if( !TextUtils.isEmpty(arrive_image) ) {
					mPresenter.fetchArrived(orderId, arrive_image);
				} else {
					if( Integer.parseInt(orderStatus) == 30 ) {
						checkPermission(REQUEST_CODE_ARRIVE_PHOTO);
					}
				}
				break;
		}
	}

	/**
	 * After accepting, reloads the order to re-render the new stage and expands the panel fully.
	 */
	@Override
	public void fetchReceiveOrderSuccess( ) {

		mPresenter.fetchRunOrderDetail(orderId);
		scrollToEnd();
	}

	/**
	 * Reloading the detail moves the UI to the next stage through the status switch.
	 */
	@Override
	public void fetchPickupSuccess( ) {
		mPresenter.fetchRunOrderDetail(orderId);
	}

	@Override
	protected String getStatusBarColor( ) {
		return "#FFFFFF";
	}

	@Override
	protected boolean isBelowStatusBar( ) {
		return false;
	}

	@Override
	protected boolean isStatusBarDarkFont( ) {
		return true;
	}

	/**
	 * Hands result code 1000 to the fragment that started this one, then goes back as usual.
	 */
	@Override
	public boolean onBackPressedSupport( ) {
		setFragmentResult(1000, null);
		return super.onBackPressedSupport();
	}

	/**
	 * The map view keeps its own state, so the bundle is forwarded to it.
	 */
	@Override
	public void onSaveInstanceState( Bundle outState ) {
		super.onSaveInstanceState(outState);
		textureMapView.onSaveInstanceState(outState);
	}

	private CameraPosition getCameraPosition( ) {
		return null;
	}

	/**
	 * Reads the driver's last stored position from SPUtils; the parse throws if either key holds
	 * no number.
	 */
	private LatLng getTarget( ) {
		return new LatLng(Double.parseDouble(SPUtils.getInstance().getString("latitude")),
					Double.parseDouble(SPUtils.getInstance().getString("longitude")));
	}

	private void setCameraPosition( CameraPosition cameraPosition ) {
	}

	/**
	 * The map view must get onCreate before getMap() is used, and the resume, pause and destroy
	 * calls below follow the same forwarding pattern.
	 */
	@Override
	public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);
		if( textureMapView != null ) {
			textureMapView.onCreate(savedInstanceState);
			aMap = textureMapView.getMap();
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.setInfoWindowAdapter(this);

			// Returning true in both branches marks the click as handled, so only the explicit
			// show or hide applies; markers without a title show no window.
			aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick( Marker marker ) {
					if( TextUtils.isEmpty(marker.getTitle()) ) {
						marker.hideInfoWindow();
						return true;
					} else {
						marker.showInfoWindow();
						return true;
					}
				}
			});

			// Starts the camera on the driver's stored position at zoom 12 until setUpMap fits the
			// route.
			if( getCameraPosition() == null ) {
				LogUtil.d("Map", "getCameraPosition");
				aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
							new CameraPosition(getTarget(), 12.0f, 0f, 0f)));
			} else {
				aMap.moveCamera(CameraUpdateFactory.newCameraPosition(getCameraPosition()));
			}
		}
	}

	@Override
	public void onResume( ) {
		super.onResume();
		textureMapView.onResume();
	}

	@Override
	public void onPause( ) {
		super.onPause();
		textureMapView.onPause();
	}

	@Override
	public void onDestroy( ) {
		setCameraPosition(aMap.getCameraPosition());
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * The map view is destroyed along with the view hierarchy, before super tears it down.
	 */
	@Override
	public void onDestroyView( ) {
		textureMapView.onDestroy();
		super.onDestroyView();
	}

	/**
	 * Returns null because getInfoWindow supplies the whole window view.
	 */
	@Override
	public View getInfoContents( Marker marker ) {
		return null;
	}

	/**
	 * Inflates a fresh window for each call and shows the marker title in it.
	 */
	@Override
	public View getInfoWindow( Marker marker ) {


		LayoutInflater inflater = LayoutInflater.from(App.getInstance().getBaseContext());

		View infoWindow = inflater.inflate(R.layout.map_info_window, null);
		TextView tvTitle = infoWindow.findViewById(R.id.tv_map_distance);
		tvTitle.setText(marker.getTitle());

		return infoWindow;
	}

	/**
	 * Reloading after delivery brings the ARRIVED layout.
	 */
	@Override
	public void fetchArrivedSuccess( ) {
		mPresenter.fetchRunOrderDetail(orderId);
	}

	/**
	 * Shows the uploaded image by its URL but stores its path, which fetchPickup later sends.
	 */
	@Override
	public void fetchPickFileSuccess( UploadFileBean bean ) {
		ImageLoader.load(mActivity, bean.getUrl(), pickUpPhoto);
		this.pick_image = bean.getPath();
	}

	@Override
	public void fetchArriveFileSuccess( UploadFileBean bean ) {
		ImageLoader.load(mActivity, bean.getUrl(), deliveryPhoto);
		this.arrive_image = bean.getPath();
	}

	/**
	 * Code 43002 opens OrderStolenPopup, and code 48003 opens InsufficientBalancePopup, whose
	 * click starts RechargeFragment; other codes are ignored.
	 */
	@Override
	public void showOrderStatusException( int status ) {
		switch( status ) {
			case 43002:
				OrderStolenPopup orderStolenPopup = new OrderStolenPopup(mActivity);
				orderStolenPopup.showPopupWindow();
				break;
			case 48003:
				InsufficientBalancePopup insufficientBalancePopup = new InsufficientBalancePopup(mActivity);
				insufficientBalancePopup.setOnPopupClickListener(() -> start(RechargeFragment.newInstance()));
				insufficientBalancePopup.showPopupWindow();
				break;
			default:
				break;
		}
	}

	/**
	 * Asks for storage and camera together. RxPermissions emits true only when both are granted,
	 * and only then does the camera open with the given request code.
	 */
	@SuppressLint("CheckResult")
	public void checkPermission( int requestCode ) {
		if( rxPermissions == null ) {
			rxPermissions = new RxPermissions(mActivity);
		}
		rxPermissions
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
					.subscribe(granted -> {
						if( granted ) {
							// Always true pre-M
							photo(requestCode);
						} else {
							// Oups permission denied
							ToastUtils.showShort("获取权限失败");
						}
					});
	}

	/**
	 * Each capture writes to the same fixed file, so a new photo overwrites the last one.
	 */
	private void photo( int requestCode ) {
		cameraSavePath = new File(Constants.ORDER_DELIVERY_PATH);
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
			uri = FileProvider.getUriForFile(mActivity, "cn.dradetec.driver.fileprovider", cameraSavePath);
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(cameraSavePath);
		}
		// EXTRA_OUTPUT makes the camera write the full image to the file instead of returning a
		// thumbnail in data.
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(cameraIntent, requestCode);

	}

	/**
	 * A cancelled capture returns a result other than RESULT_OK and is ignored.
	 */
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult(requestCode, resultCode, data);

		if( resultCode == Activity.RESULT_OK ) {
			switch( requestCode ) {
				case REQUEST_CODE_PICK_PHOTO:
					// On N and above the path comes from the File; before N, the file URI's
					// encoded path is that same file path.
					compressPhoto((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? cameraSavePath + ""
								: uri.getEncodedPath(), "driver_order_before_img");
					break;
				case REQUEST_CODE_ARRIVE_PHOTO:
					compressPhoto((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? cameraSavePath + ""
								: uri.getEncodedPath(), "driver_order_after_img");
					break;
			}
		}
	}

	/**
	 * imageType is both the form type sent to the presenter and the switch that decides whether
	 * the pick or the arrive upload is called.
	 */
	private void compressPhoto( String uri, String imageType ) {
		// ignoreBy(1024) sets the size in kilobytes below which Luban leaves the file
		// uncompressed.
		Luban.with(mActivity)
					.load(uri)
					.ignoreBy(1024)
					.setCompressListener(new OnCompressListener() {
						@Override
						public void onStart( ) {
							LogUtil.d("Luban", "onStart");
						}

						@Override
						public void onSuccess( int index, File file ) {
							// A missing output file ends the upload silently.
							if( !file.exists() ) {
								return;
							}
							// Sends the compressed file as the multipart field upfile, under its
							// own file name.
							RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
							MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", file.getName(), fileRQ);
							// The two type strings must match those passed in onActivityResult, or
							// no upload is made.
							if( imageType.equals("driver_order_before_img") ) {
								mPresenter.fetchPickFile(part, imageType);

							} else if( imageType.equals("driver_order_after_img") ) {
								mPresenter.fetchArriveFile(part, imageType);
							}
						}

						@Override
						public void onError( int index, Throwable e ) {
							LogUtil.d("Luban", e.getMessage());
						}
					}).launch();
	}

	/**
	 * Needs exactly three points in the order built in fetchRunOrderDetailSuccess.
	 */
	private void setUpMap( List<LatLng> latLngs, String distance ) {
		LogUtil.d("Map", "setUpPoint");
		LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
		for( int i = 0; i < latLngs.size(); i++ ) {
			// 把所有点都include进去（LatLng类型）
			latLngBounds.include(latLngs.get(i));
		}
		// Fits all points on screen with 200px padding.
		aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 200));

		// 设置文字显示层级
		aMap.setMapTextZIndex(2);
		// Removes the earlier polyline and markers, so redrawing after each reload does not stack
		// them; the camera move is not affected.
		aMap.clear();

		// Draws one solid line from driver to sender to receiver, following geodesic curves.
		aMap.addPolyline(new PolylineOptions()
					.addAll(latLngs).width(20).setDottedLine(false)
					.geodesic(true).color(Color.argb(255, 254, 206, 190)));

		// Only this marker has a title, so only it gets an info window; the window is opened
		// straight away.
		aMap.addMarker(new MarkerOptions().position(latLngs.get(0))
					.title(distance + "发货地")
					.snippet("")
					.icon(BitmapDescriptorFactory.fromResource(R.mipmap.order_detail_car))).showInfoWindow();
		// The sender and receiver markers have no title, so the click listener hides their
		// windows.
		aMap.addMarker(new MarkerOptions()
					.position(latLngs.get(1))
					.icon(BitmapDescriptorFactory.fromResource(R.mipmap.fragment_detail_hair)));
		aMap.addMarker(new MarkerOptions()
					.position(latLngs.get(2))
					.icon(BitmapDescriptorFactory.fromResource(R.mipmap.fragment_detail_receive)));

	}

	/**
	 * Fully expands the detail panel over the map.
	 */
	private void scrollToEnd( ) {
		this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

}
