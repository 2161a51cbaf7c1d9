/*
 * Slide-to-confirm bar. It consumes the touch stream itself, tracks how far the finger has moved
 * right from where it went down, and draws two chevrons shifted by that distance over its
 * children. Releasing after reaching half the width fires the listener, then the offset snaps back
 * to 0. With setSlip(false), touches go to LinearLayout's normal handling.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 右滑确认条：手指向右滑过一半宽度松开时回调 SlipRightListener，箭头跟随手指
 */
public class SlipRightLinearLayout extends LinearLayout {
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlipRightListener slipRightListener;
    /**
     * While true, the bar takes every touch for the slide.
     */
    private boolean slip = true;
    private boolean arrowVisible = true;
    private float downX;
    /**
     * Horizontal drag in pixels, clamped to 0 through width/2; it moves the arrows and decides the
     * confirm test.
     */
    private float offset;

    public SlipRightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        arrowPaint.setColor(Color.WHITE);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slip) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Stops a scrolling parent from taking the gesture away mid-slide.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: width 600, down at x = 100, move to x = 450 gives 350, clamped to 300,
                // which is enough to confirm. Leftward moves stay at 0.
                offset = Math.max(0, Math.min(event.getX() - downX, getWidth() / 2f));
                break;
            case MotionEvent.ACTION_UP:
                // Because the offset is capped at width/2, this holds only when the finger reached
                // the cap. A tap without a move leaves the offset at 0 and fires nothing.
                if (offset >= getWidth() / 2f && slipRightListener != null) {
                    slipRightListener.onSlipRight();
                }
            // There is no break above, so ACTION_UP falls through here and the offset resets after
            // every release as well as on cancel.
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the bar keeps receiving the MOVE and UP events
        // that follow.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The arrows are drawn after the children so they appear on top of them.
        super.dispatchDraw(canvas);
        if (!arrowVisible) {
            return;
        }
        // h is a sixth of the height, and each chevron is h wide and 2h tall around the vertical
        // centre. Example: a height of 60 gives h = 10, the first arrow at paddingLeft + 20 +
        // offset, and the second 10 px further right.
        float h = getHeight() / 6f, cy = getHeight() / 2f;
        for (int i = 0; i < 2; i++) {
            float x = getPaddingLeft() + h * 2 + offset + i * h;
            canvas.drawLine(x, cy - h, x + h, cy, arrowPaint);
            canvas.drawLine(x + h, cy, x, cy + h, arrowPaint);
        }
    }

    public void setSlipRightListener(SlipRightListener slipRightListener) {
        this.slipRightListener = slipRightListener;
    }

    public void setSlip(boolean slip) {
        this.slip = slip;
    }

    public void setSlipRightArrowVisibility(boolean visible) {
        this.arrowVisible = visible;
        invalidate();
    }

    public interface SlipRightListener {
        void onSlipRight();
    }
}
