/*
 * Presenter for the withdrawal screen. Each of its three requests takes an observable from the
 * injected DataManager and composes RxUtil's scheduler and response transformers. Results reach
 * the attached view through a CommonSubscriber built on mView. Success calls a matching view
 * method, and every subscription is passed to RxPresenter's addSubscribe. The callbacks use mView
 * directly, so a view must be attached when results arrive.
 */
package cn.dradetec.driver.presenter.wallet;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.ApplyWithdrawContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.WalletBean;
import cn.dradetec.driver.model.bean.WithdrawalsBean;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApplyWithdrawPresenter extends RxPresenter<ApplyWithdrawContract.View> implements ApplyWithdrawContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ApplyWithdrawPresenter(DataManager mDataManager) {
        super();
        this.mDataManager = mDataManager;
    }


    @Override
    public void fetchWithdrawall(String amount, String paymentPay, String accountNumber, String money, String name) {
        // Only the arrival of a response matters: the BaseResponse body is never read, and onNext
        // just tells the view the withdrawal succeeded.
        Disposable subscribe = mDataManager.fetchWithdrawall(amount, paymentPay, accountNumber, money, name)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.withdrawallSuccess();
                    }
                });
        // The disposable goes to RxPresenter rather than being kept here; all three requests do
        // the same.
        addSubscribe(subscribe);
    }

    @Override
    public void fetchBalance() {
        Disposable subscribe = mDataManager.fetchBalance()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WalletBean>(mView) {
                    @Override
                    public void onNext(WalletBean walletBean) {
                        mView.balanceSuccess(walletBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then balanceFailed lets the view
                        // react to the missing balance.
                        super.onError(e);
                        mView.balanceFailed();
                    }
                });
        addSubscribe(subscribe);

    }

    @Override
    public void fetchWithdrawalList(String page) {
        Disposable subscribe = mDataManager.fetchWithdraw(page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WithdrawalsBean>(mView) {
                    @Override
                    public void onNext(WithdrawalsBean bean) {
                        mView.stateMain();

                        // page is a numeric string. Later pages always go to
                        // withdrawalListSuccess, even with no items, so an empty page 2 never
                        // shows the empty state; only page 1 or lower can.
                        if (Integer.parseInt(page) > 1) {
                            mView.withdrawalListSuccess(bean);
                        } else {
                            // A null bean or a zero-size list on the first page shows the record
                            // icon with the empty-records message and stops refreshing.
                            // stopRefresh is called here because withdrawalListSuccess is skipped.
                            if (bean == null || bean.getData().size() == 0) {
                                mView.stateEmpty(R.mipmap.record, "暂无提现记录");
                                mView.stopRefresh();
                            } else {
                                mView.withdrawalListSuccess(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any error on any page shows the empty state with the home_empty icon,
                        // not the record icon used for an empty first page.
                        mView.stateEmpty(R.mipmap.home_empty, "暂无提现记录");
                    }
                });
        addSubscribe(subscribe);
    }
}
