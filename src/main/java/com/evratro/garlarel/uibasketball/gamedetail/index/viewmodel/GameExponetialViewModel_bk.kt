/*
 * Holds the selected event id and the cached list of index beans as LiveData that observers can
 * watch. Both setters assign through setValue, so they must be called on the main thread.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk

class GameExponetialViewModel_bk : ViewModel() {

    private val info : MutableLiveData<List<GameExponentialBean_bk>> = MutableLiveData()
    private val event_id : MutableLiveData<Int> = MutableLiveData()

    fun getEventId(): LiveData<Int> {
        return event_id
    }

    /**
     * Null is accepted and delivered to observers as-is.
     */
    fun setEventId(event_id: Int?) {
        this.event_id.value = event_id
    }

    /**
     * 缓存列表数据
     */
    fun setInfo(resp: List<GameExponentialBean_bk>?) {
        this.info.value = resp
    }

    /**
     * 获取列表数据
     */
    val infoResp: LiveData<List<GameExponentialBean_bk>>
        get() = info
}
