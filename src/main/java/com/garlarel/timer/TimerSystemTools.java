/*
 * Runs a one-second tick on a background thread and calls each registered TimeRefreshImpl on it;
 * SystemTimerTask counts these ticks for its refresh periods. getInstance creates the single
 * instance and starts the thread the first time only, and the thread loops without end.
 */
package com.garlarel.timer;

import java.util.HashSet;

public class TimerSystemTools {

    private static TimerSystemTools timeSecTools;
    /**
     * Static, so registrations are shared through the single instance; a listener equal to one
     * already held is kept once.
     */
    private static final HashSet<TimeRefreshImpl> timeListImpls = new HashSet<>();


    public static TimerSystemTools getInstance() {
        if (timeSecTools == null) {
            timeSecTools = new TimerSystemTools();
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
                            Thread.sleep(1000);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                        }
                        try {
                            for (TimeRefreshImpl refreshImpl : timeListImpls) {
                                // Null entries are skipped, and each call has its own catch, so a
                                // throwing listener doesn't stop the others in the pass.
                                if (refreshImpl != null)
                                    try {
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
            ui2Thread.setName("系统秒定时器");
            // MAX_PRIORITY / 2 works out to 5, equal to the normal priority.
            ui2Thread.setPriority(Thread.MAX_PRIORITY / 2);
            ui2Thread.start();
        } catch (Exception ep) {
            ep.printStackTrace();
        }
    }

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
