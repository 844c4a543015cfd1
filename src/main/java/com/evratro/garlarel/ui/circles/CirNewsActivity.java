/*
 * Shows the home page of a circle or topic. The header collapses, two tabbed post lists sit below
 * it, and the page has follow, sort and post-entry controls. initData reads the intent extras,
 * builds the tabs, wires the listeners and asks the presenter for the profile; onCirProfileSuccess
 * fills the header, sets the follow state and measures positions again. caculateXy records view
 * coordinates that the collapse-offset listener uses to slide the title row and follow button into
 * the top bar. The flags isHead and isEnd, set from the collapse fraction, together with isUp,
 * isTop and isBottom, decide what is passed to the scroll view's setNeedScroll. Follow toggles,
 * sort choices and finishing each post an EventBus event.
 */
package com.evratro.garlarel.ui.circles;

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
import com.garlarel.lib.utils.Utils;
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

public class CirNewsActivity extends BaseActivity<CirInfoPresenter> implements CirInfoCallBack.View {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.circle_top_tabs)
    SlidingTabLayout circleTopTabs;
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    @BindView(R.id.actionTv)
    FollowTextView actionTv;
    @BindView(R.id.filterTv)
    TextView filterTv;
    @BindView(R.id.nestedScrollView)
    JudgeNestedScrollView nestedScrollView;
    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopbarLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(com.evratro.garlarel.R.id.littitleTv)
    TextView littitleTv;
    @BindView(com.evratro.garlarel.R.id.tieziOrtaolunTv)
    TextView tieziOrtaolunTv;
    @BindView(com.evratro.garlarel.R.id.fensiOrguanzhuTv)
    TextView fensiOrguanzhuTv;
    @BindView(com.evratro.garlarel.R.id.cirNewsTop)
    CoordinatorLayout cirNewsTop;
    @BindView(com.evratro.garlarel.R.id.topBgIv)
    ImageView topBgIv;
    @BindView(com.evratro.garlarel.R.id.topLogoIv)
    ImageView topLogoIv;
    @BindView(R.id.titleLL)
    LinearLayout titleLL;
    @BindView(com.evratro.garlarel.R.id.sendFl)
    FrameLayout sendFl;

    /**
     * Parallel to mTitlesId: index i pairs a tab title with the id given to
     * CircleFragment.getInstance, so both arrays must keep the same length because the loop
     * indexes mTitlesId by mTitles.length.
     */
    private final String[] mTitles = {
            "全部", "精华"
    };
    private final int[] mTitlesId = {
            4, 5
    };
    private List<Fragment> tabFrags;
    private int ch_id;//圈子的ID 或者 话题的ID
    private int model;//0-圈子，1-话题

    public int getCh_id() {
        return ch_id;
    }

    public int getModel() {
        return model;
    }

    /**
     * 圈子首页
     */
    public static void startCirNewsActivity(Context context, int model, int ch_id, String chName) {
        // The extra keys "model", "circle_id" and "chName" must match the keys read in initData. A
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, while an
        // Activity caller gets CLEAR_TOP and goes through openPage when it is a BaseActivity.
        Intent intent = new Intent(context, CirNewsActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("circle_id", ch_id);
        intent.putExtra("chName", chName);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).openPage(intent);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    public void setStatusBarColor() {
        // With a translucent status bar the header draws beneath it, which is why initData pushes
        // the top bar down by the status-bar height.
        StatusBarUtil.setTranslucent(this, 112);
    }

    @Override
    public void dealNavBar(boolean hasNav, int navBarH) {
        if (hasNav) {
            // The pager's bottom margin is set to the navigation-bar height so the lists end above
            // the on-screen buttons; nothing changes when there is no nav bar.
            ViewGroup.MarginLayoutParams cparams = (ViewGroup.MarginLayoutParams) contentVp.getLayoutParams();
            cparams.bottomMargin = navBarH;//虚拟导航按键高度
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resets the direction flags before any touch listener exists; isTop starts true, so the
        // first drag treats the list as scrolled to its top.
        init();
        //夜间模式下换色
        cirNewsTop.setBackgroundColor(SkinCompatResources.getColor(this, com.evratro.garlarel.R.color.item_background));
        int stateBarHeight = StatusBarUtil.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topbar.getLayoutParams();
        layoutParams.topMargin = stateBarHeight;

        // The back button gets the id goback, which initListener and caculateXy later look up, so
        // it must be added before they run.
        topbar.addLeftImageButton(com.evratro.garlarel.R.mipmap.icon_return_white, com.evratro.garlarel.R.id.goback);

        // The collapsing layout draws no title and a transparent scrim; the custom titleLL is
        // moved by hand in the offset listener instead.
        collapsingTopbarLayout.setTitleEnabled(false);
        collapsingTopbarLayout.setContentScrimColor(getResources().getColor(com.evratro.garlarel.R.color.qmui_s_transparent));
        collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.i(TAG,"scrim: " + animation.getAnimatedValue());
            }
        });
        // The first measurement is posted, so it runs only after the first layout pass.
        caculateXy();

        collapsingTopbarLayout.addOnOffsetUpdateListener(new QMUICollapsingTopBarLayout.OnOffsetUpdateListener() {
            @Override
            public void onOffsetChanged(QMUICollapsingTopBarLayout layout, int offset, float fraction) {
                // Until the posted measurement has run, every target coordinate is 0, and moving
                // views toward them would throw them to the screen edge.
                if (!hasCaculate)
                    return;
                LogUtil.i(TAG, "offset = " + offset + "; expandFraction = " + fraction);
                // Alpha falls linearly as the header collapses, e.g. fraction 0.25 gives 0.75. The
                // fade covers the logo, the brief text and the whole stats row (the parent of
                // tieziOrtaolunTv).
                ViewHelper.setAlpha(1-fraction,topLogoIv,littitleTv,(View)tieziOrtaolunTv.getParent());

                //HeanLayout全部滚动出去之后，找返回、标题、发帖过滤的各组件的相对位置发生不对应变化
                LogUtil.i(TAG,"topTitleBar = " + topTitleBar1 + "  topTitle = " + topTitle);
                // Linear interpolation from the expanded position to the centred-in-bar position,
                // then offset is subtracted to cancel the parent's scroll; e.g. topTitle 300,
                // topTitleBar1 60, fraction 0.5 gives 180 before the offset.
                ViewHelper.setY(
                        titleLL,
                        topTitle + (topTitleBar1-topTitle)*fraction - offset);
                // Horizontally the title slides from its expanded left edge to the back button's
                // right edge, so when collapsed it sits just after the arrow.
                ViewHelper.setX(titleLL, titleLeftSrc + (titleLefted-titleLeftSrc)*fraction);
                ViewHelper.setY(
                        actionTv,
                        topActionTv + (topTitleBar2-topActionTv)*fraction - offset
                );
                // Floats are compared exactly, so only fully collapsed (1.0) or fully expanded
                // (0.0) sets a flag; any value in between clears both. Collapsed, the title is
                // capped at 200dp on one line to fit beside the back button.
                if (fraction == 1.0) {//已经缩进到顶部
                    isHead = true;
                    isEnd = false;
                    titleTv.setMaxWidth(dp200);
                    titleTv.setMaxLines(1);
                } else if (fraction == 0.0){
                    isEnd = true;
                    isHead = false;
                    // titleW stays 0 until onCirProfileSuccess has measured titleLL; until then
                    // the expanded limits are left untouched.
                    if (titleW > 0) {
                        titleTv.setMaxWidth(titleW);
                        titleTv.setMaxLines(2);
                    }
                } else {
                    isEnd = false;
                    isHead = false;
                }
            }
        });
        // Chooses the setNeedScroll value on every move. When expanded (isEnd) it passes true
        // exactly when the finger moves up. When collapsed (isHead) it passes true only when the
        // list is at its top and the finger moves down. Partly collapsed, it always passes true.
        nestedScrollView.setMoveOnInterceptTouchListener(new JudgeNestedScrollView.MoveOnInterceptTouchListener() {
            @Override
            public void onMove(float dx, float dy) {
                //isUp = true时内容向上滚动

                if (dy >= 0) {//手指向下拖动的时候
                    isUp = false;
                } else if (dy < 0) {//手指往上拖动的时候
                    isUp = true;
                }

                // A collapsed header with a list not at its top and a downward drag gets false, so
                // the list scrolls back before the header reopens.
                if (isHead && (!isTop) && (!isUp)) {
                    //isTop - 列表是否到了头部 false-没有头部；
                    //isUp - 手指是否向上滑动 false-向下滚动
                    nestedScrollView.setNeedScroll(false);
                } else {
                    if (isHead || isEnd) {

                        if (isTop && (!isUp)) {//顶部到尽头往下滚动
                            if (isEnd) {
                                nestedScrollView.setNeedScroll(false);
                                LogUtil.i(TAG, "8setNeedScroll=false");
                            } else {
                                nestedScrollView.setNeedScroll(true);
                                LogUtil.i(TAG, "7setNeedScroll=true");
                            }
                        } else if (isTop && isUp) {//顶部到尽头往上滚动
                            if (isEnd) {
                                nestedScrollView.setNeedScroll(true);
                                LogUtil.i(TAG, "9setNeedScroll=true");
                            } else {
                                nestedScrollView.setNeedScroll(false);
                                LogUtil.i(TAG, "10setNeedScroll=false");
                            }

                        } else if (isBottom && isUp) {//底部往上滚
                            if (isEnd) {
                                nestedScrollView.setNeedScroll(true);
                            } else {
                                nestedScrollView.setNeedScroll(false);
                            }
                            LogUtil.i(TAG, "3setNeedScroll=false");
                        } else if (isBottom && !isUp) {//底部往下滚
                            if (isEnd) {
                                nestedScrollView.setNeedScroll(false);
                            } else {
                                nestedScrollView.setNeedScroll(true);
                            }
                            LogUtil.i(TAG, "4setNeedScroll=true");
                        } else {//中间往滚动
                            if ((isEnd) && isUp) {
                                nestedScrollView.setNeedScroll(true);
                            } else {
                                nestedScrollView.setNeedScroll(false);
                            }
                            LogUtil.i(TAG, "5setNeedScroll=false");
                        }
                    } else {
                        //在头部嵌套滑动
                        nestedScrollView.setNeedScroll(true);
                    }
                }
            }
        });
        // The extras are read before initTopTabs and getData because getData sends ch_id and
        // model. A missing extra leaves the int at 0, which the field comment marks as a circle.
        if (getIntent().hasExtra("circle_id"))
            ch_id = getIntent().getExtras().getInt("circle_id");
        if (getIntent().hasExtra("model"))
            model = getIntent().getExtras().getInt("model");
        if (getIntent().hasExtra("chName"))
            chName = getIntent().getExtras().getString("chName");
        initTopTabs();
        initListener();
        getData();
    }

    private void getData() {
        // The reply arrives in onCirProfileSuccess or onCirProfileFaile; this is also called again
        // from dealNetWorkStatu.
        getPresenter().getCirProfile(ch_id, model);
    }

    private boolean hasCaculate = false;
    /**
     * Pixel positions captured by caculateXy: the expanded positions of the title and follow
     * button, and their targets centred in the top bar.
     */
    int topTitleBar1 = 0, topTitle = 0, topActionTv = 0,
            topTitleBar2 = 0,
            titleLeftSrc = 0,
            titleLefted=0;
    /**
     * Computed when the field is initialised from the BaseManager context; it is the title's
     * maximum width once collapsed.
     */
    int dp200 = Utils.dipToPx(BaseManager.getInstance().getContext(), 200);
    int titleW = 0;
    private void caculateXy() {
        collapsingTopbarLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (topbar == null) return;
                    hasCaculate = true;
                    // Vertical centring gap inside the bar, e.g. a bar height of 56 and a title
                    // height of 20 give 18, so topTitleBar1 is the bar's top plus 18.
                    int acTextH = (topbar.getHeight() - titleTv.getHeight())/2;
                    int atTextH = (topbar.getHeight() - actionTv.getHeight())/2;
                    topTitleBar1 = topbar.getTop() + acTextH;
                    topTitleBar2 = topbar.getTop() + atTextH;

                    // The title's top inside titleLL plus titleLL's own top gives the expanded
                    // start for the Y interpolation.
                    topTitle = titleLL.getTop() + titleTv.getTop();
                    topActionTv = actionTv.getTop();
                    titleLeftSrc = titleLL.getLeft() + titleTv.getLeft();
                    View goback = findViewById(com.evratro.garlarel.R.id.goback);
                    // The collapsed left target is the back button's right edge, looked up by the
                    // id assigned in initData.
                    titleLefted = goback.getRight();

                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initListener() {
        // One shared listener serves all three clickable views and branches on the view id.
        sendFl.setOnClickListener(mainOnClickListener);
        findViewById(com.evratro.garlarel.R.id.goback).setOnClickListener(mainOnClickListener);
        filterTv.setOnClickListener(mainOnClickListener);
        // Only a CirProfileResp result is handled; the profile response stored as actionTv's tag
        // in onCirProfileSuccess is of this type.
        actionTv.setFollowCallBack(new FollowTextView.FollowCallBack() {
            @Override
            public void onSuccess(FollowTextView v, Object obj) {
                try {
                    if (obj instanceof CirProfileResp) {
                        CirProfileResp resp = (CirProfileResp) obj;
                        // The flag flips first, and the count delta then reads the new flag:
                        // is_follow 0 with 10 followers becomes 1 with 11, so swapping these lines
                        // would move the count the wrong way.
                        resp.setIs_follow(resp.getIs_follow() == 1 ? 0 : 1);
                        resp.setFollower_num(resp.getFollower_num() + (resp.getIs_follow() == 1 ? 1 : -1));
                        updateActionTv(resp.getIs_follow() == 1);
                        fensiOrguanzhuTv.setText(String.format("粉丝 %d", resp.getFollower_num()));
                        if (resp.getIs_follow() == 1)
                            ToastUtil.show("已关注", Toast.LENGTH_SHORT);
                        else
                            ToastUtil.show("已取消关注", Toast.LENGTH_SHORT);
                        // A converted copy is broadcast so that EventBus subscribers receive the
                        // new follow state and follower count.
                        CommunityCirBean circleBean = JavaUtil.modelAconvertoB(resp, CommunityCirBean.class);
                        EventBus.getDefault().post(circleBean);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile() {

            }
        });
    }

    private void init() {
        isUp = false;
        isTop = true;
        isBottom = false;
    }

    private boolean isUp;//是否往上滚动
    private boolean isBottom;//是否滚动到列表底部
    private boolean isTop;//是否滚动到列表顶部
    /**
     * These starting values describe a fully expanded header, matching fraction 0 before the first
     * offset callback.
     */
    private boolean isHead = false;//imageHeader全部滚出去了
    private boolean isEnd = true;//topTab + cirnews + 操作悬浮窗全部消失

    private void initTopTabs() {
        tabFrags = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // The fragments are built once and kept in tabFrags; the adapter hands out these same
            // instances.
            tabFrags.add(CircleFragment.getInstance(mTitlesId[i]));
        }
        contentVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The tab strip reads the page count and titles from the adapter, so the adapter must be
        // set first.
        circleTopTabs.setViewPager(contentVp);
        contentVp.setCurrentItem(0);

        // Colours are resolved through SkinCompatResources so the night skin supplies its own
        // values.
        circleTopTabs.setTextSelectColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.nv_text_chose));
        circleTopTabs.setIndicatorColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.nv_text_chose));
        circleTopTabs.setTextUnselectColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.grey));
    }

    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.evratro.garlarel.R.id.sendFl) {
                if (isLoginToLoginUI()) {
                    // chName and chLogo come from the profile response; before it arrives, chLogo
                    // is still null and chName holds only the intent value.
                    EditPostActivity.startEditNewsActivity(CirNewsActivity.this, model, ch_id, chName, chLogo, null);
                }
            } else if (id == R.id.filterTv) {
                final TextView tv = (TextView) v;
                new SortPWindow(new SortPWindow.Builder(CirNewsActivity.this)
                        .setActionsListener(new SortPWindow.ActionListener() {
                            @Override
                            public void onSortByNewest(String newest) {
                                // Sort by newest posts SortEvent(0) and sort by reply posts
                                // SortEvent(1); the filter label then shows the chosen option's
                                // text.
                                EventBus.getDefault().post(new SortEvent(0));
                                tv.setText(newest);
                            }

                            @Override
                            public void onSortByReply(String reply) {
                                EventBus.getDefault().post(new SortEvent(1));
                                tv.setText(reply);
                            }
                        })).showAsDropDown(v);
            } else if (id == com.evratro.garlarel.R.id.goback) {
                // Goes through the overridden finish, so the close event is posted here as well.
                finish();
            }
        }
    };

    /**
     * These setters let code outside the activity update the flags that onMove reads.
     */
    public void setUp(boolean up) {
        isUp = up;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    /**
     * getCount reads tabFrags while getPageTitle reads mTitles, so every tab index must exist in
     * both.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFrags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return tabFrags.get(position);
        }
    }

    private void updateActionTv(boolean isFollow) {
        // The text colour is set twice; the skin colour applied second is the one that shows.
        actionTv.setText(isFollow ? "已关注" : "关注");
        actionTv.setCompoundDrawablesWithIntrinsicBounds(isFollow ? 0 : com.evratro.garlarel.R.mipmap.icon_guanzhu1_white, 0, 0, 0);
        actionTv.setTextColor(Color.parseColor(isFollow ? "#999999" : "#FFFFFF"));
        actionTv.setTextColor(SkinCompatResources.getColor(this,isFollow ? com.evratro.garlarel.R.color.color_border_text :
                com.evratro.garlarel.R.color.cir_top_title));
        actionTv.setBackground(SkinCompatResources.getDrawable(this, isFollow ? com.evratro.garlarel.R.drawable.bg_has_guanzhu : com.evratro.garlarel.R.drawable.bg_guanzhu2));
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // When the network reconnects, the profile is requested again and the header refilled.
        if (statu.isNetWorkConn()) {
            getData();
        }
    }

    private String chName, chLogo;

    @Override
    public void onCirProfileSuccess(int reqcode, String msg, Object obj, int postFrom) {
        try {
            // Only postFrom 0 fills the header; other values fall through to the re-measure alone.
            if (postFrom == 0) {
                CirProfileResp resp = (CirProfileResp) obj;
                resp.setType("circle");
                chName = resp.getName();
                chLogo = resp.getIcon();
                ImageLoaderHelper.loadImageByGlide(topBgIv, resp.getBgimg(), -1, null);
                PictureUtils.loadCircleImg(topLogoIv, resp.getIcon(), -1, null);
                titleTv.setText(resp.getName());
                // The width is measured after the name is set and after layout; the offset
                // listener restores it as the expanded maximum width.
                titleTv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (titleLL == null) return;
                        titleW = titleLL.getWidth();
                    }
                });
                littitleTv.setText(resp.getBrief());
                tieziOrtaolunTv.setText(String.format("帖子 %d条", resp.getPost_num()));
                fensiOrguanzhuTv.setText(String.format("粉丝 %d", resp.getFollower_num()));
                updateActionTv(resp.getIs_follow() == 1);
                actionTv.setNeed2NoticeForCancel(true);
                // The second argument is 2 for model 0 and 3 otherwise. The response kept as the
                // tag is the object the follow callback later changes.
                actionTv.setParams(ch_id, model == 0 ? 2 : 3, resp.getIs_follow() == 1);
                actionTv.setTag(resp);
            }
            // Header content has changed size, so the positions used by the offset listener are
            // measured again.
            caculateXy();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCirProfileFaile(int reqcode, String msg, int postFrom) {
        // On failure the header is only redrawn, and the fields keep their previous values.
        cirNewsTop.invalidate();
    }

    @Override
    public void finish() {
        //关闭时发送事件通知更新数据
        EventBus.getDefault().post(new EventEntity(106, "", null));
        // The event is posted before the activity closes, for every path that calls finish.
        super.finish();
    }

    @Override
    public int initView(Bundle mSavedInstanceState) {
        // BaseActivity inflates this layout id before initData binds and configures the views.
        return com.evratro.garlarel.R.layout.activity_cirnews;
    }
}
