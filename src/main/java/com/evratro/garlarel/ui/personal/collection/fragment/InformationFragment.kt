/*
 * Shows a paged list of collected articles with pull-to-refresh and load-more, in one of two modes
 * picked by the constructor argument. With type 0 it loads the whole list when created and on each
 * refresh. With any other type it lists only search results, and a refresh repeats the search for
 * the stored keyword. The presenter answers through refreshList, loadMoreList, onFailure and
 * closeLoadMore, which fill mList, the list the adapter shows. Adapter taps go back to the
 * presenter for like, unlike and uncollect, or open NewsDetailActivity.
 */
package com.evratro.garlarel.ui.personal.collection.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity
import com.evratro.garlarel.ui.personal.bean.CollectionBean
import com.evratro.garlarel.ui.personal.collection.adapter.CollectionAdapter
import com.evratro.garlarel.ui.personal.contract.CollectionContract
import com.evratro.garlarel.ui.personal.presenter.CollectionPresenter
import com.evratro.garlarel.ui.share.bean.ShareBean
import com.evratro.mvpbase.view.base.BaseSearchFragmentKt

import kotlinx.android.synthetic.main.fragment_information.*

import skin.support.content.res.SkinCompatResources

class InformationFragment(type:Int):BaseSearchFragmentKt<CollectionPresenter>(type),CollectionContract.View, CollectionAdapter.CollectionListener {

    /**
     * Read in onRefresh and refreshList: 0 means the full collection list, any other value means
     * search mode.
     */
    var myType = type;
    private var adapter:CollectionAdapter ?= null
    /**
     * This is the same instance passed to CollectionAdapter, so it is only cleared or appended in
     * place and then followed by notifyDataSetChanged.
     */
    private val mList =ArrayList<CollectionBean.bean>()

    override fun getContentViewResId(): Int {
        return R.layout.fragment_information
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        initAdapter()
        return contentView
    }

    override fun onResume() {
        super.onResume()
        // Sets presenter.type back to 0 on every resume; toSearch and the search-mode refresh set
        // it to 1.
        presenter.type = 0
    }

    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter=CollectionAdapter(mList,context,this)
        recyclerView.adapter=adapter
        recyclerView.addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context,R.color.border_news),25f,15f))
        refreshLayout.setOnMultiPurposeListener(object :SimpleMultiPurposeListener(){
            /**
             * 状态改变通知
             * @param refreshLayout 刷新布局
             * @param oldState 改变之前的状态
             * @param newState 改变之后的状态
             */
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                if (oldState == RefreshState.LoadFinish) {
                    RefreshState.None
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // In search mode with no keyword yet, refresh does not call the presenter; it only
                // ends load-more and marks no more data.
                if (myType==0){
                    presenter.refreshList()
                }else if (presenter.keyword.isNotEmpty()){
                    presenter.type = 1
                    // The page counter is reset before myCollect, so the refreshed search starts
                    // again from its first page.
                    presenter.mSorter!!.resetCurrPage()
                    presenter.myCollect()
                }else {
                    closeLoadMore()
                }

            }
        })
        // Only type 0 loads on creation; search mode waits for toSearch.
        refreshList()
        // autoRefresh runs the onRefresh handler above, so the reload button follows the same mode
        // rules.
        notView.getButtonReloadData().setOnClickListener {
            refreshLayout.autoRefresh()
        }
    }

    fun refreshList(){
        if (myType==0){
            presenter.refreshList()
        }
    }

    /**
     * The first page replaces the old contents: mList is cleared before appending, and load-more
     * is enabled again.
     */
    override fun refreshList(count: Int, result: MutableList<CollectionBean.bean>?) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.finishRefresh()
        mList.clear()
        addNewListAndNotify(result as ArrayList<CollectionBean.bean>)

    }

    /**
     * Later pages are appended without clearing, so pages add up in the order they arrive.
     */
    override fun loadMoreList(count: Int, result: MutableList<CollectionBean.bean>?) {
        addNewListAndNotify(result as ArrayList<CollectionBean.bean>)
        refreshLayout.finishLoadMore()
    }

    override fun onFailure(what: Int, exception: String?) {
        if(refreshLayout != null){
            // Only the animation in progress is stopped, found from the layout state, so a failed
            // refresh or load-more each ends its own indicator.
            if(refreshLayout.state == RefreshState.Refreshing){
                refreshLayout.finishRefresh()
            }else if(refreshLayout.state == RefreshState.Loading){
                refreshLayout.finishLoadMore()
            }
            // The no-network view is shown, and the list hidden, only when getNoNetworkkey returns
            // true for this request code.
            val noNetworkkey = getNoNetworkkey(what)
            if(noNetworkkey){
                showNoNetworkView(false)
            }
        }

    }

    /**
     * setNoMoreData(true) stops the footer from calling onLoadMore again until the state is reset.
     */
    override fun closeLoadMore() {
        refreshLayout.finishLoadMore()
        refreshLayout.setNoMoreData(true)
    }

    override fun refreshCollectList(list: ArrayList<ExpertListBean>?) {

    }

    /**
     * is_like chooses the call: with 0 it calls articleLike(id), with any other value, such as 1,
     * it calls articleUnLike(id).
     */
    override fun LikeBack(bean: CollectionBean.bean?) {
        if (bean?.is_like==0){
            presenter.articleLike(bean?.id!!.toInt())
        }else{
            bean?.id?.let { presenter.articleUnLike(it.toInt()) }
        }
    }

    override fun AttentionBack(bean: CollectionBean.bean?) {
        presenter.unCollectArticle(bean?.id.toString())
    }

    override fun CommentBack(bean: CollectionBean.bean?) {
        NewsDetailActivity.startNewsDetailToCommentItem(context, Integer.valueOf(bean!!.id))
    }

    override fun ShareBack(beans: CollectionBean.bean) {
        val shareBean = ShareBean()
        shareBean.title=beans.title
        shareBean.contentId=beans.id
        shareBean.content = beans.content
        shareBean.setArticleTypeNewsDetail()
        shareBean.imgs=beans.article_images

    }

    override fun ItemBack(bean: CollectionBean.bean?) {
        bean?.id?.let { NewsDetailActivity.startNewsDetailActivity(context,it.toInt()) }
    }

    /**
     * The data view follows whether this page is empty; for example, an empty loadMore page hides
     * the list even when earlier pages are still in mList.
     */
    private fun addNewListAndNotify(result: ArrayList<CollectionBean.bean>) {
        if (result.size!=0){
            setDataVisibility(true)
        }else{
            setDataVisibility(false)
        }
        showNoNetworkView(true)
        mList.addAll(result)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * The same flag goes to notView.showNoDataView; true makes the list VISIBLE and false makes it
     * GONE.
     */
    private fun setDataVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            notView.showNoDataView(isVisibility)
            recyclerView.visibility=View.VISIBLE
        }else{
            notView.showNoDataView(isVisibility)
            recyclerView.visibility=View.GONE
        }
    }

    private fun showNoNetworkView(isVisibility: Boolean) {
        if (isVisibility) {
            notView.showNoNetWorkView(isVisibility)
            recyclerView.visibility=View.VISIBLE
        }else{
            notView.showNoNetWorkView(isVisibility)
            recyclerView.visibility=View.GONE
        }
    }

    /**
     * The keyword is stored on the presenter so that a later pull-to-refresh in search mode can
     * run the same search again.
     */
    override fun toSearch(keyWord: String) {
        presenter.type = 1
        presenter.mSorter!!.resetCurrPage()
        presenter.keyword = keyWord
        presenter.myCollect()
    }


}
