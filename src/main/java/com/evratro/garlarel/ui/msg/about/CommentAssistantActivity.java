/*
 * Shows a list of comment-assistant entries, each tied to an object id and type, and fills it from
 * a local cache, a paged server request and live socket pushes. initData restores the cache, wires
 * the RecyclerView and the refresh/load-more listener, then calls getData to start the first load.
 * Both refresh and load-more go through getCommentAssistant, whose callback clears or appends to
 * the shared commentAssistantBeans list. Push events arrive through EventBus on the main thread,
 * edit matching entries in place, move some of them to the top and notify the adapter. The list is
 * written back to the cache in onDestroy.
 */
package com.evratro.garlarel.ui.msg.about;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.bean.socket.ProtocolBody;
import com.garlarel.lib.bean.socket.PushData;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.game.home.SocketPushSetting;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.RemindMeEvent;
import com.evratro.garlarel.ui.msg.about.adapter.CommentAssistantAdapter;
import com.evratro.garlarel.ui.msg.bean.CommentAssistantBean;
import com.evratro.garlarel.ui.msg.bean.MessageBody;
import com.evratro.garlarel.ui.personal.setting.activity.PushSettingsActivity;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class CommentAssistantActivity extends BaseActivity {

    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(com.garlarel.h5.R.id.right_text)
    TextView rightText;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.eldebex.R.id.remind_lay)
    RelativeLayout remindLay;
    @BindView(com.eldebex.R.id.notView)
    NetDataView notView;

    private CommentAssistantAdapter commentAdapter;

    /**
     * Single list shared by the adapter and notView; every load, push and cache restore mutates
     * this same instance in place and then notifies, rather than assigning a new list.
     */
    private List<CommentAssistantBean.CommentAssistant> commentAssistantBeans = new ArrayList<>();

    /**
     * Next page to request. Starts at 1, is reset to 1 by refreshData, and advances only when a
     * response returns items.
     */
    private int page = 1;

    /**
     * True when the next response should replace the list (refresh), false when it should be
     * appended (load more). getCommentAssistant copies it at request time.
     */
    private boolean isFresh;

    /**
     * Starts true. It is cleared when a cached list is restored, so getData reloads without the
     * refresh animation, and cleared again after the first autoRefresh.
     */
    private boolean isShowLoading = true;

    /**
     * Latest window focus from onWindowFocusChanged. Pushes raise remind flags and red-dot counts
     * only while it is true.
     */
    private boolean hasFocus;


    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("评论助手");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("•••");

        // Restores the list saved by onDestroy; the TypeToken supplies the generic element type
        // needed to rebuild the entries.
        List<CommentAssistantBean.CommentAssistant> cache = (List<CommentAssistantBean.CommentAssistant>) getCache(new TypeToken<List<CommentAssistantBean.CommentAssistant>>(){}.getType());
        // A non-empty cache is shown at once, so the first load skips the animated autoRefresh.
        if (cache!=null&&cache.size()>0){
            isShowLoading = false;
            commentAssistantBeans.addAll(cache);
        }

        commentAdapter = new CommentAssistantAdapter(this, commentAssistantBeans);

        LinearLayoutManager planLayoutManager = new LinearLayoutManager(this);
        planLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerview.setLayoutManager(planLayoutManager);
        commentRecyclerview.setAdapter(commentAdapter);
        commentRecyclerview.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), R.color.border),
                25f,1f).setMarginL_R(200f,25f));

        // Pull-down restarts from page 1 through refreshData; pull-up requests the current page
        // value with isFresh off so results are appended.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isFresh = false;
                getCommentAssistant();

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        refreshLayout.setEnableLoadMore(true);
        // Starts the first load after the listener is attached, so autoRefresh can reach
        // onRefresh.
        getData();
        // NetDataView watches the same list to show its empty or no-network state; tapping it
        // starts an animated refresh, which runs onRefresh.
        notView.bindingParentViewAndDate(commentRecyclerview,commentAssistantBeans,new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View view) { refreshLayout.autoRefresh(); }});

        showWebsocketDialog();
    }

    private void showWebsocketDialog(){
        if (SocketPushSetting.INSTANCE.isOpenSocketServicePush()){
        }
    }

    /**
     * The first call without a cache uses autoRefresh, so the header animates and onRefresh runs
     * refreshData. Later calls, and the first call after a cache restore, call refreshData
     * directly.
     */
    private void getData(){
        if (isShowLoading){
            isShowLoading = false;
            refreshLayout.autoRefresh();
        }else {
            refreshData();
        }
    }

    /**
     * Marks the coming response as a full replacement of the list and restarts paging at page 1.
     */
    private void refreshData(){
        isFresh = true;
        page = 1;
        getCommentAssistant();
    }

    /**
     * Reloads from page 1 whenever the network is reported as connected.
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        if ( netWorkStatu.isNetWorkConn()){
            refreshData();
        }
    }

    /**
     * Runs on every focus change, gained or lost, so each one reloads page 1. The stored flag
     * gates remind and unread updates in pasrpushMessage.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasFocus =hasFocus;
        getData();

    }

    /**
     * Finds the first entry whose id equals the event id and sets its state from the event's
     * message_tips: tips 0 gives state 1, and any other value gives state 0. It stops after the
     * first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataVoice(RemindMeEvent remindMeEvent) {
        try {
            for (int i = 0; i < commentAssistantBeans.size(); i++) {
                if (remindMeEvent.getId() == commentAssistantBeans.get(i).getId()) {
                    if (remindMeEvent.getRemindMeBean().getMessage_tips() == 0) {
                        commentAssistantBeans.get(i).setState(1);
                    } else {
                        commentAssistantBeans.get(i).setState(0);
                    }
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(PushData mPushData) {
        // Each push is parsed with the base class's gson as a ProtocolBody wrapping a MessageBody;
        // only its data part is passed on.
        ProtocolBody<MessageBody> protocolBody = gson.fromJson(mPushData.getData(), new TypeToken<ProtocolBody<MessageBody>>() {
        }.getType());
        pasrpushMessage(protocolBody.getData());
    }

    /**
     * Applies one push to entries whose object id and type match the push's extra, updating
     * preview text, remind flag and unread count according to cmd. The method is synchronized, so
     * only one thread at a time edits the list through it.
     */
    private synchronized void pasrpushMessage(MessageBody messageBody) {

        try {
            Log.d(TAG, "pasrpushMessage: 消息进来");
            // extra identifies which entry the push belongs to; message_content carries the
            // comment fields used for the preview.
            MessageBody.Extra extra = MessageBody.toExtra(messageBody.getExtra());

            CommentBean messageContent = MessageBody.toCommentBean(messageBody.getMessage_content());
            for (int i = 0; i < commentAssistantBeans.size(); i++) {
                if (extra.getObject_id() == commentAssistantBeans.get(i).getObject_id() && extra.getType() == commentAssistantBeans.get(i).getType()) {
                    // The current user's id, used to tell messages aimed at this user apart from
                    // ones this user sent.
                    int user_id = GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
                    CommentAssistantBean.CommentAssistant comment = commentAssistantBeans.get(i);
                    // Duplicate guard: a push whose send_time equals the entry's stored
                    // update_time is ignored, and the whole method returns without notifying. A
                    // stored -1 never counts as a duplicate.
                    if (comment.getUpdate_time() != -1&&comment.getUpdate_time() == messageBody.getSend_time()) {
                        return;
                    }
                    // The time is stored before the cmd switch, so even a cmd with no handling
                    // marks this send_time as seen.
                    comment.setUpdate_time(messageBody.getSend_time());
                    switch (messageBody.getCmd()) {
                        case 11: //评论
                            // The preview takes the first usable content: non-blank text, else a
                            // non-empty picture value, else a fixed placeholder. For example,
                            // nickname A with blank text and picture value p gives "A:p".
                            if (messageContent.getComment_text() != null && messageContent.getComment_text().trim().length() > 0) {
                                commentAssistantBeans.get(i).setLevel_content(messageContent.getNickname() + ":" + messageContent.getComment_text());
                            } else if (messageContent.getComment_pic()!=null&&messageContent.getComment_pic().length() > 0) {
                                commentAssistantBeans.get(i).setLevel_content(messageContent.getNickname() + ":" + messageContent.getComment_pic());
                            } else {
                                commentAssistantBeans.get(i).setLevel_content(messageContent.getNickname() + ":" + "新消息~");
                            }
                            // A comment addressed to the current user by someone else sets
                            // is_remind to 1 while focused. It also always rewrites the preview
                            // with the raw comment text, replacing the choice made above.
                            if (messageContent.getAnswerer_id() == user_id&&messageContent.getUser_id() != user_id) {
                                if (hasFocus)
                                    commentAssistantBeans.get(i).setIs_remind(1);
                                commentAssistantBeans.get(i).setLevel_content(messageContent.getNickname() + ":" + messageContent.getComment_text());
                            }
                            // Only other users' comments add to the unread count, and only while
                            // the window has focus.
                            if (messageContent.getUser_id() != user_id) {
                                if (hasFocus)
                                    comment.setRed_dot(comment.getRed_dot()+1);
                            }
                            // Moves the entry to the front so the latest activity is listed first.
                            commentAssistantBeans.remove(comment);
                            commentAssistantBeans.add(0, comment);
                            break;
                        case 15: //回复
                            // A reply counts only when it targets the current user and comes from
                            // someone else. Then the preview shows the reply text, the entry moves
                            // to the front and, while focused, is_remind becomes 2.
                            if (messageContent.getAnswerer_id() == user_id&&messageContent.getUser_id() != user_id) {
                                commentAssistantBeans.get(i).setLevel_content(messageContent.getNickname() + ":" + messageContent.getAnswerer_con());
                                commentAssistantBeans.remove(comment);
                                commentAssistantBeans.add(0, comment);
                                if (hasFocus)
                                    comment.setIs_remind(2);
                            }
                            break;
                        case 16:
                            // Uses the same addressee test as a reply, plus focus, and sets
                            // is_remind to -1 without touching the preview.
                            if (messageContent.getAnswerer_id() == user_id && messageContent.getUser_id() != user_id && hasFocus) {
                                commentAssistantBeans.get(i).setIs_remind(-1);
                            }
                            break;
                        case 14: //撤回
                            // While focused, a withdrawn message sets the remind flag to -1 and
                            // replaces the preview with the nickname from extra plus a fixed
                            // suffix.
                            if (hasFocus) {
                                commentAssistantBeans.get(i).setIs_remind(-1);
                                commentAssistantBeans.get(i).setLevel_content(extra.getNickname() + "撤回了一条消息");
                            }
                            break;
                        default:
                            break;
                    }
                    // The unread label follows red_dot: 3 gives "[3条]", and 0 or less gives an
                    // empty string.
                    if (comment.getRed_dot() > 0) {
                        comment.setNoRead("[" + comment.getRed_dot() + "条]");
                    }else {
                        comment.setNoRead("");
                    }
                    commentAdapter.notifyDataSetChanged();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * Requests one page of up to 200 entries. page and isFresh are copied first, so the callback
     * uses the values the request was sent with even if a later refresh changes the fields.
     */
    private void getCommentAssistant() {
        final int requestPage = page;
        final boolean fresh = isFresh;
        Map<String, Object> map = new HashMap<>();
        map.put("page", requestPage);
        map.put("page_size", 200);
        RetrofitAchieve.getCommentAssistant(map, new DefaultObserver<CommentAssistantBean>() {

            @Override
            public void onSuccess(ResponseResult<CommentAssistantBean> result) {
                try {
                    // Both finish calls run whichever gesture started the request, stopping any
                    // indicator that is running.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fresh) {
                        // A refresh clears the old entries only when its response arrives, so they
                        // stay visible while loading.
                        commentAssistantBeans.clear();
                    }

                    if (result.getData() != null && result.getData().getList().size() > 0) {
                        // page advances from the requested page. For example, a load-more sent for
                        // page 3 that returns items sets page to 4. An empty page leaves page
                        // unchanged and turns off further load-more.
                        page = requestPage + 1;

                        commentAssistantBeans.addAll(result.getData().getList());
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);

                    }

                    commentAdapter.notifyDataSetChanged();
                    // A server state of 0 shows the remind bar that leads to push settings; any
                    // other value hides it.
                    if (result.getData().getState() == 0) {
                        remindLay.setVisibility(View.VISIBLE);
                    }else {
                        remindLay.setVisibility(View.GONE);
                    }
                    notView.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String msg) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    notView.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_assistant;
    }


    /**
     * The remind bar opens push settings through OpenLoginActivity. The right-hand text checks
     * isSingIN itself and shows a toast when not signed in. The search field opens the search
     * screen, and the cancel icon only hides the remind bar for this screen instance.
     */
    @OnClick({com.eldebex.R.id.remind_lay,com.garlarel.h5.R.id.right_text,com.eldebex.R.id.search_edit,R.id.img_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.eldebex.R.id.remind_lay:
                OpenLoginActivity(PushSettingsActivity.class);
                break;
            case com.garlarel.h5.R.id.right_text:
                if (isSingIN()){
                    startActivity(new Intent(this, PushSettingsActivity.class));
                }else {
                    showToast("请先登录");
                }
                break;
            case com.eldebex.R.id.search_edit:
                startActivity(new Intent(this,CommentSearchActivity.class));
                break;
            case R.id.img_cancel:
                remindLay.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Saves the current list, including edits made by pushes, as the cache that initData restores
     * next time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            setCache(commentAssistantBeans);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
