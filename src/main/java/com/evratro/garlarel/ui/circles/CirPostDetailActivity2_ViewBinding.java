/*
 * Binds the views of CirPostDetailActivity2 and wires its back button. The constructor finds each
 * view by id under the given root, checks its type and stores it in the activity's field. It then
 * looks up the back button a second time and attaches a click listener that forwards to
 * onViewClicked. unbind reverses all of this: it clears the target, nulls the fields, detaches the
 * listener and drops the button reference, so a second unbind throws. The layout must already be
 * set, or the first lookup fails.
 */
package com.evratro.garlarel.ui.circles;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.ConfigUtil;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.adapter.MultiPostDetailAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.garlarel.ui.circles.event.ClickCommentEvent;
import com.evratro.garlarel.ui.circles.presenter.PostDetailPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirNewsDetailCallBack;
import com.evratro.garlarel.ui.circles.response.PostCommentListResp;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.common.PopupList;
import com.evratro.garlarel.ui.home.inputbar.InputEditText;
import com.evratro.garlarel.ui.home.inputbar.PostCommentBarLayout;
import com.evratro.garlarel.ui.home.inputbar.PostCommentPanelLayout;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.CirPostDetailHeaderView;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener;
import com.evratro.mvpbase.mvputils.TextUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import skin.support.content.res.SkinCompatResources;

/**
 * Binds the views of CirPostDetailActivity2 by id; findRequiredViewAsType fails on a missing id or another view type.
 */
public class CirPostDetailActivity2_ViewBinding implements Unbinder {
    private CirPostDetailActivity2 target;
    /**
     * Kept apart from the activity's fields so unbind can still detach the click listener after
     * backIv has been nulled.
     */
    private View viewback_iv;

    public CirPostDetailActivity2_ViewBinding(CirPostDetailActivity2 target) {
        // The decor view is the window's root, so lookups cover the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CirPostDetailActivity2_ViewBinding(final CirPostDetailActivity2 target, View source) {
        // Stored first, so unbind can reach the activity even if a later lookup throws.
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Ids here come from three R classes, com.evratro.garlarel.R, com.eldebex.R and
        // com.garlarel.h5.R, and each must name a view in this activity's layout.
        target.headIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.headIv, "field 'headIv'", ImageView.class);
        target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
        target.followCbx = Utils.findRequiredViewAsType(source, R.id.follow_cbx, "field 'followCbx'", CheckBox.class);
        target.mCommentPanelLayout = Utils.findRequiredViewAsType(source, R.id.comment_panel_layout, "field 'mCommentPanelLayout'", PostCommentPanelLayout.class);
        target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
        // Typed as View, so any view class with this id passes the type check.
        target.mCoverTv = Utils.findRequiredViewAsType(source, R.id.cover_tv, "field 'mCoverTv'", View.class);
        target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
        target.userInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'userInfoRl'", RelativeLayout.class);
        // back_iv is looked up twice, once typed for the field and once untyped for the click
        // handler, and both give the same view.
        viewback_iv = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the next
        // main-thread frame, so a quick double tap calls onViewClicked once.
        viewback_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked can tell which view fired.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CirPostDetailActivity2 target = this.target;
        // A second call throws IllegalStateException rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.headIv = null;
        target.authorTv = null;
        target.followCbx = null;
        target.mCommentPanelLayout = null;
        target.mCommentRecycler = null;
        target.mCoverTv = null;
        target.mStateView = null;
        target.userInfoRl = null;
        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity after unbind.
        viewback_iv.setOnClickListener(null);
        viewback_iv = null;
    }
}
