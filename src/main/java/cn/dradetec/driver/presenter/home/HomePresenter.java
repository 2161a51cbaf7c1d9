/*
 * Loads one page of the home list and maps the outcome onto the view's main, empty and refresh
 * states. getHomeList builds the request through DataManager and composes
 * RxUtil.rxSchedulerHelper(). It then uses RxJava's two-argument subscribe: a VObserver with
 * onSuccess and onFailure receives each response, and a lambda receives stream errors. The
 * resulting Disposable goes to addSubscribe from RxPresenter.
 */
package cn.dradetec.driver.presenter.home;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.HomeContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.HomeBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public HomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getHomeList(int page, int pageSize, int type, int time) {
        addSubscribe(mDataManager.fetchHomeListInfo(String.valueOf(page), String.valueOf(pageSize), String.valueOf(type), String.valueOf(time))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<HomeBean>() {
                               @Override
                               protected void onSuccess(BaseResponse<HomeBean> response) {
                                   // stateMain runs first on every success, so an empty result
                                   // still passes through it before stateEmpty is called.
                                   mView.stateMain();
                                   if (response.getData() == null || response.getData().getList().size() == 0) {
                                       mView.stateEmpty();
                                       mView.stopRefresh();
                                   } else {
                                       // Unlike the empty, failure and error paths, this branch
                                       // does not call stopRefresh.
                                       mView.getHomeListSuccess(response.getData());
                                   }
                               }

                               @Override
                               protected void onFailure(String msg) {
                                   mView.stateEmpty();
                                   mView.stopRefresh();
                                   ToastUtil.shortShow(msg);
                               }
                           }, throwable -> {
                               // Stream errors skip onFailure and show no toast; the view only
                               // goes empty and stops refreshing.
                               mView.stateEmpty();
                               mView.stopRefresh();
                           }
                ));
    }
}
