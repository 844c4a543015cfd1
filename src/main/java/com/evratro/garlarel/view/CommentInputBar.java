/*
 * Comment entry bar: an edit field, a send label and a container for an extra view, inflated into
 * this panel layout and bound by ButterKnife at construction. A text watcher keeps the send label
 * enabled only while the field is enabled and holds text. setInputEnable switches the bar between
 * editing and a read-only state that shows a message as text. Callers attach the send action with
 * setActionOnClickListener and swap the extra view with setOtherV and hideOtherV.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.lamfire.utils.StringUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;

import skin.support.content.res.SkinCompatResources;

public class CommentInputBar extends KPSwitchFSPanelLinearLayout {

    /**
     * Assigned by CommentInputBar_ViewBinding from the inflated layout, so these fields cannot be
     * private. Its unbind sets them to null again, which is what the null checks on otherV below
     * guard against.
     */
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.otherV)
    FrameLayout otherV;

    private Context context;


    /**
     * Resolved once per instance during field initialization, so later changes to the strings
     * LgTools returns do not reach an existing bar.
     */
    private final String EventDetail_ChatBall_Publish_PlaceHolder = LgTools.getString("EventDetail_ChatBall_Publish_PlaceHolder", "说点什么吧...");
    private final String EventDetail_ChatBall_Publish_Send = LgTools.getString("EventDetail_ChatBall_Publish_Send", "发送");

    public CommentInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CommentInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public CommentInputBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public void setActionOnClickListener(OnClickListener clickListener) {
        sendTv.setOnClickListener(clickListener);
    }

    /**
     * Replaces every filter on the field with this single one, so any filter set earlier,
     * including a length limit from the layout, is dropped.
     */
    public void setInputFilter(InputFilter inputFilter) {
        commentEt.setFilters(new InputFilter[]{inputFilter});
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // View.inflate with this view as root attaches the layout and returns this view. That lets
        // bind(inflate) fill this instance's fields, which every line below needs.
        View inflate = View.inflate(context, com.evratro.garlarel.R.layout.custom_comment_input_bar, this);
        ButterKnife.bind(inflate);
        commentEt.setHint(EventDetail_ChatBall_Publish_PlaceHolder);
        sendTv.setText(EventDetail_ChatBall_Publish_Send);

        commentEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commentEt.isInputMethodTarget()) {
                    commentEt.clearFocus();
                }
                KeyboardUtil.showKeyboard(v);
            }
        });

        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the field is disabled the watcher leaves the send label alone, so setting
                // the message as text in setInputEnable(false) cannot re-enable sending.
                if (commentEt.isEnabled()) {
                    sendTv.setEnabled(!StringUtils.isEmpty(s.toString()));
                }
            }
        });
    }

    public void setInputEnable(boolean inputEnable, String hint) {
        commentEt.setEnabled(inputEnable);
        sendTv.setEnabled(inputEnable);
        if (inputEnable) {
            // Setting the current text again fires the watcher, and the field is enabled by now.
            // The send label therefore ends up enabled only if text is present, overriding the
            // setEnabled(true) above; an empty field leaves it disabled.
            commentEt.setText(commentEt.getText());
            commentEt.setTextColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.text_title_color));
        } else {
            commentEt.setTextColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.color_logout));
            commentEt.setText(hint);
        }
    }

    /**
     * The given view must not already have a parent, or addView throws; whatever the container
     * held before is removed first.
     */
    public void setOtherV(View otherV) {
        this.otherV.removeAllViews();
        this.otherV.addView(otherV);
        this.otherV.setVisibility(VISIBLE);
    }

    public void hideOtherV() {
        if (null != otherV) {
            otherV.setVisibility(GONE);
        }
    }

    public boolean isOtherVshow() {
        return null != otherV && otherV.getVisibility() == VISIBLE;
    }

    public String getText() {
        return commentEt.getText().toString();
    }

    public void setText(String text) {
        commentEt.setText(text);
    }

    public EditText getCommentEt() {
        return commentEt;
    }

    public void setHint(String hint) {
        commentEt.setHint(hint);
    }
}
