/*
 * A player profile record, built by the fragment from the shared GetPlayerDataResp and used as the
 * single item in PlayerDataAdapter's list. Most getters return their stored field. The team logo
 * and team name getters instead look the value up from team_id through DBImageTools and
 * DBTeamTools. As a result, setTeam_images and setTeam_name never change what those getters
 * return. The view type comes from the mutable type field, so a caller must set it to
 * TYPE_PLAYER_DATA before the adapter can show the record. All sixteen fields round-trip through a
 * Parcel in one fixed order.
 */
package com.evratro.garlarel.ui.ballplayer.playerdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;

public class PlayerDataBean implements MultiItemEntity, Parcelable {

    /**
     * The only type PlayerDataAdapter maps to a layout.
     */
    public static final int TYPE_PLAYER_DATA = 1;

    /**
     * Returned by getItemType. It defaults to 0 after the no-arg constructor, so the fragment sets
     * it to TYPE_PLAYER_DATA before adding the bean to the list.
     */
    private int type;
    private int person_id;
    private String person_name;
    private String english_name;
    private String contry;
    private int age;
    private String brithday;
    private int team_id;
    private String team_name;
    private String position;
    private int clothes_num;
    private String height;
    private String weight;
    private String image;
    private String honor;

    /**
     * Written to and read from parcels, but getTeam_images never reads it.
     */
    private String team_images;

    /**
     * 根据球队ID获取球队Logo
     */
    public String getTeam_images() {
        // The result depends only on team_id, not on the team_images field. With team_id left at
        // its default of 0, the lookup is made for id 0.
        return DBImageTools.getTeamImage(getTeam_id());
    }

    public void setTeam_images(String team_images) {
        this.team_images = team_images;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }


    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getContry() {
        return contry;
    }

    public void setContry(String contry) {
        this.contry = contry;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        // 根据球队ID获取球队名称
        return DBTeamTools.getTeam(getTeam_id()).getTeam_name();
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getClothes_num() {
        return clothes_num;
    }

    public void setClothes_num(int clothes_num) {
        this.clothes_num = clothes_num;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PlayerDataBean() {
    }

    @Override
    public int getItemType() {
        // Returns whatever type was last set, not the constant. A bean whose type was never set
        // reports 0.
        return type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values positionally. readFromParcel and the Parcel constructor must read
        // them back in exactly this order. team_name and team_images are written from their
        // fields, not from the lookup getters.
        dest.writeInt(this.type);
        dest.writeInt(this.person_id);
        dest.writeString(this.person_name);
        dest.writeString(this.english_name);
        dest.writeString(this.contry);
        dest.writeInt(this.age);
        dest.writeString(this.brithday);
        dest.writeInt(this.team_id);
        dest.writeString(this.team_name);
        dest.writeString(this.position);
        dest.writeInt(this.clothes_num);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.image);
        dest.writeString(this.honor);
        dest.writeString(this.team_images);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel. Keep it in step with the
     * constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.person_id = source.readInt();
        this.person_name = source.readString();
        this.english_name = source.readString();
        this.contry = source.readString();
        this.age = source.readInt();
        this.brithday = source.readString();
        this.team_id = source.readInt();
        this.team_name = source.readString();
        this.position = source.readString();
        this.clothes_num = source.readInt();
        this.height = source.readString();
        this.weight = source.readString();
        this.image = source.readString();
        this.honor = source.readString();
        this.team_images = source.readString();
    }

    /**
     * Used by CREATOR to rebuild a bean. The reads mirror writeToParcel field for field.
     */
    protected PlayerDataBean(Parcel in) {
        this.type = in.readInt();
        this.person_id = in.readInt();
        this.person_name = in.readString();
        this.english_name = in.readString();
        this.contry = in.readString();
        this.age = in.readInt();
        this.brithday = in.readString();
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.position = in.readString();
        this.clothes_num = in.readInt();
        this.height = in.readString();
        this.weight = in.readString();
        this.image = in.readString();
        this.honor = in.readString();
        this.team_images = in.readString();
    }

    /**
     * Android looks up a static field named CREATOR to recreate PlayerDataBean instances from a
     * parcel.
     */
    public static final Creator<PlayerDataBean> CREATOR = new Creator<PlayerDataBean>() {
        @Override
        public PlayerDataBean createFromParcel(Parcel source) {
            return new PlayerDataBean(source);
        }

        @Override
        public PlayerDataBean[] newArray(int size) {
            // Gives Parcel an empty array of the requested length to fill when it reads typed
            // arrays.
            return new PlayerDataBean[size];
        }
    };
}
