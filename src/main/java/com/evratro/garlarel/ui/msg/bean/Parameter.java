/*
 * Groups request values as public mutable fields; the numbers start at 0 and the strings start
 * empty.
 */
package com.evratro.garlarel.ui.msg.bean;

public class Parameter {
    public int KEY_REQUEST_TYPE;
    public int KEY_UNREAD;
    public int KEY_ID;
    public int KEY_RELATIONID;
    public String KEY_RELATION_TYPE = "";
    public String KEY_TITLE = "";
    public String KEY_CONTENT = "";
}
