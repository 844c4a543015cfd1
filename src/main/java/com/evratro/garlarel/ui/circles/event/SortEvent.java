/*
 * Holds a single public integer sort value and implements Serializable.
 */
package com.evratro.garlarel.ui.circles.event;

import java.io.Serializable;

public class SortEvent implements Serializable {
    public int sort;

    public SortEvent(int sort) {
        this.sort = sort;
    }
}
