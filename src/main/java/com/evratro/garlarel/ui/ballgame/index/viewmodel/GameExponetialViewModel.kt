/*
 * Holds two observable values: a map of GameExponentialBean lists keyed by String, and an event
 * id. Setters use LiveData.setValue, which must run on the main thread, and getters expose them
 * only as read-only LiveData.
 */
package com.evratro.garlarel.ui.ballgame.index.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evratro.garlarel.ui.ballgame.index.bean.GameExponentialBean

class GameExponetialViewModel : ViewModel() {
    private val info: MutableLiveData<Map<String, List<GameExponentialBean>>> = MutableLiveData()
    private val event_id: MutableLiveData<Int> = MutableLiveData()

    fun getEventId(): LiveData<Int> {
        return event_id
    }

    fun setEventId(event_id: Int?) {
        this.event_id.value = event_id
    }

    fun setInfo(resp: Map<String, List<GameExponentialBean>>?) {
        info.value = resp
    }

    fun getInfoResp(): LiveData<Map<String, List<GameExponentialBean>>> {
        return info
    }

    /**
     * Two String constants, matching the info map's key type.
     */
    object _MAP_KEY {
        const val KEY_INDEX_MAIN = "key_index_main"
        const val KEY_INDEX_REALTIME = "key_index_realtime"
    }
}
