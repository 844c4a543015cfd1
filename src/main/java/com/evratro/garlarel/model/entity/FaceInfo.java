package com.evratro.garlarel.model.entity;

/**
 * One emoji of a face panel: the local asset path or image URL in addr, and its name. The text
 * form sent and parsed in comments is the name in brackets, e.g. "[emq_1]".
 */
public class FaceInfo {

    private int id;
    private String name;
    private String addr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * 表情在文本中的标记，如 "[大笑]"
     */
    public String getKey() {
        return "[" + name + "]";
    }
}
