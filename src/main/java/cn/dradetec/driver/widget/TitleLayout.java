/*
 * Title bar that adds the system status bar height to its top padding. When its height is fixed,
 * it also grows by that amount, so the space left for its content keeps the set height.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 包含状态栏的标题栏：顶部加上状态栏高度的 padding（固定高度时同样加高）
 */
public class TitleLayout extends RelativeLayout {
    private final int statusBarHeight;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Looks up the platform's status_bar_height dimension; if it is missing, the height is 0
        // and nothing changes.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // Example: an exact height of 150 px with a 72 px status bar is measured as 222 px.
            // Other modes are left alone, and wrap_content already counts the added padding.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + statusBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
