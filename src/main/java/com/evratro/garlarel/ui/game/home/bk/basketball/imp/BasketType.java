/*
 * Three integer constants, 0 to 2: NBA, JING_LAN and ALL.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.imp;

public interface BasketType {

    int NBA = 0;

    int JING_LAN = 1;


    int ALL = 2;

}
