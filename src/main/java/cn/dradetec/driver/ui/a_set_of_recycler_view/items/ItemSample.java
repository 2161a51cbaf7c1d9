/*
 * Demonstration row bound to a SampleBean: it shows the bean's count and forwards clicks to the
 * bean's listener.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.SampleBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.ItemBean;
import cn.dradetec.driver.ui.a_set_of_recycler_view.TypeItem;

public class ItemSample<T extends Context> extends TypeItem {

    public static final int viewType = View.generateViewId();

    public ItemSample(Context c) {
        super(c);
        LayoutInflater inflater = LayoutInflater.from(c);
        inflater.inflate(R.layout.item_sample, this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        SampleBean data = (SampleBean) itemBean.getObj();
        if (data == null) {
            return;
        }

        TextView textView = findViewById(R.id.tv_item);
        // Shows, for example, ITEM 3 for a count of 3.
        textView.setText("ITEM " + data.getCount());

        // Text clicks report 0 and are consumed by the text view, so the row listener below does
        // not also fire for them.
        textView.setOnClickListener(v -> {
            ItemBean.OnClickListener listener = itemBean.getOnClickListener();
            if (listener != null) {
                listener.onClick(0);
            }
        });
        // Clicks elsewhere on the row report the row's own view id instead of a fixed code.
        setOnClickListener(v -> {
            ItemBean.OnClickListener listener = itemBean.getOnClickListener();
            if (listener != null) {
                listener.onClick(v.getId());
            }
        });
    }

}
