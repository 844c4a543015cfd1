/*
 * Keeps the latest player data response; setPlayerInfoResp stores it and getPlayerInfoResp exposes
 * it read-only for observers.
 */
package com.evratro.garlarel.ui.ballplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PlayerDataViewModel : ViewModel() {

    private val playerInfo: MutableLiveData<GetPlayerDataResp> = MutableLiveData<GetPlayerDataResp>()

    fun setPlayerInfoResp(resp: GetPlayerDataResp) {
        // setValue must be called on the main thread.
        playerInfo?.setValue(resp)
    }

    fun getPlayerInfoResp(): LiveData<GetPlayerDataResp> = playerInfo

}
