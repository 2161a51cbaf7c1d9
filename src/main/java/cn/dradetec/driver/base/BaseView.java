/*
 * View contract for error messages and for switching among main, loading, error and empty states.
 */
package cn.dradetec.driver.base;

public interface BaseView {
    void showErrorMsg(String msg);

    void stateError();

    void stateEmpty();

    void stateEmpty(int drawableRes, String text);

    void stateLoading();

    void stateMain();

    void doAfterError();
}
