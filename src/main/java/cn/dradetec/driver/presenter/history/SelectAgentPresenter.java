/*
 * Presenter for choosing an agent and submitting identity details. It sends four DataManager
 * requests and reports each outcome to the view. Three of them use the CommonSubscriber chain with
 * handleBaseResponse and call a no-argument success method on the view, ignoring the response
 * body. The operator list instead uses a VObserver plus a throwable consumer, so it can show the
 * empty state or a toast itself. Every Disposable goes to addSubscribe.
 */
package cn.dradetec.driver.presenter.history;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.SelectAgentContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.OperatorBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SelectAgentPresenter extends RxPresenter<SelectAgentContract.View> implements SelectAgentContract.Presenter {

    /**
     * Injected once and used by all four request methods.
     */
    private DataManager mDataManager;

    @Inject
    public SelectAgentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void fetchUpdateAgent(String agentId){
        // Only success is reported; the BaseResponse content is not passed to the view.
        Disposable disposable = mDataManager.fetchUpdateAgent(agentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView){

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchUpdateAgentSuccess();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void fetchOperatorsList(String lng,String lat) {
        // lng comes before lat here, the reverse of the lat/lng naming used in other views; both
        // are forwarded unchanged.
        Disposable disposable = mDataManager.fetchOperatorsList(lng, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<OperatorBean>(){
                    @Override
                    protected void onSuccess(BaseResponse<OperatorBean> baseResponse) {
                        // Non-null data with a non-empty list goes to selectAgentSuccess; null
                        // data or an empty list calls setEmpty instead.
                        if(baseResponse.getData()!=null&&baseResponse.getData().getList().size()!=0){
                            mView.selectAgentSuccess(baseResponse.getData());
                        }else {
                            mView.setEmpty();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Server failures show the server's own message, through ToastUtil rather
                        // than ToastUtils.
                        ToastUtil.shortShow(message);
                    }
                },new Consumer<Throwable>(){

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors show a fixed network-error message instead of the
                        // throwable's text, and no view method is called.
                        ToastUtils.showShort("网络出错，请稍后再试");
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void fetchCommitIdentityAuth(String errandStatus,String idType,String agentId) {
        // errandStatus, idType and agentId are forwarded in this order; success only triggers
        // fetchCommitIdentityAuthSuccess.
        Disposable disposable = mDataManager.fetchCommitIdentityAuth(errandStatus, idType, agentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView){
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchCommitIdentityAuthSuccess();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void fetchRealAuth(String name,String idCard,String frontImg,String backImg,String mobile,String agentId) {
        // All six identity fields are forwarded in order to fetchRealAuth; on success the view is
        // told only that it succeeded.
        Disposable disposable = mDataManager.fetchRealAuth(name, idCard, frontImg, backImg,mobile,agentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchRealAuthSuccess();
                    }
                });
        addSubscribe(disposable);
    }


}
