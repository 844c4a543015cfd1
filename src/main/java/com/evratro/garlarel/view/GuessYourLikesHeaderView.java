/*
 * Builds a header that inflates a layout containing a StateView2, binds it with ButterKnife, and
 * shows an empty-state message on a skinned background. Callers can later change the message or
 * the retry listener, or reapply the background colour.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.h5.R;
import com.garlarel.lib.utils.Utils;

import skin.support.content.res.SkinCompatResources;

public class GuessYourLikesHeaderView extends LinearLayout {
    @BindView(R.id.stateView)
    StateView2 stateView;

    private Context context;

    /**
     * stateView is bound in the constructor, so this works on any constructed instance.
     */
    public void setRetryListener(OnClickListener retryListener) {
        stateView.setOnRetryClickListener(retryListener);
    }

    /**
     * All shorter constructors chain to the four-argument one, which calls a superclass
     * constructor added in API level 21.
     */
    public GuessYourLikesHeaderView(Context context) {
        this(context, null);
    }

    public GuessYourLikesHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessYourLikesHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuessYourLikesHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View view = inflate(context, com.evratro.garlarel.R.layout.v_guess_your_likes_header, this);
        // inflate with this as root returns this view, so binding fills this instance's fields.
        ButterKnife.bind(view);

        setOrientation(VERTICAL);

        // Adds 30dp of top padding above the state view.
        setPadding(0, Utils.dipToPx(getContext(), 30), 0, 0);

        stateView.showNoDataText("您还没有关注任何人哦!");
        // The colour comes from SkinCompatResources, so it follows the active skin at the time of
        // the call.
        stateView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.item_content_bg));
    }

    /**
     * Reads the colour again, for use after the skin changes.
     */
    public void changleBackgroundColor() {
        stateView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.item_content_bg));
    }

    public void showNoDataText(String text) {
        stateView.showNoDataText(text);
    }
}
