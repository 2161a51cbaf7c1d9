/*
 * RecyclerView decoration that reserves space after each item and paints that space in one colour.
 * getItemOffsets and onDraw use the same orientation test and thickness, so the painted rectangle
 * fills exactly the gap that was reserved.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：HORIZONTAL 为每个 item 下方的横线，VERTICAL 为右侧的竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value, including VERTICAL,
     * gives the right-hand divider.
     */
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Space below each item, filled by the horizontal line drawn in onDraw.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            // Space to the right of each item, filled by the vertical line drawn in onDraw.
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are drawn, so the dividers move with scrolling; the last item
        // gets one too.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line runs from the parent's left padding to its width minus its right
                // padding and starts at the child's bottom edge.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mDividerHeight, mPaint);
            } else {
                // The line runs between the parent's top and bottom padding and starts at the
                // child's right edge.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
