/*
 * Formats amounts with thousands separators. Integers are formatted as they are, and doubles get
 * two decimals, either always or with trailing zero decimals dropped.
 */
package com.evratro.mvpbase.mvputils;

import java.text.DecimalFormat;

/**
 * @Title FormatTools
 * @Description 格式化金额
 */
public class FormatTools {

    public static String formatTosepara(int data) {
        // Uses the default locale's grouping; for example, 1234567 becomes "1,234,567" in an
        // English locale.
        return String.format("%,d", data);
    }

    public static String formatTosepara( double data){

        DecimalFormat df = new DecimalFormat("#,###.00");
        if ("0".equals(df.format(data))) {
            return "0.00";
        } else {
            // The pattern requires no integer digit, so 0.5 formats as ".50" and gets a "0"
            // prefix, giving "0.50"; 0 likewise becomes "0.00".
            if (df.format(data).startsWith(".")) {
                return "0"+ df.format(data);
            } else {
                return df.format(data);
            }
        }
    }

    public static String formatToseparaTow(double data) {
        try {
            String returnstr = "";
            DecimalFormat df = new DecimalFormat("#,###.00");
            // An exact zero returns "0" straight away.
            if (data == 0) {
                returnstr = "0";
            } else {
                if ("0".equals(df.format(data))) {
                    returnstr = "0";
                } else {
                    if (df.format(data).startsWith(".")) {
                        returnstr = "0"+ df.format(data);
                    } else {
                        returnstr = df.format(data);
                        // Whole amounts lose their decimals: 1234.0 gives "1,234", while 1234.5
                        // stays "1,234.50".
                        if(returnstr.endsWith(".00")){
                            returnstr = returnstr.replace(".00", "");
                        }
                        if(returnstr.endsWith(".0")){
                            returnstr = returnstr.replace(".0", "");
                        }
                    }
                }
            }
            return returnstr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

}
