package com.evratro.garlarel.ui.personal.beanrequest;

/**
 * Body of the pin request (toPostTop): type 1 for a circle post, 0 for a work, relation_id the
 * item's id, status 1 to pin and 0 to unpin.
 */
public class PostRequest {

    private int type;
    private int relation_id;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
