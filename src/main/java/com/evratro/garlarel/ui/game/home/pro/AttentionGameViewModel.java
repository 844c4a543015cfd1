/*
 * ViewModel holding a NowBean list in LiveData. setInfo calls setValue, so it must run on the main
 * thread, and each new list reaches active observers.
 */
package com.evratro.garlarel.ui.game.home.pro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlarel.lib.bean.home.NowBean;

import java.util.List;

public class AttentionGameViewModel extends ViewModel {


    private MutableLiveData<List<NowBean>> info = new MutableLiveData<>();

    public void setInfo(List<NowBean> strings) {
        if (info != null)
            info.setValue(strings);
    }

    /**
     * Returns the list as read-only LiveData, so only setInfo can change it.
     */
    public LiveData<List<NowBean>> getInfo() {
        return info;
    }


}
