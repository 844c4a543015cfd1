package com.garlarel.lib.manager.collection;

import androidx.fragment.app.Fragment;

import com.garlarel.lib.impl.comment.CallImp;

import java.util.Map;

/**
 * Results of the follow and league-schedule calls come back through CallImp, not as return values.
 */
public interface CollectionManagerImp {

    /**
     * 获取收藏界面
     * @return
     */
    Fragment getCollectionFragment();

    /**
     * 进行初始化
     */
    void init();

    /**
     * 与服务器同步
     * @param access_token
     */
    void synchronize(String access_token);

    /**
     * 关注或者取消
     * @param type
     * @param position
     * @param Status_1
     */
    void toFollowOnOff(int type ,int position ,int Status_1, CallImp call);
    /**
     * Variant that takes the follow parameters as a map instead of three int arguments.
     */
    void toFollowOnOff(Map<String, Object> map, CallImp call);

    /**
     * 获取联赛的赛程
     */
    void getleagueMatch(int type,int leagueId, CallImp callImp);
}
