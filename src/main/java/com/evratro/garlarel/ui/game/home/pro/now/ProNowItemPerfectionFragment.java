/*
 * A fragment that lists football matches grouped by tournament for one status tab: finished, in
 * progress or upcoming, chosen by requstType. Presenter callbacks (refishData, reloadDB) refill
 * attentList, flag one match for an ad, expand every group and redraw. Socket callbacks
 * (timeCorrection, refreshNowBean, evnetRefreshAttentionItem) change NowBean entries in place.
 * attentList is shared by the adapter, the docking header listener, the empty view and the RxJava
 * background tasks. The three tab headers show counts kept in over_count, start_count and
 * not_start_count, and tapping a tab asks the parent ProNowFragment to switch fragments.
 */
package com.evratro.garlarel.ui.game.home.pro.now;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.TimeCorrection;
import com.garlarel.lib.bean.game.football.GameCountBean;
import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.bean.game.football_1.AttentionRefreshs;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.bean.socket.push.PushEvent1007ListCache;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.cache.CacheNowBeanList;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.db.game.ex.StateReseultTools;
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent;
import com.garlarel.lib.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView;
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.game.home.basefragment.FootItemBaseFragment;
import com.evratro.garlarel.ui.game.home.pro.ProGroupHolder;
import com.evratro.garlarel.ui.game.home.pro.adbpter.ProAdapter;
import com.evratro.garlarel.ui.game.home.pro.contract.ProNowContract;
import com.evratro.garlarel.ui.game.home.pro.presenter.ProAllGamePresenter;
import com.evratro.garlarel.ui.game.home.pro.presenter.ProNowPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Data requests go through getPresenter(), which is typed as ProNowPresenter; the
 * ProNowContract.View methods below are the callbacks for data, failures and socket pushes.
 */
public class ProNowItemPerfectionFragment extends FootItemBaseFragment<ProNowPresenter> implements ProNowContract.View {

  @BindView(R.id.completeImg)
  ImageView completeImg; // 完场的图标
  @BindView(R.id.IngImg)
  ImageView IngImg; // 进行中的图标
  @BindView(R.id.futureImg)
  ImageView futureImg; // 未开场的图标
  @BindView(R.id.completeChoseTypeTv)
  TextView completeChoseTypeTv; // 完场类型
  @BindView(com.eldebex.R.id.completeCountTv)
  TextView completeCountTv;  // 完场的场次
  @BindView(com.eldebex.R.id.IngCountTv)
  TextView IngCountTv;
  @BindView(R.id.IngChoseTypeTv)
  TextView IngChoseTypeTv;
  @BindView(R.id.futureChoseTypeTv)
  TextView futureChoseTypeTv;
  @BindView(com.eldebex.R.id.futureCountTv)
  TextView futureCountTv;
  @BindView(com.eldebex.R.id.completeLay)
  RelativeLayout completeLay; // 完赛
  @BindView(com.eldebex.R.id.IngLay)
  RelativeLayout IngLay;  // 进行中
  @BindView(com.eldebex.R.id.futureLay)
  RelativeLayout futureLay; // 即将开赛
  @BindView(com.eldebex.R.id.notView)
  NetDataView notView; // 暂无数据
  @BindView(com.eldebex.R.id.refreshLayout)
  SmartRefreshLayout refreshLayout; // 刷新
  @BindView(com.eldebex.R.id.listview_attention)
  DockingExpandableListView listviewAttention; // 比赛列表
  @BindView(R.id.completeImgIndicator) // 完场
  ImageView completeImgIndicator;
  @BindView(R.id.IngIndicator)
  ImageView IngIndicator;  // 进行中
  @BindView(R.id.futureImgIndicator)
  ImageView futureImgIndicator;
  /**
   * Holder for the docking header view inflated in initView; onUpdate refills it from the group
   * being docked.
   */
  ProGroupHolder proTypeGroupHolder;
  View headView;
  /**
   * Cleared and refilled in place and never reassigned, so the same instance handed to ProAdapter
   * and notView stays in use; refreshFont's cast to ArrayList also holds because of this.
   */
  private List<AttentionBean> attentList = new ArrayList<>();
  private ProAdapter proAdapter;
  /**
   * 3 selects finished, 2 in progress, any other value upcoming; it picks both the layout and the
   * highlighted tab. The no-argument constructor leaves it at 0, which means the upcoming tab.
   */
  private int requstType; // 判断是进行中还是完场
  /**
   * Cleared by the first refishData, so the scroll to the last match happens only once per
   * fragment instance.
   */
  private boolean frist = true;  // 是否为第一次进来

