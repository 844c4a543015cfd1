/*
 * Holds the forecast section of a lineup view as one row of a multi-type list: two BallTeamBean
 * sides, a list of LineUpForecastScaleBean entries, a list of SameTeam records, a title and a
 * checkNearNum count. getItemType returns 2, so an adapter built on MultiItemEntity can pick this
 * row's layout. hasForecastData tells whether either side has any entries. The parcel constructor,
 * readFromParcel and writeToParcel handle the six fields in one fixed order, so a new field must
 * go into all three at the same position.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LineUpForecastItem implements MultiItemEntity, Parcelable {

    private BallTeamBean forecast_main;
    private BallTeamBean forecast_cust;

    private List<LineUpForecastScaleBean> scale_list;
    private List<SameTeam> records;
    private String title;
    private int checkNearNum = 100;          //默认100

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCheckNearNum() {
        return checkNearNum;
    }

    public void setCheckNearNum(int checkNearNum) {
        this.checkNearNum = checkNearNum;
    }

    public List<SameTeam> getRecords() {
        return records;
    }

    public void setRecords(List<SameTeam> records) {
        this.records = records;
    }

    /**
     * Leaves checkNearNum at 100 and every other field null; callers fill them through the
     * setters.
     */
    public LineUpForecastItem(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A list written as null
     * comes back null from createTypedArrayList, and checkNearNum takes the parcelled value rather
     * than the default 100.
     */
    protected LineUpForecastItem(Parcel in) {
        forecast_main = in.readParcelable(BallTeamBean.class.getClassLoader());
        forecast_cust = in.readParcelable(BallTeamBean.class.getClassLoader());
        scale_list = in.createTypedArrayList(LineUpForecastScaleBean.CREATOR);
        records = in.createTypedArrayList(SameTeam.CREATOR);
        title = in.readString();
        checkNearNum = in.readInt();
    }

    public BallTeamBean getForecast_main() {
        return forecast_main;
    }

    public void setForecast_main(BallTeamBean forecast_main) {
        this.forecast_main = forecast_main;
    }

    public BallTeamBean getForecast_cust() {
        return forecast_cust;
    }

    public void setForecast_cust(BallTeamBean forecast_cust) {
        this.forecast_cust = forecast_cust;
    }

    public List<LineUpForecastScaleBean> getScale_list() {
        return scale_list;
    }

    public void setScale_list(List<LineUpForecastScaleBean> scale_list) {
        this.scale_list = scale_list;
    }

    /**
     * 判断是否有预测数据
     */
    public boolean hasForecastData(){
        // Returns true as soon as the main side's L list has an entry; only when it is null or
        // empty does the check fall back to the cust side. For example, main null with cust
        // holding 3 entries gives true, while both empty gives false.
        if(   forecast_main == null || forecast_main.getL() == null || forecast_main.getL().size() <=0  ){
            return forecast_cust != null && forecast_cust.getL() != null
                    && forecast_cust.getL().size() > 0;
        }
        return true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.forecast_main, flags);
        dest.writeParcelable(this.forecast_cust, flags);
        dest.writeTypedList(this.scale_list);
        dest.writeTypedList(this.records);
        dest.writeString(this.title);
        dest.writeInt(this.checkNearNum);
    }

    /**
     * Uses the same read order as the parcel constructor but fills this existing instance instead
     * of creating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.forecast_main = source.readParcelable(BallTeamBean.class.getClassLoader());
        this.forecast_cust = source.readParcelable(BallTeamBean.class.getClassLoader());
        this.scale_list = source.createTypedArrayList(LineUpForecastScaleBean.CREATOR);
        this.records = source.createTypedArrayList(SameTeam.CREATOR);
        this.title = source.readString();
        this.checkNearNum = source.readInt();
    }

    public static final Parcelable.Creator<LineUpForecastItem> CREATOR = new Parcelable.Creator<LineUpForecastItem>() {
        @Override
        public LineUpForecastItem createFromParcel(Parcel source) {
            return new LineUpForecastItem(source);
        }

        @Override
        public LineUpForecastItem[] newArray(int size) {
            return new LineUpForecastItem[size];
        }
    };

    /**
     * Row type 2 sets this row apart from LineUpStartItem, which returns 1.
     */
    @Override
    public int getItemType() {
        return 2;
    }


}
