/*
 * Declares the view callbacks that the subscribed-expert list screen implements, so its presenter
 * can deliver first-page and later-page results, follow changes, errors and the end of paging.
 */
package com.evratro.garlarel.ui.personal.expert.subscription.presenter

import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean
import com.evratro.mvpbase.view.BaseView

/**
 * 已关注的所有专家列表
 */
interface SubscriptionContract {

    interface View : BaseView {

        fun refreshList(count : Int, result : ArrayList<ExpertBean>)

        fun loadMoreList(count : Int, result : ArrayList<ExpertBean>)

        fun refreshSubscribe()

        fun onFailure(code : Int, errorMsg : String?)

        fun closeLoadMore()
    }
}
