/*
 * Carries two matching groups of fields side by side, one named with an l prefix (lid, lcn,
 * lower_image, lpn, lp, lt) and one with a u prefix (uid, ucn, upper_image, upn, up, ut), plus the
 * it int. writeToParcel writes it, then the l group, then the u group, each group in the pattern
 * int, four strings, int, and the Parcel constructor reads them in that order.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LineUpExChangeBean implements Parcelable {

    private int it;
    private int lid;

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIt() {
        return it;
    }

    public void setIt(int it) {
        this.it = it;
    }

    /**
     * The two groups mirror each other field for field; cn and p are Strings here, while
     * BallGameMemberBean keeps cn and p as ints.
     */
    private String lcn;
    private String lower_image;
    private String lpn;
    private String lp;
    private int lt;
    private int uid;
    private String ucn;
    private String upper_image;
    private String upn;
    private String up;
    private int ut;

    public String getLcn() {
        return lcn;
    }

    public void setLcn(String lcn) {
        this.lcn = lcn;
    }

    public String getLower_image() {
        return lower_image;
    }

    public void setLower_image(String lower_image) {
        this.lower_image = lower_image;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public int getLt() {
        return lt;
    }

    public void setLt(int lt) {
        this.lt = lt;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    public String getUpper_image() {
        return upper_image;
    }

    public void setUpper_image(String upper_image) {
        this.upper_image = upper_image;
    }

    public String getUpn() {
        return upn;
    }

    public void setUpn(String upn) {
        this.upn = upn;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public int getUt() {
        return ut;
    }

    public void setUt(int ut) {
        this.ut = ut;
    }

    public LineUpExChangeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen values go out: it first, then lid through lt, then uid through ut.
        dest.writeInt(this.it);
        dest.writeInt(this.lid);
        dest.writeString(this.lcn);
        dest.writeString(this.lower_image);
        dest.writeString(this.lpn);
        dest.writeString(this.lp);
        dest.writeInt(this.lt);
        dest.writeInt(this.uid);
        dest.writeString(this.ucn);
        dest.writeString(this.upper_image);
        dest.writeString(this.upn);
        dest.writeString(this.up);
        dest.writeInt(this.ut);
    }

    /**
     * Reads must follow the same thirteen-step order; adding a field means inserting its write and
     * its read at the same position in both methods, because a field read out of step shifts every
     * value after it.
     */
    protected LineUpExChangeBean(Parcel in) {
        this.it = in.readInt();
        this.lid = in.readInt();
        this.lcn = in.readString();
        this.lower_image = in.readString();
        this.lpn = in.readString();
        this.lp = in.readString();
        this.lt = in.readInt();
        this.uid = in.readInt();
        this.ucn = in.readString();
        this.upper_image = in.readString();
        this.upn = in.readString();
        this.up = in.readString();
        this.ut = in.readInt();
    }

    /**
     * This field must stay public, static and named CREATOR, since ExChangeTeamBean passes it to
     * createTypedArrayList to rebuild each list element.
     */
    public static final Creator<LineUpExChangeBean> CREATOR = new Creator<LineUpExChangeBean>() {
        @Override
        public LineUpExChangeBean createFromParcel(Parcel source) {
            return new LineUpExChangeBean(source);
        }

        @Override
        public LineUpExChangeBean[] newArray(int size) {
            return new LineUpExChangeBean[size];
        }
    };
}
