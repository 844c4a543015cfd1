/*
 * Shows one kind of index table on a basketball game detail page, picked by type. initView
 * subscribes to two activity-scoped view models. One supplies team info and a scroll fraction y
 * that resizes the state view's bottom margin; the other supplies index groups that showData
 * filters by type into the column headers and adapter. Pull-to-refresh and the retry button only
 * post an IndexRefreshEvent carrying type, and each data delivery ends the pull animation. Every
 * view lookup goes through requireView, so these methods need the fragment's view to exist.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.event.IndexRefreshEvent
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.adapter.IndexAdapter_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.viewmodel.GameExponetialViewModel_bk
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

/**
 * type defaults to 0 and selects which index group this page shows and requests.
 */
class PanFragment_bk(var type:Int = 0) :BaseFragmentKt<BaseNullKtPresenter>() {

    init {
        // A page the system recreates is built with no arguments; type is kept here and read
        // back in initView.
        arguments = Bundle().apply { putInt("type", type) }
    }

    companion object {
        fun newInstance(type:Int) =
                PanFragment_bk(type)
    }


    private var adapter: IndexAdapter_bk? = null
    /**
     * Latest team info, read by the y observer to choose topH.
     */
    var gresp:GameTeamsInfoResp_bk? = null
    private lateinit var viewModel: GameExponetialViewModel_bk
    /**
     * Overwritten both by the topH live data and by each y update.
     */
    var topH:Int = BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX
    private var event_id: Int? = 0


    override fun getContentViewResId(): Int {
        return R.layout.gameindex_fragment_bk
    }

    /**
     * Content shows at once; retry switches to progress, which stays until showData next picks a
     * state.
     */
    fun initStateView() {
        requireView().findViewById<StateView>(R.id.stateView)?.showContentNoAnim()
        requireView().findViewById<StateView>(R.id.stateView)?.setOnRetryClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<StateView>(R.id.stateView)?.showProgress()
                refresh()
            }
        })
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Read back from the arguments set in init, so a recreated page regains its type.
        type = requireArguments().getInt("type")

        initStateView()

        initColors()


        // Scoped to the activity, so this instance is shared with anything else using the
        // activity's ViewModelStore.
        var viewModelo = ViewModelProvider(requireActivity()).get(BallGameViewModel_bk::class.java)
        viewModelo.info.observe(viewLifecycleOwner, object : Observer<GameTeamsInfoResp_bk> {
            override fun onChanged(resp: GameTeamsInfoResp_bk?) {
                gresp = resp
            }

        })

        // Get the ViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(GameExponetialViewModel_bk::class.java)


        // If infoResp is null no observer is attached and no data ever reaches showData.
        viewModel.infoResp?.observe(viewLifecycleOwner, object : Observer<List<GameExponentialBean_bk>?> {
            override fun onChanged(t: List<GameExponentialBean_bk>?) {
                showData(t)

                // Called after every delivery, empty ones included, so a pending pull-refresh
                // always stops.
                requireView().findViewById<XRecycleView>(R.id.datasXR).finishAllActionsRun()
            }

        })


        viewModel.getEventId()?.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(eventId: Int?) {
                event_id = eventId
            }
        })



        viewModelo.y.observe(viewLifecycleOwner, object : Observer<Float>{
            override fun onChanged(t: Float?) {
                LogUtil.i(TAG,"onChanged y = "+ t!!)
                val lp = requireView().findViewById<StateView>(R.id.stateView).layoutParams as ViewGroup.MarginLayoutParams
                // Support totals of at least 5 keep the normal height: 3 + 2 = 5 gives
                // TOP_HEIGHT_NOR_PX, 4 gives the no-bar height. A null gresp counts as 0.
                topH = if((gresp?.home_support?:0)+(gresp?.cust_support?:0)>=5)BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX else BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX_NOBAR
                // Margin shrinks linearly as t grows: if topH minus top bar and status bar is 400
                // px, t = 0 gives 400, t = 0.25 gives 300 and t = 1 gives 0.
                lp.bottomMargin = ((topH-BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX-StatusBarUtil.getStatusBarHeight(requireActivity()))*(1-t)).toInt()
                LogUtil.i(TAG,"dp256 = "+topH+"  dp56 = "+ BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX)

                requireView().findViewById<StateView>(R.id.stateView).setLayoutParams(lp)
            }
        })


        // A value taken here lasts only until the next y update recomputes topH.
        viewModelo.topH.observe(viewLifecycleOwner, object : Observer<Int>{
            override fun onChanged(t: Int?) {
                LogUtil.i(TAG,"onChanged topH = "+ t!!)
                topH = t!!

            }
        })

        requireView().findViewById<XRecycleView>(R.id.datasXR).setPullListener(pullListener)

        return null
    }

    fun initColors() {
        requireView().findViewById<StateView>(R.id.stateView)?.setBackgroundColor(
                SkinCompatResources.getColor(BaseManager.getInstance().context,
                        R.color.item_content_bg
                )
        )
    }


    /**
     * Only refresh is handled; load-more does nothing.
     */
    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }
        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {

        }
    }


    fun refresh(){
        // Only posts the request; results arrive later through infoResp and showData.
        EventBus.getDefault().post(IndexRefreshEvent(type))
    }

    fun showData(resp: List<GameExponentialBean_bk>?) {
        // A null or empty list goes straight to the no-data state.
        if((resp?.size ?: 0) > 0){
            val recyclerView = requireView().findViewById<XRecycleView>(R.id.datasXR).recyclerView
            // The adapter is built once, on the first non-empty delivery, and reused after.
            if(recyclerView.adapter == null){
                adapter = IndexAdapter_bk(requireActivity(),type)
                requireView().findViewById<XRecycleView>(R.id.datasXR).setAdapter(adapter)
            }

            val titles = arrayListOf<TextView>(requireView().findViewById(R.id.columnTv1),requireView().findViewById(R.id.columnTv2),
                    requireView().findViewById(R.id.columnTv3),requireView().findViewById(R.id.columnTv4))
            var items_size = 0
            for (item in resp ?:emptyList()){

                // Only the first group whose id equals type is used; if none match, the adapter
                // keeps its earlier data.
                if(item.id != type) continue

                // Headers beyond the group's title count are hidden: with 3 titles columnTv4 goes
                // GONE and nothing here shows it again.
                for (i in 0 until titles.size){
                    if(i < item.titles.size){
                        titles[i].text = item.titles[i]
                    }else{
                        titles[i].visibility = View.GONE
                    }
                }

                adapter?.setData(item.list)

                break
            }
            // The state follows the adapter's data, so an earlier non-empty list still counts when
            // no group matched.
            items_size = adapter?.data?.size ?: 0
            if(items_size > 0)
            requireView().findViewById<StateView>(R.id.stateView)?.showContentNoAnim()
            else
            requireView().findViewById<StateView>(R.id.stateView)?.showNoData()

        }else{
            requireView().findViewById<StateView>(R.id.stateView)?.showNoData()
        }
    }
}
