package com.evratro.garlarel.ui.personal.bean;

import java.util.List;

/**
 * Body of a new feedback (feedback): its type (1 suggestion, 2 consulting, 3 bug), the question
 * text, a contact and the uploaded image addresses. Sent as JSON with these field names.
 */
public class FeedbackBean {
    private int type;
    private String question;
    private String phone;
    private List<String> imgs;

    public void setType(int type) {
        this.type = type;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
