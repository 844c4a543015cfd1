/*
 * Carries a single public int count, num, and has no behavior.
 */
package com.evratro.modulecollection.bean;

/**
 * 小红点
 */
public class RedDotBean {
    public int num;

}
