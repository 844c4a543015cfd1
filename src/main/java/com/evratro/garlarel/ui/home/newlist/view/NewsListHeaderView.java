/*
 * Builds the header above a news list from a banner carousel, up to six topic tags and a
 * horizontal strip of focus events. setBannerData, setFlowLayoutData and setFocusData each fill
 * one section and hide it when given nothing to show. Focus events are copied into the shared
 * mList, a header item is put at index 0, and the list goes to a HeadViewFocusAdapter. Push
 * updates later edit mList in place through refreshItemData. initData must run first, since every
 * setter uses the views it looks up.
 */
package com.evratro.garlarel.ui.home.newlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.ad.SwBannerIntent;
import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.GarlarelCirActivity;
import com.evratro.garlarel.ui.circles.event.FocusTurnEvent;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.ui.home.bean.TopicsBean;
import com.evratro.garlarel.ui.home.newlist.adapter.HeadViewFocusAdapter;
import com.evratro.garlarel.view.RippleRecyclerView;
import com.evratro.garlarel.view.XCFlowLayout;
import com.evratro.mvpbase.view.base.BaseLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class NewsListHeaderView extends BaseLayout {
    private MZBannerView mNormalBanner;
    private XCFlowLayout mFlowLayout;
    private RelativeLayout mTopicLayout;
    private LinearLayout mBannerLly;
    private View mMoreView;
    private RippleRecyclerView mFocusRecycler;
    private RecyclerView mRecycler;
    private LinearLayoutManager manager;
    private HeadViewFocusAdapter mAdapter;
    private LinearLayout mFocusLayout;
    /**
     * Backing list shared by both focus recyclers, the adapter and refreshItemData; after a load
     * it holds the header item at index 0 followed by the events.
     */
    private List<FocusBean.ListBean> mList = new ArrayList<>();

    public NewsListHeaderView(Context context) {
        super(context);
    }

    public NewsListHeaderView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsListHeaderView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        // Clears the inherited useButterKnife flag after the base setup runs; every view here is
        // looked up with findViewById in initData instead.
        this.useButterKnife = false;
    }

    @Override
    public int getResViewId() {
        return com.evratro.garlarel.R.layout.layout_newslist_headview;
    }

    @Override
    public void initData(View view) {
        mNormalBanner = view.findViewById(com.eldebex.R.id.banner_normal);
        mBannerLly = view.findViewById(com.evratro.garlarel.R.id.bannder_lly);
        mNormalBanner.setIndicatorVisible(true);
        mFlowLayout = view.findViewById(com.evratro.garlarel.R.id.flowlayout);
        mTopicLayout = view.findViewById(com.evratro.garlarel.R.id.topic_layout);
        mMoreView = view.findViewById(com.evratro.garlarel.R.id.more_tv);
        mMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" view opens the circle screen, passing 3 as its argument.
                GarlarelCirActivity.Companion.startGarlarelCirActivity(getContext(), 3);
            }
        });
        mRecycler = view.findViewById(com.garlarel.h5.R.id.recycler);
        mFocusRecycler = view.findViewById(com.evratro.garlarel.R.id.focus_recycler);
        mFocusLayout = view.findViewById(com.evratro.garlarel.R.id.focus_layout);
    }

    /**
     * Picks the recycler by event count: with 3 or more events the rippling recycler is used, and
     * with 0 to 2 the plain one is used. A null list leaves the section unchanged.
     */
    public void setFocusData(FocusBean FocusBean) {
        if (FocusBean.getList() != null) {
            if(FocusBean.getList().size() > 2){
                addRippleRecyclerView(FocusBean);
            }else{
                addRecyclerView(FocusBean);
            }
         }
    }

    //事件不超过两个
    public void addRecyclerView(FocusBean FocusBean) {
        mFocusLayout.setVisibility(View.VISIBLE);
        mFocusRecycler.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);

        if (FocusBean.getList() != null) {
            mList.clear();
            mList.addAll(FocusBean.getList());
        }

        //重置每一项的布局类型
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setLayout_type(0);
        }
        // The header item carries the month and the count, so the adapter receives events + 1
        // items (2 events give 3 rows).
        FocusBean.ListBean headView = new FocusBean.ListBean(2);
        headView.setCurrent_month(FocusBean.getCurrent_month());
        headView.setCount(FocusBean.getCount());
        mList.add(0, headView);
        mAdapter = new HeadViewFocusAdapter(mList);
        // A new manager has to be assigned before MoveToPosition, which scrolls the manager field;
        // otherwise it would scroll a stale manager or find none.
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setReverseLayout(false);
        mRecycler.setLayoutManager(manager);//创建布局管理
        MoveToPosition(mList);
        mRecycler.setAdapter(mAdapter);
    }

    //事件超过两个
    public void addRippleRecyclerView(FocusBean FocusBean) {
        // The section is shown only when events exist. Even so, the header item below is always
        // added.
        if (FocusBean.getList() != null && FocusBean.getList().size() != 0) {
            mFocusLayout.setVisibility(View.VISIBLE);
            mFocusRecycler.setVisibility(View.VISIBLE);
        }else{
            mFocusLayout.setVisibility(View.GONE);
            mFocusRecycler.setVisibility(View.GONE);
        }

        if (FocusBean.getList() != null) {
            mList.clear();
            mList.addAll(FocusBean.getList());
        }

        //重置每一项的布局类型
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setLayout_type(0);
        }
        FocusBean.ListBean headView = new FocusBean.ListBean(2);
        headView.setCurrent_month(FocusBean.getCurrent_month());
        headView.setCount(FocusBean.getCount());
        mList.add(0, headView);
        mAdapter = new HeadViewFocusAdapter(mList);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mFocusRecycler.hasMoreData(true);
        // Fires when the rippling recycler reports a cross-over, and posts a sticky
        // FocusTurnEvent(2) only when the flag is true.
        mFocusRecycler.setOnCrossOverListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                //未设置该标记时延迟1秒再发送切换事件
                if (!SPfUtil.getInstance().getBoolean("SHOW_WEB_SOKET_DALOG")) {
                    mFocusRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (aBoolean)
                                EventBus.getDefault().postSticky(new FocusTurnEvent(2));
                        }
                    }, 1000l);
                } else {
                    if (aBoolean)
                        EventBus.getDefault().postSticky(new FocusTurnEvent(2));
                }
                // Kotlin's Function1 expects a Unit return; returning null from Java is accepted
                // here.
                return null;
            }
        });
        mFocusRecycler.setLayoutManager(manager);//创建布局管理
        MoveToPosition(mList);
        mFocusRecycler.setAdapter(mAdapter);
    }

    public void refreshLayout() {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the first item whose id equals the pushed id, copies the half times, status and both
     * scores into it, refreshes the whole adapter and stops. The integer scores are stored as
     * strings.
     */
    public void refreshItemData(GamePushEventBean gamePushEventBean) {//更新对应项分数
        if (gamePushEventBean == null) return;
        try {
            for (int i = 0; i < mList.size(); i++) {
                FocusBean.ListBean listBean = mList.get(i);
                if (gamePushEventBean.getId() == listBean.getId()) {
                    mList.get(i).setSecond_half_time(gamePushEventBean.getSecond_half_time());
                    mList.get(i).setFirst_half_time(gamePushEventBean.getFirst_half_time());
                    mList.get(i).setEvent_status_result(gamePushEventBean.getEvent_status_result());
                    mList.get(i).setEvent_status_id(gamePushEventBean.getEvent_status_id());
                    mList.get(i).setMain_team_score((String.valueOf(gamePushEventBean.getTeam_main_score())));
                    mList.get(i).setCust_team_score((String.valueOf(gamePushEventBean.getTeam_cust_score())));
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "refreshItemData: 严重怀疑这里有问题");
            e.printStackTrace();
        }
    }


    //优先定位到状态为1的项，否则定位到当前时间所在时间段的项
    public void MoveToPosition(List<FocusBean.ListBean> mList) {
        int n = 0;
        try {
            Date startTime = null;
            Date endTime = null;
            Date systemTime = null;//系统时间

            // Only hours and minutes are kept, so the comparison ignores the date. A match at
            // 20:30 one day also matches 20:30 any other day.
            SimpleDateFormat sdr1 = new SimpleDateFormat("HH:mm");

            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getEvent_status_result() == 1) {
                    n = i;
                    break;
                }
            }

            if (n == 0 && mList.size() != 0) {
                for (int i = 0; i < mList.size(); i++) {
                    FocusBean.ListBean mesboardDataBean = mList.get(i);
                    Date date11 = new Date();
                    // Now is formatted and parsed again so it sits on the same date base as the
                    // parsed start and end times.
                    systemTime = sdr1.parse(sdr1.format(date11));

                    if (i == mList.size()) {
                        startTime = sdr1.parse(TimeUtils.gethourandmin(mList.get(i - 1).getStart_time() * 1000));
                        endTime = sdr1.parse(TimeUtils.gethourandmin((mesboardDataBean.getStart_time() + 60 * 60 * 2) * 1000));
                    } else {
                        startTime = sdr1.parse(TimeUtils.gethourandmin(mesboardDataBean.getStart_time() * 1000));
                        // The window runs from this item's start to two hours (60*60*2 = 7200 s)
                        // after the next item's start. Seconds become milliseconds through *1000.
                        // For starts of 19:00 and 20:00 the window is 19:00–22:00.
                        endTime = sdr1.parse(TimeUtils.gethourandmin((mList.get(i + 1).getStart_time() + (60 * 60 * 2)) * 1000));
                    }

                    LogUtil.i("cuowudshij", systemTime + "  :" + startTime + " : " + endTime);

                    if (TimeUtils.timeCalendar(systemTime, startTime, endTime)) {
                        n = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        manager.scrollToPositionWithOffset(n, 0);
        // With the chosen item at offset 0 and stacking from the end, the strip opens on that
        // event.
        manager.setStackFromEnd(true);
    }

    public void setBannerData(List<BannerBean> bannerList) {
        if (null != bannerList && bannerList.size() > 0) {
            setBannerVisibility(View.VISIBLE);
            // Each page gets a new BannerViewHolder from the factory, and start() begins
            // auto-scrolling. An empty or null list hides the whole banner wrapper instead.
            mNormalBanner.setPages(bannerList, () -> new BannerViewHolder());
            mNormalBanner.start();
        } else {
            setBannerVisibility(View.GONE);
        }
    }

    public void setFlowLayoutData(final List<TopicsBean> topicsList) {
        if (null != topicsList && topicsList.size() > 0) {
            setTopicLayoutVisibility(View.VISIBLE);
            // At most six topic names are shown, because the loop breaks once six are added. Seven
            // topics give six tags.
            int i = 0;
            List<String> temList = new ArrayList<>();
            for (TopicsBean topicsBean : topicsList) {
                temList.add(topicsBean.getTopic_name());
                i++;
                if (i >= 6) {
                    break;
                }
            }
            mFlowLayout.setFlowList(temList, 3, com.evratro.garlarel.R.layout.layout_home_flow_text);
            mFlowLayout.setFlowOnClickListener(new XCFlowLayout.FlowOnClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // pos indexes the full topicsList. The tags are its first six names in the
                    // same order, so both refer to the same topic.
                    TopicsBean topicsBean = topicsList.get(pos);
                    CirNewsActivity.startCirNewsActivity(getContext(), 1, topicsBean.getId(), topicsBean.getTopic_name());
                }
            });
        } else {
            setTopicLayoutVisibility(View.GONE);
        }
    }

    public void setBannerVisibility(int visibility) {
        mBannerLly.setVisibility(visibility);
    }

    public void setTopicLayoutVisibility(int visibility) {
        mTopicLayout.setVisibility(visibility);
    }

    public XCFlowLayout getFlowLayout() {
        return mFlowLayout;
    }

    /**
     * Stores its views in fields during createView, so one holder instance serves one page. onBind
     * then reuses those views.
     */
    private static class BannerViewHolder implements MZViewHolder<BannerBean> {
        private ImageView mImageView;
        private TextView mDesTv;
        private View mRootView;
        private Context mContext;

        @Override
        public View createView(Context context) {// 返回页面布局文件
            mContext = context;
            mRootView = LayoutInflater.from(context).inflate(com.evratro.garlarel.R.layout.banner_item_padding, null);
            mImageView = mRootView.findViewById(com.evratro.garlarel.R.id.banner_image);
            mDesTv = mRootView.findViewById(com.evratro.garlarel.R.id.banner_des_tv);
            return mRootView;
        }

        @Override
        public void onBind(Context context, int position, final BannerBean data) {
            // The image is loaded with Glide, and each click hands the bound banner to
            // SwBannerIntent to open.
            ImageLoaderHelper.loadImageByGlide(mImageView, data.getImage(), -1, null);
            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwBannerIntent.INSTANCE.OpenBannertisement(data);
                }
            });
        }
    }

    public void closeBannersTrans() {
        // The banner may still be null if initData has not run, so pause and start are guarded.
        if (mNormalBanner != null)
            mNormalBanner.pause();
    }

    public void startBannersTrans() {
        if (mNormalBanner != null)
            mNormalBanner.start();
    }
}
