/*
 * Shows one odds table from a GameExponentialBeanNew. When the view is set up, showHeadView fills
 * the header labels from tlt and hides or shows the header parts depending on whether the list l
 * is empty. It also binds the NetDataView to the same list and attaches one of two adapters,
 * picked by the bean's id. Pulling down forwards to panRefresh, and the owner then calls
 * finishRefresh to stop the spinner and re-notify the empty-state view.
 */
package com.evratro.garlarel.ui.ballgame.index2

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index2.adapter.HDPAdapter
import com.evratro.garlarel.ui.ballgame.index2.adapter.Index1x2Adapter
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragment

/**
 * beanNew is copied into the arguments so it outlives recreation, while panRefresh is held only as
 * a property.
 */
class PanFragment2 constructor(beanNew: GameExponentialBeanNew? = null, val panRefresh: GameIndexFragment2.PanRefresh? = null) : BaseFragment<BaseNullKtPresenter>() {

    init {
        // A page the system recreates is built with no arguments; beanNew is kept here. The
        // refresh callback cannot be kept, so a recreated page has none.
        arguments = Bundle().apply { putParcelable("beanNew", beanNew) }
    }

    /**
     * Read once, on first access. It throws if the arguments hold no bean, for instance when the
     * constructor got null. Inside showHeadView that exception is caught and only logged.
     */
    val beanNew: GameExponentialBeanNew by lazy { requireArguments().getParcelable<GameExponentialBeanNew>("beanNew")!! }

    override fun getContentViewResId() = R.layout.gameindex_fragment

    /**
     * Only one of the two adapters is assigned per page, chosen by id in showHeadView. It stays
     * null if there is no context at that moment.
     */
    var hdpAdapter: HDPAdapter? = null
    var index1x2Adapter: Index1x2Adapter? = null

    /**
     * The header and list are filled before the refresh listener is attached.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        showHeadView()
        initRefreshLayout()
        return contentView
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no callback, as on a recreated page, a pull does nothing, and the spinner
                // runs until finishRefresh is called.
                panRefresh?.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
        })
        // With load-more turned off, pull-down is the only gesture that reaches the listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }


    /**
     * @desc：结束刷新
     */
    fun finishRefresh() {
        // This does not rebind data; it only ends the indicators and re-notifies the NetDataView
        // with the list bound earlier in showHeadView.
        refreshView()
    }

    /**
     * @desc：更新视图
     */
    private fun refreshView() {
        // requireView throws once the view is gone, so a late call from the owner only logs the
        // exception.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            // The layout may lack notView, so it is looked up null-safely before the non-null
            // lookup.
            if (view?.findViewById<NetDataView>(R.id.notView) != null) {
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * @desc：显示头View
     */
    fun showHeadView() {
        try {
            // Ids 1 and 3 use the HDP layout, which reads three tlt entries. Any other id uses the
            // 1x2 layout, which reads five. A shorter tlt throws partway through, and the catch
            // leaves the remaining views unset.
            if (beanNew.id == 1 || beanNew.id == 3) {
                requireView().findViewById<TextView>(R.id.gongsi).text = beanNew.tlt[0]
                if (beanNew.l.size == 0) {
                    requireView().findViewById<LinearLayout>(R.id.layhdp).visibility = View.GONE
                    requireView().findViewById<View>(R.id.titleDView).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.gongsi_count).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layhdp).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.titleDView).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gongsi_count).visibility = View.VISIBLE
                    // For example, four entries give "(4)".
                    requireView().findViewById<TextView>(R.id.gongsi_count).text = "(" + beanNew.l.size.toString() + ")"
                }
                requireView().findViewById<TextView>(R.id.txt1).text = beanNew.tlt[1]
                requireView().findViewById<TextView>(R.id.txt2).text = beanNew.tlt[2]
                // The empty-state view gets the same list, no parent view and a click listener
                // that does nothing.
                requireView().findViewById<NetDataView>(R.id.notView)!!.bindingParentViewAndDate(null, beanNew.l, object : NetDataView.NotNetOnClickListener {
                    override fun operation(view: View?) {
                    }
                })
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
                // If there is no context, the adapter is null and the RecyclerView is given no
                // adapter.
                hdpAdapter = context?.let { HDPAdapter(beanNew.l, it, beanNew.id) }
                requireView().findViewById<RecyclerView>(R.id.indexRecyclerView)?.layoutManager = LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.indexRecyclerView)?.adapter = hdpAdapter
                hdpAdapter?.notifyDataSetChanged()
            } else {
                if (beanNew.l.size == 0) {
                    requireView().findViewById<LinearLayout>(R.id.lay1x2).visibility = View.GONE
                    requireView().findViewById<View>(R.id.titleDView).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.gongsi_count_1x2).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lay1x2).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.titleDView).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gongsi_count_1x2).visibility = View.VISIBLE
                    // the first three entries are not counted
                    val count = beanNew.l.size - 3
                    // For example, five entries show "(2)". Two entries give -1, so the label
                    // stays visible but empty.
                    if (count <= 0) {
                        requireView().findViewById<TextView>(R.id.gongsi_count_1x2).text = ""
                    } else {
                        requireView().findViewById<TextView>(R.id.gongsi_count_1x2).text = "($count)"
                    }
                }
                requireView().findViewById<TextView>(R.id.gongsi_1x2).text = beanNew.tlt[0]
                requireView().findViewById<TextView>(R.id.txt1_1x2).text = beanNew.tlt[1]
                requireView().findViewById<TextView>(R.id.txtx2_1x2_).text = beanNew.tlt[2]
                requireView().findViewById<TextView>(R.id.txt3_1x2).text = beanNew.tlt[3]
                requireView().findViewById<TextView>(R.id.txt4_1x2).text = beanNew.tlt[4]
                requireView().findViewById<NetDataView>(R.id.notView)!!.bindingParentViewAndDate(null, beanNew.l, object : NetDataView.NotNetOnClickListener {
                    override fun operation(view: View?) {
                    }
                })
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
                // This is built the same way as the HDP adapter, with the same list, context and
                // id, but for the 1x2 layout.
                index1x2Adapter = context?.let {
                    Index1x2Adapter(
                        beanNew.l,
                        it,
                        beanNew.id
                    )
                }
                requireView().findViewById<RecyclerView>(R.id.indexRecyclerView)?.layoutManager = LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.indexRecyclerView)?.adapter = index1x2Adapter
                index1x2Adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Any failure above, such as a missing view, a short tlt or a missing bean, is logged,
            // and the page keeps whatever was already set.
            e.printStackTrace()
        }
    }
}
