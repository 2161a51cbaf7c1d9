/*
 * Loads one page of account flow records and decides whether the view shows those records or an
 * empty state. The DataManager request is composed with the scheduler transformer and then
 * handleResult before reaching a CommonSubscriber built with the view. The subscription is handed
 * to addSubscribe from the base presenter.
 */
package cn.dradetec.driver.presenter;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.AccountFlowContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.AccountFlowBean;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class AccountFlowPresenter extends RxPresenter<AccountFlowContract.ResponseView> implements AccountFlowContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public AccountFlowPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void fetchAccountFlow(final String startTime, String endTime, final String page, String limit, String type) {

        addSubscribe(
                mDataManager.fetchAccountFlow(startTime, endTime, null, null, page, limit, type)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CommonSubscriber<AccountFlowBean>(mView) {
                            @Override
                            public void onNext(AccountFlowBean accountFlowBean) {
                                mView.stateMain();
                                // Pages after the first are always forwarded to the view, even
                                // with an empty list, so for page "2" with zero records
                                // fetchAccountFlowSuccess is still called. Only page "1" or lower
                                // can reach the empty state, and a non-numeric page throws
                                // NumberFormatException here.
                                if (Integer.parseInt(page) > 1) {
                                    mView.fetchAccountFlowSuccess(accountFlowBean);
                                } else if (accountFlowBean == null || accountFlowBean.getLists().size() == 0) {
                                    mView.stateEmpty(R.mipmap.empty_common, "暂无流水记录");
                                    mView.stopRefresh(accountFlowBean);
                                } else {
                                    mView.fetchAccountFlowSuccess(accountFlowBean);
                                }
                            }
                        }));

    }
}
