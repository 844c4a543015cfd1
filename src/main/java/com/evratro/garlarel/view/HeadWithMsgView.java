/*
 * A horizontal compound view that shows a rounded avatar image with a message-count badge. The
 * constructors chain down to the four-argument one, which inflates the layout into this view and
 * binds headIv and msgNumTv through ButterKnife. The setters below only toggle and fill those two
 * views, so none of them may be called before construction finishes.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;

public class HeadWithMsgView extends LinearLayout {
    private Context context;
    @BindView(R.id.headIv)
    RoundedImageView headIv;
    @BindView(R.id.msgNumTv)
    TextView msgNumTv;
    public HeadWithMsgView(Context context) {
        this(context, null);
    }

    public HeadWithMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadWithMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HeadWithMsgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Passing this as root attaches the layout to this view and returns this view, so
        // ButterKnife.bind resolves HeadWithMsgView_ViewBinding and fills the two fields.
        View view = inflate(context, com.evratro.garlarel.R.layout.v_headwithmsg, this);
        ButterKnife.bind(view);
    }


    /**
     * Counts of 2 or more are shown as digits, while 1, 0 or a negative count hides the badge;
     * INVISIBLE keeps the badge's space in the layout.
     */
    public void setMsgNum(int msgNum){
        if (msgNum>=2){
            msgNumTv.setVisibility(VISIBLE);
            msgNumTv.setText(String.valueOf(msgNum));
        }else{
            msgNumTv.setVisibility(INVISIBLE);
        }
    }

    /**
     * Null or empty text hides the badge the same way; any other text is shown exactly as given.
     */
    public void setMsgNumText(String mstText){
        if (mstText!=null && mstText.length()>0){
            msgNumTv.setVisibility(VISIBLE);
            msgNumTv.setText(mstText);
        }else{
            msgNumTv.setVisibility(INVISIBLE);
        }
    }

    public void setMsgTextViewBg(int resId) {
        msgNumTv.setBackgroundResource(resId);
    }

    /**
     * Passes icon_defual_ballteam as the image resource to ImageLoaderHelper; the overload below
     * lets the caller choose that resource instead.
     */
    public void setImgeSync(String imgUrl){
        ImageLoaderHelper.loadImageByGlide(headIv,imgUrl, com.evratro.garlarel.R.mipmap.icon_defual_ballteam,null);
    }

    public void setImgeSync(String imgUrl,int resId){
        ImageLoaderHelper.loadImageByGlide(headIv,imgUrl, resId,null);
    }
}
