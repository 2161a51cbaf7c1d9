/*
 * Base for screens with a presenter. SimpleActivity.onCreate calls onViewCreated, where the
 * subclass's initInject fills mPresenter and the presenter is attached before initEventAndData
 * runs; onDestroy detaches it.
 */
package cn.dradetec.driver.base;

import android.view.ViewGroup;

import cn.dradetec.driver.app.App;
import cn.dradetec.driver.di.component.ActivityComponent;
import cn.dradetec.driver.di.component.DaggerActivityComponent;
import cn.dradetec.driver.di.module.ActivityModule;
import cn.dradetec.driver.util.SnackbarUtil;

import javax.inject.Inject;

/**
 * MVP activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Each call builds a new component on top of the shared app component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Injection comes after super's status bar setup and before attachView, which needs
        // mPresenter set; a subclass without a presenter leaves it null and skips attaching.
        initInject();
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching runs before super.onDestroy, which unregisters the activity from App and
        // unbinds the views.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The snackbar goes on the root of the layout set by setContentView, the first child of
        // the content frame.
        SnackbarUtil.show(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateEmpty(int drawableRes, String text) {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void doAfterError() {
    }

    protected abstract void initInject();
}
