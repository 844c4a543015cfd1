/*
 * Shows basketball player rankings as a left list of categories and a right list of players in the
 * chosen category. Loading runs in two stages through CastrolPresenter. getBallList asks for
 * categories, refishBallTag stores them, selects the first and calls getData, and refishData fills
 * the player list. The shared mark links the stages: each player request carries it, and a reply
 * is shown only if its tag still equals mark, so a late reply for a previous category is ignored.
 */
package com.evratro.garlarel.ui.coursebk.basketball.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.FireBaseTools
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.libbaseview.recycleview.MyItemDecoration
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.CourseCastrolAdapter
import com.evratro.garlarel.ui.course.rank.adapter.CourseLeftAdapter
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean
import com.evratro.garlarel.ui.course.rank.bean.CourseCastrolBean
import com.evratro.garlarel.ui.course.rank.bean.CourseLeftBean
import com.evratro.garlarel.ui.course.rank.contract.CastrolContract
import com.evratro.garlarel.ui.course.rank.presenter.CastrolPresenter
import com.evratro.garlarel.ui.coursebk.basketball.CourseBaseFragmentBk

import skin.support.content.res.SkinCompatResources

/**
 * @description 篮球球员排名
 */
class CastrolFragmentBk: CourseBaseFragmentBk<CastrolPresenter>(), CastrolContract.View {

    private var courseLeftAdapter: CourseLeftAdapter? = null
    private var courseCastrolAdapter: CourseCastrolAdapter? = null
    /**
     * Both lists are the same objects the adapters and NetDataViews were given, so they are
     * cleared and refilled in place.
     */
    private val leftBeans: MutableList<CourseLeftBean> = mutableListOf()
    private val courseCastrolBeans: MutableList<CourseCastrolBean.CourseCastrol> = mutableListOf()

    /**
     * The tag of the current category. While it is null or empty, getData sends no request.
     */
    private var mark: String? = null

    override fun getContentViewResId(): Int {
        return R.layout.fragment_course_castrol_bk
    }

    override fun setCurrentText() {

    }

    //Fireabase 上报时间
    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("Database_Baskball_Top_Player_AccessDuration", time)
        FireBaseTools.getInstance().report("Database_Baskball_Top_Player_AccessDuration",bundle)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).layoutManager = LinearLayoutManager(context)
        courseLeftAdapter = CourseLeftAdapter(leftBeans, context, object : CourseLeftAdapter.CourseLeftImp {
            // Setting mark before the new request makes any reply still pending for the previous
            // category fail the tag check in refishData.
            override fun chosePosition(chosePosition: Int) {
                mark = leftBeans[chosePosition].mark
                requireView().findViewById<TextView>(R.id.title_id).text=leftBeans[chosePosition].title

                requireView().findViewById<NetDataView>(R.id.notView).showNoDataView(true)
                getData()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).adapter = courseLeftAdapter
        requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).addItemDecoration(
            MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f))

        courseCastrolAdapter = CourseCastrolAdapter(courseCastrolBeans, context, true)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).adapter = courseCastrolAdapter
        requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).addItemDecoration(
            MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f))

        getBallList()
        // The player empty view gets no parent layout, while the category one is bound to layBig.
        // Each retry reloads only its own stage.
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(null, courseCastrolBeans, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                getData()
            }
        })

        requireView().findViewById<NetDataView>(R.id.notViewBig).bindingParentViewAndDate(requireView().findViewById<LinearLayout>(R.id.layBig), leftBeans, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                getBallList()
            }
        })
        return contentView
    }

    private fun getBallList(){
        // Categories are requested only when id is at least 1 and cmp_id is non-zero. Otherwise
        // only the category empty view is refreshed.
        id?.let {
            if(it<1|| prentActivity.cmp_id==0){
                requireView().findViewById<NetDataView>(R.id.notViewBig).notifyDataSetChanged()
                return
            }
            presenter!!.getBallListBk("players",prentActivity.supp_id,prentActivity.cmp_id)
        }
    }

    /**
     * Example: cmp_id 5, supp_id 12 and mark "pts" give a body holding cmp_id 5, season_id 12,
     * mark "pts" and sport_type 2. HashMap decides the field order. mark is also passed on its own
     * so the reply can be matched.
     */
    override fun getData() {
        if(mark==null||mark?.isEmpty()!!){
            requireView().findViewById<NetDataView>(R.id.notViewBig).notifyDataSetChanged()
            return
        }
        val map = HashMap<String, Any?>()
        map["cmp_id"] = prentActivity.cmp_id
        map["season_id"] = prentActivity.supp_id
        map["mark"] = mark
        map["sport_type"] = 2
        val json = gson.toJson(map)
        presenter!!.getPlayers(json,mark)
    }

    /**
     * Reapplies the current skin's border colour to the first decoration of each list. The cast
     * expects index 0 to be the MyItemDecoration added in initView, and any exception is caught
     * and ignored.
     */
    override fun nightModelListener() {
        try {
            if (requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).getItemDecorationCount() > 0) {
                val myItemDecoration = requireView().findViewById<RecyclerView>(R.id.course_left_recyclerview).getItemDecorationAt(0)
                (myItemDecoration as MyItemDecoration).setColor(SkinCompatResources.getColor(context, R.color.border))
            }
            if (requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).itemDecorationCount > 0) {
                val myItemDecoration = requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).getItemDecorationAt(0)
                (myItemDecoration as MyItemDecoration).setColor(SkinCompatResources.getColor(context, R.color.border))
            }
            if (courseCastrolAdapter != null) {
                courseCastrolAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    override fun showSuccess(code: Int, message: String) {

    }

    /**
     * A failure hides the progress and refreshes the player empty view, while the category list is
     * left as it was.
     */
    override fun onFailt(code: Int, message: String) {
        try {
            hideProgress()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showProgress() {
        showProgress("", 15)
    }

    /**
     * A reply for another tag still hides the progress and refreshes the empty view, but leaves
     * the list unchanged. When the fragment is not visible, the data changes without notifying the
     * adapter.
     */
    override fun refishData(courseCastrolBean: CourseCastrolBean, tag: String) {
        try {
            if(tag==this.mark){
                courseCastrolBeans.clear()
                courseCastrolBeans.addAll(courseCastrolBean.list)
                if(isVisible){
                    requireView().findViewById<RecyclerView>(R.id.course_castrol_recyclerview).scrollToPosition(0)
                    courseCastrolAdapter!!.notifyDataSetChanged()
                }
            }
            hideProgress()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * With at least one category, the first becomes current and its players are requested at once.
     * With none, mark keeps its previous value and nothing is requested.
     */
    override fun refishBallTag(courseBallTagBean: CourseBallTagBean) {
        try {
            leftBeans.clear()
            leftBeans.addAll(courseBallTagBean.list)
            if(leftBeans.size>0){
                mark = leftBeans[0].mark
                requireView().findViewById<TextView>(R.id.title_id).text=leftBeans[0].title
                courseLeftAdapter!!.notifyDataSetChanged()
                getData()
            }
            requireView().findViewById<NetDataView>(R.id.notViewBig).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
