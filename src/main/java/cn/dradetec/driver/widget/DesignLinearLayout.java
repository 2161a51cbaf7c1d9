/*
 * A LinearLayout that takes its size and padding from attributes written in units of a 375-wide
 * design, scaled to the screen's shorter side. When it has a plain color background and a measured
 * size, it redraws that color into a bitmap, rounded and optionally stroked if corner radii or a
 * stroke width are set. init reads the attributes once and fixes size and padding, and onMeasure
 * forces those sizes. onLayout then reapplies the background, because only then is the measured
 * size known to setBackgroundDrawable, which also builds the path that dispatchDraw clips children
 * to. Touch and enable changes tint the background with multiply filters and reapply it.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.dradetec.driver.R;

public class DesignLinearLayout extends LinearLayout {
    /**
     * Multiplying each channel by a value just under white darkens the background slightly when
     * pressed, while the UNABLED value below darkens it more when disabled.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0,
            PorterDuff.Mode.MULTIPLY);
    private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0,
            PorterDuff.Mode.MULTIPLY);

    private OnLayoutListener onLayoutListener;
    private int cornersRadius;
    private int cornersRadiusTopLeft;
    private int cornersRadiusTopRight;
    private int cornersRadiusBottomLeft;
    private int cornersRadiusBottomRight;
    private int strokeWidth;
    private int strokeColor;
    private Path roundPath;
    private Paint roundPaint;
    private int mFrontIndex = -1;
    /**
     * Pixel sizes worked out in init; a value of 0 means onMeasure passes the parent's spec
     * through unchanged.
     */
    private int mWidth;
    private int mHeight;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    /**
     * The current plain color background, kept so the same color can be drawn again into a
     * correctly sized bitmap on each layout.
     */
    private ColorDrawable backgroundColorDrawable;

    public DesignLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DesignLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DesignLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called from every constructor; the padding and background it reads are those the superclass
     * constructor has already set up from XML.
     */
    private void init(Context context, AttributeSet attrs) {
        roundPaint = new Paint();
        roundPaint.setColor(0xffffffff);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.App);
        // Ratio attributes are given in units of a 375-wide design, scaled to the screen's shorter side
        float widthRatio = ta.getFloat(R.styleable.App_dimsWidth, 0) / 375f;
        float heightRatio = ta.getFloat(R.styleable.App_dimsHeight, 0) / 375f;
        float paddingRatio = ta.getFloat(R.styleable.App_dimsPaddingDefault, 0) / 375f;
        float paddingLeftRatio = ta.getFloat(R.styleable.App_dimsPaddingLeft, 0) / 375f;
        float paddingTopRatio = ta.getFloat(R.styleable.App_dimsPaddingTop, 0) / 375f;
        float paddingRightRatio = ta.getFloat(R.styleable.App_dimsPaddingRight, 0) / 375f;
        float paddingBottomRatio = ta.getFloat(R.styleable.App_dimsPaddingBottom, 0) / 375f;
        cornersRadius = ta.getDimensionPixelSize(R.styleable.App_cornersRadius, 0);
        cornersRadiusTopLeft = ta.getDimensionPixelSize(R.styleable.App_cornersRadiusTopLeft, 0);
        cornersRadiusTopRight = ta.getDimensionPixelSize(R.styleable.App_cornersRadiusTopRight, 0);
        cornersRadiusBottomLeft = ta.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomLeft, 0);
        cornersRadiusBottomRight = ta.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomRight, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.App_dimsStrokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.App_dimsStrokeColor, Color.TRANSPARENT);
        ta.recycle();

        // The shared radius only fills corners left at 0, so a radius set for one corner overrides
        // it; with the shared radius at 0, per-corner values are used as given.
        if (cornersRadius != 0) {
            if (cornersRadiusTopLeft == 0) cornersRadiusTopLeft = cornersRadius;
            if (cornersRadiusTopRight == 0) cornersRadiusTopRight = cornersRadius;
            if (cornersRadiusBottomLeft == 0) cornersRadiusBottomLeft = cornersRadius;
            if (cornersRadiusBottomRight == 0) cornersRadiusBottomRight = cornersRadius;
        }

        // The shared padding ratio fills in sides the same way, giving way to any side set on its
        // own.
        if (paddingRatio != 0) {
            if (paddingLeftRatio == 0) paddingLeftRatio = paddingRatio;
            if (paddingTopRatio == 0) paddingTopRatio = paddingRatio;
            if (paddingRightRatio == 0) paddingRightRatio = paddingRatio;
            if (paddingBottomRatio == 0) paddingBottomRatio = paddingRatio;
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels;
        float height = dm.heightPixels;
        // This swaps the two values without a temporary, so width always holds the shorter side;
        // for 1920 by 1080 it goes width 3000, height 1920, width 1080.
        if (height < width) {
            width = width + height;
            height = width - height;
            width = width - height;
        }

        // Both size and padding scale from the shorter side, so for example dimsWidth 100 on a
        // 1080 side gives 100 / 375 * 1080 = 288 px.
        mWidth = (int) (width * widthRatio);
        mHeight = (int) (width * heightRatio);
        mPaddingLeft = (int) (width * paddingLeftRatio);
        mPaddingTop = (int) (width * paddingTopRatio);
        mPaddingRight = (int) (width * paddingRightRatio);
        mPaddingBottom = (int) (width * paddingBottomRatio);

        // A side whose computed padding is 0 keeps the padding already set from XML.
        if (mPaddingLeft == 0) mPaddingLeft = getPaddingLeft();
        if (mPaddingTop == 0) mPaddingTop = getPaddingTop();
        if (mPaddingRight == 0) mPaddingRight = getPaddingRight();
        if (mPaddingBottom == 0) mPaddingBottom = getPaddingBottom();
        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        // Children may draw outside their own bounds and into the padding.
        setClipChildren(false);
        setClipToPadding(false);
        setChildrenDrawingOrderEnabled(true);
        // With no background at all, a transparent ColorDrawable is stored, so the shaped path in
        // setBackgroundDrawable always has a color to work from.
        Drawable background = getBackground();
        if (background == null) {
            background = new ColorDrawable(Color.TRANSPARENT);
        }
        if (background instanceof ColorDrawable) {
            backgroundColorDrawable = (ColorDrawable) background;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed EXACTLY spec overrides whatever the parent asked for, in each dimension set
        // through the attributes.
        int w = mWidth > 0 ? MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        int h = mHeight > 0 ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(w, h);
    }

    public void setOnLayoutListener(OnLayoutListener l) {
        this.onLayoutListener = l;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The listener runs after the children have been laid out and receives this view's bounds
        // within its parent.
        if (onLayoutListener != null) onLayoutListener.onLayout(l, t, r, b);
        // During init the measured size was 0, so setBackgroundDrawable only stored the drawable;
        // reapplying it here builds the sized bitmap, and this happens again on every layout pass.
        if (backgroundColorDrawable != null) {
            setBackgroundDrawable(backgroundColorDrawable);
        } else {
            setBackgroundDrawable(getBackground());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Reuses the stored drawable and changes its color, so later layouts redraw the new color.
        if (backgroundColorDrawable == null) {
            backgroundColorDrawable = new ColorDrawable(color);
        } else {
            backgroundColorDrawable.setColor(color);
        }
        setBackgroundDrawable(backgroundColorDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // A null background becomes a transparent color instead of removing the background.
        if (background == null) {
            background = backgroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        }

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // Shaped drawing needs a real size; before the first measure, a color drawable takes the
        // else branch and is stored unchanged.
        if (background instanceof ColorDrawable && w != 0 && h != 0) {
            backgroundColorDrawable = (ColorDrawable) background;
            if (cornersRadiusTopLeft == 0 && cornersRadiusTopRight == 0 && cornersRadiusBottomLeft == 0 && cornersRadiusBottomRight == 0 && strokeWidth == 0) {
                // With no corners and no stroke, an 8 by 8 bitmap filled with the color is
                // stretched by BitmapDrawable over the view's bounds.
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(((ColorDrawable) background).getColor());
                background = new BitmapDrawable(bitmap);
            } else {
                // The outline is inset by half the stroke so a stroke centered on it stays inside
                // the bitmap; for example a 4 px stroke gives a 2 px inset.
                float strokeWidthF = strokeWidth * 0.5f;
                // The same path is kept for dispatchDraw, so the children are clipped to the shape
                // the background fills.
                Path path = roundPath = new Path();
                if (cornersRadiusTopLeft != 0) {
                    path.moveTo(strokeWidthF, cornersRadiusTopLeft);
                    // The path runs clockwise from the left edge, and each corner is a quarter arc
                    // or a sharp point; for radius 16 with a 4 px stroke this arc sits in the oval
                    // from (2,2) to (32,32), starting at 180 degrees and sweeping 90 to the top
                    // edge.
                    path.arcTo(new RectF(strokeWidthF, strokeWidthF, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180, 90);
                } else {
                    path.moveTo(strokeWidthF, strokeWidthF);
                }
                if (cornersRadiusTopRight != 0) {
                    path.lineTo(w - cornersRadiusTopRight, strokeWidthF);
                    path.arcTo(new RectF(w - cornersRadiusTopRight * 2, strokeWidthF, w - strokeWidthF, cornersRadiusTopRight * 2), 270, 90);
                } else {
                    path.lineTo(w - strokeWidthF, strokeWidthF);
                }
                if (cornersRadiusBottomRight != 0) {
                    path.lineTo(w - strokeWidthF, h - cornersRadiusBottomRight);
                    path.arcTo(new RectF(w - cornersRadiusBottomRight * 2, h - cornersRadiusBottomRight * 2, w - strokeWidthF, h - strokeWidthF), 0, 90);
                } else {
                    path.lineTo(w - strokeWidthF, h - strokeWidthF);
                }
                if (cornersRadiusBottomLeft != 0) {
                    path.lineTo(cornersRadiusBottomLeft, h - strokeWidthF);
                    path.arcTo(new RectF(strokeWidthF, h - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, h - strokeWidthF), 90, 90);
                } else {
                    path.lineTo(strokeWidthF, h - strokeWidthF);
                }
                // Returns to the starting point on the left edge, closing the outline before it is
                // filled.
                path.lineTo(strokeWidthF, cornersRadiusTopLeft);
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(((ColorDrawable) background).getColor());
                canvas.drawPath(path, paint);
                // The stroke is drawn over the fill using the same path, so it lies on the shape's
                // edge.
                if (strokeWidth != 0) {
                    paint.setColor(strokeColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, paint);
                }
                background = new BitmapDrawable(bitmap);
            }
            // The bitmap drawable is new, so a disabled tint must be applied again here or it
            // would be lost on the next layout.
            if (!isEnabled() && darken) background.setColorFilter(UNABLED);
            super.setBackgroundDrawable(background);
        } else {
            // Other drawables are used as given; the stored color is cleared only when a different
            // drawable replaces the current one, so reapplying the current bitmap keeps the color
            // for the next layout.
            if (background instanceof ColorDrawable) {
                backgroundColorDrawable = (ColorDrawable) background;
            } else if (background != getBackground()) {
                backgroundColorDrawable = null;
            }
            super.setBackgroundDrawable(background);
        }

    }

    /**
     * When false, disabling the view leaves the background untinted; it is set through the
     * two-argument setEnabled.
     */
    private boolean darken = true;
    private boolean isDarkenOnPressed = false;

    public void setDarkenOnPressed(boolean darkenOnPressed) {
        this.isDarkenOnPressed = darkenOnPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable background = getBackground();
        // The pressed tint only applies when it has been opted into and the view is both enabled
        // and clickable.
        if (isDarkenOnPressed && background != null && isEnabled() && isClickable()) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    background.setColorFilter(PRESSED);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Dragging outside the view clears the tint, and moving back inside does not
                    // restore it until the next down event.
                    if (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight()) {
                        background.setColorFilter(null);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    background.setColorFilter(null);
                    break;
            }
            // The current background is passed back in, so the else branch of
            // setBackgroundDrawable keeps it and the stored color as they are.
            this.setBackgroundDrawable(background);
        }

        // The superclass still handles clicks whether or not a tint was applied.
        return super.onTouchEvent(event);
    }

    /**
     * The darken flag is kept, so it also governs later calls to the one-argument setEnabled.
     */
    public void setEnabled(boolean enabled, boolean darken) {
        this.darken = darken;
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable background = this.getBackground();
        if (background != null) {
            if (enabled) {
                // Enabling clears any filter, including a pressed tint left over from a touch.
                background.setColorFilter(null);
            } else if (this.darken) {
                background.setColorFilter(UNABLED);
            }
            this.setBackgroundDrawable(background);
        }
    }

    public interface OnLayoutListener {
        void onLayout(int l, int t, int r, int b);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (roundPath != null) {
            // roundPath is set only by the shaped branch of setBackgroundDrawable, so children are
            // clipped only once a rounded or stroked background has been drawn.
            canvas.clipPath(roundPath);
        }
        super.dispatchDraw(canvas);
    }
}
