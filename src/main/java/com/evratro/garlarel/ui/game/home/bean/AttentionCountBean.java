/*
 * Holds one integer count, which starts at zero until assigned.
 */
package com.evratro.garlarel.ui.game.home.bean;

public class AttentionCountBean {
    public int count=0;
}
