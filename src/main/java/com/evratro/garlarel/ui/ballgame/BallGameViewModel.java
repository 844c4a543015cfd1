/*
 * Holds three observable values for the ball game screen: the teams info, a float y and an integer
 * top height. Setters publish through setValue, so they must be called on the main thread, and
 * observers of the getters see each new value.
 */
package com.evratro.garlarel.ui.ballgame;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BallGameViewModel extends ViewModel {

    private MutableLiveData<GameTeamsInfoResp> info = new MutableLiveData<>();
    private MutableLiveData<Float> y = new MutableLiveData<>();
    private MutableLiveData<Integer> topH = new MutableLiveData<>();

    public LiveData<Float> getY() {
        return y;
    }

    public void setY(float y) {
        if(this.y != null){
            this.y.setValue(new Float(y));
        }
    }

    public LiveData<Integer> getTopH() {
        return topH;
    }

    /**
     * The argument is unboxed, so passing null throws.
     */
    public void setTopH(Integer topH) {
        if(this.topH != null){
            this.topH.setValue(new Integer(topH.intValue()));
        }
    }

    public void setInfo(GameTeamsInfoResp info) {
        if (this.info != null) {
            this.info.setValue(info);
        }
    }

    public LiveData<GameTeamsInfoResp> getInfo() {
        return info;
    }
}
