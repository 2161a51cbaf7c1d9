/*
 * Presenter contract: attachView binds a BaseView-typed view and detachView releases it.
 */
package cn.dradetec.driver.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T rootView);

    void detachView();
}
