/*
 * Shows the detail screen of one football match: a collapsible header with both teams, the score
 * and the match status above a tabbed ViewPager of topic fragments, plus an optional live-stream
 * player. initData fills the header from the local database and asks the presenter for match info.
 * Each onGameInfoSuccess stores the response in resp, hands it to the BallGameViewModel and
 * redraws the header; the first call also unlocks header scrolling, registers a match token and
 * requests the tab list, and every call checks country limits before fetching streams. Socket
 * pushes 1007 and 2000 arrive through EventBus and either patch resp and redraw the header or
 * raise the chat unread badge. The collapse animation moves header views only after caculateXy has
 * measured their expanded and collapsed positions and set hasCaculate.
 */
package com.evratro.garlarel.ui.ballgame;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import com.garlarel.lib.bean.collection.FollowCountBean;
import com.garlarel.lib.bean.game.TimeCorrection;
import com.garlarel.lib.bean.socket.SocketRegister;
import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.bean.socket.push.Push2000;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.DBFootBallTools;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.utils.AppSiteInfoUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evratro.libbaseview.widget.TimeSecView;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.chatball.ChatBallFragment;
import com.evratro.garlarel.ui.ballgame.chatball.ChatNewMsgEvent;
import com.evratro.garlarel.ui.ballgame.dialog.LiveUrlDialogFm;
import com.evratro.garlarel.ui.ballgame.experts.BallGameExpertListFragmentNew;
import com.evratro.garlarel.ui.ballgame.forecast.ForecastFragment;
import com.evratro.garlarel.ui.ballgame.gamedata.GameDataFragment;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureChildBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean;
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent;
import com.evratro.garlarel.ui.ballgame.gameinfo.GameInfoFragment;
import com.evratro.garlarel.ui.ballgame.index2.GameIndexFragment2;
import com.evratro.garlarel.ui.ballgame.information.InformationFragment;
import com.evratro.garlarel.ui.ballgame.livevideo.LiveMainFragment;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.LineUpFragment;
import com.evratro.garlarel.ui.ballgame.summary.SummaryFragment;
import com.evratro.garlarel.ui.ballgame.view.GameCountdownView;
import com.evratro.garlarel.ui.ballgame.view.MyGSYBaseVideoPlayer;
import com.evratro.garlarel.ui.ballgame.view.RYFStatisticsBar;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.garlarel.view.BallGameTimeTextView;
import com.evratro.garlarel.view.TeamAchView;
import com.evratro.garlarel.view.VerticalCommonView;
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class BallGameDetailsActivity extends BaseActivity<GameInfoPresenter> implements GameInfoCallBack.View {
    /**
     * Intent extra holding the match id that getGameId reads; every fetch, socket registration and
     * push filter uses that id.
     */
    public static final String KEY_GAME_ID = "KEY_GAME_ID";
    /**
     * Intent extra naming the system_key of the tab to open first; getTabPosition falls back to
     * "overview".
     */
    public static final String KEY_TABPOSITION = "KEY_TABPOSITION";
    /**
     * Intent extra read by getChildTabId and passed to the prediction and data fragments as their
     * starting child tab; it defaults to 0.
     */
    public static final String KEY_DEFAULT_TAB = "KEY_DEFAULT_TAB";

    /**
     * Extra key read by getKey_Game_Lineup.
     */
    public static final String KEY_GAME_LINEUP = "lineup";
    public static final float QMUI_TOPBAR_HEIGHT = 56f;//TopBar高度
    public static final float TOP_HEIGHT_NOR = 263;//展开topBottom的最小高度
    public static final float TOP_HEIGHT_NOR_NOBAR = 240;//展开topBottom的最小高度
    /**
     * Expanded app bar height in pixels when ryfBar is visible; resizeTop assigns it. It is
     * converted once, when the class loads, with the context from BaseManager.
     */
    public static final int TOP_HEIGHT_NOR_PX = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), TOP_HEIGHT_NOR);//展开topBottom的最小高度
    /**
     * Expanded app bar height in pixels when ryfBar is hidden, which showTopV does before kickoff.
     * It is 23 dp shorter than TOP_HEIGHT_NOR, matching FANBAR_H_DP.
     */
    public static final int TOP_HEIGHT_NOR_PX_NOBAR = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), TOP_HEIGHT_NOR_NOBAR);//展开topBottom的最小高度

    public static final int QMUI_TOPBAR_HEIGHT_PX = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), QMUI_TOPBAR_HEIGHT);
    public static final int FANBAR_H_DP = 23;
    /**
     * Holds the latest match info, observed in initData to redraw the header, and the collapse
     * fraction and top height pushed by canScrollTop, the offset listener and showGSYVideoPlayer.
     */
    private BallGameViewModel gameViewModel;

    /**
     * Kickoff countdown shown in place of the score before the match starts and for cancelled
     * matches; showTopV swaps it with VSLl.
     */
    @BindView(R.id.VS)
    GameCountdownView VS;
    @BindView(R.id.VS_Rl)
    ViewGroup VSRl;
    /**
     * Container of the numeric score; showTopV shows it by default and hides it when VS is shown.
     */
    @BindView(R.id.VS_Ll)
    ViewGroup VSLl;

    @BindView(R.id.appBarLayout)
    QMUIAppBarLayout appBarLayout;
    @BindView(R.id.timeSecV)
    TimeSecView timeSecV;

    @BindView(com.eldebex.R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopbarLayout;

    @BindView(com.eldebex.R.id.teamA)
    VerticalCommonView teamA;
    @BindView(com.eldebex.R.id.teamB)
    VerticalCommonView teamB;
    @BindView(com.eldebex.R.id.scoreATv)
    TextView scoreATv;
    @BindView(com.eldebex.R.id.scoreBTv)
    TextView scoreBTv;

    @BindView(com.eldebex.R.id.gameTitleTv)
    TextView gameTitleTv;

    @BindView(R.id.topBgIv)
    ImageView topBgIv;

    @BindView(R.id.midV)
    View midV;
    @BindView(R.id.live3DLL)
    View live3DLL;
    @BindView(R.id.threeDTv)
    TextView threeDTv;
    @BindView(R.id.liveVideoTv)
    TextView liveVideoTv;
    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.teamAscoreTv)
    TextView teamAscoreTv;
    @BindView(R.id.teamBscoreTv)
    TextView teamBscoreTv;

    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    /**
     * Container of the live player. Its visibility marks whether a stream is open, and onPause,
     * onResume, onWindowFocusChanged and onBackPressed all test it.
     */
    @BindView(R.id.video_rl)
    RelativeLayout video_rl;

    @BindView(R.id.ad2)
    AdGameDetailView ad2;

    @BindView(R.id.ballGameTop)
    CoordinatorLayout ballGameTop;

    @BindView(com.eldebex.R.id.topbar)
    QMUITopBar topbar;

    @BindView(com.eldebex.R.id.ballgame_top_tabs)
    SkinSlidingTabLayout ballgameTopTabs;
    @BindView(R.id.game_detail_vp)
    ViewPager game_detail_vp;

    @BindView(com.eldebex.R.id.show_Live)
    ImageView show_Live;
    @BindView(R.id.scoreRL1)
    RelativeLayout scoreRL1;
    @BindView(R.id.scoreRL2)
    RelativeLayout scoreRL2;

    @BindView(R.id.score1Tv)
    TextView score1Tv;
    @BindView(R.id.score2Tv)
    TextView score2Tv;
    @BindView(R.id.score3Tv)
    TextView score3Tv;
    @BindView(R.id.score4Tv)
    TextView score4Tv;
    @BindView(R.id.gameStatuLL)
    LinearLayout gameStatuLL;
    @BindView(R.id.gameStatuTv)
    BallGameTimeTextView gameStatuTv;
    @BindView(R.id.ryfBar)
    RYFStatisticsBar ryfBar;

    /**
     * Player bound from the layout and looked up again in initVideoView; showGSYVideoPlayer
     * configures it for each chosen stream.
     */
    @BindView(R.id.detail_player)
    MyGSYBaseVideoPlayer videoPlayer;
    /**
     * Created disabled in initData and enabled only once a stream is prepared, so rotating the
     * device cannot trigger fullscreen before playback starts.
     */
    private OrientationUtils orientationUtils;
    /**
     * isPlay is true from the player's onPrepared callback until releaseVideo. isPause mirrors
     * onPause and onResume while the player is visible. onConfigurationChanged only forwards
     * rotation when isPlay is true and isPause is false.
     */
    private boolean isPlay;
    private boolean isPause;
    private SoftKeyBoardListener mSoftKeyBoardListener;

    /**
     * tabFrags and mTitles are parallel lists filled together in initTopTabs; BallGamePagerAdapter
     * reads both by the same index, so they must stay the same length.
     */
    private List<Fragment> tabFrags = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * One chat badge event reused across pushes so that its count accumulates;
     * pushMessage(Push2000) adds one per qualifying push.
     */
    private ChatNewMsgEvent msgEvent;
    /**
     * The fields ending in Src hold expanded positions and sizes, and the fields ending in 2 hold
     * collapsed targets. caculateXy fills them after layout; mOnOffsetUpdateListener interpolates
     * between the two sets by the collapse fraction.
     */
    private int StatuSrc;
    private int Statu2;
    private int LogoIvHSrc;
    private int teamAHSrc;
    private int teamBHSrc;
    private int VStopSrc;
    private int VStop2;
    private int topHead2;
    private int topHeadALeft2;
    private int topHeadBRight2;
    private int topHeadALeftSrc;
    private int topHeadBLeftSrc;
    private int topHeadBRightSrc;
    private int topHeadSrc;
    /**
     * Logo and name views inside teamA and teamB, looked up in initData; caculateXy measures the A
     * logo to center the collapsed header.
     */
    private RoundedImageView LogoIvA;
    private RoundedImageView LogoIvB;
    private TextView textTvA, textTvB;
    /**
     * Horizontal gap, in pixels, between the screen center and each collapsed team logo;
     * caculateXy uses it for topHeadALeft2.
     */
    int dp35 = Utils.dipToPx(BaseManager.getInstance().getContext(), 35);
    QMUIAlphaImageButton collectBt;
    QMUIAlphaImageButton shareBt;

    private final int COLOR_S = TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_S();
    private final int COLOR_P = TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_P();
    private final int COLOR_F = TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_F();

    /**
     * Status labels come from the language pack, with the given text as fallback; showTopV picks
     * one per event status.
     */
    public final String unstart = LgTools.getString("Bifen_FB_Status_Unstart", "未开赛");
    public final String start = LgTools.getString("MT_Start", "开始");
    public final String end = LgTools.getString("Bifen_FB_Status_Finished", "比赛结束");

    public final String interrupted = LgTools.getString("Bifen_FB_Status_Interrupted", "中断");
    public final String postponed = LgTools.getString("Bifen_FB_Status_Cancel", "取消");
    public final String APP_Overview_HT = LgTools.getString("APP_Overview_HT", "半场");
    public final String APP_Overview_ET = LgTools.getString("APP_Overview_ET", "加时");
    public final String APP_Overview_PEN = LgTools.getString("APP_Overview_PEN", "点球");
    public final String APP_Overview_AGG = LgTools.getString("APP_Overview_AGG", "最终比分");


    /**
     * Fixed tab configuration that initTopTabs parses. It has six entries with keys chat_ball,
     * overview, data, exponent, line_up and expert, in sort order 1 to 6; only chat_ball is
     * flagged is_default.
     */
    private final String TABS_JSON = "[{\"id\":3,\"system_key\":\"chat_ball\",\"system_name\":\"聊球\",\"language_name\":\"聊球\",\"sort\":1,\"is_default\":1},{\"id\":20,\"system_key\":\"overview\",\"system_name\":\"概述\",\"language_name\":\"概述\",\"sort\":2,\"is_default\":0},{\"id\":5,\"system_key\":\"data\",\"system_name\":\"数据\",\"language_name\":\"数据\",\"sort\":3,\"is_default\":0},{\"id\":8,\"system_key\":\"exponent\",\"system_name\":\"指数\",\"language_name\":\"指数\",\"sort\":4,\"is_default\":0},{\"id\":7,\"system_key\":\"line_up\",\"system_name\":\"阵容\",\"language_name\":\"阵容\",\"sort\":5,\"is_default\":0},{\"id\":12,\"system_key\":\"expert\",\"system_name\":\"专家\",\"language_name\":\"专家\",\"sort\":6,\"is_default\":0}]";
    /**
     * Latest match info; it stays null until the first onGameInfoSuccess. Push 1007 updates mutate
     * this same object before showTopV redraws from it.
     */
    private GameTeamsInfoResp resp;
    /**
     * Cleared after the first tab list arrives, so the stored red_dot count is posted to the chat
     * badge only once.
     */
    private boolean isfrist = true;
    /**
     * Follow state shown by collectBt. showTopV only lowers it, when the local record is missing
     * or not collected; only the collect click toggles it back.
     */
    boolean isCheck = true;


    /**
     * Opens the details screen for gameId on the tab whose system_key is tabPositin, with the
     * default child tab 0.
     */
    public static void startBallGameDetailsActivity(Context context, int gameId, String tabPositin) {
        Intent intent = new Intent(context, BallGameDetailsActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_TABPOSITION, tabPositin);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form, but it also passes defaultTab, which becomes the starting
     * child tab of the prediction and data fragments.
     */
    public static void startBallGameDetailsActivity(Context context, int gameId, String tabPositin, int defaultTab) {
        Intent intent = new Intent(context, BallGameDetailsActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_TABPOSITION, tabPositin);
        intent.putExtra(KEY_DEFAULT_TAB, defaultTab);
        context.startActivity(intent);
    }


    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setTranslucent(this, 112);

    }

    private int defaultTab = 0;

    /**
     * Returns the requested tab key. A missing or empty extra yields "overview", so initTopTabs
     * always has a key to match.
     */
    private String getTabPosition() {
        String positon = getIntent().getExtras().getString(KEY_TABPOSITION, "overview");
        if (!StringUtils.isEmpty(positon)) {
            return positon;
        }

        return "overview";
    }


    /**
     * Child tab index for the prediction and data fragments; 0 when the extra is absent.
     */
    private int getChildTabId() {
        return getIntent().getExtras().getInt(KEY_DEFAULT_TAB, 0);
    }

    /**
     * Order matters here. The ViewModel observer and logo lookups exist before any data arrives,
     * initTop prefills names from the database, listeners are attached to views that initData has
     * just added, and the header is locked with canScrollTop(false) until onGameInfoSuccess
     * unlocks it.
     */
    @Override
    public void initData(Bundle bundle) {
        FireBaseTools.getInstance().report("MatchDetail_Football");
        AndroidBug5497Workaround.assistActivity(this);
        // The player is created with rotation disabled; the onPrepared callback in
        // showGSYVideoPlayer enables it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);

        Config.INSTANCE.init();
        gameViewModel = new ViewModelProvider(this).get(BallGameViewModel.class);
        gameViewModel.getInfo().observe(this, new Observer<GameTeamsInfoResp>() {
            @Override
            public void onChanged(GameTeamsInfoResp gameTeamsInfoResp) {
                LogUtil.i(TAG, "更新球赛详情信息");
                showTopV(gameTeamsInfoResp);
            }
        });

        LogoIvA = teamA.findViewById(com.eldebex.R.id.LogoIv);
        LogoIvB = teamB.findViewById(com.eldebex.R.id.LogoIv);
        textTvA = teamA.findViewById(R.id.textTv);
        textTvB = teamB.findViewById(R.id.textTv);

        ballGameTop.setBackgroundColor(SkinCompatResources.getColor(this, R.color.item_background));

        // The top bar is pushed below the translucent status bar by its height; showGSYVideoPlayer
        // reuses the same value as the player's top padding.
        statuBarHeight = StatusBarUtil.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) topbar.getLayoutParams()).topMargin = statuBarHeight;
        topbar.addLeftImageButton(R.mipmap.icon_return_white, R.id.goback);

