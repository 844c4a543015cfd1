/*
 * Shows a team's detail screen: a collapsing header with crest, name, rank and win/tie/loss
 * record, a follow toggle kept in the local database, and four pager tabs. initData wires the
 * collapsing-bar offset listener and a touch listener that gates nested scrolling, loads the
 * stored follow state, then asks the presenter for team info. onGetTeamInfoSuccess fills the
 * header and schedules caculateXy, which measures start and collapsed positions after layout; the
 * offset listener moves crest and title only once that measurement has set hasCaculate. The tabs
 * are built on the first window focus, and the flags set by the offset listener feed the
 * scroll-gating decisions.
 */
package com.evratro.garlarel.ui.teamdetail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;
import com.garlarel.lib.db.game.collection.tools.DBFollowTeamTools;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.teamdetail.lineup.TeamLineUpFragment;
import com.evratro.garlarel.ui.teamdetail.schedule.TeamScheduleFragment;
import com.evratro.garlarel.ui.teamdetail.teamdata.TeamDataFragment;
import com.evratro.garlarel.ui.teamdetail.transfer.TeamTransferFragment;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.JudgeNestedScrollView;
import com.evratro.garlarel.view.TeamAchView;
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusBarUtil;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the view for the presenter, which answers getTeamInfo through onGetTeamInfoSuccess or
 * onFaile.
 */
public class TeamDetailActivity extends BaseActivity<TeamDetailPresenter> implements TeamInfoCallBack.View {
    /**
     * Intent extra holding the team id, read back through ActivityUtil in getTeam_id.
     */
    public static final String KEY_TEAM_ID = "KEY_TEAM_ID";
    /**
     * Optional extra; wherever it is read, a missing value becomes 0.
     */
    public static final String KEY_CMD_ID = "KEY_CMD_ID";

    @BindView(R.id.ballGameTop)
    CoordinatorLayout ballGameTop;

    @BindView(com.eldebex.R.id.topbar)
    QMUITopBar topbar;
    @BindView(com.eldebex.R.id.teamVCV)
    ImageView teamVCV;
    @BindView(com.eldebex.R.id.line)
    View line;

    @BindView(com.eldebex.R.id.actionTv)
    FollowTextView actionTv;
    @BindView(com.eldebex.R.id.scoreTv)
    TextView scoreTv;

