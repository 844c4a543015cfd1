/*
 * Polls on a background thread every 2000 ms. When a CID is stored and the collection table has
 * rows, it hands them to EventPresenter.summit. The companion flag collctionIng blocks a new
 * submit while it is true, and this class only ever sets it to true. init creates and starts the
 * loop, which runs while getThreadTag stays true. An exception inside one pass is printed and the
 * loop sleeps and tries again.
 */
package com.evratro.modulecollection

import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools

class EventFragment {
    private var getThreadTag = false
    private val eventPresenter = EventPresenter()
    private val delay = 1000*2L

    var  getThread: GetThread? = null

    fun init(){
        getThread = GetThread()
        getThreadTag = true
        getThread?.start()
    }

    inner  class GetThread : Thread() {
        override fun run() {
            try {
                while (getThreadTag) {
                    try {
                        val cid = SPfUtil.getInstance().getString("CID")
                        if (cid.isNotEmpty()) {
                            val list = DBCollectionTools.getCollectionDb()
                            if (list.isNotEmpty()) {
                                if (!collctionIng) {
                                    collctionIng = true
                                    eventPresenter.summit(list)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    sleep(delay)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    companion object{
        fun newInstance() = EventFragment()
        var collctionIng = false
    }
}
