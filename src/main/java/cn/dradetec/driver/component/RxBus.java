/*
 * Process-wide event bus: post() pushes any object into one shared processor, and subscribers pick
 * events by class. A PublishProcessor only delivers events posted after a subscriber joins, and
 * nothing is replayed.
 */
package cn.dradetec.driver.component;

import cn.dradetec.driver.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    //这里使用的是RxJava2
    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets post() be called from several threads without breaking the onNext
        // ordering rules.
        bus = PublishProcessor.create().toSerialized();
    }

    /**
     * 单利RxBus
     */
    public static RxBus getDefault() {
        return RxBus.RxBusHolder.sInstance;
    }

    @SuppressWarnings("unused")
    private static class RxBusHolder {
        /**
         * The holder class defers creating the instance until getDefault() first touches it, and
         * class initialization makes that thread safe.
         */
        private static final RxBus sInstance = new RxBus();
    }

    //发送一个新的事件
    public void post(Object object) {
        bus.onNext(object);
    }

    //根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    //订阅指定类型的事件，并切换到默认线程调度
    public <T> Disposable toDefaultFlowable(final Class<T> eventType, Consumer<T> next) {
        // Returns the Disposable so the caller can unsubscribe; the scheduler setup comes from
        // RxUtil.
        return bus.ofType(eventType).compose(RxUtil.rxSchedulerHelper()).subscribe(next);
    }

}
