/*
 * Shows a scrolling list of live text entries for one match, whose id arrives as the event_id
 * intent extra set by startNewsActivity. The list loads through LivePresenter.getLiveDatas with a
 * tag of 1 for refresh or 2 for load more. Results come back through onGetLiveDatas or onFaile,
 * and both end the pull-to-refresh animation in refreshView. While the screen is resumed it
 * registers for socket message 1006, and each Push1006 for the same match becomes a
 * BallGameLiveBean at the top of liveList. Gaining window focus starts an automatic refresh, so
 * data loads once the screen is visible.
 */
package com.evratro.garlarel.ui.ballgame.summary

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.socket.SocketRegister
import com.garlarel.lib.bean.socket.push.Push1006
import com.garlarel.lib.utils.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveAdapter
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean
import com.evratro.garlarel.ui.ballgame.livevideo.LiveCallBack
import com.evratro.garlarel.ui.ballgame.livevideo.LivePresenter
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.garlarel.view.titleBar.TitleBar
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_ballgame_livevideo.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class ChatLiveActivity : BaseActivity<LivePresenter>(), LiveCallBack.View {
    var adapter: BallGameLiveAdapter? = null
    /**
     * Backing list for the adapter and the not-data view: refresh clears it, load more appends to
     * it, and pushes insert at index 0.
     */
    var liveList: MutableList<BallGameLiveBean>? = mutableListOf()
    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, 112)
    }

    /**
     * The adapter and, in initRefreshLayout, the not-data view are both handed liveList, and they
     * read from it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initTitle()
        ballGameLiveXR?.layoutManager = LinearLayoutManager(this)
        adapter = BallGameLiveAdapter(ballGameLiveXR?.context)
        adapter!!.setData(liveList)
        initRefreshLayout()
        ballGameLiveXR?.adapter = adapter
    }

    fun initTitle() {
        titleBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
            }

            override fun onLeftClick(v: View) {
                finish()
            }
        })
        titleBar.titleView.setTypeface(null,Typeface.BOLD)


        titleBar.setLeftIcon(SkinCompatResources.getDrawable(context,R.mipmap.back))
        titleBar.setTitleColor(SkinCompatResources.getColor(context,R.color.text_title_color))

    }

    /**
     * Returns null only when the intent has no extras. If extras exist but lack event_id the
     * result is 0, and callers that load data treat null as 0 too.
     */
    fun getGameId():Int? {
        var bundle = this.intent
        if (bundle != null && bundle.extras != null) {
            return bundle.extras!!.getInt(EVENT_ID, 0)
        }
        return null
    }

    /**
     * Socket message 1006 is registered only between onResume and onPause, so pushes are not
     * requested while the screen is in the background.
     */
    override fun onResume() {
        super.onResume()
        FireBaseTools.getInstance().report("MatchDetail_Football_TextLiveTab")
        SocketRegister.getInstance().register(1006)
    }

    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("MatchDetail_Football_TextLiveTab_AccessDuration", time)
        FireBaseTools.getInstance().report("MatchDetail_Football_TextLiveTab_AccessDuration", bundle)
    }

    override fun onPause() {
        super.onPause()
        // The try/catch prints any exception from unregistering instead of letting it escape
        // onPause.
        try {
            SocketRegister.getInstance().unRegister(1006)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Every time the window regains focus, a refresh with tag 1 reloads the list from cursor
        // 0.
        if (hasFocus) {
            refreshLayout?.autoRefresh()
        }
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ballgame_livevideo
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
        })
        refreshLayout.setEnableLoadMore(true)
        // The not-data view is bound to liveList, and its retry click starts the same auto refresh
        // as the pull gesture.
        notView.bindingParentViewAndDate(null, liveList, NetDataView.NotNetOnClickListener {
            refreshLayout.autoRefresh()
        })
    }

    /**
     * 刷新
     */
    fun refresh() {
        try {
            // Refresh asks for cursor 0 and tag 1, which makes showLiveData clear the list before
            // adding the result.
            presenter?.getLiveDatas(getGameId() ?: 0, 0, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMore() {
        try {
            // The cursor is the comment_id of the last shown entry. With 20 entries whose last has
            // comment_id 5123, the call is getLiveDatas(id, 5123, 2). With no data it falls back
            // to 0, the same cursor refresh uses.
            presenter?.getLiveDatas(getGameId() ?: 0, if (hasData())
                adapter!!.data[adapter!!.data.size - 1].comment_id
            else 0, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 动态资讯
     * @tag标记， 1刷新；2加载更多
     */
    private fun showLiveData(list: List<BallGameLiveBean>?, tag: Int) {
        // A null or empty result returns before the list is cleared, so a refresh that yields
        // nothing keeps the old entries on screen.
        if (list == null || list.isEmpty())
            return
        if (tag == 1) {
            liveList?.clear()
        }
        var position = 0
        if (adapter!!.data != null) {
            position = adapter!!.data!!.size
        }
        // With tag 2 the result extends the current list. With tag 1 it refills the list that was
        // just cleared.
        liveList?.addAll(list)
        adapter?.setData(liveList)
        adapter?.notifyDataSetChanged()
    }

    override fun onGetLiveDatas(data: MutableList<BallGameLiveBean>, tag: Int) {
        showLiveData(data, tag)
        refreshView(data.size)
    }

    /**
     * 刷新完成以后的view改变
     * @param dataSize
     */
    private fun refreshView(dataSize: Int) {
        try {
            // An empty page, including every failure routed through onFaile, marks the layout as
            // having no more data, which disables further load more.
            if (dataSize <= 0) {
                refreshLayout.setNoMoreData(true)
            }
            // Both finish calls run whichever gesture started the request, because the tag is not
            // passed here.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (notView!=null)
                notView.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onFaile(code: Int, message: String, type: Int) {
        // A failure is treated like an empty page: the spinner stops and no-more-data is set.
        refreshView(0)
    }

    /**
     * 推送信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1006: Push1006) {
        val gameId = push1006.match_id
        // Pushes for another match are ignored, and so is every push when the intent carries no
        // extras.
        if (getGameId() == null || gameId != getGameId()) {
            return
        }
        // With an empty list a full refresh is started too, and the pushed entry is still inserted
        // right away.
        if (!hasData()) {
            refreshLayout?.autoRefresh()
        }
        pasrpushMessage(push1006)
    }

    /**
     * 解析推送
     */
    @Synchronized
    private fun pasrpushMessage(push1006: Push1006) {
        LogUtil.i(TAG, "收到消息")
        // If the adapter is null the push is dropped.
        if (adapter != null) {
            // 添加数据
            val ballGameLiveBean = BallGameLiveBean()
            ballGameLiveBean.setComment(push1006.comment)
            ballGameLiveBean.setImage(push1006.image)
            // The push supplies a single comment, which fills both comment and incident_text.
            ballGameLiveBean.setIncident_text(push1006.comment)
            ballGameLiveBean.setType_id(push1006.type_id)
            // The trailing apostrophe turns a comment_time of 37 into "37'".
            ballGameLiveBean.setElapsed(push1006.comment_time.toString() + "'")
            // Index 0 puts the pushed entry first, and notifyDataSetChanged then redraws every
            // row.
            liveList?.add(0, ballGameLiveBean)
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun hasData(): Boolean {
        // True only when the adapter exists and its data is non-empty. The result picks the
        // load-more cursor and decides whether a push also triggers a refresh.
        return (null != adapter && null != adapter!!.data && 0 != adapter!!.data.size)
    }

    companion object {
        const val EVENT_ID = "event_id"

        /**
         * 启动该类的方法
         */
        fun startNewsActivity(context: Context, event_id: Int) {
            // The match id is stored under EVENT_ID, the key that getGameId reads back.
            val intent = Intent(context, ChatLiveActivity::class.java)
            intent.putExtra(ChatLiveActivity.EVENT_ID, event_id)
            context.startActivity(intent)
        }

    }
}
