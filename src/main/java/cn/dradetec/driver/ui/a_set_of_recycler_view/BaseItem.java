/*
 * Contract for list rows: supply the row view and bind one ItemBean by position.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view;

import android.view.View;

public interface BaseItem {
    View getView();

    void setItemContent(int position, ItemBean itemBean);
}
