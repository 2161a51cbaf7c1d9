/*
 * Makes a RelativeLayout whose fixed size and padding come from design values scaled against the
 * screen's shorter side, and whose solid-colour background is drawn into a bitmap with rounded
 * corners and an optional stroke. init reads the attributes and computes the pixel sizes, and
 * onMeasure then forces those sizes. Each onLayout hands the recorded ColorDrawable back to
 * setBackgroundDrawable, which rebuilds the bitmap once measured size is known and stores the
 * corner path that dispatchDraw clips children to. Touch and enabled state tint the current
 * background with colour filters and re-apply it.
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
import android.widget.RelativeLayout;

import cn.dradetec.driver.R;
import cn.dradetec.driver.util.LogUtil;

/**
 * 支持圆形角、背景颜色、边框、内边距的相对布局
 */
public class DesignRelativeLayout extends RelativeLayout {

	/**
	 * Multiply filters scale every channel: 0xf0 keeps about 94% of the brightness for the pressed
	 * look, and 0xd0 keeps about 82% for the disabled look.
	 */
	private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0, PorterDuff.Mode.MULTIPLY);
	private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0, PorterDuff.Mode.MULTIPLY);
	
	/**
	 * Source colour of the background. Once converted, getBackground returns a BitmapDrawable, so
	 * the colour survives only here and each layout rebuilds from it.
	 */
	private ColorDrawable backgroundColorDrawable;
	private Paint roundPaint;
	private int cornersRadius;// 四个角的圆形角弧度
	private int cornersRadiusTopLeft;// 左上角的圆形角弧度
	private int cornersRadiusTopRight;// 右上角的圆形角弧度
	private int cornersRadiusBottomLeft;// 左下角的圆形角弧度
	private int cornersRadiusBottomRight;// 右下角的圆形角弧度
	/**
	 * Corner outline of the last built background, or null when no corners or stroke apply;
	 * dispatchDraw clips children to it.
	 */
	private Path roundPath;

	private int strokeWidth;// 描边宽度
	private int strokeColor;// 描边颜色

	/**
	 * Pixel size computed in init; 0 means onMeasure keeps the parent's spec.
	 */
	private int mWidth;// 宽度
	private int mHeight;// 高度
	private int mPaddingLeft;// 左边距
	private int mPaddingTop;// 上边距
	private int mPaddingRight;// 右边距
	private int mPaddingBottom;// 下边距
	
	private int mFrontIndex = -1;

	public DesignRelativeLayout(Context context) {
		super(context);
		init(context, null);
	}

	public DesignRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DesignRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@SuppressWarnings("deprecation")
	private void init(Context context, AttributeSet attrs) {
		roundPaint = new Paint();
		roundPaint.setColor(0xffffffff);
		roundPaint.setAntiAlias(true);// 防锯齿
		roundPaint.setStyle(Paint.Style.FILL);
		roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));// 图形混合模式，取后图源层

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.App);

		// Design values are in units of 1/375 of the screen's shorter side, so a value of 375
		// means the full width.
		float designWidth = a.getFloat(R.styleable.App_dimsWidth, 0) / 375f;
		float designHeight = a.getFloat(R.styleable.App_dimsHeight, 0) / 375f;
		float designPadding = a.getFloat(R.styleable.App_dimsPaddingDefault, 0) / 375f;
		float designPaddingLeft = a.getFloat(R.styleable.App_dimsPaddingLeft, 0) / 375f;
		float designPaddingTop = a.getFloat(R.styleable.App_dimsPaddingTop, 0) / 375f;
		float designPaddingRight = a.getFloat(R.styleable.App_dimsPaddingRight, 0) / 375f;
		float designPaddingBottom = a.getFloat(R.styleable.App_dimsPaddingBottom, 0) / 375f;

		cornersRadius = a.getDimensionPixelSize(R.styleable.App_cornersRadius, 0);// 圆形角
		cornersRadiusTopLeft = a.getDimensionPixelSize(R.styleable.App_cornersRadiusTopLeft, 0);
		cornersRadiusTopRight = a.getDimensionPixelSize(R.styleable.App_cornersRadiusTopRight, 0);
		cornersRadiusBottomLeft = a.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomLeft, 0);
		cornersRadiusBottomRight = a.getDimensionPixelSize(R.styleable.App_cornersRadiusBottomRight, 0);
		strokeWidth = a.getDimensionPixelSize(R.styleable.App_dimsStrokeWidth, 0);// 描边
		strokeColor = a.getColor(R.styleable.App_dimsStrokeColor, 0);// 描边颜色

		a.recycle();

		// The shared radius fills only corners left at 0, so a per-corner attribute wins.
		if (cornersRadius != 0) {// 有统一圆形角弧度，则为所有带弧度的角都设置 圆形角弧度
			if (cornersRadiusTopLeft == 0)
				cornersRadiusTopLeft = cornersRadius;
			if (cornersRadiusTopRight == 0)
				cornersRadiusTopRight = cornersRadius;
			if (cornersRadiusBottomLeft == 0)
				cornersRadiusBottomLeft = cornersRadius;
			if (cornersRadiusBottomRight == 0)
				cornersRadiusBottomRight = cornersRadius;
		}

		if (designPadding != 0) {// 有统一边距，则强制为所有未设置的边距重设边距
			if (designPaddingLeft == 0)
				designPaddingLeft = designPadding;
			if (designPaddingTop == 0)
				designPaddingTop = designPadding;
			if (designPaddingRight == 0)
				designPaddingRight = designPadding;
			if (designPaddingBottom == 0)
				designPaddingBottom = designPadding;
		}

		// Reads the default display's pixel size, not the parent's, so sizing ignores where the
		// view is placed.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		float w = dm.widthPixels;// 获取显示屏宽度

		// 检查当前屏幕默认是否为横向,若是则交换高宽，以便更好适配横向
		float h = dm.heightPixels;
		// Adding and subtracting swaps the pair so w always holds the shorter side. For example,
		// 1920x1080 becomes w=1080 and h=1920.
		if (h < w) {
			float temp = w + h;
			h = temp - h;
			w = temp - h;
		}

		// With w=1080 and dimsWidth=100, the width is 1080*100/375 = 288 px. The height is scaled
		// by w as well, not by h.
		mWidth = (int) (w * designWidth);
		mHeight = (int) (w * designHeight);
		mPaddingLeft = (int) (w * designPaddingLeft);
		mPaddingTop = (int) (w * designPaddingTop);
		mPaddingRight = (int) (w * designPaddingRight);
		mPaddingBottom = (int) (w * designPaddingBottom);

		// A side whose scaled padding is 0 keeps whatever padding the superclass already read,
		// such as from the standard padding attributes.
		if (mPaddingLeft == 0)
			mPaddingLeft = getPaddingLeft();
		if (mPaddingTop == 0)
			mPaddingTop = getPaddingTop();
		if (mPaddingRight == 0)
			mPaddingRight = getPaddingRight();
		if (mPaddingBottom == 0)
			mPaddingBottom = getPaddingBottom();

		setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

		// The framework no longer clips children to bounds or padding; any rounded clip comes only
		// from dispatchDraw.
		setClipChildren(false);
		setClipToPadding(false);
		setChildrenDrawingOrderEnabled(true);

		// A missing background is recorded as a transparent ColorDrawable but not set, so the
		// first layout still turns it into a bitmap with stroke and corners.
		Drawable drawable = getBackground();

		if (drawable == null) {
			drawable = new ColorDrawable(Color.TRANSPARENT);
		}

		// 若背景为颜色背景，为防止自动转换(测量布局时)，则记录ColorDrawable
		if (drawable instanceof ColorDrawable) {
			backgroundColorDrawable = (ColorDrawable) drawable;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// EXACTLY overrides whatever the parent offered, so layout_width and layout_height are
			// ignored when a design size was given.
			widthMeasureSpec = mWidth > 0 ? MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
			heightMeasureSpec = mHeight > 0 ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (Exception e) {
			// Logs the forced sizes to help trace a failed measure, then rethrows the same
			// exception unchanged.
			LogUtil.e("mWidth=" + mWidth);
			LogUtil.e("mHeight=" + mHeight);
			throw e;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs after every layout so the bitmap is rebuilt at the current measured size; before
		// this, measured size is 0 and setBackgroundDrawable stores the drawable unconverted.
		if (backgroundColorDrawable != null) {
			setBackgroundDrawable(backgroundColorDrawable);
		} else {
			setBackgroundDrawable(getBackground());
		}
	}

	@Override
	public void setBackgroundColor(int color) {
		// Reuses the recorded drawable so a later layout rebuilds with the new colour.
		if (backgroundColorDrawable == null) {
			backgroundColorDrawable = new ColorDrawable(color);
		} else {
			backgroundColorDrawable.setColor(color);
		}
		setBackgroundDrawable(backgroundColorDrawable);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setBackgroundDrawable(Drawable drawable) {

		// null becomes a transparent colour, so corners and stroke are still drawn.
		if (drawable == null) {
			backgroundColorDrawable = (ColorDrawable) (drawable = new ColorDrawable(Color.TRANSPARENT));
		}

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// A non-colour drawable, or a colour before measuring, is set as is; only a ColorDrawable
		// at a known size is converted.
		if (!(drawable instanceof ColorDrawable) || width == 0 || height == 0) {
			if (drawable instanceof ColorDrawable) {
				backgroundColorDrawable = (ColorDrawable) drawable;
			} else if (drawable != getBackground()) {
				backgroundColorDrawable = null;
			}
			super.setBackgroundDrawable(drawable);
			return;
		}
		backgroundColorDrawable = (ColorDrawable) drawable;

		// Any corner or a stroke needs a shaped bitmap; otherwise the else branch uses a small
		// flat one.
		if (cornersRadiusTopLeft != 0 || cornersRadiusTopRight != 0 || cornersRadiusBottomLeft != 0 || cornersRadiusBottomRight != 0 || strokeWidth != 0) {
			// Insetting by half the stroke keeps the whole stroke inside the bitmap: a 4 px stroke
			// centred 2 px from each edge ends exactly on it.
			float offset = strokeWidth * 0.5f;

			Path path = roundPath = new Path();

			// Each corner arc uses the oval box of side 2r in that corner, sweeping 90 degrees
			// clockwise from top-left to top-right to bottom-right to bottom-left.
			if (cornersRadiusTopLeft != 0) {
				path.moveTo(offset, cornersRadiusTopLeft);
				path.arcTo(new RectF(offset, offset, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180, 90);
			} else {
				path.moveTo(offset, offset);
			}

			if (cornersRadiusTopRight != 0) {
				path.lineTo(width - cornersRadiusTopRight, offset);
				path.arcTo(new RectF(width - cornersRadiusTopRight * 2, offset, width - offset, cornersRadiusTopRight * 2), 270, 90);
			} else {
				path.lineTo(width - offset, offset);
			}

			if (cornersRadiusBottomRight != 0) {
				path.lineTo(width - offset, height - cornersRadiusBottomRight);
				path.arcTo(new RectF(width - cornersRadiusBottomRight * 2, height - cornersRadiusBottomRight * 2, width - offset, height - offset), 0, 90);
			} else {
				path.lineTo(width - offset, height - offset);
			}

			if (cornersRadiusBottomLeft != 0) {
				path.lineTo(cornersRadiusBottomLeft, height - offset);
				path.arcTo(new RectF(offset, height - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, height - offset), 90, 90);
			} else {
				path.lineTo(offset, height - offset);
			}

			// Closes the outline back to the starting point at the top-left.
			path.lineTo(offset, cornersRadiusTopLeft);

			// The bitmap has the measured size, so it must be rebuilt whenever the size changes,
			// which onLayout does.
			Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			paint.setColor(((ColorDrawable) drawable).getColor());
			canvas.drawPath(path, paint);

			// The stroke is drawn over the fill along the same path, with half of it on each side
			// of the line.
			if (strokeWidth != 0) {
				paint.setColor(strokeColor);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(strokeWidth);
				canvas.drawPath(path, paint);
			}

			drawable = new BitmapDrawable(output);
		} else {// 若left=top=right=bottom=0，则把颜色转为Bitmap设为背景，减少一个像素占多个像素的内存消耗，Bitmap为宽固定为8，高固定为8，其余的会自动平铺拉伸不会进行复制
			// Clearing the path also stops dispatchDraw from clipping children.
			roundPath = null;
			Bitmap output = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			canvas.drawColor(((ColorDrawable) drawable).getColor());
			drawable = new BitmapDrawable(output);
		}
		// The new bitmap carries no filter, so the disabled tint must be applied again here; a
		// pressed tint is not carried over.
		if (!isEnabled() && darken) {
			drawable.setColorFilter(UNABLED);
		}

		super.setBackgroundDrawable(drawable);
	}

	private boolean isDarkenOnPressed = false;

	public void setDarkenOnPressed(boolean isDarkenOnPressed) {
		this.isDarkenOnPressed = isDarkenOnPressed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Drawable background = getBackground();

		// Tinting happens only when enabled by setDarkenOnPressed and the view can be clicked and
		// is enabled.
		if (isDarkenOnPressed && background != null && isEnabled() && isClickable()) {
			float x = event.getX();
			float y = event.getY();

			int action = event.getAction();

			// The tint clears when the finger leaves the bounds during a move, or on release or
			// cancel.
			if (action == MotionEvent.ACTION_DOWN) {
				background.setColorFilter(PRESSED);
			} else if (action == MotionEvent.ACTION_MOVE && (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight())) {
				background.setColorFilter(null);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				background.setColorFilter(null);
			}

			// Passing the current background back through setBackgroundDrawable keeps the recorded
			// colour and sets the tinted drawable again so it redraws.
			setBackgroundDrawable(background);
		}

		return super.onTouchEvent(event);
	}

	private boolean darken = true;

	@SuppressWarnings("deprecation")
	public void setEnabled(boolean enabled, boolean darken) {
		// The flag also decides whether later rebuilds in setBackgroundDrawable apply the disabled
		// tint.
		this.darken = darken;
		setEnabled(enabled);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		Drawable background = getBackground();
		if (background != null) {
			// Disabling with darken off leaves the current filter as it is.
			if (enabled) {
				background.setColorFilter(null);
			} else if (darken) {
				background.setColorFilter(UNABLED);
			}
			setBackgroundDrawable(background);
		}
	}

	// 绘制子View前按圆角路径裁剪
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Clipping happens before the children draw, so the children are cut to the rounded
		// corners while the background bitmap already has them.
		if (roundPath != null) {// 裁减路径
			canvas.clipPath(roundPath);
		}
		super.dispatchDraw(canvas);
	}

	/**
	 * 设置圆形角弧度
	 * 
	 * @param radius 四个角的圆形角弧度
	 */
	public void setCornersRadius(int radius) {
		// Only init reads the shared radius, so this call works through the four-corner overload.
		cornersRadius = radius;
		setCornersRadius(radius, radius, radius, radius);
	}

	/**
	 * 设置指定圆形角弧度
	 * 
	 * @param cornersRadiusTopLeft 左上角
	 * @param cornersRadiusTopRight 右上角
	 * @param cornersRadiusBottomLeft 左下角
	 * @param cornersRadiusBottomRight 右下角
	 */
	public void setCornersRadius(int cornersRadiusTopLeft, int cornersRadiusTopRight, int cornersRadiusBottomLeft, int cornersRadiusBottomRight) {
		this.cornersRadiusTopLeft = cornersRadiusTopLeft;
		this.cornersRadiusTopRight = cornersRadiusTopRight;
		this.cornersRadiusBottomLeft = cornersRadiusBottomLeft;
		this.cornersRadiusBottomRight = cornersRadiusBottomRight;
		// The new radii apply only when onLayout runs and rebuilds the background, which is why a
		// layout is requested.
		requestLayout();
	}

}
