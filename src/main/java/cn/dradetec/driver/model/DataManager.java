/*
 * Gives the rest of the app one object for both server calls and stored preferences: it implements
 * HttpHelper and PreferencesHelper and is built from one instance of each. Every HttpHelper method
 * here passes its arguments, in the same order, to mHttpHelper and returns that Flowable as it is,
 * with no threading, caching, retries or response mapping added. Callers therefore subscribe,
 * choose schedulers and handle errors themselves. The two helpers are set in the constructor and
 * read on each call; the class keeps no other state.
 */
package cn.dradetec.driver.model;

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
import cn.dradetec.driver.model.http.HttpHelper;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 数据中心，用于管理数据
 */
public class DataManager implements HttpHelper, PreferencesHelper {

    /**
     * Target of every network call below; each override reads it at call time, so it must be
     * non-null before the first fetch or the call throws NullPointerException.
     */
    HttpHelper mHttpHelper;


    /**
     * Preferences side of the facade, stored alongside the HTTP helper; none of the network
     * methods in this class read it.
     */
    PreferencesHelper mPreferencesHelper;

    /**
     * Neither argument is checked here, so a null helper only fails later, when a method that
     * reads it is called.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        this.mHttpHelper = httpHelper;
        this.mPreferencesHelper = preferencesHelper;
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String phone, String password) {
        return mHttpHelper.fetchLoginInfo(phone, password);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String phone, String password, String checkcode) {
        return mHttpHelper.fetchRegiteredInfo(phone, password, checkcode);
    }

    @Override
    public Flowable<BaseResponse> fetchGetCode(String device, String timestamp, String ext, String signature, String mobile, String from_type) {
        return mHttpHelper.fetchGetCode(device, timestamp, ext, signature, mobile, from_type);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String phone, String check_code, String newPassword) {
        return mHttpHelper.fetchforget(phone, check_code, newPassword);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String name, String age, String sex) {
        return mHttpHelper.fetchpersonalInfo(name, age, sex);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String image, String type) {
        return mHttpHelper.fetchVerifiedInfo(image, type);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String limit, String type, String time) {
        return mHttpHelper.fetchHomeListInfo(page, limit, type, time);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String orderSn) {
        return mHttpHelper.fetchOrderDetailInfo(orderSn);
    }

    @Override
    public Flowable<BaseResponse> fetchLocationInfo(String lat, String lng) {
        return mHttpHelper.fetchLocationInfo(lat, lng);
    }

    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String limit, String search, String type) {
        return mHttpHelper.fetchOrderListInfo(page, limit, search, type);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String orderid, String lng, String lat, String type) {
        return mHttpHelper.fetchOrderStatus(orderid, lng, lat, type);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> requestGetDriverBalance() {
        return mHttpHelper.requestGetDriverBalance();
    }


    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        return mHttpHelper.fetchOrderNum();
    }

    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file) {
        return mHttpHelper.fetchUploadHead(file);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String page, String limit, String receiptStatus, String orderType,
                                                              String orderTime, String distance, String remainTime, String orderStatus, String finishTime) {
        return mHttpHelper.fetchHomeBean(page, limit, receiptStatus, orderType,orderTime,distance,remainTime,orderStatus,finishTime);
    }

    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String order_status, String page, String limit,
                                                                String search, String order_start_time, String order_end_time, String complete_start_time, String complete_end_time) {
        return mHttpHelper.fetchHistoryBean(order_status,page,limit,search,order_start_time,order_end_time,complete_start_time,complete_end_time);
    }

    @Override
    public Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String orderNo) {
        return mHttpHelper.fetchMainDetail(orderNo);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverOrder(String orderNo) {
        return mHttpHelper.fetchReceiverOrder(orderNo);
    }

    @Override
    public Flowable<BaseResponse> fetchOfferPrice(String orderNo, String price, String weight) {
        return mHttpHelper.fetchOfferPrice(orderNo, price,weight);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String orderNo, String express_number) {
        return mHttpHelper.fetchEntryExpress(orderNo,express_number);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetOperator() {
        return mHttpHelper.fetOperator();
    }

    @Override
    public Flowable<BaseResponse> fetContact(String mobile, String name) {
        return mHttpHelper.fetContact(mobile,name);
    }

    @Override
    public Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String orderid) {
        return mHttpHelper.fetchPrintExpress(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchPayStatus(String orderid) {
        return mHttpHelper.fetchPayStatus(orderid);
    }

    @Override
    public Flowable<BaseResponse<WithdrawalsBean>> fetchWithdraw(String page) {
        return mHttpHelper.fetchWithdraw(page);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String avatar) {
        return mHttpHelper.fetchAvatar(avatar);
    }

    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String limit, String page) {
        return mHttpHelper.fetchAccount(limit, page);
    }

    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String code, int type) {
        return mHttpHelper.fetchSubmitNewPhone(code, type);
    }

    @Override
    public Flowable<BaseResponse> fetchPhpne(String mobile, String check_code) {
        return mHttpHelper.fetchPhpne(mobile, check_code);
    }

    @Override
    public Flowable<BaseResponse> fetchCommute() {
        return mHttpHelper.fetchCommute();
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String name, String idCard, String front_img, String back_img) {
        return mHttpHelper.fetchCommitAuth(name,idCard,front_img,back_img);
    }

    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String amount) {
        return mHttpHelper.fetchAliWithdraw(amount);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPayPwd(String payPwd) {
        return mHttpHelper.fetchCheckPayPwd(payPwd);
    }

    @Override
    public Flowable<BaseResponse> fetchLogout() {
        return mHttpHelper.fetchLogout();
    }

    @Override
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String auth_code) {
        return mHttpHelper.fetchAlipayAuth(auth_code);
    }

    @Override
    public Flowable<BaseResponse> fetchPayPassword(String payPwd) {
        return mHttpHelper.fetchPayPassword(payPwd);
    }

    @Override
    public Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String orderNo) {
        return mHttpHelper.fetchRunOrderDetail(orderNo);
    }

    @Override
    public Flowable<BaseResponse> fetchModifyPw(String oldpassword, String newpassword, String repassword) {
        return mHttpHelper.fetchModifyPw(oldpassword,newpassword,repassword);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverRunOrder(String orderNo) {
        return mHttpHelper.fetchReceiverRunOrder(orderNo);
    }

    @Override
    public Flowable<BaseResponse> fetchPickup(String orderNo, String pickupImg) {
        return mHttpHelper.fetchPickup(orderNo, pickupImg);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String orderNo, String arrivalImg) {
        return mHttpHelper.fetchArrived(orderNo, arrivalImg);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return mHttpHelper.fetchAlipayAuthorizationData();
    }

    @Override
    public Flowable<UploadFileBean> fetchPickFile(String url, MultipartBody.Part file, String source) {
        return mHttpHelper.fetchPickFile(url,file,source);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String amount) {
        return mHttpHelper.fetchRechargeOrderInfo(amount);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String page, String limit, String time, String search) {
        return mHttpHelper.fetchWarranty(page, limit, time, search);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String errand_status, String id_type, String agent_id) {
        return mHttpHelper.fetchCommitIdentityAuth(errand_status,id_type,agent_id);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String orderid) {
        return mHttpHelper.fetchPreviewExpress(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String order_id) {
        return mHttpHelper.fetchPrintCallBack(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String order_id, String price, String weight) {
        return mHttpHelper.fetchCheckPrice(order_id,price,weight);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_id, String weight) {
        return mHttpHelper.fetchGetWeightPrice(order_id,weight);
    }

    @Override
    public Flowable<BaseResponse<List<DriverOrderBean>>> driverOrderList(String status, String lng, String lat, String page) {
        return mHttpHelper.driverOrderList(status,lng,lat,page);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailBean>> orderInfo(String id) {
        return mHttpHelper.orderInfo(id);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderGrabbingBean>> orderGrabbing(String lng, String lat, String order_id) {
        return mHttpHelper.orderGrabbing(lng,lat,order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchRushDriverOrder(String id) {
        return mHttpHelper.fetchRushDriverOrder(id);
    }

    @Override
    public Flowable<BaseResponse> fetchCompleteDriverOrder(String id) {
        return mHttpHelper.fetchCompleteDriverOrder(id);
    }

    @Override
    public Flowable<BaseResponse<RunListBean>> fetchRunOrderList(String receiptStatus, String distance, String page, String limit, String lat, String lng, String finishTime) {
        return mHttpHelper.fetchRunOrderList(receiptStatus, distance, page, limit, lat, lng, finishTime);
    }

    @Override
    public Flowable<BaseResponse<LoginJtzBean>> fetchJtzLogin(String driverPhone, String code) {
        return mHttpHelper.fetchJtzLogin(driverPhone, code);
    }

    @Override
    public Flowable<BaseResponse> fetchWithdrawall(String amount, String payment_pay, String account_number, String money, String name) {
        return mHttpHelper.fetchWithdrawall(amount, payment_pay, account_number, money, name);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> fetchBalance() {
        return mHttpHelper.fetchBalance();
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetchOperatorsList(String lng, String lat) {
        return mHttpHelper.fetchOperatorsList(lng, lat);
    }

    @Override
    public Flowable<BaseResponse> fetchRealAuth(String realName, String idCard, String front_img, String back_img, String mobile, String agent_id) {
        return mHttpHelper.fetchRealAuth(realName,idCard,front_img,back_img,mobile,agent_id);
    }

    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetchConfigInfo() {
        return mHttpHelper.fetchConfigInfo();
    }

    @Override
    public Flowable<BaseResponse> fetchUpdateAgent(String agent) {
        return mHttpHelper.fetchUpdateAgent(agent);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String startTime, String endTime, String sort, String order, String page, String limit, String type) {
        return mHttpHelper.fetchAccountFlow(startTime, endTime, sort, order, page, limit, type);
    }

    @Override
    public Flowable<BaseResponse> cancelOrder(String id) {
        return mHttpHelper.cancelOrder(id);
    }

    @Override
    public Flowable<BaseResponse<XBean>> startService(String id) {
        return mHttpHelper.startService(id);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailPollingBean>> pollingOrder(String id) {
        return mHttpHelper.pollingOrder(id);
    }

    @Override
    public Flowable<BaseResponse> gotoStartoint(String id, String longitude, String latitude) {
        return mHttpHelper.gotoStartoint(id,longitude,latitude);
    }

    @Override
    public Flowable<BaseResponse> arriveStartoint(String id, String longitude, String latitude) {
        return mHttpHelper.arriveStartoint(id,longitude,latitude);
    }

    @Override
    public Flowable<BaseResponse> endService(String id) {
        return mHttpHelper.endService(id);
    }

    @Override
    public Flowable<BaseResponse<XBean>> getLieYinTid() {
        return mHttpHelper.getLieYinTid();
    }

    @Override
    public Flowable<BaseResponse<XBean>> getDriverAuthUrl() {
        return mHttpHelper.getDriverAuthUrl();
    }

    @Override
    public Flowable<BaseResponse<XBean>> getChargeRuleUrl() {
        return mHttpHelper.getChargeRuleUrl();
    }


    @Override
    public Flowable<BaseResponse<XBean>> recharge(String amount, String type) {
        return mHttpHelper.recharge(amount,type);
    }
}
