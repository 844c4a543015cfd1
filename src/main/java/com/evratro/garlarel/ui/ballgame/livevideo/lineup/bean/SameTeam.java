/*
 * Describes one match record in public fields: numeric ids and goal counts, a long mt, half-time
 * goals, result and line codes, the match and team names, team images and four flags. Two records
 * are equal when their mid matches, so collections treat mid as a record's identity. The parcel
 * constructor and readFromParcel both read all twenty-one fields in the order writeToParcel writes
 * them, including the four booleans stored as single bytes.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class SameTeam implements Parcelable {
    public int tmid;
    public int tcid;
    public int mid;
    public int tms;
    public int tcs;
    public long mt;
    public int tid;
    public String match_name;
    public String main_team_name;
    public String main_team_image;
    public String cust_team_name;
    public String cust_team_image;
    public boolean ist;
    public boolean istm;
    public boolean istc;
    public boolean islb;  //是联赛

    public int tmhs;                 //半场主队进球
    public int tchs;                 //半场客队进球
    public int wn;                   //0:未知;1:客胜;2:平局;3:主胜
    public String bst;               //实际盘口
    public int bsr;                  //盘路 : 0:未知;1:走水;2:客盘;3:主盘

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SameTeam sameTeam = (SameTeam) o;
        return mid == sameTeam.mid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tmid);
        dest.writeInt(this.tcid);
        dest.writeInt(this.mid);
        dest.writeInt(this.tms);
        dest.writeInt(this.tcs);
        dest.writeLong(this.mt);
        dest.writeInt(this.tid);
        dest.writeString(this.match_name);
        dest.writeString(this.main_team_name);
        dest.writeString(this.main_team_image);
        dest.writeString(this.cust_team_name);
        dest.writeString(this.cust_team_image);
        dest.writeByte(this.ist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.istm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.istc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.islb ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tmhs);
        dest.writeInt(this.tchs);
        dest.writeInt(this.wn);
        dest.writeString(this.bst);
        dest.writeInt(this.bsr);
    }

    /**
     * Overwrites every field of this instance from the parcel in the same order as the parcel
     * constructor. A parcel not written by writeToParcel yields shifted, wrong values.
     */
    public void readFromParcel(Parcel source) {
        this.tmid = source.readInt();
        this.tcid = source.readInt();
        this.mid = source.readInt();
        this.tms = source.readInt();
        this.tcs = source.readInt();
        this.mt = source.readLong();
        this.tid = source.readInt();
        this.match_name = source.readString();
        this.main_team_name = source.readString();
        this.main_team_image = source.readString();
        this.cust_team_name = source.readString();
        this.cust_team_image = source.readString();
        this.ist = source.readByte() != 0;
        this.istm = source.readByte() != 0;
        this.istc = source.readByte() != 0;
        this.islb = source.readByte() != 0;
        this.tmhs = source.readInt();
        this.tchs = source.readInt();
        this.wn = source.readInt();
        this.bst = source.readString();
        this.bsr = source.readInt();
    }

    /**
     * Numbers start at 0, booleans at false and strings at null until the public fields are
     * assigned.
     */
    public SameTeam() {
    }

    protected SameTeam(Parcel in) {
        this.tmid = in.readInt();
        this.tcid = in.readInt();
        this.mid = in.readInt();
        this.tms = in.readInt();
        this.tcs = in.readInt();
        this.mt = in.readLong();
        this.tid = in.readInt();
        this.match_name = in.readString();
        this.main_team_name = in.readString();
        this.main_team_image = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_image = in.readString();
        this.ist = in.readByte() != 0;
        this.istm = in.readByte() != 0;
        this.istc = in.readByte() != 0;
        this.islb = in.readByte() != 0;
        this.tmhs = in.readInt();
        this.tchs = in.readInt();
        this.wn = in.readInt();
        this.bst = in.readString();
        this.bsr = in.readInt();
    }

    /**
     * Creates records through the protected parcel constructor; LineUpForecastItem rebuilds its
     * records list this way through createTypedArrayList.
     */
    public static final Creator<SameTeam> CREATOR = new Creator<SameTeam>() {
        @Override
        public SameTeam createFromParcel(Parcel source) {
            return new SameTeam(source);
        }

        @Override
        public SameTeam[] newArray(int size) {
            return new SameTeam[size];
        }
    };
}
