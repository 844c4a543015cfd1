/*
 * Binds a list of CPlanBean plans to RecyclerView rows that show the author, the competition, both
 * teams, the play type, the price and two times. onCreateViewHolder inflates item_expert_pro_c,
 * and onBindViewHolder passes the bean to MyViewHolder.refreshData. A tap on the row opens the
 * plan detail by plan_id, and a tap on the avatar area opens the author detail by user_id. The
 * list is read on every bind and is not copied, so whoever owns it must call a notify method after
 * changing it.
 */
package com.evratro.modulecollection.planfragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.modulecollection.R

class CPlanAdapter(
    private val _courseBeanList: List<CPlanBean>,
    private val context: Context?,
    private val cMatchImp: CMatchImp
) : RecyclerView.Adapter<CPlanAdapter.MyViewHolder>() {

    /**
     * This is the same List instance the caller passed in. Changes the caller makes through a
     * mutable reference appear on the next bind.
     */
    private val courseBeanList = _courseBeanList

    interface CMatchImp {
        fun chosePosition(chosePosition: Int)
    }

    private var title = ""
    private var chosePosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_expert_pro_c, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.refreshData(courseBeanList[position])

        // The listener is set again on each bind, so a recycled row opens the plan at its new
        // position and not the one it showed before.
        holder.itemView.setOnClickListener {
            GarlaRelManager.getAppManager().openPlanDetailActivity(courseBeanList[position].plan_id)
        }

    }

    override fun getItemCount(): Int {
        return courseBeanList.size
    }

    /**
     * Finds every child view once for each inflated row, so refreshData only assigns values and
     * can run many times as the row is reused.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val user_avatar: RoundedImageView = itemView.findViewById(R.id.user_avatar)
        val username: TextView = itemView.findViewById(R.id.username)
        val cmp_name: TextView = itemView.findViewById(R.id.cmp_name)
        val plan_add_time: TextView = itemView.findViewById(R.id.plan_add_time)
        val team_main_image: RoundedImageView = itemView.findViewById(R.id.team_main_image)
        val team_main_name: TextView = itemView.findViewById(R.id.team_main_name)
        val team_cust_image: RoundedImageView = itemView.findViewById(R.id.team_cust_image)
        val team_cust_name: TextView = itemView.findViewById(R.id.team_cust_name)
        val gold_price: TextView = itemView.findViewById(R.id.gold_price)
        val play_type: TextView = itemView.findViewById(R.id.play_type)
        val match_time: TextView = itemView.findViewById(R.id.match_time)
        val priceLay: RelativeLayout = itemView.findViewById(R.id.priceLay)
        val imgPrivate: ImageView = itemView.findViewById(R.id.imgPrivate)
        val feedTypeTv: ImageView = itemView.findViewById(R.id.feedTypeTv)
        val userAvatarLay: LinearLayout = itemView.findViewById(R.id.userAvatarLay)

        fun refreshData(cMatchBean: CPlanBean) {

            ImageLoaderHelper.loadImageByGlide(user_avatar, cMatchBean.user_avatar, R.mipmap.icon_mtty, null)
            ImageLoaderHelper.loadImageByGlide(team_main_image, cMatchBean.team_main_image, R.mipmap.icon_mtty, null)
            ImageLoaderHelper.loadImageByGlide(team_cust_image, cMatchBean.team_cust_image, R.mipmap.icon_mtty, null)

            username.text = cMatchBean.username
            cmp_name.text = cMatchBean.cmp_name
            team_main_name.text = cMatchBean.team_main_name
            team_cust_name.text = cMatchBean.team_cust_name
            gold_price.text = cMatchBean.gold_price.toString()
            match_time.text = TimeUtils2.getMMDD_HHMM(cMatchBean.match_time)
            plan_add_time.text = TimeUtils2.getShortTime(cMatchBean.plan_add_time)

            // play_type picks the label key: 1, 2 and 3 each have their own key, and any other
            // value, such as 0 or 4, falls through to Favorites_big_ball.
            if (cMatchBean.play_type == 1) {
                play_type.text = LgTools.getString("DataBank_SPF", "胜平负")
            } else if (cMatchBean.play_type == 2) {
                play_type.text = LgTools.getString("Favorites_handicap", "让球胜平负")
            } else if (cMatchBean.play_type == 3) {
                play_type.text = LgTools.getString("Favorites_handicap1", "让球胜负")
            } else {
                play_type.text = LgTools.getString("Favorites_big_ball", "大小球")
            }

            // Hidden on every bind, so no recycled row keeps it visible.
            imgPrivate.visibility = View.GONE

            // Both views are set in each branch, so a reused row never keeps the previous item's
            // state. A price of 5 shows gold_price and hides feedTypeTv, and a price of 0 or below
            // does the reverse.
            if (cMatchBean.gold_price > 0) {
                gold_price.visibility = View.VISIBLE
                feedTypeTv.visibility = View.GONE
            } else {
                gold_price.visibility = View.GONE
                feedTypeTv.visibility = View.VISIBLE
            }


            // This inner clickable view handles its own taps, so a tap here opens the expert
            // detail instead of the plan detail set on the whole row.
            userAvatarLay.setOnClickListener {
                GarlaRelManager.getAppManager().openGameExpertDetailActivity(cMatchBean.user_id)
            }
        }
    }

}