//        收藏、分享
        shareBt = topbar.addRightImageButton(R.mipmap.icon_ballgame_share, R.id.share);
        shareBt.setVisibility(View.GONE);
        collectBt = topbar.addRightImageButton(R.mipmap.icon_shoucang2, R.id.collect);
        collectBt.setVisibility(View.GONE);

        collapsingTopbarLayout.setTitleEnabled(false);
        collapsingTopbarLayout.setContentScrimColor(getResources().getColor(R.color.qmui_s_transparent));

        // initTop runs before the network call, so cached team names and logos show at once;
        // showTopV later overwrites them.
        initTop();
        initVideoView();

        collapsingTopbarLayout();

        initListener();

        initSoftKeyBoardListener();

        // The header stays fixed until match info arrives, because the offset listener needs
        // measured positions and resp.
        canScrollTop(false);

        getData(getGameId());
    }

    /**
     * Looks the match up first through DBFootBallGameTools and then through DBFootBallTools. The
     * mid team fills teamA and the cid team fills teamB; a side with no team record keeps its
     * layout defaults.
     */
    private void initTop() {
        FootballDb footBallOne = DBFootBallGameTools.getFootBallOne(getGameId());
        if (footBallOne == null) {
            footBallOne = DBFootBallTools.getFootBallOne(getGameId());
        }
        if (footBallOne != null) {
            TeamDb teamA = DBTeamTools.getTeam(footBallOne.mid);
            if (teamA != null) {
                this.teamA.setText(teamA.team_name);
                this.teamA.setImgeSync(DBImageTools.getTeamImage(footBallOne.mid), R.mipmap.icon_defual_ballteam);
            }
            TeamDb teamB = DBTeamTools.getTeam(footBallOne.cid);
            if (teamB != null) {
                this.teamB.setText(teamB.team_name);
                this.teamB.setImgeSync(DBImageTools.getTeamImage(footBallOne.cid), R.mipmap.icon_defual_ballteam);
            }
        }
    }

    /**
     * The show_Live button lets the viewer switch streams while one is playing. It lists
     * resp.getLive() in a dialog and plays the picked entry through showGSYVideoPlayer.
     */
    private void initVideoView() {
        videoPlayer = findViewById(R.id.detail_player);
        show_Live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveUrlDialogFm liveUrlDialogFm = new LiveUrlDialogFm(getContext(), resp.getLive(), new LiveUrlDialogFm.SelectLiveBack() {
                    @Override
                    public void liveBack(GameTeamsInfoResp.LiveBean liveBean) {
                        showGSYVideoPlayer(liveBean);
                    }
                });
                liveUrlDialogFm.show(getSupportFragmentManager(), "DallGameDetails");
            }
        });
    }

    /**
     * Orientation goes back to portrait first. If the player was in window fullscreen, that alone
     * consumes the back press. Otherwise an open player is closed and the header re-enabled, and
     * only with no player does the normal back run.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
            LogUtil.i(TAG, "backToProtVideo");
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            LogUtil.i(TAG, "backFromWindowFull");
            return;
        }

        if (isPlay || video_rl.getVisibility() == View.VISIBLE) {
            releaseVideo();
            video_rl.setVisibility(View.GONE);
            // Closing the player restores header scrolling, which showGSYVideoPlayer disabled.
            canScrollTop(true);
            topbar.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The player is paused only when its container is visible; isPause is set after super.onPause
     * so onConfigurationChanged ignores rotations while paused.
     */
    @Override
    protected void onPause() {
        if (video_rl.getVisibility() == View.VISIBLE) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            super.onPause();
            isPause = true;
            LogUtil.i(TAG, "onPause");
        } else {
            super.onPause();
        }
    }

    /**
     * Subscribes on every resume to push type 1007 for this match id and to type 2000; onDestroy
     * unregisters both. A visible player is resumed and restarted.
     */
    @Override
    protected void onResume() {
        List<Long> registerList = new ArrayList<>();
        registerList.add((long) getGameId());
        SocketRegister.getInstance().register(1007, registerList);
        SocketRegister.getInstance().register(2000);

        if (video_rl.getVisibility() == View.VISIBLE) {
            videoPlayer.getCurrentPlayer().onVideoResume(true);
            videoPlayer.startPlayLogic();
            super.onResume();
            isPause = false;
            LogUtil.i(TAG, "onResume");
        } else {
            super.onResume();
        }
    }

    /**
     * Releases the current player and the orientation listener and clears isPlay, so onBackPressed
     * and onConfigurationChanged treat the player as stopped.
     */
    private void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        isPlay = false;
    }

    /**
     * Runs super.onDestroy first. The matchToken call with last argument 0 pairs with the call
     * with 1 in onGameInfoSuccess.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();

            if (resp != null) {
                getPresenter().matchToken(resp.getId(), 1, 0);
                tabFrags.clear();

                // vedioPlayTime is non-zero only after the live button was tapped. Watch time is
                // reported in whole seconds; for example, a tap 95,400 ms earlier reports "95",
                // once per tournament and once with the country.
                if (vedioPlayTime != 0) {
                    long playTime = (System.currentTimeMillis() - vedioPlayTime) / 1000;
                    Bundle param1 = new Bundle();
                    param1.putString("playtime", String.valueOf(playTime));
                    FireBaseTools.getInstance().report(String.format("VideoWatch_TimeBy_%d", resp.getTournament_id()), param1);

                    Bundle param2 = new Bundle();
                    param2.putString("country", AppSiteInfoUtils.getSiteInfoBean().getIso_code());
                    param2.putString("leagueid", String.valueOf(resp.getTournament_id()));
                    param2.putString("playtime", String.valueOf(playTime));
                    FireBaseTools.getInstance().report("VideoWatch_Time", param2);
                }
                vedioPlayTime = 0;
            }

            // Unregistering has its own try block, so a failed report above cannot skip it, and
            // releaseVideo runs after both blocks whatever they throw.
            try {
                List<Long> registerList = new ArrayList<>();
                registerList.add((long) getGameId());
                SocketRegister.getInstance().unRegister(1007, registerList);
                SocketRegister.getInstance().unRegister(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseVideo();
    }

    /**
     * The scrim listener only logs the animated value; header motion is driven by
     * mOnOffsetUpdateListener instead.
     */
    private void collapsingTopbarLayout() {
        //折叠渐变动画监听
        collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.i(TAG, "scrim: " + animation.getAnimatedValue());

            }
        });
    }

    /**
     * When the keyboard shows, the pager's bottom margin drops to 0 so the chat input sits on the
     * keyboard. When it hides, dealNavBar restores a margin equal to the navigation bar height if
     * a navigation bar is present.
     */
    private void initSoftKeyBoardListener() {
//        监听软键盘
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i(TAG, "软键盘弹起 height=" + height);
                setMarginBottom(0);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i(TAG, "软键盘隐藏 height=" + height);
                try {
                    dealNavBar(NavigationBarInfo.hasNavBar2(BallGameDetailsActivity.this), UltimateBarX.getNavigationBarHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * A past match tapped in the data tab opens a new details screen for that match on the
     * overview tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameDataHistoryBean gameDataHistoryBean) {
        startBallGameDetailsActivity(this, gameDataHistoryBean.getEid(), "overview");
    }

    /**
     * A future match tapped in the data tab opens the same way as a past one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameDataFutureChildBean gameDataFutureChildBean) {
        startBallGameDetailsActivity(this, gameDataFutureChildBean.getEid(), "overview");

    }

    /**
     * Shows the unread count on the chat tab. Counts of zero or below are ignored, and no badge is
     * drawn when there is no chat tab (lqIndex stays -1) or the chat tab is already selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatNewMsgEvent chatNewMsgEvent) {
        if (chatNewMsgEvent.getMsgNum() <= 0) {
            return;
        }
        //        找到聊球所在的tab位置
        int lqIndex = -1;
        for (Fragment f : tabFrags) {
            if (f instanceof ChatBallFragment) {
                lqIndex = tabFrags.indexOf(f);
                break;
            }
        }
//        显示有未读消息的 红点
        if (game_detail_vp.getCurrentItem() != lqIndex && lqIndex != -1) {
            ballgameTopTabs.showMsgCustomStyle(lqIndex, chatNewMsgEvent.getMsgNum());
            ballgameTopTabs.setMsgBackgroup(lqIndex, R.drawable.bg_newmsg_chat);
            ballgameTopTabs.setMsgTextSize(lqIndex, 8);
        }
    }

    /**
     * The result arrives in onGameInfoSuccess.
     */
    private void getData(int gameId) {
        getPresenter().getGameTeamsInfo(gameId);
    }


    /**
     * Reapplies tab indicator and text colors from the current skin; failures are only logged.
     */
    public void refreshTablayout() {
        try {
            ballgameTopTabs.setIndicatorColor(SkinCompatResources.getColor(getContext(), R.color.tc_chat_name));
            ballgameTopTabs.setTextSelectColor(SkinCompatResources.getColor(getContext(), R.color.tc_chat_name));
            ballgameTopTabs.setTextUnselectColor(SkinCompatResources.getColor(getContext(), R.color.course_not_chose_text_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getGameId() {
        return ActivityUtil.getInt(this, KEY_GAME_ID);
    }

    private String getKey_Game_Lineup() {
        return ActivityUtil.getString(this, KEY_GAME_LINEUP);
    }

    private int statuBarHeight = 0;


    // 计算各个元素展开时的位置和收缩后的位置
    private void caculateXy() {
        collapsingTopbarLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The activity may already be torn down when the posted task runs; returning
                    // early leaves hasCaculate false.
                    if (topbar == null) {
                        return;
                    }
                    collapsingTopbarLayout.setScrimsShown(true, false);

                    LogoIvHSrc = LogoIvA.getHeight();//头像原始高度
                    teamAHSrc = teamA.getHeight();//A队原始高度
                    teamBHSrc = teamB.getHeight();//B队原始高度
                    int dollH = (topbar.getHeight() - LogoIvA.getHeight()) / 2;//收缩后小头像居中
                    topHead2 = topbar.getTop() + dollH;


                    topHeadSrc = teamA.getTop();//头像原始距顶部高度
                    VStopSrc = VSRl.getTop();//VS比分原始距顶部高度
                    StatuSrc = gameStatuLL.getTop();//状态原始距顶部高度
                    int Vh = (topbar.getHeight() - VSRl.getHeight()) / 2;//收缩后VS比分居中
                    VStop2 = topbar.getTop() + Vh;

                    int Statuh = (topbar.getHeight() - gameStatuLL.getHeight()) / 2;//收缩后状态居中
                    Statu2 = topbar.getTop() + Statuh;

                    topHeadALeftSrc = teamA.getLeft();//A队原始左边位置
                    topHeadBLeftSrc = teamB.getLeft();//B队原始左边位置
                    topHeadBRightSrc = teamB.getRight();//B队原始右边位置

                    topHeadALeft2 = (topbar.getWidth() / 2 - dp35 - LogoIvA.getWidth());
                    topHeadBRight2 = topbar.getWidth() - topHeadALeft2;
                    // hasCaculate becomes true only after every value is stored, so the offset
                    // listener never reads a half-filled set; an exception leaves it false and
                    // showTopV retries on its next call.
                    hasCaculate = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Refetches match info whenever connectivity returns, which also re-runs the country-limit and
     * stream checks.
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        if (netWorkStatu.isNetWorkConn()) {
            getData(getGameId());
        }
    }

    /**
     * Any GameStatusRefreshEvent triggers a full refetch of match info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameStatusRefreshEvent event) {
        getData(getGameId());
    }


    /**
     * Hides the navigation bar in sticky immersive mode each time the window regains focus, and
     * restarts a visible player.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (video_rl.getVisibility() == View.VISIBLE && hasFocus) {
            videoPlayer.getCurrentPlayer().onVideoResume();
            videoPlayer.startPlayLogic();
            isPause = false;
        }
    }

    /**
     * Called after leaving player fullscreen. On API 19 and above it hides the navigation bar in
     * sticky immersive mode and lets layout extend under it.
     */
    public void hideNavigationBar() {
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * Rotation is passed to the player only while a stream is playing and not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            LogUtil.i(TAG, "onConfigurationChanged");
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    /**
     * One shared listener handles every header button and dispatches on the view id; showTopV
     * attaches it to gameTitleTv once data exists.
     */
    private void initListener() {
        findViewById(R.id.goback).setOnClickListener(mainOnClickListener);
        findViewById(R.id.collect).setOnClickListener(mainOnClickListener);
        findViewById(R.id.share).setOnClickListener(mainOnClickListener);
        teamA.setOnClickListener(mainOnClickListener);
        teamB.setOnClickListener(mainOnClickListener);
        liveVideoTv.setOnClickListener(mainOnClickListener);

    }

    /**
     * Time in milliseconds at which the live button was last tapped; 0 means no watch session. It
     * is reset to 0 after each report.
     */
    private long vedioPlayTime = 0;

    /**
     * Opens the player for one stream. It shows the player container, hides the top bar, builds
     * the player options and sets a two-line title of league name and "home VS away". The back and
     * fullscreen buttons are wired, and header scrolling is locked while the stream shows. Any
     * failure is caught and logged.
     */
    private void showGSYVideoPlayer(GameTeamsInfoResp.LiveBean liveBean) {
        try {
            FireBaseTools.getInstance().report("MatchDetail_BtnPlayVideo");

            // The app bar height is captured before the player appears and stored in the ViewModel
            // at the end.
            ViewGroup.LayoutParams topParam = appBarLayout.getLayoutParams();
            video_rl.setVisibility(View.VISIBLE);

            videoPlayer.setPadding(0, statuBarHeight, 0, 0);

            topbar.setVisibility(View.GONE);

            if (videoPlayer != null) {
                videoPlayer.setShrinkImageRes(R.mipmap.custom_shrink_ab);
                videoPlayer.setEnlargeImageRes(R.mipmap.custom_enlarge_ab);

                new GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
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
                                // Rotation and isPlay switch on only once the stream is prepared,
                                // so rotating during loading does nothing.
                                orientationUtils.setEnable(true);
                                isPlay = true;
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (orientationUtils != null) {
                                    orientationUtils.backToProtVideo();
                                }
                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            actionBar.hide();
                                        }
                                    });
                                }
                                hideNavigationBar();
                            }
                        })
                        .setLockClickListener(new LockClickListener() {
                            @Override
                            public void onClick(View view, boolean lock) {
                                if (orientationUtils != null) {
                                    //配合下方的onConfigurationChanged
                                    orientationUtils.setEnable(!lock);
                                }
                            }
                        })
                        .build(videoPlayer);
                videoPlayer.startPlayLogic();

                // Header collapse is disabled while the player covers the header; onBackPressed
                // re-enables it.
                canScrollTop(false);
            }
//                视频名字
            videoPlayer.getTitleTextView().setTextSize(13);
            videoPlayer.getTitleTextView().setText("");
            ViewUtil.Companion.appendText(videoPlayer.getTitleTextView(),
                    resp.getCh_name() + "\n");
            ViewUtil.Companion.appendSpan(videoPlayer.getTitleTextView(), new TextSpanCreater.Builder(
                    (resp.getMain_team_name() + "  VS  " + resp.getCust_team_name())
            ).setTextSize(10).build().create());


            // The player's back button closes the player through onBackPressed and then reports
            // watch time in seconds, the same as onDestroy.
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                    if (vedioPlayTime != 0) {
                        long playTime = (System.currentTimeMillis() - vedioPlayTime) / 1000;
                        Bundle param1 = new Bundle();
                        param1.putString("playtime", String.valueOf(playTime));
                        FireBaseTools.getInstance().report(String.format("VideoWatch_TimeBy_%d", resp.getTournament_id()), param1);

                        Bundle param2 = new Bundle();
                        param2.putString("country", AppSiteInfoUtils.getSiteInfoBean().getIso_code());
                        param2.putString("leagueid", String.valueOf(resp.getTournament_id()));
                        param2.putString("playtime", String.valueOf(playTime));
                        FireBaseTools.getInstance().report("VideoWatch_Time", param2);
                    }
                    vedioPlayTime = 0;
                }
            });
            videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
            videoPlayer.setLiveModel();

            // Fullscreen rotates through orientationUtils, opens a window fullscreen player and
            // gives it a larger title (16 and 12 instead of 13 and 10).
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();
                    videoPlayer.startWindowFullscreen(BallGameDetailsActivity.this, true, true);
                    videoPlayer.setLiveModel();

                    GSYVideoPlayer videoPlayer1 = videoPlayer.getFullWindowPlayer();
                    videoPlayer1.getTitleTextView().setTextSize(16);
                    videoPlayer1.getTitleTextView().setText("");
                    ViewUtil.Companion.appendText(videoPlayer1.getTitleTextView(),
                            resp.getCh_name() + "\n");

                    ViewUtil.Companion.appendSpan(videoPlayer1.getTitleTextView(), new TextSpanCreater.Builder(
                            (resp.getMain_team_name() + "  VS  " + resp.getCust_team_name())
                    ).setTextSize(12).build().create());

                }
            });

            gameViewModel.setTopH(topParam.height);//把起始值放进去
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * With fresh true, the header scrolls and collapses, the offset listener is attached and the
     * ViewModel fraction is set to 0. With false, scroll flags are cleared, the listener removed
     * and the fraction set to 1. setLayoutParams applies the changed flags.
     */
    private void canScrollTop(boolean fresh) {
        View childAt = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
        if (fresh) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsingTopbarLayout.addOnOffsetUpdateListener(mOnOffsetUpdateListener);
            gameViewModel.setY(0f);//把起始值放进去
        } else {
            collapsingTopbarLayout.removeOnOffsetUpdateListener(mOnOffsetUpdateListener);
            layoutParams.setScrollFlags(0);
            gameViewModel.setY(1f);//把起始值放进去
        }
        childAt.setLayoutParams(layoutParams);
    }

    private boolean hasCaculate = false;


    /**
     * Routes header clicks by view id. Team taps open the home or visiting team only when resp is
     * loaded.
     */
    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.goback:// 返回
                    finish();
                    break;
                case R.id.collect:// 收藏
                    // The analytics event is chosen from the state before toggling; the icon
                    // updates later in onBallGameCollectSuccess.
                    if (isCheck) {
                        FireBaseTools.getInstance().report("MatchDetail_BtnFollowMatch");
                    } else {
                        FireBaseTools.getInstance().report("MatchDetail_Football_Unfollow");
                    }

                    // Without match info there is nothing to follow, so the state is left
                    // unchanged.
                    if (resp == null) {
                        return;
                    }
                    isCheck = !isCheck;
                    getPresenter().ballGameCollect(resp, isCheck);
                    break;
                case com.eldebex.R.id.gameTitleTv:// 赛事详情
                    GarlaRelManager.getDatabaseManager().openDataBaseActivity(resp.getTournament_id(), 1);
                    break;
                case R.id.liveVideoTv:// 直播视频
                    // Starts the watch-time session that the player's back button and onDestroy
                    // report.
                    vedioPlayTime = System.currentTimeMillis();
                    FireBaseTools.getInstance().report(String.format("BtnPlayVideo_Click_%s_%d", AppSiteInfoUtils.getSiteInfoBean().getIso_code(), resp.getTournament_id()));
                    // With more than one stream, the viewer picks from a dialog and show_Live
                    // stays available for switching. With exactly one, it plays directly. With
                    // none, nothing opens.
                    if (resp != null && resp.getLive() != null && resp.getLive().size() > 1) {
                        show_Live.setVisibility(View.VISIBLE);
                        LiveUrlDialogFm liveUrlDialogFm = new LiveUrlDialogFm(getContext(), resp.getLive(), new LiveUrlDialogFm.SelectLiveBack() {
                            @Override
                            public void liveBack(GameTeamsInfoResp.LiveBean liveBean) {
                                showGSYVideoPlayer(liveBean);
                            }
                        });
                        liveUrlDialogFm.show(getSupportFragmentManager(), "DallGameDetails");
                        break;
                    }
                    show_Live.setVisibility(View.GONE);
                    if (resp != null && resp.getLive() != null && resp.getLive().size() == 1) {
                        showGSYVideoPlayer(resp.getLive().get(0));
                    }
                    break;
                case R.id.share:// 分享
                    ShareBean shareBean = new ShareBean();
                    if (resp != null) {
                        shareBean.setTitle(String.format("%1$s %2$s", resp.getCh_name(), resp.getRound()));
                        shareBean.setContent(resp.getMain_team_name() + "  VS  " + resp.getCust_team_name());
                        shareBean.setContentId(String.valueOf(resp.getId()));
                        shareBean.setMatchType();
                        List<String> list = new ArrayList<>();
                        if (!StringUtils.isEmpty(resp.getMain_team_images())) {
                            list.add(resp.getMain_team_images());
                        }
                        if (!StringUtils.isEmpty(resp.getCust_team_images())) {
                            list.add(resp.getCust_team_images());
                        }

                        shareBean.setImgs(list);
                    }

                    break;

                case com.eldebex.R.id.teamA: // A球队
                    if (resp != null) {
                        FireBaseTools.getInstance().report("MatchDetail_Football_HomeTeam");
                        TeamDetailActivity.startTeamDetailActivity(getContext(), resp.getMain_team_id());
                    }
                    break;
                case com.eldebex.R.id.teamB:// B球队
                    if (resp != null) {
                        FireBaseTools.getInstance().report("MatchDetail_Football_VisitingTeam");
                        TeamDetailActivity.startTeamDetailActivity(getContext(), resp.getCust_team_id());
                    }
                    break;
            }
        }
    };

    /**
     * Drives the header collapse. fraction 0 is expanded and 1 collapsed; the faded views get
     * alpha 1 - fraction and the teams and score scale from 1 down to 0.5. For example, fraction
     * 0.5 gives alpha 0.5 and scale 0.75. Nothing moves until caculateXy has set hasCaculate.
     */
    QMUICollapsingTopBarLayout.OnOffsetUpdateListener mOnOffsetUpdateListener = new QMUICollapsingTopBarLayout.OnOffsetUpdateListener() {
        @Override
        public void onOffsetChanged(QMUICollapsingTopBarLayout layout, final int offset, float fraction) {
            LogUtil.i(TAG, "offset = " + offset);
            if (hasCaculate) {
                gameViewModel.setY(fraction);
                float v = 1f - fraction;
                float scale = 0.5f + v * 0.5f;//  0.5--1
                ViewHelper.setAlpha(v,
                        gameTitleTv, teamA.getScoreTv(), teamB.getScoreTv(),
                        timeTv,
                        textTvA, textTvB, scoreRL1, scoreRL2,
                        (View) liveVideoTv.getParent(), ryfBar);

                ViewHelper.setScaleX(teamA, scale);
                ViewHelper.setScaleX(teamB, scale);
                ViewHelper.setScaleY(teamA, scale);
                ViewHelper.setScaleY(teamB, scale);
                ViewHelper.setScaleX(VSRl, scale);
                ViewHelper.setScaleY(VSRl, scale);

                // Team A slides linearly from its measured left to topHeadALeft2; for example,
                // from 60 to 330 at fraction 0.5 gives 195.
                ViewHelper.setX(teamA, topHeadALeftSrc + (topHeadALeft2 - topHeadALeftSrc) * fraction);
                // The collapsed target is raised by a quarter of the gap between team view height
                // and logo height. Subtracting offset cancels the layout's own scroll, so the view
                // tracks the collapsed bar.
                ViewHelper.setY(teamA, topHeadSrc + ((topHead2 - topHeadSrc - (teamAHSrc - LogoIvHSrc) / 4) * fraction) - offset);// y动画
                // Team B's left edge moves by the distance its right edge must travel to reach
                // topHeadBRight2, mirroring team A.
                ViewHelper.setX(teamB, topHeadBLeftSrc - (topHeadBRightSrc - topHeadBRight2) * fraction);
                ViewHelper.setY(teamB, topHeadSrc + ((topHead2 - topHeadSrc - (teamBHSrc - LogoIvHSrc) / 4) * fraction) - offset);// y动画

                ViewHelper.setY(VSRl, (VStopSrc + ((VStop2 - VStopSrc) * fraction)) - offset);// y动画
                ViewHelper.setY(gameStatuLL, (StatuSrc + ((Statu2 - StatuSrc) * fraction)) - offset);// y动画

                // For a finished match (status result 3) the score block fades out; otherwise the
                // status line fades.
                if (resp != null && resp.getEvent_status_result() == 3) {
                    ViewHelper.setAlpha(v, VSRl);
                } else {
                    ViewHelper.setAlpha(v, gameStatuLL);
                }
                //完全展开且尚未计算时重新计算位置
                if (fraction == 0 && !hasCaculate) {
                    caculateXy();
                }
            }
        }
    };


    /**
     * Parses the tab list from TABS_JSON and keeps only entries whose system_key has a fragment in
     * the map, in their JSON order. Each kept entry gets a localized title and its fragment.
     * Fragments are created anew on each call, and the lists are cleared first.
     */
    private void initTopTabs(List<GameTabBean> list) {

        Gson gson = new Gson();

        list = gson.fromJson(TABS_JSON, new TypeToken<List<GameTabBean>>() {
        }.getType());
        mTitles.clear();
        tabFrags.clear();

        refreshTablayout();
        //fragment添加
        Map<String, Fragment> map = new HashMap<>();
        map.put("live", LiveMainFragment.getInstance());//直播
        map.put("prediction", ForecastFragment.Companion.newInstance(getChildTabId()));//预测
        map.put("overview", SummaryFragment.Companion.newInstance());//概述
        map.put("chat_ball", ChatBallFragment.Companion.newInstance());//聊球
        map.put("event_situation", GameInfoFragment.getInstance());//赛况
        map.put("data", GameDataFragment.getInstance(getChildTabId()));//数据
        map.put("expert", BallGameExpertListFragmentNew.Companion.getInstance(1));//专家
        map.put("line_up", LineUpFragment.getInstance());//阵容
        map.put("exponent", GameIndexFragment2.Companion.getInstance());//指数
        map.put("report", InformationFragment.getInstance());//情报


        String tabpositon = getTabPosition();//需要定位的tab
        int currentItem = 0;
        List<GameTabBean> list2 = new ArrayList<>();
        for (GameTabBean tabBean : list) {
            if (map.get(tabBean.getSystem_key()) != null) {
                //设置tab的名字，从语言包取 更新
                switch (tabBean.getSystem_key()) {
                    case "chat_ball":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_ChatBall", "聊球"));
                        break;
                    case "live":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Live", "直播"));
                        break;
                    case "overview":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Overview", "概述"));
                        break;
                    case "event_situation":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Situation", "赛况"));
                        break;
                    case "prediction":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Prediction", "预测"));
                        break;
                    case "recommend":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Plan", "推荐"));
                        break;
                    case "data":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Data", "数据"));
                        break;
                    case "expert":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Expert", "专家"));
                        break;
                    case "line_up":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_LineUp", "阵容"));
                        break;
                    case "exponent":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Exponent", "指数"));
                        break;
                    case "report":
                        tabBean.setSystem_name(LgTools.getString("EventDetail_Tab_Report", "情报"));
                        break;
                    default:
                        break;
                }

                tabFrags.add(map.get(tabBean.getSystem_key()));
                mTitles.add(tabBean.getSystem_name());
                list2.add(tabBean);
            }
        }
        // The last entry whose key equals the requested tab wins. With TABS_JSON and the default
        // "overview", currentItem is 1; a key absent from the list, such as "live", leaves it at
        // 0, the chat tab.
        for (GameTabBean item : list2) {
            if (item.getSystem_key().equals(tabpositon)) {
                currentItem = list2.indexOf(item);
            } else if (item.is_default() == 1 && StringUtils.isEmpty(tabpositon)) {//默认显示
                currentItem = list2.indexOf(item);
            }
        }

        // The adapter is created once; later calls only notify it, since it reads tabFrags and
        // mTitles directly.
        if (game_detail_vp.getAdapter() == null) {
            game_detail_vp.setAdapter(new BallGamePagerAdapter(getSupportFragmentManager()));
        } else {
            game_detail_vp.getAdapter().notifyDataSetChanged();
        }

        ballgameTopTabs.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));

        ballgameTopTabs.setViewPager(game_detail_vp);

        game_detail_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // curTabPosition follows the selected page and is read by
                // onGetBallGameTabListSuccess.
                curTabPosition = position;
                try {

                    Bundle param = new Bundle();
                    String pName = ballgameTopTabs.getTitleView(position).getText().toString();
                    param.putString(pName, pName);
                    if (tabFrags.get(position) instanceof ChatBallFragment) {//聊球
                        FireBaseTools.getInstance().report("MatchDetail_TabChat");
                    } else if (tabFrags.get(position) instanceof GameDataFragment) {//数据
                        FireBaseTools.getInstance().report("MatchDetail_TabData");
                    } else if (tabFrags.get(position) instanceof LiveMainFragment) {//直播
                        FireBaseTools.getInstance().report("MatchDetail_TabLive");
                    } else if (tabFrags.get(position) instanceof BallGameExpertListFragmentNew) {//专家
                        FireBaseTools.getInstance().report("MatchDetail_TabTiper");
                        ballgameTopTabs.getTitleView(position).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hot, 0);
                    } else if (tabFrags.get(position) instanceof GameIndexFragment2) {//指数
                        FireBaseTools.getInstance().report("MatchDetail_TabIndex");
                    } else if (tabFrags.get(position) instanceof SummaryFragment) {//概述
                        FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_Forecast");
                    }

                    // Bolds only the selected title. Selecting the chat tab clears its badge and
                    // hides ad2; any other tab shows ad2.
                    for (int i = 0; i < tabFrags.size(); i++) {
                        TextView textView = ballgameTopTabs.getTitleView(i);
                        if (position == i) {
                            textView.setTypeface(null, Typeface.BOLD);
                            if (tabFrags.get(i) instanceof ChatBallFragment) {//聊球
                                ballgameTopTabs.hideMsg(position);
                                ad2.show(false);
                            } else {
                                ad2.show(true);
                            }
                        } else {
                            textView.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                caculateDataPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ballgameTopTabs.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                caculateDataPosition();
            }
        });

        if (currentItem < 0) {
            currentItem = 1;
        }
        if (tabFrags.size() > currentItem) {
            game_detail_vp.setCurrentItem(currentItem);

            // The page limit equals tab count minus one, so every tab fragment stays alive and
            // keeps its state while swiping.
            game_detail_vp.setOffscreenPageLimit(tabFrags.size() - 1);
            ballgameTopTabs.getTitleView(currentItem).setTypeface(null, Typeface.BOLD);


//            发送tab可见性消息
            if (tabFrags.get(currentItem) instanceof ChatBallFragment) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("chat_ball"));
            } else if (tabFrags.get(currentItem) instanceof GameDataFragment) {
                EventBus.getDefault().postSticky(new ChildFragmentVisibleEvent("data"));
            } else if (tabFrags.get(currentItem) instanceof ForecastFragment) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("prediction"));
            } else if (tabFrags.get(currentItem) instanceof LiveMainFragment) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("live"));
            } else if (tabFrags.get(currentItem) instanceof BallGameExpertListFragmentNew) {
                EventBus.getDefault().post(new ChildFragmentVisibleEvent("recommend"));
            }
        }
        caculateDataPosition();
    }

    private void caculateDataPosition() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Fragment fragment : tabFrags) {
                        if (fragment instanceof GameDataFragment) {// 数据界面
                            int pos = tabFrags.indexOf(fragment);
                            break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every success stores resp and redraws. Only the first success unlocks header scrolling,
     * sends the match token with 1 and requests the tab list. The country limit check runs each
     * time, so stream availability is refreshed on each refetch.
     */
    @Override
    public void onGameInfoSuccess(GameTeamsInfoResp resp) {

        this.resp = resp;

        gameViewModel.setInfo(resp);
        showTopV(resp);
        if (firstInit) {
            firstInit = false;
            canScrollTop(true);
            getPresenter().matchToken(resp.getId(), 1, 1);
            getPresenter().getBallGameTabList(resp.getId());
        }

        getPresenter().getCountryLimit();
    }

    /**
     * Hides the live button and its divider when the limit response is missing, marks the user as
     * limited, or lists this tournament or match; otherwise it fetches streams. Nothing happens
     * before resp exists.
     */
    @Override
    public void onGetCountryLimit(GetCountryLimitResp resp1) {

        if (resp != null) {
            if (resp1 == null || resp1.is_limit()
                    || resp1.getTournament_limit().contains(resp.getTournament_id())
                    || resp1.getMatch_limit().contains(resp.getId())) {
                liveVideoTv.setVisibility(View.GONE);
                midV.setVisibility(View.GONE);
            } else {

                getLiveVideo();
            }
        }
    }

    private boolean firstInit = true;

    /**
     * Builds the stream query from the site's live_url plus stream_name, sport_type 1 and the
     * event id. The parsed list replaces resp's streams; the callback parses off the main thread
     * and posts view changes back to it.
     */
    private void getLiveVideo() {
        Map<String, Object> params = new HashMap<>();
        params.put("stream_name", resp.getStream_name());
        params.put("sport_type", 1);
        params.put("event_id", resp.getId());
        H5GetNetUtil h5GetNetUtil = new H5GetNetUtil();
        String getCountry = AppSiteInfoUtils.getSiteInfoBean().getLive_url() + h5GetNetUtil.appendArguments(params);

        h5GetNetUtil.commonGet(h5GetNetUtil.getRequestForGet(getCountry, "getLiveVideo"), "getLiveVideo", new FastHttpCallBack() {
            @Override
            public void callBackMethod(String operationId, String returnData) {
                try {
                    Type responseType = new TypeToken<ResponseResult<List<GameTeamsInfoResp.LiveBean>>>() {
                    }.getType();
                    ResponseResult<List<GameTeamsInfoResp.LiveBean>> responseResult = gson.fromJson(returnData, responseType);
                    resp.setLive(responseResult.getData());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The divider midV appears only when both the 3D and the live
                                // video buttons are visible; an empty list hides both the live
                                // button and the divider.
                                if (resp.getLive().size() > 0) {
                                    liveVideoTv.setVisibility(View.VISIBLE);
                                    FireBaseTools.getInstance().report(String.format("BtnPlayVideo_View_%s_%d", AppSiteInfoUtils.getSiteInfoBean().getIso_code(),resp.getTournament_id()));

                                    if (threeDTv.getVisibility() == View.VISIBLE) {
                                        midV.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    liveVideoTv.setVisibility(View.GONE);
                                    midV.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Redraws the whole header from resp and is also the ViewModel observer callback. It posts a
     * TimeCorrection on every call, sets labels and countdown by event status, shows half-time,
     * extra-time, penalty and aggregate lines, fills team names, ranks and logos, and finally
     * resizes the header. Any exception stops drawing at that point.
     */
    private void showTopV(GameTeamsInfoResp resp) {
        if (resp == null) {
            return;
        }
        try {
            // The statistics bar takes six values: home yellow cards, red cards and corners, then
            // the same three for the visiting team.
            int[] ryfData = new int[6];
            ryfData[0] = resp.getMain_statistics().getYellow_card();
            ryfData[1] = resp.getMain_statistics().getRed_card();
            ryfData[2] = resp.getMain_statistics().getCorner_kick();

            ryfData[3] = resp.getCust_statistics().getYellow_card();
            ryfData[4] = resp.getCust_statistics().getRed_card();
            ryfData[5] = resp.getCust_statistics().getCorner_kick();

            //        最上面的数据
            ryfBar.setData(ryfData);

            collectBt.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new TimeCorrection(getGameId(), resp.getCurrent_time(), resp.getElapsed(), resp.getEvent_status_result(), resp.getEvent_status_id()));

            gameTitleTv.setText(String.format("%1$s %2$s", resp.getCh_name(), resp.getRound()));
            gameTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jt2, 0);
            gameTitleTv.setOnClickListener(mainOnClickListener);

            timeTv.setText(TimeUtils2.INSTANCE.getYYYY_MM_DD_HH_MM(resp.getStart_time()));

            // The score block shows by default; the status switch swaps in the countdown for cases
            // that need it.
            String text = "";
            VS.setText(String.format("%1$d : %2$d", resp.getTeam_main_score(), resp.getTeam_cust_score()));

            teamAscoreTv.setText(String.valueOf(resp.getTeam_main_score()));
            teamBscoreTv.setText(String.valueOf(resp.getTeam_cust_score()));
            VSLl.setVisibility(View.VISIBLE);
            VS.setVisibility(View.GONE);

            // Status result 1 uses the start label, 2 the unstarted label, 3 the finished label,
            // and 4 the interrupted label for status id 19 or the cancelled label otherwise. Any
            // other value leaves the label empty.
            switch (resp.getEvent_status_result()) {
                case 1:  //开赛
                    text = start;
                    break;
                case 2:  //未开赛
                    text = unstart;
                    // Status ids 18 and 17 replace the unstarted label with other language-pack
                    // labels; 17 also shows the text "VS" instead of the countdown.
                    if (resp.getEvent_status_id() == 18) {
                        text = LgTools.getString("Bifen_FB_Status_Postponed", "推迟");
                    } else if (resp.getEvent_status_id() == 17) {
                        text = LgTools.getString("Bifen_Postpone", "延期");
                    }
                    VS.start(resp.getStart_time(), resp.getCurrent_time());
                    if (17 == resp.getEvent_status_id()) {
                        VS.setText("VS");
                    }
                    VSLl.setVisibility(View.GONE);
                    VS.setVisibility(View.VISIBLE);
                    break;
                case 3:  //完场
                    text = end;
                    gameStatuTv.stop();
                    break;
                case 4:  //中断、取消
                    if (resp.getEvent_status_id() == 19) {
                        text = interrupted;
                    } else {
                        text = postponed;
                        VS.start(resp.getStart_time(), resp.getCurrent_time());
                        VSLl.setVisibility(View.GONE);
                        VS.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            gameStatuTv.setText(text);
            // For a started match the running clock is re-seeded from current time and elapsed
            // minutes; the seconds ticker runs only for status ids 2, 3, 6 and 7.
            if (resp.getEvent_status_result() == 1) {
                gameStatuTv.stop();
                gameStatuTv.setGameProgress(resp.getCurrent_time(), resp.getElapsed(), resp.getEvent_status_result(), resp.getEvent_status_id(), true);
                switch (resp.getEvent_status_id()) {
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                        timeSecV.start();
                        break;
                    default:
                        timeSecV.close();
                        break;
                }
            } else {
                timeSecV.close();
            }

            // The half-time score line appears only when the status id is above 2; otherwise both
            // it and the line2 divider are hidden.
            if (resp.getEvent_status_id() > 2) {
                score1Tv.setVisibility(View.VISIBLE);
                score1Tv.setText(String.format("" + APP_Overview_HT + " %1$d:%2$d", resp.getMain_ht_score(), resp.getCust_ht_score()));
            } else {
                score1Tv.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }

            if (resp.isIs_extra_time()) {//加时赛显示
                score2Tv.setVisibility(View.VISIBLE);
                score2Tv.setText(String.format("" + APP_Overview_ET + " %1$d:%2$d", resp.getMain_score(), resp.getCust_score()));
            } else {
                score2Tv.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }

            if (resp.isIs_penalty_kick()) {//点球大战
                score3Tv.setVisibility(View.VISIBLE);
                score3Tv.setText(String.format("" + APP_Overview_PEN + " %1$d:%2$d", resp.getMain_point_sphere(), resp.getCust_point_sphere()));
            } else {
                score3Tv.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }

            if (resp.isIs_extra_time() || resp.isIs_penalty_kick()) {
                score4Tv.setVisibility(View.VISIBLE);
                // Aggregate score is the team score plus the penalty score per side. The team score
                // already counts extra-time goals (a push copies it into the extra-time score), so
                // the extra-time score is not added again. For example, 3 + 4 = 7 for the home side.
                score4Tv.setText(String.format("" + APP_Overview_AGG + " %1$d:%2$d", resp.getTeam_main_score() + resp.getMain_point_sphere(),
                        resp.getTeam_cust_score() + resp.getCust_point_sphere()));
            } else {
                score4Tv.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }


            teamA.setText(resp.getMain_team_name());
            scoreATv.setText(String.format("[%d]", resp.getMain_team_rank()));
            scoreATv.bringToFront();
            teamA.setImgeSync(resp.getMain_team_images(), R.mipmap.icon_defual_ballteam);
            teamA.setScore(String.format("[%d]", resp.getMain_team_rank()));

            teamB.setText(resp.getCust_team_name());
            scoreBTv.setText(String.format("[%d]", resp.getCust_team_rank()));
            scoreBTv.bringToFront();
            teamB.setImgeSync(resp.getCust_team_images(), R.mipmap.icon_defual_ballteam);
            teamB.setScore(String.format("[%d]", resp.getCust_team_rank()));

            // Reads the local follow record; a missing or uncollected record clears isCheck before
            // the icon is drawn.
            if (DBNowBeanTools.getNowBeanDbOne(resp.getId()) == null || !DBNowBeanTools.getNowBeanDbOne(resp.getId()).is_collect) {
                isCheck = false;
            }

            collectBt.setImageResource(isCheck ? R.mipmap.icon_shoucang_selected : R.mipmap.icon_shoucang2);

            // The 3D button shows only when an animation URL exists, and its divider is hidden
            // with it.
            threeDTv.setVisibility(StringUtils.isEmpty(resp.getAnimationUrl()) ? View.GONE : View.VISIBLE);

            if (threeDTv.getVisibility() == View.GONE) {
                midV.setVisibility(View.GONE);
            }
            // The first redraw triggers measurement for the collapse animation; later redraws
            // reuse the stored positions.
            if (!hasCaculate) {
                caculateXy();
            }
            // The statistics bar is hidden only for status result 2, which makes resizeTop choose
            // the shorter header.
            if (resp.getEvent_status_result() == 2) {
                ryfBar.setVisibility(View.GONE);
            } else {
                ryfBar.setVisibility(View.VISIBLE);
            }
            resizeTop();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Picks one of two header layouts. Without the statistics bar, the header is 240 dp with
     * bottom margins 40, 40, 10 and 155 dp; with it, the header is 263 dp and each margin is 23 dp
     * larger, the bar's height.
     */
    private void resizeTop() {
        if (ryfBar.getVisibility() == View.GONE) {
            appBarLayout.getLayoutParams().height = TOP_HEIGHT_NOR_PX_NOBAR;
            ((ViewGroup.MarginLayoutParams) scoreATv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 40);
            ((ViewGroup.MarginLayoutParams) scoreBTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 40);
            ((ViewGroup.MarginLayoutParams) live3DLL.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 10);
            ((ViewGroup.MarginLayoutParams) timeTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 155);
        } else {
            appBarLayout.getLayoutParams().height = TOP_HEIGHT_NOR_PX;
            ((ViewGroup.MarginLayoutParams) scoreATv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 63);
            ((ViewGroup.MarginLayoutParams) scoreBTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 63);
            ((ViewGroup.MarginLayoutParams) live3DLL.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 33);
            ((ViewGroup.MarginLayoutParams) timeTv.getLayoutParams()).bottomMargin = (int) DisplayUtil.diptopx(getContext(), 178);
        }
    }

    private int curTabPosition = 0;

    /**
     * Returns the fragment on the visible page, or null when no tabs exist or the lookup fails.
     */
    public Fragment getCurrFrag() {
        try {
            if (tabFrags != null && tabFrags.size() > 0) {
                int videoIndex = game_detail_vp.getCurrentItem();
                return tabFrags.get(videoIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the icon from the already toggled isCheck and tells other screens the follow count
     * changed.
     */
    @Override
    public void onBallGameCollectSuccess() {
        collectBt.setImageResource(isCheck ? R.mipmap.icon_shoucang_selected : R.mipmap.icon_shoucang2);
        EventBus.getDefault().post(new FollowCountBean());

    }

    /**
     * Without a navigation bar the pager's bottom margin is left unchanged.
     */
    @Override
    public void dealNavBar(boolean hasNavBar, int height) {
        if (hasNavBar) {
            setMarginBottom(height);
        }
    }

    private void setMarginBottom(int bottom0) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) game_detail_vp.getLayoutParams();
        layoutParams.bottomMargin = bottom0;
    }

    @Override
    public void onSubOrUnsubGameSuccess() {
        LogUtil.i(TAG, "订阅成功");
    }

    /**
     * Builds the tabs, then, on the first call only, posts resp's red_dot count as a chat badge
     * unless the chat tab is the current page. The badge handler ignores counts of zero or below.
     */
    @Override
    public void onGetBallGameTabListSuccess(List<GameTabBean> list) {
        initTopTabs(list);
        if (isfrist) {
//            有红点，就发送自定义的红点 eventbus信息
            if (resp != null && !(tabFrags.get(curTabPosition) instanceof ChatBallFragment)) {
                if (null == msgEvent) {
                    msgEvent = new ChatNewMsgEvent(resp.getRed_dot());
                } else {
                    msgEvent.setMsgNum(resp.getRed_dot());
                }
                EventBus.getDefault().post(msgEvent);
            }
        }
        isfrist = false;

    }

    @Override
    public void onFaile(int code, String msg, int option) {

    }

    //返回主页面
    @Override
    public void finish() {
        super.finish();
        if (!ActivityManager.getInstance().isHasTheActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Only football pushes (sport_id 1) for the loaded match are applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1007 push) {
        try {
            if (push.getSport_id() == 1) {
                if (push.getId() == resp.getId()) {
                    pasrpushMessage(push);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each comment push whose status is neither 2 nor 3 adds one unread message. The first push
     * starts from resp's red_dot plus one; for example, red_dot 4 gives 5, and the next push gives
     * 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push2000 push) {
        try {
            if (push.getComment_status() != 3 && push.getComment_status() != 2) {

                if (null == msgEvent) {
                    msgEvent = new ChatNewMsgEvent(resp != null ? 1 + resp.getRed_dot() : 1);
                } else {
                    msgEvent.setMsgNum(msgEvent.getMsgNum() + 1);
                }
                EventBus.getDefault().post(msgEvent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies a match update to resp and redraws. Pushes whose current_time is not newer than the
     * stored one are dropped; for example, with 1000 stored, a push at 1000 is ignored and one at
     * 1005 is applied.
     */
    private synchronized void pasrpushMessage(Push1007 push) {
        if (resp.getId() != push.getId()) {
            return;
        }

        if (resp.getCurrent_time() >= push.getCurrent_time()) {
            return;
        }
        LogUtil.log1007("BallGameDetailsActivity 收到消息 = ", push);


        resp.setEvent_status_result(push.getEvent_status_result());
        resp.setEvent_status_id(push.getEvent_status_id());
        resp.setTeam_cust_score(push.getTeam_cust_score());
        resp.setTeam_main_score(push.getTeam_main_score());
        // The extra-time score is copied from the team score, which is why the aggregate line adds
        // only penalties to the team score.
        resp.setMain_score(push.getTeam_main_score());
        resp.setCust_score(push.getTeam_cust_score());
        // Status ids 5, 6, 7, 11, 12 and 13 turn the extra-time line on; any other id turns it
        // off.
        if (push.getEvent_status_id() == 5 || push.getEvent_status_id() == 6 || push.getEvent_status_id() == 7
                || push.getEvent_status_id() == 11 || push.getEvent_status_id() == 12 || push.getEvent_status_id() == 13) {
            resp.setIs_extra_time(true);
        } else {
            resp.setIs_extra_time(false);
        }

        // Only status id 8 sets penalty scores, taken from score entries tagged "penalties"; other
        // ids reset both penalty scores to 0.
        if (push.getEvent_status_id() == 8) {//点球
            resp.setIs_penalty_kick(true);
            for (int i = 0; i < push.getScores().getTeam_main().size(); i++) {
                if ("penalties".equals(push.getScores().getTeam_main().get(i).getTag())) {
                    resp.setMain_point_sphere(push.getScores().getTeam_main().get(i).getScore());
                }
            }

            for (int i = 0; i < push.getScores().getTeam_cust().size(); i++) {
                if ("penalties".equals(push.getScores().getTeam_cust().get(i).getTag())) {
                    resp.setCust_point_sphere(push.getScores().getTeam_cust().get(i).getScore());
                }
            }
        } else {
            resp.setIs_penalty_kick(false);
            resp.setMain_point_sphere(0);
            resp.setCust_point_sphere(0);
        }

//                时间矫正一下
        resp.setCurrent_time(push.getCurrent_time());
        // Elapsed minutes come from seconds played by integer division; for example, 2730 seconds
        // gives 45.
        resp.setElapsed(push.getTime_played() / 60);
        LogUtil.d(TAG, "1007神奇getCurrentSec()" + resp.getElapsed() + "     id" + getGameId());


        LogUtil.d(TAG, "Push1007 =   id" + getGameId() + "  msg = " + new Gson().toJson(push));
        showTopV(resp);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ballgamedetail;
    }

    @Override
    public void onsetMatchTokenSuccess() {

    }


    /**
     * Serves pages straight from tabFrags and mTitles, so initTopTabs must finish filling both
     * before notifyDataSetChanged.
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

    private static Comparator<GameTabBean> tabsComparator = new Comparator<GameTabBean>() {
        @Override
        public int compare(GameTabBean o1, GameTabBean o2) {
            long sort = o1.getSort();
            long sort1 = o2.getSort();
            if (sort > sort1) {
                return -1;
            } else if (sort < sort1) {
                return 1;
            }
            return 0;
        }
    };


}
