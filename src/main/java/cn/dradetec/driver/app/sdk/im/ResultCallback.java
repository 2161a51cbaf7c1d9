/*
 * Receives an IM call's outcome: a result, an error code, or a rejected token.
 */
package cn.dradetec.driver.app.sdk.im;

public interface ResultCallback<Result> {
    void onSuccess(Result result);
    void onFail(int errorCode);
    void onTokenIncorrect();
}
