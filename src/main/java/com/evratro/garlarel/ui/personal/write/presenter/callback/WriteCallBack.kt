/*
 * These are the callbacks the writing screen implements to receive WritePresenter results,
 * extending BaseView. OSS configuration has its own success and failure pair, while the channel
 * list, post and draft requests each report success separately and all report failure through
 * onReqFaile.
 */
package com.evratro.garlarel.ui.personal.write.presenter.callback

import com.evratro.garlarel.ui.personal.write.bean.ChanelListResp
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean
import com.evratro.mvpbase.view.BaseView

interface WriteCallBack {
    interface View : BaseView {

        fun onOssSuccess(config: String?)
        fun onOssFaile(code: Int, message: String?)

        /**
         * 获取频道列表成功
         */
        fun onGetChanelList(resp: ChanelListResp)

        /**
         * 请求失败
         */
        fun onReqFaile(code: Int, message: String?)

        /**
         * 发文章成功
         */
        fun onPostWritingSuccess(data: String?)


        /**
         * 新增草稿成功
         */

        fun onAddWritingDraftSuccess(data: WritingDraftBean)

    }
}
