/*
 * Shows feedback records in two tabs, feedback and reply, whose titles carry counts from the
 * server. initData sets the title and requests one page of feedback records. Only on success are
 * the tab titles built from the total and deal counts and the fragments and pager created, so the
 * tabs appear after the response arrives. mFragments and mBaseTitles are shared with the inner
 * pager adapter, which reads them for the page count, titles and fragments.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.h5.R;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.modulelanguage.impl.LgTools;
import com.orhanobut.logger.Logger;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;
import com.evratro.garlarel.ui.personal.fragment.FeedbackFragment;
import com.evratro.garlarel.ui.personal.fragment.ReplyFragment;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class RecordingActivity extends BaseActivity {
    @BindView(R.id.textTitle)
    TextView textTitle;
    /**
     * Fragments in tab order. The pager adapter's count is this list's size, so it is filled
     * before setAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed at two titles, index 0 for feedback and 1 for reply. Both are set in onSuccess before
     * setViewpager reads them.
     */
    private final String[] mBaseTitles = new String[2];

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(LgTools.getString("ME_Feedback_Record", "反馈记录"));
        setViewData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_recording;
    }

    private void setViewData() {
        // On failure only a toast is shown and setViewpager is never called, so the pager gets no
        // adapter on that path.
        RetrofitAchieve.feedBackRecord("", 1, 10, new DefaultObserver<FeedbackRecordBean>() {
            @Override
            public void onException(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(ResponseResult<FeedbackRecordBean> baseResult) {
                FeedbackRecordBean feedbackRecordBean = baseResult.getData();
                String feedback = "反馈";
                feedback = LgTools.getString("ME_Feedback_FK", feedback);
                // The label and the count are joined with a space; for example, if the label
                // resolves to "Feedback" and the total is 5, the tab reads "Feedback 5".
                mBaseTitles[0] = feedback + " " + feedbackRecordBean.getTotal_count();
                String reply = "回复";
                reply = LgTools.getString("ME_Feedback_HF", reply);
                mBaseTitles[1] = reply + " " + feedbackRecordBean.getDeal_count();
                // Runs only after both titles are set, because each fragment receives its title as
                // an argument.
                setViewpager();
            }
        });
    }

    private void setViewpager() {
        mFragments.add(FeedbackFragment.getInstance(mBaseTitles[0], this));
        mFragments.add(ReplyFragment.getInstance(mBaseTitles[1], this));
        ViewPager vp = (ViewPager) findViewById(com.evratro.garlarel.R.id.recording_vp);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(com.eldebex.R.id.tablayout);
        // The background is read through the skin resources from a colour resource, so it follows
        // the active skin.
        Drawable background = SkinCompatResources.getDrawable(this, com.evratro.garlarel.R.color.item_background);
        slidingTabLayout.setBackground(background);
        // The adapter is set before this call, because SlidingTabLayout requires the pager to have
        // an adapter and reads its count and titles when attached.
        slidingTabLayout.setViewPager(vp);
        //为了默认显示第一页的fragment
        vp.setCurrentItem(0);
    }

    /**
     * An inner class, so it reads the outer mFragments and mBaseTitles directly rather than
     * keeping copies.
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
            Logger.v("HomeFragment -- position:" + position);
            // Positions beyond the title array return an empty title instead of throwing; with two
            // fragments and two titles, every real position has a title.
            if (mBaseTitles.length > position) {
                return mBaseTitles[position];
            } else {
                return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when the
            // manager does not already hold that page.
            return mFragments.get(position);
        }
    }
}
