/*
 * Holds a YYparam in LiveData so that observers see the latest value set through setInfo.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BallChatRecordViewModel : ViewModel() {


    private val info :MutableLiveData<YYparam> = MutableLiveData()

    fun setInfo(resp: YYparam?) {
        // Assigning value must happen on the main thread.
        this.info.value = resp
    }

    fun getInfoResp(): LiveData<YYparam>{
        return info
    }

}
