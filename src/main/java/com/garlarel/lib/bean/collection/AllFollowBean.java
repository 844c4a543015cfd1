/*
 * Collects followed items in eight lists, each starting empty, and hands them out with follow
 * markers applied. Five of the six list getters mark every element before returning it:
 * tournaments get setChecke(true), and teams and experts get is_follow = 1. The caller therefore
 * receives the same stored list objects, already flagged. The two match lists have no getters of
 * their own. Instead, getFbMatchDb and getBbMatchDb wrap each element in a new NowBeanDb marked
 * is_collect.
 */
package com.garlarel.lib.bean.collection;

import com.garlarel.lib.bean.game.football_1.FootballBean;
import com.garlarel.lib.bean.game.football_1.FootballToAttention;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.collection.CExpertBeanDb;
import com.garlarel.lib.db.game.collection.FilteringBeanDb;
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;
import com.garlarel.lib.db.game.collection.PlansDb;

import java.util.ArrayList;
import java.util.List;

public class AllFollowBean {
    private List<FootballBean> fb_match = new ArrayList<>();

    private List<NowBeanBk> bb_match = new ArrayList<>();

    private List<FilteringBeanDb> fb_tournament = new ArrayList<>();

    private List<FilteringBeanDb> bb_tournament = new ArrayList<>();

    private List<FollowTeamBeanDb> fb_team = new ArrayList<>();

    private List<FollowTeamBeanDb> bb_team = new ArrayList<>();

    private List<PlansDb> plans = new ArrayList<>();

    private List<CExpertBeanDb> expert = new ArrayList<>();

    /**
     * Marks every element checked on each call, changing the stored beans in place; the list must
     * be non-null, since it is iterated without a check.
     */
    public List<FilteringBeanDb> getFb_tournament() {
        for(FilteringBeanDb filteringBean:fb_tournament){
            filteringBean.setChecke(true);
        }
        return fb_tournament;
    }

    public void setFb_tournament(List<FilteringBeanDb> fb_tournament) {
        this.fb_tournament = fb_tournament;
    }

    /**
     * Same in-place marking as getFb_tournament, applied to the bb_tournament list.
     */
    public List<FilteringBeanDb> getBb_tournament() {
        for(FilteringBeanDb filteringBean:bb_tournament){
            filteringBean.setChecke(true);
        }
        return bb_tournament;
    }

    public void setBb_tournament(List<FilteringBeanDb> bb_tournament) {
        this.bb_tournament = bb_tournament;
    }

    /**
     * Sets is_follow to 1 on every team and then returns the stored list itself; repeated calls
     * only set the flag again.
     */
    public List<FollowTeamBeanDb> getFb_team() {
        for(FollowTeamBeanDb bean:fb_team){
            bean.is_follow = 1;
        }
        return fb_team;
    }

    public void setFb_team(List<FollowTeamBeanDb> fb_team) {
        this.fb_team = fb_team;
    }

    public List<FollowTeamBeanDb> getBb_team() {
        for(FollowTeamBeanDb bean: bb_team){
            bean.is_follow = 1;
        }
        return bb_team;
    }

    public void setBb_team(List<FollowTeamBeanDb> bb_team) {
        this.bb_team = bb_team;
    }

    /**
     * The only list getter that returns its list without changing the elements.
     */
    public List<PlansDb> getPlans() {
        return plans;
    }

    public void setPlans(List<PlansDb> plans) {
        this.plans = plans;
    }

    /**
     * Experts are flagged the same way as teams, with is_follow set to 1 on each bean in place.
     */
    public List<CExpertBeanDb> getExpert() {
        for(CExpertBeanDb bean:expert){
            bean.is_follow = 1;
        }
        return expert;
    }

    public void setExpert(List<CExpertBeanDb> expert) {
        this.expert = expert;
    }

    /**
     * Builds a fresh list on every call: each FootballBean is converted through
     * FootballToAttention and wrapped in a new NowBeanDb with is_collect true. A null fb_match
     * gives an empty list; for example, three stored matches give three entries in the same order.
     */
    public List<NowBeanDb> getFbMatchDb(){
        List<NowBeanDb> beanList = new ArrayList<>();
        if(fb_match!=null){
            for(FootballBean bean:fb_match){
                NowBeanDb nowBeanDb = new NowBeanDb();
                nowBeanDb.setDataFt(FootballToAttention.Companion.footballToNowben(bean));
                nowBeanDb.is_collect = true;
                beanList.add(nowBeanDb);
            }
        }
        return beanList;
    }

    /**
     * Like getFbMatchDb, but each NowBeanBk goes to setDataBk without conversion, since it already
     * has the type that setter takes.
     */
    public List<NowBeanDb> getBbMatchDb(){
        List<NowBeanDb> beanList = new ArrayList<>();
        if(bb_match!=null){
            for(NowBeanBk bean:bb_match){
                NowBeanDb nowBeanDb = new NowBeanDb();
                nowBeanDb.setDataBk(bean);
                nowBeanDb.is_collect = true;
                beanList.add(nowBeanDb);
            }
        }
        return beanList;
    }
}
