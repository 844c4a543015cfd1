/*
 * Shows basketball team rankings as two lists: a left list of categories and a right list of teams
 * for the chosen category. initView sets up both lists and calls getBallList, whose reply arrives
 * in refishBallTag; that fills leftBeans, selects the first category's mark and calls getData.
 * getData sends the team request with the mark as its tag, and refishData keeps a reply only if
 * that tag still equals mark. Clicking a left entry changes mark and requests teams again. Both
 * adapters hold the two backing lists by reference, so the lists are cleared and refilled in
 * place, never reassigned.
 */
package com.evratro.garlarel.ui.coursebk.basketball.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.FireBaseTools
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.libbaseview.recycleview.MyItemDecoration
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.CourseLeftAdapter
import com.evratro.garlarel.ui.course.rank.adapter.CourseTeamAdapter
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean
import com.evratro.garlarel.ui.course.rank.bean.CourseLeftBean
import com.evratro.garlarel.ui.course.rank.bean.CourseTeamBean
import com.evratro.garlarel.ui.course.rank.contract.TeamContract
import com.evratro.garlarel.ui.course.rank.presenter.TeamPresenter
import com.evratro.garlarel.ui.coursebk.basketball.CourseBaseFragmentBk

import java.util.ArrayList
import java.util.HashMap

import skin.support.content.res.SkinCompatResources

class TeamFragmentBk : CourseBaseFragmentBk<TeamPresenter>(), TeamContract.View {
    private var courseTeamAdapter: CourseTeamAdapter? = null
    private var courseLeftAdapter: CourseLeftAdapter? = null

    // Mark of the selected category; team results for any other mark are ignored
    private var mark: String? = null

    /**
     * The team adapter holds this list and the left adapter holds leftBeans, so replacing either
     * reference would leave an adapter drawing stale data.
     */
    private val courseTeamBeanList: MutableList<CourseTeamBean.CourseTeam> = ArrayList()
    private val leftBeans: MutableList<CourseLeftBean> = ArrayList()

