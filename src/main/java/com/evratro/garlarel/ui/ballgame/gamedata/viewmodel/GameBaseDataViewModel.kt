/*
 * Holds the latest basic game data response in LiveData for observers to share; setInfo assigns
 * value directly, so it must be called on the main thread.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp

class GameBaseDataViewModel : ViewModel() {
    private val info = MutableLiveData<GetGameBaseDataResp>()
    fun setInfo(resp: GetGameBaseDataResp) {
        info.value = resp
    }

    fun getInfoResp(): LiveData<GetGameBaseDataResp> {
        return info
    }
}
