/*
 * Serializable event object carrying a single int index, set once at construction.
 */
package com.garlarel.lib.bean.ad;

import java.io.Serializable;

public class AdvertisingDIalogEvent implements Serializable {
    public int index;

    public AdvertisingDIalogEvent(int index) {
        this.index = index;
    }
}
