/*
 * Holds an expert's profile figures, one plan with its prices and text, a nested list of plan
 * projects, and the two teams' names and images, and passes all of it between Android components
 * as a Parcel. writeToParcel and the private Parcel constructor must handle the same fields in the
 * same order and with the same types. Project, ProjectDetail and ExpertTab follow the same
 * pairing, and each writes its fields inline into the one shared Parcel.
 */
package com.evratro.garlarel.ui.expert.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so an instance can be built empty or from named arguments; the
 * lists start as empty mutable lists and win_tag starts as an ExpertTab with empty strings.
 */
class ExpertReviewBean(
    var uid: Int = 0,
    var nickname: String = "",
    var user_avatar: String = "",
    var fans_num: Int = 0,
    var view_num: Int = 0,
    var benefit_num: Int = 0,
    var onsale_num: Int = 0,
    var adept_tag: List<String> = mutableListOf(),
    var win_tag: ExpertTab = ExpertTab(),
    var visitor_num: Int = 0,
    var plan_id: Int = 0,
    var is_free: Int = 0,
    var is_return: Int = 0,
    var gold_price: String = "",
    var integral_price: Int = 0,
    var plan_title: String = "",
    var create_time: Long = 0,
    var plan_view_num: Int = 0,
    var is_collect: Int = 0,
    var plan_summary: String = "",
    var plan_content: String = "",
    var is_payed: Int = 0,
    var plan_list: List<Project> = mutableListOf(),
    var team_main_name: String = "",
    var team_main_img: String = "",
    var team_cust_name: String = "",
    var team_cust_img: String = "",
    var cmp_round: String = "",
    var start_time: String = "",
):
    Parcelable{
    /**
     * Reads the fields back in the order writeToParcel wrote them. Each readString()!! expects a
     * non-null string, which holds because every String property is non-null when it is written. A
     * field that is added, removed or moved must change here and in writeToParcel together, or
     * every later read gets the wrong data.
     */
    private constructor(p: Parcel) : this(
        uid = p.readInt(),
        nickname = p.readString()!!,
        user_avatar = p.readString()!!,
        fans_num = p.readInt(),
        view_num = p.readInt(),
        benefit_num = p.readInt(),
        onsale_num = p.readInt(),
        adept_tag = p.createStringArrayList()!!,
        win_tag = ExpertTab.CREATOR.createFromParcel(p),
        visitor_num = p.readInt(),
        plan_id = p.readInt(),
        is_free = p.readInt(),
        is_return = p.readInt(),
        gold_price = p.readString()!!,
        integral_price = p.readInt(),
        plan_title = p.readString()!!,
        create_time = p.readLong(),
        plan_view_num = p.readInt(),
        is_collect = p.readInt(),
        plan_summary = p.readString()!!,
        plan_content = p.readString()!!,
        is_payed = p.readInt(),
        plan_list = mutableListOf<Project>().apply {
            // The count written before plan_list decides how many Project records follow. A count
            // of 2 reads two projects, and each one consumes its title, give_ball, item count and
            // that many ProjectDetail records.
            repeat(p.readInt()) {
                add(Project.CREATOR.createFromParcel(p))
            }
        },
        team_main_name = p.readString()!!,
        team_main_img = p.readString()!!,
        team_cust_name = p.readString()!!,
        team_cust_img = p.readString()!!,
        cmp_round = p.readString()!!,
        start_time = p.readString()!!,
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(uid)
        p.writeString(nickname)
        p.writeString(user_avatar)
        p.writeInt(fans_num)
        p.writeInt(view_num)
        p.writeInt(benefit_num)
        p.writeInt(onsale_num)
        p.writeStringList(adept_tag)
        // win_tag goes in with no null marker or length, so the constructor must read it back at
        // this same position through ExpertTab.CREATOR.
        win_tag.writeToParcel(p, 0)
        p.writeInt(visitor_num)
        p.writeInt(plan_id)
        p.writeInt(is_free)
        p.writeInt(is_return)
        p.writeString(gold_price)
        p.writeInt(integral_price)
        p.writeString(plan_title)
        p.writeLong(create_time)
        p.writeInt(plan_view_num)
        p.writeInt(is_collect)
        p.writeString(plan_summary)
        p.writeString(plan_content)
        p.writeInt(is_payed)
        // The size goes first so the reader knows how many Project entries to rebuild; an empty
        // list writes only 0.
        p.writeInt(plan_list.size)
        plan_list.forEach { it.writeToParcel(p, 0) }
        p.writeString(team_main_name)
        p.writeString(team_main_img)
        p.writeString(team_cust_name)
        p.writeString(team_cust_img)
        p.writeString(cmp_round)
        p.writeString(start_time)
    }

    override fun describeContents(): Int = 0

    class Project(
        var title: String = "",
        var give_ball: String = "",
        var items: MutableList<ProjectDetail> = mutableListOf()
    ) : Parcelable {
        private constructor(p: Parcel) : this(
            title = p.readString()!!,
            give_ball = p.readString()!!,
            items = mutableListOf<ProjectDetail>().apply {
                repeat(p.readInt()) {
                    add(ProjectDetail.CREATOR.createFromParcel(p))
                }
            }
        )

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(title)
            p.writeString(give_ball)
            // For three items this writes 3, then three blocks of three strings and an int, which
            // matches the repeat loop in the constructor.
            p.writeInt(items.size)
            items.forEach { it.writeToParcel(p, 0) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Project> = object : Parcelable.Creator<Project> {
                override fun createFromParcel(source: Parcel): Project = Project(source)
                override fun newArray(size: Int): Array<Project?> = arrayOfNulls(size)
            }
        }
    }

    class ProjectDetail(
        var title: String = "",
        var init_data: String = "",
        var now_data: String = "",
        var is_recommend: Int = 0
    ) : Parcelable{
        private constructor(p: Parcel) : this(
            title = p.readString()!!,
            init_data = p.readString()!!,
            now_data = p.readString()!!,
            is_recommend = p.readInt(),
        )

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(title)
            p.writeString(init_data)
            p.writeString(now_data)
            p.writeInt(is_recommend)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ProjectDetail> {
            override fun createFromParcel(source: Parcel): ProjectDetail = ProjectDetail(source)
            override fun newArray(size: Int): Array<ProjectDetail?> = arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a Parcel; newArray
     * returns an array of the requested size filled with nulls.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertReviewBean> = object : Parcelable.Creator<ExpertReviewBean> {
            override fun createFromParcel(source: Parcel): ExpertReviewBean = ExpertReviewBean(source)
            override fun newArray(size: Int): Array<ExpertReviewBean?> = arrayOfNulls(size)
        }
    }
}
