/*
 * Shows a two-pane team ranking screen: a left list of tags and a right list of teams for the tag
 * that is selected. getBallList asks the presenter for the tags, refishBallTag stores them,
 * selects the first tag's mark and calls getData, and refishData then fills the team list. The
 * selected mark, both bean lists and both adapters are shared across these methods. The lists are
 * only ever changed in place, so the instances handed to the adapters and the NetDataViews in
 * initView stay the ones that get filled. initView must create the adapters before getBallList
 * runs, because the replies notify them.
 */
package com.evratro.garlarel.ui.course.rank

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.garlarel.lib.FireBaseTools
import com.eldebex.R
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.ui.course.rank.adapter.CourseLeftAdapter
import com.evratro.garlarel.ui.course.rank.adapter.CourseTeamAdapter
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean
import com.evratro.garlarel.ui.course.rank.bean.CourseLeftBean
import com.evratro.garlarel.ui.course.rank.bean.CourseTeamBean
import com.evratro.garlarel.ui.course.rank.contract.TeamContract
import com.evratro.garlarel.ui.course.rank.presenter.TeamPresenter

import java.util.ArrayList
import java.util.HashMap

import skin.support.content.res.SkinCompatResources

class TeamFragment : CourseBaseFragment<TeamPresenter>(), TeamContract.View {

    /**
     * The tag whose teams are shown. It is set by a left-list click or by the first tag of a tag
     * reply. getData sends nothing while it is null or empty, and refishData uses it to drop
     * replies meant for another tag.
     */
    private var mark: String? = null

    private var courseLeftAdapter: CourseLeftAdapter? = null

    private var courseTeamAdapter: CourseTeamAdapter? = null

    @JvmField
    @BindView(R.id.teamTitleName)
    var teamTitleName: TextView? = null

    /**
     * Only clear and addAll touch this list and leftBeans; neither is ever reassigned.
     */
    private val courseTeamBeanList: MutableList<CourseTeamBean.CourseTeam> = ArrayList()

    private val leftBeans: MutableList<CourseLeftBean> = ArrayList()

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        this.teamTitleName!!.text = "球队"

        requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).bindingParentView(null)
        run {
            requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_left_recyclerview).layoutManager = LinearLayoutManager(context)
            // A click stores that row's mark before calling getData, so the request and the later
            // tag check in refishData both use the new tag.
            courseLeftAdapter = CourseLeftAdapter(leftBeans, context, object : CourseLeftAdapter.CourseLeftImp {
                override fun chosePosition(chosePosition: Int) {
                    this@TeamFragment.mark = this@TeamFragment.leftBeans[chosePosition].mark
                    // This passes the same argument that refishData uses for a non-empty reply.
                    requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).showNoDataView(true)
                    getData()
                }
            })
            requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_left_recyclerview).adapter = courseLeftAdapter
            requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_left_recyclerview)
                    .addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.border), 25f, 1f))
        }
        run {
            this.courseTeamAdapter = CourseTeamAdapter(courseTeamBeanList, context, false)
            requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_castrol_recyclerview).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_castrol_recyclerview).adapter = this.courseTeamAdapter
            requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_castrol_recyclerview)
                    .addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.border), 25f, 1f))
            // The adapter gets cmp_id as its tournament stage id before any team data arrives.
            courseTeamAdapter!!.setTournament_stage_id(prentActivity.cmp_id)

        }

        // The tag request starts the chain; the team list loads only after its reply sets mark.
        getBallList()

        // On retry, the small view calls getData for the teams, while the large one, bound to
        // layBig and the tag list, calls getBallList.
        requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).bindingParentViewAndDate(null, courseTeamBeanList) { view -> getData() }
        requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notViewBig).bindingParentViewAndDate(requireView().findViewById<LinearLayout>(com.evratro.garlarel.R.id.layBig), leftBeans) { view ->
            getBallList()
        }

        return contentView
    }


    private fun getBallList() {
        // With a cmp_id of 0 or below no request is made, so both lists stay as they are.
        if (prentActivity.cmp_id > 0) {
            val hashMap: MutableMap<String, Any> = HashMap()
            hashMap["mark"] = "team"
            hashMap["sport_type"] = 1
            hashMap["season_id"] = prentActivity.supp_id
            hashMap["cmp_id"] = prentActivity.cmp_id
            presenter!!.getBallList(hashMap)
        }
    }

    override fun getData() {
        // Before the first tag reply, mark is null, so no team request is sent.
        if (prentActivity.cmp_id > 0 && mark != null && mark!!.isNotEmpty()) {
            val map: MutableMap<String, Any> = HashMap()
            map["cmp_id"] = prentActivity.cmp_id
            map["season_id"] = prentActivity.supp_id
            map["mark"] = mark!!
            map["sport_type"] = 1
            map["page"] = 1
            // Page 1 with a page size of 10000 asks for the whole list in one reply.
            map["page_size"] = 10000
            map["cup_or_league"] = 0
            // The mark goes along as the tag, and refishData gets it back with the reply.
            presenter!!.getTeams(gson.toJson(map), mark)
        }
    }

    /**
     * A failure only hides the progress display; both lists keep their previous contents.
     */
    override fun onFailt(code: Int, message: String) {
        try {
            hideProgress()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refishData(courseTeamBean: CourseTeamBean, tag: String) {
        try {
            // If tag A is requested and the user then picks tag B, A's reply arrives with "A"
            // while mark is "B", so it is ignored.
            if (tag == mark) {
                courseTeamBeanList.clear()
                courseTeamBeanList.addAll(courseTeamBean.list)
                // An empty reply still clears the old teams before the no-data state is shown.
                if (courseTeamBean.list.size == 0) {
                    requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).showNoDataView(false)
                } else {
                    requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).showNoDataView(true)
                }
                // The data list is already replaced above; the scroll back to the top and the
                // adapter refresh run only while the fragment is visible, and onHiddenChanged
                // refreshes the adapters when a hidden fragment is shown again.
                if (isVisible) {
                    requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_castrol_recyclerview).scrollToPosition(0)
                    courseTeamAdapter!!.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Replaces the tag list. With at least one tag, the first tag becomes the mark and its teams
     * are requested. With none, mark keeps its old value and nothing is fetched, but notViewBig is
     * still notified.
     */
    override fun refishBallTag(courseBallTagBean: CourseBallTagBean) {
        try {
            leftBeans.clear()
            leftBeans.addAll(courseBallTagBean.list)
            if (leftBeans.size > 0) {
                mark = leftBeans[0].mark
                // While hidden, the adapter is not notified here; onHiddenChanged does that when
                // the fragment is shown.
                if (isVisible) {
                    courseLeftAdapter!!.notifyDataSetChanged()
                }
                getData()
            }
            requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notViewBig).notifyDataSetChanged()

        } catch (e: Exception) {
        }
    }

    override fun setCurrentText() {
    }

    override fun showProgress() {
        showProgress("", 15)
    }

    override fun showSuccess(code: Int, message: String) {

    }

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.fragment_course_team
    }


    /**
     * Any progress dialog still open is dismissed whenever the fragment is hidden or shown. When
     * shown, both adapters are refreshed for lists a reply replaced while the fragment was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            hideProgress()
            if (!hidden) {
                courseLeftAdapter?.notifyDataSetChanged()
                courseTeamAdapter?.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The elapsed time is sent under the same key as both the event name and its parameter.
     */
    override fun reportFribase(time: Long) {
        val params = Bundle()
        params.putLong("Database_Football_Top_Team_AccessDuration", time)
        FireBaseTools.getInstance().report("Database_Football_Top_Team_AccessDuration", params)
    }


    /**
     * Asks for both lists again, then recolors the border decoration of each RecyclerView for the
     * current skin. The cast on index 0 relies on initView adding a MyItemDecoration as the only
     * decoration of each list. Any exception stops the remaining steps without notice.
     */
    override fun nightModelListener() {
        try {
            getBallList()
            getData()
            if (requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_left_recyclerview).itemDecorationCount > 0) {
                (requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_left_recyclerview)
                        .getItemDecorationAt(0) as MyItemDecoration).setColor(SkinCompatResources.getColor(this.context, com.evratro.garlarel.R.color.border))
            }
            if (requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_castrol_recyclerview).itemDecorationCount > 0) {
                (requireView().findViewById<RecyclerView>(com.evratro.garlarel.R.id.course_castrol_recyclerview)
                        .getItemDecorationAt(0) as MyItemDecoration).setColor(SkinCompatResources.getColor(this.context, com.evratro.garlarel.R.color.border))
            }

            // Only the team adapter is notified here; the tag adapter is refreshed when the new
            // tag reply arrives.
            if (courseTeamAdapter != null) {
                courseTeamAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {

        }
    }

}
