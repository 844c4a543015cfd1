/*
 * Carries one member's data (ids, the image and pn strings, x and y, and several other ints) and
 * treats two instances as the same member when their pid matches. equals and hashCode both look
 * only at pid, so lists and hash sets of these beans find and deduplicate entries by pid alone.
 * The Parcel format writes ten fields in an order unlike their declaration order, and the Parcel
 * constructor must keep that exact order.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BallGameMemberBean implements Parcelable {
    private int p;
    private int elevate_type;
    private int elevate_rate;

    /**
     * Equality ignores every field but pid: two beans with pid 12 are equal even if team_id, x or
     * y differ. getClass is compared rather than instanceof, so an instance of a subclass never
     * equals a plain BallGameMemberBean.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        BallGameMemberBean bean = (BallGameMemberBean)obj;
        return pid == bean.pid;
    }

    /**
     * Objects.hash with one argument gives 31 + pid, so pid 7 hashes to 38; since pid is mutable,
     * changing it while the bean is held in a HashSet or as a HashMap key leaves it in the wrong
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(pid);
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getElevate_type() {
        return elevate_type;
    }

    public void setElevate_type(int elevate_type) {
        this.elevate_type = elevate_type;
    }

    public int getElevate_rate() {
        return elevate_rate;
    }

    public void setElevate_rate(int elevate_rate) {
        this.elevate_rate = elevate_rate;
    }

    private int pid;
    private int team_id;
    private int cn;
    private int x;
    private int y;
    private String image;
    private String pn;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getCn() {
        return cn;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public BallGameMemberBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // team_id goes first and p last; the reader must follow this exact sequence of ints and
        // strings, or every later field shifts.
        dest.writeInt(this.team_id);
        dest.writeInt(this.pid);
        dest.writeString(this.image);
        dest.writeString(this.pn);
        dest.writeInt(this.elevate_type);
        dest.writeInt(this.elevate_rate);
        dest.writeInt(this.cn);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.p);
    }

    protected BallGameMemberBean(Parcel in) {
        this.team_id = in.readInt();
        this.pid = in.readInt();
        this.image = in.readString();
        this.pn = in.readString();
        this.elevate_type = in.readInt();
        this.elevate_rate = in.readInt();
        this.cn = in.readInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.p = in.readInt();
    }

    public static final Creator<BallGameMemberBean> CREATOR = new Creator<BallGameMemberBean>() {
        @Override
        public BallGameMemberBean createFromParcel(Parcel source) {
            return new BallGameMemberBean(source);
        }

        @Override
        public BallGameMemberBean[] newArray(int size) {
            return new BallGameMemberBean[size];
        }
    };

}
