/*
 * Base RxJava subscriber that turns request errors into feedback on a BaseView. Server errors show
 * their own message, HTTP and I/O failures show a network message, and anything else is only
 * logged. The token-invalid server code starts a new login and stops there. Subclasses supply
 * onNext, and onComplete does nothing.
 */
package cn.dradetec.driver.widget;

import android.util.Log;

import cn.dradetec.driver.base.BaseView;
import cn.dradetec.driver.model.http.exception.ApiException;
import cn.dradetec.driver.util.TokenUtil;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * 统一处理请求错误的订阅者
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    /** token失效 */
    public static final int CODE_TOKEN_INVALID = 42001;

    private BaseView mView;
    /**
     * False unless given to the second constructor; it decides whether doAfterError follows an
     * error.
     */
    private boolean isDoAfterError;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    /**
     * @param isDoAfterError true 出错后调用 {@link BaseView#doAfterError()}（如详情加载失败后返回）
     */
    protected CommonSubscriber(BaseView view, boolean isDoAfterError) {
        this.mView = view;
        this.isDoAfterError = isDoAfterError;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // A subscriber built with a null view ignores every error.
        if (mView == null) {
            return;
        }
        if (e instanceof ApiException) {
            if (((ApiException) e).getCode() == CODE_TOKEN_INVALID) {
                // token no longer valid: log in again for a new one
                TokenUtil.loginToNewToken();
                // Returning here also skips doAfterError, so no screen is closed for this code.
                return;
            }
            mView.showErrorMsg(e.getMessage());
        } else if (e instanceof HttpException || e instanceof IOException) {
            mView.showErrorMsg("网络连接失败，请稍后重试");
        } else {
            Log.e("CommonSubscriber", e.toString());
        }
        // Runs after server, network and other errors alike, except for the token case above.
        if (isDoAfterError) {
            mView.doAfterError();
        }
    }
}
