/*
 * Binds a list of CExpertBeanDb records to rows of item_expert_lay in a RecyclerView. Each row
 * shows the avatar, username, fans count and sale_plan_num, plus two labels looked up through
 * LgTools. The adapter reads by position from the list it was given. It holds that same list
 * object, so whoever owns the list must call notifyDataSetChanged after changing it. Tapping a row
 * passes that record's user_id to the app manager's openGameExpertDetailActivity.
 */
package com.evratro.modulecollection.expertfragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.db.game.collection.CExpertBeanDb
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.modulecollection.R

class CExpertAdapter(private val _courseBeanDbList: List<CExpertBeanDb>, private val context: Context?, private val cMatchImp: CMatchImp) :
        RecyclerView.Adapter<CExpertAdapter.MyViewHolder>() {
    private var chosePosition = 0
    private var title = ""
    /**
     * Assigned in init from the constructor argument, so it is the caller's list object, not a
     * copy, and the caller's changes show up here.
     */
    private val courseBeanDbList: List<CExpertBeanDb>

    interface CMatchImp {
        fun chosePosition(chosePosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_expert_lay, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.refreshData(courseBeanDbList[position])
        // The lambda captures the position given at bind time and reads the record at that index
        // when the row is tapped.
        holder.itemView.setOnClickListener {
            GarlaRelManager.getAppManager().openGameExpertDetailActivity(courseBeanDbList[position].user_id)
        }
    }

    override fun getItemCount(): Int {
        // Zero for an empty list, so no rows are bound.
        return courseBeanDbList.size
    }

    init {
        courseBeanDbList = _courseBeanDbList
    }

    /**
     * The six child views are found once per inflated row in init, so refreshData only sets
     * content each time the row is rebound to another record.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView: ImageView
        var nameTv: TextView
        var fanceCountTv: TextView
        var selfCountTv: TextView
        var fanceTv: TextView
        var selfTv: TextView
        fun refreshData(cMatchBeanDb: CExpertBeanDb) {
            ImageLoaderHelper.loadImageByGlide(imgView, cMatchBeanDb.user_avatar, R.mipmap.icon_mtty, null)
            nameTv.text = cMatchBeanDb.username
            // Only the toString matters here, since appending an empty string changes nothing; a
            // fans value of 12 shows as "12".
            fanceCountTv.text = cMatchBeanDb.fans.toString() + ""
            selfCountTv.text = cMatchBeanDb.sale_plan_num.toString() + ""
            // Both labels are looked up by key on every bind, so the text can differ from one bind
            // to the next if LgTools returns something else.
            fanceTv.text = LgTools.getString("Favorites_fan", "粉丝")
            selfTv.text = LgTools.getString("Favorites_Plans_sale", "在售方案")
        }

        init {
            imgView = itemView.findViewById(R.id.imgView)
            nameTv = itemView.findViewById(R.id.nameTv)
            fanceCountTv = itemView.findViewById(R.id.fanceCountTv)
            selfCountTv = itemView.findViewById(R.id.selfCountTv)
            fanceTv = itemView.findViewById(R.id.fanceTv)
            selfTv = itemView.findViewById(R.id.selfTv)
        }
    }
}
