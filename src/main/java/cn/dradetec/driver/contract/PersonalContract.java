/*
 * Pairs a View of loading and success callbacks with a Presenter typed to it via BasePresenter.
 * The Presenter's requests take name, age and sex, or an avatar string.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.bean.AvatarBean;

public interface PersonalContract {
    interface View extends BaseView{
        void hideLoading();
        void personalSuccess();

        void avatartSuccess(AvatarBean body);
    }

    interface Presenter extends BasePresenter<View>{

        void getpersonal(String name,String age,String sex);
        void getAvatar(String avatar);

    }

}
