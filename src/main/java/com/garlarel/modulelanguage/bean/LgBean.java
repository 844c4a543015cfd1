/*
 * Holds one language entry: its code, display name, numeric version and a common_url string, all
 * starting empty or zero. From the code it also derives the folder name and the zip and txt file
 * names for that language.
 */
package com.garlarel.modulelanguage.bean;

/**
 * 语言bean
 */

public class LgBean {

    /**
     * language_code ：”en-US" //语言代码
     * language_display_name : "English" //语言展示名称
     * version : 1 //当前版本号
     */

    private String language_code = "";
    private String language_display_name = "";
    private long version = 0;

    private String common_url = "";



    /**
     * 重要数据，不能修改
     * 仅仅是app下的文件夹名字
     */
    public String getAppFolder() {
        // Example: code "en-US" gives folder "en-US/".
        return language_code + "/";
    }
    /**
     * 重要数据，不能修改
     * 仅仅文件名字,压缩包名字
     * 用于对比是否存在该文件
     */
    public String getPageNameZip() {
        // Example: "vi-VN" gives "vi-VN.zip" here and "vi-VN.txt" below, the same form as the
        // asset names LgTools reads.
        return language_code + ".zip";
    }
    public String getPageNameTxt() {
        return language_code + ".txt";
    }
    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getLanguage_display_name() {
        return language_display_name;
    }

    public void setLanguage_display_name(String language_display_name) {
        this.language_display_name = language_display_name;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getCommon_url() {
        return common_url;
    }

    public void setCommon_url(String common_url) {
        this.common_url = common_url;
    }
}
