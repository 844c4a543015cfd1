/*
 * Builds a menu row in code rather than from XML: children are added left to right as logo, label,
 * secondary text, right text, a 36 dp head image, right image and a hidden image with id jtIv. The
 * secondary text has weight 1, so it takes the free width and pushes the right-hand children to
 * the end. The images start hidden and appear only when a setter or getheadID is called; the label
 * starts from the layout's android:text.
 */
package com.evratro.mvpbase.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * describe：横向菜单条：左侧图标、菜单文字、副文字，右侧文字和图标
 */
public class HorizontalCommonMenu extends LinearLayout {

    private ImageView menuLogo;
    private TextView menuTv;
    private TextView menuTv2;
    private TextView rightTv;
    private ImageView rightImg;
    private ImageView headImg;

    public HorizontalCommonMenu(Context context) {
        this(context, null);
    }

    public HorizontalCommonMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        menuLogo = new ImageView(context);
        menuLogo.setVisibility(GONE);
        addView(menuLogo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        menuTv = new TextView(context);
        // The layout's android:text is the row's label, kept when no language pack has its key.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // getText returns null when the attribute is absent, leaving the label empty.
        menuTv.setText(a.getText(0));
        a.recycle();
        addView(menuTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        menuTv2 = new TextView(context);
        addView(menuTv2, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTv = new TextView(context);
        addView(rightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headImg = new ImageView(context);
        headImg.setVisibility(GONE);
        // 36 dp in pixels; e.g. density 3.0 gives 108 px, and the cast drops any fraction.
        int headSize = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(headImg, new LayoutParams(headSize, headSize));
        rightImg = new ImageView(context);
        rightImg.setVisibility(GONE);
        addView(rightImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The chosen-row tick that the payout-account list shows or hides by its id.
        ImageView jtIv = new ImageView(context);
        jtIv.setId(com.evratro.mvpbase.R.id.jtIv);
        jtIv.setVisibility(GONE);
        addView(jtIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuText(String text) {
        menuTv.setText(text);
    }

    public TextView getMenuTv() {
        return menuTv;
    }

    public void setMenuText2(String text) {
        menuTv2.setText(text);
    }

    /**
     * Appends text in the given colour after the current menu text.
     */
    public void appendMenuText(String text, int color) {
        SpannableString span = new SpannableString(text);
        // Exclusive at both ends, so text appended later does not take the colour; e.g. label
        // "Balance" plus " (2)" in red shows only " (2)" in red.
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        menuTv.append(span);
    }

    public TextView getMenuTv2() {
        return menuTv2;
    }

    /**
     * A color of -1 keeps the current text color.
     */
    public void setRightText(String text, int color) {
        rightTv.setText(text);
        // -1 is also Color.WHITE (0xFFFFFFFF), so opaque white cannot be set through this method.
        if (color != -1) {
            rightTv.setTextColor(color);
        }
    }

    public void setRightImge(int resId) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
    }

    /**
     * The head image on the right, shown once a caller asks for it to load a picture into.
     */
    public ImageView getheadID() {
        // Getting the view makes it visible as a side effect.
        headImg.setVisibility(VISIBLE);
        return headImg;
    }

    public void setMenuLogo(String url) {
        menuLogo.setVisibility(View.VISIBLE);
        // Glide ties the request to this view's context, and the logo is shown before the image
        // has loaded.
        Glide.with(getContext()).load(url).into(menuLogo);
    }
}
