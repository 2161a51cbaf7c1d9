/*
 * Binds each time-filter label string into the row's text view, for the list shown inside
 * TimePopup.
 */
package cn.dradetec.driver.ui.home.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TimeSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_popup_time, item);
    }
}
