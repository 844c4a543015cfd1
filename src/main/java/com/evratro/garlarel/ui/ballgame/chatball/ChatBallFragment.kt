/*
 * Runs a match's live chat room. It loads room state and pages of messages through the presenter,
 * takes live socket pushes over EventBus, and lets the user send, reply to, copy, report, withdraw
 * or mute messages. Match info and the header's scroll offset come from the activity-wide
 * BallGameViewModel into gresp and the input bar's margin; getData then asks the presenter for
 * room info and the message list, and their callbacks fill roomData and chatList and redraw the
 * adapter. chatList is the one message store that paging, pushes, withdrawals and forecast updates
 * all edit. getData does nothing until gresp has arrived, so the first load is started later by
 * visibility events, not by initView.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lamfire.utils.StringUtils
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.socket.SocketRegister
import com.garlarel.lib.bean.socket.push.Push1008
import com.garlarel.lib.bean.socket.push.Push1009
import com.garlarel.lib.bean.socket.push.Push1010
import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.common.MaxTextTwoLengthFilter
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.chatball.presenter.BallChatCallBack
import com.evratro.garlarel.ui.ballgame.chatball.presenter.ChatBallPresenter
import com.evratro.garlarel.ui.ballgame.forecast.ForecastDialogView2
import com.evratro.garlarel.ui.ballgame.forecast.ForecastEvent
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.event.ForecastRefreshEvent
import com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar
import kotlinx.android.synthetic.main.v_ballchat_bar.view.*
import com.evratro.garlarel.ui.dialog.SingleNoticeDialogFm
import com.evratro.garlarel.ui.game.home.SocketPushSetting
import com.evratro.garlarel.ui.home.common.PopupList
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.garlarel.ui.home.v2.dialog.ForbiddenDialog
import com.evratro.garlarel.ui.home.v2.dialog.GoalDialog
import com.evratro.garlarel.ui.home.v2.dialog.GuessBallDialog
import com.evratro.garlarel.ui.personal.activity.BindPhoneActivity
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanguagePopuwindow
import com.evratro.garlarel.view.BlurringView
import com.evratro.garlarel.view.ChatBallNoticeView
import com.evratro.garlarel.view.OnVerticalScrollListener
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.eventbus.HideKeyboardEvent
import com.evratro.mvpbase.mvputils.FaceUtil
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import java.util.Collections
import java.util.Comparator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class ChatBallFragment : BaseFragmentKt<ChatBallPresenter>(), BallChatCallBack.View {

    companion object {
        fun newInstance(): ChatBallFragment {
            return ChatBallFragment()
        }
    }

    /**
     * Paging state for the message list. resetPageParam creates it in initView, so refresh can
     * assume it is non-null. Its loading flag is set in getData and cleared in
     * onGetBallChatInfoSuccess, onGetChatList and onReqFaile.
     */
    private var pageParam: PaginationParam? = null
    /**
     * Created once and bound to chatList. It survives view rebuilds because initView only creates
     * it when it is null.
     */
    var adapter: ChatMsgAdapter? = null
    /**
     * Match info from the shared view model. Until it is set, getData only stops the refresh
     * spinner, and the push filters compare against 0.
     */
    var gresp: GameTeamsInfoResp? = null
    var popupList: PopupList? = null
    /**
     * Latest room state from onGetBallChatInfoSuccess. Sending, permission checks, popup options
     * and the forecast dialogs all read its login, mute, owner and forecast flags.
     */
    var roomData: GetBallChatInfoResp? = null
    /**
     * Message being replied to. The send handler reads it for the reply ids and text, and the
     * reply view's delete button sets it back to null.
     */
    var currPush2000: Push2000? = null
    private var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Visible item range, recorded whenever scrolling goes idle or starts a drag. onGetChatList
     * seeds mLastVisiblePosition with the first page's size while it is still 0.
     */
    var mFirstVisiblePosition = 0
    var mLastVisiblePosition = 0
    private val PAGE_SIZE = 20
    /**
     * Makes firstLoad start one auto-refresh even when the adapter already holds data. It is
     * cleared on that first refresh.
     */
    var firstIn: Boolean? = true
    /**
     * Makes onGetChatList jump to the bottom only for the first page that arrives. Later pages
     * keep the current scroll position.
     */
    var first2Bottom: Boolean? = false
    /**
     * Whether the list is at the bottom. VerticalScrollListener sets it, and onEvent(Push2000)
     * reads it to choose between scrolling to a new message and showing the unread counter.
     */
    var isToBottom: Boolean? = true
    var isTop: Boolean? = true
    /**
     * Count of live messages received since the user was last at the bottom. scrollToBottom and
     * VerticalScrollListener reset it to 0, and showBottomNewsTv shows it.
     */
    var notReadNo: Int? = 0
    var lanPopuW: LanguagePopuwindow? = null
    /**
     * Full header height used to work out the input bar's bottom margin. The y observer reselects
     * it from is_show_percent, and the view model's topH value can also replace it.
     */
    var topH = BallGameDetailsActivity.TOP_HEIGHT_NOR_PX
    override fun getContentViewResId(): Int {
        return R.layout.fragment_chatball2
    }

    /**
     * Messages in display order, oldest first once showMsgs has sorted them by add_time. It is
     * cleared in onDestroyView.
     */
    var chatList: MutableList<Push2000> = mutableListOf()
    /**
     * Translation choices. onGetLanguageList rebuilds it with a "no_interpret" entry first,
     * followed by the server's list.
     */
    var lanList: MutableList<LanBean>? = ArrayList()
    var pk = LgTools.getString("EventDetail_ChatBall_YCPK", "预测PK")
    var pback = LgTools.getString("MT_Withdrawn", "已撤回")
    var EventDetail_ChatBall_WXFY = LgTools.getString("EventDetail_ChatBall_WXFY", "无需翻译")
    var forecastDialogView: ForecastDialogView2? = null

    // 按发送时间排序消息
    private val msgsComparator: Comparator<Push2000> = Comparator { o1, o2 -> compareValues(o1.add_time, o2.add_time) }
    /**
     * Passed to getBallChatInfo and set to true after the first room-info reply. The false state
     * makes that first reply also fetch the language list, exactly once.
     */
    var isFirst: Boolean? = false
    /**
     * Sends the chat tab's access time to Firebase, using the same key for the event name and the
     * bundle field.
     */
    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("MatchDetail_Football_TabChat_AccessDuration", time)
        FireBaseTools.getInstance().report("MatchDetail_Football_TabChat_AccessDuration", bundle)
    }

    /**
     * Wires the view model, list, input bar, scroll listeners and refresh layout. It returns null
     * and loads no data itself; loading starts from firstLoad or from a pull-to-refresh.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        var bgv = requireView().findViewById<BlurringView>(R.id.blurrV)
        bgv.background = SkinCompatResources.getDrawable(requireContext(), R.mipmap.bg_ballchat_limit)
        requireView().findViewById<TextView>(R.id.blurrNoticeTv)?.text =
            LgTools.getString("EventDetail_ChatBall_RoomClosed", "本场聊天已关闭")
        resetPageParam()
        // The view model is scoped to the activity, so this tab shares match info and header
        // offsets with the activity and its other tabs.
        val viewModel = ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        viewModel.info.observe(viewLifecycleOwner, {
            gresp = it
        })
        // y is the header's collapse fraction. The input bar's bottom margin shrinks from the full
        // header-minus-toolbar-minus-status-bar height at y = 0 to 0 at y = 1.
        viewModel.y.observe(viewLifecycleOwner, { y ->
            LogUtil.i(TAG, "onChanged y = ${y!!}")
            val inputBar = requireView().findViewById<BallChatBar>(R.id.inputBar)
            val rlp = inputBar.layoutParams as RelativeLayout.LayoutParams
            topH = if (gresp?.is_show_percent == 1) {
                BallGameDetailsActivity.TOP_HEIGHT_NOR_PX
            } else {
                BallGameDetailsActivity.TOP_HEIGHT_NOR_PX_NOBAR
            }
            // Worked example: topH 700, toolbar 150 and status bar 50 leave 500; with y = 0.4 the
            // margin is 500 × 0.6 = 300 px.
            rlp.bottomMargin = ((topH - BallGameDetailsActivity.QMUI_TOPBAR_HEIGHT_PX - StatusBarUtil.getStatusBarHeight(requireActivity())) * (1.0f - y)).toInt()
            LogUtil.i(TAG,"dp256 = $topH  dp56 = ${BallGameDetailsActivity.QMUI_TOPBAR_HEIGHT_PX} rlp.bottomMargin = ${rlp.bottomMargin}")
            inputBar.layoutParams = rlp
            // The forecast dialog view, when it is present, gets the same bottom margin, so it
            // stays aligned with the input bar.
            val forecastDialog = view?.findViewById<View>(R.id.forecast_dialog_id)
            forecastDialog?.let {
                val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
                layoutParams.bottomMargin = rlp.bottomMargin
                it.layoutParams = layoutParams
            }
        })
        viewModel.topH.observe(viewLifecycleOwner, {
            LogUtil.i(TAG, "onChanged topH = ${it!!}")
            topH = it
        })
        if (adapter == null) {
            adapter = ChatMsgAdapter(requireActivity())
            adapter!!.setData(chatList)
        }
        requireView().findViewById<RecyclerView>(R.id.chatMagListV)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.chatMagListV)?.adapter = adapter
        // A long press on a message goes to ChatBallLongClickListener, which receives this
        // fragment.
        adapter?.setOnItemLongClickListener(ChatBallLongClickListener(this))
        requireView().findViewById<BallChatBar>(R.id.inputBar)?.setActionOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sending needs room info to be loaded and the user to be logged in. Without login
                // the login screen opens and nothing is sent.
                if (roomData == null) {
                    return
                }
                if (!roomData!!.is_login()) {
                    baseActivity?.openLoginActivity()
                    return
                }
                var msg = requireView().findViewById<BallChatBar>(R.id.inputBar)?.getText().toString()
                var push = requireView().findViewById<BallChatBar>(R.id.inputBar)?.isOtherVshow()

                // The reply target's id is sent only while the reply strip is showing in the input
                // bar; otherwise it stays 0.
                var replyMsgId: Int? = 0
                if (push != null && push!!) {
                    replyMsgId = currPush2000?.id
                }
                // Collapses every run of two or more spaces into one, e.g. "hi   there" becomes
                // "hi there". Empty text is not sent.
                val msgpop = msg.replace(" {2,}".toRegex(), " ")
                if (StringUtils.isEmpty(msgpop)) {
                    return
                }
                // Each emoji key found in the text is mapped to the id of the first matching entry
                // in the input bar's face data. Keys with no matching entry are skipped.
                val list = mutableListOf<String>()
                FaceUtil.getEmojiList(list, msgpop)
                val faceIds = mutableListOf<Int>()
                for (item in list) {
                    for (data in requireView().findViewById<BallChatBar>(R.id.inputBar).getData()) {
                        if (item == data.key) {
                            faceIds.add(data.id)
                            break
                        }
                    }
                }
                // The thread id is the target's ancestor_id, or the target's own id when
                // ancestor_id is 0. With no reply target this is null and is sent as 0.
                val id = if (currPush2000?.ancestor_id == 0) {
                    currPush2000?.id
                } else {
                    currPush2000?.ancestor_id
                }

                val leftnick: Int
                val rightmsg: String
                val rightnick: String
                // Reply fields: the target's id, an "@nickname：content" string built from the
                // translated or original text, and the nickname. All are zero or empty when there
                // is no reply target.
                if (currPush2000 != null) {
                    leftnick = currPush2000?.id ?: 0
                    rightmsg = String.format("@%s：%s", currPush2000?.nickname, getRePlyContent(currPush2000!!))
                    rightnick = currPush2000?.nickname ?: ""
                } else {
                    leftnick = 0
                    rightmsg = ""
                    rightnick = ""
                }
                // The target's report_status is passed along as the isSendComment argument; it is
                // false when there is no reply target.
                var isSendComment = currPush2000?.report_status ?: false

                presenter.sendBallChat(
                    gresp?.id ?: 0, roomData?.room_id ?: 0, replyMsgId ?: 0, msgpop, leftnick,
                    id ?: 0, rightmsg, rightnick, isSendComment, faceIds
                )

                FireBaseTools.getInstance().report("MatchDetail_TabChat_BtnSendMsg")
            }

        })
        // Limits input through MaxTextTwoLengthFilter with a limit of 200.
        requireView().findViewById<BallChatBar>(R.id.inputBar)?.setInputFilter(
            MaxTextTwoLengthFilter(
                requireActivity(),
                200
            )
        )
        // 切换翻译语言
        requireView().findViewById<BallChatBar>(R.id.inputBar)?.setLanguage(ChatBallLanguageClickListener(this))
        // setOnScrollListener sets the single main listener; the second listener further down is
        // added alongside it through addOnScrollListener.
        requireView().findViewById<RecyclerView>(R.id.chatMagListV)?.setOnScrollListener(VerticalScrollListener())
        // The unread-messages label scrolls to the bottom, but only when the adapter has at least
        // one message.
        requireView().findViewById<TextView>(R.id.bottomNewsTv)?.setOnClickListener {
            adapter?.data?.apply {
                if (adapter != null && (adapter!!.data == null || adapter!!.data.isEmpty())) {
                    return@setOnClickListener
                }
                scrollToBottom()
            }
        }
        keyBoardListener()

        // Records the visible range only when scrolling is idle or a drag starts, not on every
        // frame.
        requireView().findViewById<RecyclerView>(R.id.chatMagListV)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val layoutManager = requireView().findViewById<RecyclerView>(R.id.chatMagListV)?.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        LogUtil.i(TAG, "消息 mFirstVisiblePosition = ${mFirstVisiblePosition}  mLastVisiblePosition = ${mLastVisiblePosition}")
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // initRefreshLayout needs chatList and the views, so it runs after the adapter and list
        // are set up.
        initRefreshLayout()
        showWebsocketDialog()
        return null
    }

    private fun showWebsocketDialog() {
        if (SocketPushSetting.isOpenSocketServicePush()) {
        }
    }

    /**
     * Becomes true the first time a forecast dialog is built. After that, automatic calls refresh
     * the dialog instead of showing it again.
     */
    var hasShow = false
    private fun initRefreshLayout() {
        // A pull-to-refresh calls refresh(), which starts getData unless a load is already
        // running.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@ChatBallFragment.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@ChatBallFragment.loadMore()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
        })
        // Load-more is turned off, so pages arrive only through refreshes.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        // The empty/no-network view watches chatList. Its retry action starts a pull-to-refresh.
        requireView().findViewById<NetDataView>(R.id.notView)
            .bindingParentViewAndDate(null, chatList, object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
    }

    /**
     * Ends the refresh and load-more spinners. A size of 0 or less also marks that there is no
     * more data. Errors are caught, e.g. requireView throwing once the view is gone.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the language popup on any touch that reaches this event, unless the touch lands on
     * the language switch label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideKeyboardEvent) {
        if (!ViewUtil.isTouchView(requireView().findViewById<TextView>(R.id.lanChangeTv), event.ev!!)) {
            lanPopuW?.dismiss()
        }
    }

    /**
     * Registers the four socket codes each time the fragment resumes. onDetach removes the same
     * four.
     */
    override fun onResume() {
        super.onResume()
        SocketRegister.getInstance().register(1008)
        SocketRegister.getInstance().register(1009)
        SocketRegister.getInstance().register(1010)
        SocketRegister.getInstance().register(2000)
    }

    override fun onDetach() {
        super.onDetach()
        SocketRegister.getInstance().unRegister(1008)
        SocketRegister.getInstance().unRegister(1009)
        SocketRegister.getInstance().unRegister(1010)
        SocketRegister.getInstance().unRegister(2000)
    }

    /**
     * 软键盘监听
     */
    private fun keyBoardListener() {
        // When the keyboard opens, the list jumps to the newest message so it stays visible above
        // the keyboard.
        mSoftKeyBoardListener = SoftKeyBoardListener(requireActivity())
        mSoftKeyBoardListener!!.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                LogUtil.i(TAG, "软键盘弹起 height=$height")
                scrollToBottom()
            }

            override fun keyBoardHide(height: Int) {
                LogUtil.i(TAG, "软键盘隐藏 height=$height")
            }
        })
    }

    /**
     * Copies the new login state into roomData and reloads, so the send and forecast login checks
     * see the current state.
     */
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        super.loginListener(isLogin, entity)
        roomData?.is_login = isLogin
        getData()
    }

    /**
     * Hides the unread label and resets the unread count. The scroll itself runs only when the
     * adapter has data to report a size for.
     */
    fun scrollToBottom() {
        val lastIndex = adapter?.data?.size ?: -1
        //滚到最后的item位置
        if (lastIndex >= 0) {
            requireView().findViewById<RecyclerView>(R.id.chatMagListV)?.smoothScrollToPosition(lastIndex)
        }
        requireView().findViewById<TextView>(R.id.bottomNewsTv)?.visibility = View.GONE
        isToBottom == true
        notReadNo = 0
    }

    /**
     * Skips the request while a load is already in flight, so pulls made during loading do not
     * start duplicate requests.
     */
    private fun refresh() {
        if (!pageParam!!.isIsloading)
            getData()
    }

    private fun loadMore() {
    }

    /**
     * Starts two requests for the current page: room info and the message list. The list request
     * also carries the language code picked in the language popup, or "" when nothing is picked.
     */
    fun getData() {
        // Nothing can be requested before the match id is known, so the spinner is stopped right
        // away.
        if (gresp == null) {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            return
        }
        pageParam?.isIsloading = true
        gresp?.apply {
            presenter?.getBallChatInfo(
                this.id, pageParam?.currentpage ?: 1, pageParam?.pagesize ?: PAGE_SIZE,
                isFirst ?: false
            )
            presenter?.getChatList(this.id, pageParam?.currentpage ?: 1, pageParam?.pagesize ?: PAGE_SIZE, lanPopuW?.selBean?.code ?: "")
        }
    }

    /**
     * Stores the room state, fills the notice bar, and then either shows the closed-room cover or
     * applies the mute rules through checkRoomPermission.
     */
    override fun onGetBallChatInfoSuccess(result: GetBallChatInfoResp?) {
        // The language list is fetched only on the first room-info reply, because isFirst is set
        // to true just after this.
        if (isFirst == false) {
            presenter?.getLanguageList()
        }
        isFirst = true
        roomData = result
        pageParam?.isIsloading = false
        var inputBar = requireView().findViewById<BallChatBar>(R.id.inputBar)
        val rlp = inputBar.layoutParams as RelativeLayout.LayoutParams
        requireView().findViewById<ChatBallNoticeView>(R.id.noticeV)?.setMsgs(
            roomData?.broadcast_list, roomData?.question_template, object : ChatBallNoticeView.AdNoticeClickListener {
                // A notice with notice_type 2 asks for guess-question details with the tag
                // "push1009". A notice with notice_type 1 and is_link 1 opens its link in the web
                // page screen.
                override fun onNotice(ad: BallChatBroadcastBean?) {
                    if (ad != null && ad.notice_type == 2) {
                        presenter.gambitAdd(1, ad.notice_id, gresp?.id ?: 0, roomData?.room_id ?: 0, "push1009")
                    } else if (ad != null && ad.notice_type == 1 && ad.is_link == 1) {
                        H5WebActivity.startActivity(context!!, ad.link_url, ad.content, false)
                    }
                }
            })
        if (roomData != null && roomData!!.is_close_room()) {
            requireView().findViewById<BallChatBar>(R.id.inputBar)?.setInputEnable(false, "")
            requireView().findViewById<BallChatBar>(R.id.inputBar)?.visibility = View.INVISIBLE
            requireView().findViewById<BlurringView>(R.id.blurrV).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.blurrNoticeTv).visibility = View.VISIBLE
        } else {
            checkRoomPermission()
        }
    }

    /**
     * Input is enabled only when the room is not talk-locked (is_talk) and the user is not muted.
     * Otherwise input is disabled with the room message or the personal message, and the blur
     * cover is hidden.
     */
    fun checkRoomPermission() {
        if ((roomData == null || !roomData!!.is_talk()) && (roomData == null || !roomData!!.is_no_speaking())) {
            requireView().findViewById<BallChatBar>(R.id.inputBar)?.setInputEnable(true, "")
            requireView().findViewById<BallChatBar>(R.id.inputBar)?.visibility = View.VISIBLE
        } else {
            val limitStr =
                LgTools.getString("EventDetail_ChatBall_DisableSendMsg", "该房间已被禁言!")
            val limit2Str =
                LgTools.getString("EventDetail_ChatBall_Publish_DisableSend", "您已被禁言!")
            val limit3Str =
                LgTools.getString("EventDetail_ChatBall_ProhibitSendMsg", "你已被禁言")
            val limit4Str =
                LgTools.getString("EventDetail_ChatBall_ProhibitReason", "因违反聊天规范")
            // is_talk takes priority for the disabled-input text. If the room is locked and the
            // user is also muted, the room message is shown.
            var limit = if (roomData != null && roomData!!.is_talk()) {
                limitStr
            } else {
                limit2Str
            }
            requireView().findViewById<BallChatBar>(R.id.inputBar)?.setInputEnable(
                false,
                limit
            )
            requireView().findViewById<BallChatBar>(R.id.inputBar)?.visibility = View.INVISIBLE
            // Only a muted user sees the detail text: a bold line, a reason in parentheses, and a
            // line with "[n]" replaced by release_time formatted as a date and time.
            if (roomData != null && roomData!!.is_no_speaking()) {
                requireView().findViewById<TextView>(R.id.limitTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.limitTv).text = ""
                ViewUtil.appendSpan(
                    requireView().findViewById<TextView>(R.id.limitTv),
                    TextSpanCreater.Builder(limit3Str).setStyle(Typeface.BOLD).build().create()
                )
                ViewUtil.appendSpan(
                    requireView().findViewById<TextView>(R.id.limitTv),
                    TextSpanCreater.Builder("(${limit4Str}）").setColor(Color.parseColor("#80F84444")).build().create()
                )
                var limit5Str =
                    LgTools.getString("EventDetail_ChatBall_ProhibitTime", "预计[n]解除")
                ViewUtil.appendText(
                    requireView().findViewById<TextView>(R.id.limitTv),
                    "\n${limit5Str.replace("[n]", TimeUtils.getyyyy_MM_dd_HH_mm2(roomData?.release_time ?: 0L))}"
                )
            } else {
                requireView().findViewById<TextView>(R.id.limitTv).visibility = View.GONE
            }
            requireView().findViewById<BlurringView>(R.id.blurrV).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.blurrNoticeTv).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the language list so its first entry is always the "no_interpret" choice, labelled
     * with the localized no-translation text. The server's languages follow in their given order.
     */
    override fun onGetLanguageList(lanList: MutableList<LanBean>) {
        this.lanList?.clear()
        this.lanList?.add(LanBean("no_interpret", 0, 1, "", "", EventDetail_ChatBall_WXFY, false))
        this.lanList?.addAll(lanList)
    }

    /**
     * Stamps the match id on every forecast item. Any item not yet forecast marks the room as not
     * forecast; return@forEach only skips the rest of that item.
     */
    override fun onGetForecastIndexSuccess(resp: ForecastItem) {
        resp.list?.forEach {
            it.event_id = gresp?.id ?: 0
        }
        resp.list?.forEach {
            if (!it.is_forecast) {
                roomData?.is_forecast = false
                return@forEach
            }
        }
        // The forecast dialog opens automatically, and the forecast icon shows, only when the room
        // is not yet forecast and forecasting is allowed.
        if (roomData?.is_forecast() == false && roomData?.can_forecast == true) {
            if (roomData != null) {
                showForecastDialog(
                    roomData?.total, roomData?.forecast_num, roomData?.forecast_num_surplus,
                    roomData?.is_forecast(), resp, true
                )
            }
            requireView().findViewById<ImageView>(R.id.pkTv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.pkTv).visibility = View.GONE
        }

        // The click handler is replaced on every reply, so a tap always uses the latest forecast
        // data. Logged-out users are sent to login instead.
        requireView().findViewById<ImageView>(R.id.pkTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (roomData != null && roomData!!.is_login()) {
                    showForecastDialog(
                        roomData?.total, roomData?.forecast_num, roomData?.forecast_num_surplus,
                        roomData?.is_forecast(), resp, false
                    )
                }
                else {
                    baseActivity?.openLoginActivity()
                }
            }
        })
    }

    /**
     * When a forecast needs refreshing, this asks the presenter for the match's forecast index
     * again. Its result lands in onGetForecastIndexSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForecastRefreshEvent) {
        presenter?.getForecastIndex(gresp?.id)
    }

    /**
     * After the user submits a forecast, the forecast icon is hidden and the user's own messages
     * take the new result type. The forecast text is then posted as a plain chat message with no
     * reply fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForecastEvent) {
        requireView().findViewById<ImageView>(R.id.pkTv)?.visibility = View.GONE
        if (chatList.isNotEmpty()) {
            chatList.forEach {
                if (it?.is_self == true) {
                    it.result_type = event.forecastType ?: 0
                }
            }
            adapter?.notifyDataSetChanged()
        }
        presenter.sendBallChat(
            gresp?.id ?: 0, roomData?.room_id ?: 0, 0, event.chatText ?: "", 0, 0, "",
            "", false, arrayListOf()
        )
    }

    /**
     * The page is reversed before it is merged. This matches showMsgs, which puts new items at the
     * front and then sorts by add_time.
     */
    override fun onGetChatList(result: SubscriptonBean<Push2000>?) {
        pageParam?.isIsloading = false
        val pageCount = result?.list?.size ?: 0
        result?.list?.reverse()
        result?.list?.apply {
            showMsgs(this)
            if (first2Bottom == false) {
                first2Bottom = true
                scrollToBottom()
            }
        }
        // Only a full page moves to the next page: 20 items advance currentpage, 15 do not.
        if (pageCount == PAGE_SIZE) {
            pageParam?.inc()
        }
        if (mLastVisiblePosition == 0) {
            mLastVisiblePosition = result?.list?.size ?: 0
        }
        if (result != null && !result.list.isNullOrEmpty()) {
            changeHint()
        }
        result?.list?.let {
            refreshView(it.size)
        }
        // The no-data view appears only on the first page, when the reply is empty and the adapter
        // holds nothing; otherwise it is just refreshed.
        if (pageParam?.isFirstPage() == true && result?.list?.isNullOrEmpty() == true &&
            !hasData()
        ) {
            requireView().findViewById<NetDataView>(R.id.notView).showNoDataView(
                LgTools.getString(
                    "EventDetail_ChatBall_NoDataTip",
                    "赶紧活跃一下气氛吧~"
                )
            )
        } else {
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        }
    }

    /**
     * This EventBus overload reacts only to the tab key "chat_ball".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        val tabKey = event.tabKey
        if ("chat_ball" == tabKey) {
            firstLoad()
        }
    }

    /**
     * Refreshes on first entry, or whenever the adapter is empty. It needs the list view to exist,
     * so calls that arrive before initView do nothing.
     */
    fun firstLoad() {
        if ((firstIn == true || !hasData()) && view?.findViewById<RecyclerView>(R.id.chatMagListV) != null) { // 第一次进入
            firstIn = false
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }

    /**
     * Returns false when the adapter or its data is null or empty, and true otherwise.
     */
    private fun hasData(): Boolean {
        if (adapter == null || adapter!!.data == null) {
            return false
        }
        if (adapter != null && adapter!!.data != null && adapter!!.data.size == 0) {
            return false
        }
        return true
    }

    /**
     * Starts paging at page 1 with PAGE_SIZE per page, or resets an existing object in place.
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        } else pageParam?.reset()
    }

    /**
     * Builds the long-press menu for one message. Reply is always offered. The user's own messages
     * add copy, and recall for the room owner. Others' messages add report or reported, and recall
     * and mute for the room owner.
     */
    fun showPopupList(view: View, msg: Push2000?) {
        popupList = PopupList(context)
        popupList?.setDividerColor(SkinCompatResources.getColor(requireActivity(), R.color.white))
        popupList?.setNormalBackgroundColor(SkinCompatResources.getColor(requireActivity(), R.color.pop_normal_bg))
        popupList?.setmIndicatorViewDrawable(SkinCompatResources.getDrawable(requireContext(), R.mipmap.pop_indicator))
        popupList?.setmOnDismissListener(ChatBallPopupDismissListener(msg))
        val reply = LgTools.getString("MT_Reply", "回复")
        val copy = LgTools.getString("MT_Copy", "复制")
        val Reported = LgTools.getString("MT_Tipoff_Reported", "已举报")
        val report = LgTools.getString("MT_Tipoff", "举报")
        val recall = LgTools.getString("EventDetail_Forecast_SPFGuess_33", "撤回")
        val forbidden = LgTools.getString("MT_ProhibitSpeak", "禁言")
        val list: MutableList<String> = mutableListOf()
        list.add(reply)
        if (msg != null && msg.user_id == GarlaRelManager.getLoginManager().loginBean.user_id) {
            list.add(copy)
            roomData?.let {
                if (it.is_homeowner()) {
                    list.add(recall)
                }
            }
        } else {
            // msg must be non-null in this branch. Only a null msg or another user's message
            // reaches it.
            if (msg!!.report_status) {
                list.add(Reported)
            } else {
                list.add(report)
            }
            roomData?.let {
                if (it.is_homeowner()) {
                    list.add(recall)
                    list.add(forbidden)
                }
            }
        }
        val listener = object : PopupList.PopupListListener {
            override fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean {
                return true
            }

            // Dispatches on the chosen label text. Choosing the "reported" label matches none of
            // the branches, so nothing happens.
            override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
                val s = list[position]
                if (s == reply) {
                    addReplyUI(msg!!)
                } else if (s == report) {
                    if (msg?.report_status != true) {
                        presenter?.ballChatReport(msg!!)
                    }
                } else if (s == copy) {
                    var select = true
                    // Copies the translation for the stored language code when the message has
                    // translations. Otherwise, or when the code is "no_interpret", it copies the
                    // original text.
                    val lanCode = SPfUtil.getInstance().getString("key_lan_code", "no_interpret")
                    if (lanCode != "no_interpret" && !msg!!.comment_text.isNullOrEmpty()) {
                        TextUtil.setClipboard(msg!!.comment_text!!.get(lanCode))
                        select = false
                    }
                    if (select) {
                        TextUtil.setClipboard(msg?.original_text)
                    }
                } else if (s == recall) {
                    presenter?.withdrawMsg(msg!!)
                } else if (s == forbidden) {
                    var inputBar = requireView().findViewById<BallChatBar>(R.id.inputBar)
                    val rlp = inputBar.layoutParams as RelativeLayout.LayoutParams
                    val builder = ForbiddenDialog
                        .Builder(context)
                        .userId(msg?.user_id ?: 0)
                        .roomId(msg?.room_id ?: 0)
                        .setName(msg?.nickname)
                        .setImages(msg?.user_avatar)
                        .setListener(object : ForbiddenDialog.ForecastSuccessListener {
                            override fun accessSuccessful(dialog: BaseDialogFragment?, position: Int) {

                            }

                            override fun cancel(message: String?) {

                            }

                            override fun error(message: String?) {

                            }
                        })
                        .build()
                    builder.show(activity, requireView().findViewById<RelativeLayout>(R.id.parentRl),  rlp.bottomMargin)
                }
            }


        }
        popupList?.show(view, list, listener)
    }

    /**
     * Removes the withdrawn message by equality with the returned object, then redraws and shows
     * the withdrawn notice.
     */
    override fun onWithdrawMsg(result: Push2000?) {
        chatList.remove(result)
        adapter?.notifyDataSetChanged()
        showToast(pback)
    }

    override fun onBallChatReport(result: Any?) {
        ToastUtil.showShort(LgTools.getString("MT_Tipoff_Done", "举报成功!"))
        adapter?.notifyDataSetChanged()
    }

    override fun onForbidden(result: Push2000?) {
        adapter?.notifyDataSetChanged()
    }

    fun addReplyUI(msg: Push2000) {
        var replyV = LayoutInflater.from(requireContext()).inflate(R.layout.v_reply, null)
        val tv = replyV.findViewById<TextView>(R.id.replyTv)
        val delTv = replyV.findViewById<ImageView>(R.id.delTv)
        tv.setTextColor(
            SkinCompatResources.getColor(
                requireContext(),
                R.color.tc_goal_lose
            )
        )
        val mainContent = getRePlyContent(msg)
        tv.text =
            String.format("@%1\$s: %2\$s", msg.nickname, mainContent)
        requireView().findViewById<BallChatBar>(R.id.inputBar)?.setOtherV(replyV)
        delTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currPush2000 = null
                requireView().findViewById<BallChatBar>(R.id.inputBar)?.hideOtherV()
            }
        })
    }

    /**
     * Uses the same language rule as copy: the translation for the stored code when one exists,
     * otherwise the original text, or "" when that is null.
     */
    fun getRePlyContent(msg: Push2000): String {
        val lanCode = SPfUtil.getInstance().getString("key_lan_code", "no_interpret")
        return if (lanCode != "no_interpret" && !msg.comment_text.isNullOrEmpty()) msg.comment_text!!.get(lanCode).toString() else msg.original_text ?: ""
    }

    /**
     * Merges a page into chatList. Items already present by equality are dropped, the rest are put
     * at the front, and the whole list is then sorted by add_time. refreshView gets the count of
     * new items, so a page that adds nothing marks no more data.
     */
    fun showMsgs(list: MutableList<Push2000>) {
        try {
            var ll = mutableListOf<Push2000>()
            list?.forEach {
                if (chatList.contains(it)) {
                    ll.add(it)
                }
            }
            list.removeAll(ll)
            if (list.isNotEmpty()) {
                chatList.addAll(0, list)
                adapter?.notifyDataSetChanged()
                Collections.sort(chatList, msgsComparator)
            }
            refreshView(list.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A bean already in the list replaces the equal entry in place. Otherwise tag 0 puts it at the
     * front when the first item's add_time is the same or later, e.g. first 100 and new 90 goes to
     * the front, new 110 is appended. Any other tag always appends.
     */
    fun addBean(list: MutableList<Push2000>, bean: Push2000, tag: Int) {
        val contains = list.contains(bean)
        if (contains) {
            var index = list.indexOf(bean)
            list[index] = bean
        } else {
            if (tag == 0) {
                if (list.isNotEmpty()) {
                    var first = list[0]
                    if (first.add_time >= bean.add_time) {
                        list.add(0, bean)
                    } else {
                        list.add(bean)
                    }
                } else {
                    list.add(bean)
                }
            } else {
                list.add(bean)
            }
        }
    }

    /**
     * Reacts only to a push that matches both this match and this room. It then asks for the guess
     * question with the tag "push1008", which onGuessQuestionDetail uses to choose its dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1008: Push1008) {
        try {
            if (push1008.match_id != gresp?.id ?: 0 || push1008.room_id != roomData?.room_id ?: 0) {
                return
            }
            presenter.gambitAdd(1, push1008.rule_id, gresp?.id ?: 0, roomData?.room_id ?: 0, "push1008")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This push is matched against roomData's event_id, not gresp, so it is ignored until room
     * info has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1009: Push1009) {
        try {
            if (roomData == null || push1009.match_id != roomData?.event_id) {
                return
            }
            var noticeV = requireView().findViewById<ChatBallNoticeView>(R.id.noticeV)
            noticeV?.setMatch(push1009)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a goal popup built from the push. Team names and images are looked up locally by the
     * two team ids, and the popup sits above the input bar's current margin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1010: Push1010) {
        try {
            if (push1010.match_id != gresp?.id ?: 0) {
                return
            }
            val inputBar = requireView().findViewById<BallChatBar>(R.id.inputBar)
            val rlp = inputBar.layoutParams as RelativeLayout.LayoutParams
            GoalDialog.Builder(context)
                .mainTeamName(DBTeamTools.getTeam(push1010.team_main_id).team_name)
                .mainTeamImages(DBImageTools.getTeamImage(push1010.team_main_id))
                .custTeamName(DBTeamTools.getTeam(push1010.team_cust_id).team_name)
                .custTeamImages(DBImageTools.getTeamImage(push1010.team_cust_id))
                .setHomeTeamScore(push1010.main_score.toString())
                .setCust_team_score(push1010.cust_score.toString())
                .setPercentage(push1010.rate)
                .setTimeLong(push1010.time.toString())
                .build()
                .show(activity, requireView().findViewById<RelativeLayout>(R.id.parentRl), rlp.bottomMargin)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(msg: Push2000) {
        try {
            onEvent(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts a message that matches this room, or one that matches this match with sport_type 1.
     * comment_status 3 removes the message with the same id; every other status is merged into
     * chatList.
     */
    fun onEvent(msg: Push2000) {
        LogUtil.i(TAG, "收到聊球消息 msg?.room_id = ${msg?.room_id}  roomData?.room_id = ${roomData?.room_id}")
        LogUtil.i(TAG, "收到聊球消息2 msg?.event_id = ${msg?.event_id}  gresp?.id = ${gresp?.id} msg?.sport_type = ${msg?.sport_type}")
        if (msg?.room_id == roomData?.room_id || (msg?.event_id == gresp?.id && msg?.sport_type == 1)) {
            if (msg?.comment_status != null && msg?.comment_status == 3) {
                // Returning right after the removal keeps forEach from running on past a change to
                // the list it is iterating.
                chatList.forEach {
                    if (it?.id == msg.id) {
                        chatList.remove(it)
                        adapter?.notifyDataSetChanged()
                        return
                    }
                }
            } else {
                // Counted before the scroll decision below. Any path that ends in scrollToBottom
                // resets it to 0.
                notReadNo = notReadNo?.plus(1)
                // comment_status 4 aimed at the logged-in user mutes them locally, stores the
                // release time, and redraws the mute notice.
                if (msg?.comment_status != null && msg?.comment_status == 4) {
                    if (msg?.user_id == GarlaRelManager.getLoginManager()?.loginBean?.user_id) {
                        roomData?.is_no_speaking = true
                        val limit2Str = LgTools.getString("EventDetail_ChatBall_Publish_DisableSend", "您已被禁言!")
                        requireView().findViewById<BallChatBar>(R.id.inputBar)?.setInputEnable(
                            false,
                            limit2Str
                        )
                        roomData?.release_time = msg.release_time
                        checkRoomPermission()
                    }
                }
                // A nonzero result_type is copied onto every earlier message from the same user,
                // so their forecast badges stay in sync.
                if (chatList.isNotEmpty() && msg?.result_type != 0) { // 同步更新该用户所有消息的预测类型
                    chatList.forEach {
                        if (it.user_id == msg.user_id) {
                            it.result_type = msg.result_type
                        }
                    }
                }
                refreshView(1)
                msg?.is_self = msg?.user_id == GarlaRelManager.getLoginManager()?.loginBean?.user_id
                // Tag 1 means a new message is appended, or replaces an equal one, without
                // checking its time.
                addBean(chatList, msg!!, 1)
                adapter?.notifyDataSetChanged()
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
                // An open long-press menu keeps the list still and only updates the unread
                // counter. Otherwise the user's own messages always scroll to the bottom, and
                // others' messages scroll only if the list is already at the bottom.
                if (popupList?.isShowing == true) {
                    showBottomNewsTv()
                } else {
                    if (!msg.is_self) {
                        if (isToBottom == false) {
                            showBottomNewsTv()
                        } else {
                            scrollToBottom()
                        }
                    } else {
                        scrollToBottom()
                    }
                }
                if (!chatList.isEmpty()) {
                    changeHint()
                }
            }
        }
    }

    /**
     * Shows the unread label with "[n]" replaced by notReadNo.
     */
    fun showBottomNewsTv() {
        requireView().findViewById<TextView>(R.id.bottomNewsTv).visibility = View.VISIBLE
        var newMsgStr = LgTools.getString("EventDetail_ChatBall_NewMsg", "有([n])条新消息未读")
        newMsgStr = newMsgStr?.replace("[n]", notReadNo.toString())
        requireView().findViewById<TextView>(R.id.bottomNewsTv).text = newMsgStr
    }

    /**
     * Switches the input hint to the long-press tip when chatList holds any message not sent by
     * the user.
     */
    fun changeHint() {
        chatList.forEach {
            if (!it.is_self) {
                val hint = LgTools.getString("EventDetail_ChatBall_LongTapTip", "按住别人的消息1秒钟试试~")
                requireView().findViewById<BallChatBar>(R.id.inputBar).setHint(hint)
            }
        }
    }

    /**
     * Needs a logged-in room. Automatic calls show the dialog only the first time; after that they
     * refresh it, and only while it is visible. Manual calls show the dialog when it does not
     * exist and refresh it otherwise.
     */
    fun showForecastDialog(
        total: Int?,
        forecast_num: Int?,
        forecast_num_surplus: Int?,
        is_forecast: Boolean?,
        f: ForecastItem?,
        auto: Boolean
    ) {
        if (roomData == null || !roomData!!.is_login()) {
            return
        }
        val inputBar = requireView().findViewById<BallChatBar>(R.id.inputBar)
        val rlp = inputBar.layoutParams as RelativeLayout.LayoutParams
        if (auto) {
            if (!hasShow) {
                if (forecastDialogView == null) {
                    forecastDialogView = ForecastDialogView2.Builder(requireContext())
                        .setEvent_id(gresp?.id ?: 0)
                        .setList(f).build()
                    forecastDialogView?.show(
                        requireActivity(), requireView().findViewById<RelativeLayout>(R.id.parentRl),
                        rlp.bottomMargin
                    )
                    hasShow = true
                } else {
                    forecastDialogView?.freshData(f)
                }
            } else {
                if (forecastDialogView?.visibility == View.VISIBLE) {
                    forecastDialogView?.freshData(f)
                }
            }
        } else {
            if (forecastDialogView == null) {
                forecastDialogView = ForecastDialogView2.Builder(requireContext())
                    .setEvent_id(gresp?.id ?: 0)
                    .setList(f).build()
                forecastDialogView?.show(
                    requireActivity(), requireView().findViewById<RelativeLayout>(R.id.parentRl),
                    rlp.bottomMargin
                )
                hasShow = true
            } else {
                forecastDialogView?.freshData(f)
            }
        }
    }

    /**
     * Tag "push1008" opens the guess dialog with setwhetherAnswer(false) and reloads chat when it
     * is cancelled. Any other tag opens it with setwhetherAnswer(true) and no listener.
     */
    override fun onGuessQuestionDetail(result: GuessBean?, questionId: Int, tag: String?) {

        val inputBar = requireView().findViewById<BallChatBar>(R.id.inputBar)
        val rlp = inputBar.layoutParams as RelativeLayout.LayoutParams
        if ("push1008" == tag) {
            try {
                var server_timee = TimeUtils.getCurrentSec()
                var gresp = gresp!!
                // Match minute is the time since current_time divided by 60, rounded up, plus
                // elapsed. For example, a difference of 300 gives 5, and with elapsed 40 the
                // minute is 45.
                var timeLong = Math.ceil(((server_timee - gresp.current_time) / 60).toDouble()) + gresp.elapsed.toInt()
                GuessBallDialog.Builder(context)
                    .mainTeamName(gresp?.main_team_name)
                    .mainTeamImages(gresp?.main_team_images)
                    .setwhetherAnswer(false)
                    .custTeamName(gresp?.cust_team_name)
                    .custTeamImages(gresp?.cust_team_images)
                    .setTimeLong(timeLong.toInt().toString())
                    .setCustTeamScore(result?.away_score.toString())
                    .setHomeTeamScore(result?.home_score.toString())
                    .setEvent_id(gresp?.id ?: 0)
                    .setRoom_id(roomData?.room_id ?: 0)
                    .setGuessBean(result)
                    .setQuestion_id(questionId)
                    .setListener(object : GuessBallDialog.ForecastSuccessListener {
                        override fun error(error: String?) {

                        }

                        override fun accessSuccessful(dialog: BaseDialogFragment?, myForecast: Int) {
                        }

                        override fun cancel(img: String?) {
                            getData()
                        }

                    })
                    .build()
                    .show(activity, requireView().findViewById<RelativeLayout>(R.id.parentRl), rlp.bottomMargin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                var server_timee = TimeUtils.getCurrentSec()
                var gresp = gresp!!
                var timeLong = Math.ceil(((server_timee - gresp.current_time) / 60).toDouble()) + gresp.elapsed.toInt()
                GuessBallDialog.Builder(context)
                    .mainTeamName(gresp!!.main_team_name)
                    .mainTeamImages(gresp!!.main_team_images)
                    .setwhetherAnswer(true)
                    .custTeamName(gresp!!.cust_team_name)
                    .custTeamImages(gresp!!.cust_team_images)
                    .setTimeLong(timeLong.toInt().toString())
                    .setCustTeamScore(result?.away_score.toString())
                    .setHomeTeamScore(result?.home_score.toString())
                    .setEvent_id(gresp!!.id)
                    .setRoom_id(roomData?.room_id ?: 0)
                    .setQuestion_id(questionId)
                    .setGuessBean(result)
                    .build()
                    .show(activity, requireView().findViewById<RelativeLayout>(R.id.parentRl), rlp.bottomMargin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tells the presenter to leave a room that has a positive id, then empties chatList and stops
     * the keyboard listener before the view goes away.
     */
    override fun onDestroyView() {
        if (roomData?.room_id ?: 0 > 0) {
            presenter.ballChatDel(roomData?.room_id ?: 0)
        }
        chatList.clear()
        mSoftKeyBoardListener?.destroy()
        super.onDestroyView()
    }

    override fun onDelUserSuccess(result: Any?) {
        // do nothing
    }

    override fun onChatLanguageSetting(result: Any) {
        // do nothing
    }

    /**
     * Clears the input box and clicks the reply strip's delete button, which clears the reply
     * target and hides the strip.
     */
    override fun onSendBallChatSuccess() {
        requireView().findViewById<BallChatBar>(R.id.inputBar)?.commentEt?.setText("")
        requireView().findViewById<BallChatBar>(R.id.inputBar)?.findViewById<ImageView>(R.id.delTv)?.performClick()
        LogUtil.i(TAG, "聊球消息发送成功")
        refreshView(1)
    }

    /**
     * Any failure clears the loading flag and stops the spinners with no more data. reqCode 2 with
     * code 20024 also opens a dialog that leads to the bind-phone screen.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        pageParam?.isIsloading = false
        refreshView(0)
        if (2 == reqCode && 20024 == code) {
            SingleNoticeDialogFm
                .Builder("应国家法律要求，绑定手机后才能进行信息发布服务。", "绑定手机号") {
                    BindPhoneActivity.startNewsActivity(requireActivity())
                }
                .build()
                .show(requireActivity())
        }
    }

    /**
     * Tracks whether the list is at the bottom. Reaching the bottom also hides the unread label
     * and resets the count.
     */
    inner class VerticalScrollListener : OnVerticalScrollListener() {
        override fun onScrolledUp() {
            isToBottom = false
            //向上滚动
        }

        override fun onScrolledDown() {
            //向下滚动
        }

        override fun onScrolledToTop() {
            //置顶
        }

        override fun onScrolledToBottom() {
            isToBottom = true
            //置底
            requireView().findViewById<TextView>(R.id.bottomNewsTv)?.visibility = View.GONE
            notReadNo = 0
        }
    }
}
