/*
 * Binds each FollowTeamBeanDb to a row with logo, name, recent-match text and follow star. Tapping
 * a row opens team detail only when isBk is false. Tapping the star flips is_follow, saves the
 * change through DBFollowTeamTools and plays a scale animation. When that animation succeeds,
 * every row is redrawn 120 ms later. The list is held by reference, so in-place changes made by
 * the owner show after notifyDataSetChanged.
 */
package com.evratro.modulecollection.teamfragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.garlarel.lib.db.game.collection.tools.DBFollowTeamTools
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.modulecollection.R
import com.evratro.mvpbase.view.ScaleAnimationTools

/**
 * The list is stored as given, not copied, so it stays the caller's list and its size decides
 * getItemCount.
 */
class TeamAdapter(private val _courseBeanDbList: List<FollowTeamBeanDb>, private val context: Context?, private val _isBk: Boolean, private val cMatchImp: CMatchImp) : RecyclerView.Adapter<TeamAdapter.MyViewHolder>() {
    private var isBk = false
    private var chosePosition: Int = 0
    private val courseBeanDbList: List<FollowTeamBeanDb>
    private var title: String? = ""
    interface CMatchImp {
        fun chosePosition(chosePosition: Int)
    }

    init {
        courseBeanDbList = _courseBeanDbList
        isBk = _isBk
    }

    fun refresh() {
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_match, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.refreshData(courseBeanDbList[position])
        // A new click listener is set on every bind, replacing the one from the row's earlier
        // position.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Rows shown with isBk set do not open team detail.
                if (isBk == false) {
                    GarlaRelManager.getGameDetailManager()
                            .openTeamDetailActivity(courseBeanDbList[position].id)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return courseBeanDbList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgTitle: ImageView
        var title: TextView
        var describeTv: TextView
        var imgCollectionLay: LinearLayout
        var imgCollection: ImageView

        init {
            imgTitle = itemView.findViewById(R.id.imgTitle)
            title = itemView.findViewById(R.id.title)
            describeTv = itemView.findViewById(R.id.describeTv)
            imgCollectionLay = itemView.findViewById(R.id.imgCollectionLay)
            imgCollection = itemView.findViewById(R.id.imgCollection)
        }


        fun refreshData(cMatchBeanDb: FollowTeamBeanDb) {
            ImageLoaderHelper.loadImageByGlide(imgTitle, cMatchBeanDb.team_images, R.mipmap.icon_mtty, null)
            title.setText(cMatchBeanDb.team_name)
            var string = LgTools.getString("Favorites_Recent_Matches", "近30天有[n]场比赛")
            // Fills the translated template by replacing [n], case-sensitively, with match_count:
            // with a count of 4, every [n] in the template becomes 4.
            val s = string.replace("[n]", cMatchBeanDb.match_count.toString(), false)
            describeTv.setText(s)

            // Only is_follow equal to 1 shows the selected star; any other value shows the plain
            // one.
            if (cMatchBeanDb.is_follow == 1) {
                imgCollection.setImageResource(R.mipmap.icon_shoucang_selected)
            } else {
                imgCollection.setImageResource(R.mipmap.icon_shoucang)
            }
            imgCollectionLay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Flips the flag on the bound bean itself: 1 becomes 0, and any other value,
                    // such as 0 or 2, becomes 1.
                    if (cMatchBeanDb.is_follow == 1) {
                        cMatchBeanDb.is_follow = 0
                    } else {
                        cMatchBeanDb.is_follow = 1
                    }
                    // The saved record is a new FollowTeamBeanDb built from only id, the new
                    // is_follow and match_count.
                    DBFollowTeamTools.insetFollowTeam(FollowTeamBeanDb(cMatchBeanDb.id, cMatchBeanDb.is_follow, cMatchBeanDb.match_count))
                    ScaleAnimationTools.getInstance().toScale(imgCollection, object : CallImp {
                        override fun onSuccess() {
                            // The full redraw waits 120 ms after the animation succeeds, so the
                            // row is redrawn only after the scale effect has finished.
                            imgCollection.postDelayed(object : Runnable {
                                override fun run() {
                                    notifyDataSetChanged()
                                }

                            }, 120)
                        }


                        // If the animation fails there is no redraw, though the flag and the saved
                        // record have already changed, so the star keeps its old icon until the
                        // row is next bound.
                        override fun onException() {}
                    })
                }
            })
        }
    }
}
