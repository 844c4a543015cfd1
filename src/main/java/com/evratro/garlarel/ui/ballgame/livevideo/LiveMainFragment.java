/*
 * Hosts three tabs, for live statistics, lineup and text live, in a ViewPager driven by a
 * SlidingTabLayout. initView builds the child fragments, wires the pager adapter and skins the tab
 * strip. It also observes the activity-scoped BallGameViewModel, keeping the latest team info.
 * Page selection reports an analytics event and bolds the chosen title. tabFrags is shared by the
 * adapter and the page listener; it is filled in initTopTabs and cleared when the view is
 * destroyed. The fragment posts ChildFragmentVisibleEvent(2) when shown as a page, or when an
 * event arrives with the "live" tab key.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.ui.ballgame.BallGameViewModel;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.LineUpFragment;
import com.evratro.garlarel.ui.ballgame.livevideo.statistics.LiveStatisticsFragment;
import com.evratro.garlarel.ui.ballgame.livevideo.wordchat.ChatLiveFragment;
import com.evratro.mvpbase.presenter.BaseNullKtPresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class LiveMainFragment extends BaseFragment<BaseNullKtPresenter> {


    /**
     * Returns a new instance each time, with no arguments attached.
     */
    public static LiveMainFragment getInstance() {
        return new LiveMainFragment();
    }

    @BindView(R.id.gamedata_top_tabs)
    SlidingTabLayout gamedataTopTabs;

    @BindView(R.id.content_vp)
    ViewPager contentVp;

    /**
     * Tab titles are resolved by key with a default text once, when the fragment instance is
     * created.
     */
    private final String  LIVESTAT = LgTools.getString("EventDetail_LiveStat","直播统计");
    private final String  LINEUP = LgTools.getString("EventDetail_LineUp","球队阵容");
    private final String  TEXTLIVE = LgTools.getString("EventDetail_TextLive","文字直播");


    /**
     * Indexes here line up with mTitles, and the pager adapter reads this list directly for its
     * page count and pages.
     */
    private List<Fragment> tabFrags = new ArrayList<>();

    private LivePagerAdapter fragAdapter;
    /**
     * The order must match the fragment array in initTopTabs, since the adapter pairs titles and
     * pages by index.
     */
    private final String[] mTitles = {
            LIVESTAT,
            LINEUP,
            TEXTLIVE,
    };

    /**
     * The latest team info received from the shared view model.
     */
    GameTeamsInfoResp gresp;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here, together with the clear in initTopTabs, stops a re-created view from
        // appending a second set of pages.
        tabFrags.clear();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_ballgamedata;
    }

    @Override
    public View initView(android.view.View view, Bundle savedInstanceState) {
        initTopTabs();

        // The view model is scoped to the activity, so sibling fragments in the same activity
        // receive the same team-info data.
        BallGameViewModel vm = new ViewModelProvider(requireActivity()).get(BallGameViewModel.class);
        vm.getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp>() {
            @Override
            public void onChanged(GameTeamsInfoResp gameTeamsInfoResp) {
                if (gresp != null) {
                    gresp.getId();
                    gameTeamsInfoResp.getId();
                }
                // Each update replaces the stored response, so only the latest one is kept.
                gresp = gameTeamsInfoResp;
            }
        });

        return null;
    }


    private void initTopTabs() {
        LogUtil.i(TAG ,"initTopTabs");
        tabFrags.clear();
        // Page order here must match mTitles: statistics, then lineup, then text live.
        Fragment[] frags = {
                LiveStatisticsFragment.Companion.newInstance(),
                LineUpFragment.getInstance(),
                ChatLiveFragment.getInstance()
        };


        // The loop is bounded by mTitles.length, so the array must have at least as many fragments
        // as there are titles; with three of each, all three are added.
        for (int i = 0; i < mTitles.length; i++) {
            tabFrags.add(frags[i]);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        fragAdapter = new LivePagerAdapter(getChildFragmentManager());
        contentVp.setAdapter(fragAdapter);
        // The adapter is set before the tab strip is attached, because the strip builds its titles
        // from the pager's adapter.
        gamedataTopTabs.setViewPager(contentVp);
        gamedataTopTabs.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_un_tc));
        gamedataTopTabs.setDividerColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.tab_divider));
        gamedataTopTabs.setTextSelectColor(Color.parseColor("#ffffff"));
        gamedataTopTabs.setIndicatorColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_indicator));
        gamedataTopTabs.setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 1.0F));

        // The first page is selected before the listener below is added, so the initial tab
        // triggers neither an analytics report nor title bolding.
        contentVp.setCurrentItem(0);
        // A limit of length - 1 (2 here) keeps every page alive, so switching tabs never rebuilds
        // a page.
        contentVp.setOffscreenPageLimit(mTitles.length - 1);
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                return;
            }

            @Override
            public void onPageSelected(int position) {
                // The analytics event is chosen by the type of the selected fragment rather than
                // by its index.
                if(tabFrags.get(position) instanceof LiveStatisticsFragment){
                    FireBaseTools.getInstance().report("MatchDetail_Live_TabStats");
                }else if(tabFrags.get(position) instanceof LineUpFragment ){
                    FireBaseTools.getInstance().report("MatchDetail_Live_TabLineup");
                }else if(tabFrags.get(position) instanceof ChatLiveFragment ){
                    FireBaseTools.getInstance().report("MatchDetail_Live_TabTextLive");
                }

                // Bold title for the selected tab, normal for the rest
                try{
                    // For example, selecting position 1 bolds title 1 and resets titles 0 and 2 to
                    // normal.
                    for (int i = 0; i < tabFrags.size(); i++) {
                        TextView titleView = gamedataTopTabs.getTitleView(i);
                        if (position == i) {
                            titleView.setTypeface(null, Typeface.BOLD);
                        } else {
                            titleView.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                }catch(Exception e){
                    // Any failure while styling the titles is only printed and does not stop the
                    // page change.
                    e.printStackTrace();
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {
                return;
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            EventBus.getDefault().post(new ChildFragmentVisibleEvent(2));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void setUserVisibleHint(ChildFragmentVisibleEvent event) {
        if("live" == event.getTabKey()){
            EventBus.getDefault().post(new ChildFragmentVisibleEvent(2));

        }
    }



    /**
     * getPageTitle indexes mTitles while getCount uses tabFrags, so tabFrags must never hold more
     * entries than there are titles.
     */
    private class LivePagerAdapter extends FragmentPagerAdapter {
        public LivePagerAdapter(FragmentManager fm) {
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
