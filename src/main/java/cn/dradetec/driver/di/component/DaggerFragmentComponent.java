/*
 * Connects each listed fragment type to a presenter built on the data manager of a parent
 * `AppComponent`, and exposes the hosting `Activity` taken from a `FragmentModule`. A caller gets
 * a `Builder` from `builder()`, supplies both dependencies, and calls `build()`, which checks that
 * both were set before it constructs the component. The constructor stores the app component and
 * memoizes the module's activity factory in one provider, which `getActivity()` reads. Each public
 * `inject` overload forwards to a private helper that creates a new presenter through a matching
 * getter and hands it to `BaseFragment_MembersInjector.injectMPresenter`. Presenters are never
 * cached, and some presenter types serve more than one fragment type.
 */
package cn.dradetec.driver.di.component;

import android.app.Activity;

import cn.dradetec.driver.base.BaseFragment_MembersInjector;
import cn.dradetec.driver.di.module.FragmentModule;
import cn.dradetec.driver.di.module.FragmentModule_ProvideActivityFactory;
import cn.dradetec.driver.presenter.AccountFlowPresenter;
import cn.dradetec.driver.presenter.contact.AccountPresenter;
import cn.dradetec.driver.presenter.contact.ContactPresenter;
import cn.dradetec.driver.presenter.contact.SetrphonePresenter;
import cn.dradetec.driver.presenter.contact.VeriFicationPresenter;
import cn.dradetec.driver.presenter.driving.DrivingBeginIndexPresenter;
import cn.dradetec.driver.presenter.driving.DrivingDetailPresenter;
import cn.dradetec.driver.presenter.history.HistoryListPresenter;
import cn.dradetec.driver.presenter.history.SelectAgentPresenter;
import cn.dradetec.driver.presenter.home.HomePresenter;
import cn.dradetec.driver.presenter.main.MainDetailPresenter;
import cn.dradetec.driver.presenter.main.MainHomePresenter;
import cn.dradetec.driver.presenter.main.MainJtzPresenter;
import cn.dradetec.driver.presenter.main.RunOrderDetailPresenter;
import cn.dradetec.driver.presenter.mine.AliWithdrawPresenter;
import cn.dradetec.driver.presenter.mine.AuthPresenter;
import cn.dradetec.driver.presenter.mine.LogoutPresenter;
import cn.dradetec.driver.presenter.mine.MinePresenter;
import cn.dradetec.driver.presenter.mine.ModifyPwPresenter;
import cn.dradetec.driver.presenter.mine.RechargePresenter;
import cn.dradetec.driver.presenter.mine.SelectPartFullPresenter;
import cn.dradetec.driver.presenter.order.OrderTabPresenter;
import cn.dradetec.driver.presenter.personal.PayPasswordPresenter;
import cn.dradetec.driver.presenter.personal.PersonalPresenter;
import cn.dradetec.driver.presenter.personal.VerifiedPresenter;
import cn.dradetec.driver.presenter.wallet.ApplyWithdrawPresenter;
import cn.dradetec.driver.presenter.warranty.WarrantyPresenter;
import cn.dradetec.driver.ui.home.fragment.HomeFragment;
import cn.dradetec.driver.ui.main.fragment.MainHomeDetailFragment;
import cn.dradetec.driver.ui.main.fragment.MainHomeFragment;
import cn.dradetec.driver.ui.main.fragment.MainJtzFragment;
import cn.dradetec.driver.ui.main.fragment.RunOrderDetailFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingBeginIndexFragment;
import cn.dradetec.driver.ui.main.fragment.driving.DrivingDetailsFragment;
import cn.dradetec.driver.ui.mine.fragment.AccountFragment;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationFragment;
import cn.dradetec.driver.ui.mine.fragment.AuthenticationIdentityFragment;
import cn.dradetec.driver.ui.mine.fragment.HistoryListFragment;
import cn.dradetec.driver.ui.mine.fragment.MineFragment;
import cn.dradetec.driver.ui.mine.fragment.ModifyPwFragment;
import cn.dradetec.driver.ui.mine.fragment.PersFragment;
import cn.dradetec.driver.ui.mine.fragment.SelectAgentFragment;
import cn.dradetec.driver.ui.mine.fragment.SelectPartFullFragment;
import cn.dradetec.driver.ui.mine.fragment.SetrphoneFragment;
import cn.dradetec.driver.ui.mine.fragment.SettingFragment;
import cn.dradetec.driver.ui.mine.fragment.UrgentFragment;
import cn.dradetec.driver.ui.mine.fragment.VerifiedFragment;
import cn.dradetec.driver.ui.mine.fragment.WarrantyFragment;
import cn.dradetec.driver.ui.order.fragment.OrderListFragment;
import cn.dradetec.driver.ui.wallet.fragment.AccountFlowChildFragment;
import cn.dradetec.driver.ui.wallet.fragment.AliWithdrawFragment;
import cn.dradetec.driver.ui.wallet.fragment.ApplyWithdrawFragment;
import cn.dradetec.driver.ui.wallet.fragment.JtzWalletFragment;
import cn.dradetec.driver.ui.wallet.fragment.PayPasswordFragment;
import cn.dradetec.driver.ui.wallet.fragment.RechargeFragment;
import cn.dradetec.driver.ui.wallet.fragment.WithdrawFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Assigned once in `initialize`, during construction, and read only by `getActivity`. Because
   * `DoubleCheck` wraps it, the module's activity factory runs at most once for this component
   * instance, and every later `get()` returns the same `Activity`.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * The only source of the `DataManager` for every presenter getter below. `getDataManager()` is
   * called again for each presenter created, so presenters share one data manager only if the app
   * component returns the same one on each call.
   */
  private final AppComponent appComponent;

  /**
   * Private, so the only way in is `Builder.build()`, which has already rejected null or missing
   * arguments. The app component is stored before `initialize` runs, so every field is set by the
   * time the constructor returns.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(fragmentModuleParam, appComponentParam);
  }

  /**
   * Entry point for callers: they chain `fragmentModule(...)` and `appComponent(...)` on the
   * returned builder, then call `build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call, so fragments never share a presenter instance.
   * `checkNotNull` throws a `NullPointerException` with the given message if the app component
   * hands back a null data manager, instead of passing null into the presenter. Every getter below
   * follows this pattern.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ModifyPwPresenter getModifyPwPresenter() {
    return new ModifyPwPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies the presenter for `OrderListFragment`; the presenter and fragment names do not match,
   * so search by this getter when tracing that screen.
   */
  private OrderTabPresenter getOrderTabPresenter() {
    return new OrderTabPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MinePresenter getMinePresenter() {
    return new MinePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MainHomePresenter getMainHomePresenter() {
    return new MainHomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by `MainHomeDetailFragment`, not by a fragment with a matching name.
   */
  private MainDetailPresenter getMainDetailPresenter() {
    return new MainDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by `PersFragment`.
   */
  private PersonalPresenter getPersonalPresenter() {
    return new PersonalPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private HistoryListPresenter getHistoryListPresenter() {
    return new HistoryListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private VerifiedPresenter getVerifiedPresenter() {
    return new VerifiedPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SelectAgentPresenter getSelectAgentPresenter() {
    return new SelectAgentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is the injector for `UrgentFragment`.
   */
  private ContactPresenter getContactPresenter() {
    return new ContactPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by three fragment types: `WithdrawFragment`, `JtzWalletFragment` and
   * `ApplyWithdrawFragment`. A change to this presenter's constructor or behaviour affects all
   * three screens, although each injection still gets its own instance.
   */
  private ApplyWithdrawPresenter getApplyWithdrawPresenter() {
    return new ApplyWithdrawPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AccountPresenter getAccountPresenter() {
    return new AccountPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by `AuthenticationFragment`, while `AuthenticationIdentityFragment` gets `AuthPresenter`
   * instead.
   */
  private VeriFicationPresenter getVeriFicationPresenter() {
    return new VeriFicationPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetrphonePresenter getSetrphonePresenter() {
    return new SetrphonePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AliWithdrawPresenter getAliWithdrawPresenter() {
    return new AliWithdrawPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is the injector for `SettingFragment`.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PayPasswordPresenter getPayPasswordPresenter() {
    return new PayPasswordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RunOrderDetailPresenter getRunOrderDetailPresenter() {
    return new RunOrderDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RechargePresenter getRechargePresenter() {
    return new RechargePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WarrantyPresenter getWarrantyPresenter() {
    return new WarrantyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by `AuthenticationIdentityFragment`.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SelectPartFullPresenter getSelectPartFullPresenter() {
    return new SelectPartFullPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MainJtzPresenter getMainJtzPresenter() {
    return new MainJtzPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by `AccountFlowChildFragment`.
   */
  private AccountFlowPresenter getAccountFlowPresenter() {
    return new AccountFlowPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DrivingDetailPresenter getDrivingDetailPresenter() {
    return new DrivingDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DrivingBeginIndexPresenter getDrivingBeginIndexPresenter() {
    return new DrivingBeginIndexPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor. The activity factory is only wrapped here and is not called
   * yet; the module's provide method first runs on the first `getActivity()` call.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final AppComponent appComponentParam) {
    // `DoubleCheck.provider` caches the first value the factory returns, using double-checked
    // locking. Without it, each `getActivity()` call would run the module's provide method again.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  @Override
  public Activity getActivity() {
    // On the first call this asks the `FragmentModule` for the activity; every later call on this
    // component returns that same cached object.
    return provideActivityProvider.get();
  }

  /**
   * The `inject` overloads are picked at compile time by the argument's declared type, so a caller
   * must pass the concrete fragment type. Each overload forwards to its private helper and ignores
   * the returned instance.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ModifyPwFragment fragment) {
    injectModifyPwFragment(fragment);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    injectOrderListFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(MainHomeFragment fragment) {
    injectMainHomeFragment(fragment);
  }

  @Override
  public void inject(MainHomeDetailFragment fragment) {
    injectMainHomeDetailFragment(fragment);
  }

  @Override
  public void inject(PersFragment fragment) {
    injectPersFragment(fragment);
  }

  @Override
  public void inject(HistoryListFragment fragment) {
    injectHistoryListFragment(fragment);
  }

  @Override
  public void inject(VerifiedFragment fragment) {
    injectVerifiedFragment(fragment);
  }

  @Override
  public void inject(SelectAgentFragment fragment) {
    injectSelectAgentFragment(fragment);
  }

  /**
   * Despite the fragment's name, this injects a `ContactPresenter`.
   */
  @Override
  public void inject(UrgentFragment fragment) {
    injectUrgentFragment(fragment);
  }

  /**
   * Injects an `ApplyWithdrawPresenter`, the same presenter type used by two other wallet
   * fragments.
   */
  @Override
  public void inject(WithdrawFragment fragment) {
    injectWithdrawFragment(fragment);
  }

  @Override
  public void inject(AccountFragment fragment) {
    injectAccountFragment(fragment);
  }

  @Override
  public void inject(AuthenticationFragment fragment) {
    injectAuthenticationFragment(fragment);
  }

  @Override
  public void inject(SetrphoneFragment fragment) {
    injectSetrphoneFragment(fragment);
  }

  @Override
  public void inject(AliWithdrawFragment fragment) {
    injectAliWithdrawFragment(fragment);
  }

  /**
   * Injects a `LogoutPresenter`.
   */
  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  @Override
  public void inject(PayPasswordFragment fragment) {
    injectPayPasswordFragment(fragment);
  }

  @Override
  public void inject(RunOrderDetailFragment fragment) {
    injectRunOrderDetailFragment(fragment);
  }

  @Override
  public void inject(RechargeFragment fragment) {
    injectRechargeFragment(fragment);
  }

  @Override
  public void inject(WarrantyFragment fragment) {
    injectWarrantyFragment(fragment);
  }

  @Override
  public void inject(AuthenticationIdentityFragment fragment) {
    injectAuthenticationIdentityFragment(fragment);
  }

  @Override
  public void inject(SelectPartFullFragment fragment) {
    injectSelectPartFullFragment(fragment);
  }

  /**
   * Also receives an `ApplyWithdrawPresenter`, not a presenter of its own.
   */
  @Override
  public void inject(JtzWalletFragment fragment) {
    injectJtzWalletFragment(fragment);
  }

  @Override
  public void inject(MainJtzFragment fragment) {
    injectMainJtzFragment(fragment);
  }

  @Override
  public void inject(ApplyWithdrawFragment fragment) {
    injectApplyWithdrawFragment(fragment);
  }

  @Override
  public void inject(AccountFlowChildFragment fragment) {
    injectAccountFlowChildFragment(fragment);
  }

  @Override
  public void inject(DrivingDetailsFragment fragment) {
    injectDrivingDetailsFragment(fragment);
  }

  @Override
  public void inject(DrivingBeginIndexFragment fragment) {
    injectDrivingBeginIndexFragment(fragment);
  }

  /**
   * Fills the fragment's `mPresenter` field, which is declared in the fragment's base class and
   * reached through `BaseFragment_MembersInjector`, with a new `HomePresenter`. If `inject` is
   * called again on the same fragment, a second new presenter replaces the first. Each helper
   * below follows the same pattern.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private ModifyPwFragment injectModifyPwFragment(ModifyPwFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getModifyPwPresenter());
    return instance;
  }

  /**
   * `OrderListFragment` is paired with `OrderTabPresenter`; the mapping lives only here, so
   * changing a fragment's presenter means changing the getter call in its helper.
   */
  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getOrderTabPresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  private MainHomeFragment injectMainHomeFragment(MainHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMainHomePresenter());
    return instance;
  }

  /**
   * Pairs `MainHomeDetailFragment` with `MainDetailPresenter`.
   */
  private MainHomeDetailFragment injectMainHomeDetailFragment(MainHomeDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMainDetailPresenter());
    return instance;
  }

  private PersFragment injectPersFragment(PersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPersonalPresenter());
    return instance;
  }

  private HistoryListFragment injectHistoryListFragment(HistoryListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHistoryListPresenter());
    return instance;
  }

  private VerifiedFragment injectVerifiedFragment(VerifiedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVerifiedPresenter());
    return instance;
  }

  private SelectAgentFragment injectSelectAgentFragment(SelectAgentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSelectAgentPresenter());
    return instance;
  }

  /**
   * `UrgentFragment` gets a `ContactPresenter`, so that presenter's type must match what the
   * fragment's base class expects for `mPresenter`.
   */
  private UrgentFragment injectUrgentFragment(UrgentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getContactPresenter());
    return instance;
  }

  /**
   * One of three helpers that call `getApplyWithdrawPresenter`; the others serve
   * `JtzWalletFragment` and `ApplyWithdrawFragment`.
   */
  private WithdrawFragment injectWithdrawFragment(WithdrawFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getApplyWithdrawPresenter());
    return instance;
  }

  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAccountPresenter());
    return instance;
  }

  /**
   * Pairs `AuthenticationFragment` with `VeriFicationPresenter`.
   */
  private AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVeriFicationPresenter());
    return instance;
  }

  private SetrphoneFragment injectSetrphoneFragment(SetrphoneFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSetrphonePresenter());
    return instance;
  }

  private AliWithdrawFragment injectAliWithdrawFragment(AliWithdrawFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAliWithdrawPresenter());
    return instance;
  }

  /**
   * Pairs `SettingFragment` with `LogoutPresenter`.
   */
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLogoutPresenter());
    return instance;
  }

  private PayPasswordFragment injectPayPasswordFragment(PayPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPayPasswordPresenter());
    return instance;
  }

  private RunOrderDetailFragment injectRunOrderDetailFragment(RunOrderDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRunOrderDetailPresenter());
    return instance;
  }

  private RechargeFragment injectRechargeFragment(RechargeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRechargePresenter());
    return instance;
  }

  private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWarrantyPresenter());
    return instance;
  }

  private AuthenticationIdentityFragment injectAuthenticationIdentityFragment(
      AuthenticationIdentityFragment instance) {
    // Pairs `AuthenticationIdentityFragment` with `AuthPresenter`.
    BaseFragment_MembersInjector.injectMPresenter(instance, getAuthPresenter());
    return instance;
  }

  private SelectPartFullFragment injectSelectPartFullFragment(SelectPartFullFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSelectPartFullPresenter());
    return instance;
  }

  private JtzWalletFragment injectJtzWalletFragment(JtzWalletFragment instance) {
    // Reuses the withdraw presenter type for this wallet fragment. A fresh instance is still
    // built, so it shares no state with a `WithdrawFragment` or `ApplyWithdrawFragment` presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, getApplyWithdrawPresenter());
    return instance;
  }

  private MainJtzFragment injectMainJtzFragment(MainJtzFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMainJtzPresenter());
    return instance;
  }

  private ApplyWithdrawFragment injectApplyWithdrawFragment(ApplyWithdrawFragment instance) {
    // The third fragment type served by `getApplyWithdrawPresenter`.
    BaseFragment_MembersInjector.injectMPresenter(instance, getApplyWithdrawPresenter());
    return instance;
  }

  private AccountFlowChildFragment injectAccountFlowChildFragment(AccountFlowChildFragment instance) {
    // Pairs `AccountFlowChildFragment` with `AccountFlowPresenter`.
    BaseFragment_MembersInjector.injectMPresenter(instance, getAccountFlowPresenter());
    return instance;
  }

  private DrivingDetailsFragment injectDrivingDetailsFragment(DrivingDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingDetailPresenter());
    return instance;
  }

  private DrivingBeginIndexFragment injectDrivingBeginIndexFragment(
      DrivingBeginIndexFragment instance) {
    // The last mapping: `DrivingBeginIndexFragment` gets `DrivingBeginIndexPresenter`. Any new
    // fragment type needs a matching `inject` overload, helper and getter, added in the same way.
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingBeginIndexPresenter());
    return instance;
  }

  /**
   * Collects the two required dependencies. Each setter rejects null at once, and `build()`
   * rejects any dependency that was never set, so a constructed component always has both.
   */
  public static final class Builder {
    /**
     * Null until `fragmentModule(...)` is called; calling the setter again replaces the earlier
     * module.
     */
    private FragmentModule fragmentModule;

    /**
     * Null until `appComponent(...)` is called; the last value set is the one passed to the
     * component.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from `DaggerFragmentComponent.builder()`.
     */
    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Throws a `NullPointerException` right here if given null, so the failure points at the
      // setter call rather than at `build()`.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check as the module setter; a non-null value is required.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // `checkBuilderRequirement` throws an `IllegalStateException` that names the missing class
      // if `fragmentModule(...)` was never called. For example,
      // `builder().appComponent(app).build()` fails on this line.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // Checked after the module, so when both are missing the exception names `FragmentModule`.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call creates a separate component with its own cached activity provider. Calling
      // `build()` twice on one builder gives two components that share the module and app
      // component, and each component runs the activity factory once on its own first
      // `getActivity()` call.
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
