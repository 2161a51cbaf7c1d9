/*
 * RxJava 2 transformers that run work on the io scheduler with results on the main thread and
 * unwrap BaseResponse replies. Successful replies pass on as data or as the whole response; failed
 * ones become ApiException when errors are to be shown, or a plain Exception otherwise.
 */
package cn.dradetec.driver.util;

import cn.dradetec.driver.model.http.exception.ApiException;
import cn.dradetec.driver.model.http.response.BaseResponse;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava相关工具类
 */

public class RxUtil {

    /**
     * 统一线程处理
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // Apply with compose(); upstream work runs on the io scheduler and subscribers get results
        // on the main thread.
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 返回的结果统一处理（去除冗余的状态）
     *
     * @param <T> 返回的是BaseResponse类型
     */

    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {

        return handleResult(true);

    }


    /**
     * 返回的结果统一处理（去除冗余的状态）
     *
     * @param showError true  显示Error信息
     */

    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult(boolean showError) {

        // Unwraps getData() on success; on failure the stream ends with an error that carries the
        // server message, and also the code when showError is true.
        return flowable -> flowable.flatMap(tHttpResponse -> {
            if (tHttpResponse.isSuccess()) {

                return createData(tHttpResponse.getData());
            } else {
                if (showError) {
                    return Flowable.error(new ApiException(tHttpResponse.getMsg(), tHttpResponse.getCode()));
                }else{
                    // With showError false, the server message is still kept, wrapped inside this
                    // Exception's text.
                    return Flowable.error(new Exception("此消息不用弹出来 [" + tHttpResponse.getMsg() + "]"));
                }
            }
        });
    }

    /**
     * 返回的结果统一处理（去除冗余的状态）
     *
     * @param <T> 返回的是BaseResponse类型
     */

    public static <T> FlowableTransformer<BaseResponse, BaseResponse> handleBaseResponse() {

        return handleBaseResponse(true);

    }


    /**
     * 返回的结果统一处理（去除冗余的状态）
     *
     * @param showError true  显示Error信息
     */

    public static <T> FlowableTransformer<BaseResponse, BaseResponse> handleBaseResponse(boolean showError) {

        // Unlike handleResult, passes the whole response on so callers can read more than
        // getData().
        return flowable -> flowable.flatMap(new Function<BaseResponse, Publisher<BaseResponse>>() {
            @Override
            public Publisher<BaseResponse> apply(final BaseResponse response) throws Exception {
                if (response.isSuccess()) {

                    return Flowable.create(new FlowableOnSubscribe<BaseResponse>() {
                        @Override
                        public void subscribe(FlowableEmitter<BaseResponse> emitter) {
                            try {
                                emitter.onNext(response);
                                emitter.onComplete();
                            } catch (Exception e) {
                                if (showError) {
                                    emitter.onError(e);
                                }
                            }
                        }
                    }, BackpressureStrategy.BUFFER);
                } else {
                    if (showError) {
                        return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
                    }else{
                        return Flowable.error(new Exception("此消息不用弹出来 [" + response.getMsg() + "]"));
                    }
                }

            }
        });
    }


    /**
     * 用来生成flowable 数据
     *
     * @return Flowable<T>
     */
    public static <T> Flowable<T> createData(final T data) {

        // Emits the single item and completes; RxJava 2 does not carry null items, so a null data
        // ends the stream with an error instead of a value.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                try {
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


}
