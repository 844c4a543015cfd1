/*
 * This multi-type adapter over MultiItemEntity rows registers no layout for any item type, and its
 * convert leaves every holder unbound.
 */
package com.evratro.garlarel.ui.ballgame.forecast.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ForecastSpfResultsAdapter(data:MutableList<MultiItemEntity>):BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data){


    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
    }
}
