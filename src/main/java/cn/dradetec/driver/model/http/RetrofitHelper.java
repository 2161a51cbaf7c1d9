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

public class RetrofitHelper implements HttpHelper {
    private MainApis apiService;

    @Inject
    public RetrofitHelper(MainApis apiService) {
        this.apiService = apiService;
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String identify_code) {
        return apiService.getLoginInfo(mobile, identify_code);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String mobile, String identify_code, String invite_code) {
        return apiService.getRegistered(mobile, identify_code, invite_code);
    }

    @Override
    public Flowable<BaseResponse> fetchGetCode(String mobile, String identify_code, String invite_code, String logo, String sf, String aid) {
        return apiService.fetchGetCode(mobile, identify_code, invite_code, logo, sf, aid);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String realname, String card_id, String recom_num) {
        return apiService.getPersonalInfo(realname, card_id, recom_num);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String token, String token1) {
        return apiService.getVerified(token, token1);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String phone, String code, String vcode) {
        return apiService.getchforgetInfo(phone, code, vcode);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String limit, String status, String token) {
        return apiService.getHomeListInfo(page, limit, status, token);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String params) {
        return apiService.getOrderDetailInfo(params);
    }

    @Override
    public Flowable<BaseResponse> fetchLocationInfo(String params, String params1) {
        return apiService.sendLocationInfo(params, params1);
    }

    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String status, String state, String token) {
        return apiService.getOrderTabList(page, status, state, token);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String orderid, String drive_longitude, String drive_latitude, String price1) {
        return apiService.changeOrderStatus(orderid, drive_longitude, drive_latitude, price1);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> requestGetDriverBalance() {
        return apiService.requestGetDriverBalance();
    }

    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        return apiService.getOrderNum();
    }

    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part img) {
        return apiService.upload(img);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String token, String page, String limit, String order_status, String com_frist, String com_end, String drive_longitude, String drive_latitude, String order_type) {
        return apiService.fetchHomeBean(token, page, limit, order_status, com_frist, com_end, drive_longitude, drive_latitude, order_type);
    }

    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String token, String page, String limit, String order_status, String com_frist, String com_end, String start_time, String end_time) {
        return apiService.fetchHistoryBean(token, page, limit, order_status, com_frist, com_end, start_time, end_time);
    }

    @Override
    public Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String orderid) {
        return apiService.fetchHomeDetail(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverOrder(String orderid) {
        return apiService.fetchReceiverOrder(orderid);
    }

    @Override
    public Flowable<BaseResponse> fetchOfferPrice(String orderid, String offer_price1, String drive_mark) {
        return apiService.fetchOfferPrice(orderid, offer_price1, drive_mark);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String orderid, String orderno) {
        return apiService.fetchEntryExpress(orderid, orderno);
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
    public Flowable<BaseResponse<WithdrawalsBean>> fetchWithdraw(String token) {
        return apiService.fetchWithdraw(token);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String token) {
        return apiService.fetchAvatar(token);
    }

    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String truename, String bank_code) {
        return apiService.fetchAccount(truename, bank_code);
    }

    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String mobile, int everbinding) {
        return apiService.fetchSubmitNewPhone(mobile, everbinding);
    }

    @Override
    public Flowable<BaseResponse> fetchPhpne(String vcode, String mobile) {
        return apiService.fetchPhone(vcode, mobile);
    }

    @Override
    public Flowable<BaseResponse> fetchCommute() {
        return apiService.fetchCommute();
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String order_id, String out_request_no, String product_code, String scene) {
        return apiService.fetchCommitAuth(order_id, out_request_no, product_code, scene);
    }

    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String order_id) {
        return apiService.fetchAliWithdraw(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPayPwd(String open_id) {
        return apiService.fetchCheckPayPwd(open_id);
    }

    @Override
    public Flowable<BaseResponse> fetchLogout() {
        return apiService.fetchLogout();
    }

    @Override
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String trueName) {
        return apiService.fetchAlipayAuth(trueName);
    }

    @Override
    public Flowable<BaseResponse> fetchPayPassword(String payPassword) {
        return apiService.fetchSetPassword(payPassword);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetOperator() {
        return apiService.fetOperator();
    }

    @Override
    public Flowable<BaseResponse> fetContact(String orderId, String phone) {
        return apiService.getContact(orderId, phone);
    }

    @Override
    public Flowable<BaseResponse> fetchModifyPw(String params, String params1, String params2) {
        return apiService.modifyPw(params, params1, params2);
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
    public Flowable<BaseResponse> fetchPickup(String orderid, String filea) {
        return apiService.fetchPickup(orderid, filea);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String orderid, String fileb) {
        return apiService.fetchArrived(orderid, fileb);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return apiService.fetchAlipayAuthorizationData();
    }

    @Override
    public Flowable<UploadFileBean> fetchPickFile(String section, MultipartBody.Part file, String section1) {
        return apiService.fetchPickFile(section, file, section1);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String orderid) {
        return apiService.fetchRechargeOrderInfo(orderid);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String company_code, String account_num, String scene, String serialno) {
        return apiService.fetchWarranty(company_code, account_num, scene, serialno);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String account, String realName, String phone) {
        return apiService.fetchCommitIdentityAuth(account, realName, phone);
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
    public Flowable<BaseResponse> fetchCheckPrice(String version1, String order_id, String offer_price) {
        return apiService.fetchCheckPrice( version1, order_id,offer_price);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String version1, String order_id) {
        return apiService.fetchGetWeightPrice(version1, order_id);
    }

    @Override
    public Flowable<BaseResponse<List<DriverOrderBean>>> driverOrderList(String page, String total, String dengji, String driveServiceScope) {
        return apiService.driverOrderList(page,total,dengji,driveServiceScope);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailBean>> orderInfo(String orderId) {
        return apiService.orderInfo(orderId);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderGrabbingBean>> orderGrabbing(String orderId, String driveLevel, String carType) {
        return apiService.orderGrabbing(orderId,driveLevel,carType);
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
    public Flowable<BaseResponse<RunListBean>> fetchRunOrderList(String page, String status, String com_frist, String limit, String order_status, String token, String com_end) {
        return apiService.fetchRunOrderList(page, status, com_frist, limit, order_status, token, com_end);
    }

    @Override
    public Flowable<BaseResponse> fetchWithdrawall(String open_id, String order_id, String out_request_no, String product_code, String scene) {
        return apiService.fetchWithdrawall(open_id, order_id, out_request_no, product_code, scene);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> fetchBalance() {
        return apiService.fetchBalance();
    }

    @Override
    public Flowable<BaseResponse<LoginJtzBean>> fetchJtzLogin(String mobile, String pwd) {
        return apiService.fetchJtzLogin(mobile, pwd);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetchOperatorsList(String key_word, String page_index) {
        return apiService.fetchOperatorsList(key_word, page_index);
    }

    @Override
    public Flowable<BaseResponse> fetchRealAuth(String truename, String idcard, String bank_name, String acc_no, String token, String out_biz_no) {
        return apiService.fetchRealAuth(truename, idcard, bank_name, acc_no, token, out_biz_no);
    }

    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetchConfigInfo() {
        return apiService.fetchConfigInfo();
    }

    @Override
    public Flowable<BaseResponse> fetchUpdateAgent(String order_id) {
        return  apiService.fetchUpdateAgent(order_id);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String token, String limit, String time, String page, String type, String start_time, String end_time) {
        return apiService.fetchAccountFlow(token,limit,time,page,type,start_time,end_time);
    }

    @Override
    public Flowable<BaseResponse> cancelOrder(String orderId) {
        return apiService.cancelOrder(orderId);
    }

    @Override
    public Flowable<BaseResponse<XBean>> startService(String expressMobile) {
        return apiService.startService(expressMobile);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailPollingBean>> pollingOrder(String orderId) {
        return apiService.pollingOrder(orderId);
    }

    @Override
    public Flowable<BaseResponse> gotoStartoint(String orderId, String longitude, String latitude) {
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
    public Flowable<BaseResponse<XBean>> recharge(String orderId, String payMoney) {
        return apiService.recharge(orderId,payMoney);
    }
}
