/*
 * Shows FilteringBean rows in a RecyclerView, each with an icon, a name, a line with the recent
 * match count and a favorite toggle. The adapter reads the list its owner passes in, so the owner
 * changes rows by editing that list and calling notifyDataSetChanged. Tapping a row opens a
 * database screen for its tournament_stage_id and type. Tapping the favorite area flips
 * is_checked, stores the bean through DBFilteringTools, and redraws after a scale animation.
 */
package com.evratro.modulecollection.matchfragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.modulecollection.R
import com.evratro.mvpbase.view.ScaleAnimationTools

class CMatchAdapter(
    private val _courseBeanList: List<FilteringBean>,
    private val context: Context?,
    private val cMatchImp: CMatchImp
) : RecyclerView.Adapter<CMatchAdapter.MyViewHolder>() {

    /**
     * This is the same list instance as the constructor argument, so clear/addAll calls made by
     * the owner are what the adapter shows after a notify.
     */
    private val courseBeanList = _courseBeanList
    private var chosePosition = 0
    private var title = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_match, parent, false)
        return MyViewHolder(view)
    }

    /**
     * When position is not below size, no row is read; a full redraw is posted instead, so it runs
     * after the current bind rather than inside it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (position < courseBeanList.size)
            holder.refreshData(courseBeanList[position])
        else
            holder.itemView.post { this.notifyDataSetChanged() }

        // The bounds check is repeated here because the click runs later than the bind, when the
        // list may have a different size.
        holder.itemView.setOnClickListener {
            if (position < courseBeanList.size)
                GarlaRelManager.getDatabaseManager()
                    .openDataBaseActivity(courseBeanList[position].tournament_stage_id,
                        courseBeanList[position].type)
        }
    }

    override fun getItemCount(): Int {
        return courseBeanList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgTitle: ImageView = itemView.findViewById(R.id.imgTitle)
        var title: TextView = itemView.findViewById(R.id.title)
        var describeTv: TextView = itemView.findViewById(R.id.describeTv)
        var imgCollectionLay: LinearLayout = itemView.findViewById(R.id.imgCollectionLay)
        var imgCollection: ImageView = itemView.findViewById(R.id.imgCollection)

        /**
         * Glide shows icon_mtty as the placeholder. The description is a localized template whose
         * "[n]" is replaced by match_count, so a match_count of 7 puts 7 where [n] stood.
         */
        fun refreshData(cMatchBean: FilteringBean) {
            ImageLoaderHelper.loadImageByGlide(this.imgTitle,
                cMatchBean.tournament_icon,
                R.mipmap.icon_mtty,
                null)
            title.setText(cMatchBean.com_name)
            var string = LgTools.getString("Favorites_Recent_Matches", "近30天有[n]场比赛")
            string = string.replace("[n]", cMatchBean.match_count.toString())
            describeTv.setText(string)
            if (cMatchBean.isIs_checked) {
                imgCollection.setImageResource(R.mipmap.icon_shoucang_selected)
            } else {
                imgCollection.setImageResource(R.mipmap.icon_shoucang)
            }

            // The flag is flipped and stored before the animation starts. Only the animation's
            // onSuccess triggers a full redraw, 120 ms later, which swaps the icon to match the
            // new is_checked. On onException the stored change stays but no redraw happens.
            imgCollectionLay.setOnClickListener {
                cMatchBean.setIs_checked(!cMatchBean.isIs_checked())
                DBFilteringTools.insetFilteringBeanCollectionDb(cMatchBean)
                ScaleAnimationTools.getInstance()
                    .toScale(imgCollection, object : CallImp {
                        override fun onSuccess() {
                            imgCollection.postDelayed({
                                notifyDataSetChanged()
                            }, 120)
                        }

                        override fun onException() {}
                    })
            }

        }
    }

    interface CMatchImp {
        fun chosePosition(chosePosition: Int)
    }
}
