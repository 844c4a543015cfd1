/*
 * Holds the details of an available app update: identifiers, version, download URL, size, a change
 * log and an update_install flag. It is a plain bean with one getter and one setter per field, and
 * only the change-log getter changes what it returns.
 */
package com.evratro.garlarel.download.bean;

public class UpdataBean {
    private String app_type;
    private String app_id;
    private String app_name;
    private String client_version;
    private String download_url;

    public String getApp_type() {
        return app_type;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getClient_version() {
        return client_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    /**
     * Each setter stores its argument in the field its own name refers to, whatever the parameter
     * is called.
     */
    public void setApp_type(String publish_date) {
        this.app_type = publish_date;
    }

    public void setApp_id(String curr_version) {
        this.app_id = curr_version;
    }

    public void setApp_name(String uid) {
        this.app_name = uid;
    }

    public void setClient_version(String softwaretype) {
        this.client_version = softwaretype;
    }

    public void setDownload_url(String appversion) {
        this.download_url = appversion;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
    private String size;

    public String getUpdate_log() {
        // A missing log reads as an empty string, so callers can show or measure it without a null
        // check.
        if (update_log==null){
            return  "";
        }
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    private String update_log;
    public boolean isUpdate_install() {
        return update_install;
    }

    public void setUpdate_install(boolean update_install) {
        this.update_install = update_install;
    }

    /**
     * As a Java boolean field it stays false until a setter changes it.
     */
    private boolean update_install;


}
