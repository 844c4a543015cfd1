/*
 * Hosts a tabbed pager of five result pages. Each page is a child fragment created with the
 * current keyword, and its title appears in a SlidingTabLayout bound to the ViewPager. The keyword
 * lives in mkeyword; setKeyword sets it before the view is built, and it survives recreation
 * through the saved state. Selecting a tab pushes mkeyword into that page and calls its
 * refreshLayout. upData and setRefreshData only set a keyword on the page at mPosition, the last
 * selected page.
 */
package com.evratro.garlarel.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.search.fragment.circle.CircleSearchFragment;
import com.evratro.garlarel.ui.search.fragment.news.NewsSearchFragment;
import com.evratro.garlarel.ui.search.fragment.post.PostSearchFragment;
import com.evratro.garlarel.ui.search.fragment.team.TeamSearchFragment;
import com.evratro.garlarel.ui.search.fragment.user.UserSearchFragment;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class SearchResultFragment extends BaseFragment {
    private String Tag = "SearchResultFragment";
    @BindView(com.eldebex.R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.recording_vp)
    ViewPager mSearchViewPager;
    private static final String KEY_WORD = "KEY_WORD";
    private String mkeyword = "";

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed at five slots to match the five pages; getPageTitle returns an empty title for any
     * position past the end.
     */
    private final String[] mBaseTitles = new String[5];

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_search_result;
    }

    public void setKeyword(String keyword) {
        this.mkeyword = keyword;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // A restored keyword takes priority over one set through setKeyword. If the bundle has no
        // entry, the current value is kept.
        if (savedInstanceState != null) {
            mkeyword = savedInstanceState.getString(KEY_WORD, mkeyword);
        }
        // initData must run before setViewpager, because the adapter takes its count and its pages
        // from mFragments.
        initData();
        setViewpager();
        return view;
    }

    /**
     * Any exception from upData, such as a failed cast, is printed rather than thrown.
     */
    public void setRefreshData() {
        try {
            upData(mkeyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Passes key straight to the page and leaves mkeyword unchanged, so a later tab switch pushes
     * mkeyword, not key.
     */
    public void setRefreshData(String key) {
        try {
            upData(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        refreshHomeTablayout();
        mBaseTitles[0] = "资讯";
        mBaseTitles[1] = "帖子";
        mBaseTitles[2] = "用户";
        mBaseTitles[3] = "圈子";
        mBaseTitles[4] = "球队";

        // The pages are built only once per instance, so a second initView on the same fragment
        // keeps the same pages.
        if (mFragments.isEmpty()) {
            mFragments.add(NewsSearchFragment.getInstance(mkeyword));
            mFragments.add(PostSearchFragment.getInstance(mkeyword));
            mFragments.add(UserSearchFragment.getInstance(mkeyword));
            mFragments.add(CircleSearchFragment.getInstance(mkeyword));
            mFragments.add(TeamSearchFragment.getInstance(mkeyword));
            // After a recreation the pager shows the pages the child manager restored, so the casts
            // in PageSelected and upData must reach those.
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                for (int i = 0; i < mFragments.size(); i++) {
                    if (mFragments.get(i).getClass() == restored.getClass()) {
                        mFragments.set(i, restored);
                    }
                }
            }
        }
    }

    /**
     * Tab colours come from the skin resources. A failure here is printed, and initView continues.
     */
    private void refreshHomeTablayout() {
        try {
            tablayout.setIndicatorColor(SkinCompatResources.getColor(getContext(), R.color.course_chose_text_color));
            tablayout.setTextSelectColor(SkinCompatResources.getColor(getContext(), R.color.course_chose_text_color));
            tablayout.setTextUnselectColor(SkinCompatResources.getColor(getContext(), R.color.course_not_chose_text_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MyPagerAdapter mAdapter;

    private void setViewpager() {
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mSearchViewPager.setAdapter(mAdapter);
        tablayout.setBackground(SkinCompatResources.getDrawable(getApplicationContext(), R.color.white));
        tablayout.setViewPager(mSearchViewPager);
        // setCurrentItem(0) runs before the listener is added, so page 0 gets no PageSelected call
        // at start; mPosition already starts at 0.
        mSearchViewPager.setCurrentItem(0);
        setRefreshTabData();
    }

    private void setRefreshTabData() {
        if (null != mSearchViewPager) {
            mSearchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mPosition = position;
                    PageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void PageSelected(int position) {


        // Each branch casts to the class that initData placed at that index. Reordering mFragments
        // without matching these branches would throw ClassCastException.
        if (position == 0) {
            ((NewsSearchFragment) mAdapter.getItem(position)).setKeyWord(mkeyword);
            ((NewsSearchFragment) mAdapter.getItem(position)).refreshLayout();
        } else if (position == 1) {
            ((PostSearchFragment) mAdapter.getItem(position)).setKeyWord(mkeyword);
            ((PostSearchFragment) mAdapter.getItem(position)).refreshLayout();
        } else if (position == 2) {
            ((UserSearchFragment) mAdapter.getItem(position)).setKeyWord(mkeyword);
            ((UserSearchFragment) mAdapter.getItem(position)).refreshLayout();
        } else if (position == 3) {
            ((CircleSearchFragment) mAdapter.getItem(position)).setKeyWord(mkeyword);
            ((CircleSearchFragment) mAdapter.getItem(position)).refreshLayout();

        } else if (position == 4) {
            ((TeamSearchFragment) mAdapter.getItem(position)).setKeyWord(mkeyword);
            ((TeamSearchFragment) mAdapter.getItem(position)).refreshLayout();
        }
    }


    public void upData(String keyword) {

        LogUtil.i("55555", "1 " + keyword);
        // Sets the keyword only on the page at mPosition and, unlike PageSelected, does not call
        // refreshLayout. A position outside 0–4 does nothing.
        if (mPosition == 0) {
            ((NewsSearchFragment) mAdapter.getItem(mPosition)).setKeyWord(keyword);

        } else if (mPosition == 1) {
            ((PostSearchFragment) mAdapter.getItem(mPosition)).setKeyWord(keyword);

        } else if (mPosition == 2) {
            ((UserSearchFragment) mAdapter.getItem(mPosition)).setKeyWord(keyword);

        } else if (mPosition == 3) {
            ((CircleSearchFragment) mAdapter.getItem(mPosition)).setKeyWord(keyword);


        } else if (mPosition == 4) {
            ((TeamSearchFragment) mAdapter.getItem(mPosition)).setKeyWord(keyword);

        }
    }

    /**
     * Last index reported by onPageSelected; it starts at 0.
     */
    private int mPosition;

    /**
     * Serves pages straight from mFragments, so getItem returns the same instance on every call.
     * That is what lets PageSelected and upData cast the result and call into it.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mBaseTitles.length > position) {
                return mBaseTitles[position];
            } else {
                return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initView, so the keyword survives recreation.
        outState.putString(KEY_WORD, mkeyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
