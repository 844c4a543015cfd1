/*
 * Moves one football match record between three forms: a database row (FootballDb), this bean and
 * a Push1007 object. dbToChange copies row fields in, and beanToDb writes the same fields back
 * out. beanToPush1007 builds the push form, splitting the score strings on "-" into main and cust
 * integers.
 */
package com.garlarel.lib.bean.game.football_1;

import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.db.game.FootballDb;

public class FootballBean{

    public FootballBean() {
    }
    public int mcid;
    public int mid;
    public int cid;
    public String sc = "";
    public int st;
    public int pt;
    public String hsc = "";
    public String ck="";
    public String  yc="";
    public String rc="";
    public String  rk="";
    public String re="";
    public String url="";
    public String esc="";
    public String psc="";
    public String ou="";
    public String ya="";
    public String ov="";
    public int el;
    public int is_show;
    public int stid;
    public long stm;
    public int tid;
    public long curt;
    public boolean ic;

    public int is_visible;
    public long atm;
    public int del;
    public int pn;

    public String round="";
    public String ctm="";

    /**
     * Copies 24 fields from the row; re, url, esc, psc, ic, round and ctm are not touched and keep
     * their current values. Strings are assigned as stored, so a null in the row replaces the
     * empty default and would later reach beanToPush1007.
     */
    public void dbToChange(FootballDb dbBean){
        mcid=dbBean.mcid;
        mid=dbBean.mid;
        cid=dbBean.cid;
        sc=dbBean.sc;
        st=dbBean.st;
        pt=dbBean.pt;
        hsc=dbBean.hsc;
        ck=dbBean.ck;
        yc=dbBean.yc;
        rc=dbBean.rc;
        rk=dbBean.rk;
        ou=dbBean.ou;
        ya=dbBean.ya;
        ov=dbBean.ov;
        stid=dbBean.stid;
        stm=dbBean.stm;
        tid=dbBean.tid;
        curt=dbBean.curt;
        el=dbBean.el;
        is_show=dbBean.is_show;
        is_visible=dbBean.is_visible;
        atm=dbBean.atm;
        del=dbBean.del;
        pn=dbBean.pn;
    }
    /**
     * Writes exactly the fields that dbToChange reads, so a row read in and written back keeps
     * those 24 values.
     */
    public void beanToDb(FootballDb dbBean){
        dbBean.mcid=mcid;
        dbBean.mid=mid;
        dbBean.cid=cid;
        dbBean.sc=sc;
        dbBean.st=st;
        dbBean.pt=pt;
        dbBean.hsc=hsc;
        dbBean.ck=ck;
        dbBean.yc=yc;
        dbBean.rc=rc;
        dbBean.rk=rk;
        dbBean.ou=ou;
        dbBean.ya=ya;
        dbBean.ov=ov;
        dbBean.stid=stid;
        dbBean.stm=stm;
        dbBean.tid=tid;
        dbBean.curt=curt;
        dbBean.el=el;
        dbBean.is_show=is_show;
        dbBean.is_visible=is_visible;
        dbBean.atm=atm;
        dbBean.del=del;
        dbBean.pn=pn;
    }

    /**
     * Scores are set on the push object only when their strings split into at least two parts. The
     * round, url and other text fields outside the setters below are not passed on.
     */
    public void beanToPush1007(Push1007 bean){
        bean.set_show(is_show);
        bean.set_visible(is_visible);
        bean.setAtm(atm);
        bean.setCorner(ck);
        bean.setDel(del);
        bean.setCurrent_time(curt);
        bean.setEvent_status_id(stid);
        bean.setEvent_status_result(st);
        bean.setId(mcid);
        bean.setReason(re);
        bean.setRed(rc);
        bean.setYellow(yc);
        // The sport id is fixed at 1 for every bean of this class.
        bean.setSport_id(1);
        bean.setStart_time(stm);
        // hsc must be non-null. "2-1" splits into "2" and "1", giving a main half score of 2 and a
        // cust half score of 1. "" and "2-" each split into one element, so the half scores are
        // left unset. "a-1" throws NumberFormatException.
        String[] split = hsc.split("-");
        if(split.length>1){
            bean.setTeam_main_half_score(Integer.parseInt(split[0]));
            bean.setTeam_cust_half_score(Integer.parseInt(split[1]));
        }
        bean.setTeam_main_id(mid);
        bean.setTeam_cust_id(cid);
        // sc follows the same rules as hsc above.
        String[] split2 = sc.split("-");
        if(split2.length>1){
            bean.setTeam_main_score(Integer.parseInt(split2[0]));
            bean.setTeam_cust_score(Integer.parseInt(split2[1]));
        }
        // el is multiplied by 60, so an el of 45 gives a time played of 2700.
        bean.setTime_played(el*60);

    }
}
