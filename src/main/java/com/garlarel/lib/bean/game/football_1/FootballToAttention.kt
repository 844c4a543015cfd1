/*
 * Converts football match data between database rows, FootballBean and the grouped
 * AttentionBean/NowBean shape, and adds helpers for sorting, status bucketing and scroll position.
 * The main path is toChange: it groups matches by tournament and start time, looks up tournaments
 * and teams, builds each child with footballToNowben, and restores collected flags through
 * insetConnectionDb. When tournament or team names are still missing, it asks the shared
 * ExUpdataDBMaster instance to refresh data, counting attempts in that instance's updateTeamCount
 * across calls. The findTheNear* helpers pick the first entry starting at or after now, which is
 * the nearest upcoming one only after the list has been sorted with sortGroup or sortGroupChilds.
 */
package com.garlarel.lib.bean.game.football_1

import com.garlarel.lib.bean.game.AttentionBean
import com.garlarel.lib.bean.game.basketball.GameBkState
import com.garlarel.lib.bean.home.NowBean
import com.garlarel.lib.db.game.FootballDb
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBNowBeanTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.db.game.ex.updata.ExUpdataDBMaster
import com.garlarel.lib.utils.TimeUtils
import java.util.Collections

class FootballToAttention {
    companion object{
        /**
         * Appends one FootballBean per row, converted with dbToChange; the output list is not
         * cleared, so earlier entries stay in front.
         */
        fun dbToChanBean(footballdbList: MutableList<FootballDb>, footballBeanList: MutableList<FootballBean>) {
            for(db in footballdbList){
                val bean=FootballBean()
                bean.dbToChange(db)
                footballBeanList.add(bean)
            }
        }

        /**
         * Mirror of dbToChanBean: appends one FootballDb per bean, filled by beanToDb, without
         * clearing the target list.
         */
        fun beanToChandb(footballdbList: MutableList<FootballDb>, footballBeanList: MutableList<FootballBean>) {
            for(bean  in footballBeanList){
                val db= FootballDb()
                bean.beanToDb(db)
                footballdbList.add(db)
            }
        }

        //插入关注表还原界面的关注状态
        fun insetConnectionDb(attentionBeanList: MutableList<AttentionBean>){
            //通过关注状态绑定就表的关注状态
            val oldList=DBNowBeanTools.getNowBeanDbIsCollect(1)
            // Each stored collected row whose mcid equals a match id marks that match as collected
            // and copies the match into the row; if several matches share the id, the last one
            // copied wins.
            for (db in oldList) {
                for (beans in attentionBeanList) {
                    for (bean in beans.list) {
                        if(bean.id==db.mcid){
                            bean.is_collect = true
                            db.setDataFt(bean)
                        }
                    }
                }
            }
            // Writes back every row that was fetched, including rows that matched no match and so
            // are unchanged.
            DBNowBeanTools.insetNowBeansDB(oldList)
        }

        /**
         * Builds one group per distinct tournament id and start time; for example, two tournament
         * 5 matches at the same second share one group, and a third one second later gets its own
         * group.
         */
        fun toChange(footballBeanList: MutableList<FootballBean>): MutableList<AttentionBean> {
            val nbl = ArrayList<Int>()
            val abl = ArrayList<AttentionBean>()
            val ids = ArrayList<Int>()
            val percentageList = ArrayList<AttTemp>()
            for(it in footballBeanList){
                val temp=AttTemp()
                temp.id=it.tid
                // The dedup key uses the formatted time to the second; ids can get the same
                // tournament id more than once when that tournament has several start times.
                temp.timeString=TimeUtils.getyyyy_MM_dd_h_m_s(it.stm)
                temp.time=it.stm

                if(percentageList.size==0){
                    percentageList.add(temp)
                    ids.add(it.tid)
                }else{
                    var isNot=false
                    // The map is used only for its side effect; a duplicate keeps the first entry,
                    // so groups follow the order of the input list.
                    percentageList.map {
                        if(it.id==temp.id&&it.timeString==temp.timeString){
                            isNot=true
                        }
                    }
                    if(!isNot){
                        percentageList.add(temp)
                        ids.add(it.tid)
                    }
                }
            }
            val tl=DBTournamentTools.getTournaments(ids)
            // A pair whose tournament is absent from the lookup gets no group; break stops at the
            // first matching tournament row.
            for( pc in  percentageList){
                for(db in tl){
                    if(pc.id==db.tournament_id){
                        val itg= AttentionBean()
                        itg.tournament_name=db.tournament_names
                        itg.tournament_image=DBImageTools.getTournamentImage(db.tournament_id)
                        itg.start_time=pc.time
                        itg.color=db.color
                        itg.tournament_id=db.tournament_id
                        abl.add(itg)
                        break
                    }
                }
            }
            // Children are matched on the raw tid and stm; both team ids of each match are
            // collected for the single team lookup, and repeats are allowed.
            for( alb in abl){
                for (base in footballBeanList){
                    if(alb.tournament_id==base.tid
                            &&alb.start_time==base.stm){
                        nbl.add(base.mid)
                        nbl.add(base.cid)
                        alb.list.add(footballToNowben(base))
                    }
                }
            }
            val tList=DBTeamTools.getTeams(nbl)
            for( alb in abl){
                for(ch in alb.list){
                    ch.tournament_stage_id=alb.tournament_id
                    for(teamDb in tList){
                        // The else-if makes the home side win if one team row matches both ids;
                        // names stay unset when no row matches, which the missing-data check below
                        // relies on.
                        if(ch.team_main_id==teamDb.team_id){
                            ch.team_main.name=teamDb.team_names
                        }else if(ch.team_cust_id==teamDb.team_id){
                            ch.team_cust.name=teamDb.team_names
                        }
                    }
                }
            }
            //添加关注状态
            insetConnectionDb(abl)
            //检测是否数据库有缺少的队伍和赛事信息
            var isNotHave=false
            // A group without a tournament name stops the scan and defers to the block after the
            // loop; in a named group, only the first child lacking a team name triggers the
            // refresh, and this happens once per such group.
            for(alb in abl){
                if(alb.tournament_name!=null
                        &&!alb.tournament_name.isNullOrEmpty()){
                    for(ch in alb.list){
                        if(ch.team_main.name==null
                                ||ch.team_cust.name==null
                                ||ch.team_main.name.isNullOrEmpty()
                                ||ch.team_cust.name.isNullOrEmpty()){
                            // The counter selects the action: at 0 the updata pair runs, at 1 it
                            // is only incremented, and above 1 the get pair runs; so detections
                            // one, two and three produce updata, nothing and get.
                            if(ExUpdataDBMaster.getInstance().updateTeamCount>1){
                                ExUpdataDBMaster.getInstance().getTournamentData()
                                ExUpdataDBMaster.getInstance().getTeamData()
                            }
                            if(ExUpdataDBMaster.getInstance().updateTeamCount==0){
                                ExUpdataDBMaster.getInstance().tournamentUpdata()
                                ExUpdataDBMaster.getInstance().teamUpdata()
                            }
                            ExUpdataDBMaster.getInstance().updateTeamCount++
                            break
                        }
                    }
                }else{
                    isNotHave=true
                    break
                }
            }
            // This runs after the loop, so groups checked before the nameless one may already have
            // raised the counter during this same call.
            if(isNotHave){
                if(ExUpdataDBMaster.getInstance().updateTeamCount>1){
                    ExUpdataDBMaster.getInstance().getTournamentData()
                    ExUpdataDBMaster.getInstance().getTeamData()
                }
                if(ExUpdataDBMaster.getInstance().updateTeamCount==0){
                    ExUpdataDBMaster.getInstance().tournamentUpdata()
                    ExUpdataDBMaster.getInstance().teamUpdata()
                }
                ExUpdataDBMaster.getInstance().updateTeamCount++
            }
            // Groups are returned in input order and are not sorted here.
            return abl
        }

        /**
         * Dedup key: timeString is compared, while time keeps the raw start value that becomes the
         * group's start_time.
         */
        class AttTemp{
            var id=0
            var timeString=""
            var time: Long =0
        }

        /**
         * Copies the shared fields and splits the dash-separated pair strings; a value with no
         * dash fills only the home side.
         */
        fun footballToNowben(footballBean: FootballBean):NowBean{
            val nowBase=NowBean()
            //公用变量
            nowBase.start_time=footballBean.stm
            nowBase.team_main_id=footballBean.mid
            nowBase.team_cust_id=footballBean.cid
            nowBase.id=footballBean.mcid
            nowBase.main_cust_score=footballBean.sc   //--比分
            nowBase.event_status_result=footballBean.st //--状态复用
            nowBase.playback_type=footballBean.pt
            nowBase.play_url=footballBean.url  //--播放地址
            nowBase.tournament_stage_id=footballBean.tid
                //独有变量
            try{
                //--比分 字符串转数组
                if(footballBean.sc.split("-").size>1){
                // Scores stay strings, so "2-1" gives "2" and "1"; parts after the second, as in
                // "1-2-3", are ignored.
                val mcArr=footballBean.sc.split("-")
                    nowBase.team_main_score=mcArr[0]
                    nowBase.team_cust_score=mcArr[1]
            }else nowBase.team_main_score=footballBean.sc.split("-")[0]
            }catch (e:Exception){}
                //半场比分
             try{
                 // Each pair has its own try block, so a non-numeric part only stops its own
                 // block; with "1-x", team_main is set to 1 and team_cust keeps its prior value.
                 if(footballBean.hsc.split("-").size>1){
                     val hsc=footballBean.hsc.split("-")
                     nowBase.half_court.team_main=hsc[0].toInt()
                     nowBase.half_court.team_cust=hsc[1].toInt()
                 }else nowBase.half_court.team_main=footballBean.hsc.split("-")[0].toInt()
             }catch (e:Exception){}
                //角球
            try{
                if(footballBean.ck.split("-").size>1){
                    val mcArr=footballBean.ck.split("-")
                    nowBase.corner_kick.team_main=mcArr[0].toInt()
                    nowBase.corner_kick.team_cust=mcArr[1].toInt()
                }else nowBase.corner_kick.team_main=footballBean.ck.split("-")[0].toInt()
            }catch (e:Exception){}
                //--红黄牌
            try{
                if(footballBean.yc.split("-").size>1){
                    val mcArr=footballBean.yc.split("-")
                    nowBase.team_main.yellow_card=mcArr[0].toInt()
                nowBase.team_cust.yellow_card=mcArr[1].toInt()
            }else nowBase.team_main.yellow_card=footballBean.yc.split("-")[0].toInt()
             }catch (e:Exception){}
                //--红黄牌
            try{
                if(footballBean.rc.split("-").size>1){
                    val mcArr=footballBean.rc.split("-")
                    nowBase.team_main.red_card=mcArr[0].toInt()
                    nowBase.team_cust.red_card=mcArr[1].toInt()
                }else nowBase.team_main.red_card=footballBean.rc.split("-")[0].toInt()
            }catch (e:Exception){}
                //排名
            try{
                // Ranks follow the same pattern; "3-12" sets the home rank to 3 and the away rank
                // to 12.
                if(footballBean.rk.split("-").size>1){
                    val mcArr=footballBean.rk.split("-")
                    nowBase.team_main.rank=mcArr[0].toInt()
                    nowBase.team_cust.rank=mcArr[1].toInt()
                }else nowBase.team_main.rank=footballBean.rk.split("-")[0].toInt()
            }catch (e:Exception){}

            nowBase.reason                 =footballBean.re
            nowBase.odds.odds_up           =footballBean.ya
            nowBase.odds.odds_down         =footballBean.ov
            nowBase.round                  =footballBean.round
            nowBase.event_status_id        =footballBean.stid
            nowBase.current_time           =footballBean.curt
            nowBase.plan_num               =footballBean.pn     //当前推荐方案数量
            nowBase.is_collect             =footballBean.ic    // 是否关注0：未关注；1：已关注
            nowBase.sport_type             =1                //--1：足球，2：篮球
            nowBase.id                     =footballBean.mcid
            nowBase.elapsed                =footballBean.el

            nowBase.atm                    =footballBean.atm
            nowBase.is_show                =footballBean.is_show          //--是否展示的时候过滤
            nowBase.is_visible             =footballBean.is_visible
            nowBase.del                    =footballBean.del              //0 未删除  1已删除
            // Icons are looked up by team id, one DBImageTools call per side for every match.
            nowBase.team_main.icon =  DBImageTools.getTeamImage(nowBase.team_main_id)
            nowBase.team_cust.icon =  DBImageTools.getTeamImage(nowBase.team_cust_id)
            return nowBase
        }

        /**
         * Splits matches into st 1, st 2 without an exception state per GameBkState, and
         * everything else, keeping input order within each bucket.
         */
        fun filterByStatus(footballBeanList: MutableList<FootballBean>): MutableList<MutableList<FootballBean>> {
            val l1 = ArrayList<FootballBean>()
            val l2 = ArrayList<FootballBean>()
            val l3 = ArrayList<FootballBean>()

            for (base in footballBeanList) {
                when {
                    base.st == 1 -> l1.add(base)
                    base.st == 2 && !GameBkState.isGameException(base.stid) -> l2.add(base)
                    else -> l3.add(base)//其他状态
                }
            }

            // Empty buckets are left out, so an index does not identify the bucket; with no st 1
            // matches, element 0 is the st 2 bucket, and empty input gives an empty list.
            val res = ArrayList<MutableList<FootballBean>>()
            if (l1.size > 0) {
                res.add(l1)
            }
            if (l2.size > 0) {
                res.add(l2)
            }
            if (l3.size > 0) {
               res.add(l3)
            }
            return res
        }

        /**
         * Orders groups by ascending start_time, breaking ties by tournament_id; a null group
         * counts as time 0 and id 0.
         */
        private val groupComparator = object : Comparator<AttentionBean> {
            override fun compare(lhs: AttentionBean?, rhs: AttentionBean?): Int {
                //获取最小时间排列
                val lhsTimeM = lhs?.start_time ?: 0L
                val rhsTimeM = rhs?.start_time ?: 0L
                return when {
                    lhsTimeM > rhsTimeM -> 1
                    lhsTimeM < rhsTimeM -> -1

                    else -> {//time相同时按联赛
                        val lhsLeague = lhs?.tournament_id ?: 0
                        val rhsLeague = rhs?.tournament_id ?: 0
                        when {
                            lhsLeague > rhsLeague -> 1
                            lhsLeague < rhsLeague -> -1
                            else -> 0
                        }
                    }
                }
            }
        }

        /**
         * Sorts in place; the empty check only skips the call.
         */
        fun sortGroup(list: MutableList<AttentionBean>) {
            if (list.isNotEmpty()) {
                Collections.sort(list, groupComparator)
            }
        }

        /**
         * Orders children by ascending start_time, then by id, with null treated as 0.
         */
        private val childsComparator = object : Comparator<NowBean> {
            override fun compare(lhs: NowBean?, rhs: NowBean?): Int {
                //获取最小时间排列
                val lhsTimeM = lhs?.start_time ?: 0L
                val rhsTimeM = rhs?.start_time ?: 0L
                return when {
                    lhsTimeM > rhsTimeM -> 1
                    lhsTimeM < rhsTimeM -> -1

                    else -> {//time相同时按 id
                        val lhsLeague = lhs?.id ?: 0
                        val rhsLeague = rhs?.id ?: 0
                        when {
                            lhsLeague > rhsLeague -> 1
                            lhsLeague < rhsLeague -> -1
                            else -> 0
                        }
                    }
                }
            }
        }

        /**
         * Sorts each group's children in place; the order of the groups themselves is not changed,
         * and the map result is discarded.
         */
        fun sortGroupChilds(list: MutableList<AttentionBean>) {
            list.map {
                Collections.sort(it.list, childsComparator)
            }
        }

        fun findTheNearGroupIndex(list: MutableList<AttentionBean>): Int {

            // Current time is in seconds, so start_time is compared as epoch seconds; with starts
            // 100, 200 and 300, now 150 gives 1, now 50 gives 0, now 400 gives the last index 2,
            // and an empty list gives -1.
            val curTimeM:Long=System.currentTimeMillis()/1000
            if (list.size > 0) {
                for( b  in list){
                    if(b.start_time>=curTimeM){
                        return list.indexOf(b)
                    }
                }
                return list.size - 1//比赛都需要滚到底部
            }
            return -1
        }


        fun findTheNearChildIndex(list: MutableList<NowBean>): Int {

            // Same search as findTheNearGroupIndex, applied to one group's children.
            val curTimeM:Long=System.currentTimeMillis()/1000
            if (list.size > 0) {
                for( b  in list){
                    if(b.start_time>=curTimeM){
                        return list.indexOf(b)
                    }
                }
                return list.size - 1//比赛都需要滚到底部
            }
            return -1
        }
    }
}
