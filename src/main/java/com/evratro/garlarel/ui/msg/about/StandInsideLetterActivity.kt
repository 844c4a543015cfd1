/*
 * Lists the user's in-site letters, fetched through HomeRetrofit in pages of 20. A
 * SmartRefreshLayout drives the fetching: each pull-to-refresh asks for the next page and adds it
 * to the end of one shared list. The RecyclerView adapter and a NetDataView both hold that same
 * list. When the refresh animation ends, the list scrolls to its last item on the first load and
 * to an offset from the end after that. On open, a signed-in user also triggers a red-dot clear
 * request. Finishing the screen starts MainActivity if none is open.
 */
package com.evratro.garlarel.ui.msg.about

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.model.HomeRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.msg.about.adapter.StandInsideLetterAdapter
import com.evratro.garlarel.ui.msg.bean.StandInsideLetterBean
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

class StandInsideLetterActivity : BaseActivity<BaseNullKtPresenter>() {

    /**
     * Created in initData and used by the refresh callbacks.
     */
    private var standInsideLetterAdapter: StandInsideLetterAdapter? = null
    /**
     * The same instance goes to the adapter and to the NetDataView, so items added here show up in
     * both.
     */
    private val standInsideLetterBeans = mutableListOf<StandInsideLetterBean?>()
    /**
     * Number of the next page to request. It starts at 1 and grows only when a page comes back
     * non-empty.
     */
    private var page = 1
    /**
     * The list size minus one, taken at the start of each refresh and used to choose the scroll
     * target.
     */
    private var lastIndex = 0
    /**
     * Stays true until the first refresh has completed its finish animation.
     */
    private var fristLoad = true

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_stand_inside_letter
    }

    override fun initData(savedInstanceState: Bundle?) {

        findViewById<NetDataView>(R.id.notView)?.bindingParentViewAndDate(
            findViewById<RecyclerView>(R.id.stand_inside_letter_recyclerview),
            standInsideLetterBeans,
            NetDataView.NotNetOnClickListener {
                // Tapping the NetDataView's no-network view starts a refresh, which runs the same
                // path as a pull.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        )

        standInsideLetterAdapter = StandInsideLetterAdapter(this, standInsideLetterBeans)
        findViewById<RecyclerView>(R.id.stand_inside_letter_recyclerview).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.stand_inside_letter_recyclerview).adapter =
            standInsideLetterAdapter

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(
            object : SimpleMultiPurposeListener() {
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    try {
                        // Acts only on the move from RefreshFinish to None, which follows the
                        // finishRefresh calls in the request callbacks.
                        if (oldState === RefreshState.RefreshFinish && newState === RefreshState.None) {
                            if (!fristLoad) {
                                // Example: with 20 items before the refresh, lastIndex is 19.
                                // After 20 more arrive, the size is 40 and the list scrolls to
                                // position 21. If nothing arrived, it scrolls to 20 - 19 = 1.
                                findViewById<RecyclerView>(R.id.stand_inside_letter_recyclerview)?.scrollToPosition(
                                    standInsideLetterBeans.size - lastIndex
                                )
                            } else {
                                findViewById<RecyclerView>(R.id.stand_inside_letter_recyclerview)?.scrollToPosition(
                                    standInsideLetterAdapter!!.itemCount - 1
                                )
                                fristLoad = false
                            }
                            // Lets the NetDataView check the bound list again once the refresh has
                            // finished.
                            findViewById<NetDataView>(R.id.notView)!!.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // This is captured before the fetch, so an empty list gives -1.
                    lastIndex = standInsideLetterBeans.size - 1
                    getStandInsideLetterList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })

        // With load-more turned off, the next page is requested only through refresh.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // Starts the first fetch, which runs through onRefresh.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        if(isSingIN()){
            // Both callbacks of the red-dot request do nothing, so its result does not affect this
            // screen.
            RetrofitAchieve.clearSingleRedDot(-1, 3, object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>?) {
                }

                override fun onException(code: Int, eMsg: String) {
                }

            })
        }

    }

    fun getStandInsideLetterList() {
        HomeRetrofit.getStandInsideLetterList(
            page,
            20,
            object : DefaultObserver<ArrayList<StandInsideLetterBean>>() {
                override fun onSuccess(result: ResponseResult<ArrayList<StandInsideLetterBean>>?) {
                    try {
                        // A null result or null data counts as 0. Then nothing is appended and
                        // page stays the same, so the next refresh asks for the same page again.
                        val size = result?.data?.size ?: 0
                        if (size > 0) {
                            page++
                            standInsideLetterBeans.addAll(result!!.data!!)
                        }
                        // finishRefresh is called whether or not data arrived, and it leads to the
                        // state change handled in onStateChanged.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                        standInsideLetterAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onException(code: Int, eMsg: String?) {
                    try {
                        // A failure leaves page unchanged but still ends the refresh and updates
                        // the NetDataView.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                        findViewById<NetDataView>(R.id.notView)!!.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so a new MainActivity is started only when ActivityManager
        // holds none.
        if (!ActivityManager.getInstance().isHasTheActivity(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
