/*
 * Serializable holder for the data of one share action: title, text, link, image URLs, content id
 * and a share type. The type is either set directly or through the typed setters, which store one
 * of the string constants. Image fields fall back to the static DefaultGraph URL, and getContent
 * turns a null text into an empty string.
 */
package com.evratro.garlarel.ui.share.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareBean implements Serializable {

    public static final String match = "match";
    public static final String post1 = "post1";
    public static final String post = "post";
    public static final String person = "person";
    public static final String detail = "detail";
    public static final String article = "article";
    public static final String postItem = "postItem";

    /**
     * Static and not final, so it is shared by all instances; ImageUrl copies its value when an
     * instance is created, while getImgs reads it at call time.
     */
    public static String DefaultGraph = "http://static.example/images/default/share_image.png";
    private String title = "";//标题
    private String content = "";
    private String url = "";
    private String type = "";//分享类型
    private String contentId = "";//帖子或者文章的Id
    private String ImageUrl = DefaultGraph;
    private String platform = "";
    private String titleUrl = "";
    private Boolean showOtherView = false;

    /**
     * Starts empty; getImgs fills in the default on first read.
     */
    private List<String> Imgs = new ArrayList<>();


    public List<String> getImgs() {
        // The default is added into the held list itself, so the list then has one entry and later
        // reads return it unchanged; a list passed to setImgs is changed the same way.
        if (Imgs.size() == 0) {
            Imgs.add(DefaultGraph);
        }
        return Imgs;
    }

    public void setImgs(List<String> imgs) {
        Imgs = imgs;
    }

    public Boolean getShowOtherView() {
        return showOtherView;
    }

    public void setShowOtherView(Boolean showOtherView) {
        this.showOtherView = showOtherView;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setMatchType() {
        this.type = match;
    }

    public void setArticleTypeNewsDetail() {
        this.type = article;
    }

    /**
     * Stores post1, not the post constant.
     */
    public void setPostType() {
        this.type = post1;
    }

    public void setPersonType() {
        this.type = person;
    }

    public void setPostItemType() {
        this.type = postItem;
    }

    @Override
    public String toString() {
        // Includes the static DefaultGraph but leaves out platform.
        return "ShareBean{" +
                "DefaultGraph='" + DefaultGraph + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", contentId='" + contentId + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", titleUrl='" + titleUrl + '\'' +
                ", showOtherView=" + showOtherView +
                ", Imgs=" + Imgs +
                '}';
    }

    /**
     * Returns the person constant whatever type this instance holds.
     */
    public String getPersonType() {
        return person;
    }
}
