/*
 * Lets the user search experts by keyword, switching between a list of saved keywords and a paged
 * result list inside a pull-to-refresh layout. Typing, tapping the search button or picking a
 * saved keyword sets the shared page and keyWork state, and getData then asks the presenter for
 * one page. Results come back through refreshData and failures through onFailt. Follow and
 * subscribe toggles from result rows go through operation, which stores the target uid so that
 * onFollowOnOffSuccess, called directly or from the event bus handler, updates only the matching
 * rows.
 */
package com.evratro.garlarel.ui.expert.all

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.expert.all.adapter.AllExpertAdapter
import com.evratro.garlarel.ui.expert.all.adapter.ExpertHistoryAdapter
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.garlarel.ui.expert.all.contract.ExpertAllContract
import com.evratro.garlarel.ui.expert.all.imp.HistoryOperationImp
import com.evratro.garlarel.ui.expert.presenter.ExpertSearchPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

/**
 * 专家搜索界面
 */
class ExpertSearchActivity : BaseActivity<ExpertSearchPresenter>(), ExpertAllContract.View,
    AllExpertAdapter.SubAndFollowImp, HistoryOperationImp {
    var expertAdapter: AllExpertAdapter? = null
    var expertHistoryAdapter: ExpertHistoryAdapter? = null
    /**
     * Id of the user whose follow or subscribe state was last toggled; onFollowOnOffSuccess
     * changes only rows whose user_id equals it.
     */
    var uid: Int = 0

    val expertList: MutableList<AllExpertBean> = ArrayList()
    val expertHistoryList: MutableList<String> = ArrayList()
    /**
     * Next page to request; it starts at 1 and refreshData advances it only when a reply has rows,
     * so an empty reply leaves it unchanged.
     */
    var page = 1
    /**
     * Current search term; when it is empty, getData clears the list instead of calling the
     * presenter.
     */
    var keyWork = ""

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_expert_search

    override fun initData(savedInstanceState: Bundle?) {
        initListView()
        initHistoryListView()
        addRefreshLayout()
        editerView()
    }

    fun initListView() {
        expertAdapter = AllExpertAdapter(getContext(), expertList, this)
        findViewById<RecyclerView>(R.id.expertAllRecyclerView).layoutManager =
            LinearLayoutManager(getContext())
        findViewById<RecyclerView>(R.id.expertAllRecyclerView).adapter = expertAdapter
        findViewById<RecyclerView>(R.id.expertAllRecyclerView).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(getContext(), R.color.border_news),
                0.0f,
                20.0f
            )
        )
        // The history adapter is still null at this point because initHistoryListView runs later,
        // so this call only sets the initial visibility.
        showHistory()
    }

    fun initHistoryListView() {
        expertHistoryAdapter = ExpertHistoryAdapter(context, expertHistoryList, this)
        findViewById<RecyclerView>(R.id.secarchRecyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.secarchRecyclerView).adapter = expertHistoryAdapter
        findViewById<RecyclerView>(R.id.secarchRecyclerView).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border_news),
                0.0f,
                1.0f
            )
        )
        // Saved keywords are loaded once at startup; a null result leaves the history empty.
        presenter?.getSaveKeyWord()?.let {
            expertHistoryList.addAll(it)
        }
        expertHistoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * 编辑框增加监听事件
     */
    fun editerView() {
        findViewById<EditText>(R.id.search_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Emptying the field, by hand or through clear_img, clears the results and
                    // returns to the history view; non-empty text only shows the clear icon and
                    // does not start a search.
                    if (it.isEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
                        reset("")
                        showHistory()
                        findViewById<ImageView>(R.id.clear_img).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.clear_img).visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        findViewById<ImageView>(R.id.clear_img).setOnClickListener {
            findViewById<EditText>(R.id.search_edit).setText("")
        }
        findViewById<ImageView>(R.id.delete_all_img).setOnClickListener {
            // Clears the in-memory list and asks the presenter to drop all stored keywords.
            expertHistoryList.clear()
            presenter?.clearAllKeyWord()
            expertHistoryAdapter?.notifyDataSetChanged()
        }
    }

    fun showHistory() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.idHistoryLay).visibility = View.VISIBLE
        expertHistoryAdapter?.notifyDataSetChanged()
    }

    fun showSearch() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.idHistoryLay).visibility = View.GONE
        expertAdapter?.notifyDataSetChanged()
    }

    fun addRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh restarts at page 1 with the same keyword, while load more
                // requests the page that refreshData has already advanced.
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }
        })
        // The search button reads the current text and resets page to 1 before fetching.
        findViewById<TextView>(R.id.search_tv)
            .setOnClickListener {
                reset(
                    findViewById<EditText>(R.id.search_edit).text.toString()
                )
                getData()
            }
        // Binds the empty-state view to the result list; its retry action calls autoRefresh, which
        // ends up in onRefresh.
        findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(findViewById(
            R.id.expertAllRecyclerView), expertList,
            NetDataView.NotNetOnClickListener {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(
            SkinCompatResources.getColor(getContext(), R.color.white2)
        )
    }

    /**
     * Ends with finishRefresh(0), which marks no more data because 0 is below 20, so load more
     * stays off until a full page arrives.
     */
    fun reset(_keyWork: String) {
        this.page = 1
        this.keyWork = _keyWork
        expertList.clear()
        expertAdapter?.notifyDataSetChanged()
        finishRefresh(0)
    }

    fun getData() {
        if (keyWork == "") {
            reset("")
            return
        }
        presenter?.getExpertAllList(keyWork, page)
    }

    override fun refreshData(expertLists: ArrayList<AllExpertBean>) {
        // Page 1 replaces the list and later pages append. For example, a first reply of 20 rows
        // sets page to 2 and keeps load more on, and a later reply of 7 rows sets page to 3 and
        // turns it off.
        if (page == 1) {
            expertList.clear()
        }
        if (expertLists.size > 0) {
            expertList.addAll(expertLists)
            page++
        }
        // The keyword joins the in-memory history after any reply, even an empty one; the equality
        // check keeps duplicates out.
        if (!expertHistoryList.contains(keyWork)) {
            expertHistoryList.add(keyWork)
        }
        showSearch()
        finishRefresh(expertLists.size)
        expertAdapter?.notifyDataSetChanged()
    }

    override fun onFollowOnOffSuccess(followType: Int, isOpen: Int) {
        // Handles followType 1 (follow) and 4 (subscribe); any other type changes no row, although
        // the adapter is still notified. Counts move by one in the new direction, so fans_num 10
        // with isOpen 1 becomes 11.
        expertList.forEach {
            if (it.user_id == uid) {
                if (followType == 1) {// 关注
                    it.is_follow = isOpen
                    it.fans_num = it.fans_num + if (it.is_follow == 1) 1 else -1
                    showToast(if (it.is_follow == 1) "已关注!" else "已取消关注!")
                } else if (followType == 4) { //订阅
                    it.is_subscribe = isOpen
                    it.sub_num = it.sub_num + if (it.is_subscribe == 1) 1 else -1
                    showToast(if (it.is_subscribe == 1) "已订阅!" else "已取消订阅!")
                }

            }
        }
        expertAdapter?.notifyDataSetChanged()
    }

    override fun onReqFaile(code: Int, msg: String?) {

    }

    /**
     * Stops both spinners but leaves page and the list untouched, so a retry asks for the same
     * page.
     */
    override fun onFailt(code: Int, msg: String?) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        msg?.let { showToast(it) }
    }


    override fun showSuccess(code: Int, msg: String?) {

    }

    /**
     * The uid is stored before the request so that the later success callback knows which rows to
     * change.
     */
    override fun operation(uid: Int, followType: Int, isOpen: Int) {
        this.uid = uid
        val followMap = HashMap<String, Any>()
        followMap["subject_id"] = uid
        followMap["follow_type"] = followType
        followMap["is_open"] = isOpen
        presenter?.toFollowOnOff(followType, isOpen, followMap)
    }

    fun finishRefresh(dataSize: Int) {
        try {
            // A reply with fewer than 20 rows is treated as the last page. Exceptions are printed
            // and swallowed.
            if (dataSize < 20) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun deleteOneKeyWord(historyName: String?) {
        // Removes the keyword from memory and asks the presenter to drop it as well.
        expertHistoryList.remove(historyName)
        expertHistoryAdapter?.notifyDataSetChanged()
        presenter?.clearKeyWord(historyName)
    }

    override fun selectKeyWord(keyword: String?) {
        // setText fires onTextChanged. A null keyword leaves the field empty, so the watcher
        // resets to the history view and getData only resets again.
        findViewById<EditText>(R.id.search_edit).setText(keyword)
        val length = keyword?.length
        if (length != null) {
            // Moves the cursor to the end of the inserted keyword.
            findViewById<EditText>(R.id.search_edit).setSelection(length)
        }
        reset(
            findViewById<EditText>(R.id.search_edit).text.toString()
        )
        getData()
    }

    /**
     * 订阅/关注成功后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(user: UserInfo2) {
        // Runs on the main thread. It takes the uid, type and state from the event and reuses the
        // same row update as a direct toggle.
        this.uid = user.user_id
        onFollowOnOffSuccess(user.type, user.is_open)
    }

}
