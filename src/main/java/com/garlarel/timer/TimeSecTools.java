/*
 * Calls every registered TimeSecRefreshImpl about twice a second with the current time.
 * getInstance creates the single instance on first use and starts a background thread that loops
 * without end. On each pass the thread sleeps 500 ms and then walks the static listener set.
 * Listeners run on that thread, not the UI thread.
 */
package com.garlarel.timer;

import java.util.HashSet;

public class TimeSecTools {


    private static TimeSecTools timeSecTools;
    /**
     * Static listener set; a listener equal to one already held is not added twice.
     */
    private static final HashSet<TimeSecRefreshImpl> timeListImpls = new HashSet<>();


    public static TimeSecTools getInstance() {
        if (timeSecTools == null) {
            timeSecTools = new TimeSecTools();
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
                            // The interval is 500 ms plus the time the listeners take, so ticks
                            // drift rather than keep a fixed rate.
                            Thread.sleep(500);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                        }
                        try {
                            for (TimeSecRefreshImpl refreshImpl : timeListImpls) {
                                // Each listener has its own catch, so one that throws doesn't stop
                                // the rest of this pass.
                                try {
                                    if (refreshImpl != null) {
                                        refreshImpl.refresh(System.currentTimeMillis());
                                    } else {
                                        timeListImpls.remove(null);
                                    }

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
            ui2Thread.setName("比分秒定时器");
            // MAX_PRIORITY / 2 is 10 / 2 = 5, the same as the normal priority.
            ui2Thread.setPriority(Thread.MAX_PRIORITY / 2);
            ui2Thread.start();
        } catch (Exception ep) {
            ep.printStackTrace();
        }
    }


    public void register(TimeSecRefreshImpl timeRefreshImpl) {
        try {
            timeListImpls.add(timeRefreshImpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegister(TimeSecRefreshImpl timeRefreshImpl) {
        try {
            timeListImpls.remove(timeRefreshImpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
