/*
 * Plain holder pairing a download address with a host name.
 */
package com.garlarel.lib.net.bean;

public class TestSpeedBean {
    public String downUrl;
    public String host;
}
