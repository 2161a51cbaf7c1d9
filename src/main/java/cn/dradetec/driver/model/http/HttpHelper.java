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
import cn.dradetec.driver.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Coordinate order differs between calls. fetchOperatorsList, fetchOrderStatus, driverOrderList,
 * orderGrabbing, gotoStartoint and arriveStartoint take lng before lat, while fetchLocationInfo
 * and fetchRunOrderList take lat before lng. All are Strings, so a swapped pair compiles and
 * silently sends wrong positions.
 */
public interface HttpHelper {
    /**
     * fetchLoginInfo, fetchRegiteredInfo and fetchforget all yield LoginBean, so one handler can
     * process the result of each.
     */
    Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String phone, String password);

    /**
     * 获取验证码
     * @param device
     * @param timestamp
     * @return
     */
    Flowable<BaseResponse> fetchGetCode(String device, String timestamp,String ext,String signature,String mobile,String from_type);
    /**
     * 登出
     * @return
     */
    Flowable<BaseResponse> fetchLogout();
    /**
     * 用户注册
     * @param phone
     * @param password
     * @return
     */
    Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String phone, String password,String checkcode);
    /**
     * 上传头像
     * @param file
     * @return
     */
    Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file);
    /**
     * 听悟
     * @return
     */
    Flowable<BaseResponse<XBean>> getLieYinTid();
    /**
     * 获取认证链接
     * @return
     */
    Flowable<BaseResponse<XBean>> getDriverAuthUrl();
    /**
     * 获取充值链接
     * @return
     */
    Flowable<BaseResponse<XBean>> getChargeRuleUrl();
    /**
     * 司机更换号码
     * @param code
     * @param type
     * @return
     */
    Flowable<BaseResponse> fetchSubmitNewPhone(String code, int type);

    /**
     * 微集团登录
     * @param mobile
     * @param code
     * @return
     */
    Flowable<BaseResponse<LoginJtzBean>> fetchJtzLogin(String mobile, String code);
    /**
     * 运营商列表
     * @param lng
     * @param lat
     * @return
     */
    Flowable<BaseResponse<OperatorBean>> fetchOperatorsList(String lng, String lat);
    /**
     * 司机获取自己所属的运营商
     * @return
     */
    Flowable<BaseResponse<OperatorBean>> fetOperator();
    /**
     * 绑定运营商
     * @param agentId
     * @return
     */
    Flowable<BaseResponse> fetchUpdateAgent(String agentId);
    /**
     * 个人信息
     * @param name
     * @param age
     * @return
     */
    Flowable<BaseResponse> fetchpersonalInfo(String name,String age,String sex);

    /**
     * @param phone 手机号
     * @param code  验证码
     * @param password  新密码
     * @return
     */
    Flowable<BaseResponse<LoginBean>> fetchforget(String phone,String code,String password);
    /**
     * 身份认证
     * @param trueName
     * @param idCard
     * @param front_img
     * @param back_img
     * @return
     */
    Flowable<BaseResponse> fetchRealAuth(String trueName,String idCard,String front_img, String back_img,String mobile,String agent_id);

    /**
     * 实名认证信息
     * @param image
     * @param type
     * @return
     */
    Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String image,String type);

    /**
     * 司机认证提交
     * @param errand_status
     * @param id_type
     * @param agent_id
     * @return
     */
    Flowable<BaseResponse> fetchCommitIdentityAuth(String errand_status,String id_type,String agent_id);
    /**
     * 司机认证提交
     * @param trueName
     * @param idCard
     * @param front_img
     * @return
     */
    Flowable<BaseResponse> fetchCommitAuth(String trueName,String idCard,String front_img,String back_img);
    /**
     * 首页数据
     * @return
     */
    Flowable<BaseResponse<MineBean>> fetchOrderNum();
    /**
     * 首页订单
     * @param page
     * @param page_size
     * @return
     */
    Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String page_size, String type, String time);
    /**
     * 首页订单列表数据
     * @param page
     * @param limit
     * @return
     */
    Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String page, String limit, String receiptStatus, String orderType, String orderTime, String distance,String remainTime,String orderStatus,String finishTime);
    /**
     * 首页详情列表数据
     * @param order_id
     * @return
     */
    Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String order_id);
    /**
     * 订单列表
     * @param page
     * @param page_size
     */

    Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String page_size, String search,String type);
    /**
     * 订单详情
     *
     * @return
     */
    Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String id);
    /**
     * 上传定位
     *
     * @return
     */
    Flowable<BaseResponse> fetchLocationInfo(String lat, String lng);
    /**
     * 取货
     *@param lng
     * @param lat
     * @param type
     * @return
     */
    Flowable<BaseResponse> fetchOrderStatus(String id, String lng, String lat, String type);
    /**
     * 用户头像
     * @return
     */
    Flowable<BaseResponse<AvatarBean>> fetchAvatar(String avatar);
    /**
     * 提交报价
     * @param order_id
     * @param price
     * @param weight
     * @return
     */
    Flowable<BaseResponse> fetchOfferPrice(String order_id, String price, String weight);

    /**
     * 绑定支付宝
     * @param alipay_auth_code
     * @return
     */
    Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String alipay_auth_code);
    /**
     * 提现
     * @param page
     * @return
     */
    Flowable<BaseResponse<WithdrawalsBean>> fetchWithdraw(String page);

    /**
     * 支付宝提现
     * @param amount
     * @param payment_pay
     * @param account_number
     * @param money
     * @param name
     * @return
     */
    Flowable<BaseResponse> fetchWithdrawall(String amount,String payment_pay,String account_number,String money,String name);

    /**
     * 获取授权
     * @return
     */
    Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData();
    /**
     * 余额提现
     * @param amount
     * @return
     */
    Flowable<BaseResponse> fetchAliWithdraw(String amount);
    /**
     * 联系用户
     * @param mobile
     * @param name
     * @return
     */
    Flowable<BaseResponse> fetContact(String mobile, String name);
    /**
     * 修改密码
     * @param old_password
     * @param new_password
     * @param confirm_password
     * @return
     */
    Flowable<BaseResponse> fetchModifyPw(String old_password, String new_password, String confirm_password);
    /**
     * 账户流水
     * @param start_date
     * @param end_date
     * @return
     */
    Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String start_date, String end_date, String sort,String order, String page,String limit, String type);
    /**
     * 账户统计
     * @param limit
     * @param page
     * @return
     */
    Flowable<BaseResponse<AccountBean>> fetchAccount(String limit, String page);
    /**
     * 取货
     * @param order_id
     * @param pick_image
     * @return
     */
    Flowable<BaseResponse> fetchPickup(String order_id, String pick_image);
    /**
     * 配置信息
     * @return
     */
    Flowable<BaseResponse<ConfigInfoBean>> fetchConfigInfo();
    /**
     * 验证旧密码
     * @param old_password
     * @return
     */
    Flowable<BaseResponse> fetchCheckPayPwd(String old_password);
    /**
     * 设置支付密码
     * @param pay_password
     * @return
     */
    Flowable<BaseResponse> fetchPayPassword(String pay_password);
    /**
     * 新旧手机号
     * @param mobile
     * @param check_code
     * @return
     */
    Flowable<BaseResponse> fetchPhpne(String mobile, String check_code);
    /**
     * 获取质保金信息
     * @param page
     * @param limit
     * @return
     */
    Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String page, String limit, String time, String search);
    /**
     * 抢单
     * @param id
     * @return
     */
    Flowable<BaseResponse> fetchReceiverOrder(String id);
    /**
     * 快递运费判断
     *
     * @param price
     * @return
     */
    Flowable<BaseResponse> fetchCheckPrice(String order_id, String price, String weight);
    /**
     * 入账快递信息
     *
     * @param order_id
     * @param express_number
     * @return
     */
    Flowable<BaseResponse> fetchEntryExpress(String order_id, String express_number);
    /**
     * 快递列表
     *
     * @return
     */
    Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String id);
    /**
     * 打印快递
     *
     * @return
     */
    Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String id);
    /**
     * 打印回调
     *
     * @return
     */
    Flowable<BaseResponse> fetchPrintCallBack(String order_id);
    /**
     * 获取充值订单
     * @param amount
     * @return
     */
    Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String amount);
    /**
     * 订单抢单
     * @param order_id
     * @return
     */
    Flowable<BaseResponse> fetchRushDriverOrder(String order_id);
    /**
     * 完成抢单
     * @param order_id
     * @return
     */
    Flowable<BaseResponse> fetchCompleteDriverOrder(String order_id);
    /**
     * 司机订单列表
     *
     * @param status
     * @param lng
     * @param page
     * @return status 1.跑腿 2.搬家 3.拼车 4.用车
     */
    Flowable<BaseResponse<List<DriverOrderBean>>> driverOrderList(String status,String lng,String lat,String page);
    /**
     * 取消订单
     *
     * @param id
     * @return
     */
    Flowable<BaseResponse> cancelOrder(String id);
    /**
     * 一口价支付状态
     *
     * @return
     */
    Flowable<BaseResponse> fetchPayStatus(String order_id);
    /**
     * 入账
     *
     * @return
     */
    Flowable<BaseResponse> fetchArrived(String order_id, String arrive_image);
    /**
     * 获取重量的配置金额
     *
     * @return
     */
    Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_id, String weight);
    /**
     * 上下班
     *
     * @return
     */
    Flowable<BaseResponse> fetchCommute();

    /**
     * 历史数据
     * @param order_status
     * @param page
     * @param limit
     * @param search
     * @param order_start_time
     * @return
     */
    Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String order_status, String page, String limit, String search,String order_start_time, String order_end_time, String complete_start_time, String complete_end_time);

    /**
     * 司机-获取用车订单详情
     * @param order_id
     * @return
     */
    Flowable<BaseResponse<DriverOrderDetailBean>> orderInfo(String order_id);

    /**
     * 司机-抢单
     * @param lng
     * @param lat
     * @param order_id
     * @return
     */
    Flowable<BaseResponse<DriverOrderGrabbingBean>> orderGrabbing(String lng, String lat, String order_id);

    /**
     * 司机-轮询订单状态
     * @param order_id
     * @return
     */
    Flowable<BaseResponse<DriverOrderDetailPollingBean>> pollingOrder(String order_id);

    /**
     * 用车订单-上班
     * @return
     */
    Flowable<BaseResponse<XBean>> startService(String order_id);

    /**
     * 用车订单-下班（取消派单）
     * @return
     */
    Flowable<BaseResponse> endService(String order_id);

    /**
     * 用车订单-出发
     * @return
     */
    Flowable<BaseResponse> gotoStartoint(String order_id, String lng, String lat);

    /**
     * 用车订单-到达
     * @return
     */
    Flowable<BaseResponse> arriveStartoint(String order_id, String lng, String lat);

    /**
     * 余额
     * @return
     */
    Flowable<BaseResponse<WalletBean>> fetchBalance();

    /**
     * Returns XBean, unlike fetchRechargeOrderInfo, which also takes an amount but returns
     * RechargeOrderInfoBean. payType is free text, so its accepted values are not fixed here.
     */
    Flowable<BaseResponse<XBean>> recharge(String amount, String payType);

    /**
     * 跑腿订单list
     * @param page
     * @param limit
     * @param receiptStatus 1.待出发 2.派送中
     * @return
     */
    Flowable<BaseResponse<RunListBean>> fetchRunOrderList(String receiptStatus,String distance, String page, String limit,String lat, String lng, String finishTime);

    /**
     * 跑腿订单详情
     * @param orderId
     * @return
     */
    Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String orderId);

    /**
     * 跑腿订单 抢单
     * @param orderId
     * @return
     */
    Flowable<BaseResponse> fetchReceiverRunOrder(String orderId);

    /**
     * 司机金额统计
     * @return
     */
    Flowable<BaseResponse<WalletBean>> requestGetDriverBalance();

    /**
     * This is the only call that takes a URL and the only one that is not wrapped in BaseResponse,
     * so success must be read from UploadFileBean itself. fetchUploadHead, by contrast, takes just
     * the file part.
     */
    Flowable<UploadFileBean> fetchPickFile(String url, MultipartBody.Part file, String source);

}