  public ProNowItemPerfectionFragment() {
  }

  public ProNowItemPerfectionFragment(int type) {
    requstType = type;
  }

  @Override
  public View initView(View view, Bundle savedInstanceState) {
    // Inflated with the list as parent so its layout params resolve, but with attachToRoot false
    // because the docking list places the header itself.
    headView = LayoutInflater.from(mContext).inflate(R.layout.item_pro_now_type_group, listviewAttention, false);
    proTypeGroupHolder = new ProGroupHolder(headView);
    // 悬浮头部
    listviewAttention.setDockingHeader(headView, new IDockingHeaderUpdateListener() {
      @Override
      public void onUpdate(View headView, int groupPosition, int childPosition, boolean isDock) {
        proTypeGroupHolder.setHeadData(attentList.get(groupPosition).tournament_name, attentList.get(groupPosition).tournament_image, attentList.get(groupPosition).getStart_time(), attentList.get(groupPosition).color);
      }
    });
    // 设置适配器
    proAdapter = new ProAdapter(attentList, getActivity(), listviewAttention, false);
    listviewAttention.setAdapter(proAdapter);
    // 刷新的监听
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override
      public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {

      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
      }
    });
    // 第一次进来显示菊花
    refreshLayout.autoLoadMore();
    refreshLayout.setEnableRefresh(false);
    // 暂无数据显示
    notView.bindingParentViewAndDate(listviewAttention, attentList, v -> refreshLayout.autoLoadMore());
    setOnClick();
    setUI();
    // Passing null only fills blank count labels from the cached counters; it does not clear them.
    showCount(null);
    // Returning true consumes the click, so the list's default expand or collapse never runs and
    // groups stay expanded after expandGroup.
    listviewAttention.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        return true;
      }
    });
    listviewAttention.setClick(false);
    return view;
  }

  /**
   * A non-null bean that is not all zero writes the three labels and caches the counts. For
   * example, over 5, start 2, not started 0 gives "5", "2", "0". A null bean only fills labels
   * that are still empty, and does nothing while every cached count is 0. In this class, only
   * refreshCountText passes a non-null bean.
   */
  private void showCount(GameCountBean bean) {
    if(bean!=null){
      if(bean.not_start_count ==0 && bean.over_count==0 && bean.start_count==0)
        return;

      completeCountTv.setText(""+bean.over_count);
      IngCountTv.setText(""+bean.start_count);
      futureCountTv.setText(""+bean.not_start_count);
      over_count = bean.over_count;
      start_count= bean.start_count ;
      not_start_count = bean.not_start_count;
    }else {
      if(over_count ==0 && start_count==0 && not_start_count==0)
        return;
      if(completeCountTv.getText().toString().length()==0)
        completeCountTv.setText(""+over_count);
      if(IngCountTv.getText().toString().length()==0)
        IngCountTv.setText(""+start_count);
      if(futureCountTv.getText().toString().length()==0)
        futureCountTv.setText(""+not_start_count);

    }

  }

