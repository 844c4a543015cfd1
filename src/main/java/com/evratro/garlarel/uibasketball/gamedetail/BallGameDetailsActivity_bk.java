/*
 * Shows one basketball match: a collapsing header with both teams, scores, game status and a
 * fan-support bar, a pager of match tabs below it, and an optional live-stream player above it.
 * initData wires up views and listeners, locks the header, and asks the presenter for the match.
 * onGameInfoSuccess stores the result in resp, renders the header, unlocks collapsing, and
 * requests the tab list and the country limit, whose callbacks build the tabs and may fetch live
 * streams. Socket pushes that arrive through EventBus patch resp and re-render the header or raise
 * the chat badge. Header animation interpolates between two sets of view coordinates that
 * caculateXy captures; until it has run, hasCaculate keeps the offset listener idle.
 */
package com.evratro.garlarel.uibasketball.gamedetail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.ad.view.AdGameDetailView;
import com.garlarel.h5.imp.FastHttpCallBack;
import com.garlarel.h5.util.H5GetNetUtil;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.game.TimeCorrectionBk;
import com.garlarel.lib.bean.share.ShareBean;
import com.garlarel.lib.bean.socket.SocketRegister;
import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.bean.socket.push.Push2000;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.utils.AppSiteInfoUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.garlarel.timer.Timer_Task;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.evratro.libbaseview.nineoldandroids.view.ViewHelper;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.GameTabBean;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.GetCountryLimitResp;
import com.evratro.garlarel.ui.ballgame.chatball.ChatNewMsgEvent;
import com.evratro.garlarel.ui.ballgame.dialog.LiveUrlDialogFm;
import com.evratro.garlarel.ui.ballgame.forecast.ForecastFragment;
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent;
import com.evratro.garlarel.ui.ballgame.view.GameDetailFanBar;
import com.evratro.garlarel.ui.ballgame.view.MyGSYBaseVideoPlayer;
import com.evratro.garlarel.uibasketball.gamedetail.chatball.ChatBallFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.competition.GameCompetitionFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.GameDataFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataFutureChildBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataHistoryBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.GameIndexFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.LineUpFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.livevideo.LiveMainFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.view.BallGameTimeTextView_bk;
import com.evratro.garlarel.view.JudgeNestedScrollView;
import com.evratro.garlarel.view.VerticalCommonView;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.AndroidBug5497Workaround;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.NavigationBarInfo;
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusBarUtil;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements the presenter's view callbacks. Most of them read the shared resp field, which is
 * only filled once onGameInfoSuccess has run.
 */
