/*
 * Holds one package-private int type field and has no other behavior.
 */
package com.evratro.garlarel.ui.game.home.bean;

public class GameStyleBean {
    int type;
}
