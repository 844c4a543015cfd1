/*
 * Hosts a two-page tab screen in one of two modes chosen by the VIEW_TYPE intent extra: post mode
 * shows a post list and a draft box, and any other value shows a works list and a draft box. The
 * static start helpers set the extra. initData builds the page and title lists in matching order
 * and hands them to the pager and tab strip. The mode kept in type later decides which editor the
 * edit icon opens, and tab and status bar colours are read from skin-aware resources.
 */
package com.evratro.garlarel.ui.personal.write;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.EditPostActivity;
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter;
import com.evratro.garlarel.ui.personal.fragment.DraftBoxFragment;
import com.evratro.garlarel.ui.personal.fragment.PostManagerFragment;
import com.evratro.garlarel.ui.personal.fragment.WorksFragment;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class PostActivity extends BaseActivity {

    public static final String VIEW_TYPE = "VIEW_TYPE";
    public static final String PROFIT_VIEW = "PROFIT_VIEW";//作品界面
    public static final String POST_VIEW = "POST_VIEW";//发帖界面

    @BindView(R.id.post_tablayout)
    SlidingTabLayout postTablayout;
    @BindView(R.id.edit_img)
    ImageView editImg;
    @BindView(R.id.tiezi_viewpager)
    ViewPager tieziViewpager;


    /**
     * Pages and their titles are filled together, so index i of tabs labels page i of
     * fragmentList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();
    /**
     * Holds the mode read from the intent in initData; onViewClicked reads it again to pick the
     * editor.
     */
    public String type = POST_VIEW;//跳转界面的类型

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the colour is looked up from the current skin each time
        // the screen returns to the front.
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(),R.color.title_bar_bg));
    }

    public static void startPostActivityPost() {
        // Both the Intent context and the starter are the activity that ActivityManager reports as
        // current, so a current activity must exist when this is called.
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), PostActivity.class);
        intent.putExtra(PostActivity.VIEW_TYPE, PostActivity.POST_VIEW);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    public static void startPostActivityProfit() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), PostActivity.class);
        intent.putExtra(PostActivity.VIEW_TYPE, PostActivity.PROFIT_VIEW);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_post;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra(VIEW_TYPE);
        // Any value other than POST_VIEW, including PROFIT_VIEW, takes the works branch.
        if (type.equals(POST_VIEW)) {
            fragmentList.add(new PostManagerFragment());
            fragmentList.add(DraftBoxFragment.getInstance(1));
            tabs.add("帖子");
            tabs.add("草稿箱");
        } else {
            fragmentList.add(new WorksFragment());
            fragmentList.add(DraftBoxFragment.getInstance(0));
            tabs.add("作品");
            tabs.add("草稿箱");
        }

        tieziViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, false));
        postTablayout.setViewPager(tieziViewpager, tabs.toArray(new String[tabs.size()]));
        // The listener only logs selection and reselection; page switching comes from binding the
        // strip to the pager on the line above.
        postTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d("hdyip", "onTabSelect: " + position);
            }

            @Override
            public void onTabReselect(int position) {
                Log.d("hdyip", "onTabReselect: " + position);
            }
        });

        refreshTablayout();
    }


    @OnClick(R.id.edit_img)
    public void onViewClicked() {
        // Post mode opens EditPostActivity; works mode opens WriteActivity.
        if (type.equals(POST_VIEW)) {
            openPage(EditPostActivity.class);
        } else {
            openPage(WriteActivity.class);
        }
    }

    /**
     * Sets the indicator colour and the selected and unselected tab text colours from skin-aware
     * resources; an exception during any lookup is printed and stops the remaining calls.
     */
    public void refreshTablayout() {
        try {
            postTablayout.setIndicatorColor(SkinCompatResources.getColor(this, R.color.course_chose_text_color));
            postTablayout.setTextSelectColor(SkinCompatResources.getColor(this, R.color.course_chose_text_color));
            postTablayout.setTextUnselectColor(SkinCompatResources.getColor(this, R.color.course_not_chose_text_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
