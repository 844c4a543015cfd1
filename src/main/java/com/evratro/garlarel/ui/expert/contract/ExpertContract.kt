/*
 * Declares the view callbacks for a screen that sets up a banner header, head images, tabs,
 * fragments and a refresh layout, then takes refreshed banner and head-image lists or a coded
 * success or failure.
 */
package com.evratro.garlarel.ui.expert.contract

import com.garlarel.ad.bean.BannerBean
import com.evratro.garlarel.ui.expert.bean.ExpertMangerBean
import com.evratro.mvpbase.view.BaseView

interface ExpertContract {

    interface View : BaseView {


        fun addBanner(mHeaderView: android.view.View)
        fun addFragment()
        fun showSuccess(code: Int, data: String?)
        fun refreshHeadImage(expertMangerlist: java.util.ArrayList<ExpertMangerBean>)
        fun addTabs()
        fun refreshBanner(bannerList: java.util.ArrayList<BannerBean>)
        fun addHeadImage()
        fun onFailt(code: Int, data: String?)

        fun addRefreshLayout()
    }
}
