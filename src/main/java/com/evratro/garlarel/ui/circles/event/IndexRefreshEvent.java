package com.evratro.garlarel.ui.circles.event;

/**
 * Asks the index page to load its data again; type is the index type of the sender.
 */
public class IndexRefreshEvent {
    public int type;

    public IndexRefreshEvent(int type) {
        this.type = type;
    }
}
