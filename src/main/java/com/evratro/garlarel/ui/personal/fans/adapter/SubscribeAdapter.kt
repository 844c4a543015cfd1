/*
 * Binds a list of FansAndSubscribeBean to item_subscribe rows showing avatar, nickname and
 * introduction, with a delete button on each row. Row and button clicks report the bound position
 * through ListenerBack. SubscribeFragment implements ListenerBack and turns those positions into
 * profile navigation or an unsubscribe request. The adapter never changes profitData itself.
 */
package com.evratro.garlarel.ui.personal.fans.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.mvpbase.mvputils.PictureUtils

class SubscribeAdapter(
    private val context: Context?,
    val listener: ListenerBack,
    private val profitData: List<FansAndSubscribeBean>
) : RecyclerView.Adapter<SubscribeAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_subscribe,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemBean = profitData[position]
        // wode_img_touxiang_weidenglu is the placeholder shown when the avatar is missing or still
        // loading.
        PictureUtils.loadCircleImg(
            holder.imageView, itemBean.user_avatar,
            R.mipmap.wode_img_touxiang_weidenglu, null
        )
        holder.txtName.setText(itemBean.nickname)
        holder.txtintroduction.setText(itemBean.brief_introduction)
        // Both !! assertions require item_subscribe to contain content and delete_tv; a missing
        // view throws NullPointerException while binding.
        holder.content!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.backPosition(position)
            }
        })
        // The tap reports only the position to cancelPosition; the row stays until the owner
        // changes the list and notifies the adapter.
        holder.delete_tv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.cancelPosition(position)
            }

        })
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: LinearLayout? = itemView.findViewById(com.necer.R.id.content)
        val delete_tv: TextView? = itemView.findViewById(R.id.delete_tv)

        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val txtName: TextView = itemView.findViewById(R.id.txtName)
        val txtintroduction: TextView = itemView.findViewById(R.id.txtintroduction)

    }
    /**
     * This is a separate interface from FansTwoAdapter.ListenerBack, although the signatures are
     * the same.
     */
    interface ListenerBack {
        fun backPosition(position: Int?)
        fun cancelPosition(position: Int?)
    }
}
