/*
 * Consumer for BaseResponse streams that sends each response down one of three paths: success goes
 * to onSuccess with the whole response, the token-invalid code calls TokenUtil.loginToNewToken,
 * and anything else goes to onFailure with the message alone.
 */
package cn.dradetec.driver.model.http;

import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.TokenUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import io.reactivex.functions.Consumer;

/**
 * 统一处理code返回数据
 */

public abstract class VObserver<T> implements Consumer<BaseResponse<T>> {

    @Override
    public void accept(BaseResponse<T> response) throws Exception {
        if (response.isSuccess()) {
            onSuccess(response);
        } else if(response.getCode()==CommonSubscriber.CODE_TOKEN_INVALID){
            // token no longer valid: log in again for a new one
            TokenUtil.loginToNewToken();
        } else {
            // The token branch calls neither callback, so a subclass gets no signal for that
            // response.
            onFailure(response.getMsg());
        }
    }

    protected abstract void onSuccess(BaseResponse<T> t);

    protected abstract void onFailure(String msg);
}
