/*
 * Declares, as a Retrofit service interface, the HTTP calls a driver client makes to its backend:
 * sign-in and registration, identity checks, order lists and order state changes, pricing,
 * printing, wallet, recharge and withdrawal. Each method returns an RxJava Flowable, so the
 * request goes out only when something subscribes. Most bodies are form-encoded fields, and the
 * reply is wrapped in a BaseResponse whose type argument names the bean the payload is parsed
 * into. The exception is fetchPickFile, which takes a full URL through @Url and parses the reply
 * straight into UploadFileBean. Several server paths appear under more than one method, each with
 * a different field set or result bean.
 */
package cn.dradetec.driver.model.http.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * No method here holds state. The interface itself imposes no call order, so any sequencing, such
 * as signing in before order calls, lives in the callers.
 */
public interface MainApis {


    @FormUrlEncoded
    @POST("login/mobilelogin")
   Flowable<BaseResponse<LoginJtzBean>> fetchJtzLogin(@Field("mobile") String mobile,
                                                       @Field("captcha") String code);

    /**
     * The two image fields travel as plain strings, not file parts, so any picture has to be
     * reduced to a string value before this call.
     */
    @FormUrlEncoded
    @POST("personal/realAuth")
    Flowable<BaseResponse> fetchCommitAuth(@Field("name") String name,
                                            @Field("idCard") String idCard,
                                            @Field("front_img") String front_img,
                                            @Field("back_img") String back_img);



    @POST("personal/getDriverAuthUrl")
    Flowable<BaseResponse<XBean>> getDriverAuthUrl();
    /**
     * Has the same empty-body shape as getDriverAuthUrl, reading XBean from a different path.
     */
    @POST("personal/getChargeRuleUrl")
    Flowable<BaseResponse<XBean>> getChargeRuleUrl();

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, while fetchAvatar posts to the relative personal/uploadAvatar. The
     * single part carries whatever form name and filename the caller built into it.
     */
    @Multipart
    @POST("/personal/uploadAvatar")
    Flowable<BaseResponse> upload(@Part MultipartBody.Part file);

    // Uploads a file to the given absolute URL
    @Multipart
    @POST
    Flowable<UploadFileBean> fetchPickFile(@Url String url,
                                           @Part MultipartBody.Part file,
                                           @Query("source") String source);
    /**
     * Sends no desired status, only the bare request, so the resulting work status is whatever the
     * server holds after handling it.
     */
    @POST("personal/changeWorkStatus")
    Flowable<BaseResponse> fetchCommute();
    /**
     * Coordinates are strings, so the caller fixes their format and precision. For example,
     * String.valueOf(31.2304) is sent as "31.2304".
     */
    @FormUrlEncoded
    @POST("common/setLocation")
    Flowable<BaseResponse> sendLocationInfo(@Field("lat") String lat,
                                            @Field("lng") String lng);

    /**
     * fetchRunOrderList posts to this same path with lat and lng added and orderType, orderTime,
     * remainTime and orderStatus dropped. It reads the reply into RunListBean instead of
     * MainHomeBean, so a change to this endpoint's response touches both beans.
     */
    @FormUrlEncoded
    @POST("home/orderList")
    Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(@Field("page") String page,
                                                        @Field("limit") String limit,
                                                        @Field("receiptStatus") String receiptStatus,
                                                        @Field("orderType") String orderType,
                                                        @Field("orderTime") String orderTime,
                                                        @Field("distance") String distance,
                                                        @Field("remainTime") String remainTime,
                                                        @Field("orderStatus") String orderStatus,
                                                        @Field("finishTime") String finishTime
    );

    /**
     * Form fields are matched by key, so the order here differs harmlessly from fetchHomeBean.
     * Callers must still pass arguments in this signature's order: receiptStatus first, page
     * third.
     */
    @FormUrlEncoded
    @POST("home/orderList")
    Flowable<BaseResponse<RunListBean>> fetchRunOrderList(@Field("receiptStatus") String receiptStatus,
                                                          @Field("distance") String distance,
                                                          @Field("page") String page,
                                                          @Field("limit") String limit,
                                                          @Field("lat") String lat,
                                                          @Field("lng") String lng,
                                                          @Field("finishTime") String finishTime
                                                                      );
    /**
     * Shares home/orderDetail and its single order_id field with fetchRunOrderDetail and differs
     * only in parsing into MainDetailBean.
     */
    @FormUrlEncoded
    @POST("home/orderDetail")
    Flowable<BaseResponse<MainDetailBean>> fetchHomeDetail(@Field("order_id") String order_id);

