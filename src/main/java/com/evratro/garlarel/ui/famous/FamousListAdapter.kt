/*
 * Renders the rows built by the ranking fragment, choosing a layout by item type and styling by
 * the list type passed in. Content rows and the own-rank row share one layout. The title row's
 * column headings depend on the list type, and the bottom row is bound with nothing. In content
 * rows, ranks 1 to 3 get a medal icon, a background and column colors, with a separate set when
 * the list type is 2. Other ranks show a plain number.
 */
package com.evratro.garlarel.ui.famous

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.mvpbase.mvputils.ViewUtil
import skin.support.content.res.SkinCompatResources

/**
 * type is the list type from the fragment (1 to 5). It changes value formatting, which column
 * shows, the title texts, and the medal styling for type 2.
 */
class FamousListAdapter(data:MutableList<MultiItemEntity>,var type:Int):BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data){
    companion object {
        const val ITEM_CONTENT = 1
        const val ITEM_TITLE = 2
        const val ITEM_BOTTOM = 3
        const val ITEM_FAMOUS_TOP = 4
    }

    init {
        addItemType(ITEM_CONTENT,R.layout.item_famous_content)
        addItemType(ITEM_TITLE,R.layout.item_famous_title)
        addItemType(ITEM_BOTTOM,R.layout.item_famous_bottom)
        // The own-rank row reuses the content layout. Only convert tells it apart: it shows the
        // rank as text and never uses medal styling.
        addItemType(ITEM_FAMOUS_TOP,R.layout.item_famous_content)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Every row is cast to FamousBean, so the data list must hold only FamousBean items; the
        // fragment adds nothing else.
        val bean = item as FamousBean
        when(item?.itemType){

            // Own-rank and content rows bind the same avatar, name and column values. They differ
            // only in how the rank and colors are set below.
            ITEM_FAMOUS_TOP, ITEM_CONTENT ->{
                val frankTv = holder.getView<TextView>(R.id.frankTv)
                val headRiv = holder.getView<RoundedImageView>(R.id.headRiv)
                // titleTv resolves through the com.eldebex R class, unlike the other view ids
                // here.
                val titleTv = holder.getView<TextView>(com.eldebex.R.id.titleTv)
                val recSesTv = holder.getView<TextView>(R.id.recSesTv)
                val profitRateTv = holder.getView<TextView>(R.id.profitRateTv)

                ImageLoaderHelper.loadImageByGlide(headRiv, bean.user_avatar, -1, null)
                // A missing user_id opens the page with 0.
                headRiv.setOnClickListener{
                    PersonCenterActivity.startToPersonCenterActivity(headRiv!!.context,bean.user_id?:0)
                }
                titleTv.text = bean?.nickname
                recSesTv.text = bean.total.toString()

                // Types 1, 2 and 5 show value truncated to a whole number; other types add a
                // percent sign. A value of 12.7 reads 12 under type 1 and 12.7% under type 3.
                when(this.type){
                    1,2,5->{
                        profitRateTv.text = bean?.value?.toInt().toString()
                    }
                    else->{
                        profitRateTv.text = bean?.value?.toString()+"%"
                    }
                }

                // Types 3 and 5 hide the second column but keep its space, matching their title
                // rows, which hide the same column.
                when(this.type){
                    3,5->{
                        recSesTv.visibility = View.INVISIBLE
                    }
                    else->{
                        recSesTv.visibility = View.VISIBLE
                    }

                }

                // The own-rank row clears any medal icon left on a recycled view and shows the
                // rank as capped text: 0 shows --, 1000 shows 999+, 42 shows 42.
                if(item?.itemType == ITEM_FAMOUS_TOP){
                    //我的排名
                    frankTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    if(bean?.ranking==0){
                        frankTv.text = "--"
                    }else{
                        frankTv.text = if((bean?.ranking?:0) > 999){
                            "999+"
                        }else{
                            bean?.ranking.toString()
                        }


                    }
                    // Both columns use the skin's title color here, overriding colors that a
                    // recycled medal row may have set.
                    recSesTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                    profitRateTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                    ViewUtil.setTextViewStyleAndOnClick(profitRateTv.context,profitRateTv,"%",
                        Color.parseColor("#BBBBBB"),10,-1,false,null)
                }else{
                    //其他名次

                    when(bean?.ranking){

                        // Ranks 1 to 3 each set a drawable background, a medal icon in place of
                        // the rank text, and fixed column colors. List type 2 swaps in its own
                        // drawables and the skin title color.
                        1->{
                            val bg = if(this.type == 2) R.drawable.bg_famous_rank_black_no1 else R.drawable.bg_famous_rank_no1
                            val rankRes = if (this.type == 2) R.mipmap.rank_black_no1 else R.mipmap.rank_no1
                            holder?.itemView?.setBackground(SkinCompatResources.getDrawable(
                                BaseManager.getInstance().context,
                                bg
                            ))
                            if(this.type == 2){
                                recSesTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                                profitRateTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                            } else {
                                recSesTv.setTextColor(Color.parseColor("#FF8409"))
                                profitRateTv.setTextColor(Color.parseColor("#FF8409"))
                            }

                            frankTv.setCompoundDrawablesWithIntrinsicBounds(rankRes, 0, 0, 0)
                            // The text is emptied so that only the icon shows the rank.
                            frankTv.text = ""
                            ViewUtil.setTextViewStyleAndOnClick(profitRateTv.context,profitRateTv,"%",
                                Color.parseColor("#FFCC92"),10,-1,false,null)
                        }
                        2->{
                            val bg = if(this.type == 2) R.drawable.bg_famous_rank_black_no2 else R.drawable.bg_famous_rank_no2
                            val rankRes = if (this.type == 2) R.mipmap.rank_black_no2 else R.mipmap.rank_no2
                            holder?.itemView?.setBackground(SkinCompatResources.getDrawable(
                                BaseManager.getInstance().context, bg
                            ))
                            if(this.type == 2){
                                recSesTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                                profitRateTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                            } else {
                                recSesTv.setTextColor(Color.parseColor("#2877FF"))
                                profitRateTv.setTextColor(Color.parseColor("#2877FF"))
                            }
                            frankTv.setCompoundDrawablesWithIntrinsicBounds(rankRes, 0, 0, 0)
                            frankTv.text = ""
                            ViewUtil.setTextViewStyleAndOnClick(profitRateTv.context,profitRateTv,"%",
                                Color.parseColor("#ACD6FF"),10,-1,false,null)
                        }
                        3->{
                            val bg = if(this.type == 2) R.drawable.bg_famous_rank_black_no3 else R.drawable.bg_famous_rank_no3
                            val rankRes = if (this.type == 2) R.mipmap.rank_black_no3 else R.mipmap.rank_no3
                            holder?.itemView?.setBackground(SkinCompatResources.getDrawable(
                                BaseManager.getInstance().context, bg
                            ))
                            if(this.type == 2){
                                recSesTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                                profitRateTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                            } else {
                                recSesTv.setTextColor(Color.parseColor("#19BC9B"))
                                profitRateTv.setTextColor(Color.parseColor("#19BC9B"))
                            }
                            frankTv.setCompoundDrawablesWithIntrinsicBounds(rankRes, 0, 0, 0)
                            frankTv.text = ""
                            ViewUtil.setTextViewStyleAndOnClick(profitRateTv.context,profitRateTv,"%",
                                Color.parseColor("#B5ECE1"),10,-1,false,null)
                        }
                        else->{
                            // Other ranks reset the background, colors and icon, so a recycled
                            // holder that showed a medal row loses that styling. They show the
                            // rank followed by a dot, as 4. for rank 4.
                            holder?.itemView?.setBackgroundColor(SkinCompatResources.getColor(
                                BaseManager.getInstance().context, R.color.item_content_bg
                            ))
                            recSesTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                            profitRateTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
                            frankTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            frankTv.text = "${bean?.ranking}."
                            ViewUtil.setTextViewStyleAndOnClick(profitRateTv?.context,profitRateTv,"%",
                                Color.parseColor("#BBBBBB"),10,-1,false,null)
                        }
                    }

                }

            }
            // The title row uses the same view ids as content rows and fills them with column
            // headings for the list type.
            ITEM_TITLE ->{
                //标题
                val frankTv = holder.getView<TextView>(R.id.frankTv)
                val headRiv = holder.getView<RoundedImageView>(R.id.headRiv)
                val titleTv = holder.getView<TextView>(com.eldebex.R.id.titleTv)
                val recSesTv = holder.getView<TextView>(R.id.recSesTv)
                val profitRateTv = holder.getView<TextView>(R.id.profitRateTv)

                // A list type outside 1 to 5 sets no heading, leaving whatever text the views
                // already hold.
                when(this.type){
                    1->{
                        frankTv.text = "名次"
                        titleTv.text = "用户名"
                        recSesTv.text = "历史最高连红"
                        recSesTv.visibility = View.VISIBLE
                        profitRateTv.text = "当前连红"
                    }
                    2->{
                        frankTv.text = "名次"
                        titleTv.text = "用户名"
                        recSesTv.text = "历史最高连黑"
                        recSesTv.visibility = View.VISIBLE
                        profitRateTv.text = "当前连黑"
                    }
                    3->{
                        frankTv.text = "名次"
                        titleTv.text = "用户名"
                        recSesTv.text = ""
                        recSesTv.visibility = View.INVISIBLE
                        profitRateTv.text = "周胜率"
                    }

                    4->{
                        frankTv.text = "名次"
                        titleTv.text = "用户名"
                        recSesTv.text = "近7天推荐场次"
                        recSesTv.visibility = View.VISIBLE
                        profitRateTv.text = "盈利率"
                    }
                    5->{
                        frankTv.text = "名次"
                        titleTv.text = "用户名"
                        recSesTv.text = ""
                        recSesTv.visibility = View.INVISIBLE
                        profitRateTv.text = "带红人数"
                    }
                }
            }
            else ->{
                //底部
            }


        }


    }
}
