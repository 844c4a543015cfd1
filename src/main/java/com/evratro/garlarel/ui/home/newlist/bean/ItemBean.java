/*
 * Wraps one feed entry that is an article, a post or a plan, chosen by the type code, and exposes
 * a common id, author and layout type for a multi-type list. Each getter reads from the wrapped
 * object that matches type and stores the result in its own field before returning it. For the
 * kinds a getter handles, a value passed to setId, setAuthor_name or setAuthor_id is overwritten
 * on the next get. The wrapped object for the current type must be set before those getters run.
 */
package com.evratro.garlarel.ui.home.newlist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;

public class ItemBean implements MultiItemEntity, Parcelable {

    /**
     * Codes compared against type; type starts at 0, so a new item counts as an article until
     * setType changes it.
     */
    public static int ArticleNumber = 0;
    public static int PostNumber = 1;
    public static int PlanNumer = 2;

    private int id;
    private String author_name;
    private int author_id;
    private int type;
    private String title;
    private int layout_type;
    private NewInfoBean article;
    private PostBean post;
    private PlanBean plan;
    /**
     * Sets only layout and title; article, post and plan stay null and type stays 0, so getId,
     * getAuthor_id or getItemType on such an item go to article.
     */
    public ItemBean(int layout_type, String title) {
        this.layout_type = layout_type;
        this.title = title;
    }

    public int getId() {
        if (type == ArticleNumber) {
            id = article.getId();
        } else if (type == PostNumber) {
            id = post.getId();
        } else if (type == PlanNumer) {
            id = plan.getPlan_id();
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Plans have no branch here, so for type 2 the stored author_name is returned as last set.
     */
    public String getAuthor_name() {
        if (type == ArticleNumber) {
            author_name = article.getAuthor();
        } else if (type == PostNumber) {
            author_name = post.getNickname();
        }
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }


    /**
     * Returns the int field boxed; setAuthor_id unboxes its argument, so passing null throws.
     */
    public Integer getAuthor_id() {
        if (type == ArticleNumber) {
            author_id = article.getAuthor_id();
        } else if (type == PostNumber) {
            author_id = post.getUser_id();
        } else if (type == PlanNumer) {
            author_id = plan.getUser_id();
        }
        return author_id;
    }

    public void setAuthor_id(Integer author_id) {
        this.author_id = author_id;
    }

    public int getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public NewInfoBean getArticle() {
        return article;
    }

    public void setArticle(NewInfoBean article) {
        this.article = article;
    }

    public PostBean getPost() {
        return post;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    @Override
    public int getItemType() {
        // Articles take their layout from NewInfoBean.getItemType, posts always map to 6 and plans
        // to 7; any other type returns the stored layout_type, such as the constructor argument.
        if (type == ArticleNumber) {
            layout_type = article.getItemType();
        } else if (type == PostNumber) {
            layout_type = 6;
        } else if (type == PlanNumer) {
            layout_type = 7;
        }
        return layout_type;
    }


    /**
     * Follow state is forwarded only to the article or the post; plan items ignore it.
     */
    public void setIs_follow(int is_follow) {
        if (type == ItemBean.ArticleNumber) {
            article.setIs_follow(is_follow);
        } else if (type == ItemBean.PostNumber) {
            post.setIs_follow(is_follow);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only type, title and layout_type are written; the Parcel constructor reads them back in
        // this same order, and article, post and plan come back null.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeInt(this.layout_type);
    }


    public static final Parcelable.Creator<ItemBean> CREATOR = new Parcelable.Creator<ItemBean>() {
        @Override
        public ItemBean createFromParcel(Parcel source) {
            return new ItemBean(source);
        }

        @Override
        public ItemBean[] newArray(int size) {
            return new ItemBean[size];
        }
    };

    protected ItemBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.layout_type = in.readInt();
    }
}
