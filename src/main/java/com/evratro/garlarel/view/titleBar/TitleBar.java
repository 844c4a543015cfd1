/*
 * A FrameLayout holding three TextViews built in code: the title centred, and the left and right
 * views at the start and end edges, all of one fixed height. The constructor styles them, then
 * reads the TitleBar XML attributes and applies them through the same public setters that callers
 * use later. Every child sends its clicks to onClick, which picks the matching OnTitleBarListener
 * method by comparing the view.
 */
package com.evratro.garlarel.view.titleBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.titleBar.style.BaseTitleBarStyle;
import com.evratro.garlarel.view.titleBar.style.TitleBarRippleStyle;
import com.garlarel.lib.utils.Utils;

/**
 * TitleBar -> 标题栏
 * A bar with a left view (back icon and/or text), a centred title and a right view (text and/or
 * icon). Taps on each are reported to the OnTitleBarListener. Backgrounds and default colours come
 * from the ripple style.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    /**
     * mLeftIcon and mRightIcon keep the last drawable set, so the icon getters return exactly
     * that, including null.
     */
    private Drawable mLeftIcon;
    private Drawable mRightIcon;
    /**
     * Null until setOnTitleBarListener is called; taps made before then are ignored.
     */
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default colours and side backgrounds are taken from this style once; the setters
        // below override them view by view.
        BaseTitleBarStyle style = new TitleBarRippleStyle(context);
        // 12 dp of horizontal padding on each side view, passed through Utils.dipToPx.
        int padding = Utils.dipToPx(context, 12);

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setTextColor(style.getLeftColor());
        mLeftView.setBackground(style.getLeftBackground());
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        // A long title stays on one line and is cut with an ellipsis at its end.
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextColor(style.getTitleColor());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setTextColor(style.getRightColor());
        mRightView.setBackground(style.getRightBackground());
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Each of the three children gets this height, 48 passed through Utils.dipToPx.
        int barHeight = Utils.dipToPx(context, 48);
        // FrameLayout draws children in the order they are added and hands touches to the last
        // child first, so the left and right views sit above a long title where they overlap.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        mLeftView.setId(View.generateViewId());
        mTitleView.setId(View.generateViewId());
        mRightView.setId(View.generateViewId());

        // The attributes are copied into locals before recycle, because the TypedArray must not be
        // read after it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        String title = a.getString(R.styleable.TitleBar_title);
        String leftTitle = a.getString(R.styleable.TitleBar_leftTitle);
        String rightTitle = a.getString(R.styleable.TitleBar_rightTitle);
        int leftIcon = a.getResourceId(R.styleable.TitleBar_leftIcon, 0);
        int rightIcon = a.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        a.recycle();
        // A missing text attribute becomes an empty string rather than null.
        setTitle(title == null ? "" : title);
        setLeftTitle(leftTitle == null ? "" : leftTitle);
        setRightTitle(rightTitle == null ? "" : rightTitle);
        // A resource id of 0 means the attribute was absent, so the icon setter is not called.
        if (leftIcon != 0) {
            setLeftIcon(leftIcon);
        }
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener taps are dropped, although setOnClickListener has already made the
        // views clickable.
        if (mListener == null) {
            return;
        }
        // Identity checks against the three fields; any other view is ignored.
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public int getTitleColor() {
        return mTitleView.getCurrentTextColor();
    }

    public void setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
    }

    public void setLeftColor(int color) {
        mLeftView.setTextColor(color);
    }

    public void setLeftIcon(int id) {
        // Id 0 clears the icon by passing null; any other id is loaded with ContextCompat and
        // throws if it names no drawable.
        setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setLeftIcon(Drawable drawable) {
        mLeftIcon = drawable;
        // Drawn to the left of the text at its intrinsic size; null removes it.
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public Drawable getLeftIcon() {
        return mLeftIcon;
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }

    public void setRightColor(ColorStateList colors) {
        mRightView.setTextColor(colors);
    }

    public int getRightColor() {
        // With a ColorStateList set, this is the colour for the view's current state, for example
        // the pressed colour during a tap.
        return mRightView.getCurrentTextColor();
    }

    public void setRightSize(int unit, float size) {
        mRightView.setTextSize(unit, size);
    }

    public void setRightIcon(int id) {
        setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setRightIcon(Drawable drawable) {
        mRightIcon = drawable;
        // Drawn to the right of the text at its intrinsic size; null removes it.
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public Drawable getRightIcon() {
        return mRightIcon;
    }

    public void setRightBackground(Drawable drawable) {
        mRightView.setBackground(drawable);
    }
}
