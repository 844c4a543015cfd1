/*
 * Holds one chat or comment push message as a mutable data class that Android can carry in a
 * Parcel. parse fills an existing instance from a Cmd2000Chat protobuf message, setting every
 * property except isShowPop. writeToParcel and the Parcel constructor are a matched pair that must
 * handle properties in exactly the same order. Each nullable Int, Long or Map is written as a 1/0
 * presence flag, followed by its value only when the flag is 1. Strings, the non-null Longs,
 * user_id and the three Booleans are written directly. CREATOR is how Android rebuilds instances
 * from that stream.
 */
package com.garlarel.lib.bean.socket.push

import android.os.Parcel
import android.os.Parcelable

import com.eldebex.protos.Cmd2000Chat

/**
 * Every property has a default, so Push2000() gives an empty message ready for parse. isShowPop is
 * set neither by parse nor by the protobuf, so it keeps whatever the caller assigns.
 */
data class Push2000(
    var id: Int? = 0, // 唯一id
    var room_id: Int? = 0, // 所属房间id
    var sport_type: Int? = 0, // 比赛类型
    var token: String? = "", // 社区关注集合token
    var reply_name: String? = "",// 回复用户名

    var event_id: Int? = 0,// 赛事ID
    var parent_id: Int? = 0,// 父级ID
    var ancestor_id: Int? = 0,//最早祖先id
    var result_type: Int? = 0, // 消息类型
    var forecast_type: Int? = 0,// 预测类型
    var nickname: String? = "",// 用户昵称
    var comment_text: Map<String, String>? = HashMap(), //留言内容
    var p_content: Map<String, String>? = HashMap(), //竞猜内容
    var add_time: Long = 0,// 添加时间
    var release_time: Long = 0, //吐槽发表时间
    var update_time: Long? = 0, // 最后修改时间
    var user_id: Int = 0, // 用户id
    var user_avatar: String? = "",// 用户头像
    var derived_from: String? = "",// 来源
    var original_text: String? = "",// 回复帖子原始内容
    var original_reply: String? = "",// 回复人/原楼层主人
    var comment_status: Int? = 0, //评论状态
    var is_self: Boolean = false, // 是否是自己　true　自己　false不是自己
    var report_status: Boolean = false, //是否已举报
    var isShowPop: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<Push2000> = object : Parcelable.Creator<Push2000> {
            // Delegates to the Parcel constructor below, which must read in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = Push2000(parcel)

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<Push2000?>(size)
        }
    }

    /**
     * Overwrites this instance in place, so a reused object keeps only isShowPop from its earlier
     * state. Where a getter returns a Long, toInt keeps just its low 32 bits, so a value above
     * Int.MAX_VALUE wraps to a negative Int.
     */
    fun parse(push2000: Cmd2000Chat) {
        this.id = push2000.getId().toInt()
        this.room_id = push2000.getRoomId().toInt()
        this.sport_type = push2000.getSportType().toInt()
        this.token = push2000.getToken()
        this.reply_name = push2000.getReplyName()
        this.event_id = push2000.getEventId().toInt()
        this.parent_id = push2000.getParentId().toInt()
        this.ancestor_id = push2000.getAncestorId().toInt()
        this.result_type = push2000.getResultType().toInt()
        this.forecast_type = push2000.getForecastType().toInt()
        this.nickname = push2000.getNickname()
        this.comment_text = push2000.getCommentTextMap()
        this.p_content = push2000.getPContentMap()
        // add_time and release_time are non-null Longs, while update_time is nullable even though
        // parse always gives it a value.
        this.add_time = push2000.getAddTime()
        this.release_time = push2000.getReleaseTime()
        this.update_time = push2000.getUpdateTime()
        this.user_id = push2000.getUserId().toInt()
        this.user_avatar = push2000.getUserAvatar()
        this.derived_from = push2000.getDerivedFrom()
        this.original_text = push2000.getOriginalText()
        this.original_reply = push2000.getOriginalReply()
        this.comment_status = push2000.getCommentStatus().toInt()
        this.is_self = push2000.getIsSelf()
        this.report_status = push2000.getReportStatus()
    }

    /**
     * Reads values back in writeToParcel's order, and a presence flag of 0 yields null. For
     * example, id 42 is stored as 1 then 42 and read back as 42. A null id is stored as a single
     * 0, so the next read goes straight to room_id's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let {
            // A map is stored as flag, size, then size key/value string pairs. LinkedHashMap keeps
            // the pairs in the order they were written, and size 0 gives an empty map rather than
            // null.
            if (it == 0) null else parcel.readInt().let { size ->
                LinkedHashMap<String, String>(size).apply {
                    var tempN = size
                    // Counts down from size, so size 2 reads four strings: key1, value1, key2,
                    // value2.
                    while (tempN != 0) {
                        put(parcel.readString()!!, parcel.readString()!!)
                        tempN--
                    }
                }
            }
        },
        parcel.readInt().let {
            // Same layout as comment_text, read for p_content.
            if (it == 0) null else parcel.readInt().let { size ->
                LinkedHashMap<String, String>(size).apply {
                    var tempN = size
                    while (tempN != 0) {
                        put(parcel.readString()!!, parcel.readString()!!)
                        tempN--
                    }
                }
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Lists all 25 properties in declaration order, isShowPop included.
     */
    override fun toString(): String {
        return "Push2000(id=$id, room_id=$room_id, sport_type=$sport_type, token=$token, reply_name=$reply_name, event_id=$event_id, parent_id=$parent_id, ancestor_id=$ancestor_id, result_type=$result_type, forecast_type=$forecast_type, nickname=$nickname, comment_text=$comment_text, p_content=$p_content, add_time=$add_time, release_time=$release_time, update_time=$update_time, user_id=$user_id, user_avatar=$user_avatar, derived_from=$derived_from, original_text=$original_text, original_reply=$original_reply, comment_status=$comment_status, is_self=$is_self, report_status=$report_status, isShowPop=$isShowPop)"
    }

    /**
     * Beyond the rule below, a message with comment_status 4 is unequal even to itself. With
     * comment_status 1, two instances with id 7 are equal even if their nickname or text differ.
     * other is cast to Push2000 before its id is read.
     */
    override fun equals(other: Any?): Boolean {
        // 评论状态为2或4时不与任何对象相等，否则按id比较
        if (comment_status == 4 || comment_status == 2) return false
        return id == (other as Push2000).id
    }

    /**
     * Folds every property, isShowPop included, using the usual 31 multiplier. Null counts as 0
     * and a Boolean as 1 or 0. So if id is 5 and every later part were 0, the result is 5
     * multiplied by 31 twenty-four times, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (room_id?.hashCode() ?: 0)
        result = 31 * result + (sport_type?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (reply_name?.hashCode() ?: 0)
        result = 31 * result + (event_id?.hashCode() ?: 0)
        result = 31 * result + (parent_id?.hashCode() ?: 0)
        result = 31 * result + (ancestor_id?.hashCode() ?: 0)
        result = 31 * result + (result_type?.hashCode() ?: 0)
        result = 31 * result + (forecast_type?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (comment_text?.hashCode() ?: 0)
        result = 31 * result + (p_content?.hashCode() ?: 0)
        result = 31 * result + add_time.hashCode()
        result = 31 * result + release_time.hashCode()
        result = 31 * result + (update_time?.hashCode() ?: 0)
        // user_id is non-null and an Int's hash is the Int itself, so it is added as is.
        result = 31 * result + user_id
        result = 31 * result + (user_avatar?.hashCode() ?: 0)
        result = 31 * result + (derived_from?.hashCode() ?: 0)
        result = 31 * result + (original_text?.hashCode() ?: 0)
        result = 31 * result + (original_reply?.hashCode() ?: 0)
        result = 31 * result + (comment_status?.hashCode() ?: 0)
        result = 31 * result + (if (is_self) 1 else 0)
        result = 31 * result + (if (report_status) 1 else 0)
        result = 31 * result + (if (isShowPop) 1 else 0)
        return result
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the read order of the Parcel constructor; changing one means
     * changing the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the value when present, or a single 0 when null, so the reader knows from
        // the flag whether a value follows.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        room_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        sport_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings carry no separate flag because Parcel.writeString records null on its own.
        parcel.writeString(this.token)
        parcel.writeString(this.reply_name)
        event_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parent_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        ancestor_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        result_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        forecast_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(this.nickname)
        // Entries go out in the map's own iteration order, and the reader rebuilds them into a
        // LinkedHashMap in that same order.
        comment_text?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((k, v) in it) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        } ?: parcel.writeInt(0)
        p_content?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((k, v) in it) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        } ?: parcel.writeInt(0)
        parcel.writeLong(this.add_time)
        parcel.writeLong(this.release_time)
        // Same flag scheme as the Int properties, but the value is written with writeLong,
        // matching the reader's readLong.
        update_time?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(this.user_id)
        parcel.writeString(this.user_avatar)
        parcel.writeString(this.derived_from)
        parcel.writeString(this.original_text)
        parcel.writeString(this.original_reply)
        comment_status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (this.is_self) 1 else 0)
        parcel.writeInt(if (this.report_status) 1 else 0)
        parcel.writeInt(if (this.isShowPop) 1 else 0)
    }
}
