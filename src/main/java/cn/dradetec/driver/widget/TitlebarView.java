/*
 * Builds a title bar in code from four platform attributes read in one obtainStyledAttributes
 * call. It has a left icon button, a centred title, and a right button made of an optional icon
 * plus text. Both buttons report taps to one OnViewClick listener set later, and taps before it is
 * set do nothing.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradetec.driver.R;

/**
 * 标题栏：左侧返回按钮、居中标题、右侧按钮。
 * XML 属性：android:text 标题，android:drawableLeft 左侧图标（默认返回箭头），android:drawableRight 右侧图标（无则隐藏），
 * android:contentDescription 右侧按钮的文字
 */
public class TitlebarView extends RelativeLayout {
    /**
     * The positions in this array are the indexes read below: 0 title, 1 left icon, 2 right icon,
     * 3 right text. Reordering it changes which attribute lands where.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.contentDescription};
    private OnViewClick onViewClick;

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(0);
        Drawable left = a.getDrawable(1);
        Drawable right = a.getDrawable(2);
        CharSequence rightText = a.getText(3);
        // Every value is read before recycle, which hands the TypedArray back for reuse.
        a.recycle();
        // 44 dp is both the minimum bar height and the square size of the left button. Example: at
        // density 3 this is 132 px, with 33 px padding.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int padding = size / 4;
        setMinimumHeight(size);

        ImageView ivLeft = new ImageView(context);
        ivLeft.setPadding(padding, padding, padding, padding);
        // Falls back to the AppCompat back arrow when no drawableLeft is given.
        ivLeft.setImageDrawable(left != null ? left : AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        ivLeft.setOnClickListener(v -> {
            if (onViewClick != null) onViewClick.leftClick();
        });
        LayoutParams lpLeft = new LayoutParams(size, size);
        lpLeft.addRule(CENTER_VERTICAL);
        addView(ivLeft, lpLeft);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        TextView tvRight = new TextView(context);
        tvRight.setPadding(padding, padding, padding, padding);
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        // The contentDescription attribute becomes the right button's visible text.
        tvRight.setText(rightText);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);
        tvRight.setCompoundDrawablePadding(padding / 2);
        // Visibility depends only on the icon, so right text without a drawableRight stays hidden.
        tvRight.setVisibility(right != null ? View.VISIBLE : View.GONE);
        tvRight.setOnClickListener(v -> {
            if (onViewClick != null) onViewClick.rightClick();
        });
        // The right button is as tall as the 44 dp size and is pinned to the right edge,
        // vertically centred.
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        lpRight.addRule(CENTER_VERTICAL);
        addView(tvRight, lpRight);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public interface OnViewClick {
        void leftClick();

        void rightClick();
    }
}
