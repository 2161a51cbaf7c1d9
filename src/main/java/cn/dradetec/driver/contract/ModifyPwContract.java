/*
 * Contract for changing the login password: the presenter takes the old, new and confirmation
 * values, and the view only hears of success.
 */
package cn.dradetec.driver.contract;

import cn.dradetec.driver.base.BasePresenter;
import cn.dradetec.driver.base.BaseView;

public interface ModifyPwContract {
    interface View extends BaseView {

        void modifyPwSuccess();

    }
    interface Presenter extends BasePresenter<View> {

        void toModifyPw(String oldPassword, String newPassword, String confirm_new_password);
    }
}
