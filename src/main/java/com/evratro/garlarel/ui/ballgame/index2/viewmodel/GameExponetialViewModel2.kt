/*
 * Keeps the latest list of group records in LiveData; setInfo replaces the list, and anything
 * observing getInfo receives the new value.
 */
package com.evratro.garlarel.ui.ballgame.index2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew

class GameExponetialViewModel2 : ViewModel() {
    private val info = MutableLiveData<List<GameExponentialBeanNew>>()

    fun setInfo(resp: List<GameExponentialBeanNew>) {
        // Assigning value must happen on the main thread.
        info.value = resp
    }

    fun getInfo(): LiveData<List<GameExponentialBeanNew>> {
        return info
    }
}
