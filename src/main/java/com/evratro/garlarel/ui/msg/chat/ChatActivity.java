/*
 * Shows a comment-style chat thread and its filtered views (own replies, praises, hot comments and
 * so on) in one screen. initData reads the launch extras, and the first window focus then builds
 * the input bar, list and title bar in that order, so the presenter already holds its id and any
 * cached messages when the adapter is created over its list. The presenter owns the message list
 * and the network calls, and reports back through the View callbacks, which refresh the adapter,
 * end the refresh animation, scroll and restore control state. Socket pushes arrive over EventBus,
 * and the newest 20 messages and the input draft are cached when the screen is left.
 */
package com.evratro.garlarel.ui.msg.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.bean.socket.ProtocolBody;
import com.garlarel.lib.bean.socket.PushData;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogToFile;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.NetworkUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ReportDialogFm;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.common.PopupList;
import com.evratro.garlarel.ui.home.inputbar.InputPanelLayout;
import com.evratro.garlarel.ui.msg.bean.MessageBody;
import com.evratro.garlarel.ui.msg.bean.NewMessageEvent;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息聊天
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View{

    /**
     * 在线聊天
     * @param activity
     * @param id
     * @param title
     * @param unRead
     * @param content
     * @param imgUrl
     */
    public static void startUI(Activity activity, int id, String title, int unRead, String content, String imgUrl){
        // Opens a normal chat thread, with request type left at 0; it uses startActivityForResult
        // with request code 0, and unRead later becomes the presenter's first page size.
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_UNREAD, unRead);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_IMG_URL, imgUrl);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 获取过滤消息
     * @param context
     * @param relationId 关联ID
     * @param type 请求类型
     * @param relationType 详情类型
     */
    public static void startUI(Context context, int relationId, int type, String relationType){
        // Opens filter mode: KEY_ID is not passed, so id falls back to -1 in initData, and a
        // request type above 0 switches the screen to the filtered layout.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_RELATIONID, relationId);
        intent.putExtra(KEY_REQUEST_TYPE, type);
        intent.putExtra(KEY_RELATION_TYPE, relationType);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    /**
     * Setup waits until the window first gains focus; isfirsHasFoucs keeps it from running again
     * on later focus changes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && isfirsHasFoucs){
            isfirsHasFoucs = false;
            getPresenter().setId(id);
            // The cached list, keyed by title, is used only when it holds at least one message and
            // the device is offline; isShowLoading then goes false, so initListView skips the
            // pull-to-refresh animation.
            List<CommentBean> beans = (List<CommentBean>) getCache(title, new TypeToken<List<CommentBean>>(){}.getType());
            if(null != beans && beans.size()>0 && !NetworkUtils.isConnected()){
                isShowLoading = false;
                getPresenter().setMessageList(beans);
            }
            initInputBar();
            // initFilterMessageUI must run after initInputBar, because it replaces the title that
            // initInputBar sets from the extras.
            if(mRequestType > 0){
                initFilterMessageUI(mRequestType);
                mInputPanelLayout.setNoShowView();
            }
            // Built after any cache is handed to the presenter, since the adapter wraps the
            // presenter's list.
            initListView();
            initTitleBars();
            getChatInputCache();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // The filter extras default to 0, so on a plain chat launch mRequestType is 0 and every
        // mRequestType > 0 check stays false.
        mRequestType = getIntent().getIntExtra(KEY_REQUEST_TYPE, 0);
        relationType = getIntent().getStringExtra(KEY_RELATION_TYPE);
        relationId = getIntent().getIntExtra(KEY_RELATIONID, 0);

        id = getIntent().getIntExtra(KEY_ID, -1);
        mContent = getIntent().getStringExtra(KEY_CONTENT);
        title = getIntent().getStringExtra(KEY_TITLE);
        unRead = getIntent().getIntExtra(KEY_UNREAD, 0);
        // A missing image URL is stored as an empty string.
        imgUrl = getIntent().getStringExtra(KEY_IMG_URL)==null?"":getIntent().getStringExtra(KEY_IMG_URL);
    }

    private void getChatInputCache(){
        // The draft is keyed by the id as text, so every filter-mode screen has id -1 and shares
        // one key with onPause.
        mInputPanelLayout.showCache(id+"");
    }

    private void initFilterMessageUI(int requestType){
        // Filter mode hides the add button and the title bar's right view and swaps the left icon;
        // the title comes from getTitleById, and the presenter receives the request type, relation
        // type and relation id it needs for its queries.
        mInputPanelLayout.setNoshowAddView(true);
        mTitleBar.getRightView().setVisibility(View.INVISIBLE);
        mTitleBar.setLeftIcon(R.mipmap.zhuce_icon_quxiao);
        mTitleBar.setTitle(getText(getTitleById(requestType)));
        getPresenter().setRequestType(requestType);
        getPresenter().setRelationType(relationType);
        getPresenter().setRelationId(relationId);
    }

    private void initListView(){
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is given the presenter's own list, so after the presenter changes that list,
        // notifyDataSetChanged is enough to redraw.
        mMultiChatAdapter = new MultiChatAdapter(getPresenter().getMessageList(), false);
        mMessageRecycler.setLayoutManager(linearLayoutManager);
        mMessageRecycler.setAdapter(mMultiChatAdapter);
        // Only pull-down is enabled; each pull records the current size in lastSize before asking
        // for the next page, so scrollToStackEnd can keep the reader's position.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lastSize = getPresenter().getMessageList().size();
                getPresenter().getNextPageData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if(oldState == RefreshState.LoadFinish){
                    newState = RefreshState.None;
                }
            }
        });

        // Only the praise checkbox and the avatar raise child clicks.
        mMultiChatAdapter.addChildClickViewIds(R.id.praise_iv, R.id.avatar_iv);
        mMultiChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    //点赞
                    case R.id.praise_iv:
                        // The checkbox has already toggled when this runs, so checked means the
                        // user is liking. It stays disabled until onLikeSuccess or onLikeFailure
                        // enables it again, which blocks repeat taps while a request is out.
                        CheckBox mPraiseIv = (CheckBox) view;
                        mPraiseIv.setEnabled(false);
                        if(mPraiseIv.isChecked()){
                            getPresenter().like((CommentBean) baseQuickAdapter.getData().get(i),
                                    mPraiseIv, i);
                        } else{
                            getPresenter().unLike((CommentBean) baseQuickAdapter.getData().get(i),
                                    mPraiseIv, i);
                        }
                        break;
                    //点击头像
                    case R.id.avatar_iv:
                        // An avatar tap opens the author's profile by user id.
                        CommentBean bean = (CommentBean) baseQuickAdapter.getData().get(i);
                        PersonCenterActivity.Companion.startToPersonCenterActivity(ChatActivity.this, bean.getUser_id());
                        break;
                }
            }
        });

        // A long press hands the pressed view and its bean to initPopupList.
        mMultiChatAdapter.setItemOnLongClickListener((view, commentBean) -> {
            initPopupList(view, commentBean);
        });

        // Without a cache, the refresh animation triggers the first load. When offline cache is
        // shown, the list is scrolled to the end at once and the first page is fetched directly.
        if(isShowLoading){
            mRefreshLayout.autoRefresh();
        }else{
            sendHandlerMessageDelayed(1, null, 0);
            lastSize = getPresenter().getMessageList().size();
            getPresenter().getNextPageData();
        }
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // When the connection returns, the next page is requested.
        if(statu.isNetWorkConn()) {
            getPresenter().getNextPageData();
        }
    }

    private void initTitleBars(){
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                try {
                    // 缓存最近的20条消息
                    List<CommentBean> list = new LinkedList<>();
                    // Keeps at most the 20 newest entries at the end of the list. With 35 messages
                    // start is 15, so items 15 to 34 are cached; with 12, start is -8 and is
                    // clamped to 0. A failure while caching is printed and ignored, so finish
                    // still runs.
                    int start = getPresenter().getMessageList().size()-20;
                    if(start<0){
                        start = 0;
                    }
                    for(int i=start; i<getPresenter().getMessageList().size(); ++i){
                        list.add(getPresenter().getMessageList().get(i));
                    }
                    setCache(title, list);
                }catch (Exception e){
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                ShareBean bean = new ShareBean();
                bean.setTitle(mTitleBar.getTitle().toString());
                bean.setContentId(String.valueOf(getPresenter().getRelationId()));
                bean.setContent(mContent);
                bean.setType(getPresenter().getRelationType());
                bean.setImageUrl(imgUrl);
                bean.setShowOtherView(true);
            }
        });
    }

    private void initPopupList(View view, CommentBean commentBean){
        // In request type 1 both comment and backout are offered; otherwise backout appears only
        // for the user's own message (isIs_self). Report is added whenever the message's author is
        // not the logged-in user.
        PopupList popupList = new PopupList(getContext());
        List<String> mItemList = new ArrayList<>();
        if (mRequestType==1){
            mItemList.add(getString(R.string.comment));
            mItemList.add(getString(R.string.backout));
        }else {
            mItemList.add(getString(R.string.comment));
            if(commentBean.isIs_self()){
                mItemList.add(getString(R.string.backout));
            }
        }
        int myUserId = GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
        if (myUserId!=commentBean.getUser_id()){
            mItemList.add(getString(R.string.report));
        }
        PopupList.PopupListListener popupListener = new PopupList.PopupListListener() {
            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Items are matched by their displayed text, so the order in which they were added
                // does not matter.
                String string = mItemList.get(position);
                if (string.equals(getString(R.string.comment))){
                    // Comment opens the input bar with an "@nickname" hint and stores the bean as
                    // the edit's tag; the send handler reads that tag to reply to this message's
                    // id.
                    mInputPanelLayout.setShowView();
                    mInputPanelLayout.getInputBarLayout().clearInputEdit();
                    EditText editText = mInputPanelLayout.getInputBarLayout().getInputEdit();
                    editText.setHint("@" + commentBean.getNickname());
                    editText.setTag(commentBean);
                    mInputPanelLayout.getInputBarLayout().showSoftInput();
                }else if (string.equals(getString(R.string.report))){
                    new ReportDialogFm.Builder()
                            .articleCommentType().setReportId(commentBean.getId())
                            .build().show(ChatActivity.this);
                }else if (string.equals(getString(R.string.backout))){
                    getPresenter().commentDel(commentBean);
                }
            }

            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }
        };

        // The menu is shifted horizontally only for the current user's own messages.
        if(myUserId!=commentBean.getUser_id()){
            popupList.show(view, mItemList, popupListener);
        }else{
            popupList.showOffset(view, -120, 0, mItemList, popupListener);
        }
    }

    private void initInputBar(){
        // A null title shows as empty, and the unread count sets the presenter's first page size.
        mTitleBar.setTitle(title==null ? "" : title);
        getPresenter().setFirstPageSize(unRead);
        mInputPanelLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller top means the panel grew upward, as when the keyboard or the more
                // panel opens, so the list is scrolled to its last item.
                if(top<oldTop){
                    sendHandlerMessageDelayed(1, null, 0);
                }
            }
        });
        mInputPanelLayout.getInputMorePanelLayout().getAddPanelRecyclerView()
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Maps the add-panel position to a request type: 0 gives 1, 1 gives 3, 2
                        // gives 4, 3 gives 2, 4 gives 5, and any other position leaves 0. For
                        // example, tapping position 1 opens a new ChatActivity with type 3, which
                        // getTitleById titles R.string.me; the type is also stored in the static
                        // thisRequestType.
                        int type = 0;
                        switch (position){
                            case 0:
                                type = 1;
                                break;
                            case 1:
                                type = 3;
                                break;
                            case 2:
                                type = 4;
                                break;
                            case 3:
                                type = 2;
                                break;
                            case 4:
                                type = 5;
                                break;
                        }
                        mInputPanelLayout.getInputBarLayout().clickOutsideTouchableStateChange();
                        thisRequestType = type;
                        startUI(getContext(), getPresenter().getRelationId(), type, getPresenter().getRelationType());
                    }
                });
        mInputPanelLayout.getInputBarLayout().setInputBarViewOnClickListener((v, faceOrInput, faceView) -> {
            // Sending needs a login. The reply target id is -1 unless the edit holds a tagged
            // CommentBean, and a send with neither text nor a face key does nothing.
            if(isLoginToLoginUI()){
                int id = -1;
                if(faceOrInput.getTag() != null)
                    id  = ((CommentBean)faceOrInput.getTag()).getId();
                String content = faceOrInput.getText().toString();
                String key = "";
                if(faceView.getTag() != null)
                    key = ((FaceInfo) faceView.getTag()).getKey();
                if(TextUtils.isEmpty(content) && TextUtils.isEmpty(key))
                    return;
                // mSendState blocks a second send until onSuccess or onFailure for
                // TYPE_COMMENT_REPLY resets it, so a double tap posts only once.
                if(mSendState){
                    mSendState = false;
                    getPresenter().commentReply(id, content, key);
                }
                // In filter mode, the panel is hidden again after each send.
                if(mRequestType>0){
                    mInputPanelLayout.getInputBarLayout().clickOutsideTouchableStateChange();
                    mInputPanelLayout.setNoShowView();
                }
            }
        });
        mInputPanelLayout.getInputBarLayout().showAddBtnModel();
        mMessageRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A touch down on the list collapses the input bar state; returning false still
                // lets the list and its items receive the touch.
                switch (e.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mInputPanelLayout.getInputBarLayout().clickOutsideTouchableStateChange();
                        break;
                }
                if(mRequestType>0){
                    mInputPanelLayout.setNoShowView();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }

    @Override
    public void notifyListChangeData() {
        // The no-data view replaces the list only in filter mode; an empty normal chat still shows
        // the list.
        if(getPresenter().getMessageList().size()==0 && mRequestType>0){
            mNoDataView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }else{
            mNoDataView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        finishRefresh();
        notifyDataSetChanged();
        loadUnReadTipViewModule();
    }

    private void loadUnReadTipViewModule(){
        // 首次进入聊天页面 未读消息达到10条时弹出未读条
        if(isFirstLoadRead && getPresenter().getUnRead() >=10) {
            // Clearing the flag limits the tip to the first load that meets the threshold.
            isFirstLoadRead = false;
            UnReadTipViewModule unReadTipViewModule = new UnReadTipViewModule(this);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mMultiChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress(msg, 15);
    }

    @Override
    public void hideWaitDialog() {
        hideProgress();
    }

    @Override
    protected void processMessage(Message msg) {
        // Every handler message, whatever it holds, scrolls to the last item, and nothing happens
        // once the activity is finishing or destroyed.
        if(!isDestroyed() && !isFinishing()){
            mMessageRecycler.scrollToPosition(mMultiChatAdapter.getItemCount()-1);
        }
    }

    @Override
    public void scrollToStackEnd(boolean slowly) {
        // After the first load, a slow scroll keeps the reader's place. lastSize was taken before
        // the page request, so with lastSize 20 and 35 items afterwards, item 15 goes to the top,
        // and a negative offset is clamped to 0. The first call, or any call that is not slow,
        // scrolls to the end after 200 ms instead.
        if(!isFirstLoad && slowly){
            int offset = mMultiChatAdapter.getItemCount()-lastSize;
            linearLayoutManager.scrollToPositionWithOffset(offset<0?0:offset, 0);
        } else {
            isFirstLoad = false;
            sendHandlerMessageDelayed(1, null, 200);
        }
    }

    @Override
    public void closeLoadMore() {
        // Marks that there is no more data and stops whichever animation is running.
        mRefreshLayout.setNoMoreData(true);
        finishRefresh();
    }

    private void finishRefresh(){
        // Ends only the animation that is currently running and does nothing in any other state.
        if(mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 点赞、取消赞 成功
     * @param mRequestType
     */
    @Override
    public void onLikeSuccess(int mRequestType, CheckBox mPraiseIv, int position) {
        // Both like and unlike enable the checkbox again and redraw; other request types are
        // ignored.
        switch (mRequestType){
            case ChatPresenter.TYPE_LIKE:
            case ChatPresenter.TYPE_UNLIKE:
                if(null != mPraiseIv)
                    mPraiseIv.setEnabled(true);
                mMultiChatAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 点赞、取消赞 失败
     * @param mRequestType
     */
    @Override
    public void onLikeFailure(int mRequestType, CheckBox mPraiseIv,
                              int code, String resultMsg) {
        // On failure the checkbox goes back to its state before the tap: a failed like unchecks
        // it, a failed unlike checks it again, and the server message is shown.
        switch (mRequestType){
            case ChatPresenter.TYPE_LIKE:
                if(null != mPraiseIv){
                    mPraiseIv.setEnabled(true);
                    mPraiseIv.setChecked(false);
                }
                ToastUtil.showLong(resultMsg);
                break;
            case ChatPresenter.TYPE_UNLIKE:
                if(null != mPraiseIv){
                    mPraiseIv.setEnabled(true);
                    mPraiseIv.setChecked(true);
                }
                ToastUtil.showLong(resultMsg);
                break;
        }
    }

    /**
     * 回复成功、评论成功、删除评论成功
     * @param mRequestType
     */
    @Override
    public void onSuccess(int mRequestType) {
        // A successful reply allows sending again and clears the edit; a successful delete redraws
        // the list.
        switch (mRequestType){
            case ChatPresenter.TYPE_COMMENT_REPLY:
                mSendState = true;
                mInputPanelLayout.getInputBarLayout().clearInputEdit();
                break;
            case ChatPresenter.TYPE_COMMENT_DEL:
                mMultiChatAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 回复失败、评论失败、删除评论失败
     * @param mRequestType
     */
    @Override
    public void onFailure(int mRequestType, int errcode, String resultMsg) {
        switch (mRequestType){
            case ChatPresenter.TYPE_CHAT_LIST:
                // A failed list load stops the refresh animation.
                mRefreshLayout.finishRefresh();
                break;
            case ChatPresenter.TYPE_COMMENT_REPLY:
                mSendState = true;
                // Error code 120 shows the server's message; any other code shows a fixed failure
                // text.
                if(errcode == 120)
                    ToastUtil.showLong(resultMsg);
                else
                    ToastUtil.showLong("发表评论失败");
                break;
            case ChatPresenter.TYPE_COMMENT_DEL:
                ToastUtil.showLong("撤回失败");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the more panel when it is showing, and leaves the screen only on a
        // later press.
        if(mInputPanelLayout.getInputMorePanelLayout().isShowInputMorePanelLayout()){
            mInputPanelLayout.getInputBarLayout().hideInputMorePaneLayout();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Filter screens leave with the dialog exit animation. If ActivityManager reports no
        // MainActivity, one is started after this screen closes.
        if(mRequestType>0)
            overridePendingTransition(0, R.anim.dialog_exit);
        if(!ActivityManager.getInstance().isHasTheActivity(MainActivity.class))
            startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the draft under the same id key that getChatInputCache restores.
        mInputPanelLayout.setCache(id+"");
    }

    /**
     * Intent extra keys shared by both startUI overloads and initData.
     */
    public final static String KEY_ID = "KEY_ID";
    public final static String KEY_TITLE = "KEY_TITLE";
    public final static String KEY_CONTENT = "KEY_CONTENT";
    public final static String KEY_UNREAD = "KEY_UNREAD";
    public final static String KEY_IMG_URL = "KEY_IMG_URL";
    public final static String KEY_REQUEST_TYPE = "KEY_REQUEST_TYPE";
    public final static String KEY_RELATION_TYPE = "KEY_RELATION_TYPE";
    public final static String KEY_RELATIONID = "KEY_RELATIONID";

    @BindView(R.id.message_recycler)
    RecyclerView mMessageRecycler;
    @BindView(R.id.input_panel_layout)
    InputPanelLayout mInputPanelLayout;
    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.nn.guide.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.no_data_layout)
    View mNoDataView;

    private String mContent;
    private MultiChatAdapter mMultiChatAdapter;
    private String title;
    private int id;
    private int unRead;
    /**
     * Above 0 means filter mode; the value also chooses the title and the popup items.
     */
    private int mRequestType;
    /**
     * False while a reply request is in flight.
     */
    private boolean mSendState = true;
    private int relationId;
    private String relationType;
    private LinearLayoutManager linearLayoutManager;
    /**
     * List size recorded before each page request, read by scrollToStackEnd.
     */
    private int lastSize = 0;
    private boolean isFirstLoadRead = true;
    private boolean isFirstLoad = true;
    /**
     * Goes false when an offline cache was shown, which makes initListView skip autoRefresh.
     */
    private boolean isShowLoading = true;
    private boolean isfirsHasFoucs = true;
    private String imgUrl = "";

    /**
     * Static, so it is shared by all instances: it is set when a filter screen is opened from the
     * add panel and reset to 0 in every onDestroy.
     */
    public static int thisRequestType = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the presenter's last NewMessageEvent, if there is one, on the default EventBus.
        NewMessageEvent lastMessageEvent = getPresenter().getLastMessageEvent();
        if(lastMessageEvent != null){
            EventBus.getDefault().post(lastMessageEvent);
        }
        thisRequestType = 0;
    }

    private int getTitleById(int id){
        // Maps a request type to its title string; 1 and any unknown type fall back to
        // R.string.my_comment.
        switch (id){
            case 2:
                return R.string.my_reply;
            case 3:
                return R.string.me;
            case 4:
                return R.string.my_praise;
            case 5:
                return R.string.hot_comment;
        }
        return R.string.my_comment;
    }

    /**
     * 处理socket推送消息
     * @param pushData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(PushData pushData){
        try {
            // Commands 11, 14, 15 and 16 carry a ProtocolBody wrapping a MessageBody, which is
            // handed to the presenter along with the current request type; other commands are
            // ignored. Any parse or handling error is written to logcat and to the log file and
            // then swallowed, so a malformed push does not end the screen.
            int pushDataCmd = pushData.getCmd();
            switch (pushDataCmd) {
                case 11:
                case 14:
                case 15:
                case 16:
                    ProtocolBody protocolBody = gson.fromJson(pushData.getData(), new TypeToken<ProtocolBody<MessageBody>>(){}.getType());
                    MessageBody messageCore = (MessageBody) protocolBody.getData();
                    getPresenter().pushMessage(messageCore, mRequestType);
                    break;
            }
        }catch (Exception e){
            LogUtil.i(TAG, "IM onMessage Exception:" + e.getMessage());
            LogToFile.dNotShow("socket", "IM onMessage Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

}
