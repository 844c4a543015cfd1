/*
 * Hosts one of thirteen content configurations, 0 to 12, in the cv field and routes presenter
 * results, EventBus events and visibility changes to it. getInstance stores the type in the
 * arguments. getContentView reads it back and builds a view from the host activity and the
 * presenter, and most branches start loading at once. The CirCallBack.View callbacks then hand
 * results to cv through setDatas, onLoad or notifyData, often after checking its concrete class.
 * Callbacks and events use cv directly, so they rely on getContentView having run first.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.ClearUnReadEvent;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.cv.CirView;
import com.evratro.garlarel.ui.circles.cv.CommunityView;
import com.evratro.garlarel.ui.circles.cv.ConversationView;
import com.evratro.garlarel.ui.circles.cv.FollowView;
import com.evratro.garlarel.ui.circles.cv.HotView;
import com.evratro.garlarel.ui.circles.cv.PersonalAchievementView;
import com.evratro.garlarel.ui.circles.cv.PersonalArticleView;
import com.evratro.garlarel.ui.circles.cv.PersonalFanView;
import com.evratro.garlarel.ui.circles.cv.PersonalPostView;
import com.evratro.garlarel.ui.circles.cv.PersonalRecommendView;
import com.evratro.garlarel.ui.circles.cv.cvImpl;
import com.evratro.garlarel.ui.circles.presenter.CirPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirCallBack;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.response.GetHotListResult;
import com.evratro.garlarel.ui.circles.response.GetTzListResult;
import com.evratro.garlarel.ui.circles.response.PersonArticleResp;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.garlarel.view.CommentInputBar;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子fragment
 */
public class CircleFragment extends BaseFragment<CirPresenter> implements CirCallBack.View {
    /**
     * Chooses the view built in getContentView, 0 to 12. getInstance also stores it in the
     * arguments Bundle so it survives recreation; an instance made without getInstance has 0 and
     * builds a CirView. A value outside 0 to 12 leaves cv null.
     */
    private int type;
    /**
     * The single content view built in getContentView; every callback, event handler and lifecycle
     * hook below works through this one reference.
     */
    private cvImpl cv;

    /**
     * Example: getInstance(5) gives a fragment whose getContentView builds a CommunityView with
     * setType(1), using the circle id and model of the host CirNewsActivity.
     */
    public static CircleFragment getInstance(int type) {
        CircleFragment fragment = new CircleFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns -1 where other fragments give a layout id; the content view comes from
     * getContentView.
     */
    @Override
    public int getContentViewResId() {
        return -1;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {

        return null;
    }

    @Override
    public View getContentView() {
        if (getArguments() != null) {
            // When the arguments lack "type", the current field value is used as the default and
            // kept.
            type = getArguments().getInt("type", type);
        }
        // Types 0, 1, 2 and 10 build their view without calling getData here; every other branch
        // calls getData right after construction.
        if (type == 0) {
            cv = new CirView(requireActivity(), getPresenter());
        } else if (type == 1) {
            cv = new HotView(requireActivity(), getPresenter());
        } else if (type == 2) {
            cv = new FollowView(requireActivity(), getPresenter());

        } else if (type == 3) {
            cv = new ConversationView(requireActivity(), getPresenter());
            ((ConversationView) cv).getData();

        } else if (type == 4) {//晒布
            // Types 4 and 5 cast the host to CirNewsActivity, so they need that activity or the
            // cast throws ClassCastException; the two differ only in setType(0) versus setType(1).
            int ch_id = ((CirNewsActivity) requireActivity()).getCh_id();
            int model = ((CirNewsActivity) requireActivity()).getModel();
            cv = new CommunityView(requireActivity(), getPresenter())
                    .setType(0)
                    .setCircle_id(ch_id)
                    .setModel(model);
            ((CommunityView) cv).getData();
        } else if (type == 5) {//投注
            int ch_id = ((CirNewsActivity) requireActivity()).getCh_id();
            int model = ((CirNewsActivity) requireActivity()).getModel();
            cv = new CommunityView(requireActivity(), getPresenter())
                    .setType(1)
                    .setCircle_id(ch_id)
                    .setModel(model);
            ((CommunityView) cv).getData();
        } else if (type == 6) {

            // uid stays 0 unless the host is a PersonCenterActivity, and 0 is then passed to the
            // view as is.
            int uid = 0;
            if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            } else if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            }
            cv = new PersonalArticleView(requireActivity(), getPresenter())
                    .setUid(uid);

            ((PersonalArticleView) cv).getData();
        } else if (type == 7) {

            int uid = 0;
            if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            } else if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            }

