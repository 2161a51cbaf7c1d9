// Stand-in for Android-PickerView (com.contrarywind/bigkoo pickerview), not served: the listener the app implements.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
