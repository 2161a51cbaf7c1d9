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

    HttpHelper mHttpHelper;


    PreferencesHelper mPreferencesHelper;

    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        this.mHttpHelper = httpHelper;
        this.mPreferencesHelper = preferencesHelper;
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String phone, String password) {
        return mHttpHelper.fetchLoginInfo(phone, password);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String phone, String msgCode, String password) {
        return mHttpHelper.fetchRegiteredInfo(phone, msgCode, password);
    }

    @Override
    public Flowable<BaseResponse> fetchGetCode(String username, String token, String secToken, String phone, String type, String smscode) {
        return mHttpHelper.fetchGetCode(username, token, secToken, phone, type, smscode);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String phone, String type, String smscode) {
        return mHttpHelper.fetchforget(phone, type, smscode);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String truename, String usersex, String usertype) {
        return mHttpHelper.fetchpersonalInfo(truename, usersex, usertype);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String drivername, String idcard) {
        return mHttpHelper.fetchVerifiedInfo(drivername, idcard);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String online, String isVoice, String page, String size) {
        return mHttpHelper.fetchHomeListInfo(online, isVoice, page, size);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String orderSn) {
        return mHttpHelper.fetchOrderDetailInfo(orderSn);
    }

    @Override
    public Flowable<BaseResponse> fetchLocationInfo(String address, String cityCode) {
        return mHttpHelper.fetchLocationInfo(address, cityCode);
    }

    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String status, String startTime, String endTime, String page) {
        return mHttpHelper.fetchOrderListInfo(status, startTime, endTime, page);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String token, String orderSn, String status, String cancelResoan) {
        return mHttpHelper.fetchOrderStatus(token, orderSn, status, cancelResoan);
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
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String orderType, String pickType, String refresh, String page,
                                                              String limit, String latitude, String longitude, String length, String cityCode) {
        return mHttpHelper.fetchHomeBean(orderType, pickType, refresh, page,limit,latitude,longitude,length,cityCode);
    }

    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String orderType, String pickType, String refresh,
                                                                String page, String limit, String latitude, String longitude, String length) {
        return mHttpHelper.fetchHistoryBean(orderType,pickType,refresh,page,limit,latitude,longitude,length);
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
    public Flowable<BaseResponse> fetchOfferPrice(String orderNo, String weight, String price) {
        return mHttpHelper.fetchOfferPrice(orderNo, weight,price);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String orderNo, String clientId) {
        return mHttpHelper.fetchEntryExpress(orderNo,clientId);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetOperator() {
        return mHttpHelper.fetOperator();
    }

    @Override
    public Flowable<BaseResponse> fetContact(String authType, String authDesc) {
        return mHttpHelper.fetContact(authType,authDesc);
    }

    @Override
    public Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String expId) {
        return mHttpHelper.fetchPrintExpress(expId);
    }

    @Override
    public Flowable<BaseResponse> fetchPayStatus(String payOrderNo) {
        return mHttpHelper.fetchPayStatus(payOrderNo);
    }

    @Override
    public Flowable<BaseResponse<WithdrawalsBean>> fetchWithdraw(String amount) {
        return mHttpHelper.fetchWithdraw(amount);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String type) {
        return mHttpHelper.fetchAvatar(type);
    }

    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String pageNum, String pageSize) {
        return mHttpHelper.fetchAccount(pageNum, pageSize);
    }

    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String phone, int code) {
        return mHttpHelper.fetchSubmitNewPhone(phone, code);
    }

    @Override
    public Flowable<BaseResponse> fetchPhpne(String oldPhone, String newPhone) {
        return mHttpHelper.fetchPhpne(oldPhone, newPhone);
    }

    @Override
    public Flowable<BaseResponse> fetchCommute() {
        return mHttpHelper.fetchCommute();
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String alipayLoginId, String alipayUserName, String alipayUserId, String authCode) {
        return mHttpHelper.fetchCommitAuth(alipayLoginId,alipayUserName,alipayUserId,authCode);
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
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String authType) {
        return mHttpHelper.fetchAlipayAuth(authType);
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
    public Flowable<BaseResponse> fetchModifyPw(String username, String code, String newPassword) {
        return mHttpHelper.fetchModifyPw(username,code,newPassword);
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
    public Flowable<UploadFileBean> fetchPickFile(String type, MultipartBody.Part file, String time) {
        return mHttpHelper.fetchPickFile(type,file,time);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String payOrderNo) {
        return mHttpHelper.fetchRechargeOrderInfo(payOrderNo);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String time, String remake, String amount, String lableId) {
        return mHttpHelper.fetchWarranty(time, remake, amount, lableId);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String drivername, String phone, String idcard) {
        return mHttpHelper.fetchCommitIdentityAuth(drivername,phone,idcard);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String expId) {
        return mHttpHelper.fetchPreviewExpress(expId);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String expId) {
        return mHttpHelper.fetchPrintCallBack(expId);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String weightLevel, String freight, String remark) {
        return mHttpHelper.fetchCheckPrice(weightLevel,freight,remark);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String startWeight, String endWeight) {
        return mHttpHelper.fetchGetWeightPrice(startWeight,endWeight);
    }

    @Override
    public Flowable<BaseResponse<List<DriverOrderBean>>> driverOrderList(String orderStates, String orderType, String longitude, String latitude) {
        return mHttpHelper.driverOrderList(orderStates,orderType,longitude,latitude);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderDetailBean>> orderInfo(String id) {
        return mHttpHelper.orderInfo(id);
    }

    @Override
    public Flowable<BaseResponse<DriverOrderGrabbingBean>> orderGrabbing(String estimatedDepartureTime, String longitude, String latitude) {
        return mHttpHelper.orderGrabbing(estimatedDepartureTime,longitude,latitude);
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
    public Flowable<BaseResponse<RunListBean>> fetchRunOrderList(String orderStates, String pageNum, String pageSize, String receivingLevel, String takeTimeType, String takeBeginTime, String takeEndTime) {
        return mHttpHelper.fetchRunOrderList(orderStates, pageNum, pageSize, receivingLevel, takeTimeType, takeBeginTime, takeEndTime);
    }

    @Override
    public Flowable<BaseResponse<LoginJtzBean>> fetchJtzLogin(String driverPhone, String channelNo) {
        return mHttpHelper.fetchJtzLogin(driverPhone, channelNo);
    }

    @Override
    public Flowable<BaseResponse> fetchWithdrawall(String type, String openId, String withdrawAmount, String phone, String checkCode) {
        return mHttpHelper.fetchWithdrawall(type, openId, withdrawAmount, phone, checkCode);
    }

    @Override
    public Flowable<BaseResponse<WalletBean>> fetchBalance() {
        return mHttpHelper.fetchBalance();
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetchOperatorsList(String cityCode, String keyword) {
        return mHttpHelper.fetchOperatorsList(cityCode, keyword);
    }

    @Override
    public Flowable<BaseResponse> fetchRealAuth(String realName, String idCard, String companyName, String companyId, String licenseUrl, String cardUrl) {
        return mHttpHelper.fetchRealAuth(realName,idCard,companyName,companyId,licenseUrl,cardUrl);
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
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String startTime, String endTime, String payType, String minMoney, String maxMoney, String pageNum, String pageSize) {
        return mHttpHelper.fetchAccountFlow(startTime, endTime, payType, minMoney, maxMoney, pageNum, pageSize);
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
    public Flowable<BaseResponse> gotoStartoint(String id, String jd, String wd) {
        return mHttpHelper.gotoStartoint(id,jd,wd);
    }

    @Override
    public Flowable<BaseResponse> arriveStartoint(String id, String jd, String wd) {
        return mHttpHelper.arriveStartoint(id,jd,wd);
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
    public Flowable<BaseResponse<XBean>> recharge(String amount, String lvlogNo) {
        return mHttpHelper.recharge(amount,lvlogNo);
    }
}
