/*
 * Shows a user's achievement summary as a pull-to-refresh list backed by an AchievementAdapter.
 * Construction ties it to the hosting BaseActivity: two activity-scoped view models are fetched,
 * and user-info updates store the user id and trigger a record request through CirPresenter.
 * Incoming records are copied into PersonalAchViewModel and turned into a fixed three-entry list.
 * Views are bound with ButterKnife in init and unbound in onDestroy.
 */
package com.evratro.garlarel.ui.circles.cv

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.utils.LogUtil
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.adapter.AchievementAdapter
import com.evratro.garlarel.ui.circles.bean.PersonCenterNearDayItem
import com.evratro.garlarel.ui.circles.bean.PersonCenterNearTimesItem
import com.evratro.garlarel.ui.circles.bean.PersonCenterWinProItem
import com.evratro.garlarel.ui.circles.presenter.CirPresenter
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel
import com.evratro.garlarel.ui.circles.viewmodel.PersonalInfoViewModel
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * 个人主页的[成就]
 */
class PersonalAchievementView(
        private val ctx: Context,
        private val cirPresenter: CirPresenter
) :BaseCV(ctx){

    /**
     * The adapter is built on this same list object, so setDatas must mutate it in place (clear
     * and add) rather than replace it for the adapter to see changes.
     */
    val achievementList = mutableListOf<MultiItemEntity>()
    private val contentV: View = LayoutInflater.from(ctx).inflate(R.layout.fragment_personal_achievement, null)
    var binder: Unbinder? = null

    @BindView(R.id.commonXR)
    lateinit var commonXR: XRecycleView //主面板布局

    @BindView(com.garlarel.h5.R.id.stateView)
    lateinit var stateView: StateView //状态布局

    private var adapter: AchievementAdapter? = null //成就界面的Adapter

    private var achViewModel: PersonalAchViewModel? = null
    /**
     * A null user id from an info update is kept as null and turned into 0 only when getData
     * builds the request.
     */
    var userId: Int?= 0

    private var userInfoVM: PersonalInfoViewModel? = null

    /**
     * ctx is cast to BaseActivity, so any other Context throws here; both view models are scoped
     * to that activity and shared with anything else obtaining them from it.
     */
    init{
        achViewModel = ViewModelProvider(ctx as BaseActivity<*>).get(PersonalAchViewModel::class.java)
        userInfoVM = ViewModelProvider(ctx).get(PersonalInfoViewModel::class.java)
        // Each info emission re-requests records for the new user, so switching users refreshes
        // this panel without a manual pull.
        userInfoVM?.getInfoResp()!!.observe(ctx, object :Observer<UserInfo2?>{

            override fun onChanged(info: UserInfo2?) {
                LogUtil.i(TAG, "刷新UI")
                userId = info?.user_id
                getData()
            }

        })

        // Binding must come before initStateView and every commonXR call, because those lateinit
        // fields are only assigned here.
        binder = ButterKnife.bind(this, contentV)
        initStateView()
        commonXR.setEnabledEdges(2)
        adapter = AchievementAdapter(achievementList)
        commonXR.setAdapter(adapter)
        // A pull-down refresh re-requests the same user's record; pulling up does nothing.
        commonXR.setPullListener(object : XRecycleView.PullListener{
            override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
                getData()
            }

            override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {

            }

        })

    }

    /**
     * Safe to dereference because init always assigns the adapter before this can be called.
     */
    fun setFragmentManager(fragmentManager: FragmentManager){
        adapter!!.setFragmentManager(fragmentManager)
    }



    private fun initStateView(){
        this.stateView.showContentNoAnim()
    }

    override fun getView(): View {
        return contentV
    }

    /**
     * Nothing is cleared before the request, so the previous entries stay visible until new data
     * replaces them.
     */
    override fun getData() {
        cirPresenter.getExpertRecord(
            userId?:0
        )
    }

    /**
     * A null or non-GetExpertRecordResp argument fails the cast with an exception. Every call
     * rebuilds exactly three entries in fixed order: totals with percentage, graphs, and a win-pro
     * item with no fields set.
     */
    override fun setDatas(data: Any?) {

        this.achievementList.clear()
        val resp = data as GetExpertRecordResp
        achViewModel?.setInfo(resp)

        val item1 = PersonCenterNearDayItem()
        item1.total = resp.total
        item1.percent_tu = resp.percent_tu
        val item2 = PersonCenterNearTimesItem()
        item2.graphs = resp.graphs
        val item3 = PersonCenterWinProItem()
        this.achievementList.add(item1)
        this.achievementList.add(item2)
        this.achievementList.add(item3)

        adapter?.notifyDataSetChanged()

    }

    /**
     * Ends any running pull animation whatever the data, so a failed request does not leave the
     * spinner running.
     */
    override fun onLoad(data: Any?) {
        commonXR.finishAllActionsRun()
    }

    override fun onShow(isVisibleToUser: Boolean) {

    }

    /**
     * Unbinding after base cleanup releases the ButterKnife-bound views.
     */
    override fun onDestroy() {
        super.onDestroy()
        binder?.unbind()
    }

    override fun notifyData(item: Any?) {

    }

    override fun reset() {

    }

}
