/*
 * Holds one row of basketball match data keyed by mcid: a nullable Long id, the int values tid,
 * mid and cid, fourteen String values, four boxed Long values and three int flags. The full
 * constructor copies each argument into the field of the same name. Each getter and setter reads
 * or writes one field, with no checks or conversion. Every field is public, so callers can also
 * read and write the fields directly without going through the accessors.
 */
package com.garlarel.lib.db.game;

public class BasketballDb {
    /**
     * Boxed so it can hold null; it starts null and changes only through the full constructor or
     * setId.
     */
    public Long id = null;
    public int mcid;
    public int tid;
    public int mid;
    public int cid;
    /**
     * The values from sc through iov are Strings and start null under the no-argument constructor;
     * nothing in this class parses or checks their content.
     */
    public String sc;
    public String stm;
    public String stid;
    public String st;
    public String hts;
    public String ats;
    public String rk;
    public String ctm;
    public String ya;
    public String ou;
    public String ov;
    public String iya;
    public String iou;
    public String iov;
    /**
     * curt, trm, cpst and tr are boxed Long rather than long, so they start null under the
     * no-argument constructor and need a null check before being unboxed to long.
     */
    public Long curt;
    public Long trm;
    public Long cpst;
    public Long tr;
    /**
     * is_show, is_visible and del are stored as int, not boolean, and start at 0; the shown code
     * places no range on them.
     */
    public int is_show;
    public int is_visible;
    public int del;

    public BasketballDb() {
    }

    /**
     * Arguments must follow field declaration order. Fourteen String parameters and four Long
     * parameters sit side by side, so swapping two of them still compiles and silently stores each
     * value in the wrong field.
     */
    public BasketballDb(Long id, int mcid, int tid, int mid, int cid, String sc, String stm, String stid, String st, String hts, String ats, String rk, String ctm, String ya, String ou, String ov, String iya, String iou, String iov, Long curt, Long trm, Long cpst, Long tr, int is_show, int is_visible, int del) {
        this.id = id;
        this.mcid = mcid;
        this.tid = tid;
        this.mid = mid;
        this.cid = cid;
        this.sc = sc;
        this.stm = stm;
        this.stid = stid;
        this.st = st;
        this.hts = hts;
        this.ats = ats;
        this.rk = rk;
        this.ctm = ctm;
        this.ya = ya;
        this.ou = ou;
        this.ov = ov;
        this.iya = iya;
        this.iou = iou;
        this.iov = iov;
        this.curt = curt;
        this.trm = trm;
        this.cpst = cpst;
        this.tr = tr;
        this.is_show = is_show;
        this.is_visible = is_visible;
        this.del = del;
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

    public String getStm() {
        return stm;
    }

    public void setStm(String stm) {
        this.stm = stm;
    }

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getHts() {
        return hts;
    }

    public void setHts(String hts) {
        this.hts = hts;
    }

    public String getAts() {
        return ats;
    }

    public void setAts(String ats) {
        this.ats = ats;
    }

    public String getRk() {
        return rk;
    }

    public void setRk(String rk) {
        this.rk = rk;
    }

    public String getCtm() {
        return ctm;
    }

    public void setCtm(String ctm) {
        this.ctm = ctm;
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

    public Long getTrm() {
        return trm;
    }

    public void setTrm(Long trm) {
        this.trm = trm;
    }

    public Long getCpst() {
        return cpst;
    }

    public void setCpst(Long cpst) {
        this.cpst = cpst;
    }

    public Long getTr() {
        return tr;
    }

    public void setTr(Long tr) {
        this.tr = tr;
    }

    /**
     * Accessor names keep the field's underscore, as getIs_show and setIs_show, so any code that
     * looks them up by name must use that exact spelling.
     */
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
}
