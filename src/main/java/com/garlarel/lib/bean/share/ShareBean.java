/*
 * Holds the data for one share action: title, text, links, a content type tag and images. Callers
 * fill it through setters or the fixed type shortcut methods. Readers of the image list and the
 * content get non-empty fallbacks instead of empty or null values. It is Serializable, so the
 * whole bean can be passed between components in one piece.
 */
package com.garlarel.lib.bean.share;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareBean implements Serializable {

    /**
     * Not final, so assigning it changes the starting ImageUrl of beans created afterwards and the
     * fallback added by any later getImgs call. ImageUrl values already stored in existing beans
     * do not change.
     */
    public static String  DefaultGraph="http://static.share-assets.example/images/default/share_image.png";

    /**
     * Fixed tag values written into type by the shortcut setters below.
     */
    public static final String  detail="detail";
    public static final String  post="post";
    public static final String  match="match";
    public  static final String  article="article";
    public static final String postItem="postItem";

    public static final String person="person";

    public static final String post1="post1";
    private String title = "";
    private String content = "";
    private String url = "";
    private String type = "";
    private String contentId = "";
    /**
     * Starts at the shared default image, so a bean whose image was never set still has one.
     */
    private String ImageUrl = DefaultGraph;
    private String platform = "";
    private String titleUrl = "";
    private  Boolean showOtherView= false;

    private List<String> Imgs = new ArrayList<>();


    /**
     * An empty list gets the default image added to the stored list itself. After that call the
     * list holds one element, so later calls return it as is.
     */
    public List<String> getImgs() {
        if(Imgs.size()==0){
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

    /**
     * Reads a null content as an empty string; the field itself stays null.
     */
    public String getContent() {
        if(content==null){
            return "";
        }else {
            return content;
        }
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

    /**
     * Each shortcut writes one fixed tag into type. setArticleTypeNewsDetail stores article and
     * setPostType stores post1, not post.
     */
    public void setMatchType() {this.type=match; }

    public void setArticleTypeNewsDetail() {this.type=article; }

    public void setPostType() {this.type=post1;   }

    public void setPersonType() {this.type=person;   }

    public void setPostItemType() {this.type=postItem;   }

    /**
     * Prints the static DefaultGraph along with the instance fields; platform is not included.
     */
    @Override
    public String toString() {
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
     * Returns the person constant whatever this bean's current type is.
     */
    public String getPersonType() {
        return  person;
    }
}
