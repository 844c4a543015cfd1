/*
 * Calls every registered TimeRefreshImpl about once a second on its own background thread, started
 * when getInstance first creates the single instance. The listener set is static and keeps its
 * entries until unRegister removes them.
 */
package com.garlarel.timer;

import java.util.HashSet;

public class Timer1003Tools {


    private static Timer1003Tools timeSecTools;
    private static final HashSet<TimeRefreshImpl> timeListImpls = new HashSet<>();


    public static Timer1003Tools getInstance() {
        if (timeSecTools == null) {
            timeSecTools = new Timer1003Tools();
            timeSecTools.init();
        }
        return timeSecTools;
    }

    private void init() {
        try {
            Thread ui2Thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            // The sleep comes before the callbacks, so the first tick arrives
                            // about a second after startup, and each pass adds the listeners' run
                            // time to the interval.
                            Thread.sleep(1000);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                        }
                        try {
                            // The outer catch keeps the loop alive if iterating the set itself
                            // throws, so the next pass still runs.
                            for (TimeRefreshImpl refreshImpl : timeListImpls) {
                                try {
                                    if (refreshImpl != null)
                                        refreshImpl.refresh();

                                } catch (Exception ep) {
                                    ep.printStackTrace();
                                }
                            }
                        } catch (Exception ep) {
                            ep.printStackTrace();
                        }
                    }
                }
            });
            ui2Thread.setName("1003秒定时器");
            ui2Thread.setPriority(Thread.MAX_PRIORITY / 2);
            ui2Thread.start();
        } catch (Exception ep) {
            ep.printStackTrace();
        }
    }


    /**
     * Listeners registered here are called on the timer thread, not the UI thread.
     */
    public void register(TimeRefreshImpl timeRefreshImpl) {
        try {
            timeListImpls.add(timeRefreshImpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegister(TimeRefreshImpl timeRefreshImpl) {
        try {
            timeListImpls.remove(timeRefreshImpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
