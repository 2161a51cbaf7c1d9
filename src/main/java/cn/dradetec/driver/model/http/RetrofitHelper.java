/*
 * Implements HttpHelper as a thin pass-through over the injected MainApis. Each method forwards
 * its arguments, in the same order, to one MainApis call and returns that call's Flowable
 * unchanged. Nothing here subscribes, picks threads, maps results or handles errors, so callers
 * own all of that, for example by subscribing with a BaseResponse consumer such as VObserver. Many
 * methods reach a MainApis method with a different name, so look up the delegated name rather than
 * the HttpHelper one. The only state is the MainApis reference set at construction.
 */
package cn.dradetec.driver.model.http;

import cn.dradetec.driver.model.bean.AccountBean;
import cn.dradetec.driver.model.bean.AccountFlowBean;
import cn.dradetec.driver.model.bean.AlipayAuthorizationDataBean;
import cn.dradetec.driver.model.bean.AlipayBean;
import cn.dradetec.driver.model.bean.AvatarBean;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.model.bean.DriverOrderBean;
import cn.dradetec.driver.model.bean.DriverOrderDetailBean;
import cn.dradetec.driver.model.bean.DriverOrderDetailPollingBean;
import cn.dradetec.driver.model.bean.DriverOrderGrabbingBean;
import cn.dradetec.driver.model.bean.ExpressPreviewBean;
import cn.dradetec.driver.model.bean.HistoryBean;
import cn.dradetec.driver.model.bean.HomeBean;
import cn.dradetec.driver.model.bean.LoginBean;
import cn.dradetec.driver.model.bean.LoginJtzBean;
import cn.dradetec.driver.model.bean.MainDetailBean;
import cn.dradetec.driver.model.bean.MainHomeBean;
import cn.dradetec.driver.model.bean.MineBean;
import cn.dradetec.driver.model.bean.OperatorBean;
import cn.dradetec.driver.model.bean.OrderDetailBean;
import cn.dradetec.driver.model.bean.OrderListBean;
import cn.dradetec.driver.model.bean.PrintBean;
import cn.dradetec.driver.model.bean.RechargeOrderInfoBean;
import cn.dradetec.driver.model.bean.RunListBean;
import cn.dradetec.driver.model.bean.RunOrderDetailBean;
import cn.dradetec.driver.model.bean.UploadFileBean;
import cn.dradetec.driver.model.bean.VerifiedBean;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WarrantyBean;
import cn.dradetec.driver.model.bean.WeightPriceBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.model.http.api.MainApis;
import cn.dradetec.driver.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Holds no per-request state: every result depends only on the arguments and on what MainApis
 * returns.
 */
public class RetrofitHelper implements HttpHelper {
    /**
     * Assigned only in the constructor and never checked for null. If it were null, every method
     * would throw NullPointerException when called instead of returning a Flowable.
     */
    private MainApis apiService;

    @Inject
    public RetrofitHelper(MainApis apiService) {
        this.apiService = apiService;
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String password) {
        return apiService.getLoginInfo(mobile, password);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String mobile, String password, String checkcode) {
        // Delegates to getRegistered and uses LoginBean as its payload, the same payload type as
        // login and fetchforget.
        return apiService.getRegistered(mobile, password, checkcode);
    }

