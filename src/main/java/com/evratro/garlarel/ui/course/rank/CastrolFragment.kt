/*
 * Shows a two-pane ranking screen: a list of tags on the left and the results for the selected tag
 * on the right. initView wires both RecyclerViews, then getBallList asks the presenter for the
 * tags. refishBallTag stores them, selects the first tag's mark and calls getData, which requests
 * that tag's results. refishData fills the right list only if the reply's tag still equals mark.
 * Tapping a left item changes mark and fetches again, and each NetDataView's retry re-runs the
 * request behind its list.
 */
package com.evratro.garlarel.ui.course.rank

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.FireBaseTools
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.CourseCastrolAdapter
import com.evratro.garlarel.ui.course.rank.adapter.CourseLeftAdapter
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean
import com.evratro.garlarel.ui.course.rank.bean.CourseCastrolBean
import com.evratro.garlarel.ui.course.rank.bean.CourseLeftBean
import com.evratro.garlarel.ui.course.rank.contract.CastrolContract
import com.evratro.garlarel.ui.course.rank.presenter.CastrolPresenter
import skin.support.content.res.SkinCompatResources

class CastrolFragment : CourseBaseFragment<CastrolPresenter>(), CastrolContract.View {

    /**
     * Backing list handed to courseCastrolAdapter and bound to notView; refishData replaces its
     * contents in place, so both keep seeing the same list instance.
     */
    private val courseCastrolBeans = mutableListOf<CourseCastrolBean.CourseCastrol>()
    private var courseCastrolAdapter: CourseCastrolAdapter? = null

    private var courseLeftAdapter: CourseLeftAdapter? = null
    /**
     * Tag list shared with courseLeftAdapter and notViewBig, refilled in place by refishBallTag.
     */
    private val leftBeans = mutableListOf<CourseLeftBean>()
    /**
     * Selected tag; null until the first tag reply arrives. getData sends nothing while it is null
     * or empty, and refishData drops replies whose tag differs from it.
     */
    private var mark: String? = null

    override fun getContentViewResId(): Int = R.layout.fragment_course_castrol

    override fun showSuccess(code: Int, message: String) {

    }

