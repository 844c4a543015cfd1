/*
 * Supplies English text from the JSON asset en-US.txt. getLgJsonObject reads the asset through
 * ReadTxtFile, parses it and caches the object in a static field. getString and both setLanguage
 * overloads look up keys in that object. When a lookup fails they fall back to a caller-supplied
 * string or to the view's current text, so a missing asset or key never reaches the caller as an
 * exception.
 */
package com.garlarel.modulelanguage.impl.lg;

import android.content.res.AssetManager;
import android.util.Log;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class LgToolsEn {

    /**
     * Parsed key-to-text map shared by every lookup; stays null until the first successful parse.
     */
    private static JSONObject jsonObject;

    public static JSONObject getLgJsonObject() {
        try {
            // An empty object counts as unloaded too, so a failed or empty read is retried on the
            // next call instead of being kept.
            if (jsonObject == null || jsonObject.length() == 0) {
                String reZhongStr = ReadTxtFile("en-US.txt");
                if (reZhongStr != null && reZhongStr.length() > 0) {
                    jsonObject = new JSONObject(reZhongStr);
                }
                Log.d("语言","使用了本地的英语 ");
            }
            if (jsonObject == null) {
                return new JSONObject();
            }

            return jsonObject;
        } catch (Exception ep) {
            ep.printStackTrace();
            return new JSONObject();
        }
    }


    /**
     * Joins the asset's lines with no separator, so text spanning lines loses its line breaks;
     * returns an empty string if the asset can't be opened or read.
     */
    public static String ReadTxtFile(String strFilePath) {

        AssetManager am = BaseManager.getInstance().getContext().getAssets();
        String path = strFilePath;
        String content = "";
        File file = new File(path);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                // The File above only serves the directory check; the content itself comes from
                // the app's assets.
                InputStream inputStream = am.open(strFilePath);
                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line = "";

                    while ((line = bufferedReader.readLine()) != null)
                        //分行读取
                        content += line;
                    inputStream.close();
                }
            } catch (Exception e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return content;
    }


    /**
     * 获取语言文字
     */
    public static String getString(String en, String ec) {

        try {
            Log.d("语言备用字段",en + " 结果" + getLgJsonObject().getString(en));
            // JSONObject.getString throws on a missing key; the log call above hits that first, so
            // a missing key goes straight to the fallback ec.
            return getLgJsonObject().getString(en);
        } catch (Exception ep) {
            return ec;
        }

    }


    public static void setLanguage(TextView textView) {
        // The view's transition name is the lookup key; a view without one is left alone, and a
        // missing key just resets the text it already shows.
        if (textView.getTransitionName() != null && textView.getTransitionName().length() > 0)
            try {
                textView.setText(getLgJsonObject().getString(textView.getTransitionName().toString()));
            } catch (Exception ep) {
                textView.setText(textView.getText().toString());
            }
    }


    /**
     * 获取语言文字
     *
     * @param en  语言
     * @param ec  取不到时的备用文字
     * @param tag 控件
     */
    public static void setLanguage(String en, String ec, TextView tag) {
        try {
            tag.setText(getLgJsonObject().getString(en));
        } catch (Exception ep) {
            tag.setText(ec);
        }

    }

}
