/*
 * Three integer codes, 0 to 2: FOOT_BALL, FOOT_BALL_PRO and BASKET_BALL.
 */
package com.evratro.garlarel.ui.game.home.imp;

public interface GameTypeImp {

    int FOOT_BALL = 0;

    int FOOT_BALL_PRO = 1;

    int BASKET_BALL = 2;

}
