/*
 * Drives identity verification for a verified view. fetchVerified sends an image with a type and
 * returns a VerifiedBean, and commitAuth submits the name, ID number and both ID-card images. Each
 * request goes through RxUtil.rxSchedulerHelper and is registered with the base presenter via
 * addSubscribe. The two calls share only the injected DataManager and this class does not order
 * them.
 */
package cn.dradetec.driver.presenter.personal;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.VerifiedContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.VerifiedBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.netUtil.utils.NetWorkUtils;
import cn.dradetec.driver.widget.CommonSubscriber;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class VerifiedPresenter extends RxPresenter<VerifiedContract.View> implements
        VerifiedContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public VerifiedPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void fetchVerified(String image, String type) {
        // VObserver handles server replies and the Consumer below handles stream errors. Both hide
        // the loading indicator before showing a toast.
        addSubscribe(mDataManager.fetchVerifiedInfo(image,type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                            new VObserver<VerifiedBean>() {
                                @Override
                                protected void onSuccess(BaseResponse<VerifiedBean> baseResponse) {
                                    mView.sendVerifiedSuccess(baseResponse.getData());
                                }

                                @Override
                                protected void onFailure(String errorMsg) {
                                    mView.hideLoading();
                                    ToastUtils.showShort(errorMsg);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.hideLoading();
                                    // Connectivity is checked when the error arrives. When
                                    // offline, a fixed no-network message is shown; otherwise the
                                    // exception's own message is shown.
                                    if (!NetWorkUtils.isNetWorkAvailable()) {
                                        ToastUtils.showShort("无网络连接，请检查网络设置");
                                    }else {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                }
                            }
                        )
        );
    }

    @Override
    public void commitAuth(String name, String idCard, String frontImg, String backImg) {
        addSubscribe(mDataManager.fetchCommitAuth(name,idCard,frontImg,backImg)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.commitAuthSuccess();
                    }
                }));
    }

}
