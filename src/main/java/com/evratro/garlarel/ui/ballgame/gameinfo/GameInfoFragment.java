/*
 * Hosts the match info page: a two-tab pager holding the event list and the technical statistics
 * fragments, under a sliding tab strip. Titles come from mTitles, and tabFrags holds one fragment
 * per title in the same order, which the pager adapter serves. When the page becomes visible it
 * posts ChildFragmentVisibleEvent type 1, which GameInfoEventFragment uses to decide whether to
 * refresh.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class GameInfoFragment extends BaseFragment {
    /**
     * Backing list for GameInfoPagerAdapter; getCount and getItem read it directly.
     */
    private List<Fragment> tabFrags = new ArrayList<>();
    private final String[] mTitles = {
            "事件", "技术统计"
    };

    @BindView(R.id.gameinfo_top_tabs)
    SlidingTabLayout ballgameTopTabs;
    @BindView(com.eldebex.R.id.content_vp)
    ViewPager contentVp;
    private GameInfoPagerAdapter fragAdapter;

    public static GameInfoFragment getInstance() {
        return new GameInfoFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_ballgameinfo;
    }

    @Override
    public View initView(View rootView, Bundle savedInstanceState) {
        initTopTabs();
        return null;
    }

    /**
     * 初始化Tabs的数据内容
     */
    private void initTopTabs() {

        // This order must match mTitles, with events at index 0 and analysis at index 1; the loop
        // copies one fragment per title.
        Fragment[] infos = new Fragment[]{GameInfoEventFragment.getInstance(), GameInfoAnalysisFragment.getInstance()};
        for (int i = 0; i < mTitles.length; i++) {
            tabFrags.add(infos[i]);
        }

        fragAdapter = new GameInfoPagerAdapter(getChildFragmentManager());
        contentVp.setAdapter(fragAdapter);
        ballgameTopTabs.setViewPager(contentVp);
        // The background and the unselected text colour come through SkinCompatResources so that
        // they follow the current skin.
        ballgameTopTabs.setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(),R.drawable.bg_ballevent_tab));
        ballgameTopTabs.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.color_normal_text));
        contentVp.setCurrentItem(0);
        // A limit of mTitles.length minus one, here 1, keeps both pages alive when the user
        // switches tabs.
        contentVp.setOffscreenPageLimit(mTitles.length - 1);

    }

    /**
     * 适配器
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int pos) {
            return tabFrags.get(pos);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case posts an event; type 1 is the value GameInfoEventFragment checks
        // for.
        if (isVisibleToUser) EventBus.getDefault().post(new ChildFragmentVisibleEvent(1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the list stops initTopTabs from appending a second pair of fragments when the
        // view is rebuilt.
        tabFrags.clear();
    }
}
