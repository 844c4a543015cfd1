/*
 * Holds one public, mutable token string given to the constructor.
 */
package com.garlarel.hwpush;

public class HwPushBean {
    public String hwToken = "";

    public HwPushBean(String hwToken) {
        this.hwToken = hwToken;
    }
}
