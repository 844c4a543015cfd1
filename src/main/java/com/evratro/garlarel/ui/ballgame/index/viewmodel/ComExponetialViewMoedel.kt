/*
 * Shares one set of request parameters through LiveData. Observers of getInfoResp receive each
 * value passed to setInfo, including null.
 */
package com.evratro.garlarel.ui.ballgame.index.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ComExponetialViewMoedel  : ViewModel(){
    private val info : MutableLiveData<ReqParams> = MutableLiveData()

    /**
     * Every field defaults to -1 when not supplied.
     */
    class ReqParams(var comId: Int? = -1, var event_id: Int? = -1, var pan_id: Int? = -1)

    fun setInfo(resp: ReqParams?) {
        info.value = resp
    }

    fun getInfoResp(): LiveData<ReqParams> {
        return info
    }
}