    @Override
    public Flowable<BaseResponse> fetchGetCode(String device, String timestamp, String ext, String signature, String mobile, String from_type) {
        // All six values, the signature and timestamp among them, pass through untouched; nothing
        // here computes or checks them, so the caller must supply them ready to send.
        return apiService.fetchGetCode(device, timestamp, ext, signature, mobile, from_type);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String name, String age, String sex) {
        // Delegates to getPersonalInfo; age travels as a String, so any numeric formatting is up
        // to the caller.
        return apiService.getPersonalInfo(name, age, sex);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String image, String type) {
        return apiService.getVerified(image, type);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String mobile, String check_code, String newPassword) {
        // Delegates to getchforgetInfo rather than a same-named method.
        return apiService.getchforgetInfo(mobile, check_code, newPassword);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String limit, String type, String time) {
        return apiService.getHomeListInfo(page, limit, type, time);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String orderid) {
        return apiService.getOrderDetailInfo(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchLocationInfo(String lat, String lng) {
        // Delegates to sendLocationInfo with lat before lng, while driverOrderList and
        // orderGrabbing take lng before lat; because every coordinate is a String, a swapped pair
        // compiles and sends the coordinates reversed.
        return apiService.sendLocationInfo(lat, lng);
    }

    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String limit, String search, String type) {
        // Delegates to getOrderTabList; search comes before type, unlike fetchHomeListInfo where
        // type comes before time.
        return apiService.getOrderTabList(page, limit, search, type);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String orderid, String lng, String lat, String type) {
        // Delegates to changeOrderStatus: order id first, then lng, lat and the type.
        return apiService.changeOrderStatus(orderid, lng, lat, type);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> requestGetDriverBalance() {
        return apiService.requestGetDriverBalance();
    }

    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        // Delegates to getOrderNum, whose payload is MineBean.
        return apiService.getOrderNum();
    }

    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part img) {
        // Delegates to upload with the multipart part exactly as the caller built it.
        return apiService.upload(img);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String page, String limit, String receiptStatus, String orderType, String orderTime, String distance, String remainTime, String orderStatus, String finishTime) {
        // Nine filters are passed by position, and all are Strings, so the compiler cannot catch
        // two of them swapped.
        return apiService.fetchHomeBean(page, limit, receiptStatus, orderType, orderTime, distance, remainTime, orderStatus, finishTime);
    }

    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String order_status, String page, String limit, String search, String order_start_time, String order_end_time, String complete_start_time, String complete_end_time) {
        return apiService.fetchHistoryBean(order_status, page, limit, search, order_start_time, order_end_time, complete_start_time, complete_end_time);
    }

    @Override
    public Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String orderid) {
        // Delegates to fetchHomeDetail, not a method named fetchMainDetail.
        return apiService.fetchHomeDetail(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverOrder(String orderid) {
        return apiService.fetchReceiverOrder(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchOfferPrice(String order_id, String price, String weight) {
        return apiService.fetchOfferPrice(order_id, price, weight);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String order_id, String express_number) {
        return apiService.fetchEntryExpress(order_id, express_number);
    }

    @Override
    public Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String orderid) {
        return apiService.fetchPrintExpress(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchPayStatus(String orderid) {
        return apiService.fetchPayStatus(orderid);
    }

    @Override
    public Flowable<BaseResponse<WithdrawalsBean>> fetchWithdraw(String page) {
        return apiService.fetchWithdraw(page);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String avatar) {
        return apiService.fetchAvatar(avatar);
    }

    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String limit, String page) {
        // Takes limit before page, the reverse of the other paged calls here, and forwards them in
        // that same order.
        return apiService.fetchAccount(limit, page);
    }

    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String code, int type) {
        // The only int parameter in this class; every other scalar argument is a String.
        return apiService.fetchSubmitNewPhone(code, type);
    }

    @Override
    public Flowable<BaseResponse> fetchPhpne(String mobile, String check_code) {
        // Delegates to fetchPhone.
        return apiService.fetchPhone(mobile, check_code);
    }

    @Override
    public Flowable<BaseResponse> fetchCommute() {
        return apiService.fetchCommute();
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String name, String idCard, String front_img, String back_img) {
        return apiService.fetchCommitAuth(name, idCard, front_img, back_img);
    }

    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String money) {
        return apiService.fetchAliWithdraw(money);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPayPwd(String password) {
        return apiService.fetchCheckPayPwd(password);
    }

    @Override
    public Flowable<BaseResponse> fetchLogout() {
        return apiService.fetchLogout();
    }

    @Override
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String auth_code) {
        return apiService.fetchAlipayAuth(auth_code);
    }

    @Override
    public Flowable<BaseResponse> fetchPayPassword(String payPassword) {
        // Delegates to fetchSetPassword.
        return apiService.fetchSetPassword(payPassword);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetOperator() {
        // Returns the same OperatorBean payload as fetchOperatorsList, which instead filters by
        // lng and lat.
        return apiService.fetOperator();
    }

    @Override
    public Flowable<BaseResponse> fetContact(String mobile, String name) {
        // Delegates to getContact, with mobile before name.
        return apiService.getContact(mobile, name);
    }

    @Override
    public Flowable<BaseResponse> fetchModifyPw(String oldpassword, String newpassword, String repassword) {
        // Delegates to modifyPw; newpassword and repassword are not compared here, so any matching
        // check happens elsewhere.
        return apiService.modifyPw(oldpassword, newpassword, repassword);
    }

    @Override
    public Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String orderId) {
        return apiService.fetchRunOrderDetail(orderId);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverRunOrder(String orderId) {
        return apiService.fetchReceiverRunOrder(orderId);
    }

    @Override
    public Flowable<BaseResponse> fetchPickup(String order_id, String pick_image) {
        return apiService.fetchPickup(order_id, pick_image);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String order_id, String arrive_image) {
        return apiService.fetchArrived(order_id, arrive_image);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return apiService.fetchAlipayAuthorizationData();
    }

    @Override
    public Flowable<UploadFileBean> fetchPickFile(String url, MultipartBody.Part file, String source) {
        // The only call not wrapped in BaseResponse: it yields UploadFileBean directly, so a
        // BaseResponse consumer such as VObserver does not fit it. The url, file part and source
        // are forwarded as given.
        return apiService.fetchPickFile(url, file, source);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String amount) {
        return apiService.fetchRechargeOrderInfo(amount);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String page, String limit, String time, String search) {
        return apiService.fetchWarranty(page, limit, time, search);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String errand_status, String id_type, String agent_id) {
        return apiService.fetchCommitIdentityAuth(errand_status, id_type, agent_id);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String orderid) {
        return apiService.fetchPreviewExpress(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String order_id) {
        return  apiService.fetchPrintCallBack(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String order_id, String price, String weight) {
        // Takes the same three arguments as fetchOfferPrice but delegates to a separate MainApis
        // method.
        return apiService.fetchCheckPrice( order_id, price,weight);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_id, String weight) {
        return apiService.fetchGetWeightPrice(order_id, weight);
    }

    @Override
    public Flowable<BaseResponse<List<DriverOrderBean>>> driverOrderList(String status, String lng, String lat, String page) {
        // The only call whose payload is a List; lng comes before lat.
        return apiService.driverOrderList(status,lng,lat,page);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailBean>> orderInfo(String orderId) {
        return apiService.orderInfo(orderId);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderGrabbingBean>> orderGrabbing(String lng, String lat, String order_id) {
        // Order id comes last here, after lng and lat, unlike most order calls where it comes
        // first.
        return apiService.orderGrabbing(lng,lat,order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchRushDriverOrder(String orderid) {
        return apiService.fetchRushDriverOrder(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchCompleteDriverOrder(String orderid) {
        return apiService.fetchCompleteDriverOrder(orderid);
    }

    @Override
    public Flowable<BaseResponse<RunListBean>> fetchRunOrderList(String receiptStatus, String distance, String page, String limit, String lat, String lng, String finishTime) {
        // Seven String filters; lat precedes lng in this one.
        return apiService.fetchRunOrderList(receiptStatus, distance, page, limit, lat, lng, finishTime);
    }

    @Override
    public Flowable<BaseResponse> fetchWithdrawall(String amount, String payment_pay, String account_number, String money, String name) {
        // Both amount and money are forwarded as separate values; nothing here relates them to
        // each other.
        return apiService.fetchWithdrawall(amount, payment_pay, account_number, money, name);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> fetchBalance() {
        // Also yields WalletBean, like requestGetDriverBalance, but through a different MainApis
        // method.
        return apiService.fetchBalance();
    }

    @Override
    public Flowable<BaseResponse<LoginJtzBean>> fetchJtzLogin(String mobile, String code) {
        return apiService.fetchJtzLogin(mobile, code);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetchOperatorsList(String lng, String lat) {
        return apiService.fetchOperatorsList(lng, lat);
    }

    @Override
    public Flowable<BaseResponse> fetchRealAuth(String name, String idCard, String front_img, String back_img, String mobile, String agent_id) {
        // Sends the same four identity fields as fetchCommitAuth plus mobile and agent_id.
        return apiService.fetchRealAuth(name, idCard, front_img, back_img, mobile, agent_id);
    }

    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetchConfigInfo() {
        return apiService.fetchConfigInfo();
    }

    @Override
    public Flowable<BaseResponse> fetchUpdateAgent(String agent_id) {
        return  apiService.fetchUpdateAgent(agent_id);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String start_date, String end_date, String sort, String order, String page, String limit, String type) {
        // Seven positional String filters; keep the order start_date, end_date, sort, order, page,
        // limit, type.
        return apiService.fetchAccountFlow(start_date,end_date,sort,order,page,limit,type);
    }

    @Override
    public Flowable<BaseResponse> cancelOrder(String orderId) {
        return apiService.cancelOrder(orderId);
    }

    @Override
    public Flowable<BaseResponse<XBean>> startService(String order_id) {
        // XBean is the shared payload type of several unrelated calls here, so its meaning depends
        // on the endpoint.
        return apiService.startService(order_id);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailPollingBean>> pollingOrder(String orderId) {
        // Nothing here repeats the request; any polling interval has to be driven by the caller.
        return apiService.pollingOrder(orderId);
    }

    @Override
    public Flowable<BaseResponse> gotoStartoint(String orderId, String longitude, String latitude) {
        // Takes longitude before latitude, the same order arriveStartoint uses.
        return apiService.gotoStartoint(orderId,longitude,latitude);
    }

    @Override
    public Flowable<BaseResponse> arriveStartoint(String orderId, String startLongitude, String startLatitude) {
        return apiService.arriveStartoint(orderId,startLongitude,startLatitude);
    }

    @Override
    public Flowable<BaseResponse> endService(String orderId) {
        return apiService.endService(orderId);
    }

    @Override
    public Flowable<BaseResponse<XBean>> getLieYinTid() {
        return apiService.getLieYinTid();
    }

    @Override
    public Flowable<BaseResponse<XBean>> getDriverAuthUrl() {
        return apiService.getDriverAuthUrl();
    }

    @Override
    public Flowable<BaseResponse<XBean>> getChargeRuleUrl() {
        return apiService.getChargeRuleUrl();
    }

    @Override
    public Flowable<BaseResponse<XBean>> recharge(String amount, String type) {
        // Yields XBean, while fetchRechargeOrderInfo yields RechargeOrderInfoBean through a
        // separate MainApis method.
        return apiService.recharge(amount,type);
    }
}
