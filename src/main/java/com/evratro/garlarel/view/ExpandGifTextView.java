/*
 * Combines an expandable text block with an optional animated GIF loaded from the app's assets,
 * both inflated from one layout into this LinearLayout. The constructor chain ends in initView,
 * which inflates the children, caches them and applies the skinned font color once, so every
 * setter below can rely on both child fields being set. Callers fill the text through setText or
 * setOriginalText. They set the GIF either by asset path or by a bracketed escape, which
 * setGifEscape turns into a path.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evratro.garlarel.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import skin.support.content.res.SkinCompatResources;

/**
 * @描述 带gif动画展开收起的TextView, 布局可看layout_giftextview文件
 */
public class ExpandGifTextView extends LinearLayout {
    private ExpandableTextView mExpandableTextView;
    private GifImageView mGifImageView;

    public ExpandGifTextView(Context context) {
        this(context, null);
    }

    public ExpandGifTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandGifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.layout_giftextview, this);

        mExpandableTextView = findViewById(R.id.content_tv);
        mGifImageView = findViewById(R.id.face_gifview);

        // The color is resolved through the skin library when the view is built.
        int fontColorRes = SkinCompatResources.getColor(getContext(), R.color.color_web_font);
        mExpandableTextView.setTextColor(fontColorRes);
    }
    public ExpandableTextView getExpandableTextView()
    {
        return mExpandableTextView;
    }

    public GifImageView getGifImageView()
    {
        return mGifImageView;
    }

    /**
     * 设置最大行数
     * @param line
     */
    public void setMaxLine(int line){
        mExpandableTextView.setLimitLines(line);
    }

    /**
     * 设置显示gif,路径为assets下的文件路径
     * @param assetName
     */
    public void setGifDrawable(String assetName)
    {
        try {
            // The GIF view is made visible before loading, so if the asset cannot be opened it
            // stays visible with whatever drawable it already had.
            mGifImageView.setVisibility(View.VISIBLE);
            GifDrawable gifFromResource = new GifDrawable( getContext().getAssets(), assetName);
            mGifImageView.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置转意符
     * @param escape 形式必须[emq_1]
     */
    public void setGifEscape(String escape)
    {
        try {
            // Only a string of at least three characters wrapped in square brackets loads a GIF;
            // null, "[]" or unbracketed text leave the image untouched. For example "[emq_1]"
            // loads emjj/emq_1.gif and "[a]" loads emjj/a.gif.
            if(!TextUtils.isEmpty(escape) && escape.length() >= 3)
            {
                char start = escape.charAt(0);
                char end = escape.charAt(escape.length() - 1);
                if(start == '[' && end == ']') {
                    String pngFileName = escape.substring(1, escape.length() - 1);
                    setGifDrawable("emjj/" + pngFileName + ".gif");
                }
            }
        }catch (Exception ex){

        }
    }
    /**
     * 设置原始的文本
     * @param content
     */
    public void setOriginalText(String content){
        // Unlike setText, this goes through the library's setContent; both make the text view
        // visible first.
        mExpandableTextView.setVisibility(View.VISIBLE);
        mExpandableTextView.setContent(content);
    }

    /**
     * 设置文本
     * @param content
     */
    public void setText(String content)
    {
        mExpandableTextView.setVisibility(View.VISIBLE);
        mExpandableTextView.setText(content);
    }

    /**
     * 文本是否显示
     * @param visiblity
     */
    public void setTextViewVisibility(int visiblity)
    {
        mExpandableTextView.setVisibility(visiblity);
    }
}
