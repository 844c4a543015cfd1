/*
 * Shows a horizontal row with a like checkbox plus comment and share counters, which the caller
 * fills through plain setters and click listeners. It registers with EventBus when inflated from
 * XML and unregisters on detach.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlarel.lib.event.PushMsgEvent;
import com.evratro.garlarel.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostActionsView extends LinearLayout {

    @BindView(R.id.zanTv)
    CheckBox zanTv;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.shareTv)
    TextView shareTv;
    private Context context;

    public PostActionsView(Context context) {
        this(context, null);
    }

    public PostActionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here; the four-argument LinearLayout constructor needs API level 21
     * or later.
     */
    public PostActionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private Unbinder unbinder;

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = inflate(this.context = context, R.layout.lay_post_actions, this);
        this.unbinder = ButterKnife.bind(rootView);
        setOrientation(HORIZONTAL);
    }

    public void checkZan(boolean check) {
        // Also sets the checkbox enabled, whichever checked state is passed.
        zanTv.setChecked(check);
        zanTv.setEnabled(true);
    }

    public void setZanNum(int num) {
        zanTv.setText(String.valueOf(num));
    }

    public void setCommentNum(int num) {
        commentTv.setText(String.valueOf(num));
    }

    public void setShareNum(int num) {
        shareTv.setText(String.valueOf(num));
    }

    public void setShareClickListener(OnClickListener listener) {
        shareTv.setOnClickListener(listener);
    }

    public void setCommentTvClickListener(OnClickListener listener) {
        commentTv.setOnClickListener(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when this view itself is inflated from XML, not when it is built in code. The
        // isRegistered check avoids the exception EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregistering on detach stops EventBus from keeping a reference to a removed view.
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PushMsgEvent msg) {

    }
}
