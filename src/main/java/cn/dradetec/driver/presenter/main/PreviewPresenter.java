/*
 * Reports a print callback for an order code to the server and tells the view once the server
 * accepts it. fetchPrintCallBack is the only request; it passes through addSubscribe and
 * handleBaseResponse, and failures fall to CommonSubscriber's default onError.
 */
package cn.dradetec.driver.presenter.main;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.PrintCallbackContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import javax.inject.Inject;

public class PreviewPresenter extends RxPresenter<PrintCallbackContract.View> implements PrintCallbackContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PreviewPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void fetchPrintCallBack(String orderCode) {
        addSubscribe(mDataManager.fetchPrintCallBack(orderCode)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {

                    @Override
                    public void onNext(BaseResponse bean) {
                        // The BaseResponse body is ignored; the view callback carries no data, not
                        // even the order code.
                        mView.fetchPrintCallBackSuccess();
                    }
                })
        );
    }
}