    /**
     * Choosing between this method and fetchHomeDetail only decides which bean the same reply is
     * mapped onto.
     */
    @FormUrlEncoded
    @POST("home/orderDetail")
    Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(@Field("order_id") String order_id);


    /**
     * fetchCheckPrice posts to the same path with an extra price key, so on the wire the two
     * requests differ only by whether price is present. This one expects a WeightPriceBean
     * payload.
     */
    @FormUrlEncoded
    @POST("home/checkprice")
    Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(@Field("order_id") String order_id,
                                                                @Field("weight") String weight
                                                                );
    /**
     * The raw BaseResponse has no type argument, so no payload bean is parsed for the caller. The
     * same holds for every other method returning raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("home/checkprice")
    Flowable<BaseResponse> fetchCheckPrice(@Field("order_id") String order_id,
                                           @Field("price") String price,
                                           @Field("weight") String weight
    );

    /**
     * Sends the same three keys as fetchCheckPrice, but to home/offerPrice.
     */
    @FormUrlEncoded
    @POST("home/offerPrice")
    Flowable<BaseResponse> fetchOfferPrice(@Field("order_id") String order_id,
                                           @Field("price") String price,
                                           @Field("weight") String weight
    );

    /**
     * home/receiveOrder and the detail/receiveOrder path of fetchReceiverRunOrder are separate
     * endpoints that take an identical order_id field.
     */
    @FormUrlEncoded
    @POST("home/receiveOrder")
    Flowable<BaseResponse> fetchReceiverOrder(@Field("order_id") String order_id);


    @FormUrlEncoded
    @POST("detail/receiveOrder")
    Flowable<BaseResponse> fetchReceiverRunOrder(@Field("order_id") String order_id);


    /**
     * arrive_image is a string form value sent alongside order_id. fetchPickup has the same shape
     * under pick_image.
     */
    @FormUrlEncoded
    @POST("detail/arriveOrder")
    Flowable<BaseResponse> fetchArrived(@Field("order_id") String order_id,
                                        @Field("arrive_image") String arrive_image);
    @FormUrlEncoded
    @POST("detail/pickOrder")
    Flowable<BaseResponse> fetchPickup(@Field("order_id") String order_id,
                                        @Field("pick_image") String pick_image);
    /**
     * express_number is passed as a String and never parsed as a number, so a value like "0012"
     * keeps its leading zeros.
     */
    @FormUrlEncoded
    @POST("home/entryExpress")
    Flowable<BaseResponse> fetchEntryExpress(@Field("order_id") String order_id,
                                             @Field("express_number") String express_number);

    /**
     * The preview comes from home/printExpressKdn into ExpressPreviewBean. fetchPrintExpress uses
     * home/printExpress into PrintBean, and fetchPrintCallBack uses home/printCallBack, each keyed
     * only by order_id.
     */
    @FormUrlEncoded
    @POST("home/printExpressKdn")
    Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(@Field("order_id") String order_id);



