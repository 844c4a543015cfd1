/*
 * Describes one image, local or from a URL, with its size, a placeholder drawable resource, a type
 * code and an internet flag, and can travel through an Android Parcel. Gson reads the path from
 * the key url or path. Equality and hashing use only path and type.
 */
package com.evratro.garlarel.ui.circles.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratro.garlarel.R;

import java.util.Objects;

/**
 * Description: 本地或网络图片
 */
public class ImgModel implements Parcelable {
    @SerializedName(value = "url", alternate = "path")
    private String path;//照片路径
    private int width;
    private int height;
    /**
     * Defaults to a mipmap resource id for the no-arg and path constructors; the Parcel
     * constructor overwrites it with whatever value was written.
     */
    private int placeHolderSrc = R.mipmap.icon_uhirtup;//占位图
    private int type;
    private boolean isInternet = false;//是否来自互联网url

    public ImgModel() {
    }

    /**
     * Reads path, width, height, placeholder, type and the internet flag in the same order
     * writeToParcel writes them.
     */
    protected ImgModel(Parcel in) {
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        placeHolderSrc = in.readInt();
        type = in.readInt();
        isInternet = in.readByte() != 0;
    }


    public ImgModel(String path) {
        this.path = path;
    }

    /**
     * Two images with the same path and type are equal even when size, placeholder or internet
     * flag differ, and two null paths compare equal through Objects.equals. The class check means
     * a subclass instance never equals an ImgModel.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ImgModel other = (ImgModel) obj;
        return (this.type == other.type)&&
            Objects.equals(this.path, other.path);
    }

    @Override
    public int hashCode(){
        // Built from the same two fields as equals, so equal images always share a hash code and
        // work as set members or map keys.
        return Objects.hash(path, type);
    }

    public boolean isInternet() {
        return isInternet;
    }

    public void setInternet(boolean internet) {
        isInternet = internet;
    }

    public static Creator<ImgModel> getCREATOR() {
        return CREATOR;
    }

    public int getPlaceHolderSrc() {
        return placeHolderSrc;
    }

    public void setPlaceHolderSrc(int placeHolderSrc) {
        this.placeHolderSrc = placeHolderSrc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.placeHolderSrc);
        dest.writeInt(this.type);
        dest.writeByte(this.isInternet ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ImgModel> CREATOR = new Creator<ImgModel>() {
        @Override
        public ImgModel createFromParcel(Parcel in) {
            return new ImgModel(in);
        }

        @Override
        public ImgModel[] newArray(int size) {
            return new ImgModel[size];
        }
    };
}
