/*
 * Starts, stops and restarts the IM socket, each on a newly created thread so the caller returns
 * at once. Starting closes and reconnects the socket through GarlaRelManager, then re-registers
 * the heartbeat alarm in BroadcastManager. Stopping sends a logout notice, closes the socket with
 * delay argument 0 and removes the heartbeat receiver. Reconnecting does the same with 5000 and
 * then starts again. The static counters serve only to number thread names.
 */
package com.evratro.modulesocket.im;

import com.garlarel.lib.manager.GarlaRelManager;

public class IMService2 {

    private static int count;
    private static int countClose;
    private static  IMService2 imService2;

    private IMService2(){

    }


    public static IMService2 getImService2() {
        if (imService2==null)
            imService2= new IMService2();
        return imService2;
    }




    public void startIMService() {
        // Skips work when the socket is already open with the same token. Otherwise the current
        // connection is closed before a new connect starts.
        if (GarlaRelManager.getSocketManager().isOpen() && GarlaRelManager.getSocketManager().isTheSameToken())
            return;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread name is set before run increments count, so the first start thread is
                // named with 0.
                count++;
                try {
                    GarlaRelManager.getSocketManager().close();
                    GarlaRelManager.getSocketManager().startConnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Kept in a separate try so a failed connect still re-arms the heartbeat. A later
                // tick then restarts the service if the socket reports closed.
                try {
                    BroadcastManager.getInstance().registerAllBroadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setName("socket线程" + count + "次");
        thread.setPriority(Thread.NORM_PRIORITY);
        thread.start();
    }


    public void stopIMService() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        countClose++;
                        GarlaRelManager.getSocketManager().sendLogoutNotice();
                        GarlaRelManager.getSocketManager().delayedClose(0);
                        BroadcastManager.getInstance().unregisterAllReceiver();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.setName("socket线程关闭服务器" + countClose + "次");
            thread.setPriority(Thread.NORM_PRIORITY);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reConnect2IM() {
        try {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        countClose++;
                        GarlaRelManager.getSocketManager().sendLogoutNotice();
                        GarlaRelManager.getSocketManager().delayedClose(5000);
                        BroadcastManager.getInstance().unregisterAllReceiver();
                        // startIMService returns early only for an open socket with the same
                        // token. Otherwise it spawns a further thread that reconnects.
                        IMService2.this.startIMService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.setName("socket线程关闭服务器" + countClose + "次");
            thread.setPriority(Thread.NORM_PRIORITY);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
