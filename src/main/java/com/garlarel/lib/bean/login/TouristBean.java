/*
 * Holds a tourist session's cid, token and user id as public fields.
 */
package com.garlarel.lib.bean.login;

public class TouristBean {



    public String cid;
    public String token;
    public int user_id;

}
