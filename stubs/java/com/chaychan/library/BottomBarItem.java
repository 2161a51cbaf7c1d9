// Stand-in for BottomBarLayout (com.chaychan.library), not served: one tab of the bar.
// A TextView: give it android:text, android:drawableTop and colours with state_selected selectors in the layout;
// BottomBarLayout marks the current tab selected.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BottomBarItem extends TextView {
    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
