/*
 * Tick callback that receives the current time in epoch milliseconds.
 */
package com.garlarel.timer;

public interface TimeSecRefreshImpl {
    void refresh(long time);
}