    /**
     * The duration is stored under the same key as the event name, and the bundle is sent through
     * FireBaseTools.
     */
    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("Database_Baskball_Top_Team_AccessDuration", time)
        FireBaseTools.getInstance().report("Database_Baskball_Top_Team_AccessDuration", bundle)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        requireView().findViewById<TextView>(R.id.teamTitleName).text = LgTools.getString("DataBank_Team", "球队")
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentView(null)
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).layoutManager =
            LinearLayoutManager(context)
        courseLeftAdapter = CourseLeftAdapter(leftBeans, context,
            object : CourseLeftAdapter.CourseLeftImp {
                // Sets the new mark and calls showNoDataView(true) before requesting; the reply in
                // refishData then sets the final empty state.
                override fun chosePosition(chosePosition: Int) {
                    mark = leftBeans[chosePosition].mark
                    requireView().findViewById<NetDataView>(R.id.notView).showNoDataView(true)
                    getData()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).adapter =
            courseLeftAdapter
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).addItemDecoration(
            MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f)
        )
        courseTeamAdapter = CourseTeamAdapter(courseTeamBeanList, context, true)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).adapter =
            courseTeamAdapter
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).addItemDecoration(
            MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f)
        )
        // Starts the chain: categories first, then teams for the first category once they arrive.
        getBallList()
        // The empty layout retries only the team request, so a tap here does nothing unless a
        // non-empty mark is already set.
        requireView().findViewById<LinearLayout>(R.id.layoutEmptys).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                getData()
            }
        })

        // The large no-data view is bound to layBig and leftBeans, and its retry requests the
        // category list again rather than the teams.
        requireView().findViewById<NetDataView>(R.id.notViewBig).bindingParentViewAndDate(
            requireView().findViewById<RelativeLayout>(R.id.layBig),
            leftBeans, object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View) {
                    getBallList()
                }
            })

        return contentView
    }

    private fun getBallList() {
        // Asks for the categories of type "team", passing supp_id and cmp_id from the parent
        // activity.
        presenter!!.getBallListBk("team", prentActivity.supp_id, prentActivity.cmp_id)
    }

    /**
     * Sends a request only when cmp_id is above zero and mark is non-null and non-empty; otherwise
     * it returns silently. Passing mark as the tag lets refishData drop replies for an earlier
     * selection.
     */
    override fun getData() {
        if (prentActivity.cmp_id > 0) {
            if (mark != null) {
                if (mark!!.isNotEmpty()) {
                    val teamMap: MutableMap<String, Any> = HashMap()
                    teamMap["cmp_id"] = prentActivity.cmp_id
                    teamMap["season_id"] = prentActivity.supp_id
                    teamMap["mark"] = mark!!
                    teamMap["sport_type"] = 2
                    teamMap["page"] = 1
                    // Asks for page 1 with a page size of 10000, so one request covers the whole
                    // ranking.
                    teamMap["page_size"] = 10000
                    teamMap["cup_or_league"] = 0
                    // The map is serialized to a JSON string, and the presenter receives that
                    // string rather than the map.
                    val params = gson.toJson(teamMap)
                    presenter!!.getTeams(params, mark!!)
                }
            }
        }
    }

    override fun showSuccess(code: Int, message: String) {
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_course_team_bk
    }

    /**
     * Recolors the first decoration of each list to the current skin's border color. The cast
     * assumes index 0 is the MyItemDecoration added in initView, and any exception is swallowed.
     */
    override fun nightModelListener() {
        try {
            if (requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview)
                    .itemDecorationCount > 0
            ) {
                (requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview)
                    .getItemDecorationAt(0) as MyItemDecoration)
                    .setColor(SkinCompatResources.getColor(context, R.color.border))
            }
            if (requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview)
                    .itemDecorationCount > 0
            ) {
                (requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview)
                    .getItemDecorationAt(0) as MyItemDecoration)
                    .setColor(SkinCompatResources.getColor(context, R.color.border))
            }
            // Only the team list is redrawn here, and its decoration color takes effect on that
            // redraw.
            if (courseTeamAdapter != null) {
                courseTeamAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On failure only the progress indicator is hidden, so both lists keep their previous
     * contents.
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
            // Example: the user picks category A and then B. A's reply then arrives with tag A
            // while mark is B, so it is discarded, and B's reply later fills the list.
            if (tag == mark) {
                courseTeamBeanList.clear()
                val listBeans = courseTeamBean.list
                courseTeamBeanList.addAll(listBeans)
                // An empty reply calls showNoDataView(false) and a non-empty one calls
                // showNoDataView(true). The team list is cleared and refilled in both cases.
                if (courseTeamBean.list.size == 0) {
                    requireView().findViewById<NetDataView>(R.id.notView).showNoDataView(false)
                } else {
                    requireView().findViewById<NetDataView>(R.id.notView).showNoDataView(true)
                }
                // The data is replaced even while hidden; only the scroll reset and redraw wait
                // until the fragment is visible (onHiddenChanged redraws when it is shown again).
                if (isVisible) {
                    requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview)
                        .scrollToPosition(0)
                    courseTeamAdapter!!.notifyDataSetChanged()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Replaces the categories and always resets mark to the first entry, so a selection made
     * earlier is lost after a reload.
     */
    override fun refishBallTag(courseBallTagBean: CourseBallTagBean) {
        try {
            leftBeans.clear()
            val ballListBeans = courseBallTagBean.list
            leftBeans.addAll(ballListBeans)
            if (leftBeans.size > 0) {
                mark = leftBeans[0].mark
                // When hidden, the left adapter is not notified here; onHiddenChanged redraws it
                // when the fragment is shown again.
                if (isVisible) {
                    courseLeftAdapter!!.notifyDataSetChanged()
                }
                requireView().findViewById<LinearLayout>(R.id.ll_layouts).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.layoutEmptys).visibility = View.GONE
                // Requests teams for the first category straight away, whether or not the fragment
                // is visible.
                getData()
            } else {
                // With no categories the content layout is hidden and the empty layout is shown,
                // and mark keeps whatever value it had before.
                requireView().findViewById<LinearLayout>(R.id.ll_layouts).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutEmptys).visibility =
                    View.VISIBLE
            }
            // The large no-data view is refreshed in both branches, after leftBeans holds the new
            // entries.
            requireView().findViewById<NetDataView>(R.id.notViewBig).notifyDataSetChanged()
        } catch (ex: Exception) {
        }
    }

    override fun setCurrentText() {}

    override fun showProgress() {
        // Delegates to the base overload with an empty message.
        showProgress("", 15)
    }

    /**
     * Hiding or showing the fragment dismisses any progress indicator it left open. Showing it
     * also redraws both lists, which a reply may have replaced while it was hidden.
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
}
