/*
 * Fetches one page of account data. On success the view switches to its main state and receives
 * the data, and on any failure it switches to an empty state. It subscribes with a VObserver that
 * separates responses into onSuccess and onFailure, plus a separate Consumer for stream errors.
 * The resulting disposable is registered with addSubscribe.
 */
package cn.dradetec.driver.presenter.contact;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.AccountContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.AccountBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.util.netUtil.utils.NetWorkUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AccountPresenter extends RxPresenter<AccountContract.View> implements AccountContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public AccountPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void getAccount(String limit, String page) {


        addSubscribe(
                mDataManager.fetchAccount(limit, page)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new VObserver<AccountBean>() {
                            @Override
                            protected void onSuccess(BaseResponse<AccountBean> baseResponse) {
                                mView.stateMain();
                                mView.accountSuccess(baseResponse.getData());
                            }

                            @Override
                            protected void onFailure(String msg) {
                                // A failed response shows the same empty placeholder as a stream
                                // error and stops the refresh indicator. It then toasts the
                                // message that VObserver hands over.
                                mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                                mView.stopRefresh();
                                ToastUtil.shortShow(msg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                mView.stateEmpty(R.mipmap.home_empty, "暂无订单");
                                mView.stopRefresh();
                                // Connectivity is checked at the moment the error arrives. An
                                // offline device gets the no-network toast, and any error while
                                // online gets the generic network message.
                                if (!NetWorkUtils.isNetWorkAvailable()) {
                                    ToastUtils.showShort("无网络连接，请检查网络设置");
                                } else {
                                    ToastUtils.showShort("网络出错，请稍后再试");
                                }
                            }
                        })
        );


    }
}
