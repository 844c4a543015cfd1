/*
 * Shows two tabs, one per team of the current game, each holding a SonFragment built from the game
 * id. The fragment observes the team info in the activity-scoped BallGameViewModel. Each update
 * stores the response in the static mResp, resets the tab titles to the main and opposing team
 * names, and rebuilds the two child fragments. The ViewPager adapter and tab styling are set up
 * only on the first update; later updates only replace the contents of tabFrags and mTitles, which
 * the adapter reads from.
 */
package com.evratro.garlarel.ui.ballgame.information;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.eldebex.R;
import com.evratro.garlarel.ui.ballgame.BallGameViewModel;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.index.presenter.InformationPresenter;
import com.evratro.garlarel.ui.ballgame.index.viewmodel.GameExponetialViewModel;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class InformationFragment extends BaseFragment<InformationPresenter> {

    private GameExponetialViewModel exponetialVM;
    /**
     * Static, so the latest team info is shared by every instance of this fragment and outlives
     * any one of them.
     */
    private static GameTeamsInfoResp mResp;
    private InformationAdapter fragAdapter;
    /**
     * Backing list for the adapter: index 0 is the main team's tab and index 1 the opposing
     * team's, matching the order of mTitles.
     */
    private List<Fragment> tabFrags = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public static InformationFragment getInstance(){
        return new InformationFragment();
    }
    @BindView(R.id.index_top_tabs)
    SlidingTabLayout indexTopTabs;
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    private int type = 1;

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // Observing with the view lifecycle owner stops updates when the view is destroyed; if the
        // view model already holds a value, LiveData delivers it once the view is started.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModelProvider.get(BallGameViewModel.class).getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp>() {
            @Override
            public void onChanged(GameTeamsInfoResp resp) {
                mResp = resp;
                initView();
            }
        });
        // Scoped to requireActivity(), so the same instance is shared with other fragments of the
        // same activity.
        exponetialVM = new ViewModelProvider(requireActivity()).get(GameExponetialViewModel.class);
        return null;
    }

    private void initView() {
        // Clearing before adding keeps exactly two titles across repeated updates; getPageTitle
        // indexes this list by tab position.
        mTitles.clear();
        mTitles.add(mResp.getMain_team_name());
        mTitles.add(mResp.getCust_team_name());
        initTopTabs();
    }

    private void initTopTabs() {
        synchronized (tabFrags) {
            tabFrags.clear();
            // The first tab's child gets 1 and the second's gets 0; both receive the same game id
            // from mResp.
            tabFrags.add(new SonFragment(1, mResp.getId()));
            tabFrags.add(new SonFragment(0, mResp.getId()));
            // Only the first rebuild creates the adapter and styles the tab strip; after that the
            // existing adapter keeps reading the refreshed tabFrags and mTitles.
            if (contentVp.getAdapter() == null) {
                fragAdapter = new InformationAdapter(getChildFragmentManager());
                contentVp.setAdapter(fragAdapter);
                indexTopTabs.setViewPager(contentVp);
                indexTopTabs.setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.drawable.bg_gamedata_tab));
                indexTopTabs.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_un_tc));
                indexTopTabs.setTextSelectColor(Color.parseColor("#ffffff"));
                indexTopTabs.setIndicatorColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.forecast_tab_indicator));
                indexTopTabs.setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 1.0F));
                contentVp.setCurrentItem(0);
                // Keeps one page on each side alive, so with only two tabs both child fragments
                // stay created.
                contentVp.setOffscreenPageLimit(1);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the fragment list with the view; when a new view observes again, the observer
        // rebuilds it from the latest team info.
        tabFrags.clear();
    }

    /**
     * Serves pages from tabFrags and titles from mTitles, so both lists must stay the same size;
     * getPageTitle throws if mTitles is shorter than tabFrags.
     */
    private class InformationAdapter extends FragmentPagerAdapter {

        public InformationAdapter(FragmentManager fm) {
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

    @Override
    public int getContentViewResId() {
        // The layout used for this fragment must contain index_top_tabs and content_vp, or binding
        // fails.
        return com.evratro.garlarel.R.layout.fragment_ball_information;
    }

}
