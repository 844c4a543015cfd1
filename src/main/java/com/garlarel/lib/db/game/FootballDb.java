/*
 * Holds one row of football match data keyed by mcid: a nullable Long id, a mix of long, int and
 * String values, and one boxed Long. The full constructor copies its thirty-one arguments into the
 * same-named fields in declaration order. Each getter and setter reads or writes one field, with
 * no checks. Some names also appear in the basketball row class with other types: here stm is long
 * and st and stid are int, while the basketball class stores them as String, so values cannot be
 * copied between the two classes without conversion.
 */
package com.garlarel.lib.db.game;

public class FootballDb {
    /**
     * Boxed so it can be null; it starts null and changes only through the full constructor or
     * setId.
     */
    public Long id = null;
    public int mcid;
    /**
     * stm and atm are primitive long and start at 0 under the no-argument constructor, so a stored
     * 0 cannot be told apart from a value that was never set.
     */
    public long stm;
    public long atm;
    public int st;
    public int tid;
    public int mid;
    public int cid;
    /**
     * The fields from sc through iov mix String and int values. The Strings start null and the
     * ints start at 0 under the no-argument constructor, and nothing here parses or validates
     * them.
     */
    public String sc;
    public int pt;
    public String hsc;
    public String ck;
    public String yc;
    public String rc;
    public int stid;
    public String esc;
    public String psc;
    public String ctm;
    public String rk;
    public String ya;
    public String ou;
    public String ov;
    public String iya;
    public String iou;
    public String iov;
    /**
     * curt is the only boxed numeric value besides id; it starts null and must be checked before
     * being unboxed to long.
     */
    public Long curt;
    public int el;
    /**
     * is_show, is_visible and del are int rather than boolean, and the shown code puts no range on
     * them; pn comes after them, last in both the field list and the constructor.
     */
    public int is_show;
    public int is_visible;
    public int del;
    public int pn;

    public FootballDb() {
    }

    /**
     * Arguments follow field declaration order. Runs of adjacent String parameters, such as ya,
     * ou, ov, iya, iou and iov, compile just as well if two are swapped, so a misordered call
     * stores values in the wrong fields without any error.
     */
    public FootballDb(Long id, int mcid, long stm, long atm, int st, int tid, int mid, int cid, String sc, int pt, String hsc, String ck, String yc, String rc, int stid, String esc, String psc, String ctm, String rk, String ya, String ou, String ov, String iya, String iou, String iov, Long curt, int el, int is_show, int is_visible, int del, int pn) {
        this.id = id;
        this.mcid = mcid;
        this.stm = stm;
        this.atm = atm;
        this.st = st;
        this.tid = tid;
        this.mid = mid;
        this.cid = cid;
        this.sc = sc;
        this.pt = pt;
        this.hsc = hsc;
        this.ck = ck;
        this.yc = yc;
        this.rc = rc;
        this.stid = stid;
        this.esc = esc;
        this.psc = psc;
        this.ctm = ctm;
        this.rk = rk;
        this.ya = ya;
        this.ou = ou;
        this.ov = ov;
        this.iya = iya;
        this.iou = iou;
        this.iov = iov;
        this.curt = curt;
        this.el = el;
        this.is_show = is_show;
        this.is_visible = is_visible;
        this.del = del;
        this.pn = pn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMcid() {
        return mcid;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
    }

    public long getStm() {
        return stm;
    }

    public void setStm(long stm) {
        this.stm = stm;
    }

    public long getAtm() {
        return atm;
    }

    public void setAtm(long atm) {
        this.atm = atm;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public int getPt() {
        return pt;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public String getHsc() {
        return hsc;
    }

    public void setHsc(String hsc) {
        this.hsc = hsc;
    }

    public String getCk() {
        return ck;
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    public String getYc() {
        return yc;
    }

    public void setYc(String yc) {
        this.yc = yc;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public String getEsc() {
        return esc;
    }

    public void setEsc(String esc) {
        this.esc = esc;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public String getCtm() {
        return ctm;
    }

    public void setCtm(String ctm) {
        this.ctm = ctm;
    }

    public String getRk() {
        return rk;
    }

    public void setRk(String rk) {
        this.rk = rk;
    }

    public String getYa() {
        return ya;
    }

    public void setYa(String ya) {
        this.ya = ya;
    }

    public String getOu() {
        return ou;
    }

    public void setOu(String ou) {
        this.ou = ou;
    }

    public String getOv() {
        return ov;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public String getIya() {
        return iya;
    }

    public void setIya(String iya) {
        this.iya = iya;
    }

    public String getIou() {
        return iou;
    }

    public void setIou(String iou) {
        this.iou = iou;
    }

    public String getIov() {
        return iov;
    }

    public void setIov(String iov) {
        this.iov = iov;
    }

    public Long getCurt() {
        return curt;
    }

    public void setCurt(Long curt) {
        this.curt = curt;
    }

    public int getEl() {
        return el;
    }

    public void setEl(int el) {
        this.el = el;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(int is_visible) {
        this.is_visible = is_visible;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
