/*
 * Carries a reconnect request as a Parcelable: a flag saying whether the IM connection is in
 * progress and the token it was issued under. The parcel layout is the flag as one byte followed
 * by the token string. isTheSameToken compares the carried token with the one stored under "TOKEN"
 * in SPfUtil, which lets a receiver tell whether the event still matches the saved token.
 */
package com.evratro.modulesocket.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.db.SPfUtil;

public class ReConnectEvent implements Parcelable {

    /**
     * Reads the flag first and then the token, the same order writeToParcel writes them; swapping
     * either side would corrupt both values.
     */
    protected ReConnectEvent(Parcel in) {
        imConnecting = in.readByte() != 0;
        currentToken = in.readString();
    }

    public ReConnectEvent(boolean imConnecting) {
        setImConnecting(imConnecting);
    }

    /** 当前的Token */
    private String currentToken;


    public String getCurrentToken() {
        return currentToken;
    }

    public void setCurrentToken(String currentToken) {
        this.currentToken = currentToken;
    }

    /***判断Token是不是SP里面的*/
    public boolean isTheSameToken(){
        String tokenLocalStr = SPfUtil.getInstance().getString("TOKEN");
        // Returns false when the stored token is null or empty, and when currentToken is null,
        // because equals(null) is false.
        return !StringUtils.isEmpty(tokenLocalStr) && tokenLocalStr.equals(getCurrentToken());
    }

    public boolean isImConnecting() {
        return imConnecting;
    }

    public void setImConnecting(boolean imConnecting) {
        this.imConnecting = imConnecting;
    }

    /**
     * Field initializers run before any constructor body, so this false default never overwrites
     * the value set by setImConnecting in the constructor.
     */
    private boolean imConnecting = false;

    public static final Creator<ReConnectEvent> CREATOR = new Creator<ReConnectEvent>() {
        @Override
        public ReConnectEvent createFromParcel(Parcel in) {
            return new ReConnectEvent(in);
        }

        @Override
        public ReConnectEvent[] newArray(int size) {
            return new ReConnectEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
         dest.writeByte((byte) (imConnecting ? 1 : 0));
        dest.writeString(currentToken);
    }
}
