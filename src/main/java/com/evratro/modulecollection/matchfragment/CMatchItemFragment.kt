/*
 * Lists favorited tournaments of the kind chosen by isBk, with pull-to-refresh and an empty-state
 * view. The pull gesture, refreshFont, a FilteringBean event and loginListener all go through
 * getData. getData calls the network only when DBCollectionTools' collection store is empty, and
 * otherwise reads local tables. getNet replaces the stored filter rows of type 2 or 1 with the
 * server's list, then calls reDb whether the request succeeded or failed. reDb builds rows on an
 * io thread, fills the list shared with CMatchAdapter, and then ends the refresh and sets
 * notView's visibility.
 */
package com.evratro.modulecollection.matchfragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.collection.AllFollowBean
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.db.game.FilteringBeanDbToBean
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.modulecollection.R
import com.evratro.modulecollection.model.CollectionAchieve
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CMatchItemFragment(_isBk: Boolean) : BaseFragmentKt<BaseNullKtPresenter>() {

    var doneTv: TextView? = null
    var notView: LinearLayout? = null

    private var cMatchAdapter: CMatchAdapter? = null
    private val list: MutableList<FilteringBean> = ArrayList()
    var noticeTv: TextView? = null
    var notice2Tv: TextView? = null
    var isBk = false

    /**
     * isBk is fixed here from the constructor. It picks type 2 (true) or 1 (false) for DB deletes
     * and reads, and which server field is stored.
     */
    init {
        isBk = _isBk
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_c_match_item
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        doneTv = contentView.findViewById(R.id.doneTv)
        notView = contentView.findViewById(R.id.notView)
        doneTv?.setOnClickListener {
            GarlaRelManager.getAppManager().openMainActivity(2)
            FireBaseTools.getInstance().report("Favorites_League_GoChoice")
        }
        noticeTv = contentView.findViewById(R.id.noticeTv)
        noticeTv?.setText(LgTools.getString("Favorites_not_yet_game", "暂无收藏的赛事"))
        notice2Tv = contentView.findViewById(R.id.notice2Tv)
        notice2Tv?.setText(
            LgTools.getString("Favorites_not_yet_game1",
                "收藏的赛事，当有赛事相关比赛开始时， 你会收到推送提醒。")
        )

        // The adapter gets the same list object that reDb clears and refills, so a notify is
        // enough to show new rows. Its position callback does nothing.
        cMatchAdapter = CMatchAdapter(list, getContext(), object : CMatchAdapter.CMatchImp {
            override fun chosePosition(chosePosition: Int) {

            }
        })

        requireView().findViewById<RecyclerView>(R.id.mactch_recyclerview).layoutManager =
            LinearLayoutManager(getContext())

        requireView().findViewById<RecyclerView>(R.id.mactch_recyclerview).adapter =
            cMatchAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })
        // Load-more is turned off. autoRefresh fires onRefresh, so the first load also runs
        // through getData.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        return contentView
    }

    /**
     * A fresh state with zero collection rows goes to the network. With one or more stored rows,
     * no request is made and only local tables are read.
     */
    fun getData() {
        if (DBCollectionTools.getCollectionDb().size == 0) {
            getNet()
        } else
            reDb()
    }

    fun getNet() {
        val map: MutableMap<String, Any> = HashMap()
        if (isBk) {
            map["type"] = "bb_tournament"
        } else {
            map["type"] = "fb_tournament"
        }

        CollectionAchieve.getAllFollowBean(map, object : DefaultObserver<AllFollowBean>() {
            override fun onSuccess(result: ResponseResult<AllFollowBean>) {
                // t is used only to log how long the delete-and-insert took.
                var t = System.currentTimeMillis()
                val data = result.getData()
                // Existing rows of this type are deleted before insert, so tournaments the server
                // no longer returns do not remain. The numbers match the type reDb reads with.
                if (isBk) {
                    DBFilteringTools.delete(2)
                    DBFilteringTools.insertFilters(data.bb_tournament)
                } else {
                    DBFilteringTools.delete(1)
                    DBFilteringTools.insertFilters(data.fb_tournament)
                }
                LogUtil.d("收藏同步赛事" + (System.currentTimeMillis() - t))
                reDb()
            }

            // On failure the locally stored rows are still shown, and reDb finishes the refresh
            // indicator.
            override fun onException(code: Int, eMsg: String) {
                reDb()
            }
        })
    }

    /**
     * Builds the rows on an io thread by copying each stored row into a new FilteringBean. list
     * takes them, and the adapter and empty-state updates run, on the main thread.
     */
    fun reDb() {
        Observable.create(ObservableOnSubscribe<List<FilteringBean>> { emitter ->

            val array = DBFilteringTools.getFilteringMatch(if (isBk) 2 else 1)
            val rows: MutableList<FilteringBean> = ArrayList()
            val ids: MutableList<Int> = ArrayList()
            // Each stored row is copied into a new FilteringBean, and its stage id is collected
            // for a single tournament lookup.
            for (cMatchBean in array) {
                val bean = FilteringBean()
                FilteringBeanDbToBean.refreshDatabase(bean, cMatchBean)
                ids.add(cMatchBean.tournament_stage_id)
                rows.add(bean)
            }

            val tournaments = DBTournamentTools.getTournaments(ids)

            // For every tournament whose tournament_id equals a row's tournament_stage_id, that
            // row's com_name becomes tournament_names. Rows with no match keep the name copied
            // from the filter table. The cost is tournaments × rows comparisons.
            tournaments.forEach {
                rows.forEach { db ->
                    if (db.tournament_stage_id == it.tournament_id) {
                        db.com_name = it.tournament_names
                    }
                }
            }
            // The rows are emitted for the main thread to hand to list; no onComplete follows.
            emitter.onNext(rows)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<FilteringBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(rows: List<FilteringBean>) {
                    // requireView throws IllegalStateException once the fragment has no view. The
                    // catch keeps a late emission from crashing, but the refresh is then left
                    // unfinished.
                    try {
                        list.clear()
                        list.addAll(rows)
                        cMatchAdapter?.notifyDataSetChanged()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh()
                        refresNoData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

    }

    /**
     * An empty list shows notView, which holds the notice texts and the doneTv button; any row
     * hides it.
     */
    fun refresNoData() {
        if (list.size == 0)
            notView?.visibility = View.VISIBLE
        else
            notView?.visibility = View.GONE
    }

    /**
     * Ends any running indicator before reloading, then sets the notice texts again from LgTools
     * with the current language.
     */
    override fun refreshFont() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        getData()
        noticeTv?.setText(LgTools.getString("Favorites_not_yet_game", "暂无收藏的赛事"))
        notice2Tv?.setText(
            LgTools.getString("Favorites_not_yet_game1",
                "收藏的赛事，当有赛事相关比赛开始时， 你会收到推送提醒。")
        )
    }


    /**
     * The EventBus subscriber runs on the main thread. Any posted FilteringBean causes a full
     * reload, and the event's own content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(etBean: FilteringBean) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        getData()
    }

    /**
     * Reloads the same way for login and logout; isLogin and entity are not read.
     */
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        getData()
    }
}
