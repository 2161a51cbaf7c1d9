/*
 * Presenter for the policy list. fetchWarrantyList turns page and limit into strings and requests
 * the list from DataManager on RxUtil's schedulers. It reports to the view through a VObserver for
 * server results and a separate Consumer for stream errors. Every outcome hides loading, and every
 * path except a non-empty list also shows the empty state and stops refreshing.
 */
package cn.dradetec.driver.presenter.warranty;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.WarrantyContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.WarrantyBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.netUtil.utils.NetWorkUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WarrantyPresenter extends RxPresenter<WarrantyContract.View> implements WarrantyContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WarrantyPresenter(DataManager mDataManager) {
        super();
        this.mDataManager = mDataManager;
    }


    @Override
    public void fetchWarrantyList(int page, int limit, String time, String search) {
        // Example: page 2 and limit 10 are sent as "2" and "10", while time and search pass
        // through unchanged.
        Disposable subscribe = mDataManager.fetchWarranty(String.valueOf(page),String.valueOf(limit),time,search)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<WarrantyBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<WarrantyBean> baseResponse) {
                        // stateMain runs first even for an empty result, and stateEmpty replaces
                        // it just after.
                        mView.stateMain();
                        // The checks short-circuit in order, so a null body or a null list is
                        // caught before size() is called.
                        if (baseResponse.getData() == null || baseResponse.getData().getList() == null || baseResponse.getData().getList().size() == 0) {
                            mView.stateEmpty(R.mipmap.record,"暂无保单记录" );
                            mView.stopRefresh();
                            mView.hideLoading();
                            // This return skips the hideLoading at the end of the method, which is
                            // why this branch calls it itself.
                            return;

                        } else {
                            mView.fetchWarrantyListSuccess(baseResponse.getData());
                        }
                        mView.hideLoading();
                    }

                    @Override
                    protected void onFailure(String errorCode) {
                        mView.hideLoading();
                        mView.stateEmpty(R.mipmap.record,"暂无保单记录" );
                        mView.stopRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.stateEmpty(R.mipmap.record,"暂无保单记录" );
                        mView.stopRefresh();
                        // The no-network toast appears only when the device reports no connection;
                        // other errors only show the empty state.
                        if (!NetWorkUtils.isNetWorkAvailable()){
                            ToastUtils.showShort("无网络连接，请检查网络设置");
                        }
                    }
                });
        addSubscribe(subscribe);
    }
}
