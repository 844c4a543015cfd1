/*
 * Models a writing draft that Gson can fill from JSON and that can be flattened into, then rebuilt
 * from, an Android Parcel. Three fields use Gson alternates, so either of two JSON keys fills
 * them. Eight Int flags are private and reached only through is_ and set_ method pairs.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with
 * matching write and read calls, since a Parcel carries no field names. getmId exposes id to code
 * that works through WritingImpl.
 */
package com.evratro.garlarel.ui.personal.write.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WritingDraftBean() : WritingImpl, Parcelable {


    var add_time: Long? = 0// 添加时间
    /**
     * Gson fills this from either "cover_images" or "article_images"; when neither key appears,
     * the empty list default is kept.
     */
    @SerializedName(value = "cover_images", alternate = ["article_images"])
    var cover_images: MutableList<String>? = ArrayList()
    var article_status: Int? = 0
    var article_type: Int? = 0
    var author: String? = null
    var author_id = 0
    /**
     * Gson fills this from "relation_id" or "channel_id"; it stays 0 when neither key is present.
     */
    @SerializedName(value = "relation_id", alternate = ["channel_id"])
    var relation_id = 0
    var relation_name: String? = null
    var collect_num = 0 // 收藏数
    var comment_num = 0 // 评论数
    var content: String? = null // 内容
    var copytight = 0
    var copytight_url: String? = null
    /**
     * Drafts arrive keyed by "drafts_id" or "id"; either value lands here and is what getmId
     * returns.
     */
    @SerializedName(value = "drafts_id", alternate = ["id"])
    var id = 0
    /**
     * The flag fields below are private, so callers read and write them only through the is_ and
     * set_ pairs further down.
     */
    private var is_collect = 0 // 是否收藏
    private var is_commented = 0 // 是否被评论
    private var is_follow = 0 // 是否关注
    private var is_headlines = 0 // 是否推送头条
    private var is_like = 0 // 是否点赞
    private var is_subscribe = 0
    private var is_timing = 0 // 是否定时发布
    private var is_top = 0 //  是否置顶推荐
    var keyword: String? = null // 关键字
    var layout_type: Int? = 0
    var like_num = 0 // 点赞数
    var platform = 0
    var publicity_type = 0
    var publish_status = 0
    var share_num = 0 // 分享数
    var tags: MutableList<String>? = null
    var title: String? = null // 文章标题
    var view_num = 0 // 浏览数
    var eventType: Int? = 0
    /**
     * Unlike the other nullable Ints, publish_type and type default to -1, so an unset value can
     * be told apart from 0.
     */
    var publish_type: Int? = -1
    var type: Int? = -1
    override fun getmId(): Int {
        return id
    }

    fun is_collect(): Int {
        return is_collect
    }

    fun set_collect(is_collect: Int) {
        this.is_collect = is_collect
    }

    fun is_commented(): Int {
        return is_commented
    }

    fun set_commented(is_commented: Int) {
        this.is_commented = is_commented
    }

    fun is_follow(): Int {
        return is_follow
    }

    fun set_follow(is_follow: Int) {
        this.is_follow = is_follow
    }

    fun is_headlines(): Int {
        return is_headlines
    }

    fun set_headlines(is_headlines: Int) {
        this.is_headlines = is_headlines
    }

    fun is_like(): Int {
        return is_like
    }

    fun set_like(is_like: Int) {
        this.is_like = is_like
    }

    fun is_subscribe(): Int {
        return is_subscribe
    }

    fun set_subscribe(is_subscribe: Int) {
        this.is_subscribe = is_subscribe
    }

    fun is_timing(): Int {
        return is_timing
    }

    fun set_timing(is_timing: Int) {
        this.is_timing = is_timing
    }

    fun is_top(): Int {
        return is_top
    }

    fun set_top(is_top: Int) {
        this.is_top = is_top
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Int and Long fields go through writeValue, which records a type tag so null
     * survives; plain Ints use writeInt. Moving any line here without the same move in the Parcel
     * constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(add_time)
        // writeStringList accepts a null list and createStringArrayList gives null back for it, so
        // cover_images and tags keep their null state.
        parcel.writeStringList(cover_images)
        parcel.writeValue(article_status)
        parcel.writeValue(article_type)
        parcel.writeString(author)
        parcel.writeInt(author_id)
        parcel.writeInt(relation_id)
        parcel.writeString(relation_name)
        parcel.writeInt(collect_num)
        parcel.writeInt(comment_num)
        parcel.writeString(content)
        parcel.writeInt(copytight)
        parcel.writeString(copytight_url)
        parcel.writeInt(id)
        parcel.writeInt(is_collect)
        parcel.writeInt(is_commented)
        parcel.writeInt(is_follow)
        parcel.writeInt(is_headlines)
        parcel.writeInt(is_like)
        parcel.writeInt(is_subscribe)
        parcel.writeInt(is_timing)
        parcel.writeInt(is_top)
        parcel.writeString(keyword)
        parcel.writeValue(layout_type)
        parcel.writeInt(like_num)
        parcel.writeInt(platform)
        parcel.writeInt(publicity_type)
        parcel.writeInt(publish_status)
        parcel.writeInt(share_num)
        parcel.writeStringList(tags)
        parcel.writeString(title)
        parcel.writeInt(view_num)
        parcel.writeValue(eventType)
        parcel.writeValue(publish_type)
        parcel.writeValue(type)
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WritingDraftBean> {
        override fun createFromParcel(parcel: Parcel): WritingDraftBean {
            return WritingDraftBean(parcel)
        }

        override fun newArray(size: Int): Array<WritingDraftBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Delegating to this() first runs every property initializer, then each read below overwrites
     * those defaults in write order.
     */
    constructor(parcel: Parcel) : this() {
        // A null add_time written by writeValue comes back as null; the safe cast also turns an
        // unexpected type into null instead of throwing.
        add_time = parcel.readValue(Long::class.java.classLoader) as? Long
        cover_images = parcel.createStringArrayList()
        article_status = parcel.readValue(Int::class.java.classLoader) as? Int
        article_type = parcel.readValue(Int::class.java.classLoader) as? Int
        author = parcel.readString()
        author_id = parcel.readInt()
        relation_id = parcel.readInt()
        relation_name = parcel.readString()
        collect_num = parcel.readInt()
        comment_num = parcel.readInt()
        content = parcel.readString()
        copytight = parcel.readInt()
        copytight_url = parcel.readString()
        id = parcel.readInt()
        is_collect = parcel.readInt()
        is_commented = parcel.readInt()
        is_follow = parcel.readInt()
        is_headlines = parcel.readInt()
        is_like = parcel.readInt()
        is_subscribe = parcel.readInt()
        is_timing = parcel.readInt()
        is_top = parcel.readInt()
        keyword = parcel.readString()
        layout_type = parcel.readValue(Int::class.java.classLoader) as? Int
        like_num = parcel.readInt()
        platform = parcel.readInt()
        publicity_type = parcel.readInt()
        publish_status = parcel.readInt()
        share_num = parcel.readInt()
        tags = parcel.createStringArrayList()
        title = parcel.readString()
        view_num = parcel.readInt()
        eventType = parcel.readValue(Int::class.java.classLoader) as? Int
        publish_type = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readValue(Int::class.java.classLoader) as? Int
    }
}
