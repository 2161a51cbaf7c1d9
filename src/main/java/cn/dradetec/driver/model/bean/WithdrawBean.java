/*
 * Has no fields; WithdrawPresenter passes a fresh instance to the view to signal success.
 */
package cn.dradetec.driver.model.bean;

public class WithdrawBean {
}