    override fun setCurrentText() {

    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).layoutManager = LinearLayoutManager(context)
        courseLeftAdapter = CourseLeftAdapter(
            leftBeans,
            context,
            object : CourseLeftAdapter.CourseLeftImp {
                override fun chosePosition(chosePosition: Int) {
                    // chosePosition indexes leftBeans, so the tapped row's mark becomes the one
                    // getData sends.
                    mark = leftBeans[chosePosition].mark
                    requireView().findViewById<NetDataView>(R.id.notView).showNoDataView(true)
                    getData()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).setAdapter(courseLeftAdapter)
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border),
                25f,
                1f
            )
        )

        courseCastrolAdapter = CourseCastrolAdapter(courseCastrolBeans, context, false)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).setAdapter(courseCastrolAdapter)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border),
                25f,
                1f
            )
        )
        // Only the tag request starts here; the results request follows once refishBallTag has set
        // mark.
        getBallList()
        // No parent view is passed here; the retry re-fetches results for the current mark.
        requireView().findViewById<NetDataView>(R.id.notView)
            .bindingParentViewAndDate(null, courseCastrolBeans, object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View) {
                    getData()
                }
            })
        // Bound to layBig and the tag list; its retry repeats the tag request rather than the
        // results request.
        requireView().findViewById<NetDataView>(R.id.notViewBig)
            .bindingParentViewAndDate(requireView().findViewById<LinearLayout>(R.id.layBig), leftBeans, object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View) {
                    getBallList()
                }
            })
        return contentView
    }

    override fun showProgress() {
        showProgress("", 15)
    }

    /**
     * The duration is stored under the same key that is used as the event name.
     */
    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("Database_Football_Top_Player_AccessDuration", time)
        FireBaseTools.getInstance().report("Database_Football_Top_Player_AccessDuration", bundle)
    }

    private fun getBallList() {
        // With cmp_id of zero or below, no request is made and the tag list stays as it is.
        if (prentActivity.cmp_id > 0) {
            val map = HashMap<String, Any>()
            map["mark"] = "players"
            map["sport_type"] = 1
            map["cmp_id"] = prentActivity.cmp_id
            map["season_id"] = prentActivity.supp_id
            // The parameters go to the presenter as a raw map, while getData sends a JSON string.
            presenter!!.getBallList(map)
        }
    }

    override fun getData() {
        // For example, before the first tag reply mark is null, so the call returns at once.
        if (mark == null || mark?.length ?: 0 == 0) return

        if (prentActivity.cmp_id > 0) {
            if (prentActivity.cmp_id > 0) {
                val map = HashMap<String, Any>()
                map["cmp_id"] = prentActivity.cmp_id
                map["season_id"] = prentActivity.supp_id
                map["mark"] = mark!!
                map["sport_type"] = 1
                map["page"] = 1
                // Page 1 with a page size of 10000 asks for the whole ranking in a single page.
                map["page_size"] = 10000
                map["cup_or_league"] = 0
                // gson is not declared in this class; the same map keys are serialised to a JSON
                // string here.
                val jsonObject = gson.toJson(map)
                // mark travels with the request so the reply can be matched against the current
                // selection in refishData.
                presenter!!.getPlayers(jsonObject,mark)
            }
        }
    }

    /**
     * On a theme change, both lists are reloaded and the dividers recoloured. Index 0 is the
     * single MyItemDecoration that initView added, and the count checks skip lists that have none.
     */
    override fun nightModelListener() {
        try {
            getBallList()
            getData()
            if (requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).itemDecorationCount > 0)
                (requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).getItemDecorationAt(0) as MyItemDecoration).setColor(SkinCompatResources.getColor(context, R.color.border))

            if (requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).itemDecorationCount > 0)
                (requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).getItemDecorationAt(0) as MyItemDecoration).setColor(SkinCompatResources.getColor(context, R.color.border))

            if (courseCastrolAdapter != null)
                courseCastrolAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onFailt(code: Int, message: String) {
        try {
            // Hides the progress indicator and refreshes notView so it reflects the list as it
            // currently stands.
            hideProgress()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        }catch (e: Exception){e.printStackTrace()}
    }

    override fun refishData(courseCastrolBean: CourseCastrolBean, tag: String) {
        try {
            // Example: the user taps tag B while A's request is pending. A's reply arrives with
            // tag A, which is not equal to mark B, so the list keeps its contents and only notView
            // is refreshed.
            if (tag == mark) {
                courseCastrolBeans.clear()
                courseCastrolBeans.addAll(courseCastrolBean.list)
                // While hidden, the list is redrawn by onHiddenChanged when it is shown again.
                if (isVisible) {
                    // Scrolls back to the top so a newly selected tag's results start at their
                    // first row.
                    requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).scrollToPosition(0)
                    courseCastrolAdapter!!.notifyDataSetChanged()
                }
            }
            // Runs for stale replies too, so the placeholder follows the list contents either way.
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun refishBallTag(courseBallTagBean: CourseBallTagBean) {
        try {
            leftBeans.clear()
            leftBeans.addAll(courseBallTagBean.list)
            // When the reply has entries, the first tag becomes the selection and its results are
            // fetched. With no entries, mark keeps its previous value and no fetch starts.
            if (leftBeans.size > 0) {
                mark = leftBeans[0].mark
                courseLeftAdapter!!.notifyDataSetChanged()
                getData()
            }
            // notViewBig is refreshed after every tag reply, whether the list is empty or not.
            requireView().findViewById<NetDataView>(R.id.notViewBig).notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Showing the fragment redraws the results list, which a reply may have replaced while it was
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            courseCastrolAdapter?.notifyDataSetChanged()
        }
    }

}
