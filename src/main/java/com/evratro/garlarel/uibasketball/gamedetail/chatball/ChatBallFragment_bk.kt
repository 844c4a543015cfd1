/*
 * Runs the chat tab of a basketball game detail screen: it loads room info and pages of chat
 * messages through ChatBallPresenter_bk, merges live socket pushes into the adapter's list, and
 * sends typed messages, replies and forecast posts. Game data comes from the activity-scoped
 * BallGameViewModel_bk, which also drives the input bar's bottom margin as the header collapses,
 * and getData requests nothing until that game info has arrived. The room state stored by
 * onGetBallChatInfoSuccess decides whether input is enabled, muted or blurred, and which
 * long-press actions each message offers. Push types are registered in onResume and dropped in
 * onPause, and the EventBus subscribers check game and room ids before touching the list.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lamfire.utils.StringUtils
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.BaseManager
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
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.common.MaxTextTwoLengthFilter
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.ballgame.chatball.BallChatBroadcastBean
import com.evratro.garlarel.ui.ballgame.chatball.GetBallChatInfoResp
import com.evratro.garlarel.ui.ballgame.forecast.ForecastEvent
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar
import com.evratro.garlarel.ui.dialog.SingleNoticeDialogFm
import com.evratro.garlarel.ui.game.home.SocketPushSetting
import com.evratro.garlarel.ui.home.common.PopupList
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.garlarel.ui.home.v2.dialog.ForbiddenDialog
import com.evratro.garlarel.ui.home.v2.dialog.GoalDialog
import com.evratro.garlarel.ui.home.v2.dialog.GuessBallDialog
import com.evratro.garlarel.ui.personal.activity.BindPhoneActivity
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.chatball.presenter.BallChatCallBack_bk
import com.evratro.garlarel.uibasketball.gamedetail.chatball.presenter.ChatBallPresenter_bk
import com.evratro.garlarel.uibasketball.gamedetail.forecast.ForecastDialogView_bk
import com.evratro.garlarel.view.BlurringView
import com.evratro.garlarel.view.ChatBallNoticeView
import com.evratro.garlarel.view.OnVerticalScrollListener
import com.evratro.garlarel.view.StateView2
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.dialog.BaseDialogView
import com.evratro.mvpbase.eventbus.HideKeyboardEvent
import com.evratro.mvpbase.mvputils.FaceUtil
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import java.util.Collections
import java.util.Comparator

import kotlin.math.ceil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

/**
 * Acts as the view side of the BallChatCallBack_bk contract: presenter results come back through
 * the on... overrides, which first clear the loading flag and the pull animation and then update
 * the list or the room UI.
 */
class ChatBallFragment_bk : BaseFragmentKt<ChatBallPresenter_bk>(), BallChatCallBack_bk.View {
    /**
     * Kept across view recreation, because initView only builds it when it is null; onDestroyView
     * clears its data so a rebuilt view starts from an empty list.
     */
    var adapter: ChatMsgAdapter_bk? = null
    /**
     * Game info posted by the ViewModel's info LiveData. While it is null, getData stops the pull
     * animation and returns without a request, and every id taken from it falls back to 0.
     */
    var gresp: GameTeamsInfoResp_bk? = null
    /**
     * Room state from the latest getBallChatInfo response. Its login, mute, close, owner and
     * forecast flags drive the input bar, the long-press menu and the forecast button, and its
     * room id filters pushes.
     */
    var roomData: GetBallChatInfoResp? = null
    /**
     * The message being replied to, or null. The send action takes the reply target, ancestor id,
     * quoted text and report flag from it, and the reply bar's delete button sets it back to null.
     */
    var currPush2000: Push2000? = null
    var popupList: PopupList? = null
    var lanPopuW: LanguagePopuwindow? = null
    /**
     * Updated from the layout manager when scrolling goes idle or starts dragging; onGetChatList
     * also seeds mLastVisiblePosition while it is still 0.
     */
    var mFirstVisiblePosition = 0
    var mLastVisiblePosition = 0
    var pk = LgTools.getString("EventDetail_ChatBall_YCPK", "预测PK")
    var pback = LgTools.getString("Mt_Withdrawn", "已撤回")

    //胜
    val MT_JC_MainWin = LgTools.getString("MT_JC_MainWin", "主队获胜")

    //负
    val MT_JC_CustWin = LgTools.getString("MT_JC_CustWin", "客队获胜")

    //无需翻译
    var EventDetail_ChatBall_WXFY = LgTools.getString("EventDetail_ChatBall_WXFY", "无需翻译")
    /**
     * Created in keyBoardListener and destroyed in onDestroyView.
     */
    private var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Page size sent with every request; onGetChatList only moves to the next page when a response
     * holds exactly this many messages.
     */
    private val PAGE_SIZE = 20
    /**
     * True until firstLoad first asks the list to refresh; after that, firstLoad only refreshes
     * again while the list is empty.
     */
    var firstIn: Boolean? = true
    /**
     * Becomes true after the first non-null page arrives, so the automatic jump to the newest
     * message happens once per fragment instance.
     */
    var first2Bottom: Boolean? = false
    /**
     * Whether the user is at the bottom of the list. When false, incoming messages from others
     * show the unread banner instead of scrolling.
     */
    var isToBottom: Boolean? = true
    var isTop: Boolean? = true
    /**
     * Count shown in the unread banner. onEvent adds one for each push that is not a withdrawal,
     * and scrollToBottom or reaching the bottom resets it to 0.
     */
    var notReadNo: Int? = 0
    /**
     * Set by resetPageParam from initView. refresh dereferences it with !!, so initView must have
     * run before any pull gesture.
     */
    private var pageParam: PaginationParam? = null

    var dp256 = Utils.dp2px(BaseManager.getInstance().context, 256F)
    var dp56 = Utils.dp2px(BaseManager.getInstance().context, 56F)
    /**
     * Starting header height. The y observer recomputes it on every change, so a value from the
     * topH LiveData only lasts until the next y update.
     */
    var topH = BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX
    /**
     * False until the first room-info response arrives. It is passed to getBallChatInfo, and
     * onGetBallChatInfoSuccess uses it to request the language list only once.
     */
    var isFirst: Boolean? = false
    /**
     * Language options for the translation popup. onGetLanguageList refills it with a no_interpret
     * entry first, and the popup receives it when first opened.
     */
    var lanList: MutableList<LanBean>? = ArrayList()


    /**
     * Layout inflated by BaseFragmentKt for this fragment.
     */
    override fun getContentViewResId(): Int {
        return R.layout.fragment_chatball
    }

    /**
     * Shows content right away; the retry handler hides the error state again and asks the message
     * list to refresh.
     */
    fun initStateView() {
        requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()

        requireView().findViewById<StateView2?>(R.id.stateView)?.setOnRetryClickListener {
            requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
            requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.doRefresh()

        }
    }

