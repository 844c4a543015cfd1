package com.evratro.garlarel.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlarel.ad.bean.BannerBean;

import java.util.List;

/**
 * One channel page: carousel banners, hot topics and the new-article list, per the field comments.
 * Parcelable so the page can be passed between Android components.
 */
public class ChannelPageBean implements Parcelable {
    //广告轮播图
    private List<BannerBean> banners;
    //热门话题
    private List<TopicsBean> topics;
    //新文列表
    private List<NewInfoBean> list;

    /**
     * Reads banners, topics, then list. This is the same order writeToParcel writes them. Reordering
     * either method makes each list decode with another's creator.
     */
    protected ChannelPageBean(Parcel in) {
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        topics = in.createTypedArrayList(TopicsBean.CREATOR);
        list = in.createTypedArrayList(NewInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: banners first, then topics, then list.
        dest.writeTypedList(banners);
        dest.writeTypedList(topics);
        dest.writeTypedList(list);
    }

    public static final Creator<ChannelPageBean> CREATOR = new Creator<ChannelPageBean>() {
        @Override
        public ChannelPageBean createFromParcel(Parcel in) {
            return new ChannelPageBean(in);
        }

        @Override
        public ChannelPageBean[] newArray(int size) {
            return new ChannelPageBean[size];
        }
    };

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public List<NewInfoBean> getList() {
        return list;
    }

    public void setList(List<NewInfoBean> list) {
        this.list = list;
    }

    public ChannelPageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
