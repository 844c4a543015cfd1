/*
 * Shows each bank from the given list as a row with its logo and name, and hands the tapped bank
 * back to the screen that opened this one. A tap writes the bank name and id into the supplied
 * intent under the keys bank and bank_id. It then sets that intent as the activity result and
 * finishes the activity.
 */
package com.evratro.garlarel.ui.personal.bankcard.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean

class ChoseBankAdapter(private val intent: Intent, private val context: Context?, private val choseBankData: List<ChoseBankBean>) : RecyclerView.Adapter<ChoseBankAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoseBankAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_chose_bank, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return choseBankData.size
    }

    override fun onBindViewHolder(holder: ChoseBankAdapter.MyViewHolder, position: Int) {
        // The click handler uses the position captured at bind time, so the list must not change
        // without a matching rebind.
        holder.itemView.setOnClickListener {
            intent.putExtra("bank", choseBankData[position].bank)
            intent.putExtra("bank_id", choseBankData[position].id)
            (context as Activity).setResult(Activity.RESULT_CANCELED, intent)
            context.finish()
        }
        ImageLoaderHelper.loadImageByGlide(holder.imgBank, choseBankData[position].bank_img, R.mipmap.icon_mtty, null)
        holder.bankTv.text = choseBankData[position].bank
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgBank = itemView.findViewById<ImageView>(R.id.imgBank)
        var bankTv = itemView.findViewById<TextView>(com.eldebex.R.id.bankTv)
    }
}
