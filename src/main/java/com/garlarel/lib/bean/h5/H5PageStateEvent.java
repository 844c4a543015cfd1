/*
 * Event carrying an int page state; PageStateImpl numbers FINISH, STATE, RELOAD and REFRESH 0 to
 * 3.
 */
package com.garlarel.lib.bean.h5;

public class H5PageStateEvent {


    public int state = PageStateImpl.FINISH; // 0

    /**
     * Stores any int without checking it.
     */
    public H5PageStateEvent(int state) {
        super();
        this.state = state;
    }

    public interface PageStateImpl {
        public static final int FINISH = 0;
        public static final int STATE = FINISH + 1;
        public static final int RELOAD = STATE + 1;
        public static final int REFRESH = RELOAD + 1;

    }

}
