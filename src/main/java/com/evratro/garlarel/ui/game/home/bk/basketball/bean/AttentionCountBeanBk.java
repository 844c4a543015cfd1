package com.evratro.garlarel.ui.game.home.bk.basketball.bean;

public class AttentionCountBeanBk {
}
