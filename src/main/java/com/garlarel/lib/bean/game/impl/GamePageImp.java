/*
 * Integer constants counting up from zero: ALL is 0, JI_SHI is 1.
 */
package com.garlarel.lib.bean.game.impl;

public interface GamePageImp {
    /** 全部 */
    public static final int ALL = 0;
    /** 即时 */
    public static final int JI_SHI = ALL + 1;
}
