/*
 * Shows the index tabs of one game. It waits for the game id shared through an activity-scoped
 * view model, asks the presenter for the list of index categories, and builds one PanFragment_bk
 * page per category in a ViewPager with a sliding tab strip. A load starts from the id observer,
 * visibility changes, the retry button or IndexRefreshEvent; the first two only while visible and
 * either on first entry or while no pages exist. The presenter answers through
 * onGameExponentialCallBack or onFaile, which switch the state view, rebuild the tabs and publish
 * the list and id to a second activity-scoped view model.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index;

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
import com.eldebex.R;
import com.evratro.garlarel.ui.circles.event.IndexRefreshEvent;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk;
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.presenter.GameExponentialCallBack_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.presenter.GameExponentialPresenter_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.viewmodel.GameExponetialViewModel_bk;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class GameIndexFragment_bk extends BaseFragment<GameExponentialPresenter_bk> implements GameExponentialCallBack_bk.View {
    @BindView(R.id.index_top_tabs)
    SlidingTabLayout indexTopTabs;
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;
    /**
     * Id of the game whose indexes are shown; it starts at 0, so a first info with id 0 does not
     * count as a change.
     */
    private int event_id;
    /**
     * Pages for the pager, rebuilt from mTitles; guarded by synchronized in initTopTabs and
     * cleared in onDestroyView so a recreated view loads again.
     */
    private List<Fragment> tabFrags = new ArrayList<>();
    private GameInfoPagerAdapter fragAdapter;
    private final List<GameExponentialBean_bk> mTitles = new ArrayList<>();
    /**
     * Last value passed to setUserVisibleHint; the id observer only loads while it is true.
     */
    private boolean isVisibleToUser = false;
    private boolean isFirstIn = true;
    private GameExponetialViewModel_bk exponetialVM;
    /**
     * Raised on each rebuild and folded into the adapter item ids so pages from an earlier list
     * are not reused.
     */
    private int tabGeneration = 0;

    public static GameIndexFragment_bk getInstance() {
        return new GameIndexFragment_bk();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_ballgame_index_bk;
    }

    @Override
    public View initView(View inflateView, Bundle savedInstanceState) {
        initStateView();
        BallGameViewModel_bk ballGameViewModel_bk = new ViewModelProvider(requireActivity()).get(BallGameViewModel_bk.class);
        // Tied to the view lifecycle, so it stops when the view is destroyed; it reacts only when
        // the id changes.
        ballGameViewModel_bk.getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp_bk>() {
            @Override
            public void onChanged(GameTeamsInfoResp_bk gameTeamsInfoResp) {
                if (event_id != gameTeamsInfoResp.getId()) {
                    event_id = gameTeamsInfoResp.getId();
                    if (isFirstIn || tabFrags.size() <= 0) {
                        if (isVisibleToUser) {
                            getData(event_id);
                        }
                    }
                }
            }
        });
        // Shared with other fragments of the same activity; it receives the category list and the
        // id after each non-empty load.
        exponetialVM = new ViewModelProvider(requireActivity()).get(GameExponetialViewModel_bk.class);
        return null;
    }

    private void initStateView() {
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.item_content_bg));
        stateView.showProgress();
        // Retry shows the spinner again and reloads the current event_id.
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showProgress();
                getData(event_id);
            }
        });
    }

    private void getData(int event_id) {
        getPresenter().exponential(event_id);
    }

    /**
     * Reloads the current event_id regardless of visibility or existing tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexRefreshEvent event) {
        getData(event_id);
    }

    private void initTopTabs() {
        synchronized (tabFrags) {
            // Clearing and raising the generation before refilling gives every page a new item id,
            // so FragmentPagerAdapter creates new fragments instead of finding old ones under the
            // same tag.
            tabFrags.clear();
            tabGeneration++;
            for (GameExponentialBean_bk bean : mTitles) {
                tabFrags.add(PanFragment_bk.Companion.newInstance(bean.getId()));
            }
            // The adapter, tab styling and page listener are set up only once. Later calls refill
            // tabFrags and notify the adapter and the tab layout.
            if (contentVp.getAdapter() != null) {
                fragAdapter.notifyDataSetChanged();
                indexTopTabs.notifyDataSetChanged();
            } else {
                fragAdapter = new GameInfoPagerAdapter(getChildFragmentManager());
                contentVp.setAdapter(fragAdapter);
                indexTopTabs.setViewPager(contentVp);
                indexTopTabs.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_un_tc));
                indexTopTabs.setDividerColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.tab_divider));
                indexTopTabs.setTextSelectColor(Color.parseColor("#ffffff"));
                indexTopTabs.setIndicatorColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_indicator));
                indexTopTabs.setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 1.0f));
                contentVp.setCurrentItem(0);
                // Keeps every page alive; it is computed from the first list only, since this
                // branch runs once.
                contentVp.setOffscreenPageLimit(mTitles.size() - 1);
                contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // i indexes mTitles, which lines up with tabFrags because both are filled
                        // from the same list in initTopTabs.
                        GameExponentialBean_bk bean = mTitles.get(i);
                        // Only ids 1, 2 and 3 are reported; other category ids send no analytics
                        // event.
                        if (bean.getId() == 1) {
                            //让球
                            FireBaseTools.getInstance().report("MatchDetail_TabIndex_TabHandicap");
                        } else if (bean.getId() == 2) {
                            FireBaseTools.getInstance().report("MatchDetail_TabIndex_Tab1X2");
                        } else if (bean.getId() == 3) {
                            FireBaseTools.getInstance().report("MatchDetail_TabIndex_TabOU");
                        }

                        for (int position = 0; position < tabFrags.size(); position++) {
                            TextView titleView = indexTopTabs.getTitleView(position);
                            // A title view may not exist for a position, so missing ones are
                            // skipped.
                            if (titleView == null) {
                                continue;
                            }
                            if (i == position) {
                                titleView.setTypeface(null, Typeface.BOLD);
                            } else {
                                titleView.setTypeface(null, Typeface.NORMAL);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // Same gate as the id observer: load on first entry or when no pages exist.
            if (isFirstIn || tabFrags.size() <= 0) {
                try {
                    // Visibility hints can arrive before the views are bound; stateView is null
                    // then and nothing loads here, while the id observer can still load once it
                    // fires.
                    if (stateView != null) {
                        stateView.showProgress();
                        getData(event_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list lets the next visibility or id change load again, since both gates
        // check tabFrags.size() <= 0.
        tabFrags.clear();
    }

    @Override
    public void onGameExponentialCallBack(List<GameExponentialBean_bk> data) {
        // A null or empty list shows the no-data state and leaves the existing tabs as they are.
        if (data == null || data.size() == 0) {
            stateView.showNoData();
        } else {
            stateView.showContentNoAnim();
            // mTitles must be refilled before initTopTabs, which builds the pages and their titles
            // from it.
            mTitles.clear();
            mTitles.addAll(data);
            initTopTabs();
            exponetialVM.setInfo(data);
            exponetialVM.setEventId(event_id);
        }
    }

    @Override
    public void onFaile(int errCode, String errMessgae, int action) {
        stateView.showNoData();
    }

    /**
     * Reads tabFrags and mTitles directly, so both lists must stay the same length.
     */
    private class GameInfoPagerAdapter extends FragmentPagerAdapter {

        public GameInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFrags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return tabFrags.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Example: generation 2, position 1 gives 2 * 1048576 + 1 = 2097153; ids stay distinct
            // within and across generations while positions are below 1048576.
            return ((long) tabGeneration << 20) + position;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and re-request every page on
            // notifyDataSetChanged, which picks up the rebuilt fragments.
            return POSITION_NONE;
        }
    }
}
