/*
 * Holds one match analysis response: home and away team names plus a list of AnalysisBean
 * statistics. It implements Parcelable so it can travel in a Bundle or Intent. writeToParcel and
 * the Parcel constructor must use the same field order, names first and then the typed list, or
 * the values are swapped on restore.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratro.garlarel.ui.ballgame.gameinfo.bean.AnalysisBean;

import java.util.List;

public class GameAnalysisResp implements Parcelable {
    private String main_team_name;//主场球队
    private String cust_team_name;//客场球队
    private List<AnalysisBean> data_statistics;

    public String getMain_team_name() {
        return main_team_name;
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public List<AnalysisBean> getData_statistics() {
        return data_statistics;
    }

    public void setData_statistics(List<AnalysisBean> data_statistics) {
        this.data_statistics = data_statistics;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.main_team_name);
        dest.writeString(this.cust_team_name);
        // writeTypedList writes each bean through AnalysisBean's own parceling, and
        // createTypedArrayList below rebuilds them with AnalysisBean.CREATOR, so these two calls
        // must change together.
        dest.writeTypedList(this.data_statistics);
    }

    public GameAnalysisResp() {
    }

    protected GameAnalysisResp(Parcel in) {
        this.main_team_name = in.readString();
        this.cust_team_name = in.readString();
        this.data_statistics = in.createTypedArrayList(AnalysisBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<GameAnalysisResp> CREATOR = new Parcelable.Creator<GameAnalysisResp>() {
        @Override
        public GameAnalysisResp createFromParcel(Parcel source) {
            return new GameAnalysisResp(source);
        }

        @Override
        public GameAnalysisResp[] newArray(int size) {
            return new GameAnalysisResp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no special objects such as file
        // descriptors.
        return 0;
    }
}
