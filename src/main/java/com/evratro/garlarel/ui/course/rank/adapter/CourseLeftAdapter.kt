/*
 * Shows a column of titles where one row at a time is chosen. Each row's background and text color
 * come from SkinCompatResources, depending on whether its position matches the stored choice.
 * Tapping a row whose title differs from the last tapped title stores that position and title,
 * calls the optional CourseLeftImp, and rebinds all rows so only the new choice is highlighted.
 */
package com.evratro.garlarel.ui.course.rank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.bean.CourseLeftBean

import skin.support.content.res.SkinCompatResources

class CourseLeftAdapter(private val courseBeanList: List<CourseLeftBean>?, private val context: Context?, private val courseLeftImp: CourseLeftImp?) : RecyclerView.Adapter<CourseLeftAdapter.MyViewHolder>() {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var chosePosition = 0
    /**
     * Taps are compared by title, not by position, so tapping any row whose title equals the last
     * choice does nothing. Because it starts empty, a first tap on row 0 with a non-empty title
     * still fires.
     */
    private var title = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course_left, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title_tv.text = courseBeanList?.get(position)?.title
        holder.title_tv.setOnClickListener {
            if (title != courseBeanList?.get(position)?.title) {
                chosePosition = position
                // A null title is stored as the text "null".
                title = courseBeanList?.get(position)?.title.toString()
                if (courseLeftImp != null) {
                    courseLeftImp.chosePosition(position)
                }
                // Rebinds every row so the previously chosen row loses its highlight.
                notifyDataSetChanged()
            }
        }
        if (position == chosePosition) {
            holder.title_tv.background = SkinCompatResources.getDrawable(context, R.drawable.shape_single_chose)
        } else {
            holder.title_tv.background = SkinCompatResources.getDrawable(context, R.drawable.shape_single_not)
        }
        if (position == chosePosition) {
            holder.title_tv.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down))
        } else {
            holder.title_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return if (courseBeanList != null) {
            courseBeanList.size
        } else 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title_tv: TextView = itemView.findViewById(R.id.title_tv)

    }

    interface CourseLeftImp {
        fun chosePosition(chosePosition: Int)

    }
}
