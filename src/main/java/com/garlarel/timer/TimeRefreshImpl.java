/*
 * Callback with no arguments, invoked on each timer tick.
 */
package com.garlarel.timer;

public interface TimeRefreshImpl {
    void refresh();
}
