/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in source and assigns them to rv and
 * sr. unbind() clears both fields and then the stored target.
 */
package cn.dradetec.driver.ui.wallet.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountFlowChildFragment_ViewBinding<T extends AccountFlowChildFragment> implements Unbinder {
    protected T target;

    public AccountFlowChildFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType insists that the view exists and has the stated class, so a
        // layout missing either id fails at bind time.
        target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
        target.sr = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'sr'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null after the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.sr = null;

        this.target = null;
    }
}
