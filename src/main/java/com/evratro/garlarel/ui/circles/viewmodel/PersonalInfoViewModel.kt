/*
 * Keeps the latest user info, which may be null, in LiveData; setInfo publishes it on the main
 * thread and getInfoResp exposes it read-only.
 */
package com.evratro.garlarel.ui.circles.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evratro.garlarel.ui.circles.response.UserInfo2

class PersonalInfoViewModel : ViewModel(){

    private val info = MutableLiveData<UserInfo2?>()

    fun setInfo(resp: UserInfo2?) {
        this.info.setValue(resp)
    }

    fun getInfoResp(): LiveData<UserInfo2?> {
        return info
    }

}
