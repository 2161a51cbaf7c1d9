/*
 * Loads order counts for the profile screen and uploads a new head image through the injected
 * DataManager. Neither stream uses handleResult, so the subscribers see raw BaseResponse objects.
 * On a stream error, both methods show the same fixed network-error toast. Only getOrderNum
 * reports back to the view.
 */
package cn.dradetec.driver.presenter.mine;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.MineContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.MineBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class MinePresenter extends RxPresenter<MineContract.View>
        implements MineContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MinePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getOrderNum() {
        // VObserver is typed to MineBean, so response.getData() in onSuccess is already a MineBean
        // and goes straight to the view.
        addSubscribe(mDataManager.fetchOrderNum()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new VObserver<MineBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<MineBean> response) {
                        mView.getOrderNumSuccess(response.getData());
                    }

                    // A server-reported failure leaves the view and the user untouched; only the
                    // throwable consumer below shows a toast.
                    @Override
                    protected void onFailure(String msg) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络出错，请稍后再试");
                    }
                }));
    }

    @Override
    public void sendHeadIcon(MultipartBody.Part head) {
        // The multipart part is forwarded without inspection. The success consumer has an empty
        // body, so a completed upload changes nothing on the view.
        addSubscribe(mDataManager.fetchUploadHead(head)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseResponse>() {

                    @Override
                    public void accept(BaseResponse response) throws Exception {
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same fixed message as in getOrderNum, shown for any throwable regardless
                        // of its cause.
                        ToastUtils.showShort("网络出错，请稍后再试");
                    }
                }));
    }
}
