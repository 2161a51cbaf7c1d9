/*
 * Declares a Dagger component that fills the @Inject fields of the app's fragments and exposes an
 * Activity to its callers. It has one inject overload per fragment type. Bindings come from
 * FragmentModule plus whatever AppComponent exposes. A fragment receives its dependencies by
 * calling the matching inject method on an instance of this component, and its injected fields
 * stay null until that call returns.
 */
package cn.dradetec.driver.di.component;

import android.app.Activity;

import cn.dradetec.driver.di.module.FragmentModule;
import cn.dradetec.driver.di.scope.FragmentScope;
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

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Provision method that lets any holder of the component obtain the Activity binding; the
     * build fails unless FragmentModule or AppComponent supplies an Activity.
     */
    Activity getActivity();

    void inject(HomeFragment fragment);

    void inject(MainHomeFragment mainHomeFragment);

    void inject(MainHomeDetailFragment mainHomeDetailFragment);

    void inject(MainJtzFragment mainJtzFragment);

    void inject(RunOrderDetailFragment runOrderDetailFragment);

    void inject(DrivingBeginIndexFragment drivingBeginIndexFragment);

    void inject(DrivingDetailsFragment drivingDetailsFragment);

    void inject(MineFragment mineFragment);

    void inject(UrgentFragment urgentFragment);

    void inject(AuthenticationFragment authenticationFragment);

    void inject(AuthenticationIdentityFragment authenticationIdentityFragment);

    void inject(SetrphoneFragment setrphoneFragment);

    void inject(ModifyPwFragment modifyPwFragment);

    void inject(SelectPartFullFragment selectPartFullFragment);

    void inject(SelectAgentFragment selectAgentFragment);

    void inject(AccountFragment accountFragment);

    void inject(SettingFragment settingFragment);

    void inject(VerifiedFragment verifiedFragment);

    void inject(PersFragment persFragment);

    void inject(JtzWalletFragment walletFragment);

    void inject(AccountFlowChildFragment accountFlowChildFragment);

    void inject(PayPasswordFragment payPasswordFragment);

    void inject(AliWithdrawFragment aliWithdrawFragment);

    void inject(WithdrawFragment withdrawFragment);

    void inject(ApplyWithdrawFragment applyWithdrawFragment);

    void inject(OrderListFragment listFragment);

    void inject(RechargeFragment rechargeFragment);

    void inject(HistoryListFragment historyListFragment);

    void inject(WarrantyFragment warrantyFragment);
}
