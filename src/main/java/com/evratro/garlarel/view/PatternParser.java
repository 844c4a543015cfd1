/*
 * Pulls the first capture group of a regex out of text, either from the first match only or from
 * every match in order. REGEX_SRC matches a double-quoted src attribute, with optional spaces
 * around the equals sign.
 */
package com.evratro.garlarel.view;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternParser {
    public static final String REGEX_SRC = "src\\s*=\\s*\"(.*?)\"";//匹配src属性的正则表达式
    public static final String REGEX_SHARE_TYPE = "src='(.*?)'";//匹配src=之间内容的正则表达式


    public static String getPropertyValue(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // Returns at the first match, or "" when there is none; a regex with no group 1 throws
        // IndexOutOfBoundsException.
        while (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    public static List<String> getPropertyList(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        List<String> srcArray = new ArrayList<>();
        while (matcher.find()) {
            srcArray.add(matcher.group(1));
        }
        return srcArray;
    }
}
