/*
 * Defines the integer command codes used by socket message classes; an implementing class can use
 * them as plain constants.
 */
package com.garlarel.lib.bean.socket;

public interface MessageImpl {
    int CMD_HEART = 0;
    int CMD_LOGIN = 1;
    int CMD_LIKE = 15;
    int CMD_CANCLE_LIKE = 16;
    int CMD_COMMENT = 11;
    int CMD_DEL = 14;

    int CMD_1003 = 1003;
    int CMD_1006 = 1006;
    int CMD_1007 = 1007;
    int CMD_1008 = 1008;
    int CMD_1009 = 1009;
    int CMD_1010 = 1010;
    int CMD_1011 = 1011;
    int CMD_1012 = 1012;
    int CMD_1013 = 1013;
    int CMD_1015 = 1015;
    int CMD_1016 = 1016;
    int CMD_1017 = 1017;

    int CMD_2000 = 2000;
    int CMD_2001 = 2001;
}
