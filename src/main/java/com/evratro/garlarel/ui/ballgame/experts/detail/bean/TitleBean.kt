/*
 * A header row entry, type 0 unless changed, with a title and a no-data flag.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class TitleBean : MultiItemEntity {
    var titleStr = ""
    var notData = false
    override var itemType = 0
}
