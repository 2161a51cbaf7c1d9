/*
 * Submits an identity-authentication choice and signals the view on success. The presenter
 * implements SelectPartContract, and its single request follows the scheduler, handleBaseResponse
 * and CommonSubscriber pattern used elsewhere in this package.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.SelectPartContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class SelectPartFullPresenter extends RxPresenter<SelectPartContract.View>
        implements SelectPartContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SelectPartFullPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchCommitIdentityAuth(String errandStatus, String idType, String agentId) {
        // The three strings pass to DataManager exactly as given, in this order, with no local
        // validation of their values.
        addSubscribe(mDataManager.fetchCommitIdentityAuth(errandStatus, idType, agentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // handleBaseResponse keeps BaseResponse as the element type, so success
                        // carries no data to the view and only a bare callback is made.
                        mView.fetchCommitIdentityAuthSuccess();
                    }
                }));
    }
}
