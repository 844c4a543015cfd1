/*
 * Binds the views that CirNewsActivity uses. The one-argument constructor searches the activity's
 * whole window, while the two-argument one searches under any given root view. Each lookup finds a
 * view by id, checks its type and stores it in the matching activity field. unbind clears all
 * those fields and then the target itself, so the activity can no longer reach the views and a
 * second unbind throws. The layout must already be set, or the first lookup fails.
 */
package com.evratro.garlarel.ui.circles;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.circles.event.SortEvent;
import com.evratro.garlarel.ui.circles.presenter.CirInfoPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirInfoCallBack;
import com.evratro.garlarel.ui.circles.response.CirProfileResp;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.circles.tabs.CircleFragment;
import com.evratro.garlarel.ui.dialog.SortPWindow;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.JudgeNestedScrollView;
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.status.StatusBarUtil;
import com.evratro.mvpbase.view.base.BaseActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import skin.support.content.res.SkinCompatResources;

/**
 * Binds the views of CirNewsActivity by id; findRequiredViewAsType fails on a missing id or another view type.
 */
public class CirNewsActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards is how unbind tells that the bindings
     * were already cleared.
     */
    private CirNewsActivity target;

    public CirNewsActivity_ViewBinding(CirNewsActivity target) {
        // The decor view is the window's root, so every id is searched across the whole content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CirNewsActivity_ViewBinding(final CirNewsActivity target, View source) {
        // Stored before any lookup, so unbind can always reach the activity even if a later lookup
        // failed partway.
        this.target = target;

        // The quoted text only names the field in the exception thrown when the id is missing or
        // the view has another type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.circleTopTabs = Utils.findRequiredViewAsType(source, R.id.circle_top_tabs, "field 'circleTopTabs'", SlidingTabLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
        target.actionTv = Utils.findRequiredViewAsType(source, R.id.actionTv, "field 'actionTv'", FollowTextView.class);
        target.filterTv = Utils.findRequiredViewAsType(source, R.id.filterTv, "field 'filterTv'", TextView.class);
        // The type check is against JudgeNestedScrollView, so a plain scroll view with this id in
        // the layout fails here.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", JudgeNestedScrollView.class);
        target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", QMUICollapsingTopBarLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // This and several later ids come from com.evratro.garlarel.R, the others from
        // com.eldebex.R; each must resolve to a view inside the inflated layout.
        target.littitleTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.littitleTv, "field 'littitleTv'", TextView.class);
        target.tieziOrtaolunTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tieziOrtaolunTv, "field 'tieziOrtaolunTv'", TextView.class);
        target.fensiOrguanzhuTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.fensiOrguanzhuTv, "field 'fensiOrguanzhuTv'", TextView.class);
        target.cirNewsTop = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.cirNewsTop, "field 'cirNewsTop'", CoordinatorLayout.class);
        target.topBgIv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.topBgIv, "field 'topBgIv'", ImageView.class);
        target.topLogoIv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.topLogoIv, "field 'topLogoIv'", ImageView.class);
        target.titleLL = Utils.findRequiredViewAsType(source, R.id.titleLL, "field 'titleLL'", LinearLayout.class);
        // Assigned last; if any earlier lookup throws, this and the remaining fields stay unset.
        target.sendFl = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.sendFl, "field 'sendFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CirNewsActivity target = this.target;
        // A second call throws IllegalStateException rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above catches any later call.
        this.target = null;

        // Every field bound above is nulled, so reading any of them after unbind gives null and
        // the activity no longer holds the view tree.
        target.topbar = null;
        target.circleTopTabs = null;
        target.contentVp = null;
        target.actionTv = null;
        target.filterTv = null;
        target.nestedScrollView = null;
        target.collapsingTopbarLayout = null;
        target.titleTv = null;
        target.littitleTv = null;
        target.tieziOrtaolunTv = null;
        target.fensiOrguanzhuTv = null;
        target.cirNewsTop = null;
        target.topBgIv = null;
        target.topLogoIv = null;
        target.titleLL = null;
        target.sendFl = null;
    }
}
