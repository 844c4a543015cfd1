/*
 * Mutable holder for one guide page: its background drawable, the id to act on when tapped, and an
 * x/y position, read and written through plain getters and setters.
 */
package com.nn.guide.features;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 设置引导图片的信息属性
 * @ClassName GuideBean
 */
public class GuideBean implements Serializable {
    private Drawable bg;//引导页背景图片
    private int layActionId; //引导页点击后响应的id
    private int actionVx; //引导页X坐标
    private int actionVy; //引导页Y坐标

    /**
     * Leaves bg null and the three ints at 0 until setters fill them.
     */
    public  GuideBean() {
    }

    /**
     * Assigns through the setters, so construction and later updates follow the same path.
     */
    public GuideBean(Drawable bg, int layActionId, int actionVx, int actionVy) {
        setBg(bg);
        setLayActionId(layActionId);
        setActionVx(actionVx);
        setActionVy(actionVy);
    }
    public Drawable getBg() {
        return bg;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }

    public int getLayActionId() {
        return layActionId;
    }

    public void setLayActionId(int layActionId) {
        this.layActionId = layActionId;
    }

    public int getActionVx() {
        return actionVx;
    }

    public void setActionVx(int actionVx) {
        this.actionVx = actionVx;
    }

    public int getActionVy() {
        return actionVy;
    }

    public void setActionVy(int actionVy) {
        this.actionVy = actionVy;
    }


}
