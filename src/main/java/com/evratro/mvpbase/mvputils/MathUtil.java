/*
 * Rounds floats to two decimals and formats ratios as decimals or percentages, with number-format
 * checks and a random int. Rounding goes through a BigDecimal built from the number's decimal
 * string. Every ratio helper returns a zero result instead of dividing when count is 0.
 */
package com.evratro.mvpbase.mvputils;

import java.math.BigDecimal;
import java.util.Random;

/**
 * describe：数值格式化和比例计算
 */
public class MathUtil {

    // 保留两位小数（四舍五入）
    public static float exact_2(float value) {
        // Building from Float.toString keeps the printed decimal, so 2.675f rounds to 2.68,
        // although the float's exact binary value lies just below 2.675.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String exact_2Str(float value) {
        return String.format("%.2f", exact_2(value));
    }

    // 保留两位小数，去掉末尾的 0
    public static String exact_2FStr(float value) {
        return subZeroAndDot(exact_2Str(value));
    }

    public static String Exact_2_Double(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // 百分比，保留两位小数，例如 1/3 -> "33.33%"
    public static String getProportion(float num, float count) {
        if (count == 0) {
            return "0%";
        }
        // e.g. 1/3 gives 33.33%, and 1/2 gives "50.00", trimmed to 50%.
        return subZeroAndDot(exact_2Str(num * 100f / count)) + "%";
    }

    public static String getProportionExact_2_Str(float num, float count) {
        if (count == 0) {
            return "0";
        }
        // This is a plain ratio, not multiplied by 100, with both decimals kept, e.g. 1/4 gives
        // "0.25".
        return exact_2Str(num / count);
    }

    public static String getProportion(int num, int count) {
        return getProportion((float) num, (float) count);
    }

    public static float getProportionFloat(int num, int count) {
        return getProportionFloat((float) num, (float) count);
    }

    public static float getProportionFloat(float num, float count) {
        if (count == 0) {
            return 0f;
        }
        return num / count;
    }

    // 百分比取整，例如 1/3 -> "33%"
    public static String getProportionInt(float num, float count) {
        if (count == 0) {
            return "0%";
        }
        // Math.round rounds half up, e.g. 2/3 is 66.67 and gives 67%.
        return Math.round(num * 100f / count) + "%";
    }

    public static String getProportionInt(int num, int count) {
        return getProportionInt((float) num, (float) count);
    }

    public static int getRandom() {
        return new Random().nextInt(10000);
    }

    public static boolean isInteger(String str) {
        // Unlike JavaUtil.isInteger, this also accepts a leading plus.
        return str != null && str.matches("^[-+]?\\d+$");
    }

    public static boolean isNumber(String str) {
        // A fraction needs digits on both sides of the dot, so "1." and ".5" are rejected.
        return str != null && str.matches("^[-+]?\\d+(\\.\\d+)?$");
    }

    // 去掉多余的 0 和小数点，例如 "1.50" -> "1.5"，"2.0" -> "2"
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros.
        // "2.00" becomes "2." and then "2".
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String subZeroAndDot(float f) {
        return subZeroAndDot(String.valueOf(f));
    }
}
