/*
 * Text view that scales its size, padding and text size from design units against the shorter
 * screen side, and draws a color background as a bitmap with rounded corners and an optional
 * stroke. init reads the attributes and turns them into pixels, onMeasure forces the computed
 * size, and onLayout re-applies the background once a measured size exists, because
 * setBackgroundDrawable only rasterizes a ColorDrawable when width and height are non-zero.
 * backgroundColorDrawable keeps the source color across these passes. onTouchEvent and setEnabled
 * tint the current background with color filters and then pass it back through
 * setBackgroundDrawable.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.dradetec.driver.R;

public class DesignTextView extends AppCompatTextView {
    /**
     * Target size and padding in pixels, computed in init; a zero width or height leaves that
     * dimension to normal measurement.
     */
    private int mWidth;
    private int mHeight;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    /**
     * Source color of the background, kept so the rounded bitmap can be redrawn after a resize or
     * color change; null when a non-color drawable was set.
     */
    private ColorDrawable backgroundColorDrawable;

    /**
     * Corner radii in pixels; the shared radius fills any corner left at zero, and when all four
     * corners and strokeWidth are zero the plain fill path is used.
     */
    private int cornersRadius;
    private int cornersRadiusTopLeft;
    private int cornersRadiusTopRight;
    private int cornersRadiusBottomLeft;
    private int cornersRadiusBottomRight;
    private int strokeWidth;
    private int strokeColor;

    /**
     * Multiply filters that scale each color channel down, lightly for the pressed state and more
     * for the disabled one.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0, PorterDuff.Mode.MULTIPLY);
    private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0, PorterDuff.Mode.MULTIPLY);
    /**
     * darken decides whether the disabled filter is applied; isDarkenOnPressed turns on the
     * pressed tint in onTouchEvent and is off by default.
     */
    private boolean darken = true;
    private boolean isDarkenOnPressed = false;

    public DesignTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DesignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DesignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Every size attribute defaults to 0, which later means not set; the TypedArray is
        // recycled right after the reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.App);
        // sizes are given relative to a 375-unit wide design
        float w = a.getFloat(R.styleable.App_dimsWidth, 0) / 375;
        float h = a.getFloat(R.styleable.App_dimsHeight, 0) / 375;
        float p = a.getFloat(R.styleable.App_dimsPaddingDefault, 0) / 375;
        float pl = a.getFloat(R.styleable.App_dimsPaddingLeft, 0) / 375;
        float pt = a.getFloat(R.styleable.App_dimsPaddingTop, 0) / 375;
        float pr = a.getFloat(R.styleable.App_dimsPaddingRight, 0) / 375;
        float pb = a.getFloat(R.styleable.App_dimsPaddingBottom, 0) / 375;
        float ts = a.getFloat(R.styleable.App_dimsTextSize, 0) / 375;

        cornersRadius = a.getDimensionPixelSize(R.styleable.App_cornersRadius, 0);
        cornersRadiusTopLeft = a.getDimensionPixelSize(R.styleable.App_cornersRadiusTopLeft, 0);
        cornersRadiusTopRight = a.getDimensionPixelSize(R.styleable.App_cornersRadiusTopRight, 0);
        cornersRadiusBottomLeft = a.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomLeft, 0);
        cornersRadiusBottomRight = a.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomRight, 0);

        strokeWidth = a.getDimensionPixelSize(R.styleable.App_dimsStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.App_dimsStrokeColor, 0);

        a.recycle();

        // A corner set on its own wins over cornersRadius, and only corners still at 0 inherit it,
        // so a corner cannot be forced to 0 while a shared radius is given.
        if (cornersRadius != 0) {
            if (cornersRadiusTopLeft == 0) {
                cornersRadiusTopLeft = cornersRadius;
            }
            if (cornersRadiusTopRight == 0) {
                cornersRadiusTopRight = cornersRadius;
            }
            if (cornersRadiusBottomLeft == 0) {
                cornersRadiusBottomLeft = cornersRadius;
            }
            if (cornersRadiusBottomRight == 0) {
                cornersRadiusBottomRight = cornersRadius;
            }
        }

        // Padding uses the same fallback: a side left at 0 takes the default padding value.
        if (p != 0) {
            if (pl == 0) {
                pl = p;
            }
            if (pt == 0) {
                pt = p;
            }
            if (pr == 0) {
                pr = p;
            }
            if (pb == 0) {
                pb = p;
            }
        }

        // Reads the display metrics to find the shorter screen side; when the height is smaller,
        // the two steps leave screenMinPixel equal to the height, so the scale is the same in
        // portrait and landscape.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display  = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int screenWidthPixels  = dm.widthPixels;
        int screenHeightPixels  = dm.heightPixels;
        int screenMinPixel = screenWidthPixels;
        if (screenHeightPixels < screenWidthPixels) {
            screenMinPixel = screenWidthPixels + screenHeightPixels;
            screenMinPixel -= screenWidthPixels;
        }

        // For example, dimsWidth 75 on a screen whose shorter side is 1080 px gives 75 / 375 = 0.2
        // and mWidth = 216 px.
        mWidth = (int) (w * screenMinPixel);
        mHeight = (int) (h * screenMinPixel);
        mPaddingLeft = (int) (pl * screenMinPixel);
        mPaddingTop = (int) (pt * screenMinPixel);
        mPaddingRight = (int) (pr * screenMinPixel);
        mPaddingBottom = (int) (pb * screenMinPixel);

        // A side that scales to 0 keeps the padding already on the view, such as padding from the
        // layout's own padding attributes.
        if (mPaddingLeft == 0) {
            mPaddingLeft = getPaddingLeft();
        }

        if (mPaddingTop == 0) {
            mPaddingTop = getPaddingTop();
        }

        if (mPaddingRight == 0) {
            mPaddingRight = getPaddingRight();
        }

        if (mPaddingBottom == 0) {
            mPaddingBottom = getPaddingBottom();
        }

        // Text size is set in raw pixels so density is not applied twice; dimsTextSize 15 on a
        // 1080 px side gives 15 / 375 * 1080 = 43.2 px.
        if (ts != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, screenMinPixel * ts);
        }

        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        // A missing background becomes a transparent ColorDrawable, so corners and stroke can
        // still be drawn when onLayout applies it.
        Drawable background = getBackground();
        if (background == null) {
            background = new ColorDrawable(0x00000000);
        }
        if (background instanceof ColorDrawable) {
            backgroundColorDrawable = (ColorDrawable) background;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A non-zero computed size overrides whatever the parent offers with an EXACTLY spec.
        if (mWidth != 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }
        if (mHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applying here runs the bitmap path now that the measured size is non-zero, and
        // rebuilds the bitmap after every layout pass.
        if (backgroundColorDrawable != null) {
            setBackgroundDrawable(backgroundColorDrawable);
        } else {
            setBackgroundDrawable(getBackground());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Updates the kept color in place so later layouts redraw with the new color.
        if (backgroundColorDrawable == null) {
            backgroundColorDrawable = new ColorDrawable(color);
        } else {
            backgroundColorDrawable.setColor(color);
        }
        setBackgroundDrawable(backgroundColorDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Null is replaced by a transparent color, so there is still a ColorDrawable to draw from.
        if (background == null) {
            background = new ColorDrawable(0);
            backgroundColorDrawable = (ColorDrawable) background;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Before measurement this branch is skipped and the ColorDrawable is set as it is;
        // onLayout repeats the call later.
        if (background instanceof ColorDrawable && width != 0 && height != 0) {
            backgroundColorDrawable = (ColorDrawable) background;
            Bitmap bm;
            if (cornersRadiusTopLeft == 0 && cornersRadiusTopRight == 0 && cornersRadiusBottomLeft == 0 && cornersRadiusBottomRight == 0 && strokeWidth == 0) {
                // Without corners or stroke, a small solid bitmap is enough because the
                // BitmapDrawable stretches it over the view.
                int bitmapWidth = 8;
                int bitmapHeight = 8;
                bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                canvas.drawColor(backgroundColorDrawable.getColor());
            } else {
                // The path is inset by half the stroke width so the stroke, drawn centered on the
                // path, stays inside the bitmap; the outline runs clockwise from the top-left, and
                // each arc sweeps 90 degrees.
                float s = strokeWidth * 0.5f;
                Path path = new Path();
                if (cornersRadiusTopLeft != 0) {
                    path.moveTo(s, cornersRadiusTopLeft);
                    path.arcTo(new RectF(s, s, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180, 90);
                } else {
                    path.moveTo(s, s);
                }
                if (cornersRadiusTopRight != 0) {
                    path.lineTo(width - cornersRadiusTopRight, s);
                    path.arcTo(new RectF(width - cornersRadiusTopRight * 2, s, width - s, cornersRadiusTopRight * 2), 270, 90);
                } else {
                    path.lineTo(width - s, s);
                }
                if (cornersRadiusBottomRight != 0) {
                    path.lineTo(width - s, height - cornersRadiusBottomRight);
                    path.arcTo(new RectF(width - cornersRadiusBottomRight * 2, height - cornersRadiusBottomRight * 2, width - s, height - s), 0, 90);
                } else {
                    path.lineTo(width - s, height - s);
                }
                if (cornersRadiusBottomLeft != 0) {
                    path.lineTo(cornersRadiusBottomLeft, height - s);
                    path.arcTo(new RectF(s, height - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, height - s), 90, 90);
                } else {
                    path.lineTo(s, height - s);
                }
                path.lineTo(s, cornersRadiusTopLeft);
                bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(backgroundColorDrawable.getColor());
                // The fill is drawn first and the stroke is drawn over it along the same path, so
                // the stroke covers the edge of the fill.
                canvas.drawPath(path, paint);
                if (strokeWidth != 0) {
                    paint.setColor(strokeColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, paint);
                }
            }
            background = new BitmapDrawable(bm);
            // A new bitmap carries no earlier filter, so the disabled tint is applied again here;
            // a pressed tint is not carried over.
            if (!isEnabled() && darken) {
                background.setColorFilter(UNABLED);
            }
            super.setBackgroundDrawable(background);
        } else {
            // A non-color drawable clears the kept color unless it is the current background, as
            // with the tinted bitmap sent back by onTouchEvent and setEnabled, so the source color
            // survives those calls.
            if (background instanceof ColorDrawable) {
                backgroundColorDrawable = (ColorDrawable) background;
            } else if (background != getBackground()) {
                backgroundColorDrawable = null;
            }
            super.setBackgroundDrawable(background);
        }
    }

    public void setDarkenOnPressed(boolean isDarkenOnPressed){
        this.isDarkenOnPressed = isDarkenOnPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable backgroundDrawable = getBackground();
        // The pressed tint applies only to enabled, clickable views, and only after
        // setDarkenOnPressed(true).
        if (isDarkenOnPressed && backgroundDrawable != null && isEnabled() && isClickable()) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    backgroundDrawable.setColorFilter(PRESSED);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moving outside the bounds while pressed clears the tint; it is not applied
                    // again if the pointer comes back inside.
                    if (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight()) {
                        backgroundDrawable.setColorFilter(null);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    backgroundDrawable.setColorFilter(null);
                    break;
            }
            // Sets the tinted current background again; because it is the current background, the
            // kept color is left alone.
            setBackgroundDrawable(backgroundDrawable);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Stores the disabled-tint choice before enabling so setEnabled(boolean) sees it; the choice
     * also holds for later calls.
     */
    public void setEnabled(boolean enabled, boolean darken) {
        this.darken = darken;
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable backgroundDrawable = getBackground();
        if (backgroundDrawable != null) {
            // Enabling clears any filter, including a pressed tint; disabling with darken off
            // leaves the current filter in place.
            if (enabled) {
                backgroundDrawable.setColorFilter(null);
            } else if (darken) {
                backgroundDrawable.setColorFilter(UNABLED);
            }

            setBackgroundDrawable(backgroundDrawable);
        }
    }
}
