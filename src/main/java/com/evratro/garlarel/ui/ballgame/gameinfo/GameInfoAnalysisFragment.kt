/*
 * Shows a match analysis list for the game held in a view model shared with the host activity.
 * Game info arrives through LiveData and is stored. When the page next becomes visible, or
 * whenever its list is empty, a pull refresh starts, and its listener asks the presenter for
 * analysis data. The presenter answers through onGameAnalysisSuccess or onFaile. Both end the pull
 * animation, then either rebuild the rows or update the state view. Rows are one header bean of
 * type 1 followed by statistics beans of type 2, and each row carries both team names.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.gameinfo.adapter.GameInfoAnalysisAdapter
import com.evratro.garlarel.ui.ballgame.gameinfo.bean.AnalysisBean
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.view.base.BaseFragment

import kotlin.jvm.JvmStatic

import skin.support.content.res.SkinCompatResources

class GameInfoAnalysisFragment : BaseFragment<GameAnalysisPresenter?>(),
    GameAnalysisCallBack.View {
    @JvmField
    @BindView(R.id.analysisXR)
    var analysisXR: XRecycleView? = null
    @JvmField
    @BindView(com.garlarel.h5.R.id.stateView)
    var mStateView: StateView? = null

    /**
     * Latest game info from the view model. While it is null, a refresh sends no request.
     */
    private var gresp: GameTeamsInfoResp? = null



    private var adapter: GameInfoAnalysisAdapter? = null
    private fun initStateView() {
        mStateView!!.showContentNoAnim()
        // Retry switches back to content and starts a new pull refresh, which reruns the analysis
        // request through the pull listener.
        mStateView!!.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mStateView!!.showContentNoAnim()
                analysisXR!!.doRefresh()
            }
        })
    }

    fun initColors() {
        if (mStateView != null) mStateView!!.setBackgroundColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.item_content_bg
            )
        )
    }

    /**
     * Set back to true on every new game info, so the next time the page is shown it refreshes
     * once. It is cleared as soon as that refresh starts.
     */
    private var isFirstIn: Boolean = true

    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballgameinfo_analysis
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        initStateView()
        initColors()
        val model =
            ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        model.getInfo()
            .observe(viewLifecycleOwner, object : Observer<GameTeamsInfoResp?> {
                override fun onChanged(resp: GameTeamsInfoResp?) {
                    setGresp(resp)
                    isFirstIn = true
                }
            })
        analysisXR!!.setPullListener(object : XRecycleView.PullListener {
            override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
                this@GameInfoAnalysisFragment.gameAnalysisInfo
            }

            override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            }
        })

        return null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes only when the page is visible and either new info has arrived or no rows are
        // loaded. The null check covers calls made before the view is bound.
        if (isVisibleToUser && (isFirstIn || !hasData()) && analysisXR != null) {
            isFirstIn = false
            analysisXR!!.doRefresh()
        }
    }

    private fun hasData(): Boolean {
        // True only when an adapter exists and its data list holds at least one row.
        return !(adapter == null || adapter!!.data == null || (adapter != null) && adapter?.data?.size == 0)

    }

    /**
     * Reading this property sends the request as a side effect. Any exception, such as one thrown
     * by a null presenter, is printed and swallowed.
     */
    private val gameAnalysisInfo: Unit
        get() {
            try {
                if (gresp != null) {
                    presenter!!.getGameAnalysisInfo(gresp!!.id, gresp!!.main_team_id, gresp!!.cust_team_id)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    override fun onGameAnalysisSuccess(resp: GameAnalysisResp) {
        if (analysisXR != null) {
            analysisXR!!.finishAllActionsRun()
        }
        showData(resp)
    }

    private fun showData(resp: GameAnalysisResp?) {
        if (resp == null) {
            mStateView!!.showNoDataText()
            return
        }
        // A fresh list is built on every response and handed to the adapter whole.
        val list: MutableList<MultiItemEntity> = ArrayList()
        // layout type 1: header row with both team names
        val bean = AnalysisBean(1)
        bean.main_team_name = resp.main_team_name
        bean.cust_team_name = resp.cust_team_name
        list.add(bean)
        // If statistics are missing, the no-data state is shown and the adapter keeps its previous
        // rows.
        if (resp.getData_statistics() == null) {
            mStateView!!.showNoDataText()
            return
        }
        for (bean1 in resp.getData_statistics()) {
            bean1.main_team_name = resp.main_team_name
            bean1.cust_team_name = resp.cust_team_name
            // layout type 2: statistics row
            bean1.layoutType = 2
        }
        list.addAll(resp.getData_statistics())
        // The adapter is looked up on the RecyclerView itself. The first response creates and
        // attaches one, and later responses only replace its list.
        val adapter = analysisXR?.recyclerView?.getAdapter()
        if (adapter == null) {
            this.adapter =
                GameInfoAnalysisAdapter(list)
            analysisXR?.setAdapter(this.adapter)
        } else {
            this.adapter?.setList(list)
        }
        refreshStateView()
    }

    private fun refreshStateView() {
        // On failure, rows loaded earlier stay visible. The no-data view appears only when nothing
        // has ever loaded.
        if (adapter == null || adapter?.data == null || adapter?.data!!.isEmpty()) {
            mStateView!!.showNoDataText()
        } else {
            mStateView!!.showContentNoAnim()
        }
    }

    override fun onFaile(code: Int, message: String, type: Int) {
        analysisXR!!.finishAllActionsRun()
        refreshStateView()
    }

    @Synchronized
    private fun pasrpushMessage(message: GameAnalysisResp) {
        LogUtil.i(
            TAG,
            "收到消息"
        )
        showData(message)
    }

    fun getAdapter(): GameInfoAnalysisAdapter? {
        return adapter
    }

    fun setAdapter(adapter: GameInfoAnalysisAdapter?) {
        this.adapter = adapter
    }

    fun getGresp(): GameTeamsInfoResp? {
        return gresp
    }

    fun setGresp(gresp: GameTeamsInfoResp?) {
        this.gresp = gresp
    }
    companion object {
        @JvmStatic
        fun getInstance(): GameInfoAnalysisFragment {
            return GameInfoAnalysisFragment()
        }
    }
}
