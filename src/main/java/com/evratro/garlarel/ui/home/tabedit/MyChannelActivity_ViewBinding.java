/*
 * Wires a MyChannelActivity to its layout. The constructor looks up each required view under a
 * root view and stores typed references in the activity's fields. Clicks on the close icon, the
 * edit text and the close area all go to the activity's single onViewClicked handler. The three
 * clickable views are also kept here, so unbind can later detach their listeners and clear every
 * field it set. unbind may run once per binding; a second call throws.
 */
package com.evratro.garlarel.ui.home.tabedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;

public class MyChannelActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MyChannelActivity target;

    /**
     * Clickable views, held only so unbind can remove their listeners.
     */
    private View channelCloseIvView;
    private View channelEditTvView;
    private View channelCloseLayView;

    public MyChannelActivity_ViewBinding(MyChannelActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public MyChannelActivity_ViewBinding(final MyChannelActivity target, View source) {
        this.target = target;

        // findRequiredView throws with this description if the id is missing under source, so a
        // layout without the view fails here rather than later.
        View closeIv = Utils.findRequiredView(source, R.id.channel_close_iv, "field 'mChannelCloseIv' and method 'onViewClicked'");
        target.mChannelCloseIv = Utils.castView(closeIv, R.id.channel_close_iv, "field 'mChannelCloseIv'", ImageView.class);
        channelCloseIvView = closeIv;
        // The debouncing listener drops rapid repeat clicks; all three click targets share
        // onViewClicked, which must tell them apart by the view it receives.
        closeIv.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View editTv = Utils.findRequiredView(source, R.id.channel_edit_tv, "field 'mChannelEditTv' and method 'onViewClicked'");
        target.mChannelEditTv = Utils.castView(editTv, R.id.channel_edit_tv, "field 'mChannelEditTv'", TextView.class);
        this.channelEditTvView = editTv;
        editTv.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        // This id comes from the com.eldebex R class, not the app's own.
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titleMychannel = Utils.findRequiredViewAsType(source, R.id.title_mychannel, "field 'titleMychannel'", TextView.class);
        target.addMychannel = Utils.findRequiredViewAsType(source, R.id.add_mychannel, "field 'addMychannel'", TextView.class);
        target.titleSkip = Utils.findRequiredViewAsType(source, R.id.title_skip, "field 'titleSkip'", TextView.class);
        target.addTitleSkip = Utils.findRequiredViewAsType(source, R.id.add_title_skip, "field 'addTitleSkip'", TextView.class);
        // A click target only; no activity field is set for this view.
        this.channelCloseLayView = Utils.findRequiredView(source, R.id.channel_close_lay, "method 'onViewClicked'");
        channelCloseLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyChannelActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind reaches the exception above.
        this.target = null;
        target.mChannelCloseIv = null;
        target.mChannelEditTv = null;
        target.refreshLayout = null;
        target.titleMychannel = null;
        target.addMychannel = null;
        target.titleSkip = null;
        target.addTitleSkip = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        channelCloseIvView.setOnClickListener((View.OnClickListener) null);
        channelCloseIvView = null;
        channelEditTvView.setOnClickListener((View.OnClickListener) null);
        channelEditTvView = null;
        channelCloseLayView.setOnClickListener((View.OnClickListener) null);
        channelCloseLayView = null;
    }
}
