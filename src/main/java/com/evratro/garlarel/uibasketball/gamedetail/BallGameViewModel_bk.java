/*
 * Shares the game detail response, a float position and a top height among the screen's observers
 * through LiveData. As a ViewModel it keeps these values across configuration changes.
 */
package com.evratro.garlarel.uibasketball.gamedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BallGameViewModel_bk extends ViewModel {
    private MutableLiveData<GameTeamsInfoResp_bk> info;
    private MutableLiveData<Float> y;
    private MutableLiveData<Integer> topH;

    public BallGameViewModel_bk() {
        info = new MutableLiveData<>();
        y = new MutableLiveData<>();
        topH = new MutableLiveData<>();
    }

    public LiveData<Float> getY() {
        return y;
    }

    /**
     * setValue notifies active observers right away and must be called on the main thread. The
     * same applies to setTopH and setInfo.
     */
    public void setY(float Y) {
        if (y != null) {
            y.setValue(new Float(Y));
        }
    }

    public LiveData<Integer> getTopH() {
        return topH;
    }

    public void setTopH(Integer toph) {
        if (topH != null) {
            topH.setValue(new Integer(toph));
        }
    }

    public void setInfo(GameTeamsInfoResp_bk resp) {
        if (info != null)
            info.setValue(resp);
    }

    public LiveData<GameTeamsInfoResp_bk> getInfo() {
        return info;
    }
}
