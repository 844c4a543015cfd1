/*
 * Holds the latest team information in observable form, so the parts of the screen that observe it
 * receive each new value.
 */
package com.evratro.garlarel.ui.teamdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;

public class TeamDetailViewModel extends ViewModel {
    private MutableLiveData<GetTeamInfoBean> teamInfo = new MutableLiveData<GetTeamInfoBean>();

    public void setTeamInfoResp(GetTeamInfoBean getTeamInfoBean) {
        if(teamInfo != null){
            // setValue must run on the main thread and notifies active observers right away.
            teamInfo.setValue(getTeamInfoBean);
        }
    }
    public LiveData<GetTeamInfoBean> getTeamInfoResp(){
        return teamInfo;
    }
}
