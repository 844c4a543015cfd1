/*
 * Declares the callbacks a fans and subscriptions screen implements, so the presenter can deliver
 * pages, failures, the end of the list and follow changes.
 */
package com.evratro.garlarel.ui.personal.fans.presenter

import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.mvpbase.view.BaseView

interface FansAndSubscribeContract {

    interface View : BaseView {
        fun refreshList(count:Int,result:MutableList<FansAndSubscribeBean>)
        fun loadMoreList(count:Int,result:MutableList<FansAndSubscribeBean>)
        fun onFailure(code:Int,errorMsg:String)
        fun closeLoadMore()
        fun refreshSubscribe()
    }
}
