/*
 * Serializable event holding one String tab name, set by its constructor.
 */
package com.evratro.mvpbase.routing;

import java.io.Serializable;

public class TabEvent implements Serializable {
    public String tab = "";
    public TabEvent(String tab) {
        this.tab = tab;
    }
}
