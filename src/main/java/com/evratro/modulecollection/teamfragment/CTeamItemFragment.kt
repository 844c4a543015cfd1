/*
 * Shows the user's followed teams in a pull-to-refresh list, with an empty-state panel that leads
 * to team selection. Each refresh or load-more gesture, language change or posted FollowTeamBeanDb
 * event asks the presenter for the list, using type 2 when isBk is set and 1 otherwise. Results
 * and failures come back through the contract methods, which post to the UI thread, stop both
 * spinners, redraw the shared list and toggle the empty panel. Logging out clears the list the
 * same way without fetching.
 */
package com.evratro.modulecollection.teamfragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.recycleview.MyItemDecoration
import com.evratro.modulecollection.R
import com.evratro.mvpbase.view.base.BaseFragmentKt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources

class CTeamItemFragment(_isBk: Boolean = false) : BaseFragmentKt<TeamPresenter>(), TeamContract.View {
     var noticeTv: TextView? = null
     var notView: LinearLayout? = null
     var doneTv: TextView? = null
     var notice2Tv: TextView?=null

    var isBk: Boolean
    /**
     * The adapter holds this same list object, so it is always changed in place with clear and
     * addAll; assigning a new list here would leave the adapter drawing the old items.
     */
    private val list: MutableList<FollowTeamBeanDb>
    private var teamAdapter: TeamAdapter? = null


    init {
        this.isBk = _isBk
        list = ArrayList()
        // A page the system recreates is built with no arguments; isBk is kept here and read
        // back in initView.
        arguments = Bundle().apply { putBoolean("isBk", _isBk) }
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_c_match_item
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Overrides the constructor value and must run before the adapter is built below, because
        // the adapter copies the flag once when it is created.
        isBk = requireArguments().getBoolean("isBk")
        doneTv = contentView.findViewById(R.id.doneTv)
        notView = contentView.findViewById(R.id.notView)
        // The empty-state button opens the main screen and logs an analytics event for the tap.
        doneTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GarlaRelManager.getAppManager().openMainActivity(6)
                FireBaseTools.getInstance().report("Favorites_Team_GoChoice")
            }

        })
        noticeTv = contentView.findViewById(R.id.noticeTv)
        noticeTv?.setText( LgTools.getString("Favorites_not_yet_team", "暂无收藏的球队"))
        notice2Tv = contentView.findViewById(R.id.notice2Tv)
        notice2Tv?.setText( LgTools.getString("Favorites_not_yet_team1", "收藏的球队，当球队有相关比赛，你会收到推送提醒。"))

        // The row-choice callback is left empty, so taps are handled inside the adapter itself.
        teamAdapter = TeamAdapter(list, context, isBk, object : TeamAdapter.CMatchImp {
            override fun chosePosition(chosePosition: Int) {
            }


        })

        view!!.findViewById<RecyclerView>(R.id.mactch_recyclerview).setLayoutManager(LinearLayoutManager(context))
        view!!.findViewById<RecyclerView>(R.id.mactch_recyclerview).setAdapter(teamAdapter)
        view!!.findViewById<RecyclerView>(R.id.mactch_recyclerview).addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f))

        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }
        })
        // autoRefresh fires onRefresh, which makes the first getData call; nothing else loads the
        // list when the page opens.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        return contentView
    }

    /**
     * Only starts the request; the answer arrives later through refreshData or onFailt, possibly
     * off the main thread.
     */
    fun getData() {
        if (isBk) {
            presenter.getFollowTeamList(2)
        } else {
            presenter.getFollowTeamList(1)
        }
    }

    override fun showSuccess(code: Int, message: String?) {
    }

    override fun onFailt(code: Int, message: String?) {
        // On failure the current list is kept; only the spinners end and the empty panel is
        // re-checked. If no activity is attached, getActivity is null and nothing runs.
        getActivity()?.runOnUiThread(object : Runnable {
            override fun run() {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                if (null != teamAdapter) {
                    teamAdapter!!.notifyDataSetChanged()
                }
                refresNoData()
            }
        })
    }

    /**
     * Replaces the whole list rather than appending, so load-more also reloads every team: with 3
     * rows shown and 5 teams returned, the list ends with exactly those 5.
     */
    override fun refreshData(followTeamBeanDbs: List<FollowTeamBeanDb>) {
        getActivity()?.runOnUiThread(object : Runnable {
            override fun run() {
                list.clear()
                if (followTeamBeanDbs != null) {
                    list.addAll(followTeamBeanDbs)
                }
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                if (null != teamAdapter) {
                    teamAdapter!!.notifyDataSetChanged()
                }
                refresNoData()
            }
        })
    }


     /**
      * Hides the panel when at least one team is listed and shows it when the list is empty, for
      * example after logout or a zero-length result.
      */
     fun refresNoData() {
        if (null != list && list.size != 0) {
            notView?.setVisibility(View.GONE)
        } else {
            notView?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs after a language change: it ends any running spinners, reloads the list and sets both
     * notice texts again in the new language.
     */
    override fun refreshFont() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        getData()
        noticeTv?.setText( LgTools.getString("Favorites_not_yet_team", "暂无收藏的球队"))
        notice2Tv?.setText( LgTools.getString("Favorites_not_yet_team1", "收藏的球队，当球队有相关比赛，你会收到推送提醒。"))
    }

    /**
     * EventBus runs this on the main thread; the event's contents are ignored and any posted
     * FollowTeamBeanDb simply triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowTeamBeanDb) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        getData()
    }

    /**
     * Logging in does nothing here; logging out empties the list on the spot without asking the
     * presenter.
     */
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        if (!isLogin) {
            list.clear()
            if (null != teamAdapter) {
                teamAdapter!!.notifyDataSetChanged()
            }
            refresNoData()
        }
    }

}
