/*
 * A numeric password field that draws its own six boxes in place of the text. init sets the input
 * type, hides the cursor and caps the length at six. A TextWatcher then reports each change to the
 * listener and asks for a redraw. onDraw reads the current text length to decide how many dots to
 * draw and which box to frame in checkedColor.
 */
package com.evratro.garlarel.view.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * PwdEditText -> 支付密码输入框
 * Six boxes for a six-digit pay password: each typed digit shows as a dot in its box, the box of
 * the next digit is framed in the checked colour. Every change is reported through onTextChange,
 * and the sixth digit through onInputFinish.
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Used by both the length filter and onDraw, so changing it changes the box count and the
     * finish length together.
     */
    public static final int PWD_LENGTH = 6;

    private int backColor = Color.parseColor("#F5F5F5");
    private int frameColor = Color.parseColor("#DDDDDD");
    private int checkedColor = Color.parseColor("#2877FF");
    private int dotColor = Color.parseColor("#222222");
    /**
     * Paint and rect are shared by every box and every draw, which is why onDraw sets the style
     * and colour before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter drops characters past six, so afterTextChanged never sees more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(text);
                    // Fires each time the text becomes exactly six long, for example again after
                    // the last digit is deleted and retyped.
                    if (text.length() == PWD_LENGTH) {
                        onTextChangeListener.onInputFinish(text);
                    }
                }
                // Redraws even without a listener, so the dots and the framed box follow the text.
                invalidate();
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /** Fill colour of the boxes. */
    public void setBackColor(int color) {
        this.backColor = color;
        invalidate();
    }

    /** Frame colour of the box the next digit goes in. */
    public void setcheckedColorColor(int color) {
        this.checkedColor = color;
        invalidate();
    }

    public void clearText() {
        // Runs the TextWatcher like any edit, so the listener gets onTextChange with an empty
        // string.
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The gap is a fixed share of the width. With 480 px of content, gap = 480 / 48 = 10 and
        // box = (480 - 50) / 6 ≈ 71.7, so six boxes and five gaps fill exactly 480.
        float gap = width / (PWD_LENGTH * 8f);
        float box = (width - gap * (PWD_LENGTH - 1)) / PWD_LENGTH;
        // Each box is box wide and at most the content height tall, centred vertically.
        float size = Math.min(box, height);
        float top = getPaddingTop() + (height - size) / 2;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PWD_LENGTH; i++) {
            float left = getPaddingLeft() + i * (box + gap);
            rect.set(left, top, left + box, top + size);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backColor);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.STROKE);
            // The box at index length is the next to fill; at six digits no index matches, so no
            // box gets the checked frame.
            paint.setColor(i == length ? checkedColor : frameColor);
            canvas.drawRect(rect, paint);
            if (i < length) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dotColor);
                canvas.drawCircle(rect.centerX(), rect.centerY(), size / 8, paint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onInputFinish(String text);
    }
}
