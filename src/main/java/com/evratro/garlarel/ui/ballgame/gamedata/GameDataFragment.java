/*
 * Shows a two-page tab pager of data screens inside a match screen and reports analytics as the
 * user moves between pages. initView builds the pages and tabs, then observes the activity-scoped
 * BallGameViewModel and caches its latest info. Two visibility signals lead to getTheTabData,
 * which posts a sticky ChildFragmentVisibleEvent: the classic user-visible hint, and a sticky
 * EventBus event whose tab key is "data". Selecting a page sends an analytics event for that
 * page's type and bolds only that page's tab title. The tabFrags list is shared by the pager
 * adapter and the page listener, and it is cleared when the view is destroyed.
 */
package com.evratro.garlarel.ui.ballgame.gamedata;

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
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.ui.ballgame.BallGameViewModel;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent;
import com.evratro.mvpbase.presenter.BaseNullKtPresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * @Description: 数据
 */
public class GameDataFragment extends BaseFragment<BaseNullKtPresenter> {
    @BindView(R.id.gamedata_top_tabs)
    SlidingTabLayout gamedataTopTabs;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    /**
     * Backing list for the pager adapter, indexed by page position. initTopTabs fills it and
     * onDestroyView empties it, so the adapter's page count always follows its size.
     */
    private List<Fragment> tabFrags = new ArrayList<>();
    private GameDataPagerAdapter fragAdapter;

    private final String baseData = LgTools.getString("EventDetail_BaseData", "基础数据");
    private final String enhanceData = LgTools.getString("EventDetail_EnhanceData", "增强数据");
    /**
     * The order here sets both the tab titles and how many pages are built. Index 0 and 1 must
     * match the fragment order in initTopTabs.
     */
    private final String[] mTitles = {baseData, enhanceData};
    /**
     * The starting page that was asked for. It is also the only input that picks the event code in
     * getTheTabData.
     */
    private int defaultTab = 0;

    /**
     * The starting tab is stored as a plain field on the new instance, not as a fragment argument,
     * so it lasts only as long as this object does.
     */
    public static GameDataFragment getInstance(int defaultTab) {
        GameDataFragment pFrag = new GameDataFragment();
        pFrag.defaultTab = defaultTab;
        return pFrag;
    }

    @Override
    public void reportFribase(long duration) {
        Bundle bundle = new Bundle();
        bundle.putLong("MatchDetail_Football_TabData_AccessDuration", duration);
        FireBaseTools.getInstance().report("MatchDetail_Football_TabData_AccessDuration", bundle);
    }

    /**
     * Last info received from the shared view model, kept so the next update can be compared by id
     * with the previous one.
     */
    GameTeamsInfoResp gresp;

    @Override
    public View initView(View mView, Bundle savedInstanceState) {
        initTopTabs();
        // Scoped to the hosting activity, so this fragment gets the same view model instance as
        // the activity's other fragments.
        BallGameViewModel ballGameViewModel = new ViewModelProvider(requireActivity()).get(BallGameViewModel.class);
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and added again on the next initView.
        ballGameViewModel.getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp>() {
            @Override
            public void onChanged(GameTeamsInfoResp gameTeamsInfoResp) {
                if (gresp != null) {
                    if (gresp.getId() != gameTeamsInfoResp.getId()) {
                    } else {
                    }
                }
                // The cached value is replaced on every update, including the first one, when
                // gresp is still null.
                gresp = gameTeamsInfoResp;
            }
        });
        return null;
    }


    /**
     * Builds the pages in a fixed order. mTitles.length decides how many of them are added, so
     * with two titles and two fragments each page gets one fragment.
     */
    private void initTopTabs() {
        Fragment[] frags = new Fragment[]{
                GameBaseDataFragment.Companion.newInstance(),
                GameEnhancedDataFragment.Companion.newInstance(),
        };

        // Clearing first stops duplicate pages from piling up when the view is rebuilt and this
        // method runs again.
        tabFrags.clear();
        for (int i = 0; i < mTitles.length; i++) {
            tabFrags.add(frags[i]);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        fragAdapter = new GameDataPagerAdapter(getChildFragmentManager());
        contentVp.setAdapter(fragAdapter);
        // The tab strip is attached after the adapter is set, because it reads the page count and
        // titles from the pager's adapter.
        gamedataTopTabs.setViewPager(contentVp);
        // These colors come from skin resources so they follow the current theme. Only the
        // selected text color is a fixed value.
        gamedataTopTabs.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_un_tc));
        gamedataTopTabs.setDividerColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.tab_divider));
        gamedataTopTabs.setTextSelectColor(Color.parseColor("#ffffff"));
        gamedataTopTabs.setIndicatorColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_indicator));
        gamedataTopTabs.setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 1));
        // A default tab past the last page falls back to the first. For example, defaultTab 5 with
        // two pages selects page 0.
        if (defaultTab < tabFrags.size()) {
            contentVp.setCurrentItem(defaultTab);
        } else {
            contentVp.setCurrentItem(0);
        }
        // With two titles the limit is 1, so both pages stay alive while the user switches between
        // them.
        contentVp.setOffscreenPageLimit(mTitles.length - 1);
        // The listener is added after setCurrentItem, so it does not see the initial selection: no
        // report is sent and no tab is bolded for it.
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The position indexes tabFrags directly. Any exception in this block, such as
                    // an index out of range, is caught below and only printed.
                    Fragment fragment = tabFrags.get(position);
                    if (fragment instanceof GameBaseDataFragment) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_TabBasic");
                    } else if (fragment instanceof GameEnhancedDataFragment) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_TabAdv");
                    }
                    // Every title is reset on each selection, so after any page change only the
                    // selected tab is bold.
                    for (int i = 0; i < tabFrags.size(); i++) {
                        TextView tabLayout = gamedataTopTabs.getTitleView(i);
                        if (position == i) {
                            //针对某个标签，更新字体加粗
                            tabLayout.setTypeface(null, Typeface.BOLD);
                        } else {
                            //针对某个标签，更新字体为默认样式
                            tabLayout.setTypeface(null, Typeface.NORMAL);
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
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getTheTabData();
        }
    }

    /**
     * Because the subscription is sticky, a matching event posted before this fragment registers
     * is still delivered once it registers. Only the tab key "data" triggers the post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setUserVisibleHint(ChildFragmentVisibleEvent event) {
        if ("data".equals(event.getTabKey())) {
            getTheTabData();
        }
    }

    /**
     * Posts a sticky event whose code depends only on defaultTab: 0 gives 3, and any other value
     * gives 6. Being sticky, the event also reaches subscribers that register later.
     */
    private void getTheTabData() {
        if (defaultTab == 0) {
            EventBus.getDefault().postSticky(new ChildFragmentVisibleEvent(3));
        } else {
            EventBus.getDefault().postSticky(new ChildFragmentVisibleEvent(6));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list drops the page fragments with the view. initTopTabs refills it when
        // the next view is created.
        tabFrags.clear();
    }

    /**
     * An inner class, so it reads the enclosing fragment's tabFrags and mTitles. The page count
     * comes from the list but the titles come from the array, so the two must stay the same
     * length.
     */
    private class GameDataPagerAdapter extends FragmentPagerAdapter {
        public GameDataPagerAdapter(FragmentManager fm) {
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
            // FragmentPagerAdapter calls this only when the fragment for a position is not already
            // held by the fragment manager.
            return tabFrags.get(position);
        }
    }

    @Override
    public int getContentViewResId() {
        // This layout must contain the views bound by id to gamedataTopTabs and contentVp.
        return com.evratro.garlarel.R.layout.fragment_ballgamedata;
    }


}
