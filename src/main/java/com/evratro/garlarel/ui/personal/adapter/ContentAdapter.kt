/*
 * Fills a RecyclerView with menu rows, each a HorizontalCommonMenu and a divider inflated from
 * item_about_garlarel. setData and setRightText change the adapter's state and then redraw every
 * row, so both should be called on the main thread. A click on any row reports its bean through
 * ListenerBack. For a 501 row, the theme label is read again first.
 */
package com.evratro.garlarel.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.bean.CenterTab
import com.garlarel.lib.db.SPfUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

/**
 * Binds CenterTab.Subclass rows into item_about_garlarel. Rows with mark 501 show the current theme
 * label on the right, and rows with mark 302 show the text last passed to setRightText.
 */
class ContentAdapter constructor(private val context: Context?, private var profitData: List<CenterTab.Subclass>, val listener: ListenerBack) : RecyclerView.Adapter<ContentAdapter.MyViewHolder>() {

    /**
     * One value is shared by every row with mark 302. It stays empty until setRightText is called,
     * so those rows start with an empty right label.
     */
    private var text=""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_about_garlarel, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    fun setData(data: List<CenterTab.Subclass>){
        profitData = data
        notifyDataSetChanged()
    }

    fun setRightText(str:String){
        text=str
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = profitData[position]

        holder.abouttv?.setMenuText(bean.name)
        // The label is rebuilt from the stored theme flag on each bind, so a rebind shows the
        // current theme.
        if (501==bean.mark) {
            holder.abouttv?.let {
                setText(it)
            }
        }


        if (302==bean.mark) {
            holder.abouttv?.setRightText(text,-1)
        }

        holder.abouttv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The theme flag is reread before the listener runs, so the label matches the
                // stored value at the moment of the click.
                if (501==bean.mark) {
                    setText(holder.abouttv)
                }
                listener.backPosition(bean)
            }
        })
        // Only the last row hides its bottom divider.
        if (position==profitData.size-1){
            holder.bigBorder.visibility=View.GONE
        }
    }



     fun setText( textView: HorizontalCommonMenu){
        // A stored true for "WhiteAndheaven" selects the ME_ThemeMode_Dark string, and false
        // selects ME_ThemeMode_Light. Both are set with -1 as the second argument of setRightText.
        val whiteAndHeave: Boolean = SPfUtil.getInstance().getBoolean("WhiteAndheaven")
        if (whiteAndHeave){
            textView.setRightText(LgTools.getString("ME_ThemeMode_Dark","夜间模式"),-1)
        }else{
            textView.setRightText(LgTools.getString("ME_ThemeMode_Light","日间模式"),-1)
        }
    }


    class MyViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        /**
         * This can be null, which is why every use in onBindViewHolder goes through ?. calls.
         */
        val abouttv = itemView.findViewById<HorizontalCommonMenu>(R.id.abouttv)

        var bigBorder= itemView.findViewById<View>(R.id.bigBorder)

    }

    interface ListenerBack{
        fun backPosition(bean: CenterTab.Subclass)
    }
}
