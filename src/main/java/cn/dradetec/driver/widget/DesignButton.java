/*
 * Sizes a button, its padding and its text from design numbers on a 375-unit-wide canvas, and
 * paints a solid-colour background as a bitmap with per-corner radii and an optional border. init
 * reads the attributes once, scales them by the portrait screen width, and stores the pixel sizes
 * that onMeasure then forces. A plain colour background is kept in backgroundColorDrawable, and
 * each onLayout passes it through setBackgroundDrawable, which renders the shaped bitmap once the
 * view has a measured size. Touch handling and setEnabled tint the current background with colour
 * filters and hand it back through setBackgroundDrawable.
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
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.dradetec.driver.R;

/**
 * 基于UI设计效果图的 Button
 */
public class DesignButton extends AppCompatButton {
    /**
     * Forced width in pixels; 0 leaves the parent's width spec untouched in onMeasure.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Final padding applied in init: the scaled design value, or the existing padding for any side
     * that scales to 0.
     */
    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    /**
     * 四个圆角
     */
    private int cornersRadius;
    /**
     * Effective per-corner radii in pixels, after init fills any zero corner from cornersRadius.
     */
    private int cornersRadiusTopLeft;
    private int cornersRadiusTopRight;
    private int cornersRadiusBottomLeft;
    private int cornersRadiusBottomRight;

    /**
     * 边框宽度
     */
    private int strokeWidth;

    /**
     * 边框颜色
     */
    private int strokeColor;

    /**
     * Multiply-mode filters set on the background while pressed and while disabled with darken on;
     * both go onto the same drawable, so whichever was set last replaces the other.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0, PorterDuff.Mode.MULTIPLY);
    private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0, PorterDuff.Mode.MULTIPLY);

    //不可用时按钮是否变灰
    private boolean darken = true;
    //按下时按钮是否变灰
    private boolean isDarkenOnPressed = false;

    /**
     * Source colour of the background, kept so the shaped bitmap can be rebuilt at the measured
     * size; cleared to null when a new non-colour drawable is set.
     */
    private ColorDrawable backgroundColorDrawable;

    public DesignButton(Context context) {
        super(context);
        init(context, null);
    }

