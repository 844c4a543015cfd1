/*
 * Lets the user pick matches across up to five tabs and returns the picks to the caller. The
 * starting ExpertApplyBean comes from ExpertApplyActivity's companion when it holds one, and
 * otherwise from the intent extra "data". Its tab data become GoodatMacthFragment pages, each with
 * this activity as its listener. Select and cancel callbacks edit the bean's selection list, and
 * then setSelectedText stores the count and rebinds the horizontal bottom strip. The clear button
 * pushes each selected bean into the current page before emptying the list, and the confirm text
 * puts the list into the result and finishes.
 */
package com.evratro.garlarel.ui.personal.expert.application.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.bean.database.FilteringBottomBean;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.filtering.FilteringPresenter;
import com.evratro.garlarel.ui.personal.expert.application.ExpertApplyActivity;
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertApplyBean;
import com.evratro.garlarel.ui.personal.expert.application.good.adapter.BottomTextViewAdapter;
import com.evratro.garlarel.ui.personal.expert.application.good.adapter.GoodatViewAdapter;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GoodatMatchActivity extends BaseActivity<FilteringPresenter> implements GoodatViewAdapter.Listener{
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.selected_tv)
    TextView selected_tv;
    @BindView(R.id.botton_rv)
    RecyclerView botton_rv;
    @BindView(R.id.eliminate)
    TextView eliminate;
    @BindView(com.garlarel.h5.R.id.right_text)
    TextView right_text;

    private SlidingTabLayout tabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter adapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    //tab名称
    private String[] mBaseTitles = null;
    private BottomTextViewAdapter mBottomAdapter;
    private ExpertApplyBean mListdata;

    /**
     * Passed to setResult as the result code, so the caller should check resultCode against it.
     */
    public static Integer REQUEST_CODE = 9981;
    public static String resultData = "resultData";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goodat_match;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("选择擅长赛事");
        right_text.setVisibility(View.VISIBLE);
        right_text.setText("确定");

        // The companion's bean takes precedence over the intent extra. When the companion has
        // none, the intent must carry extras with "data"; if getExtras() returns null, this
        // throws.
        if (ExpertApplyActivity.Companion.isGoodatBean()) {
            mListdata = ExpertApplyActivity.Companion.getGoodatBean();
        } else {
            mListdata = (ExpertApplyBean) getIntent().getExtras().getSerializable("data");
        }

        // Uses the same key and value that setSelectedText writes after each change, so the stored
        // count starts at the size of the incoming selection.
        SPfUtil.getInstance().setInt("GoodatMatchBottomSize",mListdata.getMList().size());

        tabLayout = (SlidingTabLayout) findViewById(com.eldebex.R.id.footer_tablayout);
        mViewPager = (ViewPager) findViewById(com.eldebex.R.id.footer_vp);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        tabLayout.setBackground(SkinCompatResources.getDrawable(getContext(),R.color.item_background));
        tabLayout.setViewPager(mViewPager);
        botton_rv = (RecyclerView) findViewById(R.id.botton_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        botton_rv.setLayoutManager(manager);
        mBottomAdapter = new BottomTextViewAdapter(mListdata.getMList(), this);
        botton_rv.setAdapter(mBottomAdapter);
        eliminate = (TextView) findViewById(R.id.eliminate);
        eliminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the page at mPosition, the one currently selected, receives the beans; the
                // loop must run before clear() because it reads the list.
                for (FilteringBean bean : mListdata.getMList()) {
                    ((GoodatMacthFragment)adapter.getItem(mPosition)).upDataBean(bean);
                }
                mListdata.getMList().clear();
                setSelectedText();
            }
        });
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // setResult receives REQUEST_CODE as the result code, so the caller matches
                // resultCode against 9981.
                intent.putExtra(resultData, mListdata.getMList());
                setResult(REQUEST_CODE, intent);
                finish();
            }
        });

        // Runs last because setTitles notifies adapter and tabLayout, which must already exist.
        setTitles(mListdata.getData());
    }

    //设置tab
    private void setTitles(List<FilteringBottomBean> bottomBean) {
        // The array is sized to hold all tabs, but only the first size entries are filled; with
        // seven tabs it has length 7, indices 0 to 4 are set, and five pages are built.
        mBaseTitles = new String[bottomBean.size()];
        mFragments.clear();
        // Since there are at most five pages, a limit of five keeps every page loaded while any
        // other page is shown.
        mViewPager.setOffscreenPageLimit(5);
        // at most 5 tabs, fewer when the data has fewer
        int size = 5;
        if (size > bottomBean.size()) {
            size = bottomBean.size();
        }

        for (int i = 0; i < size; i++) {
            mBaseTitles[i] = bottomBean.get(i).getTab_name();
            // Every page uses this activity as its listener, so selections from any tab go into
            // the same list.
            mFragments.add(new GoodatMacthFragment(getContext(),true,bottomBean.get(i).getArea_list(),this));
        }
        adapter.notifyDataSetChanged();
        tabLayout.notifyDataSetChanged();

        // mPosition follows the selected page so the clear button reaches the visible fragment; it
        // starts at 0, which is the pager's first page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private int mPosition = 0;

    //ViewPage适配器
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreate the pager shows the page the system restored, not the one getItem
            // made, so mFragments takes it in for the clear button.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }

    /**
     * Writes the selection count under GoodatMatchBottomSize and rebinds the bottom strip; it sets
     * no text on any view.
     */
    private void setSelectedText() {
        SPfUtil.getInstance().setInt("GoodatMatchBottomSize",mListdata.getMList().size());
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void SelectedClickItem(FilteringBean bean) {
        // Adds the bean without checking whether an entry with the same stage id already exists.
        if (mListdata.getMList() != null) {
            mListdata.getMList().add(bean);
        }
        setSelectedText();
    }

    @Override
    public void CancelClickItem(FilteringBean bean) {

        // Removes entries whose tournament stage id matches the bean's. For ids [4, 9, 6],
        // cancelling 9 removes index 1 and leaves [4, 6], and the loop ends when i reaches 2.
        for (int i = 0; i < mListdata.getMList().size(); i++) {
            if (bean.getTournament_stage_id() == mListdata.getMList().get(i).getTournament_stage_id()) {
                mListdata.getMList().remove(i);
            }
        }

        setSelectedText();
    }
}
