/*
 * Screen that shows filter pages in a ViewPager and picks its mode from the intent's "type" extra.
 * With type 0 it shows the event filter: two FilterAllFragment pages, each given the "list_type"
 * extra (default 1) and a page index of 0 or 1, under a visible tab strip labelled with LgTools
 * strings. Any other type shows a single FilterIndexAllFragment and hides the tab strip. Each mode
 * reports its own event name through FireBaseTools on entry, and switching pages reports tab
 * events. initData builds the fragment list and attaches the adapter before initTabLay, because
 * the tab strip is then bound to that pager.
 */
package com.evratro.garlarel.ui.game.filter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter;
import com.evratro.garlarel.ui.game.filter.fragment.FilterAllFragment;
import com.evratro.garlarel.ui.game.filter.fragment.FilterIndexAllFragment;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameFilterActivity extends BaseActivity {

    @BindView(R.id.viewpager_game_filter)
    ViewPager viewpagerGameFilter;
    @BindView(R.id.game_tablayout)
    SlidingTabLayout gameTablayout;
    @BindView(R.id.titleTv)
    TextView titleTv;

    private ArrayList<String> tabs = new ArrayList<>();
    private List<Fragment> fragmentList;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Mode read from the intent in initData, where 0 is the event filter and any other value the
     * index filter; initTabLay checks it again to decide whether tabs get titles.
     */
    int type = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_game_filter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            //赛事筛选
            FireBaseTools.getInstance().report("MatchList_FilterMatch");

            titleTv.setText(LgTools.getString("Bifen_EventFilter_Title", "赛事筛选"));
            fragmentList = new ArrayList<>();
            // Both pages get the same list_type, and the second argument (0, then 1) follows the
            // All then Hot tab order that initTabLay sets up.
            fragmentList.add(new FilterAllFragment(getIntent().getIntExtra("list_type", 1), 0));
            fragmentList.add(new FilterAllFragment(getIntent().getIntExtra("list_type", 1), 1));

            gameTablayout.setVisibility(View.VISIBLE);
        } else {
            //指数筛选
            FireBaseTools.getInstance().report("MatchList_FilterIndex");

            titleTv.setText(LgTools.getString("Bifen_OddsFilter_Title", "指数筛选"));
            fragmentList = new ArrayList<>();
            fragmentList.add(new FilterIndexAllFragment());

            gameTablayout.setVisibility(View.GONE);
        }

        //初始化adapter
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, false);
        // The adapter wraps whichever fragment list the branch above built, so the pager has 2
        // pages for type 0 and 1 page otherwise.
        viewpagerGameFilter.setAdapter(viewPagerAdapter);
        viewpagerGameFilter.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 reports the All tab and position 1 the Hot tab; in index mode there
                // is only one page, so no other position comes up.
                if (i == 0) {
                    //赛事筛选-全部
                    FireBaseTools.getInstance().report("MatchList_FilterMatch_TabAll");
                } else if (i == 1) {
                    //赛事筛选-热门
                    FireBaseTools.getInstance().report("MatchList_FilterMatch_TabHot");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Uses the page count (2 or 1) as the limit, so every filter page stays created while the
        // user swipes between them.
        viewpagerGameFilter.setOffscreenPageLimit(fragmentList.size());

        initTabLay();
    }

    /**
     * Applies the skin colours first and then adds titles only in event mode; the two titles match
     * the two pages created in initData, in the same order.
     */
    private void initTabLay() {
        refreshTablayout();
        if (type == 0) {
            tabs.add(LgTools.getString("MT_All", "全部"));
            tabs.add(LgTools.getString("MT_Hot", "热门"));
            gameTablayout.setViewPager(viewpagerGameFilter, tabs.toArray(new String[tabs.size()]));
            gameTablayout.notifyDataSetChanged();
        }
    }

    @Override
    public void setStatusBarColor() {
        // Makes the status bar transparent through StatusCompat.
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT);
    }

    /**
     * Reads the colours through SkinCompatResources so the tab strip follows the active skin; any
     * exception is printed and swallowed, so setup continues without these colours.
     */
    private void refreshTablayout() {
        try {
            gameTablayout.setIndicatorColor(SkinCompatResources.getColor(this, com.evratro.garlarel.R.color.pan_down));
            gameTablayout.setTextSelectColor(SkinCompatResources.getColor(this, com.evratro.garlarel.R.color.pan_down));
            gameTablayout.setTextUnselectColor(SkinCompatResources.getColor(this, com.evratro.garlarel.R.color.text_summary_color));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
