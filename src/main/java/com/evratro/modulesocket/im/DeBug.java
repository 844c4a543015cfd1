/*
 * Lazily created shared holder for the close_im flag; setInstance replaces the shared object, and
 * getInstance creates one only when none is held.
 */
package com.evratro.modulesocket.im;

public class DeBug {

    private static DeBug instance;

    private boolean close_im;

    public static DeBug getInstance() {
        if (instance == null)
            instance = new DeBug();
        return instance;
    }

    public static void setInstance(DeBug instance) {
        DeBug.instance = instance;
    }

    public boolean isClose_im() {
        return close_im;
    }

    public void setClose_im(boolean close_im) {
        this.close_im = close_im;
    }
}
