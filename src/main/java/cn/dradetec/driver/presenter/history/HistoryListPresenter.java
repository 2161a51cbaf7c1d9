/*
 * Presenter for the order history list. getHistoryList forwards all filter and paging arguments to
 * DataManager.fetchHistoryBean, then decides between showing data and showing the empty state. It
 * subscribes a VObserver, whose onSuccess and onFailure split server results, together with a
 * throwable consumer for stream errors. All three paths hide the loading indicator. Refresh is
 * stopped on the empty, failure and error paths.
 */
package cn.dradetec.driver.presenter.history;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.HistoryListContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.HistoryBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HistoryListPresenter extends RxPresenter<HistoryListContract.View> implements HistoryListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public HistoryListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getHistoryList(String status, String page, String limit, String search, String orderStartTime, String orderEndTime, String completeStartTime, String completeEndTime) {
        // page must be a decimal integer string, because onSuccess parses it to tell the first
        // page from later ones.
        Disposable disposable = mDataManager.fetchHistoryBean(status, page, limit, search, orderStartTime, orderEndTime, completeStartTime, completeEndTime)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<HistoryBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<HistoryBean> baseResponse) {
                        mView.hideLoading();
                        mView.stateMain();

                        // Only later pages skip the empty check. For example, page "2" with an
                        // empty list still goes to getHistoryList, while page "1" with an empty
                        // list shows the empty state.
                        if (Integer.parseInt(page) > 1) {
                            mView.getHistoryList(baseResponse.getData());
                        } else {
                            // The null check comes first, so getList() is called only on non-null
                            // data.
                            if (baseResponse.getData() == null || baseResponse.getData().getList().size() == 0) {
                                mView.stateEmpty(R.mipmap.history_empty, "暂无历史订单");
                                mView.stopRefresh();
                            } else {
                                mView.getHistoryList(baseResponse.getData());
                            }
                        }

                    }

                    // On a server-side failure the empty state is shown and the server's message
                    // is toasted.
                    @Override
                    protected void onFailure(String message) {
                        mView.hideLoading();
                        mView.stopRefresh();
                        mView.stateEmpty(R.mipmap.history_empty, "暂无历史订单");
                        ToastUtils.showShort(message);
                    }
                },  throwable -> {
                    mView.hideLoading();
                    mView.stateEmpty(R.mipmap.history_empty, "暂无历史订单");
                    mView.stopRefresh();
                });
        addSubscribe(disposable);
    }


}
