/*
 * Keeps the latest expert record response in LiveData; setInfo publishes it and observers of
 * getInfoResp receive it.
 */
package com.evratro.garlarel.ui.circles.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp

class PersonalAchViewModel : ViewModel() {
    private val info = MutableLiveData<GetExpertRecordResp>()

    fun setInfo(resp: GetExpertRecordResp) {
        // setValue must run on the main thread, and each call notifies active observers.
        this.info.setValue(resp)
    }

    fun getInfoResp(): LiveData<GetExpertRecordResp> {
        return info
    }

}