    public DesignButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DesignButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Dimension and colour attributes are used as pixels directly, while the dims floats are
     * design units that are later scaled against screen width.
     */
    private void init(Context context, AttributeSet attrs) {
        // 下标对应 R.styleable.App 中的属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.App);
        // Each value defaults to 0, which later means "not set" and falls back to another source.
        float dimsWidth = a.getFloat(R.styleable.App_dimsWidth, 0);
        float dimsHeight = a.getFloat(R.styleable.App_dimsHeight, 0);
        float dimsPadding = a.getFloat(R.styleable.App_dimsPaddingDefault, 0);
        float dimsPaddingLeft = a.getFloat(R.styleable.App_dimsPaddingLeft, 0);
        float dimsPaddingTop = a.getFloat(R.styleable.App_dimsPaddingTop, 0);
        float dimsPaddingRight = a.getFloat(R.styleable.App_dimsPaddingRight, 0);
        float dimsPaddingBottom = a.getFloat(R.styleable.App_dimsPaddingBottom, 0);
        float dimsTextSIze = a.getFloat(R.styleable.App_dimsTextSize, 0);

        // Turns design units into a fraction of the design width, e.g. dimsWidth 100 becomes
        // 100/375 ≈ 0.2667.
        dimsWidth /= 375;
        dimsHeight /= 375;
        dimsPadding /= 375;
        dimsPaddingLeft /= 375;
        dimsPaddingTop /= 375;
        dimsPaddingRight /= 375;
        dimsPaddingBottom /= 375;
        dimsTextSIze /= 375;

        cornersRadius = a.getDimensionPixelSize(R.styleable.App_cornersRadius, 0);
        cornersRadiusTopLeft = a.getDimensionPixelSize(R.styleable.App_cornersRadiusTopLeft, 0);
        cornersRadiusTopRight = a.getDimensionPixelSize(R.styleable.App_cornersRadiusTopRight, 0);
        cornersRadiusBottomLeft = a.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomLeft, 0);
        cornersRadiusBottomRight = a.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomRight, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.App_dimsStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.App_dimsStrokeColor, Color.TRANSPARENT);
        a.recycle();

        // The shared radius only fills corners left at 0, so a per-corner attribute wins; e.g.
        // cornersRadius 8dp with no top-left value gives a top-left radius of 8dp.
        if (cornersRadius != 0) {
            if (cornersRadiusTopLeft == 0)
                cornersRadiusTopLeft = cornersRadius;
            if (cornersRadiusTopRight == 0)
                cornersRadiusTopRight = cornersRadius;
            if (cornersRadiusBottomLeft == 0)
                cornersRadiusBottomLeft = cornersRadius;
            if (cornersRadiusBottomRight == 0)
                cornersRadiusBottomRight = cornersRadius;
        }

        // Same fallback for padding: the default value only covers sides that were not set
        // individually.
        if (dimsPadding != 0) {
            if (dimsPaddingLeft == 0) dimsPaddingLeft = dimsPadding;
            if (dimsPaddingTop == 0) dimsPaddingTop = dimsPadding;
            if (dimsPaddingRight == 0) dimsPaddingRight = dimsPadding;
            if (dimsPaddingBottom == 0) dimsPaddingBottom = dimsPadding;
        }

        // Uses the size of the default display, not the size of the parent layout.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // 横屏时交换宽高，始终以竖屏宽度为基准
        if (heightPixels < widthPixels) {
            // Swaps without a temporary: for 1920×1080, width becomes 3000, height 3000−1080=1920,
            // width 3000−1920=1080, so landscape still scales against the shorter side.
            widthPixels = widthPixels + heightPixels;
            heightPixels = widthPixels - heightPixels;
            widthPixels = widthPixels - heightPixels;
        }

        // E.g. dimsWidth 100 on a 1080-px-wide screen gives (int)(1080×100/375)=288. Height also
        // scales by width, so the design's proportions hold.
        mWidth = (int) (widthPixels * dimsWidth);
        mHeight = (int) (widthPixels * dimsHeight);
        mPaddingLeft = (int) (widthPixels * dimsPaddingLeft);
        mPaddingTop = (int) (widthPixels * dimsPaddingTop);
        mPaddingRight = (int) (widthPixels * dimsPaddingRight);
        mPaddingBottom = (int) (widthPixels * dimsPaddingBottom);

        // A zero result keeps the padding the base class already took from XML or its style.
        if (mPaddingLeft == 0) mPaddingLeft = getPaddingLeft();
        if (mPaddingTop == 0) mPaddingTop = getPaddingTop();
        if (mPaddingRight == 0) mPaddingRight = getPaddingRight();
        if (mPaddingBottom == 0) mPaddingBottom = getPaddingBottom();


        // Text size is set in raw pixels so it follows screen width, e.g. 16 on 1080 px gives
        // 46.08 px; 0 keeps the inherited size.
        if (dimsTextSIze != 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPixels * dimsTextSIze);
        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        // Only a colour background is remembered; the view has no measured size yet, so the shaped
        // bitmap is left for onLayout to build.
        Drawable background = getBackground();
        if (background == null)
            background = new ColorDrawable(Color.TRANSPARENT);
        if (background instanceof ColorDrawable)
            backgroundColorDrawable = (ColorDrawable) background;
    }

    /**
     * A non-zero scaled size becomes an EXACTLY spec, so the XML layout width or height is ignored
     * on that axis.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth != 0)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        if (mHeight != 0)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Re-applies the background after every layout because setBackgroundDrawable builds the shaped
     * bitmap only when the measured width and height are non-zero.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The stored colour is preferred so the bitmap is rebuilt from the colour rather than from
        // an earlier rendered bitmap.
        if (backgroundColorDrawable != null)
            setBackgroundDrawable(backgroundColorDrawable);
        else
        setBackgroundDrawable(getBackground());
    }

    /**
     * Updates the stored colour in place, or creates it, and routes through setBackgroundDrawable
     * so the corners and border stay instead of a plain colour fill.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        if (null == backgroundColorDrawable)
            backgroundColorDrawable = new ColorDrawable(color);
        else
            backgroundColorDrawable.setColor(color);

        setBackgroundDrawable(backgroundColorDrawable);
    }

    /**
     * A colour background with a known size becomes a rendered bitmap; anything else goes to the
     * base class unchanged. Called from onLayout, setBackgroundColor, onTouchEvent and setEnabled.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // A null background becomes a transparent colour, so the shaping branch still runs and the
        // stored colour is not left null.
        if (background == null)
            background = backgroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Before the first measure the width and height are 0, so the colour drawable is stored
        // and shown as-is until onLayout calls back here.
        if (background instanceof ColorDrawable && width != 0 && height != 0) {
            backgroundColorDrawable = (ColorDrawable) background;
            Drawable drawable;
            // With no radius and no border, an 8×8 bitmap of the colour is enough; BitmapDrawable
            // stretches it to the view's bounds.
            if (cornersRadiusTopLeft == 0 && cornersRadiusTopRight == 0 && cornersRadiusBottomLeft == 0 && cornersRadiusBottomRight == 0 && strokeWidth == 0) {
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(((ColorDrawable) background).getColor());
                drawable = new BitmapDrawable(bitmap);
            } else {
                Path path = new Path();
                // Half the stroke width insets the outline so a border centred on the path stays
                // inside the bitmap; e.g. strokeWidth 4 gives offset 2, and the stroke covers
                // pixels 0 to 4 at each edge.
                float offset = strokeWidth * 0.5f;
                float pointX, pointY;
                // The path runs clockwise: up at the left edge, arc 180°→270°, top edge, arc
                // 270°→360°, right edge, arc 0°→90°, bottom edge, arc 90°→180°. Each arc's box
                // spans about twice its corner radius.
                if (cornersRadiusTopLeft != 0) {
                    pointX = offset;
                    pointY = cornersRadiusTopLeft;
                    path.moveTo(pointX, pointY);
                    RectF rectF = new RectF(offset, offset, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2);
                    path.arcTo(rectF, 180, 90);
                } else
                    path.moveTo(offset, offset);

                if (cornersRadiusTopRight != 0) {
                    pointX = width - cornersRadiusTopRight;
                    pointY = offset;
                    path.lineTo(pointX, pointY);
                    RectF rectF = new RectF(width - cornersRadiusTopRight * 2, offset, width - offset, cornersRadiusTopRight * 2);
                    path.arcTo(rectF, 270, 90);
                } else
                    path.lineTo(width - offset, offset);

                if (cornersRadiusBottomRight != 0) {
                    pointX = width - offset;
                    pointY = height - cornersRadiusBottomRight;
                    path.lineTo(pointX, pointY);
                    RectF rectF = new RectF(width - cornersRadiusBottomRight * 2, height - cornersRadiusBottomRight * 2, width - offset, height - offset);
                    path.arcTo(rectF, 0, 90);
                } else
                    path.lineTo(width - offset, height - offset);

                if (cornersRadiusBottomLeft != 0) {
                    pointX = cornersRadiusBottomLeft;
                    pointY = height - offset;
                    path.lineTo(pointX, pointY);
                    RectF rectF = new RectF(offset, height - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, height - offset);
                    path.arcTo(rectF, 90, 90);
                } else
                    path.lineTo(offset, height - offset);

                // Closes the outline by running back up the left edge.
                path.lineTo(offset, cornersRadiusTopLeft);

                // A full-size bitmap is used here so the anti-aliased curves are drawn at their
                // real size and not stretched.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(((ColorDrawable) background).getColor());
                // The fill is drawn first and the border second on the same path, so the border
                // sits on top.
                canvas.drawPath(path, paint);
                if (strokeWidth != 0) {
                    paint.setColor(strokeColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, paint);
                }
                drawable = new BitmapDrawable(bitmap);
            }
            // A new bitmap carries no filter, so the disabled tint is applied again here;
            // otherwise the rebuild in onLayout would drop it.
            if (!isEnabled() && darken)
                drawable.setColorFilter(UNABLED);
            super.setBackgroundDrawable(drawable);
        } else {
            // A rendered bitmap handed back by onTouchEvent or setEnabled is the same object as
            // getBackground(), so the stored colour is kept for the next rebuild; only a new
            // non-colour drawable clears it.
            if (background instanceof ColorDrawable)
                backgroundColorDrawable = (ColorDrawable) background;
            else if (background != getBackground())
                backgroundColorDrawable = null;
            super.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置点击效果
     */
    public void setDarkenOnPressed(boolean isDarkenOnPressed) {
        this.isDarkenOnPressed = isDarkenOnPressed;
    }

    /**
     * With press darkening on, tints the current background on ACTION_DOWN and clears it on
     * release, on cancel, or once the touch leaves the view. Moving back inside does not bring the
     * tint back before the next ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable background = getBackground();
        if (isDarkenOnPressed && background != null && isEnabled() && isClickable()) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    background.setColorFilter(PRESSED);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The bounds test is exclusive, so a touch exactly on an edge also clears the
                    // tint.
                    if (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight())
                        background.setColorFilter(null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    background.setColorFilter(null);
                    break;
            }
            // Re-sets the same drawable; since that is usually the rendered bitmap, it takes the
            // pass-through branch and keeps the filter.
            setBackgroundDrawable(background);
        }
        // Click handling still goes to the base class; the tint does not consume the event.
        return super.onTouchEvent(event);
    }

    /**
     * 设置按钮是否可用，以及不可用时是否变灰
     */
    public void setEnabled(boolean enabled, boolean darken) {
        // darken is stored before the state changes so that setEnabled and the bitmap rebuild use
        // the new value.
        this.darken = darken;
        setEnabled(enabled);
    }

    /**
     * Enabling clears any filter; disabling without darken leaves the current filter, including a
     * pressed tint, as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable background = getBackground();
        if (background != null) {
            if (enabled)
                background.setColorFilter(null);
            else if (darken)
                background.setColorFilter(UNABLED);
            // Re-set through setBackgroundDrawable, as in onTouchEvent, so the filtered drawable
            // is applied.
            setBackgroundDrawable(background);
        }
    }
}
