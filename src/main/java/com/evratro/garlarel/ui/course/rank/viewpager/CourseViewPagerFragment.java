/*
 * Shows a tabbed pager of tournament channels, one CourseMainFragment per channel. getChannel
 * shows progress and asks the presenter for the track list, and setListData receives the result.
 * setListData rebuilds channelBeans, tabs and fragmentList in step, so the same index means the
 * same channel in all three, then re-attaches the tab strip. Loads start on view creation, font or
 * night-mode changes, reconnection, event codes 100 and 101, and the empty view's retry.
 * refreshChannelSort lets a caller select, add or replace a channel, keeping the added item in
 * temporaryAddItem so later reloads include it.
 */
package com.evratro.garlarel.ui.course.rank.viewpager;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.MemoryTools;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.contract.CourseViewPagerContract;
import com.evratro.garlarel.ui.course.rank.presenter.CourseViewPagerPresenter;
import com.evratro.garlarel.ui.home.v2.util.MatchUtils;
import com.evratro.garlarel.ui.v2.util.NewBieUtils;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import skin.support.content.res.SkinCompatResources;

public class CourseViewPagerFragment extends BaseFragment<CourseViewPagerPresenter>
    implements CourseViewPagerContract.View {
  @BindView(R.id.viewpager_course)
  ViewPager viewpagerCourse;
  @BindView(R.id.course_tablayout)
  SkinSlidingTabLayout courseTablayout;
  /**
   * Created in onCreate, before initView hands it to the adapter; later loads clear and refill
   * this same list instead of replacing it.
   */
  private List<Fragment> fragmentList;
  private ArrayList<String> tabs = new ArrayList<>();
  @BindView(com.eldebex.R.id.notView)
  NetDataView notView;
  @BindView(com.eldebex.R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.imgRay)
  RelativeLayout imgRay;
  @BindView(com.nn.guide.R.id.titleBar)
  LinearLayout titleBar;
  @BindView(R.id.flProgress)
  GifImageView flProgress;
  @BindView(com.eldebex.R.id.team_main_imgV)
  ImageView team_main_imgV;
  @BindView(R.id.add_channel_img)
  ImageView add_channel_img;
  private int pagePosition;
  private ViewPagerAdapter viewPagerAdapter;
  /**
   * Channels in tab order; when the user is not signed in, MatchUtils' entries come first and the
   * server's channels follow.
   */
  private List<FilteringBean> channelBeans = new ArrayList<>();
  /**
   * Offscreen page limit; it starts at 2 and only grows, e.g. selecting page 5 raises it to 5 and
   * it never drops back.
   */
  private int limitIndex = 2;
  private CoursePagerListenner coursePagerListenner;
  /**
   * JSON of a channel passed to refreshChannelSort; it stays set, so every later setListData
   * parses it, appends it if its name is absent and selects it.
   */
  private String temporaryAddItem;
  private boolean isShowTitle = false;

  private Handler handler = new Handler();
  /**
   * Posted through handler to delay the first load by 50 ms on low-level machines.
   */
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      init();
    }
  };
  @Override
  public void showSuccess(int what, String json) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fragmentList = new ArrayList<>();
  }

  /**
   * Colors come from SkinCompatResources so the active skin applies; any exception is printed and
   * the old colors remain.
   */
  private void refreshHomeTablayout() {
    try {
      courseTablayout.setIndicatorColor(SkinCompatResources.getColor(getContext(), R.color.pan_down));
      courseTablayout.setTextSelectColor(SkinCompatResources.getColor(getContext(), R.color.pan_down));
      courseTablayout.setTextUnselectColor(SkinCompatResources.getColor(getContext(), R.color.text_summary_color));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * On becoming visible again, skin colors are reapplied and the tab strip is redrawn, but only
   * once channels are loaded.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      refreshHomeTablayout();
      try {
        if (channelBeans.size() > 0) {
          courseTablayout.notifyDataSetChanged();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The listener gets the page index and channel name on each scroll-state change of the pager.
   */
  public void setViewPagerListener(CoursePagerListenner coursePagerListenner) {
    this.coursePagerListenner = coursePagerListenner;
  }

  @Override
  public View initView(View view, Bundle savedInstanceState) {
    titleTv.setText(LgTools.getString("DataBank_Title", "资料库"));
    viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, false);
    viewpagerCourse.setAdapter(viewPagerAdapter);
    viewpagerCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        pagePosition = position;
        // Keeps every page visited so far within the offscreen limit.
        if (pagePosition > limitIndex) {
          limitIndex = pagePosition;
          viewpagerCourse.setOffscreenPageLimit(limitIndex);
        }
        // Page index equals channelBeans index, so the header icon follows the selected channel.
        ImageLoaderHelper.loadImageByGlide(team_main_imgV,
            channelBeans.get(pagePosition).getTournament_icon(),
            R.mipmap.icon_defual_ballteam, null
        );
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Called for each scroll-state change (dragging, settling, idle), so one swipe can report
        // the same page several times.
        if (coursePagerListenner!=null){
          coursePagerListenner.currentPage(pagePosition,channelBeans.get(pagePosition).getCom_name());
        }
      }
    });
    viewpagerCourse.setOffscreenPageLimit(limitIndex);
    // The empty-data view is tied to channelBeans; tapping its retry reloads with no tab
    // requested.
    notView.bindingParentViewAndDate(viewpagerCourse, channelBeans,new NetDataView.NotNetOnClickListener() {
      @Override
      public void operation(View view) {
        getChannel("");
      }
    });
    refreshHomeTablayout();
    // Low-level machines defer the first load by 50 ms through runnable; others load at once.
    if (!MemoryTools.isLowLevelMachine(getContext())) {
      init();
    } else {
      handler.postDelayed(runnable, 50);
    }
    NewBieUtils.showGuideview2(getContext(), courseTablayout);
    return view;
  }

  @Override
  public void refreshFont() {
    init();
    super.refreshFont();
  }

  private void init() {
    getChannel("");
  }


  /*监听网络状态*/

  @Override
  public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
    if (netWorkStatu.isNetWorkConn()) {
       getChannel("");
    }
  }
  /**
   * name travels through the presenter back to setListData as the tab to select; "" selects
   * nothing unless temporaryAddItem supplies a name.
   */
  public void getChannel(String name) {
    showProgress("",15);
    getPresenter().getTrackList(name);
  }
  /**
   * Failure refreshes the empty-data view and hides progress; exceptions here are ignored.
   */
  @Override
  public void onFailt(int whichApi, String msg) {
    try {
      notView.notifyDataSetChanged();
      hideProgress();
    } catch (Exception ex) {

    }
  }
  /**
   * Rebuilds all three lists from scratch. Example: signed out, with 2 match entries and 3 server
   * channels, gives 5 tabs, indices 0–1 from MatchUtils and 2–4 from the server, plus the pending
   * item if its name is new.
   */
  @Override
  public void setListData(List<FilteringBean> filteringBeans, String name) {
    try {
      // All lists are cleared first, so a null or empty result leaves zero tabs and the tab strip
      // is reset.
      channelBeans.clear();
      tabs.clear();
      fragmentList.clear();
      imgRay.setVisibility(View.VISIBLE);
      hideProgress();
      if (filteringBeans != null && filteringBeans.size() > 0) {
        // 1.判断是否登录
        if (!GarlaRelManager.getUserInfoManager().isSingIN()){
          List<FilteringBean> matchListBean = MatchUtils.Companion.getMatchListBean();
          if (matchListBean!=null){
            channelBeans.addAll(matchListBean);
          }
        }
        // 2.请求下来的数据相加
        if (channelBeans.size() > 0) {
          for (int i = 0; i < filteringBeans.size(); i++) {
            channelBeans.add(filteringBeans.get(i));
          }
        } else {
          channelBeans.addAll(filteringBeans);
        }
        // The header starts with the first channel's icon; onPageSelected replaces it as pages
        // change.
        PictureUtils.loadCircleImg(
            team_main_imgV,
            channelBeans.get(0).getTournament_icon(),
            R.mipmap.icon_defual_ballteam, null
        );
        // 3.切换或者新增的赛事
        if (temporaryAddItem != null && temporaryAddItem.length() > 0 && !temporaryAddItem.equals("null")) {
          FilteringBean filteringBean = gson.fromJson(temporaryAddItem, FilteringBean.class);
          boolean isHas = false;
          // Each existing name, trimmed, is compared with the pending item's name; a match only
          // skips the append.
          for (FilteringBean channelBean : channelBeans) {
            String name1 = channelBean.getCom_name().trim();
            String name2 = filteringBean.getCom_name();
            if (name1.equals(name2)) {
              isHas = true;
            }
          }
          // 3-1 为了防止重复添加
          if (!isHas) {
            channelBeans.add(filteringBean);
          }
          // The pending item's name replaces the requested name, so it becomes the selected tab.
          name = filteringBean.getCom_name();
        }
      }

      for (int i = 0; i < channelBeans.size(); i++) {
        // The last argument is false only for the first channel.
        fragmentList.add(new CourseMainFragment(
            channelBeans.get(i).getTournament_stage_id(),
            channelBeans.get(i).getCom_name(),
            channelBeans.get(i).getIs_special(),
            i != 0
        ));
        tabs.add(channelBeans.get(i).getCom_name());
      }
      if (tabs.size() > 0) {
        courseTablayout.setViewPager(viewpagerCourse, tabs.toArray(new String[tabs.size()]));
      } else {
        courseTablayout.reset();
      }
      viewPagerAdapter.notifyDataSetChanged();
      courseTablayout.notifyDataSetChanged();
      // Copied into an effectively final local so the delayed runnable can use it.
      String finalName = name;
      // Tab selection and hiding flProgress run 500 ms later on the tab layout's queue; they have
      // their own try because the outer one has exited by then.
      courseTablayout.postDelayed(new Runnable() {
        @Override
        public void run() {
          try {
            // 4.当前显示的论坛
            refreshCurrentTab(finalName);
            flProgress.setVisibility(View.GONE);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }, 500);
      notView.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCom(EventEntity event) {
    // Only codes 100 and 101 trigger a reload; other events are ignored.
    if (event.getCode() == 101 || event.getCode() == 100) {
      getChannel("");
    }
  }
  /**
   * Selects the first tab whose title equals name exactly; no match leaves the selection
   * unchanged, and a null name ends in a caught exception.
   */
  private void refreshCurrentTab(String name) {
    try {
      if (tabs != null && tabs.size() > 0) {
        for (int i = 0; i < tabs.size(); i++) {
          if (name.equals(tabs.get(i))) {
            courseTablayout.setCurrentTab(i);
            break;
          }
        }
      }
    } catch (Exception ex) {

    }
  }
  /**
   * Three paths: if channelName or the clicked item's name is already a tab, that tab is selected;
   * if fromPosition is empty and clickObj is given, the item is added; otherwise fromPosition goes
   * to eventsHandle and the list reloads.
   */
  public void refreshChannelSort(String fromPosition, String channelName, String clickObj) {
    this.temporaryAddItem = clickObj;
    FilteringBean addFilteringBean = gson.fromJson(temporaryAddItem, FilteringBean.class);
    boolean isHas = false;
    for (int i = 0; i < channelBeans.size(); i++) {
      FilteringBean channelBean = channelBeans.get(i);
      // For each entry, channelName is checked before the added item's name; the first hit stops
      // the search.
      if (channelBean.getCom_name().equals(channelName)) {
        isHas = true;
        break;
      }
      // A clickObj that parses to null skips this comparison.
      if (addFilteringBean != null) {
        if (channelBean.getCom_name().equals(addFilteringBean.getCom_name())) {
          isHas = true;
          channelName = addFilteringBean.getCom_name();
          break;
        }
      }
    }
    if (isHas) {
      refreshCurrentTab(channelName);
      return;
    }
    if (TextUtils.isEmpty(fromPosition) && clickObj != null && clickObj.length() > 0) {
      try {
        // With 16 or more channels, the one at index 15 is removed and the new one is inserted at
        // index 15. The fragment at index 15 is reused with the new channel's data instead of
        // rebuilding the pager.
        if (channelBeans.size() >= 16) {
          channelBeans.remove(15);
          tabs.remove(15);
          FilteringBean filteringBean = gson.fromJson(temporaryAddItem, FilteringBean.class);
          channelBeans.add(15, filteringBean);
          tabs.add(15, filteringBean.getCom_name());
          CourseMainFragment courseMainFragment = (CourseMainFragment) fragmentList.get(15);
          courseMainFragment.setCmp_id(filteringBean.getTournament_stage_id());
          courseMainFragment.setName(filteringBean.getCom_name());
          courseMainFragment.setIs_special(filteringBean.getIs_special());
          courseMainFragment.initdata();
          // The tab strip is not re-attached on this path, so the reused tab's title is set
          // directly.
          courseTablayout.getTitleView(15).setText(filteringBean.getCom_name());
          refreshCurrentTab(filteringBean.getCom_name());
        } else {
          // The leading match entries are dropped because setListData adds them again when signed
          // out. Example: 3 match entries and 5 channels give skip 3, so 5 are passed back; then 3
          // are prepended and the pending item appended. Math.min keeps subList in range when the
          // match list is longer.
          List<FilteringBean> frefresh = new ArrayList<>();
          int skip = 0;
          if (!GarlaRelManager.getUserInfoManager().isSingIN()) {
            List<FilteringBean> matchListBean = MatchUtils.Companion.getMatchListBean();
            if (matchListBean != null) {
              skip = Math.min(matchListBean.size(), channelBeans.size());
            }
          }
          frefresh.addAll(channelBeans.subList(skip, channelBeans.size()));
          setListData(frefresh, "");
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      return;
    }
    // With nothing given there is nothing to select, add or send.
    if ((TextUtils.isEmpty(fromPosition) && TextUtils.isEmpty(channelName) && TextUtils.isEmpty(clickObj))) {
      return;
    }
    String finalChannelName = channelName;
    // Success reloads and selects channelName; failure only hides progress.
    CourseRetrofit.eventsHandle(fromPosition, new DefaultObserver<List<FilteringBean>>() {
      @Override
      public void onSuccess(ResponseResult<List<FilteringBean>> listResponseResult) {
        try {
          getChannel(finalChannelName);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      @Override
      public void onException(int code, String msg) {
        try {
          hideProgress();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
  @Override
  public int getContentViewResId() {
    return R.layout.fragment_course_viewpager;
  }
  @Override
  public void nightModelListener(boolean isNight) {
    getChannel("");
  }
  @Override
  public void onSaveInstanceState(Bundle outState) {

  }



  @OnClick(R.id.add_channel_img)
  public void onViewClicked() {
  }

  public void setTitleBarShow() {
    isShowTitle=true;
  }
}
