/*
 * Pairs a View with a Presenter typed to it via BasePresenter. fetchVerified passes an image and a
 * type, sendVerifiedSuccess takes a VerifiedBean, and commitAuth passes name, idcard and two image
 * strings.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.VerifiedBean;

public interface VerifiedContract {
    interface View extends BaseView{
        void hideLoading();
        void sendVerifiedSuccess(VerifiedBean body);
        void commitAuthSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void fetchVerified(String image,String type);
        void commitAuth(String name, String idcard, String frontImg, String backImg);
    }

}
