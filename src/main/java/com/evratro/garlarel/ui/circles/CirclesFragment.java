/*
 * Shows four CircleFragment pages in a ViewPager, with a SlidingTabLayout strip above it. initView
 * builds tabFrags from mTitlesId and then sets CirclesPagerAdapter on the pager. The adapter reads
 * page count and pages from tabFrags and labels from mTitles by the same index, so the two arrays
 * must keep the same length and order. The tab strip is linked to the pager once the adapter is
 * set, and its colours come from skin resources. tabFrags is emptied in onDestroyView and rebuilt
 * on each initView.
 */
package com.evratro.garlarel.ui.circles;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.tabs.CircleFragment;
import com.evratro.mvpbase.presenter.BaseNullKtPresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 圈子 tab (tabbar id 7) and the body of GarlarelCirActivity: the hot, follow, topic and circle
 * pages, each a CircleFragment of the matching type, under a sliding tab strip.
 */
public class CirclesFragment extends BaseFragment<BaseNullKtPresenter> {

    @BindView(R.id.circles_top_tabs)
    SlidingTabLayout circlesTopTabs;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    /**
     * CircleFragment types, in tab order: 1 hot, 2 follow, 3 topics, 0 circles.
     */
    private final int[] mTitlesId = {
            1, 2, 3, 0
    };
    /**
     * Filled once, when the fragment object is constructed, not on each view creation. Each entry
     * is an LgTools lookup with a Chinese fallback, and entry i labels the page of type
     * mTitlesId[i].
     */
    private final String[] mTitles = {
            LgTools.getString("Circle_Hot", "热门"),
            LgTools.getString("Circle_Follow", "关注"),
            LgTools.getString("Circle_Topic", "话题"),
            LgTools.getString("Circle_Circle", "圈子")
    };

    private List<Fragment> tabFrags = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_circles;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // Clearing first stops a repeated initView from appending a second set of four pages after
        // the first.
        tabFrags.clear();
        for (int type : mTitlesId) {
            tabFrags.add(CircleFragment.getInstance(type));
        }
        contentVp.setAdapter(new CirclesPagerAdapter(getChildFragmentManager()));
        // setViewPager reads the pager's adapter, so it has to come after setAdapter above.
        circlesTopTabs.setViewPager(contentVp);
        contentVp.setCurrentItem(0);
        circlesTopTabs.setTextSelectColor(SkinCompatResources.getColor(requireContext(), R.color.nv_text_chose));
        circlesTopTabs.setIndicatorColor(SkinCompatResources.getColor(requireContext(), R.color.nv_text_chose));
        circlesTopTabs.setTextUnselectColor(SkinCompatResources.getColor(requireContext(), R.color.grey));
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tabFrags.clear();
    }

    private class CirclesPagerAdapter extends FragmentPagerAdapter {
        CirclesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Follows tabFrags, which is empty from onDestroyView until initView fills it again.
            return tabFrags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, so any position beyond its four entries throws.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return tabFrags.get(position);
        }
    }
}
