/*
 * Serializable event holding one int tab value, set by its constructor.
 */
package com.evratro.mvpbase.routing;

import java.io.Serializable;

public class HomeTabEvent implements Serializable {
    public int tab = 0;
    public HomeTabEvent(int tab){
        this.tab = tab;
    }
}
