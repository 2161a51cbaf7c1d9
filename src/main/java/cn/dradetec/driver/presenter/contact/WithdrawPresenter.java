/*
 * Asks DataManager to withdraw an amount and reports success to the view through WithdrawContract.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.WithdrawContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.WithdrawBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class WithdrawPresenter extends RxPresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WithdrawPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * 提现到已绑定的账户
     */
    @Override
    public void getWithdraw(String amount, String phon) {
        // rxSchedulerHelper sets the threads, then handleBaseResponse checks the envelope before
        // onNext runs. Failures are left to CommonSubscriber, and the subscription is handed to
        // addSubscribe from RxPresenter.
        addSubscribe(mDataManager.fetchAliWithdraw(amount)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The refresh indicator stops before success is reported; the view gets an
                        // empty WithdrawBean because nothing from the response is passed on.
                        mView.stopRefresh();
                        mView.getWithdrawSuccess(new WithdrawBean());
                    }
                }));
    }
}
