/*
 * Builds a team header that shows a logo image beside a team name, by inflating one of two layouts
 * into this horizontal LinearLayout. Styled XML attributes set the side, the logo size, and the
 * name's text size and colour once, during construction. The public setters then restyle or fill
 * in the name and logo later. They reach the inflated children through synthetic view properties,
 * so they work only after initView has inflated the layout.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.ViewUtil

import kotlinx.android.synthetic.main.v_team_head_l.view.*

import skin.support.content.res.SkinCompatResources

class TeamHeadView : LinearLayout {
    constructor(context: Context?) : this(context, null, 0, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        // TYPE_LEFT and TYPE_RIGHT already hold their values here, because Kotlin runs property
        // initializers before the body of a secondary constructor.
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArray = this.context.obtainStyledAttributes(
                attrs,
                R.styleable.TeamHeadView, defStyle, 0
        )

        // Any type other than TYPE_LEFT inflates the right-hand layout, but only exactly
        // TYPE_RIGHT adds right gravity, so a value of 2 gets the right layout with the default
        // gravity.
        val type = typedArray.getInt(1, TYPE_LEFT)
        // The logo's side length defaults to 22dp, converted to pixels.
        val size = typedArray.getDimensionPixelSize(0, DisplayUtil.diptopx(context, 22F).toInt())
        val textSize = typedArray.getFloat(3, 15f)
        val textColor = typedArray.getColor(2, SkinCompatResources.getColor(context, R.color.text_title_color))
        typedArray.recycle()

        val inflate = LinearLayout.inflate(context, if (type == TYPE_LEFT) R.layout.v_team_head_l else R.layout.v_team_head_r, this)
        ButterKnife.bind(inflate)
        orientation = HORIZONTAL
        if (type == TYPE_RIGHT) {
            gravity = Gravity.RIGHT
        }
        teamNameATv.setTextColor(textColor)
        teamNameATv.textSize = textSize
        teamLogoAIv.layoutParams.width = size
        teamLogoAIv.layoutParams.height = size
    }

    fun setTextColor(htColor: Int) {
        teamNameATv.setTextColor(htColor)
    }

    fun setTextBold() {
        teamNameATv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    fun setImageAlpha(alpha: Float) {
        teamLogoAIv.alpha = alpha
    }

    fun setName(name: String?) {
        teamNameATv?.apply { text = name }
    }

    fun setMaxLines(line: Int) {
        teamNameATv?.apply { maxLines = line }
        teamNameATv?.apply { ellipsize = TextUtils.TruncateAt.END }
    }

    fun setLogo(logo: String?) {
        ImageLoaderHelper.loadImageByGlide(teamLogoAIv, logo ?: "", R.mipmap.icon_defual_news, null)
    }

    var TYPE_LEFT = 0
        private set
    val TYPE_RIGHT = 1

    fun appendName(append: String, color: Int) {
        ViewUtil.appendSpan(teamNameATv, ViewUtil.createSpan(append, color, -1, -1, false, null))
    }

}