// 点击事件
private void setOnClick() {
  // Each tab asks the parent to show its own type (3, 2 or 1), or type 4 when the tapped tab is
  // already the current one. getParentFragment must be a ProNowFragment, or the cast throws
  // ClassCastException.
  completeLay.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (requstType != 3) {
        ((ProNowFragment) getParentFragment()).replaceFragment(3);
      } else {
        ((ProNowFragment) getParentFragment()).replaceFragment(4);
      }
    }
  });
  IngLay.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (requstType != 2) {
        ((ProNowFragment) getParentFragment()).replaceFragment(2);
      } else {
        ((ProNowFragment) getParentFragment()).replaceFragment(4);
      }
    }
  });
  futureLay.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (requstType != 1) {
        ((ProNowFragment) getParentFragment()).replaceFragment(1);
      } else {
        ((ProNowFragment) getParentFragment()).replaceFragment(4);
      }
    }
  });
}

  /**
   * 设置UI
   * 3：完赛，2：进行中，其他：未开赛
   */
  private void setUI() {
    // Only the selected tab is restyled; the other two keep the styling from their layout. The
    // background colour is read through the skin resources, and onResume calls this again so it is
    // re-read each time.
    if (requstType == 3) {
      completeLay.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down));
      completeImg.setImageResource(R.mipmap.icon_wanchang_chose);
      completeImgIndicator.setImageResource(R.mipmap.icon_chose_jt);
      completeChoseTypeTv.setTextColor(Color.parseColor("#ffffff"));
      completeCountTv.setTextColor(Color.parseColor("#ffffff"));
    } else if (requstType == 2) {
      IngLay.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down));
      IngImg.setImageResource(R.mipmap.icon_jinxingzhong_chose);
      IngIndicator.setImageResource(R.mipmap.icon_chose_jt);
      IngChoseTypeTv.setTextColor(Color.parseColor("#ffffff"));
      IngCountTv.setTextColor(Color.parseColor("#ffffff"));
    } else {// 未开赛
      futureLay.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down));
      futureImg.setImageResource(R.mipmap.icon_jijiangkaisai_chose);
      futureImgIndicator.setImageResource(R.mipmap.icon_chose_jt);
      futureChoseTypeTv.setTextColor(Color.parseColor("#ffffff"));
      futureCountTv.setTextColor(Color.parseColor("#ffffff"));
    }
  }

  /**
   * On becoming visible, counts every NowBean across all groups and compares the total with the
   * number in completeCountTv. For example, groups of 3 and 4 give 7; a label reading 9 triggers
   * reloadDB. An empty or non-numeric label throws NumberFormatException, which is caught, so no
   * reload happens.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    showCount(null);
    if(!hidden){
      int count = 0 ;
      for (AttentionBean a1: attentList) {
        for (NowBean n1:a1.list) {
         count++;
        }
      }
      try {
        int completeNum = Integer.parseInt(completeCountTv.getText().toString());
        if(count !=completeNum)
          reloadDB();
      }catch (Exception e){e.printStackTrace();}

      Log.d(TAG, "onHiddenChanged: 触发刷新");
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  // 请求失败
  @Override
  public void onFailt(int requestCode, final String t) {
    // Leaves the data as it is and only redraws, stops the spinners and updates the empty view on
    // the UI thread.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
          refreshView(0);
      }
    });
  }

  // 刷新数据
  @Override
  public void refishData(final List<AttentionBean> _attentList, final int type) {
    // Runs on the UI thread. A null or empty result leaves attentList empty, which lets notView
    // show its empty state. adLocation runs before refreshView so the ad flag is present on the
    // first redraw.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        attentList.clear();
        int reasonType = 0;
        if (_attentList != null && _attentList.size() > 0) {
          attentList.addAll(_attentList);
          reasonType = _attentList.size();
        }
        // 位置
        adLocation();
        refreshView(reasonType);
        expandGroup();
        showCount(null);
        try {

          // Equals -1 when the list is empty; get(-1) in the delayed task then throws and is
          // caught there.
          int lastGroupPosition= attentList.size()-1;
          // 第一次进来定位到最后一场比赛
          if (frist) {
            frist = false;
            // The scroll is deferred 200 ms, after the groups have been expanded above, and
            // targets the last child of the last group.
            listviewAttention.postDelayed(new Runnable() {
              @Override
              public void run() {
                try {
                  listviewAttention.smoothScrollToChild(lastGroupPosition, attentList.get(lastGroupPosition).list.size() - 1, 0);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 200);

          }
          // 关注查询收藏数据库
          Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
              List<NowBeanDb> nowData = DBNowBeanTools.getNowBeanDbIsCollect(1);
              if (nowData != null) {
                for (NowBeanDb nbd : nowData) {
                  for (AttentionBean attbd : _attentList) {
                    for (NowBean bd : attbd.list) {
                      if (bd.id == nbd.mcid) {
                        bd.is_collect = nbd.is_collect;
                      }
                    }
                  }
                }
              }
              e.onNext(0);
            }
          }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
              try {
                proAdapter.notifyDataSetChanged();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void notDo() {
    // Only redraws and ends the loading spinners; attentList is not touched.
    refreshView(1);
  }

// 判断广告显示的位置
  private void adLocation() {
    // Sets adTag = 1 on one match. Groups are walked from last to first, adding up their sizes in
    // count until a group brings the total to 3 or more; that group's item at index 3 - count - 1
    // is flagged. Sizes [4, 1]: the last group adds 1, then group 0 reaches 5, so index 1 of group
    // 0 is flagged. If fewer than 3 matches exist in all, the last item of group 0 is flagged. An
    // empty group 0 makes get(-1) throw, which is caught.
    try {
      if (attentList.size() > 0) {
        int count = 0;
        for (int i = attentList.size() - 1; i >= 0; i--) {
          if (attentList.get(i).list.size() + count >= 3) {
            int beforeGroupAdLocat = 3 - count - 1;
            attentList.get(i).list.get(beforeGroupAdLocat).adTag = 1;
            break;
          } else {
            count += attentList.get(i).list.size();
            if (i == 0 && count < 3) {
              int leng = attentList.get(i).list.size();
              attentList.get(i).list.get(leng - 1).adTag = 1;
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 刷新界面
  private void refreshView(final int type) {
    // Posted to the UI thread so it can be called from any thread; it ends both the refresh and
    // the load-more spinners and lets notView re-check the list.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        try {
          proAdapter.notifyDataSetChanged();
          refreshLayout.finishRefresh(); // 结束刷新
          refreshLayout.finishLoadMore(); // 结束加载
          if (notView != null)
            notView.notifyDataSetChanged();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 展开数据
   */
  private void expandGroup() {
    // 展开List
    try {
      // Expands every group the adapter reports, so the expanded state follows the data just
      // loaded.
      int groupCount = proAdapter.getGroupCount();
      for (int i = 0; i < groupCount; i++) {
        listviewAttention.expandGroup(i);
      }
      proAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 获取数据
  @Override
  public void getData() {
    // Handler of onLoadMore; it always passes 3 to the presenter and does not use requstType.
    getPresenter().getFootBallDataDB(3);
  }

  @Override
  public void eventRefreshData() {
    try{
      // Reuses the load-more path, so a refresh event shows the spinner and ends in getData; a
      // failure here is caught and printed.
      refreshLayout.autoLoadMore();
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void eventFilterRefreshData() {
    eventRefreshData();
  }

// ===================================================socket==========================================================================================

  // 时间校正
  @Override
  public void timeCorrection(TimeCorrection timeBean) {
    // Updates only the first match whose id equals timeBean.mcid, copying elapsed time, status
    // result, status id and current time. isStop then ends the outer loop too. With no match,
    // nothing is redrawn.
    try {
      boolean isStop = false; // 退出
      for (AttentionBean atbean : attentList) {
        for (NowBean nbean : atbean.list) {
          if (nbean.id == timeBean.mcid) {
            nbean.elapsed = timeBean.el;
            nbean.event_status_result = timeBean.event_status_result;
            nbean.event_status_id = timeBean.event_status_id;
            nbean.current_time = timeBean.current_time;
            proAdapter.notifyDataSetChanged();
            isStop = true;
            break;
          }
        }
        if (isStop) {
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 重新从数据库查询数据
  @Override
  public void reloadDB() {
    // The callback refills the list, flags the ad, expands and redraws. Unlike refishData, it
    // neither posts to the UI thread itself nor re-reads collection flags. A null array throws
    // inside the try and is caught.
    showCount(null);
    getPresenter().getFootBallDataDB(3, new ProAllGamePresenter.DBCallImpl() {
      @Override
      public void onSuccess(List<AttentionBean> array) {
        try {
          // 清空原数据
          attentList.clear();
          attentList.addAll(array);
          adLocation();
          expandGroup();
          refreshView(attentList.size());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void eventRefreshData1007() {
    // A 1007 data event reloads through getData, while the UI event below only redraws.
    getData();
  }

  @Override
  public void eventRefreshUI1007() {
    try {
      proAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 3：完赛，2：进行中，其他：未开赛
   */
  @Override
  public int getContentViewResId() {
    // Each of the three layouts has to contain every view bound above, because ButterKnife throws
    // when a required @BindView target is missing.
    if (requstType == 3) {
      return R.layout.fragment_pro_now_complte;
    } else if (requstType == /**进行中*/2) {
      return R.layout.fragment_pro_now_ing;
    } else {
      return R.layout.fragment_pro_now_future;
    }
  }

  @Override
  public void evnetRefreshAttentionItem(ScoreAttentionRefreshBean refresh) {
    // Skips groups whose list is null, updates is_collect on the first match with the refreshed
    // id, redraws, stores the match as a NowBeanDb through insetColloctionFoot, and returns, so
    // only one entry is changed.
    try {
      for (AttentionBean attentionBean : attentList) {
        if(attentionBean.list==null)
          continue;
        for (NowBean nowBean : attentionBean.list) {
          if (nowBean.id == refresh.id) {
            nowBean.is_collect = refresh.is_collect;
            if (proAdapter != null)
              proAdapter.notifyDataSetChanged();
            NowBeanDb nowBeanDb = new NowBeanDb();
            nowBeanDb.setDataFt(nowBean);
            DBNowBeanTools.insetColloctionFoot(nowBeanDb);
            return;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void socketPushRefreshNowBean(GamePushEventBean pushEvent) {
    refreshNowBean(pushEvent);
  }

  /**
   * 推送事件改变时
   */
  public synchronized void refreshNowBean(GamePushEventBean pushEvent) {
    // Synchronized, so pushes handled by this fragment run one at a time.
    if (pushEvent == null)
      return;
    try {

      for (AttentionBean atbean : attentList) {
        for (NowBean b : atbean.list) {
          // break leaves only the inner loop, so a match id that appears in several groups is
          // checked in each group.
          if (pushEvent.getId() == b.id) {
            // A push older than the stored current_time is dropped. A push with an equal time is
            // applied: stored 1000 with push 990 is ignored, push 1000 is applied.
            if (pushEvent.getCurrent_time() < b.current_time) {
              // 比当前数据更早的推送，忽略
              LogUtil.d("晚来的推送");
              break;
            }
            // A different status result, or a delay reported by StateReseultTools.isDelay, sets
            // the shared PushEvent1007Cache flag. The list-cache flag below is set for every
            // applied push.
            boolean isStateDiff = pushEvent.getEvent_status_result() != b.event_status_result || StateReseultTools.isDelay(pushEvent, b);
            if (isStateDiff) {// 推送的事件不一样的处理
              PushEvent1007Cache.hasGameRefresh = true; //有则赛事列表页面缓存刷新
              LogUtil.d("有不一样的状态了");
            }
            // Applies the push to the row, then stores the updated row in CacheNowBeanList; no
            // adapter redraw is made here.
            b.refreshNowBean(pushEvent);
            CacheNowBeanList.getIntance().setCacheList(b);
            PushEvent1007ListCache.hasGameRefresh = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 更新数据
  @Override
  public void upDataRefresh(RefreshDataEvent refreshData) {
    // 把球队名字、联赛名字查询出来
    Observable.create(new ObservableOnSubscribe<Integer>() {

      @Override
      public void subscribe(ObservableEmitter<Integer> e)  {
        try{
          for (AttentionBean mAttentionBean1 :attentList) {

            for (NowBean nowDbBean: mAttentionBean1.list) {

              if(StringUtils.isEmpty(nowDbBean.team_main.name))
                nowDbBean.team_main.name = DBTeamTools.getTeam(nowDbBean.team_main_id).getTeam_names();
              if(StringUtils.isEmpty(nowDbBean.team_cust.name))
                nowDbBean.team_cust.name = DBTeamTools.getTeam(nowDbBean.team_cust_id).getTeam_names();
              if(StringUtils.isEmpty(nowDbBean.tournament_name))
                nowDbBean.tournament_name = DBTournamentTools.getTournaments(nowDbBean.tournament_stage_id).getTournament_names();

            }

          }
        }catch (Exception ee){
          ee.printStackTrace();
        }
        e.onNext(0);
      }
    }).subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Integer integer) {
            try{
              proAdapter.notifyDataSetChanged();
            }catch (Exception e){e.printStackTrace();}
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });


  }

  @Override
  public void refreshCountText(GameCountBean msg) {
    // The only path in this class that updates the cached counters used by showCount(null).
    showCount(msg);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplies the tab highlight and redraws the rows each time the fragment resumes.
    setUI();
    proAdapter.notifyDataSetChanged();
  }

  @Override
  public void processMessage(Message msg) {
    // Only what == 1 is handled, as a plain redraw; other messages are ignored.
    if (msg.what == 1) {
      if (proAdapter != null)
        proAdapter.notifyDataSetChanged();
      Log.d(TAG, "processMessage: 专业比分及时");
    }
  }

  @Override
  public void refreshFont() {
     // Runs AttentionRefreshs.toRefreshLg over the shared list on an IO thread, then redraws on
     // the main thread. The ArrayList cast holds because attentList is created as an ArrayList and
     // never reassigned.
     Observable.create(new ObservableOnSubscribe<Integer>() {
       @Override
       public void subscribe(ObservableEmitter<Integer> e) {
         AttentionRefreshs.toRefreshLg((ArrayList<AttentionBean>) attentList);
         e.onNext(0);
       }
     }).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Observer<Integer>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onNext(Integer integer) {
             try {
               proAdapter.notifyDataSetChanged();
             } catch (Exception e) {
               e.printStackTrace();
             }
           }

           @Override
           public void onError(Throwable e) {

           }

           @Override
           public void onComplete() {

           }
         });
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void showSuccess(int requestCode, String t) {

  }

  public void refreshTablayout() {
  }
}
