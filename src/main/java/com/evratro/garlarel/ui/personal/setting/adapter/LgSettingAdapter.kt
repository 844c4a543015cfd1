/*
 * Lists the available languages, marks the chosen one with a check image and switches language
 * when a row is tapped. The choice is stored in SPfUtil under LANGUAGE_CHOSE, and each bind reads
 * it back, so notifyDataSetChanged after a tap moves the mark. A tap also reinitialises
 * LanguageManager, asks the TitleImpl to refresh, sends the choice to the server and reconnects
 * the socket.
 */
package com.evratro.garlarel.ui.personal.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.modulelanguage.LanguageManager
import com.garlarel.modulelanguage.bean.LgBean
import com.evratro.garlarel.R
import com.evratro.garlarel.model.PersonalKRetrofit

class LgSettingAdapter(private val context: Context?,
                       private val profitData: List<LgBean>,
                       private val titleImpl: TitleImpl
) : RecyclerView.Adapter<LgSettingAdapter.MyViewHolder>() {

    /**
     * Position of the last applied tap; -1 means none yet, so the first tap on any row is applied,
     * even on the row already marked.
     */
    var lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LgSettingAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_lg, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: LgSettingAdapter.MyViewHolder, position: Int) {
        val bean = profitData[position]

        /**
         * 多语言显示
         */
        holder.language_display_name.text = bean.language_display_name

        val string = SPfUtil.getInstance().getString("LANGUAGE_CHOSE")

        // This is a substring test rather than an equality test, so a row is marked whenever its
        // code appears anywhere in the stored string.
        if (string.contains(bean.language_code)) {
            holder.imgChose.visibility = View.VISIBLE
        } else {
            holder.imgChose.visibility = View.INVISIBLE
        }


        holder.itemView.setOnClickListener {

            try {
                if (lastPosition != position) {
                    // While the socket manager reports it is connecting, the tap is ignored and
                    // lastPosition is left unchanged, so tapping the same row later tries again.
                    if (!GarlaRelManager.getSocketManager().isConnecting) {
                        // The code is saved before notifyDataSetChanged, so the rebind reads the
                        // new choice and marks the tapped row.
                        SPfUtil.getInstance().setString("LANGUAGE_CHOSE", bean.language_code)
                        LanguageManager.init()
                        titleImpl.refreshTitle()
                        notifyDataSetChanged()
                        synlg()
                        GarlaRelManager.getSocketManager().reConnect2IM()
                        lastPosition = position
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 与服务器同步语言
     */
    fun synlg() {
        // Both callbacks are empty, so the local switch stands whether or not the server accepts
        // it.
        PersonalKRetrofit.sync_lan(object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
            }

            override fun onException(code: Int, eMsg: String) {

            }
        })
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val language_display_name: TextView = itemView.findViewById(R.id.language_display_name)
        var imgChose: ImageView = itemView.findViewById(R.id.imgChose)
    }


    interface TitleImpl {
        /**
         * 刷新标题
         */
        fun refreshTitle()
    }

}
