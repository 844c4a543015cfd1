/*
 * Plain holder for one item to upload: its media type, its path and an optional caller-chosen
 * position, all read and rewritten through getters and setters; UploadOssUtil reads the path and
 * type of each bean it is given.
 */
package com.evratro.mvpbase.mvputils.oss;

/**
 * describe：待上传的图片或视频
 * type 0 图片，1 视频；path 上传前为本地路径，上传后由调用方换成上传地址；position 调用方自定的位置编号，可为空
 */
public class ImgVideoBean {

    private int type;
    private String path;
    /**
     * Boxed so it can stay null when the two-argument constructor is used.
     */
    private Integer position;

    public ImgVideoBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public ImgVideoBean(int type, String path, Integer position) {
        this.type = type;
        this.path = path;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
