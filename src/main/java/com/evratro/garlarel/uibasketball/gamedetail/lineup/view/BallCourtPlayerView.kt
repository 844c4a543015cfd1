/*
 * A compound view for one player. It inflates ball_team_member_bk into itself, stacks its children
 * vertically, and caps the width of the name label from a styled attribute. setData then fills the
 * avatar, the name, the position with shirt number, and the shirt number, and picks a background
 * for the logo container by side. Every constructor leads to the four-argument one, the only place
 * initView runs.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.BallGameMemberBean_bk
import com.evratro.mvpbase.mvputils.DisplayUtil

class BallCourtPlayerView : LinearLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // context!! throws when a null context is passed, even though every constructor accepts a
        // nullable one.
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.ball_team_member_bk, this)
        orientation = VERTICAL

        val typedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.BallCourtPlayerView, defStyle, 0
        )
        //最大宽度设置
        val defMaxWidth = DisplayUtil.diptopx(context, 100f)
        // Index 0 is the first attribute of the BallCourtPlayerView styleable. If it is unset, the
        // width falls back to 100dp converted to pixels.
        val maxWidth = typedArray.getDimensionPixelSize(
            0,
            defMaxWidth.toInt()
        )
        typedArray.recycle()
        val nameTv: TextView = findViewById(R.id.playerNameTv)
        nameTv.maxWidth = maxWidth
    }

    fun setData(player: BallGameMemberBean_bk, type: Int) {
        ImageLoaderHelper.loadImageByGlide(
            findViewById<RoundedImageView>(R.id.LogoIv),
            player.image,
            R.mipmap.teamer_head_default,
            null
        )
        findViewById<TextView>(R.id.playerNameTv).text = player.person_name
        // Joined with a space, so position "G" and number 23 give "G 23".
        findViewById<TextView>(R.id.playerInfoTv).text = player.position + " " + player.clothes_num
        findViewById<TextView>(R.id.clothesNumTv).text = player.clothes_num.toString() + ""

        // type 1 selects the main-side background, and any other value selects the other one.
        if (type == 1) {
            findViewById<LinearLayout>(R.id.logoRl).setBackgroundResource(R.mipmap.bg_player_main)
        } else {
            findViewById<LinearLayout>(R.id.logoRl).setBackgroundResource(R.mipmap.bg_player_cust)
        }
    }

}
