/*
 * Data holder for two nullable channel lists, history and list.
 */
package com.evratro.garlarel.ui.personal.write.bean

class ChanelListResp {

    var history: List<ChanelBean>? = null
    var list: List<ChanelBean>? = null

    class ChanelBean {

        var channel_name: String? = null
        var id: Int = 0
        var isCheck: Boolean? = false
        /**
         * Beans match by id alone, so name and check state never affect equality.
         */
        override fun equals(other: Any?): Boolean {
            return id == (other as ChanelBean).id
        }
    }
}
