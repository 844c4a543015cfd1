/*
 * Holds a single public integer index and implements Serializable.
 */
package com.evratro.garlarel.ui.circles.event;

import java.io.Serializable;

public class FocusTurnEvent implements Serializable {
    public int index;

    public FocusTurnEvent(int index) {
        this.index = index;
    }
}