    @FormUrlEncoded
    @POST("home/printExpress")
    Flowable<BaseResponse<PrintBean>> fetchPrintExpress(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("home/pay")
    Flowable<BaseResponse> fetchPayStatus(@Field("order_id") String order_id);

    /**
     * All eight filters are strings and null ones are omitted. A caller can leave, for example,
     * both complete_* bounds null so that only the other keys are sent.
     */
    @FormUrlEncoded
    @POST("home/historyOrderList")
    Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(@Field("order_status") String order_status,
                                                          @Field("page") String page,
                                                          @Field("limit") String limit,
                                                          @Field("search") String search,
                                                          @Field("order_start_time") String order_start_time,
                                                          @Field("order_end_time") String order_end_time,
                                                          @Field("complete_start_time") String complete_start_time,
                                                          @Field("complete_end_time") String complete_end_time
                                                          );

    @FormUrlEncoded
    @POST("sms/sendCode")
    Flowable<BaseResponse> fetchGetCode(@Header("device") String device,
                                        @Header("timestamp") String timestamp,
                                        @Header("ext") String ext,
                                        @Header("signature") String signature,
                                        @Field("mobile") String mobile,
                                        @Field("from_type") String from_type);

    /**
     * Uses the key check_code, while getRegistered sends checkcode and fetchSubmitNewPhone sends
     * code. Keys must match exactly as written.
     */
    @FormUrlEncoded
    @POST("personal/setPhone")
    Flowable<BaseResponse> fetchPhone(@Field("mobile") String mobile,
                                      @Field("check_code") String check_code);

    /**
     * requestGetDriverBalance hits this same path with the same empty body and WalletBean result,
     * so both follow any change in that response.
     */
    @POST("withdrawal/getDriverBalance")
    Flowable<BaseResponse<WalletBean>> fetchBalance();

    /**
     * The amount string is sent exactly as the caller formatted it, so "10" and "10.00" reach the
     * server as different text.
     */
    @FormUrlEncoded
    @POST("aliPay/accountPay")
    Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(@Field("amount") String amount);


    @FormUrlEncoded
    @POST("personal/identityAuth")
    Flowable<BaseResponse> fetchCommitIdentityAuth(@Field("errand_status") String errand_status,
                                          @Field("id_type") String id_type,
                                          @Field("agent_id") String agent_id);


    /**
     * Declares limit before page, the reverse of most list calls here, so positional arguments
     * must follow this order.
     */
    @FormUrlEncoded
    @POST("personal/accountWaterList")
    Flowable<BaseResponse<AccountBean>> fetchAccount(@Field("limit") String limit,
                                               @Field("page") String page);

    /**
     * Posts a string avatar field, not a multipart file, and reads AvatarBean. Compare upload,
     * which sends a file part to the root-relative path.
     */
    @FormUrlEncoded
    @POST("personal/uploadAvatar")
    Flowable<BaseResponse<AvatarBean>> fetchAvatar(@Field("avatar") String avatar);


    /**
     * sort and order are separate keys, and null filters such as type or the date bounds are left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("fundlog")
    Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(@Field("start_date") String start_date,
                                                       @Field("end_date") String end_date,
                                                       @Field("sort") String sort,
                                                       @Field("order") String order,
                                                       @Field("page") String page,
                                                       @Field("limit") String limit,
                                                       @Field("type") String type);

    @FormUrlEncoded
    @POST("personal/insuranceList")
    Flowable<BaseResponse<WarrantyBean>> fetchWarranty( @Field("page") String page,
                                                         @Field("limit") String limit,
                                                         @Field("time") String time,
                                                         @Field("search") String search);

    /**
     * Sends only page and no limit key.
     */
    @FormUrlEncoded
    @POST("withdrawal/getWithdrawalList")
    Flowable<BaseResponse<WithdrawalsBean>> fetchWithdraw(@Field("page") String page);

    /**
     * Sends amount and money as two distinct keys, and the caller fills each independently.
     */
    @FormUrlEncoded
    @POST("withdrawal/addWithdrawal")
    Flowable<BaseResponse> fetchWithdrawall(@Field("amount") String amount,
                                             @Field("payment_pay") String payment_pay,
                                             @Field("account_number") String account_number,
                                             @Field("money") String money,
                                             @Field("name") String name);


    /**
     * Posts coordinates to personal/operatorList. fetOperator posts to the same path with an empty
     * body, and both parse into OperatorBean.
     */
    @FormUrlEncoded
    @POST("personal/operatorList")
    Flowable<BaseResponse<OperatorBean>> fetchOperatorsList(@Field("lng") String lng,
                                                             @Field("lat") String lat);




    @FormUrlEncoded
    @POST("personal/updateAgent")
    Flowable<BaseResponse> fetchUpdateAgent(@Field("agent_id") String agent_id);


    /**
     * Sends the auth_code string under Newalipay/auth. fetchAlipayAuthorizationData then reads
     * AlipayAuthorizationDataBean from an empty-body POST to Newalipay/completeAuth.
     */
    @FormUrlEncoded
    @POST("Newalipay/auth")
    Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(@Field("auth_code") String auth_code);

    @POST("Newalipay/completeAuth")
    Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData();

    @FormUrlEncoded
    @POST("personal/withdrawMoney")
    Flowable<BaseResponse> fetchAliWithdraw(@Field("money") String money);

    /**
     * Carries the four fields of fetchCommitAuth plus mobile and agent_id, but to
     * personal/newRealAuth.
     */
    @FormUrlEncoded
    @POST("personal/newRealAuth")
    Flowable<BaseResponse> fetchRealAuth(@Field("name") String name,
                                                @Field("idCard") String idCard,
                                                @Field("front_img") String front_img,
                                                @Field("back_img") String back_img,
                                                @Field("mobile") String mobile,
                                                @Field("agent_id") String agent_id
    );

    /**
     * The password goes out as a plain form value in whatever form the caller supplies, because
     * this interface applies no transformation.
     */
    @FormUrlEncoded
    @POST("money/checkPassword")
    Flowable<BaseResponse> fetchCheckPayPwd(@Field("password") String password);

    @FormUrlEncoded
    @POST("money/setPassword")
    Flowable<BaseResponse> fetchSetPassword(@Field("password") String password);

    @POST("personal/configInfo")
    Flowable<BaseResponse<ConfigInfoBean>> fetchConfigInfo();


    /**
     * type is an int, so Retrofit sends its string form (1 becomes "1"). Unlike the String fields,
     * it can never be null and is always included.
     */
    @FormUrlEncoded
    @POST("Personal/verifyCode")
    Flowable<BaseResponse> fetchSubmitNewPhone(@Field("code") String code,@Field("type") int type);

    @FormUrlEncoded
    @POST("home/printCallBack")
    Flowable<BaseResponse> fetchPrintCallBack(@Field("order_id") String order_id);

    /**
     * The coordinates come before order_id in the signature, and the result is a
     * DriverOrderGrabbingBean payload.
     */
    @FormUrlEncoded
    @POST("Driverorderoperation/orderGrabbing")
    Flowable<BaseResponse<DriverOrderGrabbingBean>> orderGrabbing(@Field("lng") String lng,
                                                                  @Field("lat") String lat,
                                                                  @Field("order_id") String order_id
                                                                  );

    /**
     * The Java parameter is named order_id, but the form key sent is id.
     */
    @FormUrlEncoded
    @POST("driverorder/pollingOrder")
    Flowable<BaseResponse<DriverOrderDetailPollingBean>> pollingOrder(@Field("id") String order_id);

    /**
     * The order_id argument is sent under the key valet_id, the same key fetchCompleteDriverOrder
     * uses.
     */
    @FormUrlEncoded
    @POST("driverorder/rushOrder")
    Flowable<BaseResponse> fetchRushDriverOrder(@Field("valet_id") String order_id);

    @FormUrlEncoded
    @POST("driverorder/completeOrder")
    Flowable<BaseResponse> fetchCompleteDriverOrder(@Field("valet_id") String valet_id);

    /**
     * The type argument is List<DriverOrderBean>, not a wrapper bean, so the converter has to read
     * the payload as a list.
     */
    @FormUrlEncoded
    @POST("driverorder/driverOrderList")
    Flowable<BaseResponse<List<DriverOrderBean>>> driverOrderList(@Field("status")String status,
                                                                  @Field("lng") String lng,
                                                                  @Field("lat")String lat,
                                                                  @Field("page") String page
    );

    @FormUrlEncoded
    @POST("driverorder/orderInfo")
    Flowable<BaseResponse<DriverOrderDetailBean>> orderInfo(@Field("id") String id);


    /**
     * Has the same three keys as gotoStartoint, differing only in path.
     */
    @FormUrlEncoded
    @POST("Driverorderoperation/arriveStartoint")
    Flowable<BaseResponse> arriveStartoint(@Field("order_id") String order_id,
                                           @Field("lng") String lng,
                                           @Field("lat") String lat
    );

    @FormUrlEncoded
    @POST("Driverorderoperation/gotoStartoint")
    Flowable<BaseResponse> gotoStartoint(@Field("order_id") String order_id,
                                           @Field("lng") String lng,
                                           @Field("lat") String lat
    );

    /**
     * Both amount and type are strings, and the reply is read into XBean.
     */
    @FormUrlEncoded
    @POST("personal/recharge")
    Flowable<BaseResponse<XBean>> recharge(@Field("amount") String amount,
                                  @Field("type") String type
    );

    /**
     * Returns an XBean payload, while endService and cancelOrder on the same path prefix return
     * raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("Driverorderoperation/startService")
    Flowable<BaseResponse<XBean>> startService(@Field("order_id") String order_id
    );
    @FormUrlEncoded
    @POST("Driverorderoperation/endService")
    Flowable<BaseResponse> endService(@Field("order_id") String order_id
    );
    @FormUrlEncoded
    @POST("Driverorderoperation/cancelOrder")
    Flowable<BaseResponse> cancelOrder(@Field("order_id") String order_id
    );
    @POST("personal/operatorList")
    Flowable<BaseResponse<OperatorBean>> fetOperator();

    /**
     * Posts mobile and name to personal/emergency.
     */
    @FormUrlEncoded
    @POST("personal/emergency")
    Flowable<BaseResponse> getContact(@Field("mobile") String mobile,@Field("name")String name);

    @POST("withdrawal/getDriverBalance")
    Flowable<BaseResponse<WalletBean>> requestGetDriverBalance();


    /**
     * Empty-body POST whose reply is read into XBean.
     */
    @POST("personal/getLieYinTid")
    Flowable<BaseResponse<XBean>> getLieYinTid();

    /**
     * repassword is sent as its own key, and nothing here checks that it equals newpassword.
     */
    @FormUrlEncoded
    @POST("personal/changePassword")
    Flowable<BaseResponse> modifyPw(@Field("oldpassword") String oldpassword,@Field("newpassword") String newpassword,
                                     @Field("repassword") String repassword);

    /**
     * Returns a LoginBean payload, the same type as getLoginInfo and getRegistered.
     */
    @FormUrlEncoded
    @POST("personal/forgetPassword")
    Flowable<BaseResponse<LoginBean>> getchforgetInfo(@Field("mobile") String mobile,@Field("check_code") String check_code,
                                                            @Field("newPassword") String newPassword);


    /**
     * order/orderList is a different path from the home/orderList used by fetchHomeBean.
     */
    @FormUrlEncoded
    @POST("order/orderList")
    Flowable<BaseResponse<OrderListBean>> getOrderTabList(@Field("page") String page, @Field("limit") String limit, @Field("search") String search,
                                                          @Field("type")String type);
    /**
     * Despite the method name, this posts name, age and sex to personal/editUserInfo and returns
     * only the raw envelope.
     */
    @FormUrlEncoded
    @POST("personal/editUserInfo")
    Flowable<BaseResponse> getPersonalInfo(@Field("name") String name, @Field("age") String age
            ,@Field("sex") String sex
    );
    @POST("personal/orderTotal")
    Flowable<BaseResponse<MineBean>> getOrderNum();


    /**
     * Uses the key orderid with no underscore, unlike the order_id sent by most calls.
     */
    @FormUrlEncoded
    @POST("order/changeOrderStatus")
    Flowable<BaseResponse> changeOrderStatus(@Field("orderid") String orderid,
                                             @Field("lng") String lng,
                                             @Field("lat") String lat,
                                             @Field("type") String type
    );
    @FormUrlEncoded
    @POST("personal/getCard")
    Flowable<BaseResponse<VerifiedBean>> getVerified(@Field("image") String image, @Field("type") String type);
    /**
     * Password login reads LoginBean, while fetchJtzLogin's captcha login reads LoginJtzBean.
     */
    @FormUrlEncoded
    @POST("login/login")
    Flowable<BaseResponse<LoginBean>> getLoginInfo(@Field("mobile") String mobile, @Field("password") String password);
    /**
     * Sends page, limit, type and time as strings to order/canOrderList, read into HomeBean.
     */
    @FormUrlEncoded
    @POST("order/canOrderList")
    Flowable<BaseResponse<HomeBean>> getHomeListInfo(@Field("page") String page, @Field("limit") String limit, @Field("type") String type,
                                                     @Field("time") String time);

    @FormUrlEncoded
    @POST("login/register")
    Flowable<BaseResponse<LoginBean>> getRegistered(@Field("mobile") String mobile, @Field("password") String password,
                                                        @Field("checkcode") String checkcode);
    /**
     * Sends no fields, so the server has to identify the session from the request itself, such as
     * headers added elsewhere on the client.
     */
    @POST("login/logout")
    Flowable<BaseResponse> fetchLogout();

    @FormUrlEncoded
    @POST("order/detail")
    Flowable<BaseResponse<OrderDetailBean>> getOrderDetailInfo(@Field("orderid") String orderid);

}
