/*
 * A vertical item with a rounded logo image, a text line and a score, inflated from the
 * verticalview layout into this LinearLayout. initView binds the child views and then applies the
 * VerticalView attributes, where -1 means "not set" and keeps the layout's value. Setters let
 * callers change the text, score, colour and logo afterwards.
 */
package com.evratro.garlarel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;

public class VerticalCommonView extends LinearLayout {
    @BindView(R.id.LogoIv)
    RoundedImageView LogoIv;
    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(com.evratro.garlarel.R.id.textTv)
    TextView textTv;
    private Context context;

    public VerticalCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public VerticalCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalCommonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Inflating with this as root returns this view, so the bind below fills this object's
        // fields. It must run before any child is touched.
        View view = inflate(context, com.evratro.garlarel.R.layout.verticalview, this);
        ButterKnife.bind(view);
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, com.evratro.garlarel.R.styleable.VerticalView, defStyleAttr, 0);
        String text = styledAttributes.getString(com.evratro.garlarel.R.styleable.VerticalView_text);
        int imgId = styledAttributes.getResourceId(com.evratro.garlarel.R.styleable.VerticalView_img, -1);
        //等同于textSize
        int textSize = styledAttributes.getInteger(com.evratro.garlarel.R.styleable.VerticalView_textsize, -1);
        int topMargin = styledAttributes.getInteger(com.evratro.garlarel.R.styleable.VerticalView_topMargin, -1);
        int textWidth = styledAttributes.getInteger(com.evratro.garlarel.R.styleable.VerticalView_textWidth, -1);
        int lines = styledAttributes.getInteger(com.evratro.garlarel.R.styleable.VerticalView_line, -1);
        if (lines != -1) {
            textTv.setMaxLines(lines);
        }
        if (textWidth != -1) {
            textTv.setMaxWidth(Utils.dipToPx(getContext(), textWidth));
        }
        if (textSize != -1) {
            textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dipToPx(BaseManager.getInstance().getContext(), textSize));
        }
        // 0 is Typeface.NORMAL; a null typeface with a style picks the default family in that
        // style.
        int textStyle = styledAttributes.getInt(com.evratro.garlarel.R.styleable.VerticalView_styleText, 0);
        textTv.setTypeface(null, textStyle);
        int logoSize = styledAttributes.getInteger(com.evratro.garlarel.R.styleable.VerticalView_logoSize, -1);
        if (logoSize != -1) {
            // These casts require LogoIv and textTv to sit in a RelativeLayout in the inflated
            // layout; otherwise they throw ClassCastException.
            RelativeLayout.LayoutParams logoTvParams = (RelativeLayout.LayoutParams) LogoIv.getLayoutParams();
            logoSize = Utils.dipToPx(BaseManager.getInstance().getContext(), logoSize);
            logoTvParams.width = logoSize;
            logoTvParams.height = logoSize;
        }
        if (topMargin != -1) {
            RelativeLayout.LayoutParams textTvParams = (RelativeLayout.LayoutParams) textTv.getLayoutParams();
            // topMargin is applied as raw pixels, unlike the other sizes.
            textTvParams.topMargin = topMargin;
        }
        // The value is passed to setCornerRadius, which treats it as dp.
        int cornerRadius = styledAttributes.getColor(com.evratro.garlarel.R.styleable.VerticalView_cornerRadius, -1);
        if (cornerRadius != -1) {
            setCornerRadius(cornerRadius);
        }
        int textColor = styledAttributes.getColor(com.evratro.garlarel.R.styleable.VerticalView_textColor, -1);
        // -1 is also opaque white (0xFFFFFFFF), so a white textColor attribute keeps the layout's
        // colour.
        if (textColor != -1) {
            textTv.setTextColor(textColor);
        }
        textTv.setText(text);
        // Turns the oval shape off after any corner radius has been applied.
        setOval(false);
        styledAttributes.recycle();
    }

    public TextView getScoreTv() {
        return scoreTv;
    }

    public void setScore(String score) {
        scoreTv.setText(score);
    }

    public void setText(String text) {
        textTv.setText(text);
    }

    public void setTextColor(int color) {
        textTv.setTextColor(color);
    }

    public void setOval(boolean oval) {
        LogoIv.setOval(oval);
    }

    /**
     * Loads the url with Glide into the logo, showing the launcher icon as the placeholder.
     */
    public void setImgeSync(String url) {
        ImageLoaderHelper.loadImageByGlide(LogoIv, url, com.evratro.garlarel.R.mipmap.ic_launcher, null);
    }


    public void setImgeSync(String url, int placehodle) {
        ImageLoaderHelper.loadImageByGlide(LogoIv, url, placehodle, null);
    }

    /**
     * The radius is in dp and is converted with the BaseManager context's density; the oval shape
     * is turned off first.
     */
    public void setCornerRadius(float radius) {
        setOval(false);
        LogoIv.setCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), radius));
    }
}
