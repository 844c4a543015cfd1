/*
 * Shows followed experts in a pull-to-refresh RecyclerView, or an empty-state panel with a button
 * when there are none. initView hands the shared list to the adapter and calls autoRefresh, and
 * both the refresh and load-more callbacks ask the presenter for the planner list. Results come
 * back through the contract's refreshData and onFailt. Each of these stops the refresh and
 * load-more state, redraws the adapter and toggles the empty panel by list size. Logging out
 * clears the list, while logging in, a font refresh and each posted CExpertBeanDb event fetch
 * again.
 */
package com.evratro.modulecollection.expertfragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.game.collection.CExpertBeanDb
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

/**
 * countImpl is optional; when it is null, no count is reported.
 */
class CExpertItemFragment(_countImpl: CountImpl? = null) : BaseFragmentKt<CExpertPresenter>(), CExpertContract.View {
    private var cExpertAdapter: CExpertAdapter?=null
    var doneTv: TextView? =null
    var notView:LinearLayout ?=null
    /**
     * This same object is handed to the adapter, so refreshData must mutate it in place and then
     * notify; assigning a new list here would leave the adapter showing the old one.
     */
    private val list: MutableList<CExpertBeanDb> = ArrayList()
    var notice2Tv: TextView? = null
    var noticeTv: TextView? = null
    private val countImpl: CountImpl?

    interface CountImpl {
        fun count(count: Int)
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_c_match_item
    }
    /**
     * Reports the access duration only while the app manager's isCollctionTab flag is set; time is
     * passed on unchanged.
     */
    override fun reportFribase(time:Long) {
        GarlaRelManager.getAppManager().let {
            if(it.isCollctionTab){
                var bundle = Bundle()
                bundle.putLong("Favorites_Tiper_AccessDuration", time)
                FireBaseTools.getInstance().report("Favorites_Tiper_AccessDuration", bundle)
            }
        }

    }
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        doneTv = contentView.findViewById(R.id.doneTv)
        notView = contentView.findViewById(R.id.notView)
        // Opens the main activity with argument 2, then reports the click event.
        doneTv?.setOnClickListener(View.OnClickListener {
            GarlaRelManager.getAppManager().openMainActivity(2)
            FireBaseTools.getInstance().report("Favorites_Tiper_Person_GoChoice")
        })
        noticeTv = contentView.findViewById(R.id.noticeTv)
        noticeTv?.setText(LgTools.getString("Favorites_not_yet_expert", "暂无关注的专家"))
        notice2Tv = contentView.findViewById(R.id.notice2Tv)
        notice2Tv?.setText(LgTools.getString("Favorites_not_yet_expert1", "关注专家，即时获取专家方案"))
        cExpertAdapter = CExpertAdapter(list, context, object : CExpertAdapter.CMatchImp {
            override fun chosePosition(chosePosition: Int) {
            }
        })
        // These lookups go through view, the fragment's root, rather than contentView, so view
        // must already be set when initView runs or the !! throws.
        view!!.findViewById<RecyclerView>(R.id.mactch_recyclerview).setLayoutManager(LinearLayoutManager(context))
        view!!.findViewById<RecyclerView>(R.id.mactch_recyclerview).adapter = cExpertAdapter
        view!!.findViewById<RecyclerView>(R.id.mactch_recyclerview).addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f))
        // Refresh and load-more both reload the whole list through getData, and refreshData clears
        // before adding, so a load-more replaces the rows rather than appending.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
        })
        // autoRefresh fires onRefresh, so the first load starts as soon as the view is built.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        return contentView
    }

    /**
     * On failure the current list is left as it was; only the loading state and the empty panel
     * are updated.
     */
    override fun onFailt(code: Int, message: String?) {
        refreshState()
        cExpertAdapter?.notifyDataSetChanged()
        refresNoData()
    }

    override fun refreshData(filteringBeanDbs: List<CExpertBeanDb>?) {
        // A null result still clears the list, so the empty panel appears.
        list!!.clear()
        if (filteringBeanDbs != null) {
            list!!.addAll(filteringBeanDbs)
        }
        refreshState()
        cExpertAdapter?.notifyDataSetChanged()
        refresNoData()
        // Called after the list is replaced: receiving 3 experts gives count(3), and a null or
        // empty result gives count(0).
        countImpl?.count(list.size)
    }

    override fun showSuccess(code: Int, message: String?) {}

    init {
        countImpl = _countImpl
    }

    /**
     * The panel is visible for size 0 and gone otherwise; the null checks cover calls made before
     * initView has found notView.
     */
    fun refresNoData() {
        if (list == null || list!!.size == 0) {
            if (notView != null) notView!!.visibility = View.VISIBLE
        } else {
            if (notView != null) notView!!.visibility = View.GONE
        }
    }


    fun getData() {
        presenter.getPlanerList()
    }

    /**
     * Ends both the refresh and the load-more state, whichever is running, so one method serves
     * both callbacks.
     */
    fun refreshState() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        refresNoData()
    }

    /**
     * Resets the loading state, fetches again and re-applies the two empty-state texts from
     * LgTools.
     */
    override fun refreshFont() {
        refreshState()
        getData()
        noticeTv?.setText(LgTools.getString("Favorites_not_yet_expert", "暂无关注的专家"))
        notice2Tv?.setText(LgTools.getString("Favorites_not_yet_expert1", "关注专家，即时获取专家方案"))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CExpertBeanDb) {
        refreshState()
        getData()
    }

    /**
     * Logging out clears the list locally without calling the presenter, so the empty panel shows;
     * logging in fetches again. countImpl is only called from refreshData, so it is not told about
     * the cleared list here.
     */
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        val flag: Boolean = isLogin
        if (!flag) {
            list!!.clear()
            cExpertAdapter?.notifyDataSetChanged()
            refresNoData()
        } else {
            refreshState()
            getData()
        }
    }
}
