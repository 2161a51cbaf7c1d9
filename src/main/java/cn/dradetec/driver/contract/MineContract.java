/*
 * Contract for the profile page: upload an avatar as a multipart file part and load order counts
 * into a MineBean.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.MineBean;

import okhttp3.MultipartBody;

public interface MineContract {
    interface View extends BaseView {

        void sendHeadIconSuccess();

        void getOrderNumSuccess(MineBean mineBean);
    }
    interface Presenter extends BasePresenter<View> {


        void sendHeadIcon(MultipartBody.Part file);

        void getOrderNum();
    }
}
