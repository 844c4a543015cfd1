/*
 * Binds CommentReplyActivity's view fields by resource id and wires the back title's click to
 * onViewClicked through a debouncing listener. Each lookup is required, so a missing or mistyped
 * view fails during construction. unbind nulls every bound field and the click listener, and it
 * can run only once.
 */
package com.evratro.garlarel.ui.home.replylist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.inputbar.InputPanelLayout;
import com.evratro.garlarel.view.StateView;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    private CommentReplyActivity target;

    private View titleBackView;

    @UiThread
    public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
        // With no source view given, views are looked up from the window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentReplyActivity_ViewBinding(CommentReplyActivity target, View source) {
        this.target = target;

        target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
        target.mTopTitleRly = Utils.findRequiredViewAsType(source, R.id.top_title_rly, "field 'mTopTitleRly'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mInputPanelLayout = Utils.findRequiredViewAsType(source, R.id.input_panel_layout, "field 'mInputPanelLayout'", InputPanelLayout.class);
        // A single lookup supplies both the field and the click target; the view is kept so unbind
        // can remove its listener.
        View view = Utils.findRequiredView(source, R.id.title_back_tv, "field 'mTitleBackTv' and method 'onViewClicked'");
        target.mTitleBackTv = Utils.castView(view, R.id.title_back_tv, "field 'mTitleBackTv'", TextView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mCommentTitleTv = Utils.findRequiredViewAsType(source, R.id.comment_title_tv, "field 'mCommentTitleTv'", TextView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReplyActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommentRecycler = null;
        target.mTopTitleRly = null;
        target.mRefreshLayout = null;
        target.mInputPanelLayout = null;
        target.mTitleBackTv = null;
        target.mCommentTitleTv = null;
        target.mStateView = null;

        // Clears the listener so the view no longer holds a reference back to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
