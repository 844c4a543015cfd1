/*
 * Finds bracketed emoji tokens such as "[smile]" in text and renders them as images. The two list
 * methods append matching tokens to the caller's list and return that same list; one keeps repeats
 * and the other skips tokens already present. getEmotionContent loads each token's PNG from the
 * app assets and attaches it as an image span over the token's characters.
 */
package com.evratro.mvpbase.mvputils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.span.SelfImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtil {

    /**
     * 获取  输入框被选中的  表情个数的工具类
     *
     * @return 返回一个表情List
     */
    public static List<String> getEmojiList(List<String> emojiList, String input) {
        if (emojiList == null) {
            return null;
        }

        // Matches "[", then one or more characters other than "]", then "]". An unclosed "["
        // therefore stays inside a match: "[a[b]" is a single match.
        String pattern = "\\[[^\\]]+\\]";//匹配[]包裹的内容
        //将pattern封装成一个Pattern对象
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        //定义一个matcher用来做匹配
        Matcher m = r.matcher(input);
        while (m.find()) {
            // Every match starts with "[", so this is always true and codeString holds the text
            // inside the brackets.
            boolean b = m.group().contains("[");
            String codeString = "";
            if (b) {
                //去除两边[]
                codeString = m.group().substring(1, m.group().length() - 1);

            }
            // An inner "[" means an earlier bracket was left unclosed: "[a[b]" recurses on "a[b",
            // which adds "[b]". Otherwise the whole token, brackets included, is added, even if it
            // is already in the list.
            if (codeString.indexOf("[") != -1) {
                getEmojiList(emojiList, codeString);
            } else {
                emojiList.add(m.group());
            }
        }
        return emojiList;
    }

    /**
     * 获取  输入框被选中的  表情个数的工具类（去重）
     *
     * @return 返回一个表情List
     */
    public static List<String> getEmojiList2(List<String> emojiList, String input) {
        if (emojiList == null) {
            return null;
        }

        String pattern = "\\[[^\\]]+\\]";//匹配[]包裹的内容
        //将pattern封装成一个Pattern对象
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        //定义一个matcher用来做匹配
        Matcher m = r.matcher(input);
        while (m.find()) {
            // The duplicate check applies to the outer token; tokens found by recursion are
            // checked in their own call. So "[x][x]" yields a single "[x]".
            if (!emojiList.contains(m.group())) {
                //去除两边[]
                String codeString = m.group().substring(1, m.group().length() - 1);
                if (codeString.indexOf("[") != -1) {
                    getEmojiList2(emojiList, codeString);
                } else {
                    emojiList.add(m.group());

                }
            }

        }

        return emojiList;
    }


    public static SpannableString getEmotionContent(Context context, final TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        // Only names made of CJK ideographs or word characters (letters, digits, underscore) match
        // here, which is narrower than the list methods' pattern.
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);

        Matcher matcherEmotion = patternEmotion.matcher(spannableString);


        while (matcherEmotion.find()) {
            String emojiName = matcherEmotion.group();
            int st = matcherEmotion.start();
            try {
                AssetManager mAssetManager = context.getAssets();
                String imgName = getEmjjPath(emojiName);

                try {
                    InputStream is = mAssetManager.open(imgName);
                    // 从输入流读取Bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bitmap != null) {
                        // The cast applies before the arithmetic, so a 40.5 px text size gives 40
                        // * 18 / 10 = 72 px square images.
                        int size = (int) tv.getTextSize() * 18 / 10;
                        //控制表情图片大小
                        Bitmap b = Bitmap.createScaledBitmap(bitmap, size, size, true);
                        // The span covers the full token, so the image replaces it on screen while
                        // the text stays in the string.
                        spannableString.setSpan(new SelfImageSpan(context, b), st,
                                st + emojiName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (IOException e) {
                    // A token with no matching asset is logged and left as plain text.
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }

    private static String getEmjjPath(String name) {
        name = name.replace("[", "");
        name = name.replace("]", "");
        // Strips every bracket, so "[smile]" maps to "ballchatemjj/smile.png" in the assets.
        return "ballchatemjj/"+name + ".png";
    }
}
