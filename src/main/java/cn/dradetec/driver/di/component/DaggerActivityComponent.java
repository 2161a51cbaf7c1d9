/*
 * Implements ActivityComponent. The Builder requires an ActivityModule and an AppComponent, and
 * the constructor stores the AppComponent and wraps the module's Activity factory in a caching
 * DoubleCheck provider. Each inject call routes to a private helper, which builds a new presenter
 * from AppComponent's DataManager and stores it through
 * BaseActivity_MembersInjector.injectMPresenter. No presenter is cached, so every inject creates a
 * new one, while getActivity returns the same Activity on every call.
 */
package cn.dradetec.driver.di.component;

import android.app.Activity;

import cn.dradetec.driver.base.BaseActivity_MembersInjector;
import cn.dradetec.driver.di.module.ActivityModule;
import cn.dradetec.driver.di.module.ActivityModule_ProvideActivityFactory;
import cn.dradetec.driver.presenter.commondialog.DialogPresenter;
import cn.dradetec.driver.presenter.login.LoginJtzPresenter;
import cn.dradetec.driver.presenter.login.LoginPresenter;
import cn.dradetec.driver.presenter.main.LocationPresenter;
import cn.dradetec.driver.presenter.main.PreviewPresenter;
import cn.dradetec.driver.presenter.main.WelcomePresenter;
import cn.dradetec.driver.ui.commondialog.activity.CommonDialog;
import cn.dradetec.driver.ui.login.activity.LoginActivity;
import cn.dradetec.driver.ui.login.activity.LoginJtzActivity;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;
import cn.dradetec.driver.ui.print.PrintExpressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * DoubleCheck makes the ActivityModule's provide method run at most once, so later get calls
   * return that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Kept as a field because presenters are built on each inject rather than once at construction,
   * and each one needs AppComponent's DataManager.
   */
  private final AppComponent appComponent;

  /**
   * Reached only from Builder.build, which has already checked that both arguments are non-null.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {

    // The factory captures the module, so the ActivityModule needs no field of its own.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload forwards to its private helper. Overload choice uses the
   * argument's static type, so a screen must be passed as its own class.
   */
  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginJtzActivity loginActivity) {
    injectLoginJtzActivity(loginActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(CommonDialog dialog) {
    injectCommonDialog(dialog);
  }

  @Override
  public void inject(PrintExpressActivity printExpressActivity) {
    injectPrintExpressActivity(printExpressActivity);
  }

  //欢迎界面
  private WelcomePresenter getWelcomePresenter() {
    // Builds a new WelcomePresenter on each call. Because getDataManager is not @Nullable,
    // checkNotNull throws a NullPointerException with this message if it returns null.
    return new WelcomePresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private LocationPresenter getLocationPresenter() {
    // MainActivity uses the same pattern, with a new LocationPresenter wrapped around
    // AppComponent's DataManager.
    return new LocationPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  //小兔子登陆
  private LoginJtzPresenter getLoginJtzPresenter() {
    return new LoginJtzPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  //登陆
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DialogPresenter getDialogPresenter() {
    // CommonDialog is filled through the same BaseActivity injector as the activities, with a new
    // DialogPresenter.
    return new DialogPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  //预览打印
  private PreviewPresenter getPreviewPresenter() {
    return new PreviewPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  //欢迎界面
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    // Sets the screen's presenter through injectMPresenter, then returns the same instance; inject
    // does not use the returned value.
    BaseActivity_MembersInjector.injectMPresenter(instance, getWelcomePresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLocationPresenter());
    return instance;
  }

  private LoginJtzActivity injectLoginJtzActivity(LoginJtzActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginJtzPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private CommonDialog injectCommonDialog(CommonDialog instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDialogPresenter());
    return instance;
  }

  private PrintExpressActivity injectPrintExpressActivity(PrintExpressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPreviewPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately through checkNotNull.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // If a setter was skipped, checkBuilderRequirement throws an IllegalStateException naming
      // the missing class. Neither input has a default here.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
