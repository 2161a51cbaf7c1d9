/*
 * Six-digit numeric password field drawn as a row of cells. The EditText holds the text, a length
 * filter caps it at six characters, and onDraw paints one dot per digit in place of the text.
 * Every text change is reported to the listener, and reaching exactly six characters also reports
 * completion.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框：画 6 个格子，已输入的位显示圆点，输满 6 位回调 onInputCompleted
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputListener inputListener;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This replaces any filters set in XML. The six-character cap is what lets completion fire
        // on the sixth digit and never on a longer text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // onDraw never calls super, so the EditText's own text and cursor are not painted; this
        // view draws the cells and dots itself.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 300 px gives 50 px cells, dividers at 50, 100 … 250, and the third
        // dot centred at x = 125.
        float cell = (float) getWidth() / LENGTH;
        // The 1 px inset keeps the 2 px stroke from being clipped at the view's edges.
        canvas.drawRoundRect(new RectF(1, 1, getWidth() - 1, getHeight() - 1), 8, 8, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), borderPaint);
        }
        for (int i = 0; i < length(); i++) {
            // The radius is an eighth of the smaller of cell width and height, so the dots stay
            // inside their cells whatever the aspect ratio.
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // With no listener set, changes are simply not reported.
        if (inputListener != null) {
            inputListener.afterTextChanged(text.toString());
            // The check is equality, so completion fires each time the text reaches six
            // characters; clearing and retyping fires it again.
            if (text.length() == LENGTH) {
                inputListener.onInputCompleted(text.toString());
            }
        }
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener {
        void onInputCompleted(String text);

        void afterTextChanged(String text);
    }
}
