/*
 * Makes each TabLayout tab as wide as its label, with 10 dp on each side, so the indicator matches
 * the text. It reads each tab view's private mTextView field through reflection. The work is
 * posted to run after the TabLayout has been laid out, when label widths are usually known.
 */
package cn.dradetec.driver.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 反射修改 TabLayout 指示器宽度，使其与文字同宽（API 28 以下）
 */
public class TabReflexUtil {

    public static void reflex(final TabLayout tabLayout) {
        tabLayout.post(() -> {
            try {
                // The first child of the TabLayout is taken to be the strip that holds the tab
                // views; any other child type fails this cast.
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                int margin = SystemUtil.dp2px(10);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    // If a tab class has no mTextView field, the exception ends the whole loop, so
                    // the remaining tabs keep their size.
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);
                    TextView mTextView = (TextView) mTextViewField.get(tabView);
                    // Padding is cleared so the tab's width becomes the label width alone.
                    tabView.setPadding(0, 0, 0, 0);
                    int width = mTextView.getWidth();
                    // A label not yet laid out reports 0, so it is measured with spec 0, which is
                    // UNSPECIFIED, to get its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }
}