    @BindView(com.eldebex.R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopbarLayout;


    @BindView(com.eldebex.R.id.teamNameEnTv)
    TextView teamNameEnTv;


    @BindView(R.id.topBgIv)
    ImageView topBgIv;
    @BindView(R.id.sortTv)
    TextView sortTv;


    @BindView(com.eldebex.R.id.ballgame_top_tabs)
    SlidingTabLayout ballgameTopTabs;
    @BindView(com.eldebex.R.id.content_vp)
    ViewPager contentVp;
    @BindView(com.eldebex.R.id.nestedScrollView)
    JudgeNestedScrollView nestedScrollView;

    /**
     * Shared by initTopTabs, the pager adapter and the page listener, so its order decides which
     * fragment each tab shows.
     */
    private List<Fragment> tabFrags = new ArrayList<>();

    /**
     * Each label comes from LgTools, with the given text as fallback.
     */
    private final String TEAM_SCHEDULE = LgTools.getString("Team_Schedule", "赛程");
    private final String TEAM_LINEUP=LgTools.getString("Team_Lineup","阵容");
    private final String TEAM_TRANSFER=LgTools.getString("Team_Transfer","转会");
    private final String TEAM_DATA=LgTools.getString("Team_Data","资料");
    private final String TEAM_RANK=LgTools.getString("Team_Rank","联赛排名");
    private final String TEAM_STANDINGS=LgTools.getString("Team_Standings","联赛战绩");

    private final String ME_FollowTeam_Followed=LgTools.getString("ME_FollowTeam_Followed", "已关注");


    /**
     * Order must match the fragments array in initTopTabs, and the length also sets how many
     * fragments are added and the offscreen page limit.
     */
    private final String[] mTitles = {
            TEAM_SCHEDULE, TEAM_LINEUP, TEAM_TRANSFER,TEAM_DATA
    };

    /**
     * The Src fields hold the expanded positions in pixels and the 2 fields the collapsed ones,
     * all written by caculateXy and interpolated by the collapse fraction.
     */
    private int topHeadSrc;
    private int titleTopSrc;
    private int topHead2;
    private int titleTop2;


    private int topHeadALeftSrc;
    private int topHeadALeft2;
    private int titleLeftSrc;
    private int titleLeft2;


    private TeamDetailViewModel teamDetailViewModel;

    /**
     * Taken from the last team info response and saved with the follow record when the user
     * toggles follow.
     */
    public int match_count;

    private int team_id;

    /**
     * Makes initTopTabs run on the first focus gain only.
     */
    private boolean isfrist = false;

    private boolean isHead = false;  //QMUICollapsingTopBarLayout是否完全收起
    private boolean isEnd = true;    //QMUICollapsingTopBarLayout是否展开

    /**
     * isUp records the direction of the last drag, while isTop and isBottom are set in
     * initDragFlags.
     */
    private boolean isUp, isTop, isBottom;

    /**
     * Until set, the offset listener leaves the header views alone, so they are never moved toward
     * unmeasured zero positions.
     */
    private boolean hasCaculate = false;

    public int getCom_id() {
        return com_id;
    }

    private int com_id;

    /**
     * Passes both extras, so the team info request gets the real competition id.
     */
    public static void startTeamDetailActivity(Context context, int teamId, int com_id) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_CMD_ID, com_id);
        context.startActivity(intent);
    }

    /**
     * Omits KEY_CMD_ID, so later requests send 0 in its place.
     */
    public static void startTeamDetailActivity(Context context, int teamId) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    public void dealNavBar(boolean isShow, int navigationHeight) {
        // Lifts the pager above the navigation bar; when the bar is hidden, the margin is left as
        // it was.
        if (isShow) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentVp.getLayoutParams();
            marginLayoutParams.bottomMargin = navigationHeight;
        }
    }

    private void initDragFlags() {
        isUp = false;
        isTop = true;
        isBottom = false;
    }

    @Override
    public void setStatusBarColor() {
        // With a translucent status bar the header draws beneath it, which is why initData pushes
        // the top bar and follow button down.
        StatusBarUtil.setTranslucent(this, 112);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDragFlags();
        // Holds the latest team info response, or null after a failed request.
        teamDetailViewModel = new ViewModelProvider(this).get(TeamDetailViewModel.class);
        ballGameTop.setBackgroundColor(SkinCompatResources.getColor(this, R.color.item_background));
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topbar.getLayoutParams();
        ((FrameLayout.LayoutParams) actionTv.getLayoutParams()).topMargin = statusBarHeight;
        // Both views get the status bar height as top margin so they sit below the translucent
        // bar.
        topParams.topMargin = statusBarHeight;

        // Registered with the goback id so initListener can find the button through findViewById;
        // initListener therefore runs after this line.
        topbar.addLeftImageButton(R.mipmap.icon_return_white, R.id.goback);
        // Built-in title off and a transparent scrim, so only the manually moved crest and name
        // show the collapse.
        collapsingTopbarLayout.setTitleEnabled(false);
        collapsingTopbarLayout.setContentScrimColor(getResources().getColor(R.color.qmui_s_transparent));
        collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.i(TAG, "scrim: " + animation.getAnimatedValue());
            }
        });
        collapsingTopbarLayout.addOnOffsetUpdateListener(new QMUICollapsingTopBarLayout.OnOffsetUpdateListener() {
            @Override
            public void onOffsetChanged(QMUICollapsingTopBarLayout layout, int fixedOffset, float fraction) {
                if (hasCaculate) {
                    // Crest scale runs from 1.0 expanded to 0.5 collapsed; at fraction 0.5 it is
                    // 0.75.
                    float scale = 0.5f + ((1 - fraction) * 0.5f);
                    ViewHelper.setScaleX(teamVCV, scale);
                    ViewHelper.setScaleY(teamVCV, scale);

                    // Linear interpolation between measured positions, minus fixedOffset to cancel
                    // the layout's own shift; with topHeadSrc 100 and topHead2 40, fraction 0.5
                    // gives Y 70 minus fixedOffset.
                    ViewHelper.setX(teamVCV, topHeadALeftSrc + (topHeadALeft2 - topHeadALeftSrc) * fraction);
                    ViewHelper.setY(teamVCV, topHeadSrc + (topHead2 - topHeadSrc) * fraction - fixedOffset);

                    ViewHelper.setX(teamNameEnTv, titleLeftSrc + (titleLeft2 - titleLeftSrc) * fraction);
                    ViewHelper.setY(teamNameEnTv, titleTopSrc + (titleTop2 - titleTopSrc) * fraction - fixedOffset);

                    // Exact float comparisons, so only a fully collapsed or fully expanded bar
                    // sets isHead or isEnd, and every value in between clears both.
                    if (fraction == 1) {
                        isHead = true;
                        isEnd = false;
                        // The title is limited to one line while collapsed so it fits the bar
                        // height used in the centering math. setMaxLines always requests a
                        // layout, and every layout reports the offset again, so it is only
                        // called on a change.
                        if (teamNameEnTv.getMaxLines() != 1) teamNameEnTv.setMaxLines(1);
                    } else if (fraction == 0) {
                        isEnd = true;
                        isHead = false;
                        if (teamNameEnTv.getMaxLines() != 2) teamNameEnTv.setMaxLines(2);
                    } else {
                        isEnd = false;
                        isHead = false;
                    }
                }
            }
        });
        nestedScrollView.setNeedScroll(false);
        nestedScrollView.setMoveOnInterceptTouchListener(new JudgeNestedScrollView.MoveOnInterceptTouchListener() {

            @Override
            public void onMove(float dx, float dy) {
                // A zero dy counts as not moving up.
                if (dy >= 0)
                    isUp = false;
                else if (dy < 0)
                    isUp = true;

                // Collapsed, not at the top, and dragging down: scrolling is blocked.
                if (isHead && !isTop && !isUp) {
                    nestedScrollView.setNeedScroll(false);
                    return;
                }
                // While the bar is between states, scrolling is always let through so the
                // transition can finish.
                if (!isHead && !isEnd) {  //展开或者收起的过渡状态
                    nestedScrollView.setNeedScroll(true);
                    return;
                }
                // From here the outcome depends on position and direction: at the top, a downward
                // drag is blocked only when fully expanded, and an upward drag is allowed only
                // when fully expanded, so dragging up starts the collapse.
                if (isTop && !isUp) {  //处于顶部
                    if (isEnd) {
                        nestedScrollView.setNeedScroll(false);
                        LogUtil.i(TAG, "8setNeedScroll=false");
                    } else {
                        nestedScrollView.setNeedScroll(true);
                        LogUtil.i(TAG, "7setNeedScroll=true");
                    }
                } else if (isTop && isUp) {
                    if (isEnd) {
                        nestedScrollView.setNeedScroll(true);
                        LogUtil.i(TAG, "9setNeedScroll=true");
                    } else {
                        nestedScrollView.setNeedScroll(false);
                        LogUtil.i(TAG, "10setNeedScroll=false");
                    }
                } else if (isBottom && isUp) {
                    if (isEnd) {
                        nestedScrollView.setNeedScroll(true);
                        LogUtil.i(TAG, "3setNeedScroll=true");
                    } else {
                        nestedScrollView.setNeedScroll(false);
                        LogUtil.i(TAG, "3setNeedScroll=false");
                    }
                } else if (isBottom && !isUp) {
                    if (isEnd) {
                        nestedScrollView.setNeedScroll(false);
                        LogUtil.i(TAG, "4setNeedScroll=false");
                    } else {
                        nestedScrollView.setNeedScroll(true);
                        LogUtil.i(TAG, "4setNeedScroll=true");
                    }
                } else if (!isBottom && !isTop) {  //中间位置
                    if (isEnd) {
                        nestedScrollView.setNeedScroll(true);
                        LogUtil.i(TAG, "4setNeedScroll=true");
                    } else {
                        nestedScrollView.setNeedScroll(false);
                        LogUtil.i(TAG, "5setNeedScroll=false");
                    }
                } else {
                    nestedScrollView.setNeedScroll(false);
                    LogUtil.i(TAG, "5setNeedScroll=false");
                }
            }
        });


        // Follow state and the back listener are set up before the request, whose first argument
        // is 1.
        initStatu();
        initListener();
        getPresenter().getTeamInfo(1, getTeam_id(), getIntent().getIntExtra(KEY_CMD_ID, 0));
    }

    private void initStatu() {
        // A stored is_follow of 1 means followed; any other value shows the unfollowed state.
        FollowTeamBeanDb followTeamBeanDb = DBFollowTeamTools.getFollowBeanOne(getTeam_id());
        boolean follow = followTeamBeanDb.is_follow == 1;
        actionTv.setFollow(follow);
        updateActionTv(follow);
        // Runs after FollowTextView finishes a toggle. It reads the new state back from the view,
        // writes a record with the current match_count, stores it and posts it on the event bus.
        // An exception is only printed, so the record may then go unsaved.
        actionTv.setFollowCallBack(new FollowTextView.FollowCallBack() {
            @Override
            public void onSuccess(FollowTextView view, Object obj) {
                try {
                    FireBaseTools.getInstance().report("TeamProfile_BtnFolloewTeam");
                    boolean follow = actionTv.isFollow();
                    FollowTeamBeanDb followTeamBeanDb = new FollowTeamBeanDb();
                    followTeamBeanDb.setId(team_id);
                    followTeamBeanDb.setIs_follow(follow ? 1 : 0);
                    followTeamBeanDb.setMatch_count(match_count);
                    updateActionTv(follow);
                    if (follow) ToastUtil.show(ME_FollowTeam_Followed, 0);
                    DBFollowTeamTools.insetFollowTeam(followTeamBeanDb);
                    EventBus.getDefault().post(followTeamBeanDb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile() {

            }
        });
    }

    /**
     * Pixel size of one dp, taken from the application context when the field is set up.
     */
    private final float dp1 = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1);

    /**
     * 计算偏移量，用于赋值滚动效果
     */
    private void caculateXy() {
        // Posted so it runs after layout, when getTop, getWidth and getHeight return measured
        // values.
        collapsingTopbarLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Returns early if the bound views are already gone.
                    if (topbar == null) return;
                    topHeadSrc = teamVCV.getTop();
                    titleTopSrc = teamNameEnTv.getTop();
                    // Centers the crest vertically in the top bar: a bar 56 px tall and a crest 40
                    // px tall give an offset of 8, so topHead2 is the bar's top plus 8.
                    int topOfset = (topbar.getHeight() - teamVCV.getHeight()) / 2;
                    int titleOfset = (topbar.getHeight() - teamNameEnTv.getHeight()) / 2;
                    topHead2 = topbar.getTop() + topOfset;
                    titleTop2 = topbar.getTop() + titleOfset;

                    topHeadALeftSrc = teamVCV.getLeft();
                    // Caps the title at 200 dp; with dp1 = 3, an 800 px title is clamped to 600.
                    int titleMaxWidth = teamNameEnTv.getWidth() > 200 * dp1 ? (int) (200 * dp1) : teamNameEnTv.getWidth();
                    teamNameEnTv.setMaxWidth(titleMaxWidth);

                    // Centers crest plus title across the bar: width 1080, crest 120 and title 600
                    // give (1080 - 720) / 2 = 180.
                    topHeadALeft2 = (topbar.getWidth() - (teamVCV.getWidth() + titleMaxWidth)) / 2;
                    titleLeftSrc = teamNameEnTv.getLeft();
                    // The title starts 6 dp before the crest's right edge; continuing the example
                    // with dp1 = 3, 180 + 120 - 18 = 282.
                    titleLeft2 = topHeadALeft2 + teamVCV.getWidth() - (int) (6 * dp1);

                    // Set last, so the offset listener never reads a half-filled set of positions.
                    hasCaculate = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 更新关注状态
     */
    private void updateActionTv(boolean follow) {
        // Puts the follow icon on the left side of the text, selected or plain by state.
        actionTv.setCompoundDrawablesWithIntrinsicBounds(follow ? R.mipmap.icon_shoucang_selected : R.mipmap.icon_shoucang2, 0, 0, 0);
    }

    private int getTeam_id() {
        // Rereads the extra on every call and caches it in team_id, which the follow callback
        // uses.
        team_id = ActivityUtil.getInt(this, KEY_TEAM_ID);
        return team_id;
    }

    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back button is handled; it closes the screen.
            switch (v.getId()) {
                case R.id.goback:
                    finish();
                    break;

            }
        }
    };

    private void initListener() {
        findViewById(R.id.goback).setOnClickListener(mainOnClickListener);
    }


    /**
     * @param statu 网络状态改变
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // Repeats the initData request once the network returns.
        if (statu.isNetWorkConn()) {
            getPresenter().getTeamInfo(1, getTeam_id(), getIntent().getIntExtra(KEY_CMD_ID, 0));
        }
    }

    /**
     * 第一个被显示的时候开始加载顶部子项Tab
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times; isfrist limits tab setup to the first gain.
        if (hasFocus) {
            if (!isfrist) {
                isfrist = true;
                initTopTabs();
            }
        }
    }

    private void initTopTabs() {
        // Cleared first so a repeated call would not add fragments twice.
        tabFrags.clear();
        Fragment[] fragments = new Fragment[]{
                TeamScheduleFragment.getInstance(),
                TeamLineUpFragment.getInstance(),
                TeamTransferFragment.getInstance(),
                TeamDataFragment.getInstance()
        };

        // Bounded by mTitles.length, so the fragments array must hold at least that many entries.
        for (int i = 0; i < mTitles.length; i++) {
            tabFrags.add(fragments[i]);
        }


        // Reuses an existing adapter and only tells it the data changed.
        if (contentVp.getAdapter() == null) {
            contentVp.setAdapter(new BallGamePagerAdapter(getSupportFragmentManager()));
        } else {
            contentVp.getAdapter().notifyDataSetChanged();
        }
        // Linked after the adapter is set, so the tab strip can read the page titles.
        ballgameTopTabs.setViewPager(contentVp);
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Reports the selected tab by fragment type, then bolds that tab's title and
                    // sets the rest to normal.
                    if (tabFrags.get(position) instanceof TeamScheduleFragment) {
                        FireBaseTools.getInstance().report("TeamProfile_Tournament");
                    } else if (tabFrags.get(position) instanceof TeamLineUpFragment) {
                        FireBaseTools.getInstance().report("TeamProfile_Lineups");
                    } else if (tabFrags.get(position) instanceof TeamTransferFragment) {
                        FireBaseTools.getInstance().report("TeamProfile_Transfer");
                    } else if (tabFrags.get(position) instanceof TeamDataFragment) {
                        FireBaseTools.getInstance().report("TeamProfile_Information");
                    }
                    for (int i = 0; i < tabFrags.size(); i++) {
                        TextView titleView = ballgameTopTabs.getTitleView(i);
                        if (position == i) {
                            titleView.setTypeface(null, Typeface.BOLD);
                        } else {
                            titleView.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        contentVp.setCurrentItem(0);
        // With four titles the limit is 3, so every page stays alive while switching.
        contentVp.setOffscreenPageLimit(mTitles.length - 1);
    }


    @Override
    public void onGetTeamInfoSuccess(GetTeamInfoBean getTeamInfoBean) {
        // Stored first so the view model holds the response before the header is filled.
        teamDetailViewModel.setTeamInfoResp(getTeamInfoBean);
        match_count = getTeamInfoBean.match_count;
        actionTv.setVisibility(View.VISIBLE);
        actionTv.setNeed2NoticeForCancel(true);
        actionTv.setParams(getTeamInfoBean.getTeam_id(), 5, getTeamInfoBean.getIs_follow() == 1);
        actionTv.setTag(getTeamInfoBean);
        ImageLoaderHelper.loadImageByGlide(teamVCV, DBImageTools.getTeamImage(getTeamInfoBean.getTeam_id()), R.mipmap.icon_defual_ballteam, null);
        // The name comes from the local team table by id, not from the response.
        teamNameEnTv.setText(DBTeamTools.getTeam(getTeamInfoBean.getTeam_id()).getTeam_name());


        sortTv.setText(String.valueOf(getTeamInfoBean.getOrder_id()));
        scoreTv.setText("");
        ViewUtil.Companion.appendSpan(scoreTv, new TextSpanCreater.Builder(String.valueOf(getTeamInfoBean.getWin_count()))
                .setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_S()).setTextSize(20).setStyle(Typeface.BOLD).build().create());
        ViewUtil.Companion.appendText(scoreTv, " W　");
        ViewUtil.Companion.appendSpan(scoreTv, new TextSpanCreater.Builder(String.valueOf(getTeamInfoBean.getBal_count()))
                .setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_P()).setTextSize(20).setStyle(Typeface.BOLD).build().create());
        ViewUtil.Companion.appendText(scoreTv, " T　");
        ViewUtil.Companion.appendSpan(scoreTv, new TextSpanCreater.Builder(String.valueOf(getTeamInfoBean.getLose_count()))
                .setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_F()).setTextSize(20).setStyle(Typeface.BOLD).build().create());
        ViewUtil.Companion.appendText(scoreTv, " L　");
        // Measured after the name is set, since the title's width feeds the centering math.
        caculateXy();
    }

    @Override
    public void onFaile(int apiid, String msg, int headcode) {
        // Clears the stored response when the request fails.
        teamDetailViewModel.setTeamInfoResp(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the tab fragments.
        if (tabFrags != null) tabFrags.clear();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teamdetail;
    }

    /**
     * Takes its count from tabFrags but titles from mTitles, so the two lists must stay the same
     * length and order.
     */
    private class BallGamePagerAdapter extends FragmentPagerAdapter {
        public BallGamePagerAdapter(FragmentManager fm) {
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
}
