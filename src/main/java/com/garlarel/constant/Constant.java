package com.garlarel.constant;

/**
 * 常量
 */
public class Constant {

    //声音推送次数
    public static int soundCount;

}
