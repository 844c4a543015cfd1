package com.garlarel.lib.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlarel.lib.BaseManager;

/**
 * App-wide key/value store on one SharedPreferences file. The file is opened on the first
 * getInstance call, so BaseManager must be initialised before then. Missing keys read as "",
 * false, 0 or 0L unless a default is given.
 */
public class SPfUtil {

    private static final String SPF_NAME = "garlarel_spf";

    private static SPfUtil instance;

    private SharedPreferences mSp;

    private SPfUtil(Context context) {
        mSp = context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPfUtil getInstance() {
        if (instance == null) {
            instance = new SPfUtil(BaseManager.getInstance().getContext());
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return mSp.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return mSp.getLong(key, 0L);
    }

    public void setLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}
