/*
 * Supplies translated text from one cached JSON map of keys to strings. getLgJsonObject builds
 * that map lazily from the LG_TYPE preference or, when the map lacks a version key, from a bundled
 * asset chosen by LANGUAGE_CHOSE and read through ReadTxtFile. resetLg stores new JSON and
 * rebuilds the cache. The setLanguage and getString helpers look keys up in it and hand any failed
 * lookup to LgToolsEn.
 */
package com.garlarel.modulelanguage.impl;

import android.content.res.AssetManager;
import android.util.Log;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.modulelanguage.impl.lg.LgToolsEn;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 多语言工具：语言文本均放在json中，通过setLanguage()来设置
 */

public class LgTools {


    /**
     * Cached map shared by all lookups; null until first built and again after resetLg.
     */
    private static JSONObject jsonObject;

    public static JSONObject getLgJsonObject() {
        try {
            if (jsonObject == null) {
                String langType = SPfUtil.getInstance().getString("LG_TYPE");
                if (langType != null && langType.length() > 0) {
                    // The LG_TYPE preference holds the whole map as JSON text; a parse failure
                    // jumps to the catch and leaves the cache null, so the next call retries.
                    jsonObject = new JSONObject(langType);
                }
            }
            if (jsonObject == null) {
                // Ensures a non-null map for the isNull check below.
                jsonObject = new JSONObject();
            }
            // Without "garlarel_language_version", the stored map is replaced by a bundled asset
            // chosen from LANGUAGE_CHOSE. An empty choice or any unmatched code falls back to
            // English.
            if (jsonObject.isNull("garlarel_language_version")) {
                // The version-key check runs on every call, so a map still lacking the key
                // re-reads the asset each time. Matching uses contains in this order, e.g.
                // "zh-Hans-CN" fails the "en" test and picks the Chinese asset.
                if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isEmpty()
                        ||
                        SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                    String enTxtJson = ReadTxtFile("en-US.txt");
                    // An empty or unreadable asset keeps the previous map.
                    if (enTxtJson != null && enTxtJson.length() > 0) {
                        jsonObject = new JSONObject(enTxtJson);
                        //让其本地默认英文show出来

                    }
                    Log.d("语言", "使用了本地的英语 ");
                } else if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("zh")) {
                    String zhTxtJson = ReadTxtFile("zh-Hans-CN.txt");
                    if (zhTxtJson != null && zhTxtJson.length() > 0) {
                        jsonObject = new JSONObject(zhTxtJson);
                    }
                    Log.d("语言", "使用了本地的中文 ");
                } else if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("vi")) {
                    String enTxtJson = ReadTxtFile("vi-VN.txt");
                    if (enTxtJson != null && enTxtJson.length() > 0) {
                        jsonObject = new JSONObject(enTxtJson);
                    }
                    Log.d("语言", "使用了本地的越南语 ");
                } else {
                    String enTxtJson = ReadTxtFile("en-US.txt");
                    if (enTxtJson != null && enTxtJson.length() > 0) {
                        jsonObject = new JSONObject(enTxtJson);
                        //让其本地默认英文show出来

                    }
                    Log.d("语言", "使用了本地的英语 ");
                }
            }
            return jsonObject;
        } catch (Exception e) {
            // Any failure returns a new empty map that is not cached.
            e.printStackTrace();
            return new JSONObject();
        }
    }


    /**
     * Opens the name as an asset and joins its lines with no separator; any read error is logged
     * and yields the empty string.
     */
    public static String ReadTxtFile(String strFilePath) {
        AssetManager assetManager = BaseManager.getInstance().getContext().getAssets();
        String path = strFilePath;
        String content = "";
        File file = new File(path);
        // 判断是否为目录
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = assetManager.open(path);
                if (instream != null) {
                    // 分行读取
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    while ((line = buffreader.readLine()) != null) {
                        content += line;
                    }
                    instream.close();
                }
            } catch (Exception e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * Clearing the cache first makes getLgJsonObject reparse the newly stored LG_TYPE text at
     * once.
     */
    public static void resetLg(String langType) {
        jsonObject = null;
        SPfUtil.getInstance().setString("LG_TYPE", langType);
        getLgJsonObject();
    }


    /**
     * Uses the view's transition name as the key; views without one keep their text, and a missing
     * key defers to LgToolsEn.
     */
    public static void setLanguage(TextView tv) {
        if (tv.getTransitionName() != null && tv.getTransitionName().length() > 0) {
            try {
                tv.setText(getLgJsonObject().getString(tv.getTransitionName().toString()));
            } catch (Exception e) {
                LgToolsEn.setLanguage(tv);
            }
        }
    }

    /**
     * @param txt
     * @param join
     */
    public static void setLanguage(String txt, String join, TextView joinTv) {
        // join is used only by the LgToolsEn fallback when txt is not in the map.
        try {
            joinTv.setText(getLgJsonObject().getString(txt));
        } catch (Exception e) {
            LgToolsEn.setLanguage(txt, join, joinTv);
        }
    }

    public static String getString(String txt, String join) {
        // A missing key, or a null txt throwing on equals, falls through to LgToolsEn.getString.
        try {
            if (txt.equals(
                    "EventDetail_Overview_TechStat"
            )) {
                return getLgJsonObject().getString(txt);
            }
            return getLgJsonObject().getString(txt);
        } catch (Exception e) {
            return LgToolsEn.getString(txt, join);
        }
    }
}
