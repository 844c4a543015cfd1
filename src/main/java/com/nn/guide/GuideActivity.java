/*
 * Shows a three-page swipe guide and then leaves for the main screen. initData reports a
 * "NewVersion" event, clears the status bar color and builds the pages. Page images load
 * asynchronously, and the agreement dialog may appear on top. The back button on the first two
 * pages and the logo image on the last page both go through onClick. That method opens the main
 * activity only once the game database reports it is initialised, and shows a toast otherwise.
 */
package com.nn.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置引导页用的Activity
 *
 * @ClassName GuideActivity
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * view1 and view2 come from the same layout and differ only in the background Glide sets;
     * viewFinsh holds the logo image that ends the guide.
     */
    private View view1, view2, viewFinsh;
    private Button btn_back;
    private ImageView guidebg;
    private ViewPager mViewPager;
    private RelativeLayout guide_activity;
    /**
     * List order is page order; the adapter reads views by position, and onPageSelected assumes
     * exactly these three entries.
     */
    private List<View> mList = new ArrayList<View>();
    private CountDownTimer mTimer;  // 倒计时

    /**
     * When check reports true for the clicked id, onClick drops the click, so repeated taps do not
     * open the main screen twice.
     */
    AntiShakeUtil util = new AntiShakeUtil();
    private boolean flag = false;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_guide;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FireBaseTools.getInstance().report("NewVersion");
        // A color int of 0 is fully transparent.
        StatusCompat.setStatusBarColor(this, 0);
        initView();  // 初始化布局
    }

    private void initView() {
        guide_activity = (RelativeLayout) findViewById(R.id.guide_activity);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        view1 = View.inflate(this, R.layout.pager_item_one, null);
        view2 = View.inflate(this, R.layout.pager_item_one, null);
        viewFinsh = View.inflate(this, R.layout.pager_item_six, null);
        // Looked up inside the detached page view, not the activity layout, because the page is
        // inflated with a null parent.
        guidebg = viewFinsh.findViewById(R.id.guideLogoImg);

        //设置导航页
        Glide.with(this)
                .load(R.mipmap.guide_img_1)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> glideAnimation) {
                        view1.setBackground(resource);
                    }
                });

        Glide.with(this)
                .load(R.mipmap.guide_img_2)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> glideAnimation) {
                        view2.setBackground(resource);
                    }
                });
        Glide.with(this)
                .load(R.mipmap.guide_img_3)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> glideAnimation) {
                        guidebg.setBackground(resource);
                    }
                });

        guidebg.setOnClickListener(this);// 监听
        mList.add(view1);
        mList.add(view2);
        mList.add(viewFinsh);

        // Seven is more than the three pages, so once created, all pages stay attached and the
        // shared views are not removed during swiping.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 keep the skip button visible; on the last page (2) it is
                // hidden, so only the logo image leads on.
                if (position == 0 || position == 1) {
                    btn_back.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    btn_back.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //显示隐私权限
        initshowAgreementDialog();
    }

    /**
     * Serves the same View objects stored in mList rather than creating new ones, so
     * instantiateItem returns the view itself and identity matching is enough.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        final ExDBMaster master = ExDBMaster.getExDBMaster();
        // The database check comes first, so a tap on either control before initialisation shows
        // the toast instead of leaving.
        if (master.getDbInit()){
            if (id == R.id.guideLogoImg || id == R.id.btn_back) {
                if (util.check(v.getId())) return;
                GarlaRelManager.getAppManager().openMainActivity();
                // Finishing removes the guide, so pressing back from the main screen does not
                // return here.
                finish();
            }
        }else{
            ToastUtil.showLong("Data is loading, please wait.");
        }

    }

    private  void initshowAgreementDialog(){
        // Runs on every creation of this activity, so the dialog keeps appearing while the stored
        // SHOW_AGREEMENT flag reads false.
        boolean  isFristRun = SPfUtil.getInstance().getBoolean("SHOW_AGREEMENT");
        if (!isFristRun){
            GarlaRelManager.getAgreementManager().showAgreeDialog();
        }
    }

}