    private fun showWebsocketDialog() {
        if (SocketPushSetting.isOpenSocketServicePush()) {
        }
    }

    /**
     * Wires the views in order: closed-room overlay text, state view, paging, ViewModel observers,
     * adapter, input bar actions, scroll tracking and keyboard listener. Observers are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        requireView().findViewById<BlurringView>(R.id.blurrV)
            .setBackground(SkinCompatResources.getDrawable(requireContext(), R.mipmap.bg_ballchat_limit))
        requireView().findViewById<TextView>(R.id.blurrNoticeTv).text = LgTools.getString("EventDetail_ChatBall_RoomClosed", "本场聊天已关闭")

        initStateView()
        resetPageParam()
        // Uses the activity's ViewModelProvider, so this fragment observes the same
        // BallGameViewModel_bk instance as anything else in the activity that uses that store.
        ViewModelProvider(requireActivity()).get(BallGameViewModel_bk::class.java).apply {
            info.observe(viewLifecycleOwner, Observer {
                this@ChatBallFragment_bk.gresp = it
            })

            // y is a fraction of the collapse. The input bar's bottom margin shrinks linearly from
            // the full header gap at y = 0 to nothing at y = 1.
            y.observe(viewLifecycleOwner, Observer {
                LogUtil.i(TAG, "onChanged y = ${it!!}")
                val view = requireView().findViewById<BallChatBar>(R.id.inputBar)
                val rlp = view.layoutParams as RelativeLayout.LayoutParams
                // Picks the taller header when home plus away support is at least 5: 3 + 2 picks
                // TOP_HEIGHT_NOR_PX, and 2 + 2 picks TOP_HEIGHT_NOR_PX_NOBAR. A missing gresp
                // counts as 0 + 0.
                this@ChatBallFragment_bk.topH = if ((gresp?.getHome_support() ?: 0) + (gresp?.getCust_support() ?: 0) >= 5) {
                    BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX
                } else {
                    BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX_NOBAR
                }
                // Example: topH 800, top bar 150, status bar 50 and y 0.25 give (800 - 150 - 50) *
                // 0.75 = 450 px of bottom margin; toInt truncates any fraction.
                rlp.bottomMargin = ((this@ChatBallFragment_bk.topH - BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX - StatusBarUtil.getStatusBarHeight(requireActivity())) * (1 - it)).toInt()
                LogUtil.i(TAG, "dp256 = ${this@ChatBallFragment_bk.topH}  dp56 = ${BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX} rlp.bottomMargin = ${rlp.bottomMargin}")
                requireView().findViewById<BallChatBar>(R.id.inputBar).layoutParams = rlp
                // A forecast dialog added under forecast_dialog_id gets the same bottom margin, so
                // it stays aligned with the input bar while the header moves.
                val forecasetDialog = this@ChatBallFragment_bk.view?.findViewById<View?>(R.id.forecast_dialog_id)
                if (forecasetDialog != null) {
                    val params = forecasetDialog.layoutParams as RelativeLayout.LayoutParams
                    if (params != null) {
                        params.bottomMargin = rlp.bottomMargin
                    }
                    forecasetDialog.layoutParams = params
                }
            })
            topH.observe(viewLifecycleOwner, Observer {
                LogUtil.i(TAG, "onChanged topH = ${it!!}")
                this@ChatBallFragment_bk.topH = it
            })
        }


        // Reuses an adapter that survived an earlier view, so messages cleared in onDestroyView
        // are the only reset between views.
        if (adapter == null) {
            adapter = ChatMsgAdapter_bk(requireActivity())
        }
        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.setAdapter(adapter)
        // The long-click listener gets this fragment, from which it can open showPopupList for the
        // pressed message.
        adapter?.setOnItemLongClickListener(ItemLongClickListener(this))
        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.setPullListener(pullListener)
        // Send button. Without roomData nothing happens; a logged-out room opens login; otherwise
        // the typed text and reply context are sent.
        requireView().findViewById<BallChatBar>(R.id.inputBar).setActionOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (roomData != null) {
                    if (roomData?.is_login() == false) {//登录
                        baseActivity?.openLoginActivity()

                    } else {
                        val commentStr: String? = requireView().findViewById<BallChatBar?>(R.id.inputBar)?.getText().toString()
                        // The reply target id is sent only while the reply bar is showing;
                        // otherwise it is 0, and a null currPush2000 also ends up as 0 through the
                        // later elvis.
                        val other_val = if (requireView().findViewById<BallChatBar?>(R.id.inputBar) != null && requireView().findViewById<BallChatBar>(R.id.inputBar).isOtherVshow()) {
                            currPush2000?.id
                        } else {
                            0
                        }
                        // 连续多个空格合并为一个
                        var newLi = Regex(" {2,}").replace(commentStr!!, " ")
                        // Empty text after merging is ignored, so no request is made and no
                        // analytics event is reported.
                        if (StringUtils.isEmpty(newLi)) {
                        } else {
                            // Collects the emoji keys found in the text and maps each to the id of
                            // the first matching entry in the input bar's emoji data. Keys with no
                            // match add nothing, and a repeated emoji adds its id again.
                            val getEmojiList = mutableListOf<String>()
                            val ti_emojiArr = mutableListOf<Int>()
                            FaceUtil.getEmojiList(getEmojiList, newLi)
                            for (str in getEmojiList) {
                                for (bean in requireView().findViewById<BallChatBar>(R.id.inputBar).getData()) {
                                    if (str == bean.key) {
                                        ti_emojiArr.add(bean.id)
                                        break
                                    }
                                }
                            }
                            // Thread root for the reply: a non-zero ancestor_id is kept, and 0
                            // means the replied message is itself the root, so its id is used.
                            // Example: ancestor_id 0 and id 42 give 42. With no reply the value is
                            // null and is sent as 0.
                            val ancestor_id = if (currPush2000?.ancestor_id == null || currPush2000?.ancestor_id != 0) {
                                currPush2000?.ancestor_id
                            } else {
                                currPush2000?.id
                            }
                            val content: String?
                            val me_id: Int?
                            val me_name: String?
                            if (currPush2000 != null) {
                                me_id = currPush2000?.id ?: 0
                                content = String.format(
                                    "@%s：%s",
                                    currPush2000?.nickname, getRePlyContent(
                                        currPush2000!!
                                    )
                                )
                                me_name = currPush2000?.nickname ?: ""
                            } else {
                                me_id = 0
                                content = ""
                                me_name = ""
                            }
                            // Report flag of the replied message, sent as false when there is no
                            // reply.
                            val report_status = currPush2000?.report_status

                            // On success the presenter calls onSendBallChatSuccess, which clears
                            // the input and the reply bar. Failures go to onReqFaile.
                            presenter.sendBallChat(
                                gresp?.getId() ?: 0, roomData?.room_id
                                    ?: 0, other_val ?: 0, newLi, me_id, ancestor_id ?: 0, content,
                                me_name, report_status ?: false, ti_emojiArr
                            )

                            FireBaseTools.getInstance().report("MatchDetail_TabChat_BtnSendMsg")
                        }
                    }
                }
            }
        })
        // Caps input through MaxTextTwoLengthFilter with a limit of 200.
        requireView().findViewById<BallChatBar>(R.id.inputBar).setInputFilter(MaxTextTwoLengthFilter(requireActivity(), 200))
        // The language popup is built on first tap with lanList and reused afterwards, so it is
        // anchored under lanChangeTv each time.
        requireView().findViewById<BallChatBar>(R.id.inputBar).setLanguage(View.OnClickListener {
            if (lanPopuW == null) {
                lanPopuW = LanguagePopuwindow(requireActivity(), lanList)
            }
            lanPopuW?.showAsDropDown(requireView().findViewById<TextView?>(R.id.lanChangeTv))
        })
        // VerticalScrollListener keeps isToBottom and the unread banner in step with the user's
        // scrolling; the listener added below records the visible range separately.
        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.recyclerView?.setOnScrollListener(VerticalScrollListener())

        // The unread banner scrolls to the newest message, but only when there is at least one
        // message.
        requireView().findViewById<TextView>(R.id.bottomNewsTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (adapter != null && adapter?.getData() != null && !adapter?.getData()!!.isEmpty()) {
                    scrollToBottom()
                }
            }
        })
        keyBoardListener()

        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {//滑动中的监听
                super.onScrolled(recyclerView, dx, dy)

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {//滑动状态改变时的监听
                super.onScrollStateChanged(recyclerView, newState)
                // Positions are read only when scrolling stops or a drag begins, not during
                // settling, to avoid logging on every frame.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                        var manager =
                            requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.recyclerView?.layoutManager
                        if (manager is LinearLayoutManager) {
                            mFirstVisiblePosition = manager.findFirstVisibleItemPosition()
                            mLastVisiblePosition = manager.findLastVisibleItemPosition()
                            LogUtil.i(
                                TAG,
                                "消息 mFirstVisiblePosition = $mFirstVisiblePosition  mLastVisiblePosition = $mLastVisiblePosition"
                            )

                        }
                    }
                }
            }

        })
        showWebsocketDialog()
        return null
    }


    /**
     * 跳转语言弹窗显示处理
     */
    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideKeyboardEvent) {
        // Any touch outside the language switch closes the language popup; touches on the switch
        // leave it to the switch's own click.
        if (!ViewUtil.isTouchView(requireView().findViewById<TextView?>(R.id.lanChangeTv), event.ev!!)) {
            lanPopuW?.dismiss()
        }
    }


    /**
     * Subscribes to the four socket push types handled by the pushMessage methods below while the
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        SocketRegister.getInstance().register(1008)
        SocketRegister.getInstance().register(1009)
        SocketRegister.getInstance().register(1010)
        SocketRegister.getInstance().register(2000)

    }


    /**
     * Unsubscribes the same four push types, so a paused fragment stops receiving these pushes
     * over the socket.
     */
    override fun onPause() {
        super.onPause()
        SocketRegister.getInstance().unRegister(1008)
        SocketRegister.getInstance().unRegister(1009)
        SocketRegister.getInstance().unRegister(1010)
        SocketRegister.getInstance().unRegister(2000)

    }

    /**
     * When the soft keyboard opens, the list jumps to the newest message so it stays visible above
     * the keyboard.
     */
    private fun keyBoardListener() {
        mSoftKeyBoardListener = SoftKeyBoardListener(requireActivity())
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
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
     * A login change updates the room's login flag before reloading, so the send button and
     * forecast button check the new state even before the response arrives.
     */
    override fun loginListener(login: Boolean, entity: EventEntity?) {
        super.loginListener(login, entity)
        roomData?.set_login(login)
        getData()
    }

    /**
     * Scrolls to the newest message, hides the unread banner and clears the unread count.
     */
    fun scrollToBottom() {
        // The target is the data size; it falls back to -1 when the adapter or its data is null,
        // and then no scroll is made. An empty list scrolls to 0.
        val index: Int = adapter?.getData()?.size ?: (-1)
        if (index >= 0) {
            requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.recyclerView?.smoothScrollToPosition(index);
        }
        requireView().findViewById<TextView?>(R.id.bottomNewsTv)?.visibility = View.GONE
        isToBottom == true
        notReadNo = 0
    }

    /**
     * Pull-to-refresh reloads room info and messages through refresh; load-more does nothing.
     */
    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    private fun loadMore() {}
    /**
     * Skips the request while an earlier one is still marked loading, so repeated pulls do not
     * send duplicate requests.
     */
    private fun refresh() {
        if (!pageParam!!.isIsloading()) {
            getData()
        }

    }

    /**
     * Fires two requests for the current page, room info and the message list. The loading flag
     * set here is cleared by onGetBallChatInfoSuccess, onGetChatList or onReqFaile.
     */
    fun getData() {
        if (gresp == null) {
            view?.findViewById<XRecycleView?>(R.id.chatMagListV)?.finishAllActionsRun()
            return
        }
        pageParam?.setIsloading(true)
        val id = gresp?.getId()
        if (id != null) {
            presenter?.getBallChatInfo(id, pageParam?.getCurrentpage() ?: 1, pageParam?.getPagesize() ?: PAGE_SIZE, isFirst ?: false)
            // Sends the selected translation language code, or an empty string while no language
            // has been chosen or the popup does not exist yet.
            presenter?.getChatList(id, pageParam?.getCurrentpage() ?: 1, pageParam?.getPagesize() ?: PAGE_SIZE, lanPopuW?.selBean?.code ?: "")
        }
    }

    // 按发送时间正序排列
    private val msgsComparator: Comparator<Push2000> = object : Comparator<Push2000> {
        // Orders by add_time ascending, so the oldest message comes first and the newest ends up
        // at the bottom of the list.
        override fun compare(o1: Push2000, o2: Push2000): Int {
            return o1.add_time.compareTo(o2.add_time)
        }
    }

    /**
     * Builds the paging state on first use, starting at page 1 with PAGE_SIZE; later calls reset
     * the existing instance instead.
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        }else{
            pageParam!!.reset()
        }
    }


    /**
     * Builds a new long-press menu for msg each time. The menu's dismiss listener receives msg,
     * and the options depend on who wrote the message and whether the user owns the room.
     */
    fun showPopupList(view: View?, msg: Push2000?) {
        popupList = PopupList(context)
        popupList?.setDividerColor(SkinCompatResources.getColor(requireActivity(), R.color.white))
        popupList?.setNormalBackgroundColor(SkinCompatResources.getColor(requireActivity(), R.color.pop_normal_bg))
        popupList?.setmIndicatorViewDrawable(SkinCompatResources.getDrawable(requireContext(), R.mipmap.pop_indicator))
        popupList?.setmOnDismissListener(PopupDismissListener(msg)) //回复
        val reply = LgTools.getString("MT_Reply", "回复")
        //复制
        val copy = LgTools.getString("MT_Copy", "复制")
        val string = LgTools.getString("MT_Tipoff_Reported", "已举报")

        //举报
        val report = LgTools.getString("MT_Tipoff", "举报")
        //撤回
        val recall = LgTools.getString("EventDetail_Forecast_SPFGuess_33", "撤回")
        //禁言
        val forbidden = LgTools.getString("MT_ProhibitSpeak", "禁言")
        // Example: a room owner pressing someone else's unreported message gets reply, report,
        // recall and mute; pressing their own message gets reply, copy and recall.
        val list = ArrayList<String>()
        list.add(reply)
        if (msg != null && msg.user_id == GarlaRelManager.getLoginManager().loginBean.user_id) {
            list.add(copy)
            if (roomData != null && roomData!!.is_homeowner()) {
                list.add(recall)
            }
        } else {
            if (msg?.report_status == true) {
                list.add(string)
            } else {
                list.add(report)
            }
            if (roomData != null && roomData!!.is_homeowner()) {
                list.add(recall)
                list.add(forbidden)
            }
        }

        val listener: PopupList.PopupListListener = object : PopupList.PopupListListener {
            override fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean {
                return true
            }

            // The click is matched by comparing the chosen label with each action's text, so the
            // "already reported" label matches no branch and does nothing.
            override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
                //回复
                if (list[position] == reply) {
                    addReplyUI(msg!!)
                } else if (list[position] == report) {
                    //举报
                    if (!msg!!.report_status) {
                        presenter?.ballChatReport(msg)
                    }
                } else if (list[position] == copy) {
                    //复制原文
                    val language_code = SPfUtil.getInstance().getString("key_lan_code", "no_interpret")
                    if (language_code != "no_interpret") {
                        if (msg!!.comment_text != null && !msg.comment_text!!.isEmpty()) {
                            TextUtil.setClipboard(msg.comment_text!![language_code])
                            return
                        }
                    }
                    TextUtil.setClipboard(msg?.original_text)
                } else if (list[position] == recall) {
                    //撤回
                    presenter?.withdrawMsg(msg!!)
                } else if (list[position] == forbidden) {
                    // Opens the mute dialog for the message's author and room, positioned with the
                    // input bar's current bottom margin so it sits above the bar.
                    val params: RelativeLayout.LayoutParams
                    params =
                        requireView().findViewById<BallChatBar>(R.id.inputBar).layoutParams as RelativeLayout.LayoutParams

                    ForbiddenDialog.Builder(
                        context
                    ).userId(msg?.user_id ?: 0)
                        .roomId(msg?.room_id ?: 0)
                        .setName(msg?.nickname)
                        .setImages(msg?.user_avatar).setListener(object : ForbiddenDialog.ForecastSuccessListener {
                            override fun accessSuccessful(dialog: BaseDialogFragment?, myForecast: Int) {}

                            override fun cancel(img: String) {}

                            override fun error(error: String) {}
                        }).build()
                        .show(
                            activity,
                            requireView().findViewById<RelativeLayout?>(R.id.parentRl),
                            params.bottomMargin
                        )
                }
            }
        }
        popupList?.show(view, list, listener)
    }

    fun addReplyUI(msg: Push2000) {
        val addUIView = LayoutInflater.from(context).inflate(R.layout.v_reply, null)
        val replyTv: TextView = addUIView.findViewById(R.id.replyTv)
        val delTv = addUIView.findViewById<ImageView>(R.id.delTv)
        replyTv.setTextColor(SkinCompatResources.getColor(context, R.color.tc_goal_lose))

        replyTv.setText(String.format("@%1\$s: %2\$s", msg.nickname, getRePlyContent(msg)))
        val inputBar = requireView().findViewById<BallChatBar?>(R.id.inputBar)
        inputBar?.setOtherV(addUIView)
        delTv.setOnClickListener {
            currPush2000 = null
            val inputBar = requireView().findViewById<BallChatBar?>(R.id.inputBar)
            inputBar?.hideOtherV()
        }
    }


    /**
     * 獲取回覆的內容
     */
    fun getRePlyContent(msg: Push2000): String {
        val getlan = SPfUtil.getInstance().getString("key_lan_code", "no_interpret")
        val massagecontent =
            if (getlan != "no_interpret" && !(msg.comment_text == null || msg.comment_text!!.isEmpty())) {
                msg.comment_text!![getlan].toString()
            } else {
                msg.original_text ?: ""
            }
        return massagecontent
    }

    /**
     * Adds or replaces one message at the end of the list. An empty or missing list is replaced by
     * a new single-item list through setData.
     */
    fun showMsgs(bean: Push2000) {
        requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
        if (adapter?.getData() != null && !adapter?.getData()!!.isEmpty()) {
            adapter?.getData()?.let {
                addBean(it, bean, 1)
            }
            adapter?.notifyDataSetChanged()
            LogUtil.i(TAG, "显示聊球消息")
        } else {
            val msgs: MutableList<Push2000> = ArrayList<Push2000>()
            addBean(msgs, bean, 1)
            adapter?.setData(msgs)
            LogUtil.i(TAG, "首次显示聊球消息")
        }
    }

    /**
     * Merges a page into the current list: messages already present (by Push2000 equality) are
     * dropped from list, the rest are put at the front, and the whole list is sorted by add_time.
     * Note that this removes items from the caller's list.
     */
    fun showMsgs(list: MutableList<Push2000>) {
        if (adapter?.getData() != null && !adapter?.getData()!!.isEmpty()) {
            val removeList: MutableList<Push2000> = java.util.ArrayList<Push2000>()
            for (msg in list) {
                if (adapter!!.getData().contains(msg)) {
                    removeList.add(msg)
                }
            }
            list.removeAll(removeList)
            if (!list.isEmpty()) {
                adapter?.getData()?.addAll(0, list)
                adapter?.notifyDataSetChanged()
                Collections.sort(adapter?.getData(), msgsComparator)
            }
        } else {
            // With nothing shown yet, the page becomes the adapter data as given, without sorting.
            adapter?.setData(list)
        }
    }

    /*
    * type： 0- 在列表头的加载更多加数据，1 - 在列表尾加数据，添加最新消息
    * */
    fun addBean(list: MutableList<Push2000>, bean: Push2000, type: Int) {
        if (list.contains(bean)) {
            list[list.indexOf(bean)] = bean
        } else {
            if (type == 0) {
                if (list.isNotEmpty()) {
                    val msg: Push2000? = list[0]
                    if ((msg?.add_time ?: 0L) < bean.add_time) {
                        list.add(bean)
                    } else {
                        //正序与msgsComparator 一致
                        list.add(0, bean)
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
     * 提示赛事事件推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1008: Push1008) {
        try {
            // Both ids must match; with gresp or roomData still null the comparison is against 0.
            if (push1008.match_id == gresp?.getId() ?: 0 && push1008.room_id == roomData?.getRoom_id() ?: 0) {
                presenter.gambitAdd(1, push1008.rule_id, gresp?.getId() ?: 0, roomData?.getRoom_id() ?: 0, "push1008")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广播推送，添加到到聊球广播消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1009: Push1009) {
        try {
            val eId = push1009.match_id
            if (eId == roomData?.getEvent_id()) {
                requireView().findViewById<ChatBallNoticeView?>(R.id.noticeV)?.setMatch(push1009)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示欢呼动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1010: Push1010) {
        try {
            if (push1010.match_id != gresp?.getId() ?: 0) {
                return
            }
            val params: RelativeLayout.LayoutParams
            params =
                requireView().findViewById<BallChatBar>(R.id.inputBar).layoutParams as RelativeLayout.LayoutParams
            GoalDialog.Builder(context).mainTeamName(
                DBTeamTools.getTeam(push1010.team_main_id)
                    .team_name
            ).mainTeamImages(DBImageTools.getTeamImage(push1010.team_main_id))
                .custTeamName(
                    DBTeamTools.getTeam(push1010.team_cust_id)
                        .team_name
                )
                .custTeamImages(DBImageTools.getTeamImage(push1010.team_cust_id))
                .setHomeTeamScore(push1010.main_score.toString()).setCust_team_score(
                    push1010.cust_score.toString()
                ).setPercentage(push1010.rate).setTimeLong(push1010.time.toString()).build()
                .show(
                    activity, requireView().findViewById<RelativeLayout?>(R.id.parentRl),
                    params.bottomMargin
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * socket 消息里 聊球消息
     *
     * @param msgChat   Push2000
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(msgChat: Push2000) {
        try {
            onEvent(msgChat)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies one chat push to the list. A push counts when it belongs to this room, or to this
     * game with sport_type 1. Status 3 removes the message; every other status updates the list,
     * the mute state, the unread count and the scroll position.
     */
    fun onEvent(msg: Push2000) {
        LogUtil.i(TAG, "收到聊球消息 msg?.room_id = ${msg.room_id}  roomData?.room_id = ${roomData?.room_id}")
        LogUtil.i(
            TAG, "收到聊球消息2 msg?.event_id = ${msg.event_id}  gresp?.id = ${gresp?.id} " +
                    "msg?.sport_type = ${msg.sport_type}"
        )
        if (msg.room_id == roomData?.room_id || (msg.event_id == gresp?.id && msg.sport_type == 1)) {
            when (msg.comment_status) {
                // Removes only the first item with the same id, then stops, because removing while
                // iterating further would break the loop.
                3 -> for (push2000 in adapter?.getData() ?: emptyList()) {
                    if (push2000?.id == msg.id) {
                        adapter?.getData()?.remove(push2000)
                        adapter?.notifyDataSetChanged()
                        break
                    }
                }
                else -> {
                    // Counts every non-withdrawal push, including the user's own; scrollToBottom
                    // sets the count back to 0 when the view scrolls.
                    notReadNo = notReadNo?.plus(1)
                    // Status 4 addressed to the logged-in user mutes them: input is disabled, the
                    // release time is stored and checkRoomPermission redraws the mute notice.
                    if (msg.comment_status == 4) {
                        val user_id: Int? = msg.user_id
                        GarlaRelManager.getLoginManager()?.apply {
                            if (user_id == this.loginBean?.user_id) {
                                roomData?.set_no_speaking(true)
                                val allBan = LgTools.getString("EventDetail_ChatBall_Publish_DisableSend", "您已被禁言!")
                                requireView().findViewById<BallChatBar?>(R.id.inputBar)?.setInputEnable(false, allBan)
                                roomData?.setRelease_time(msg.release_time)
                                checkRoomPermission()
                            }
                        }
                    }
                    if (adapter?.getData() != null && !adapter?.getData()!!.isEmpty()) {
                        // A non-zero result_type is copied onto every message already shown from
                        // the same user, so earlier messages show the new value too.
                        if (msg.result_type != 0) {
                            val data: List<Push2000?>? = adapter?.getData()
                            data?.forEach { p ->
                                if (p?.user_id == msg.user_id) {
                                    p?.result_type = msg.result_type
                                }
                            }
                        }
                    }
                    requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
                    requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.finishAllActionsRun()
                    // Marks the message as sent by this user when its user id matches the
                    // logged-in user.
                    msg.is_self = msg.user_id == GarlaRelManager.getLoginManager().loginBean?.user_id

                    if (adapter?.getData() != null) {
                        addBean(adapter?.getData()!!, msg, 1)
                        adapter?.notifyDataSetChanged()
                    }

                    // With the long-press menu open, the list does not move and only the banner
                    // updates. Otherwise the user's own message always scrolls to the bottom, and
                    // others' messages scroll only when the user is already there.
                    if (popupList != null && popupList!!.isShowing()) {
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
                    // Runs after every added message, so the input hint can change once a message
                    // from someone else appears.
                    if (adapter != null && adapter!!.getData() != null && !adapter!!.getData().isEmpty()) {
                        changeHint()
                    }
                }
            }
        }
    }

    /**
     * Fills the "[n]" placeholder in the localized text with notReadNo (for example 3) and shows
     * the banner.
     */
    fun showBottomNewsTv() {
        var str = LgTools.getString("EventDetail_ChatBall_NewMsg", "有([n])条新消息未读")
        str = str?.replace("[n]", "$notReadNo")
        requireView().findViewById<TextView>(R.id.bottomNewsTv).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.bottomNewsTv).text = str
    }

    /**
     * Sets the long-press tip as the input hint when at least one message comes from another user;
     * it requires a non-null adapter.
     */
    fun changeHint() {
        for (msg in adapter!!.getData()) {
            if (!msg.is_self) {
                val longTapTip = LgTools.getString("EventDetail_ChatBall_LongTapTip", "按住别人的消息1秒钟试试~")
                requireView().findViewById<BallChatBar>(R.id.inputBar).setHint(longTapTip)
            }
        }
    }

    /**
     * Tells the presenter to delete the room session when a room id is known, empties the kept
     * adapter's data and stops the keyboard listener before the view goes.
     */
    override fun onDestroyView() {
        if (roomData?.getRoom_id() ?: 0 > 0) {
            presenter.ballChatDel(roomData?.getRoom_id() ?: 0)
        }
        adapter?.getData()?.clear()
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener?.destroy()
        }
        super.onDestroyView()
    }

    /**
     * Clears the input and triggers the reply preview's delete icon, when one is present, so
     * currPush2000 and the preview are cleared after a send.
     */
    override fun onSendBallChatSuccess() {
        requireView().findViewById<BallChatBar?>(R.id.inputBar)?.getCommentEt()?.setText("")
        requireView().findViewById<BallChatBar>(R.id.inputBar).findViewById<ImageView?>(R.id.delTv)?.performClick()
        LogUtil.i(TAG, "聊球消息发送成功")
        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.finishAllActionsRun()
    }

    /**
     * The tab host posts ChildFragmentVisibleEvent; only the chat_ball tab key starts a load here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(isVisible: ChildFragmentVisibleEvent) {
        // 可见并且没有加载过才刷新
        if ("chat_ball" == isVisible.tabKey) {
            firstLoad()
        }
    }

    fun firstLoad() {
        // Loads on the first visibility, and again whenever the list is empty. The pager can mark
        // this page visible before it has a view.
        if ((firstIn == true || !hasData()) && view?.findViewById<XRecycleView?>(R.id.chatMagListV) != null) {
            firstIn = false
            requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.doRefresh()
        }
    }

    /**
     * Older pager visibility callback; it goes through the same firstLoad checks as the tab event.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }

    /**
     * True only when the adapter and its data exist and the data holds at least one message.
     */
    private fun hasData(): Boolean {
        return !(adapter == null || adapter?.getData() == null || adapter != null && adapter?.getData() != null && adapter?.getData()?.size == 0)
    }

    /**
     * Stores the room state and rebuilds everything that depends on it: notice bar, forecast
     * button and dialog, and input permission or closed-room overlay. The language list is
     * requested only on the first response.
     */
    override fun onGetBallChatInfoSuccess(result: GetBallChatInfoResp?) {
        if (isFirst == false) {
            presenter?.getLanguageList()
        }
        isFirst = true
        roomData = result
        pageParam?.setIsloading(false)

        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.finishAllActionsRun()
        // Notice clicks: type 2 asks for the guessing question with tag "push1009", so
        // onGuessQuestionDetail opens the answered variant; type 1 opens its link in the web page
        // only when is_link is 1.
        requireView().findViewById<ChatBallNoticeView?>(R.id.noticeV)
            ?.setMsgs(
                roomData?.getBroadcast_list(), roomData?.getQuestion_template(),
                object : ChatBallNoticeView.AdNoticeClickListener {
                    override fun onNotice(ad: BallChatBroadcastBean?) {
                        if (ad != null && ad.notice_type == 2) {
                            presenter.gambitAdd(1, ad.notice_id, gresp?.getId() ?: 0, roomData?.getRoom_id() ?: 0, "push1009")
                        } else if (ad != null && ad.notice_type == 1) { //跳转
                            if (ad.is_link == 1) {
                                H5WebActivity.startActivity(
                                    context!!, ad.link_url, ad.content, false
                                )
                            }
                        }
                    }
                })

        //预测弹窗
        if (roomData != null && !roomData!!.is_forecast() && roomData!!.getCan_forecast()) {
            showForecastDialog(
                roomData?.getTotal(), roomData?.getForecast_num(), roomData?.getForecast_num_surplus()
                , roomData?.is_forecast(), true
            )
            requireView().findViewById<ImageView>(R.id.pkTv).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<ImageView>(R.id.pkTv).setVisibility(View.GONE)
        }
        // The forecast button opens the dialog on demand when logged in, and otherwise sends the
        // user to login.
        requireView().findViewById<ImageView>(R.id.pkTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                FireBaseTools.getInstance().report("MatchDetail_TabData_GuessOk")
                if (roomData != null && roomData!!.is_login()) {
                    showForecastDialog(
                        roomData?.getTotal(), roomData?.getForecast_num(), roomData?.getForecast_num_surplus()
                        , roomData?.is_forecast(), false
                    )
                } else { //登录
                    baseActivity?.openLoginActivity()
                }
            }
        })

        // A closed room hides the input bar and shows the blurred overlay with its notice;
        // otherwise checkRoomPermission decides.
        if (roomData != null && roomData!!.is_close_room()) {
            requireView().findViewById<BallChatBar?>(R.id.inputBar)?.setInputEnable(false, "")
            requireView().findViewById<BallChatBar?>(R.id.inputBar)?.visibility = View.INVISIBLE
            requireView().findViewById<BlurringView>(R.id.blurrV).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.blurrNoticeTv).visibility = View.VISIBLE
        } else {
            checkRoomPermission()
        }
    }

    /**
     * Enables input when there is no room data, or when both is_talk and is_no_speaking are false.
     * Otherwise it disables input and, for a personal mute, explains the reason and release time.
     */
    fun checkRoomPermission() {
        if (roomData == null || !roomData!!.is_talk() && !roomData!!.is_no_speaking()) {
            requireView().findViewById<BallChatBar?>(R.id.inputBar)?.setInputEnable(true, "")
            requireView().findViewById<BallChatBar?>(R.id.inputBar)?.visibility = View.VISIBLE
        } else {
            val disableSendMsg = LgTools.getString("EventDetail_ChatBall_DisableSendMsg", "该房间已被禁言!")
            val allBan = LgTools.getString("EventDetail_ChatBall_Publish_DisableSend", "您已被禁言!")
            val prohibit = LgTools.getString("EventDetail_ChatBall_ProhibitSendMsg", "你已被禁言")
            val prohibitReason =
                LgTools.getString("EventDetail_ChatBall_ProhibitReason", "因违反聊天规范")
            // In this branch roomData is set and is_talk or is_no_speaking is true. When is_talk
            // is false the personal-mute text is used; when it is true the room-wide text is used.
            requireView().findViewById<BallChatBar?>(R.id.inputBar)?.setInputEnable(
                false, if (roomData == null || !roomData!!.is_talk()) allBan else disableSendMsg
            )
            requireView().findViewById<BallChatBar?>(R.id.inputBar)?.visibility = View.INVISIBLE

            // The limit text is rebuilt from empty on each call: bold mute title, reason in
            // translucent red, then the expected release time on a new line.
            if (roomData != null && roomData!!.is_no_speaking()) {
                requireView().findViewById<TextView>(R.id.limitTv).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.limitTv).setText("")
                ViewUtil.appendSpan(
                    requireView().findViewById<TextView>(R.id.limitTv),
                    TextSpanCreater.Builder(prohibit).setStyle(Typeface.BOLD).build().create()
                )
                ViewUtil.appendSpan(
                    requireView().findViewById<TextView>(R.id.limitTv),
                    TextSpanCreater.Builder("($prohibitReason）").setColor(Color.parseColor("#80F84444")).build().create()
                )
                val reportFinish = LgTools.getString("EventDetail_ChatBall_ProhibitTime", "预计[n]解除")
                // The release time is formatted by TimeUtils.getyyyy_MM_dd_HH_mm2 and put in place
                // of the "[n]" placeholder; a missing time is formatted as 0.
                ViewUtil.appendText(
                    requireView().findViewById<TextView>(R.id.limitTv),
                    "\n" + reportFinish.replace("[n]", TimeUtils.getyyyy_MM_dd_HH_mm2(roomData?.getRelease_time() ?: 0))
                )
            } else {
                requireView().findViewById<TextView>(R.id.limitTv).setVisibility(View.GONE)
            }
            requireView().findViewById<BlurringView>(R.id.blurrV).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.blurrNoticeTv).visibility = View.GONE
        }
    }

    /**
     * socket 消息 预测
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForecastEvent) {
        requireView().findViewById<ImageView?>(R.id.pkTv)?.setVisibility(View.GONE)
        if (adapter?.getData() != null && !adapter?.getData()!!.isEmpty()) {
            val list = adapter?.getData()!!
            list.forEach { pushMsg ->
                if (pushMsg != null && pushMsg.is_self) {
                    pushMsg.result_type = event.forecastType ?: 0
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the forecast dialog. With auto set it appears at most once per game on this device,
     * through a stored flag; a manual tap shows it whenever is_forecast is false. Counts default
     * to 5 when null.
     */
    fun showForecastDialog(
        total: Int?,
        forecast_num: Int?,
        forecast_num_surplus: Int?,
        is_forecast: Boolean?,
        auto: Boolean
    ) {
        val params: RelativeLayout.LayoutParams
        params =
            requireView().findViewById<BallChatBar>(R.id.inputBar).layoutParams as RelativeLayout.LayoutParams
        if (auto) {
            // The flag key is TAG plus "_" plus the game id, e.g. "_123" for game 123, or "_null"
            // before game info arrives.
            val tag = TAG + "_" + gresp?.getId().toString()
            if (!SPfUtil.getInstance().getBoolean(tag, false)) {
                // The flag is stored before is_forecast is checked, so an auto call that shows
                // nothing still uses up the one automatic showing for this game.
                SPfUtil.getInstance().setBoolean(tag, true)
                if (is_forecast == false) {
                    ForecastDialogView_bk.Builder(context).setTag(1)
                        .setEvent_id(gresp?.getId() ?: 0)
                        .setTotal_2(forecast_num ?: 5).setFrequency_2(
                            forecast_num_surplus
                                ?: 5
                        )
                        .custTeamImages(gresp?.getCust_team_images())
                        .mainTeamImages(gresp?.getMain_team_images()).setListener(object :
                            ForecastDialogView_bk.ForecastSuccessListener {
                            override fun accessSuccessful(dialog: BaseDialogView?, myForecast: Int) { //一个预测按钮 返回预测成功
                                requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
                                requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.doRefresh()
                                // On success the list is refreshed and a chat message is sent from
                                // the dialog's forecastChat text, with "[n]" filled by the
                                // away-win label when myForecast is 2 and by the home-win label
                                // otherwise.
                                val str = (dialog as ForecastDialogView_bk).forecastChat
                                val win: String
                                win = if (myForecast == 2) {
                                    MT_JC_CustWin
                                } else {
                                    MT_JC_MainWin
                                }
                                presenter
                                    .sendBallChat(
                                        gresp?.getId() ?: 0,
                                        roomData?.room_id ?: 0,
                                        0,
                                        str.replace(
                                            "[n]",
                                            win
                                        ),
                                        0,
                                        0,
                                        "",
                                        "",
                                        false,
                                        ArrayList<Int>()
                                    )
                            }

                            override fun cancel(img: String) {
                                //取消返回
                            }

                            override fun error(error: String) {
                                //错误返回
                            }
                        }).build().show(
                            requireActivity(),
                            requireView().findViewById<RelativeLayout?>(R.id.parentRl),
                            params.bottomMargin
                        )
                }
            }
        } else {
            // Manual path: same dialog and success handling as above, without the stored
            // once-per-game flag.
            if (is_forecast == false) {
                ForecastDialogView_bk.Builder(context).setTag(1)
                    .setEvent_id(gresp?.getId() ?: 0)
                    .setTotal_2(forecast_num ?: 5).setFrequency_2(
                        forecast_num_surplus
                            ?: 5
                    )
                    .custTeamImages(gresp?.getCust_team_images())
                    .mainTeamImages(gresp?.getMain_team_images()).setListener(object :
                        ForecastDialogView_bk.ForecastSuccessListener {
                        override fun accessSuccessful(dialog: BaseDialogView?, myForecast: Int) { //一个预测按钮 返回预测成功
                            requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
                            requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.doRefresh()
                            val str = (dialog as ForecastDialogView_bk).forecastChat
                            val win: String
                            win = if (myForecast == 2) {
                                MT_JC_CustWin
                            } else {
                                MT_JC_MainWin
                            }
                            presenter
                                .sendBallChat(
                                    gresp?.getId() ?: 0,
                                    roomData?.room_id ?: 0,
                                    0,
                                    str.replace("[n]", win),
                                    0,
                                    0,
                                    "",
                                    "",
                                    false,
                                    ArrayList<Int>()
                                )
                        }

                        override fun cancel(img: String) {
                            //取消返回
                        }

                        override fun error(error: String) {
                            //错误返回
                        }
                    }).build().show(
                        requireActivity(),
                        requireView().findViewById<RelativeLayout?>(R.id.parentRl),
                        params.bottomMargin
                    )
            }
        }
    }

    /**
     * Confirms the report and redraws the list so the message's report state can show.
     */
    override fun onBallChatReport(result: Any?) {
        ToastUtil.showShort(LgTools.getString("MT_Tipoff_Done", "举报成功!"))
        adapter?.notifyDataSetChanged()
    }

    override fun onChatLanguageSetting(result: Any) {}

    /**
     * Removes the withdrawn message (matched through Push2000 equality), redraws and shows the
     * withdrawn toast.
     */
    override fun onWithdrawMsg(result: Push2000?) {
        if (adapter != null) {
            adapter?.getData()?.remove(result)

        }
        adapter?.notifyDataSetChanged()
        showToast(pback)
    }

    override fun onDelUserSuccess(result: Any?) {}
    override fun onForbidden(result: Push2000?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Handles a page of messages: clears loading, chooses between the empty state and the content,
     * merges the page, scrolls once on first load, advances paging and updates the hint.
     */
    override fun onGetChatList(result: SubscriptonBean<Push2000>?) {
        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.finishAllActionsRun()
        pageParam?.setIsloading(false)
        val list = result?.list
        var isEmpty = true
        if (list != null) {
            isEmpty = list.isEmpty()
        }

        // The empty state shows only on the first page, with a non-null but empty result, while
        // nothing else is shown yet; a null result or list keeps the content view.
        if (pageParam?.isFirstPage == true && result != null && list != null && isEmpty && !hasData()) {
            val nodata = LgTools.getString("EventDetail_ChatBall_NoDataTip", "赶紧活跃一下气氛吧~")
            requireView().findViewById<StateView2?>(R.id.stateView)?.showErrorText(nodata)
            requireView().findViewById<StateView2?>(R.id.stateView)?.setErrorDrawable(R.mipmap.search_img_queshengye)
        } else {
            requireView().findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
        }
        val msgSize = result?.list?.size ?: 0
        result?.list?.let {
            // Reverses the page in place before merging; when messages are already shown, showMsgs
            // sorts by add_time afterwards anyway.
            it.reverse()
            showMsgs(it)
            if (first2Bottom == false) {
                first2Bottom = true
                scrollToBottom()
            }
        }

        // Example: 20 messages back means another page may exist, so the next request asks for the
        // following page; 12 back leaves the page unchanged.
        if (msgSize == PAGE_SIZE) {
            pageParam?.inc()
        }
        // 初始为0，以它来判断是否第一次加载
        if (mLastVisiblePosition == 0) {
            mLastVisiblePosition = result?.list?.size ?: 0
        }
        if (result?.list != null && !result.list.isEmpty()) {
            changeHint()
        }
    }

    /**
     * Rebuilds the language options with the no_interpret choice first, followed by the server
     * list.
     */
    override fun onGetLanguageList(lanList: List<LanBean>) { //无需翻译
        this.lanList?.clear()
        this.lanList?.add(LanBean("no_interpret", 0, 1, "", "", EventDetail_ChatBall_WXFY, false))
        this.lanList?.addAll(lanList)
    }

    /**
     * Opens the guessing question dialog. The "push1008" tag opens it unanswered with a cancel
     * handler that reloads data; any other tag opens it as answered, without a listener.
     */
    override fun onGuessQuestionDetail(result: GuessBean?, questionId: Int, tag: String) {
        val params: RelativeLayout.LayoutParams
        params =
            requireView().findViewById<BallChatBar>(R.id.inputBar).layoutParams as RelativeLayout.LayoutParams
        if ("push1008" == tag) {
            try {
                // Match minute: seconds since gresp.current_time divided by 60, rounded up, plus
                // gresp.elapsed. Example: 300 s and elapsed 40 give 5 + 40 = 45. A null gresp
                // throws and is caught below.
                val time11 =
                    (ceil(((TimeUtils.getCurrentSec() - gresp!!.current_time) / 60).toDouble()) + gresp!!.elapsed).toInt()
                GuessBallDialog.Builder(context).mainTeamName(gresp?.getMain_team_name())
                    .mainTeamImages(gresp?.getMain_team_images())
                    .setwhetherAnswer(false).custTeamName(gresp?.getCust_team_name())
                    .custTeamImages(gresp?.cust_team_images).setTimeLong(time11.toString())
                    .setCustTeamScore(gresp?.team_cust_score.toString())
                    .setHomeTeamScore(gresp?.team_main_score.toString())
                    .setEvent_id(gresp?.getId() ?: 0)
                    .setRoom_id(roomData?.getRoom_id() ?: 0)
                    .setGuessBean(result)
                    .setQuestion_id(questionId)
                    .setListener(object : GuessBallDialog.ForecastSuccessListener {
                        override fun accessSuccessful(
                            dialog: BaseDialogFragment?,
                            myForecast: Int
                        ) {
                        }

                        override fun cancel(img: String) {
                            getData()
                        }

                        override fun error(error: String) {}
                    })
                    .build().show(
                        activity,
                        requireView().findViewById<RelativeLayout?>(R.id.parentRl),
                        params.bottomMargin
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val time12 =
                    (ceil(((TimeUtils.getCurrentSec() - gresp!!.current_time) / 60).toDouble()) + gresp!!.elapsed).toInt()
                GuessBallDialog.Builder(context).mainTeamName(gresp?.getMain_team_name())
                    .mainTeamImages(gresp?.getMain_team_images())
                    .setwhetherAnswer(true).custTeamName(gresp?.getCust_team_name())
                    .custTeamImages(gresp?.cust_team_images).setTimeLong(time12.toString())
                    .setCustTeamScore(gresp?.team_cust_score.toString())
                    .setHomeTeamScore(gresp?.team_main_score.toString())
                    .setEvent_id(gresp?.getId() ?: 0)
                    .setRoom_id(roomData?.getRoom_id() ?: 0)
                    .setQuestion_id(questionId)
                    .setGuessBean(result)
                    .build().show(
                        activity,
                        requireView().findViewById<RelativeLayout?>(R.id.parentRl),
                        params.bottomMargin
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps isToBottom and the unread banner in step with the user's scrolling; scrolling down or
     * to the top changes nothing.
     */
    inner class VerticalScrollListener : OnVerticalScrollListener() {
        override fun onScrolledUp() {
            isToBottom = false
        }

        override fun onScrolledDown() {
        }

        /**
         * Reaching the bottom hides the banner and clears the unread count, just as scrollToBottom
         * does.
         */
        override fun onScrolledToBottom() {
            isToBottom = true
            requireView().findViewById<TextView?>(R.id.bottomNewsTv)?.visibility = View.GONE
            notReadNo = 0
        }

        override fun onScrolledToTop() {}
    }

    /**
     * Clears the loading flag so the next pull can request again, and stops the pull animation.
     * Only reqCode 2 with code 20024 opens the bind-phone dialog, which leads to
     * BindPhoneActivity.
     */
    override fun onReqFaile(code: Int, message: String, reqCode: Int) {
        pageParam?.setIsloading(false)
        requireView().findViewById<XRecycleView?>(R.id.chatMagListV)?.finishAllActionsRun()
        if (2 == reqCode && code == 20024) {
            SingleNoticeDialogFm.Builder(
                "应国家法律要求，绑定手机后才能进行信息发布服务。",
                "绑定手机号",
                View.OnClickListener {
                    BindPhoneActivity.startNewsActivity(requireActivity())
                }).build().show(requireActivity())
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; game and room data arrive later from the
         * ViewModel and the presenter.
         */
        fun newInstance(): ChatBallFragment_bk {
            return ChatBallFragment_bk()
        }
    }
}
