/*
 * Submits the user's name, age and sex and uploads an avatar for a personal-info view. Each runs
 * as its own DataManager request registered with addSubscribe. The profile update either reports
 * success, or hides the loading indicator and shows a toast. The avatar request unwraps an
 * AvatarBean via RxUtil.handleResult and hands it to the view.
 */
package cn.dradetec.driver.presenter.personal;

import cn.dradetec.driver.base.RxPresenter;
import cn.dradetec.driver.contract.PersonalContract;
import cn.dradetec.driver.model.DataManager;
import cn.dradetec.driver.model.bean.AvatarBean;
import cn.dradetec.driver.model.http.VObserver;
import cn.dradetec.driver.model.http.response.BaseResponse;
import cn.dradetec.driver.util.RxUtil;
import cn.dradetec.driver.util.ToastUtil;
import cn.dradetec.driver.widget.CommonSubscriber;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PersonalPresenter extends RxPresenter<PersonalContract.View> implements PersonalContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PersonalPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getpersonal(String name, String age, String sex) {
        addSubscribe(mDataManager.fetchpersonalInfo(name, age, sex)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new VObserver() {
                                    @Override
                                    protected void onSuccess(BaseResponse baseResponse) {
                                        mView.personalSuccess();
                                    }

                                    @Override
                                    protected void onFailure(String errorMsg) {
                                        // Both failure routes hide the loading indicator. Server
                                        // failures toast the server message through ToastUtil,
                                        // while stream errors show a fixed network-error text
                                        // through ToastUtils.
                                        mView.hideLoading();
                                         ToastUtil.shortShow(errorMsg);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        mView.hideLoading();
                                        ToastUtils.showShort("网络出错，请稍后再试");
                                    }
                                }
                        )
        );
    }

    @Override
    public void getAvatar(String avatar){
        addSubscribe(mDataManager.fetchAvatar(avatar)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AvatarBean>(mView) {
                    @Override
                    public void onNext(AvatarBean bean) {
                        mView.avatartSuccess(bean);
                    }
                }));
    }

}
