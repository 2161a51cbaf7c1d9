/*
 * Pairs a View of per-step callbacks with a Presenter typed to it via BasePresenter. The
 * Presenter's requests cover one order: fetching its detail, receiving it, uploading pick and
 * arrive files as multipart parts, and marking pickup and arrival. Two View callbacks hand back an
 * UploadFileBean for a file upload, and showOrderStatusException takes an int status.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.RunOrderDetailBean;
import cn.dradetec.driver.model.bean.UploadFileBean;

import okhttp3.MultipartBody;

public interface RunOrderDetailContract {
    interface View extends BaseView{
        void fetchRunOrderDetailSuccess(RunOrderDetailBean runOrderDetail);
        void fetchReceiveOrderSuccess();
        void showOrderStatusException(int status);
        void fetchArrivedSuccess();
        void fetchPickupSuccess();
        void fetchPickFileSuccess(UploadFileBean file);
        void fetchArriveFileSuccess(UploadFileBean file);
    }

    interface Presenter extends BasePresenter<View>{

        void fetchRunOrderDetail(String orderId);
        void fetchReceiveOrder(String orderId);
        void fetchPickFile(MultipartBody.Part picFile, String pathId);
        void fetchArriveFile(MultipartBody.Part file, String pathId);
        void fetchPickup(String orderId, String pickupFileIds);
        void fetchArrived(String orderId, String arriveFileIds);
    }

}