            // Types 7, 8 and 12 all build a PersonalPostView for the same uid; 7 sets model 1, 8
            // sets model 2 and 12 sets no model.
            cv = new PersonalPostView(requireActivity(), getPresenter())
                    .setUid(uid)
                    .setModel(1);
            ((PersonalPostView) cv).getData();
        } else if (type == 8) {
            int uid = 0;
            if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            } else if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            }

            cv = new PersonalPostView(requireActivity(), getPresenter())
                    .setUid(uid)
                    .setModel(2);
            ((PersonalPostView) cv).getData();
        } else if (type == 9) {
            int uid = 0;
            // inputBar stays null when the host is not a PersonCenterActivity, and PersonalFanView
            // receives that null.
            CommentInputBar inputBar = null;

            if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
                inputBar = ((PersonCenterActivity) requireActivity()).getInputBar();
            } else if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
                inputBar = ((PersonCenterActivity) requireActivity()).getInputBar();
            }


            cv = new PersonalFanView(requireActivity(), getPresenter())
                    .setUid(uid)
                    .setInputBar(inputBar);

            ((PersonalFanView) cv).getData();
        }
        //个人中心成就
        else if (type == 10) {
            // The child fragment manager makes fragments this view adds nested in this fragment's
            // lifecycle.
            cv = new PersonalAchievementView(requireActivity(), getPresenter());
            ((PersonalAchievementView) cv).setFragmentManager(getChildFragmentManager());
        }
        //推荐专家
        else if (type == 11) {
            cv = new PersonalRecommendView(requireActivity(), getChildFragmentManager(), getPresenter());
            ((PersonalRecommendView) cv).getData();
        }

        //推荐回复
        else if (type == 12) {

            int uid = 0;
            if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            } else if (requireActivity() instanceof PersonCenterActivity) {
                uid = ((PersonCenterActivity) requireActivity()).getUid();
            }
            cv = new PersonalPostView(requireActivity(), getPresenter())
                    .setUid(uid);
            ((PersonalPostView) cv).getData();
        }

        // Returns null when no branch matched, for a type outside 0 to 12.
        if (cv != null)
            return cv.getView();
        return null;
    }

    @Override
    public void onDestroyView() {
        // Lets cv run its own cleanup before the base class tears the view down; skipped when no
        // view was built.
        if (cv != null) {
            cv.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUiBean refreshUiBean) {
        // EventBus delivers this on the main thread, and a RefreshUiBean always results in
        // notifyData(null).
        cv.notifyData(null);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(EventEntity entity) {
        // Codes 101 and 100 both reset the view; any other code is ignored.
        if (entity.getCode() == 101) {
            cv.reset();
        } else if (entity.getCode() == 100) {
            cv.reset();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            try {
                // Once the fragment is unhidden, a stored "follow_unread" count above 0 resets the
                // view only when it is a FollowView; if the preference read throws, the error is
                // printed and no refresh happens.
                if (SPfUtil.getInstance().getInt("follow_unread") > 0) {
                    if (cv instanceof FollowView) {
                        LogUtil.i(TAG, "关注有新消息，刷新");
                        cv.reset();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells cv it is hidden; onResume sends no matching signal, and onShow(true) is only sent
        // from setUserVisibleHint.
        if (cv != null)
            cv.onShow(false);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards every visibility change; unlike onHiddenChanged, it checks for FollowView
        // before reading the unread count.
        if (cv != null)
            cv.onShow(isVisibleToUser);

        if (isVisibleToUser) {
            if (cv instanceof FollowView) {
                try {
                    if (SPfUtil.getInstance().getInt("follow_unread") > 0) {
                        LogUtil.i(TAG, "关注有新消息，刷新");
                        cv.reset();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onGetCommunitySuccess(int requestType, String msg, Object in) {
        // For a CirView the payload must be a List, because it is cast and used as the left menu;
        // every view type then gets onLoad with the same object.
        if (cv instanceof CirView) {
            List circles = (List) in;
            ((CirView) cv).setLeftMenu(circles);
        }
        cv.onLoad(in);
    }

    @Override
    public void onGetTzListSuccess(GetTzListResult getTzListResult) {

        // Only a CommunityView takes this result; each post is marked with type 1 before the list
        // goes to setDatas and onLoad.
        if (cv instanceof CommunityView) {
            for (CirPostModel model : getTzListResult.getList()) {
                model.setType(1);
            }
            cv.setDatas(getTzListResult.getList());
            cv.onLoad(getTzListResult.getList());
        }
    }

    @Override
    public void onGetConversationListSuccess(GetTzListResult getTzListResult) {
        // Handled exactly like onGetTzListSuccess: CommunityView only, with each post set to type
        // 1.
        if (cv instanceof CommunityView) {
            for (CirPostModel model : getTzListResult.getList()) {
                model.setType(1);
            }
            cv.setDatas(getTzListResult.getList());
            cv.onLoad(getTzListResult.getList());
        }
    }

    @Override
    public void onGuanzhuSuccess(Object bean) {
        // The bean is cast to ConversationBean, CommunityCirBean or CirPostModel according to the
        // view's class, marked followed with 1, and sent to notifyData; the toast shows for any
        // view type.
        if (cv instanceof ConversationView) {
            ((ConversationBean) bean).setIs_follow(1);
            cv.notifyData(bean);
        } else if (cv instanceof CirView) {
            ((CommunityCirBean) bean).setIs_follow(1);
            cv.notifyData(bean);
        } else if (cv instanceof CommunityView) {
            ((CirPostModel) bean).setIs_follow(1);
            cv.notifyData(bean);
        }

        ToastUtil.show("已关注", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetConversationsSuccess(List<ConversationBean> conversationBeanList) {
        if (cv instanceof ConversationView) {
            ((ConversationView) cv).setConversationDatas(conversationBeanList);
        }
        cv.onLoad(conversationBeanList);
    }


    @Override
    public void CancelSuccess(Object bean) {
        // Mirrors onGuanzhuSuccess but sets the follow flag to 0.
        if (cv instanceof ConversationView) {
            ((ConversationBean) bean).setIs_follow(0);
            cv.notifyData(bean);
        } else if (cv instanceof CirView) {
            ((CommunityCirBean) bean).setIs_follow(0);
            cv.notifyData(bean);
        } else if (cv instanceof CommunityView) {
            ((CirPostModel) bean).setIs_follow(0);
            cv.notifyData(bean);
        }
        ToastUtil.show("已取消关注", Toast.LENGTH_SHORT);
    }

    @Override
    public void onPostLikeSuccess(Object bean) {
        // Flips is_like: 1 becomes 0 and any other value becomes 1, so a post at 0 goes to 1; only
        // a CommunityView is updated.
        if (cv instanceof CommunityView) {
            ((CirPostModel) bean).setIs_like(((CirPostModel) bean).getIs_like() == 1 ? 0 : 1);
            cv.notifyData(bean);
        }

    }

    @Override
    public void onGetFollowList(GetTzListResult getTzListResult) {
        // While visible, cv is cast to FollowView, and loading the first page posts a
        // ClearUnReadEvent with code 7.
        if (isVisible()) {
            LogUtil.i(TAG, "关注fragment显示");
            FollowView fv = (FollowView) cv;
            if (fv.isFirstPage()) {
                //清除关注消息
                EventBus.getDefault().post(new ClearUnReadEvent(7));
            }
        }
        // The list reaches cv whether or not the fragment is visible.
        cv.setDatas(getTzListResult.getList());
        cv.onLoad(getTzListResult.getList());
    }

    @Override
    public void onGetHotList(GetHotListResult getHotListResult) {
        // setDatas gets the whole result object while onLoad gets only its list.
        cv.setDatas(getHotListResult);
        cv.onLoad(getHotListResult.getList());
    }

    @Override
    public void onGetUserPageArticleSuccess(PersonArticleResp resp) {
        cv.setDatas(resp.getList());
        cv.onLoad(resp.getList());
    }

    @Override
    public void onGetUserPagePostSuccess(List<CirPostModel> models) {
        cv.setDatas(models);
        cv.onLoad(models);
    }

    @Override
    public void onGetUserPageRePostSuccess(List<CirPostModel> models) {
        cv.setDatas(models);
        cv.onLoad(models);
    }

    @Override
    public void onGetFanNewsListSuccess(List<FanNewsModel> models) {
        cv.setDatas(models);
        cv.onLoad(models);
    }

    /**
     * This and the two fan-circle callbacks below cast cv to PersonalFanView, which only type 9
     * builds.
     */
    @Override
    public void onFanCircleLikeSuccess(Object o) {
        ((PersonalFanView) cv).onFanCircleLikeSuccess(o);
    }

    @Override
    public void onFanCircleDeleteSuccess(Object o) {
        ((PersonalFanView) cv).onFanCircleDeleteSuccess(o);
    }

    @Override
    public void onFanCircleCommentSuccess(final FanCommentModel fanCommentModel, Object upData) {
        ((PersonalFanView) cv).onFanCircleCommentSuccess(fanCommentModel, upData);

    }

    @Override
    public void onGetExpertRecordSuccess(GetExpertRecordResp resp) {
        // Both calls get the whole response object rather than a list.
        cv.setDatas(resp);
        cv.onLoad(resp);
    }

    @Override
    public void getGuessLikeSuccess(List<CirPostModel> cirPostModelList) {
        // Guess-like posts are set to type 1 before they are handed over; the fail callback below
        // also calls finishGuessListLoad, so the load finishes whether the request succeeds or
        // fails.
        if (cv instanceof FollowView) {
            for (CirPostModel model : cirPostModelList) {
                model.setType(1);
            }

            ((FollowView) cv).setGuessLikeData(cirPostModelList);
            ((FollowView) cv).finishGuessListLoad();
        }

    }

    @Override
    public void getGuessLikeFail(int requestType, String msg) {
        if (cv instanceof FollowView) {
            ((FollowView) cv).finishGuessListLoad();
        }
    }

    @Override
    public void onReqFaile(int requestType, String errorMessage, int errorCode) {
        // The error text goes to onLoad, the same call that success results use.
        cv.onLoad(errorMessage);
    }

    @Override
    public void refreshBanner(List<BannerBean> bannerBeanList) {
        // Banners only reach a HotView; other view types drop them.
        if (cv instanceof HotView) {
            ((HotView) cv).refreshBanner(bannerBeanList);
        }
    }
}
