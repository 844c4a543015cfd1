package com.evratro.garlarel.ui.personal.beanrequest;

/**
 * Body of user/user-setting: one profile field to change. type names the field ("nickname",
 * "introduction", "sex", "avatar") and value holds its new value.
 */
public class Nickname {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
