/*
 * Starts a recharge for a given amount and payment method and passes the resulting XBean to the
 * view. The request follows the scheduler-then-handleResult pattern, and the subscription is
 * registered with addSubscribe.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.RechargeContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.XBean;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class RechargePresenter extends RxPresenter<RechargeContract.View>
        implements RechargeContract.Presenter{

    private DataManager mDataManager;

    @Inject
    public RechargePresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void recharge_(String amount, String payWay) {
        // Both strings are forwarded unchanged. Unlike the other CommonSubscriber uses here, the
        // subscriber is built with a second argument of true, so its behaviour for this call may
        // differ from the one-argument form.
        addSubscribe(mDataManager.recharge(amount, payWay)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
            .subscribeWith(new CommonSubscriber<XBean>(mView,true) {
                    @Override
                    public void onNext(XBean xBean) {
                        // handleResult has already unwrapped the response, so the XBean reaches
                        // the view as the callback argument.
                        mView.recharge_done(xBean);
                    }
                }));
    }
}
