/*
 * Shows a player's detail page: a collapsing header with photo, name, country, age, height,
 * weight, team, shirt number and position, above two swipeable tabs. The player id arrives in the
 * launch intent under KEY_PLAYER_ID. initData sets up the views and asks PlayerPresenter for the
 * data, and the presenter answers through onGetPlayerDataSuccess or onFaile. Each answer,
 * including an empty one on failure, is stored in a PlayerDataViewModel scoped to this activity,
 * and success also fills the header. A restored network connection repeats the request.
 */
package com.evratro.garlarel.ui.ballplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballplayer.career.CareerFragment;
import com.evratro.garlarel.ui.ballplayer.playerdata.PlayerDataFragment;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.status.StatusBarUtil;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 *
 * 球员详情
 */
public class BallPlayerActivity extends BaseActivity<PlayerPresenter> implements PlayerDataCallBack.View {
    /**
     * Extra key shared by startBallPlayerActivity, which writes the id, and getPerson_id, which
     * reads it back.
     */
    public static final String KEY_PLAYER_ID = "KEY_PLAYER_ID";
    @BindView(R.id.ballGameTop)
    CoordinatorLayout ballGameTop;
    @BindView(R.id.topBgIv)
    ImageView topBgIv;
    @BindView(R.id.playerLogoIv)
    RoundedImageView playerLogoIv;
    @BindView(R.id.playerNameEnTv)
    TextView playerNameEnTv;
    @BindView(R.id.countryTv)
    TextView countryTv;

    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.weightTv)
    TextView weightTv;
    @BindView(R.id.playerInfoLL)
    LinearLayout playerInfoLL;
    @BindView(com.eldebex.R.id.teamTv)
    TextView teamTv;
    @BindView(R.id.NoTv)
    TextView NoTv;
    @BindView(R.id.roleTv)
    TextView roleTv;
    @BindView(R.id.infoBottomLL)
    LinearLayout infoBottomLL;
    @BindView(com.eldebex.R.id.topbar)
    QMUITopBar topbar;
    @BindView(com.eldebex.R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopbarLayout;
    @BindView(com.eldebex.R.id.ballgame_top_tabs)
    SlidingTabLayout ballgameTopTabs;
    @BindView(com.eldebex.R.id.content_vp)
    ViewPager contentVp;
    /**
     * Holds the last id read by getPerson_id.
     */
    private int person_id;
    private PlayerDataViewModel playerDataViewModel;

    /**
     * Tab fragments in page order, filled by initTopTabs and cleared in onDestroy. Index i pairs
     * with mTitles[i].
     */
    private List<Fragment> tabFrags = new ArrayList<>();

    /**
     * These localized tab titles and unit suffixes are looked up once, when the activity instance
     * is constructed.
     */
    private final String PLAYER_INFO = LgTools.getString("Player_Info","资料~");
    private final String PLAYER_CAREER = LgTools.getString("Player_Career","职业生涯~");

    private final String PLAYER_SUI = LgTools.getString("Player_Sui","岁");
    private final String PLAYER_NUMBER = LgTools.getString("Player_Number","号");
    /**
     * Order must match the fragment order in initTopTabs: the info page first, the career page
     * second.
     */
    private final String[] mTitles = {PLAYER_INFO,PLAYER_CAREER};

    /**
     * Goes through openPage when the context is a BaseActivity and falls back to a plain
     * startActivity otherwise.
     */
    public static void startBallPlayerActivity(Context mContext, int person_id) {
        Intent intent = new Intent(mContext, BallPlayerActivity.class);
        intent.putExtra(KEY_PLAYER_ID, person_id);
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).openPage(intent);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void setStatusBarColor() {
        // The status bar is made translucent, so content draws behind it; initData offsets the top
        // bar to make room.
        StatusBarUtil.setTranslucent(this, 112);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ballplayer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDragFlags();
        // Created before the request is sent, so both callbacks find it already set.
        playerDataViewModel= new ViewModelProvider(this).get(PlayerDataViewModel.class);
        ballGameTop.setBackgroundColor(SkinCompatResources.getColor(this, R.color.item_background));

        // Pushes the top bar down by the status bar height so its back button sits below the
        // translucent status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams)topbar.getLayoutParams()).topMargin = statusBarHeight;
        topbar.addLeftImageButton(R.mipmap.icon_return_white, R.id.goback);

        collapsingTopbarLayout.setTitleEnabled(false);
        // A transparent content scrim keeps the header imagery visible as the bar collapses, with
        // no coloured overlay.
        collapsingTopbarLayout.setContentScrimColor(getResources().getColor(R.color.qmui_s_transparent));

        collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.i(TAG,"scrim: " + animation.getAnimatedValue());
            }
        });
        collapsingTopbarLayout.addOnOffsetUpdateListener(new QMUICollapsingTopBarLayout.OnOffsetUpdateListener() {
            @Override
            public void onOffsetChanged(QMUICollapsingTopBarLayout layout, int offset, float offsetRatio) {
                // Fades the photo and name with the offset ratio. A ratio of 0 gives alpha 1, 0.5
                // gives 0.5, and 1 hides them.
                ViewHelper.setAlpha(1.0f-offsetRatio,playerLogoIv,playerNameEnTv);
            }
        });
        collapsingTopbarLayout();
        initTopTabs();
        nestedScrollView();
        initListener();
        // The request goes out only after the tabs and back button above are configured.
        getPresenter().getPlayerData(getPerson_id());
    }

    @Override
    public void dealNavBar(boolean visible, int hight) {
        // Only a visible navigation bar changes the margin; when it is hidden, any earlier margin
        // stays in place.
        if (visible) {
            ((ViewGroup.MarginLayoutParams)contentVp.getLayoutParams()).bottomMargin = hight;
        }
    }

    private int getPerson_id() {
        // Reads the id again on every call, so the first request and any retry after reconnecting
        // both use the launch value.
        person_id = ActivityUtil.getInt(this, KEY_PLAYER_ID);
        return person_id;
    }

    private void collapsingTopbarLayout() {

    }

    private void initListener() {
        View back=findViewById(R.id.goback);
        back.setOnClickListener(mainOnClickListener);
    }
    /**
     * Only the back button is handled. R.id.goback is the id given to the top bar's left button in
     * initData.
     */
    View.OnClickListener mainOnClickListener = view -> {

        int id = view.getId();//获取当前视图的id
        switch (id) {
            case R.id.goback:
                finish();
                break;
            default:
                break;
        }
    };

    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        // Refetches only when the new status reports a connection; a disconnect is ignored.
        if (netWorkStatu.isNetWorkConn()) {
            getPresenter().getPlayerData(getPerson_id());
        }
    }

    private void initTopTabs() {
        // Fragment order sets page order: PlayerDataFragment is page 0 and CareerFragment is page
        // 1.
        Fragment[] fragments = {
                PlayerDataFragment.getInstance(),
                CareerFragment.getInstance()
        };
        // Copies one fragment per title, so adding a tab needs both a fragment here and a matching
        // title in mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            tabFrags.add(fragments[i]);
        }
        contentVp.setAdapter(new BallGamePagerAdapter(getSupportFragmentManager()));
        ballgameTopTabs.setViewPager(contentVp);
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports an analytics event chosen by the type of the fragment on the selected
                // page.
                if(tabFrags.get(position) instanceof PlayerDataFragment){
                    FireBaseTools.getInstance().report("PlayerDetail_TabProfile");
                }else if(tabFrags.get(position) instanceof CareerFragment){
                    FireBaseTools.getInstance().report("PlayerDetail_TabCareer");
                }
                try {
                    // Bolds the selected tab's title and resets the others to normal. Any failure
                    // is only printed, so the page change still completes.
                    for (int i = 0; i < tabFrags.size(); i++) {
                        TextView titleView = ballgameTopTabs.getTitleView(i);
                        if (position == i) {
                            titleView.setTypeface(null,Typeface.BOLD);
                        } else {
                            titleView.setTypeface(null,Typeface.NORMAL);
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        contentVp.setCurrentItem(0);
        // The limit is the title count minus one, which is 1 for two tabs, so the other page is
        // kept alive beside the current one.
        contentVp.setOffscreenPageLimit(mTitles.length-1);
    }

    private void nestedScrollView() {

    }

    @Override
    public void onGetPlayerDataSuccess(GetPlayerDataResp playerInfo) {
        // Stores the response in the shared ViewModel, then fills the header from the same object.
        playerDataViewModel.setPlayerInfoResp(playerInfo);
        showData(playerInfo);
    }

    @Override
    public void onFaile(int code, String msg, int errorType) {
        // On failure, an empty response replaces any stored one, and the header is left as it was.
        playerDataViewModel.setPlayerInfoResp(new GetPlayerDataResp());
    }

    private void showData(GetPlayerDataResp playerInfo) {
        ImageLoaderHelper.loadImageByGlide(playerLogoIv, DBImageTools.getPlayerImage(playerInfo.getPerson_id()),R.mipmap.teamer_head_default,null);
        // The name and shirt number are joined by an ideographic space (U+3000).
        playerNameEnTv.setText(playerInfo.getPerson_name()+"　"+playerInfo.getClothes_num());
        countryTv.setText(playerInfo.getContry());
        // The unit is appended to the format string, so an age of 25 with the default suffix shows
        // "25岁". getAge and getClothes_num must return integers for %d.
        ageTv.setText(String.format("%d" + PLAYER_SUI, playerInfo.getAge()));
        heightTv.setText(playerInfo.getHeight());
        weightTv.setText(playerInfo.getWeight());
        // The trailing ">" marks the team name as tappable; the listener below opens that team's
        // detail page with its team id.
        teamTv.setText(playerInfo.getTeam_name()+">");
        NoTv.setText(String.format("%d" + PLAYER_NUMBER, playerInfo.getClothes_num()));
        roleTv.setText(playerInfo.getPosition());
        teamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamDetailActivity.startTeamDetailActivity(BallPlayerActivity.this,playerInfo.getTeam_id());
            }
        });
    }


    /**
     * Serves the prebuilt fragments from tabFrags and their titles from mTitles by position, so
     * both lists must stay the same length.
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

    private void initDragFlags() {
    }

    public void setRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the tab fragments once the activity is being destroyed.
        if (this.tabFrags!=null) this.tabFrags.clear();
    }
}