public class BallGameDetailsActivity_bk extends BaseActivity<GameInfoPresenter_bk> implements GameInfoCallBack_bk.View{
    @BindView(com.eldebex.R.id.gameTitleTv)
    TextView gameTitleTv;
    @BindView(com.eldebex.R.id.scoreATv)
    TextView scoreATv;
    @BindView(com.eldebex.R.id.scoreBTv)
    TextView scoreBTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.liveVideoTv)
    TextView liveVideoTv;
    @BindView(R.id.fanBar)
    GameDetailFanBar fanBar;

    @BindView(com.eldebex.R.id.teamA)
    VerticalCommonView teamA;
    @BindView(com.eldebex.R.id.teamB)
    VerticalCommonView teamB;

    @BindView(com.eldebex.R.id.topbar)
    QMUITopBar topbar;
    /**
     * Created in initData by adding image buttons to the top bar rather than by view binding. The
     * share button stays hidden in this class, and the collect button is shown by showTopV.
     */
    QMUIAlphaImageButton shareBt;
    QMUIAlphaImageButton collectBt;

    @BindView(com.eldebex.R.id.ballgame_top_tabs)
    SkinSlidingTabLayout ballgameTopTabs;
    @BindView(com.eldebex.R.id.nestedScrollView)
    JudgeNestedScrollView nestedScrollView;
    @BindView(com.eldebex.R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopbarLayout;//顶部的折叠
    @BindView(R.id.ballGameTop)
    CoordinatorLayout ballBow;
    @BindView(R.id.animIv)
    ImageView animIv;
    private AnimationDrawable animationDrawable;

    @BindView(R.id.VS)
    TextView VS;
    @BindView(R.id.ad2)
    AdGameDetailView ad2;
    @BindView(R.id.appBarLayout)
    QMUIAppBarLayout appBarLayout;
    @BindView(R.id.contrastRl)
    RelativeLayout contrastRl;
    @BindView(R.id.errorTv)
    TextView errorTv;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.live3DLL)
    View live3DLL;
    @BindView(R.id.midV)
    View midV;
    @BindView(R.id.teamAscoreTv)
    TextView teamAscoreTv;
    @BindView(R.id.teamBscoreTv)
    TextView teamBscoreTv;
    @BindView(R.id.threeDTv)
    TextView threeDTv;
    @BindView(R.id.topBgIv)
    ImageView topBgIv;
    @BindView(R.id.video_rl)
    RelativeLayout video_rl;
    @BindView(R.id.webFragRl)
    RelativeLayout webFragRl;

    private MyGSYBaseVideoPlayer videoPlayer;

    /**
     * tabFrags and mTitles are parallel lists, so index i in one matches index i in the other.
     * initTopTabs rebuilds both together, and BallGamePagerAdapter reads them by position.
     */
    private List<Fragment> tabFrags = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.game_detail_vp)
    ViewPager game_detail_vp;

    /**
     * The latest match details. They are set in onGameInfoSuccess and then changed in place by
     * pasrpushMessage and onBallGameCollectSuccess.
     */
    private GameTeamsInfoResp_bk resp;
    /**
     * Running chat badge count. It is reused across pushes, so each Push2000 adds one to it
     * instead of starting from scratch.
     */
    private ChatNewMsgEvent msgEvent;
    /**
     * Lets onGetBallGameTabListSuccess seed the chat badge from the server's red-dot count only on
     * the first tab list it receives.
     */
    private boolean isfrist = true;

    /**
     * Cached copy of the intent's game id. getGameId refreshes it, and onResume and onDestroy read
     * the field directly.
     */
    private int gameId;

    /**
     * Logo and name views inside the two team widgets. initData looks them up once, and the header
     * animation and caculateXy read their sizes.
     */
    private RoundedImageView LogoIvA;
    private RoundedImageView LogoIvB;
    @BindView(R.id.score1Tv)
    TextView score1Tv;
    @BindView(R.id.score2Tv)
    TextView score2Tv;
    private TextView textTvA;
    private TextView textTvB;
    /**
     * Activity-scoped view model. It receives the match info, the collapse fraction through setY,
     * and the header height while video plays.
     */
    private BallGameViewModel_bk gameViewModel;
    /**
     * Created with the activity handler and the code 200, which is the message code processMessage
     * reacts to by showing or hiding the top bar.
     */
    private Timer_Task tTask;
    @BindView(R.id.gameStatuTv)
    BallGameTimeTextView_bk gameStatuTv;
    /**
     * Stays false until caculateXy has captured the header geometry. Until then the offset
     * listener does nothing, so views are never moved with zeroed coordinates.
     */
    private boolean hasCaculate = false;
    @BindView(R.id.gameStatuLL)
    LinearLayout gameStatuLL;

    /**
     * Geometry fields: names ending in Src hold positions in the fully expanded header, and names
     * ending in 2 hold the target positions inside the collapsed top bar. The offset listener
     * interpolates linearly between each pair.
     */
    private int LogoIvHSrc;
    private int teamAHSrc;

    /**
     * 35dp converted to pixels with the application context when the activity is constructed. It
     * is used as an inset when placing team A in the collapsed bar.
     */
    int dp35 = Utils.dipToPx(BaseManager.getInstance().getContext(),35);

    /**
     * isPlay turns true in the player's onPrepared callback and false in releaseVideo, and
     * onBackPressed reads it to decide whether Back closes the player. isPause records whether
     * onPause paused the video.
     */
    private boolean isPause;
    private boolean isPlay;

    private int topHeadSrc;
    private int topHead2;
    private int topHeadBLeftSrc;
    private int topHeadBRightSrc;
    private int topHeadALeftSrc;
    private int topHeadALeft2;
    private int topHeadBRight2;


    private int teamAscoreXsrc;
    private int teamAscoreX2;
    private int teamBscoreXsrc;
    private int teamAtopSrc;
    private int teamBscoreRightSrc;
    private int teamBscoreRight2;
    private int topScore2;
    private int teamScoreHSrc;

    private int VStopSrc;
    private int VStop2;
    private int VS_Width;
    private int Statu2;
    private int StatuSrc;

    private int gameStatuTvW;

    /**
     * Drag state read by the nested-scroll touch listener. isHead is true only when the header is
     * fully collapsed (fraction 1), and isEnd only when it is fully expanded (fraction 0). isUp
     * follows the sign of the latest dy.
     */
    private boolean isTop;
    private boolean isUp;
    private boolean isBottom;
    private boolean isHead = false;
    private boolean isEnd = true;

    private int defaultTab = 0;

    /**
     * Collect (favourite) state. The collect click toggles it before calling the presenter, and
     * showTopV forces it to false when the local database has no collected record for the match.
     */
    boolean isCheck = true;

    public static final int FANBAR_H_DP = 23;
    /**
     * Intent extra keys. KEY_TABPOSITION carries a tab system_key such as "data", and an empty
     * value lets the server's default tab win.
     */
    public static final String KEY_GAME_ID = "KEY_GAME_ID";
    public static final String KEY_TABPOSITION = "KEY_TABPOSITION";
    public static final String KEY_GAME_LINEUP = "lineup";
    public static final String KEY_DEFAULT_TAB = "KEY_DEFAULT_TAB";

    /**
     * Status bar height in pixels. It is used as the top bar's top margin and as the video
     * player's top padding, so neither sits under the translucent status bar.
     */
    private int statuBarHeight = 0;
    @BindView(com.eldebex.R.id.show_Live)
    ImageView show_Live;
    private SoftKeyBoardListener mSoftKeyBoardListener;
    /**
     * Index of the selected page, updated in onPageSelected. When initTopTabs rebuilds the tabs it
     * restores this page instead of the requested one whenever the value is above zero.
     */
    private int curTabPosition=0;
    /**
     * Time in milliseconds when the live button was pressed. Zero means no watch time is waiting
     * to be reported, and each report resets it to zero so the same session is never reported
     * twice.
     */
    private long vedioPlayTime = 0;

    // tabs with a larger sort value come first
    private static Comparator<GameTabBean> tabsComparator = new Comparator<GameTabBean>() {
        @Override
        public int compare(GameTabBean o1, GameTabBean o2) {
            // The comparison uses < and > on the long values rather than subtraction, so no
            // difference can overflow when narrowed to int. For example, sorts 5 and 3 give -1,
            // which puts 5 first.
            long sort1 = o1.getSort();
            long sort2 = o2.getSort();
            if (sort1 > sort2) {
                return -1;
            }
            if (sort1 < sort2) {
                return 1;
            }
            return 0;
        }
    };


    /**
     * Opens the details for gameId. tabPosition is matched against each tab's system_key in
     * initTopTabs to choose the first page.
     */
    public static void startBallGameDetailsActivity(Context context, int gameId, String tabPosition){
        Intent intent = new Intent(context,BallGameDetailsActivity_bk.class);
        intent.putExtra(KEY_GAME_ID,gameId);
        intent.putExtra(KEY_TABPOSITION,tabPosition);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument version, but it also stores defaultTab under KEY_DEFAULT_TAB,
     * which getChildTabId reads back with a default of 0.
     */
    public static void startBallGameDetailsActivity(Context context, int gameId, String tabPosition,int defaultTab){
        Intent intent = new Intent(context,BallGameDetailsActivity_bk.class);
        intent.putExtra(KEY_GAME_ID,gameId);
        intent.putExtra(KEY_TABPOSITION,tabPosition);
        intent.putExtra(KEY_DEFAULT_TAB,defaultTab);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated by the base activity; the @BindView fields below are bound against it.
        return R.layout.activity_ballgamedetail_bk;
    }

    @Override
    public void onFaile(int code, String message, int url_id) {

    }

    @Override
    public void reportFribase(long vedioPlayTime){
       FireBaseTools.getInstance().report("MatchDetail_Baskball_Database");
    }

    @Override
    public void setStatusBarColor() {
        // Makes the status bar translucent, with 112 as the alpha argument. The header then draws
        // behind it, which is why the top bar gets statuBarHeight as its top margin.
        StatusBarUtil.setTranslucent(this, 112);
    }

    private String getTabPosition(){
        // Returns an empty string when the extra is absent. getExtras is never null for launches
        // made through the two start helpers, because both put extras.
        Bundle bundle = getIntent().getExtras();
        return bundle.getString(KEY_TABPOSITION,"");
    }
    private int getChildTabId(){
        Bundle bundle = getIntent().getExtras();
        return bundle.getInt(KEY_DEFAULT_TAB, 0);
    }

    private void initDragFlags(){
        // Initial drag flags: at the top and not moving up. Nothing else in this class changes
        // isTop or isBottom, so the touch listener's results depend on isUp, isHead and isEnd.
        isUp = false;
        isTop = true;
        isBottom = false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Setup order matters: views and listeners are prepared first, the header is locked with
        // canScrollTop(false), and the match request goes out last, so its callbacks find every
        // view ready.
        FireBaseTools.getInstance().report("MatchDetail_Baskball");
        // 高度适配方案
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AndroidBug5497Workaround.assistActivity(this);
        }
        initDragFlags();

        gameViewModel = new ViewModelProvider(this).get(BallGameViewModel_bk.class);
        // Whenever a value is set through gameViewModel.setInfo, this observer re-renders the
        // header through showTopV.
        gameViewModel.getInfo().observe(this, new Observer<GameTeamsInfoResp_bk>() {
            @Override
            public void onChanged(GameTeamsInfoResp_bk gameTeamsInfoResp) {
                LogUtil.i(TAG,"更新球赛详情信息");
                showTopV(gameTeamsInfoResp);
            }
        });
        // Each team widget contains its own LogoIv and textTv children, so the same ids are looked
        // up under teamA and under teamB.
        LogoIvA = teamA.findViewById(com.eldebex.R.id.LogoIv);
        LogoIvB = teamB.findViewById(com.eldebex.R.id.LogoIv);
        textTvA = teamA.findViewById(R.id.textTv);
        textTvB = teamB.findViewById(R.id.textTv);
        liveVideoTv.setText(LgTools.getString("EventDetail_VideoLive","直播"));



        ballBow.setBackgroundColor(SkinCompatResources.getColor(this,R.color.item_background));

        statuBarHeight = StatusBarUtil.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) topbar.getLayoutParams()).topMargin = statuBarHeight;

        // The left and right buttons get fixed ids so that initListener can find them with
        // findViewById and route them to mainOnClickListener.
        topbar.addLeftImageButton(R.mipmap.icon_return_white, R.id.goback);
        shareBt = topbar.addRightImageButton(R.mipmap.icon_ballgame_share, R.id.share);
        shareBt.setVisibility(View.GONE);
        collectBt = topbar.addRightImageButton(R.mipmap.icon_shoucang2, R.id.collect);
        collectBt.setVisibility(View.GONE);
        tTask = new Timer_Task(getHandler(),200,3000L,null,1);
        // Turns off the collapsing title and makes the content scrim transparent, so the animated
        // team views are all that show when the header collapses.
        collapsingTopbarLayout.setTitleEnabled(false);
        collapsingTopbarLayout.setContentScrimColor(getResources().getColor(R.color.qmui_s_transparent));

        initVideoView();

        collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.i(TAG,"scrim: "+animation.getAnimatedValue());
            }
        });
        // Attached here but detached again by canScrollTop(false) a few lines later. It only comes
        // back when canScrollTop(true) runs after the match data has loaded.
        collapsingTopbarLayout.addOnOffsetUpdateListener(mOnOffsetUpdateListener);
        // The nested scroll view starts out not scrolling. The move listener below then decides on
        // each touch move whether it may scroll.
        nestedScrollView.setNeedScroll(false);
        // Decides from the drag flags whether the inner scroll view may scroll. For example, with
        // the header expanded (isEnd true, isHead false), isTop true and dy = -10: isUp becomes
        // true, the first three branches fail, and the isTop && isUp branch calls
        // setNeedScroll(true).
        nestedScrollView.setMoveOnInterceptTouchListener((dx, dy) -> {
            // While the web overlay is visible, inner scrolling is always off and the flags are
            // left unchanged.
            if(webFragRl.getVisibility() == View.VISIBLE){
                nestedScrollView.setNeedScroll(false);
                return;
            }

            if(dy >= 0){
                isUp = false;
            }else if(dy < 0){
                isUp = true;
            }

            // A fully collapsed header that is not at the top and not moving up blocks inner
            // scrolling. A header that is partly collapsed (neither head nor end) always allows
            // it.
            if(isHead && !isTop && !isUp){
                nestedScrollView.setNeedScroll(false);
            }else if(!isHead && !isEnd){
                nestedScrollView.setNeedScroll(true);
            }else if(isTop && !isUp){
                if(isEnd){
                    nestedScrollView.setNeedScroll(false);
                    LogUtil.i(TAG,"8setNeedScroll=false");
                }else{
                    nestedScrollView.setNeedScroll(true);
                    LogUtil.i(TAG,"7setNeedScroll=true");
                }
            }else if(isTop && isUp){
                if(isEnd){
                    nestedScrollView.setNeedScroll(true);
                    LogUtil.i(TAG,"9setNeedScroll=true");
                }else{
                    nestedScrollView.setNeedScroll(false);
                    LogUtil.i(TAG,"10setNeedScroll=false");
                }
            }else if(isBottom && isUp) {
                if(isEnd){
                    nestedScrollView.setNeedScroll(true);
                }else{
                    nestedScrollView.setNeedScroll(false);
                }
                LogUtil.i(TAG, "3setNeedScroll=false");
            }else if(isBottom && !isUp) {
                if(isEnd){
                    nestedScrollView.setNeedScroll(false);
                }else{
                    nestedScrollView.setNeedScroll(true);
                }
                LogUtil.i(TAG, "4setNeedScroll=true");
            }else{
                if(!isBottom && !isTop){
                    if(isEnd && isUp){
                        nestedScrollView.setNeedScroll(true);
                    }else{
                        nestedScrollView.setNeedScroll(false);
                    }
                }else{
                    nestedScrollView.setNeedScroll(false);
                }
                LogUtil.i(TAG, "5setNeedScroll=false");
            }
        });

        initListener();
        initSoftKeyBoardListener();

        canScrollTop(false);
        getData(getGameId());
    }
    /**
     * The detail_player view is not bound, so it is looked up here. The show_Live button reopens
     * the stream picker with resp's live list and plays whichever stream is chosen.
     */
    private void initVideoView(){
        videoPlayer = findViewById(R.id.detail_player);
        show_Live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveUrlDialogFm BottomdialogFragment = new LiveUrlDialogFm(getContext(), resp.getLive(),
                        new LiveUrlDialogFm.SelectLiveBack() {
                            @Override
                            public void liveBack(GameTeamsInfoResp.LiveBean liveBean) {
                                showGSYVideoPlayer(liveBean);
                            }
                        });
                BottomdialogFragment.show(getSupportFragmentManager(), "DallGameDetails");
            }
        });
    }

    /**
     * Maps the collapse fraction (0 expanded, 1 collapsed) onto the header views. Alpha is 1 -
     * fraction, and team and VS scale is 0.5 + 0.5 * (1 - fraction), so fraction 0.5 gives alpha
     * 0.5 and scale 0.75. Score scale runs from 1.2 down to 0.7.
     */
    QMUICollapsingTopBarLayout.OnOffsetUpdateListener mOnOffsetUpdateListener = new QMUICollapsingTopBarLayout.OnOffsetUpdateListener() {
        @Override
        public void onOffsetChanged(QMUICollapsingTopBarLayout layout, int offset, float fraction) {
            LogUtil.i(TAG,"offset = "+offset);
            if(hasCaculate) {
                // Shares the collapse progress with other observers of the view model.
                gameViewModel.setY(fraction);

                ViewHelper.setAlpha(1-fraction,gameTitleTv,scoreATv,scoreBTv,timeTv,textTvA,textTvB,contrastRl,
                (View) liveVideoTv.getParent(),fanBar,VS);

                ViewHelper.setScaleX(teamA, 0.5f + 0.5f * (1 - fraction));
                ViewHelper.setScaleX(teamB, 0.5f + 0.5f * (1 - fraction));
                ViewHelper.setScaleY(teamA, 0.5f + 0.5f * (1 - fraction));
                ViewHelper.setScaleY(teamB, 0.5f + 0.5f * (1 - fraction));
                ViewHelper.setScaleX(VS, 0.5f + 0.5f * (1 - fraction));
                ViewHelper.setScaleY(VS, 0.5f + 0.5f * (1 - fraction));
                ViewHelper.setScaleX(teamAscoreTv, 0.7f + 0.5f * (1 - fraction));
                ViewHelper.setScaleY(teamAscoreTv, 0.7f + 0.5f * (1 - fraction));
                ViewHelper.setScaleX(teamBscoreTv, 0.7f + 0.5f * (1 - fraction));
                ViewHelper.setScaleY(teamBscoreTv, 0.7f + 0.5f * (1 - fraction));

                // Each coordinate is a linear interpolation, src + (target - src) * fraction, and
                // each Y also has the collapsing offset subtracted. For example, topHeadSrc 200,
                // topHead2 40, teamAHSrc - LogoIvHSrc = 40 (40 / 4 = 10 in integer math) and
                // fraction 0.5 give 200 + (40 - 200 - 10) * 0.5 = 115, minus offset.
                ViewHelper.setX(teamA, (topHeadALeftSrc + (topHeadALeft2 - topHeadALeftSrc) * fraction));
                ViewHelper.setY(teamA, (topHeadSrc + (topHead2 - topHeadSrc - (teamAHSrc-LogoIvHSrc)/4) * fraction) - offset);

                // Team B is moved by the distance its right edge must travel, so it ends with its
                // right edge at topHeadBRight2, mirroring team A.
                ViewHelper.setX(teamB, (topHeadBLeftSrc - (topHeadBRightSrc - topHeadBRight2) * fraction));
                ViewHelper.setY(teamB, (topHeadSrc + (topHead2 - topHeadSrc - (teamAHSrc-LogoIvHSrc)/4) * fraction) - offset);

                ViewHelper.setY(VS, (VStopSrc + (VStop2 - VStopSrc) * fraction) - offset);
                ViewHelper.setY(gameStatuLL, (StatuSrc + (Statu2 - StatuSrc) * fraction) - offset);

                ViewHelper.setX(teamAscoreTv, (teamAscoreXsrc + (teamAscoreX2 - teamAscoreXsrc) * fraction));
                ViewHelper.setY(teamAscoreTv, (teamAtopSrc + (topScore2 - teamAtopSrc) * fraction) - offset);

                ViewHelper.setX(teamBscoreTv, (teamBscoreXsrc - (teamBscoreRightSrc - teamBscoreRight2) * fraction));
                ViewHelper.setY(teamBscoreTv, (teamAtopSrc + (topScore2 - teamAtopSrc) * fraction) - offset);

                // The float fraction is compared exactly with 1 and 0 to set the end states that
                // the touch listener reads. Any value in between clears both isHead and isEnd.
                if(fraction == 1){
                    isHead = true;
                    isEnd = false;
                }else if(fraction == 0){
                    isEnd = true;
                    isHead = false;
                    if(!hasCaculate){
                        caculateXy();
                    }
                }else{
                    isEnd = false;
                    isHead = false;
                }
            }
        }
    };

    /**
     * Switches the header between collapsible (scroll plus exitUntilCollapsed, listener attached,
     * view model Y 0) and locked (no scroll flags, listener removed, Y 1). It is locked at
     * start-up and during video playback, and unlocked after the match loads and after the player
     * closes. setLayoutParams is what applies the new flags.
     */
    private void canScrollTop(boolean isScrollTop){
        View targetView = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) targetView.getLayoutParams();
        if(isScrollTop){
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL| AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsingTopbarLayout.addOnOffsetUpdateListener(mOnOffsetUpdateListener);
            gameViewModel.setY(0);
        }else{
            collapsingTopbarLayout.removeOnOffsetUpdateListener(mOnOffsetUpdateListener);
            layoutParams.setScrollFlags(0);
            gameViewModel.setY(1);
        }
        targetView.setLayoutParams(layoutParams);
    }

    private void initSoftKeyBoardListener() {
        //初始化监听对象
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i(TAG,"软键盘弹起 height="+height);
                setMarginBottom(0);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i(TAG,"软键盘隐藏 height="+height);
                boolean hasNavBar;
                int navigationBarHeight = 0;
                try {
                    hasNavBar = NavigationBarInfo.hasNavBar2(BallGameDetailsActivity_bk.this);
                    navigationBarHeight = UltimateBarX.getNavigationBarHeight();
                    dealNavBar(hasNavBar,navigationBarHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameDataHistoryBean_bk dataBean) {
        BallGameDetailsActivity_bk.startBallGameDetailsActivity(BallGameDetailsActivity_bk.this, dataBean.getEvent_id(), "data");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameDataFutureChildBean_bk dataBean) {
        BallGameDetailsActivity_bk.startBallGameDetailsActivity(BallGameDetailsActivity_bk.this, dataBean.getEvent_id(), "data");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatNewMsgEvent event) {
        if(event.getMsgNum() <= 0){
            return;
        }

        int chatTab = -1;
        for (Fragment tabFrag : tabFrags) {
            if (tabFrag instanceof ChatBallFragment_bk) {
                chatTab = tabFrags.indexOf(tabFrag);
                break;
            }
        }

        if (ballgameTopTabs.getCurrentTab() != chatTab && chatTab != -1) {
            ballgameTopTabs.showMsgCustomStyle(chatTab, event.getMsgNum());
            ballgameTopTabs.setMsgBackgroup(chatTab, R.drawable.bg_newmsg_chat);
            ballgameTopTabs.setMsgTextSize(chatTab, 8);
        }
    }

    private void getData(int gameId){
        // Every match load goes through the presenter, which answers with onGameInfoSuccess.
        getPresenter().getGameTeamsInfo(gameId);
    }

    public void refreshTablayout(){
        // Applies the current skin's colours to the tab indicator and titles. A failure to resolve
        // a colour is only logged.
        try {
            ballgameTopTabs.setIndicatorColor(SkinCompatResources.getColor(getContext(),
                    R.color.tc_chat_name));
            ballgameTopTabs.setTextSelectColor(SkinCompatResources.getColor(getContext(),
                    R.color.tc_chat_name));
            ballgameTopTabs.setTextUnselectColor(SkinCompatResources.getColor(getContext(),
                    R.color.course_not_chose_text_color));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private int getGameId(){
        // Reads the id from the intent and also caches it in the gameId field.
        gameId = ActivityUtil.getInt(this,KEY_GAME_ID);
        return gameId;
    }
    private String getKey_Game_Lineup() {
        return ActivityUtil.getString(this, KEY_GAME_LINEUP);
    }

    /**
     * Captures the header's expanded and collapsed geometry after layout; post defers the work
     * until the views have been measured. It only measures while isEnd is true, so the Src values
     * are always expanded positions. It then sets hasCaculate, which lets the offset listener
     * start moving views.
     */
    private void caculateXy() {
        collapsingTopbarLayout.post(new Runnable() {
            @Override
            public void run() {
                try{
                if (topbar == null) return;
                if (isEnd) {
                    collapsingTopbarLayout.setScrimsShown(true, false);
                    LogoIvHSrc = LogoIvA.getHeight();
                    teamAHSrc = teamA.getHeight();
                    // Each collapsed Y centres a view vertically in the top bar: top + (barHeight
                    // - viewHeight) / 2. For example, top 60, bar 150 and logo 90 give 90.
                    topHead2 = topbar.getTop() + (topbar.getHeight() - LogoIvA.getHeight()) / 2;
                    topHeadSrc = teamA.getTop();
                    VStopSrc = VS.getTop();
                    StatuSrc = gameStatuLL.getTop();
                    VStop2 = topbar.getTop() + (topbar.getHeight() - VS.getHeight()) / 2;
                    Statu2 = topbar.getTop() + (topbar.getHeight() - gameStatuLL.getHeight()) / 2;

                    topHeadALeftSrc = teamA.getLeft();
                    topHeadBLeftSrc = teamB.getLeft();
                    topHeadBRightSrc = teamB.getRight();
                    teamAscoreXsrc = teamAscoreTv.getLeft();
                    teamBscoreXsrc = teamBscoreTv.getLeft();
                    teamBscoreRightSrc = teamBscoreTv.getRight();
                    teamScoreHSrc = teamAscoreTv.getHeight();

                    VS_Width = VS.getWidth();
                    gameStatuTvW = gameStatuTv.getWidth();
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) VS.getLayoutParams();

                    // Collapsed layout is symmetric around the bar's centre. For example, width
                    // 1080, dp35 = 105, score widths 60 and 60, status width 200 and VS margins 10
                    // + 10: (30 + 30 + 200 + 20) / 2 = 140, so 540 - 105 - 140 - logo 90 = 205,
                    // and team B's right edge is 1080 - 205 = 875.
                    topHeadALeft2 = (topbar.getWidth() / 2 - dp35 - (teamAscoreTv.getWidth() / 2 + teamBscoreTv
                            .getWidth() / 2 + gameStatuTvW + lp.leftMargin + lp.rightMargin) / 2) - LogoIvA
                            .getWidth();
                    topHeadBRight2 = topbar.getWidth() - topHeadALeft2;
                    // With the same numbers, team A's score ends at (1080 - 200) / 2 - 60 = 380,
                    // just left of the centred status. Team B's score right edge is 1080 - 380 +
                    // (60 - 60) = 700.
                    teamAscoreX2 = (topbar.getWidth() - gameStatuTvW) / 2 - teamAscoreTv.getWidth();
                    teamAtopSrc = teamAscoreTv.getTop();
                    topScore2 = topbar.getTop() + (topbar.getHeight() - teamAscoreTv.getHeight()) / 2;
                    teamBscoreRight2 = topbar.getWidth() - teamAscoreX2 + (teamBscoreTv.getWidth() - teamAscoreTv
                            .getWidth());

                    hasCaculate = true;
                }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // Reloads the match whenever the connection comes back, which repeats the whole
        // onGameInfoSuccess chain.
        if(statu.isNetWorkConn()){
            getData(getGameId());
        }
    }


    //防止锁屏或者切出的时候，播放被暂停
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resumes and restarts the stream when the window regains focus while the player is on
        // screen, and clears isPause.
        if (video_rl.getVisibility()==View.VISIBLE && hasFocus) {
            videoPlayer.getCurrentPlayer().onVideoResume();
            videoPlayer.startPlayLogic();
            isPause = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen if the player is fullscreen, and returns whether or not
        // backFromWindowFull reports success. Otherwise, if a stream is playing or the player is
        // visible, it releases the player, hides it, unlocks the header and restores the top bar.
        // Only with no player does Back leave the screen.
        if (isPlay || video_rl.getVisibility() == View.VISIBLE) {
            if (videoPlayer.isIfCurrentIsFullscreen()) {
                if (GSYVideoManager.backFromWindowFull(this)) {
                }
                return;
            }else {
                releaseVideo();
                video_rl.setVisibility(View.GONE);
                canScrollTop(true);
                topbar.setVisibility(View.VISIBLE);
            }
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        // Pauses the stream only when the player is visible, and records that in isPause.
        if (video_rl.getVisibility() == View.VISIBLE) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            isPause = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        List<Long> idList = new ArrayList<>();
        idList.add((long) gameId);
        // Subscribes the socket to push type 2000, the chat push handled by pushMessage(Push2000).
        // onDestroy unsubscribes it.
        SocketRegister.getInstance().register(2000);
        super.onResume();
    }

    private void releaseVideo() {
        // Releases the current player, if one exists, and always clears isPlay.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        isPlay = false;
    }

    @Override
    public void onDestroy() {
        try {
            // Only a loaded match has a token to end (last argument 0, against 1 on load),
            // fragments to drop and a timer to stop. Watch time is reported in whole seconds, so a
            // stream started 90,500 ms earlier reports 90.
            if(resp!=null) {
                getPresenter().matchToken(resp.getId(), 2, 0);

                tabFrags.clear();
                tTask.stopTimer();
                if (vedioPlayTime != 0) {
                    long hasPlayTime = (System.currentTimeMillis() - vedioPlayTime) / 1000;
                    Bundle b = new Bundle();
                    b.putString("playtime", String.valueOf(hasPlayTime));
                    FireBaseTools.getInstance().report(String.format("VideoWatch_TimeBy_%d", resp
                            .getTournament_id()), b);
                    Bundle h = new Bundle();
                    h.putString("country", AppSiteInfoUtils.getSiteInfoBean().getIso_code());
                    h.putString("leagueid", String.valueOf(resp.getTournament_id()));
                    h.putString("playtime", String.valueOf(hasPlayTime));
                    FireBaseTools.getInstance().report("VideoWatch_Time", h);
                }
                vedioPlayTime = 0;
            }
            // The unsubscribe runs inside its own try, and releaseVideo and super.onDestroy sit
            // after both try blocks, so they still run if reporting fails.
            try {
                List<Long> idList = new ArrayList<>();
                idList.add((long) gameId);
                SocketRegister.getInstance().unRegister(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        releaseVideo();
        super.onDestroy();
    }

    private void initListener() {
        // The top bar buttons are found by the ids given in initData. The game title is hooked up
        // separately in showTopV, once a league name exists.
        findViewById(R.id.goback).setOnClickListener(mainOnClickListener);
        findViewById(R.id.collect).setOnClickListener(mainOnClickListener);
        findViewById(R.id.share).setOnClickListener(mainOnClickListener);
        teamA.setOnClickListener(mainOnClickListener);
        teamB.setOnClickListener(mainOnClickListener);
        threeDTv.setOnClickListener(mainOnClickListener);
        errorTv.setOnClickListener(mainOnClickListener);
        webFragRl.setOnClickListener(mainOnClickListener);
        liveVideoTv.setOnClickListener(mainOnClickListener);
    }


    /**
     * Rebuilds the tabs from the server list, sorted with the largest sort value first. Beans
     * whose system_key is missing from the fragment map are dropped, even keys the switch names,
     * such as "report". If tabPosition matches a key, that tab is selected. If tabPosition is
     * empty, the last bean with is_default == 1 is selected. Otherwise page 0 is used.
     */
    private void initTopTabs(List<GameTabBean> tabBeans) {
        Collections.sort(tabBeans, tabsComparator);
        mTitles.clear();
        tabFrags.clear();
        refreshTablayout();
        Map<String, Fragment> maps = new HashMap<>();
        maps.put("live", LiveMainFragment_bk.getInstance());
        maps.put("line_up", LineUpFragment_bk.getInstance());
        maps.put("chat_ball", ChatBallFragment_bk.Companion.newInstance());
        maps.put("event_situation", GameCompetitionFragment_bk.Companion.newInstance());
        maps.put("data", GameDataFragment_bk.Companion.newInstance());
        maps.put("exponent", GameIndexFragment_bk.getInstance());

        String tabPosition = getTabPosition();
        int selectPosition = 0;
        for (GameTabBean bean : tabBeans) {
            if (maps.get(bean.getSystem_key()) != null) {

                switch (bean.getSystem_key()) {
                    case "data":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Data", "数据"));
                        break;
                    case "event_situation":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Situation", "赛况"));
                        break;
                    case "line_up":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_LineUp", "阵容"));
                        break;
                    case "report":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Report", "情报"));
                        break;
                    case "live":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Live", "直播"));
                        break;
                    case "prediction":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Prediction", "预测"));
                        break;
                    case "recommend":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Plan", "推荐"));
                        break;
                    case "exponent":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_Exponent", "指数"));
                        break;
                    case "chat_ball":
                        bean.setSystem_name(LgTools.getString("EventDetail_Tab_ChatBall", "聊球"));
                        break;
                }

                tabFrags.add(maps.get(bean.getSystem_key()));
                mTitles.add(bean.getSystem_name());
                if(bean.getSystem_key().equals(tabPosition)){
                    selectPosition = tabFrags.size() - 1;
                }else if(bean.is_default()==1 && com.lamfire.utils.StringUtils.isEmpty(tabPosition)){
                    selectPosition = tabFrags.size() - 1;
                }
            }
        }
        // The adapter is created once. Later calls only notify it, because it reads the rebuilt
        // lists directly.
        if (game_detail_vp.getAdapter() == null) {
            game_detail_vp.setAdapter(new BallGamePagerAdapter(getSupportFragmentManager()));
        } else {
            game_detail_vp.getAdapter().notifyDataSetChanged();
        }
        ballgameTopTabs.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.item_content_bg));
        ballgameTopTabs.setViewPager(game_detail_vp);

        game_detail_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page, logs an analytics event for three of the tab types, bolds only
                // the selected title, and hides the ad and the chat badge when the chat tab is
                // selected. It then recomputes the fan bar for the new page.
                curTabPosition = position;
                try {
                    if (tabFrags.get(position) instanceof GameCompetitionFragment_bk) {
                        FireBaseTools.getInstance().report("MatchDetail_TabRaceDetail");
                    } else if (tabFrags.get(position) instanceof GameDataFragment_bk) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData");
                    } else if (tabFrags.get(position) instanceof GameIndexFragment_bk) {
                        FireBaseTools.getInstance().report("MatchDetail_TabIndex");
                    }

                    for (int i = 0; i < tabFrags.size(); i++) {
                        TextView titleTv = ballgameTopTabs.getTitleView(i);

                        if (position == i) {
                            titleTv.setTypeface(null, Typeface.BOLD);
                            if (tabFrags.get(i) instanceof ChatBallFragment_bk) {
                                ballgameTopTabs.hideMsg(position);
                                ad2.setVisibility(View.GONE);
                            }else{

                                ad2.show(true);
                            }
                        } else {
                            titleTv.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                caculateDataPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Scrolling the tab strip moves the data tab's title, so the fan bar's pointer position is
        // recomputed.
        ballgameTopTabs.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                caculateDataPosition();
            }
        });

        if(selectPosition<0){
            selectPosition = 1;
        }
        if(tabFrags.size() > selectPosition) {
            // A page already selected before the rebuild (index above 0) is kept. Otherwise the
            // chosen selectPosition is used. The offscreen limit of size - 1 keeps every tab's
            // fragment alive.
            game_detail_vp.setCurrentItem(curTabPosition<=0 ? selectPosition : curTabPosition);
            game_detail_vp.setOffscreenPageLimit(tabFrags.size() - 1);

            // Tells the selected child fragment that it is visible. The data event is sticky, so a
            // data fragment that subscribes later still receives it.
            if (tabFrags.get(selectPosition) instanceof ChatBallFragment_bk) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("chat_ball"));
            }else if (tabFrags.get(selectPosition) instanceof GameDataFragment_bk) {
                EventBus.getDefault().postSticky(new ChildFragmentVisibleEvent("data"));
            }else if (tabFrags.get(selectPosition) instanceof ForecastFragment) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("prediction"));
            }else if (tabFrags.get(selectPosition) instanceof LiveMainFragment_bk) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("live"));
            }
        }
        caculateDataPosition();
    }

    /**
     * Pages come straight from tabFrags and titles from mTitles, so both lists must stay the same
     * length.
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
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFrags.get(position);
        }
    }

    /**
     * 根据当前选中的tab显示或隐藏粉丝支持条，并调整顶部高度
     */
    private void caculateDataPosition() {
        // Posted to the handler so that tab title views exist before they are measured. With no
        // data tab, dataPosition stays 0. The bar needs at least 5 votes in total: home 3 and away
        // 1 make 4, so it stays hidden. Its pointer x is the data tab title's left edge on screen
        // plus half its width.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try{
                    int[] location = new int[2];
                    int dataPosition = 0;
                    for (Fragment tabFrag : tabFrags) {
                        if (tabFrag instanceof GameDataFragment_bk) {
                            dataPosition = tabFrags.indexOf(tabFrag);
                            break;
                        }
                    }
                    if(curTabPosition == dataPosition){
                        fanBar.setVisibility(View.GONE);
                        resizeTop();
                    }else if (resp.getHome_support() + resp.getCust_support() >= 5){
                        fanBar.setVisibility(View.VISIBLE);
                        View titleView = ballgameTopTabs.getTitleView(dataPosition);
                        if(titleView!=null){
                            titleView.getLocationOnScreen(location);
                            int[] intType = {resp.getHome_support(), resp.getCust_support()};
                            int[] viewId = {SkinCompatResources.getColor(getContext(), R.color.nv_text_chose),
                                    SkinCompatResources.getColor(getContext(), R.color.spf_f)};
                            fanBar.setProportions(intType,viewId,location[0] + ViewUtil.Companion.getViewWidth(titleView) / 2);
                        }
                    }else{
                        fanBar.setVisibility(View.GONE);
                        resizeTop();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void resizeTop(){
        // Both layouts differ by exactly 23dp, the fan bar height: 263 - 240, 75 - 52, 63 - 40, 33
        // - 10 and 178 - 155. This keeps every header element in the same place relative to
        // whether the bar is shown.
        if(fanBar.getVisibility() == View.GONE){
            appBarLayout.getLayoutParams().height = TOP_HEIGHT_NOR_PX_NOBAR;
            ((ViewGroup.MarginLayoutParams) contrastRl.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),52);
            ((ViewGroup.MarginLayoutParams) scoreATv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),40);
            ((ViewGroup.MarginLayoutParams) scoreBTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),40);
            ((ViewGroup.MarginLayoutParams) live3DLL.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),10);
            ((ViewGroup.MarginLayoutParams) timeTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),155);
        }else{
            appBarLayout.getLayoutParams().height = TOP_HEIGHT_NOR_PX;
            ((ViewGroup.MarginLayoutParams) contrastRl.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),75);
            ((ViewGroup.MarginLayoutParams) scoreATv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),63);
            ((ViewGroup.MarginLayoutParams) scoreBTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),63);
            ((ViewGroup.MarginLayoutParams) live3DLL.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),33);
            ((ViewGroup.MarginLayoutParams) timeTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(),178);
        }
    }

    @Override
    public void onGetCountryLimit(GetCountryLimitResp limit) {
        if(resp==null)return;
        if(limit == null || limit.is_limit() || limit.getTournament_limit().contains(resp.getTournament_id())
        || limit.getMatch_limit().contains(resp.getId())) {
            liveVideoTv.setVisibility(View.GONE);
            midV.setVisibility(View.GONE);
        }else{
            getLiveVideo();
        }
    }

    //直播
    private void getLiveVideo(){
        // The query carries the stream name, sport type 2 and the match id. It is appended to the
        // site's live URL, and the parsed stream list replaces resp's live list.
        Map<String,Object> map = new HashMap<>();
        map.put("stream_name",resp.getStream_name());
        map.put("sport_type",2);
        map.put("event_id", resp.getId());
        H5GetNetUtil h5GetNetUtil = new H5GetNetUtil();
        h5GetNetUtil.commonGet(h5GetNetUtil.getRequestForGet(AppSiteInfoUtils.getSiteInfoBean()
                .getLive_url()+h5GetNetUtil.appendArguments(map), "getLiveVideo"), "getLiveVideo", new FastHttpCallBack() {
            @Override
            public void callBackMethod(String method, String string) {
                try {
                    Type type = new TypeToken<ResponseResult<List<GameTeamsInfoResp.LiveBean>>>() {}.getType();
                    ResponseResult<List<GameTeamsInfoResp.LiveBean>> listResponseResult = gson.fromJson(string, type);
                    resp.setLive(listResponseResult.getData());
                    // Views are only changed on the UI thread. The live button appears when at
                    // least one stream exists, and the divider appears only when the 3D button is
                    // also visible.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (resp.getLive().size() > 0) {
                                    liveVideoTv.setVisibility(View.VISIBLE);
                                    FireBaseTools.getInstance().report(String.format("BtnPlayVideo_View_%s_%d", AppSiteInfoUtils
                                            .getSiteInfoBean().getIso_code(), resp.getTournament_id()));
                                    if (threeDTv.getVisibility() == View.VISIBLE) {
                                        midV.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    liveVideoTv.setVisibility(View.GONE);
                                    midV.setVisibility(View.GONE);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //显示直播视频
    private void showGSYVideoPlayer(GameTeamsInfoResp.LiveBean liveBean) {
        // Opens the stream in the header: locks collapsing, hides the top bar, pads the player by
        // the status bar height, and starts playback. isPlay turns true only once the player
        // reports it is prepared.
        try {
            FireBaseTools.getInstance().report("MatchDetail_BtnPlayVideo");
            final ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            video_rl.setVisibility(View.VISIBLE);
            videoPlayer.setPadding(0, statuBarHeight, 0, 0);
            topbar.setVisibility(View.GONE);
            if (videoPlayer != null) {
                videoPlayer.setShrinkImageRes(R.mipmap.custom_shrink_ab);
                videoPlayer.setEnlargeImageRes(R.mipmap.custom_enlarge_ab);


                //初始化不打开外部的旋转
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                gsyVideoOption.setIsTouchWiget(false)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(false)
                        .setUrl(liveBean.getUrl())
                        .setCacheWithPlay(false)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                isPlay = true;
                            }


                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                }).build(videoPlayer);
                videoPlayer.startPlayLogic();
                canScrollTop(false);
            }
            videoPlayer.getTitleTextView().setTextSize(13);
            videoPlayer.getTitleTextView().setText("");
            // The player title shows the match name on the first line and "home  VS  away" on a
            // second line in 10-size text.
            ViewUtil.Companion.appendText(videoPlayer.getTitleTextView(),resp.getMatch_name()+"\n");
            ViewUtil.Companion.appendSpan(videoPlayer.getTitleTextView(),new TextSpanCreater.Builder(
                    resp.getMain_team_name()+"  VS  "+resp.getCust_team_name())
                    .setTextSize(10).build().create());
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onBackPressed closes the player first. Watch time is then reported and
                    // vedioPlayTime reset, which stops onDestroy from reporting the same session
                    // again.
                    onBackPressed();
                    if (vedioPlayTime != 0) {
                        long hasPlayTime = (System.currentTimeMillis() - vedioPlayTime) / 1000;
                        Bundle b = new Bundle();
                        b.putString("playtime", String.valueOf(hasPlayTime));
                        FireBaseTools.getInstance().report(String.format("VideoWatch_TimeBy_%d", resp
                                .getTournament_id()), b);
                        Bundle h = new Bundle();
                        h.putString("country", AppSiteInfoUtils.getSiteInfoBean().getIso_code());
                        h.putString("leagueid", String.valueOf(resp.getTournament_id()));
                        h.putString("playtime", String.valueOf(hasPlayTime));
                        FireBaseTools.getInstance().report("VideoWatch_Time", h);
                    }
                    vedioPlayTime = 0;
                }
            });

            //设置全屏按键功能
            videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);

            videoPlayer.setLiveModel();
            // Fullscreen hands the selected stream to a separate landscape activity instead of
            // switching this player to fullscreen.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HorizontalVideoActivity_bk.Companion.startNewsActivity(getContext(), liveBean);
                }
            });

            // Shares the header's height with the view model while the video is shown.
            gameViewModel.setTopH(layoutParams.height);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void changeWebH() {
    }

    private void showVidio(String url, boolean show) {
    }


    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goback:
                    // Back from the top bar closes the web overlay when it is visible, and
                    // otherwise finishes the activity.
                    if (webFragRl.getVisibility() == View.VISIBLE) {
                        showVidio("", false);
                    } else {
                        finish();
                    }
                    break;
                case R.id.share:
                    if (resp != null) {

                        ShareBean shareBean = new ShareBean();
                        // Share title is "match round", and the content is "home  VS  away". Only
                        // team images that are not empty are attached.
                        shareBean.setTitle(String.format("%1$s %2$s",resp.getMatch_name(),resp.getRound()));
                        shareBean.setContent(resp.getMain_team_name()+"  VS  "+resp.getCust_team_name());
                        shareBean.setContentId(String.valueOf(resp.getId()));
                        shareBean.setMatchType();
                        List<String> imgs =  new ArrayList<>();
                        if(StringUtils.isEmpty(resp.getMain_team_images()) == false){
                            imgs.add(resp.getMain_team_images());
                        }
                        if(StringUtils.isEmpty(resp.getCust_team_images()) == false){
                            imgs.add(resp.getCust_team_images());
                        }
                        shareBean.setImgs(imgs);
                        GarlaRelManager.getShareManager().showShareDialog(shareBean);
                    }
                    break;
                case R.id.webFragRl:
                    if (webFragRl.getVisibility() == View.VISIBLE) {
                        // Tapping the web overlay toggles the top bar. Showing it starts tTask,
                        // whose message 200 later hides it again while the overlay is still up.
                        if (topbar.getVisibility() == View.GONE) {
                            tTask.startTimer();
                            topbar.setVisibility(View.VISIBLE);
                        } else {
                            topbar.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.collect:
                    // The analytics event is chosen from isCheck before it is toggled. After the
                    // toggle, the presenter is sent 0 when isCheck is now true and 1 when it is
                    // false.
                    if(isCheck){
                        FireBaseTools.getInstance().report("MatchDetail_Baskball_Fav");
                    }else{
                        FireBaseTools.getInstance().report("MatchDetail_Baskball_Unfollow");
                    }
                    if (resp!=null) {
                        isCheck = !isCheck;
                        getPresenter().ballGameCollect(resp.getId(), 2, isCheck ? 0:1);
                    }
                    break;
                case R.id.errorTv:
                    // Tapping the error text retries the 3D animation by clicking the 3D button.
                    if (errorTv.getVisibility() == View.VISIBLE) {
                        threeDTv.performClick();
                    }
                    break;
                case com.eldebex.R.id.gameTitleTv:
                    // Opens the tournament's database screen with sport type 2.
                    GarlaRelManager.getDatabaseManager().openDataBaseActivity(resp.getTournament_id(), 2);
                    break;
                case R.id.liveVideoTv:
                    // The start time is recorded before the stream is chosen. More than one stream
                    // opens the picker and shows the switch button, exactly one plays at once, and
                    // none does nothing.
                    vedioPlayTime = System.currentTimeMillis();
                    FireBaseTools.getInstance().report(String.format("BtnPlayVideo_Click_%s_%d", AppSiteInfoUtils
                            .getSiteInfoBean().getIso_code(), resp.getTournament_id()));
                    if (resp != null && resp.getLive() != null && resp.getLive().size() > 1) {
                        show_Live.setVisibility(View.VISIBLE);
                        LiveUrlDialogFm BottomdialogFragment = new LiveUrlDialogFm(getContext(), resp.getLive(),
                                new LiveUrlDialogFm.SelectLiveBack() {
                                    @Override
                                    public void liveBack(GameTeamsInfoResp.LiveBean liveBean) {
                                        showGSYVideoPlayer(liveBean);
                                    }
                                });
                        BottomdialogFragment.show(getSupportFragmentManager(), "DallGameDetails");
                    } else {
                        show_Live.setVisibility(View.GONE);
                        if (resp != null && resp.getLive() != null && resp.getLive().size() == 1) {
                            showGSYVideoPlayer(resp.getLive().get(0));
                        }
                    }
                    break;
                case R.id.threeDTv:
                    if (resp != null) {
                        showVidio(resp.getAnimationUrl(), true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        if (msg.what == 200) {
            if (webFragRl.getVisibility() == View.VISIBLE) {
                topbar.setVisibility(View.GONE);
            } else {
                topbar.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onsetMatchTokenSuccess() {

    }

    @Override
    public void onBallGameCollectSuccess() {
        resp.setIs_collect(!resp.isIs_collect());
        collectBt.setImageResource(isCheck ? R.mipmap.icon_shoucang_selected : R.mipmap.icon_shoucang2);
    }

    /**
     * 底部操作区域设置底部margin
     *
     * @param hasNavBar
     * @param navigationBarHeight
     */
    @Override
    public void dealNavBar(boolean hasNavBar, int navigationBarHeight) {
        // Without a navigation bar the margin is left as it is.
        if (hasNavBar) {
            setMarginBottom(navigationBarHeight);
        }
    }
    private void setMarginBottom(int bottomMagin){
        ((ViewGroup.MarginLayoutParams) game_detail_vp.getLayoutParams()).bottomMargin = bottomMagin;
    }

    @Override
    public void onSubOrUnsubGameSuccess() {
        LogUtil.i(TAG, "订阅成功");
    }

    @Override
    public void onGetBallGameTabListSuccess(List<GameTabBean> rows) {
        initTopTabs(rows);
        if (isfrist && resp != null && curTabPosition < tabFrags.size() && !(tabFrags.get(curTabPosition) instanceof ChatBallFragment_bk)) {
            if (msgEvent == null) {
                msgEvent = new ChatNewMsgEvent(resp.getRed_dot());
            } else {
                msgEvent.setMsgNum(resp.getRed_dot());
            }
            EventBus.getDefault().post(msgEvent);
        }
        isfrist = false;
    }

    @Override
    public void finish() {
        super.finish();
        if (!ActivityManager.getInstance().isHasTheActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1007 response1007){
        try {
            // Only score pushes for basketball (sport id 2) that carry this match's id are
            // applied.
            if(response1007.getSport_id() == 2 && response1007.getId() == resp.getId()){
                pasrpushMessage(response1007);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //推送直播聊球 有新的聊球消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push2000 response1007){
        try {
            // Pushes for other matches and comment statuses 2 or 3 are ignored. The first counted
            // push starts from resp's red dot plus one, so red_dot 4 gives 5 and the next push
            // gives 6.
            if(response1007.getId().intValue() == resp.getId()){
                if(response1007.getComment_status()==3 || response1007.getComment_status()==2)return;
                if(msgEvent==null){
                    msgEvent = new ChatNewMsgEvent(resp!=null? resp.getRed_dot()+1:1);
                }else{
                    msgEvent.setMsgNum(msgEvent.getMsgNum()+1);
                }
                EventBus.getDefault().post(msgEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Drops pushes whose current_time is older than resp's, so late pushes cannot roll the score
     * back. Equal times are applied. The push's status, scores and remaining time are copied into
     * resp and the header is redrawn.
     */
    private synchronized void pasrpushMessage(Push1007 response1007) {
        LogUtil.i(TAG, "BallGameDetailsActivity_bk 收到消息 = " + new Gson().toJson(response1007));
        if (response1007.getCurrent_time() < resp.getCurrent_time()) {
            return;
        }
        resp.setMatch_status_result(response1007.getEvent_status_result());
        resp.setTeam_cust_score(response1007.getTeam_cust_score());
        resp.setTeam_main_score(response1007.getTeam_main_score());
        resp.setMatch_status_id(response1007.getEvent_status_id());
        resp.setTime_remaining(response1007.getTime_remaining());
        showTopV(resp);
    }

    private void showTopV(GameTeamsInfoResp_bk response) {
        // Null responses are ignored. Every call also posts a TimeCorrectionBk carrying the
        // status, clock and scores for listeners elsewhere.
        if(response==null)return;
        try {
            collectBt.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new TimeCorrectionBk(getGameId(),response.getCurrent_time(),
                    response.getElapsed(),response.getMatch_status_result(),response.getMatch_status_id(),
                    response.getTime_remaining(),response.getTeam_main_score(),response.getTeam_cust_score()));

            gameTitleTv.setText(response.getLeague_name());
            gameTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jt2, 0);
            gameTitleTv.setOnClickListener(mainOnClickListener);
            timeTv.setText(TimeUtils2.INSTANCE.getYYYY_MM_DD_HH_MM(response.getStart_time()));

            // The ranking row is visible for status results 1 and 3. For results 2 and 4 the
            // scores are left as they are and "VS" is shown; otherwise the scores are written and
            // "-" is shown.
            if (response.getMatch_status_result() == 1 || response.getMatch_status_result() == 3) {
                contrastRl.setVisibility(View.VISIBLE);
            } else {
                contrastRl.setVisibility(View.INVISIBLE);
            }
            if (response.getMatch_status_result()==2 || response.getMatch_status_result() == 4) {
                VS.setText("VS");
            } else {
                teamAscoreTv.setText(String.valueOf(response.getTeam_main_score()));
                teamBscoreTv.setText(String.valueOf(response.getTeam_cust_score()));
                VS.setText("-");
            }
            gameStatuTv.setGameProgress(response.getMatch_status_result(), response.getMatch_status_id(),
                    response.getTime_remaining(), response.getCurrent_time());
            // Gap and total come from the home and away scores. For example, 98 and 91 give a gap
            // of 7 and a total of 189.
            int score1 = response.getTeam_main_score() - response.getTeam_cust_score();
            int score2 = response.getTeam_main_score() + response.getTeam_cust_score();
            score1Tv.setText(String.format(LgTools.getString("EventDetail_Header_ScoreGap","差")+" %d", score1));
            score2Tv.setText(String.format(LgTools.getString("EventDetail_Header_ScoreTotal","总")+" %d", score2));
            teamA.setText(response.getMain_team_name());
            teamA.setTextColor(Color.parseColor("#ffffff"));
            // Rank text is the rank string, the rank number, then "/" and the localized home
            // label. For example, "West" with rank 3 gives "West3/" followed by the label.
            scoreATv.setText(String.format("%s%d/"+LgTools.getString("EventDetail_Header_Main","主"),
                    response.getMain_team_rank_str(), response.getMain_team_rank()));
            teamA.setImgeSync(response.getMain_team_images(), R.mipmap.icon_defual_news);

            teamB.setText(response.getCust_team_name());
            teamB.setTextColor(Color.parseColor("#ffffff"));
            scoreBTv.setText(String.format("%s%d/"+LgTools.getString("EventDetail_Header_Cust","客"),response.getCust_team_rank_str(), response.getCust_team_rank()));
            teamB.setImgeSync(response.getCust_team_images(), R.mipmap.icon_defual_news);

            // The local database decides the starting collect icon. A missing record or an
            // uncollected one clears isCheck.
            if (DBNowBeanTools.getNowBeanDbOne(response.getId()) == null
                    || !DBNowBeanTools.getNowBeanDbOne(response.getId()).is_collect) {
                isCheck = false;
            }
            collectBt.setImageResource(isCheck ? R.mipmap.icon_shoucang_selected : R.mipmap.icon_shoucang2);

            threeDTv.setVisibility(StringUtils.isEmpty(response.getAnimationUrl()) ? View.GONE : View.VISIBLE);
            if(threeDTv.getVisibility() == View.GONE){
                midV.setVisibility(View.GONE);
            }
            // If the web overlay is showing an error, the 3D animation is retried with the fresh
            // data.
            if (webFragRl.getVisibility() == View.VISIBLE && errorTv.getVisibility() == View.VISIBLE){
                threeDTv.performClick();
            }

            // When new status text changes the status view's width, caculateXy runs again. That
            // refreshes the collapsed targets that depend on gameStatuTvW.
            gameStatuTv.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int gameStatuTvNewW = gameStatuTv.getWidth();
                        if (gameStatuTvW != gameStatuTvNewW) {
                            caculateXy();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public Fragment getCurrFrag() {
        // Returns the fragment of the current page, or null when there are no tabs or the lookup
        // fails.
        try {
            if (this.tabFrags != null && this.tabFrags.size() > 0) {
                return this.tabFrags.get(game_detail_vp.getCurrentItem());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public static final float QMUI_TOPBAR_HEIGHT = 56.0f;
    /**
     * Header heights in dp with and without the fan bar. Their difference, 263 - 240 = 23, equals
     * FANBAR_H_DP.
     */
    public static final float TOP_HEIGHT_NOR = 263.0f;
    public static final float TOP_HEIGHT_NOR_NOBAR = 240.0f;

    /**
     * These pixel sizes are computed once at class load from the application context.
     */
    public static final int TOP_HEIGHT_NOR_PX = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(),TOP_HEIGHT_NOR);
    /**
     * Used by resizeTop for the header height when the fan bar is hidden.
     */
    public static final int TOP_HEIGHT_NOR_PX_NOBAR = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(),TOP_HEIGHT_NOR_NOBAR);
    public static final int QMUI_TOPBAR_HEIGHT_PX = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(),QMUI_TOPBAR_HEIGHT);

    @Override
    public void onGameInfoSuccess(GameTeamsInfoResp_bk resp_bk) {
        this.resp = resp_bk;
        gameViewModel.setInfo(resp_bk);
        showTopV(resp_bk);

        canScrollTop(true);

        getPresenter().matchToken(resp.getId(), 2, 1);

        getPresenter().getBallGameTabList(resp_bk.getId());
        getPresenter().getCountryLimit();
    }
}
