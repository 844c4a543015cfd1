/*
 * Shows the live commentary list for one match period and keeps it current. The match comes from
 * the activity-scoped BallGameViewModel_bk. A pull-to-refresh, fired from setUserVisibleHint or
 * onResume on first show or while the list is empty, asks LivePresenter_bk to load the period's
 * entries, and the presenter answers through onGetLiveDatas or onFaile. Pushes of type 1006 arrive
 * through the main-thread subscriber, are filtered by match and period, converted to
 * BallGameLiveBean_bk and inserted at the top. Loaded and pushed entries share one adapter, which
 * is created by whichever path brings data first.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.socket.SocketRegister;
import com.garlarel.lib.bean.socket.push.Push1006;
import com.garlarel.lib.utils.LogUtil;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk;
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class ChatLiveFragment_bk extends BaseFragment<LivePresenter_bk> implements LiveCallBack_bk.View{

    @BindView(R.id.ballGameLiveXR)
    XRecycleView ballGameLiveXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    /**
     * Stays null until the first non-empty load or the first accepted push creates it.
     */
    BallGameLiveAdapter_bk adapter;
    private int id;
    /**
     * Null until the view model emits; while null, refreshes request nothing and pushes are
     * dropped.
     */
    GameTeamsInfoResp_bk gresp;

    /**
     * Forces one refresh on first display even when the list already has entries, and is set back
     * to true whenever new match info arrives so the next visibility change or resume reloads.
     */
    private boolean isFirstIn=true;

    public static ChatLiveFragment_bk getInstance(int id) {
        return new ChatLiveFragment_bk(id);
    }


    public ChatLiveFragment_bk() {
        this(0);
    }

    public ChatLiveFragment_bk(int id) {
        // id is the period this list belongs to. Pushes are kept only when their match_period_id
        // equals it. A page the system recreates is built with the no-argument constructor; id is
        // kept in the arguments and read back in initView.
        this.id=id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    /**
     * Retry switches back to the content state and starts a pull, which reaches getLiveData
     * through the pull listener set in initView.
     */
    private void initStateView() {
        mStateView.showContentNoAnim();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showContentNoAnim();
                ballGameLiveXR.doRefresh();
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // The null check covers a hint set before views are bound; isFirstIn then stays true,
            // so a later call still triggers the first refresh.
            if(isFirstIn||!hasData()){//此时直播
                if(ballGameLiveXR!=null) {
                    isFirstIn = false;
                    ballGameLiveXR.doRefresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for push type 1006 on every resume; the only unregister is in onDetach.
        SocketRegister.getInstance().register(1006);

        FragmentActivity requireActivity = requireActivity();
        // Resume reloads only when the host is BallGameDetailsActivity_bk and its current page is
        // LiveMainFragment_bk; in any other host or page, resuming loads nothing.
        if(requireActivity instanceof BallGameDetailsActivity_bk){
            Fragment currFrag = ((BallGameDetailsActivity_bk)requireActivity).getCurrFrag();
            if(currFrag!=null&&currFrag instanceof LiveMainFragment_bk) {
                if(isFirstIn||!hasData()){//此时直播
                    if(ballGameLiveXR!=null) {
                        isFirstIn = false;
                        ballGameLiveXR.doRefresh();
                    }
                }

            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Any exception from unregistering is printed and swallowed, so detaching continues.
        try {
            SocketRegister.getInstance().unRegister(1006);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean hasData(){
        return adapter != null && adapter.getData() != null && adapter.getData().size() != 0;
    }

    @Override
    public View initView(View mContentView, Bundle savedInstanceState) {
        id = getArguments().getInt("id");
        initStateView();
        initColors();
        //获取BaseInfo
        new ViewModelProvider(requireActivity()).get(BallGameViewModel_bk.class).getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp_bk>() {
            @Override
            public void onChanged(GameTeamsInfoResp_bk gameTeamsInfoResp) {
                gresp = gameTeamsInfoResp;
                isFirstIn=true;
            }
        });

        // Only refresh loads data; load-more is left without action.
        ballGameLiveXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction action) {
                getLiveData();
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction action) {
            }
        });
        return null;
    }

    private void initColors(){
        mStateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.item_content_bg));
    }
    private void getLiveData() {
        try {
            // With no match info yet, nothing is requested; exceptions thrown while calling the
            // presenter are printed instead of propagating.
            if(gresp!=null)
                getPresenter().getLiveDatas(gresp.getId(),id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showLiveData(List<BallGameLiveBean_bk> list) {
        // A null or empty result returns early, so entries already on screen stay as they were.
        if(list == null || list.size() == 0){
            return;
        }
        boolean ifScrollBottom=true;
        // Checks the RecyclerView's adapter rather than the field, so a page with no adapter
        // attached gets a new one.
        if(ballGameLiveXR.getRecyclerView().getAdapter()==null) {
            adapter = new BallGameLiveAdapter_bk(ballGameLiveXR.getContext());
            ballGameLiveXR.setAdapter(adapter);
        }
        // An existing list is replaced in place and keeps its scroll position; scroll2Bottom is
        // requested only on the first fill through setData.
        if (adapter.getData() != null) {
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            ifScrollBottom=false;
        } else {
            adapter.setData(list);
        }
        if(ifScrollBottom){
            scroll2Bottom();
        }

    }


    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_ballgame_livevideo_bk;
    }




    @Override
    public void onGetLiveDatas(List<BallGameLiveBean_bk> list) {
        // The pull is finished both before and after the list update. The state then follows the
        // adapter, not the response: an empty response over existing entries still shows content.
        ballGameLiveXR.finishAllActionsRun();
        showLiveData(list);
        ballGameLiveXR.finishAllActionsRun();
        if (adapter != null && adapter.getData() != null&&adapter.getData().size() != 0) {
            mStateView.showContentNoAnim();
        } else {
                mStateView.showNoDataText();
        }
    }


    @Override
    public void onFaile(int code, String msg, int tag) {
        // Failure ends the pull and shows the no-data text only when nothing is on screen;
        // existing entries stay visible.
        ballGameLiveXR.finishAllActionsRun();
        if (adapter == null || adapter.getData() == null|| adapter.getData().size() == 0) {
            mStateView.showNoDataText();
        }
    }



    /*SOCKET推送*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1006 push) {
        // Drops pushes until match info is known and any push for another match; then keeps only
        // the page's own period, so with id 2 a push for period 3 is ignored.
        if (gresp == null || push.match_id != gresp.getId()) {
            return;
        }
        if(this.id==push.getMatch_period_id()) {
            pasrpushMessage(JavaUtil.<BallGameLiveBean_bk>modelAconvertoB(push,BallGameLiveBean_bk.class));
        }
    }


    /**
     * Creates the adapter if needed and inserts the entry at index 0, so the newest push appears
     * first. It also switches the state view to content even if it was showing no data.
     */
    private synchronized void  pasrpushMessage(BallGameLiveBean_bk msg){
        LogUtil.i(TAG, "收到消息");
        if (msg != null) {
            mStateView.showContentNoAnim();
            if(adapter==null){
                adapter = new BallGameLiveAdapter_bk(ballGameLiveXR.getContext());
                ballGameLiveXR.setAdapter(adapter);
            }
            if(adapter.getData()!=null){
                adapter.getData().add(0,msg);
                adapter.notifyDataSetChanged();
            }else{
                List<BallGameLiveBean_bk> ldegs=new ArrayList<>();
                ldegs.add(msg);
                adapter.setData(ldegs);
            }
        }
        scroll2Bottom();
    }

    private void scroll2Bottom() {
    }


}
