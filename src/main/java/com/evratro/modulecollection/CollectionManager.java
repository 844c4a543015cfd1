/*
 * Entry points of the collection module. Most methods build request maps for league matches and
 * follow toggles, pass them to CollectionAchieve, and turn the DefaultObserver results into
 * CallImp success or exception calls. Each such call is skipped when callImp is null. synchronize
 * rebuilds the local follow data from the server. On success it clears match, filter, team and
 * expert tables, refills them from the response and posts refresh events. On failure local data is
 * left untouched.
 */
package com.evratro.modulecollection;

import androidx.fragment.app.Fragment;

import com.garlarel.lib.bean.collection.AllFollowBean;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.db.game.collection.CExpertBeanDb;
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;
import com.garlarel.lib.db.game.collection.tools.DBExpertTools;
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools;
import com.garlarel.lib.db.game.collection.tools.DBFollowTeamTools;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.manager.collection.CollectionManagerImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.modulecollection.model.CollectionAchieve;
import com.evratro.modulecollection.planfragment.CPlanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectionManager implements CollectionManagerImp {

    @Override
    public void init() {
        EventFragment.Companion.newInstance().init();
    }

    @Override
    public Fragment getCollectionFragment() {
        // Returns a new fragment on each call.
        return new CollectionFragment();
    }

    @Override
    public void getleagueMatch(int mTypeId, int sportType, CallImp callImp) {

        // The server expects a list of tournament ids, so the single id is wrapped. For example,
        // mTypeId 12 and sportType 1 send {sport_type=1, tournament_ids=[12]}.
        List<Integer> ids = new ArrayList<>();
        ids.add(mTypeId);
        Map<String, Object> request = new HashMap<>();
        request.put("sport_type", sportType);
        request.put("tournament_ids", ids);
        CollectionAchieve.getleagueMatch(new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                // The error type and message are not passed on; callers only learn that the call
                // failed.
                if (callImp != null) {
                    callImp.onSuccess();
                }
            }

            @Override
            public void onException(int errorType, String errorMsg) {
                if (callImp != null) {
                    callImp.onException();
                }
            }
        }, request);
    }

    @Override
    public void toFollowOnOff(Map<String, Object> request, CallImp callImp) {


        CollectionAchieve.toFollowOnOff(new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                if (callImp != null) {
                    callImp.onSuccess();
                }
            }

            @Override
            public void onException(int errorType, String errorMsg) {
                if (callImp != null) {
                    callImp.onException();
                }
            }
        }, request);
    }

    /**
     * Builds the map for the other overload. For example, (5, 1, 0) sends {subject_id=5,
     * follow_type=1, is_open=0}.
     */
    @Override
    public void toFollowOnOff(int subject_id, int follow_type, int is_open, CallImp callImp) {

        Map<String, Object> request = new HashMap<>();
        request.put("subject_id", subject_id);
        request.put("follow_type", follow_type);
        request.put("is_open", is_open);
        toFollowOnOff(request, callImp);
    }

    @Override
    public void synchronize(String type) {
        Map<String, Object> request = new HashMap<>();
        // A null or empty type leaves the key out, so an empty request is sent.
        if (type!=null&&type.length()>0){
            request.put("type", type);
        }
        CollectionAchieve.getAllFollowBean(request, new DefaultObserver<AllFollowBean>() {
            @Override
            public void onSuccess(ResponseResult<AllFollowBean> responseResult) {
                long start = System.currentTimeMillis();
                // Every table is cleared before any insert, so the local state becomes an exact
                // copy of the response and entries dropped on the server vanish locally.
                DBNowBeanTools.delete();
                // Filter kinds 1 and 2 are both cleared, and the two insertFilters calls below
                // refill them from the basketball and football tournament lists.
                DBFilteringTools.delete(1);
                DBFilteringTools.delete(2);
                DBFollowTeamTools.delete();
                DBExpertTools.delete();

                AllFollowBean allFollowBean = responseResult.getData();
                DBNowBeanTools.insetNowBeansDB(allFollowBean.getFbMatchDb());
                DBNowBeanTools.insetNowBeansDB(allFollowBean.getBbMatchDb());
                DBFilteringTools.insertFilters(allFollowBean.getBb_tournament());
                DBFilteringTools.insertFilters(allFollowBean.getFb_tournament());
                DBFollowTeamTools.insetFollowTeams(allFollowBean.getBb_team());
                DBFollowTeamTools.insetFollowTeams(allFollowBean.getFb_team());
                DBExpertTools.insetExperts(allFollowBean.getExpert());
                // Logs how many milliseconds clearing and refilling took.
                LogUtil.d("收藏同步" + (System.currentTimeMillis() - start));
                // Empty beans serve as signals, one per data kind, so subscribers reload from the
                // refreshed tables.
                EventBus.getDefault().post(new FollowTeamBeanDb());
                EventBus.getDefault().post(new FilteringBean());
                EventBus.getDefault().post(new AttentionRefreshBean(0, false));
                EventBus.getDefault().post(new CExpertBeanDb());
                EventBus.getDefault().post(new CPlanBean());
            }

            @Override
            public void onException(int errorType, String errorMsg) {
            }
        });
    }
}
