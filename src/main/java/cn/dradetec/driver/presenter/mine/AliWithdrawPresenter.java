/*
 * Drives an Alipay withdrawal screen by turning view requests into network calls on the injected
 * DataManager and reporting each result back to the view. Each of the five methods has the same
 * shape: it fetches an observable and composes RxUtil.rxSchedulerHelper(). It then applies either
 * handleResult() or handleBaseResponse(), subscribes a CommonSubscriber bound to mView, and
 * registers the subscription through addSubscribe from RxPresenter. Only onNext is overridden, so
 * error handling is left to CommonSubscriber. The presenter keeps no state of its own between
 * calls, and the methods can be called in any order.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.AliWithdrawContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.AlipayAuthorizationDataBean;
import cn.dradetec.driver.model.bean.AlipayBean;
import cn.dradetec.driver.model.bean.ConfigInfoBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class AliWithdrawPresenter extends RxPresenter<AliWithdrawContract.View>
        implements AliWithdrawContract.Presenter {

    /**
     * Set once by the injected constructor and used by all five requests; the presenter never
     * reassigns it.
     */
    private DataManager mDataManager;

    @Inject
    public AliWithdrawPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    /**
     * 申请提现
     */
    @Override
    public void fetchWithdraw(String money) {
        // The money string goes to DataManager unchanged, with no local parsing or range check.
        // Because handleBaseResponse keeps the element type as BaseResponse, the view gets only a
        // bare success callback and no payload.
        addSubscribe(mDataManager.fetchAliWithdraw(money)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchWithdrawSuccess();
                    }
                }));
    }

    /**
     * 支付宝授权
     */
    @Override
    public void fetchAlipayAuth(String authCode) {
        // The auth code is passed through as given. handleResult changes the element type from the
        // raw response to AlipayBean, and that bean is handed to the view whole.
        addSubscribe(mDataManager.fetchAlipayAuth(authCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AlipayBean>(mView) {
                    @Override
                    public void onNext(AlipayBean alipayBean) {
                        mView.fetchAlipayAuthSuccess(alipayBean);
                    }
                }));
    }

    /**
     * 支付宝提现授权信息
     */
    @Override
    public void fetchAlipayAuthorizationData() {
        // Takes no arguments and, like fetchAlipayAuth, uses handleResult, so the view receives
        // the unwrapped AlipayAuthorizationDataBean.
        addSubscribe(mDataManager.fetchAlipayAuthorizationData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AlipayAuthorizationDataBean>(mView) {
                    @Override
                    public void onNext(AlipayAuthorizationDataBean responseBody) {
                        mView.fetchAlipayAuthorizationData(responseBody);
                    }
                }));
    }

    /**
     * 校验支付密码
     */
    @Override
    public void fetchCheckPayPwd(String password) {
        // Success here is signalled with no data, as in fetchWithdraw. Sequencing this check
        // before a withdrawal is left to the view; the presenter does not enforce it.
        addSubscribe(mDataManager.fetchCheckPayPwd(password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView){
            @Override
            public void onNext(BaseResponse baseResponse) {
                mView.fetchPayPwdSuccess();
            }
        }));
    }

    /**
     * 获取配置信息
     */
    @Override
    public void fetchConfigInfo() {
        // The ConfigInfoBean is forwarded as is; nothing is cached, so every call issues a new
        // request.
        addSubscribe(mDataManager.fetchConfigInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ConfigInfoBean>(mView){
                    @Override
                    public void onNext(ConfigInfoBean configInfoBean) {
                        mView.fetchConfigInfoSuccess(configInfoBean);
                    }
                }));
    }
}
