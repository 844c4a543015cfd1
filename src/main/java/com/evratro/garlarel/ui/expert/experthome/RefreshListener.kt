/*
 * Callbacks to toggle load-more and to end a refresh with the loaded item count.
 */
package com.evratro.garlarel.ui.expert.experthome

interface RefreshListener {
    fun setEnableLoadMore(enable: Boolean)
    fun finishRefresh(dataSize:Int)
}
