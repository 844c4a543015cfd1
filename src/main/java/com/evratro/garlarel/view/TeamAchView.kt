/*
 * Shows a team's record: three labeled ProportionBar rows for win, draw and loss, plus a line
 * listing recent results as colored short names. Construction inflates v_team_ach and gives every
 * bar the table_line default fill. setWinText, setFlatText and setMinusText rebuild each label as
 * the row name from names, an opening parenthesis, the count as a colored span, the suffix
 * constant and a closing parenthesis. setAchievementText maps result codes to the names_Addr
 * entries in BAR_COLOR colors. Call setBarName before the text setters so they pick up the new
 * names. The proportion setters validate their arrays and forward them to the matching bar.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.garlarel.lib.BaseManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.mvpbase.mvputils.ViewUtil

import skin.support.content.res.SkinCompatResources

/**
 * 战绩
 * SPF表示赛果:胜(s（Success）)/平（p（Parity））/负(f（Failure）)
 * RQSPF让球赛果:赢/走/输
 * DXF赔率大小: 大/走/小
 */
class TeamAchView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val EventDetail_BaseData_Standings_C = ""//场
    /**
     * Read once per instance at construction and used as the prefix of the achievement line.
     */
    private val EventDetail_BaseData_Standings_ZJ = LgTools.getString("EventDetail_BaseData_Standings_ZJ", "战绩")

    /**
     * Index 0, 1 and 2 always mean the win, draw and loss rows in every method here.
     */
    var names: Array<String> = arrayOf(Config.SPF.SPF_S, Config.SPF.SPF_P, Config.SPF.SPF_F)
    var names_Addr: Array<String> = arrayOf(Config.SPF.SPF_S_ADDR, Config.SPF.SPF_P_ADDR, Config.SPF.SPF_F_ADDR)

    /**
     * 设置三个条形的名称,如:胜、平、负或者赢、走、输
     * @param names  条形的名称
     * @param names_Addr  战绩文字中使用的名称
     */
    fun setBarName(names: Array<String>,names_Addr: Array<String>) {
        this.names = names
        this.names_Addr = names_Addr
        // Both arrays need at least three entries, or indexing throws; these labels are
        // overwritten by the next setWinText, setFlatText or setMinusText call.
        findViewById<TextView>(R.id.winPropTv)?.text = names[0]//胜(s);//赢
        findViewById<TextView>(R.id.pingPropTv)?.text = names[1]//平(p);//走
        findViewById<TextView>(R.id.lostPropTv)?.text = names[2]//负(f);//输
    }

    init {
        initView(context!!, attrs, defStyleAttr)
    }
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflating with this as parent attaches the views, so the findViewById calls below
        // resolve inside this view.
        LinearLayout.inflate(context, R.layout.v_team_ach, this).also { ButterKnife.bind(it) }
        val colors = SkinCompatResources.getColor(this.context, R.color.table_line)
        // No null-safe call here, so a layout without these bars fails at construction.
        findViewById<ProportionBar>(R.id.winPropBar).setDefaultFillColor(colors)
        findViewById<ProportionBar>(R.id.pingPropBar).setDefaultFillColor(colors)
        findViewById<ProportionBar>(R.id.lostPropBar).setDefaultFillColor(colors)
    }


    /**
     * 设置胜的文字显示
     * @param num 场数
     * @param color 颜色
     */
    fun setWinText(num: Int, color: Int) {
        // Clearing first keeps repeated calls from stacking text, since the ViewUtil calls only
        // append.
        findViewById<TextView>(R.id.winPropTv)?.text = ""
        // With names[0] "胜" and num 7, the label reads 胜, then "(", then 7 in the given color,
        // then the suffix and ")".
        ViewUtil.appendText(findViewById<TextView>(R.id.winPropTv),"${names[0]}(")
        ViewUtil.appendSpan(
            findViewById<TextView>(R.id.winPropTv),
            ViewUtil.createSpan(
                num.toString(),
                color,
                -1,
                -1,
                false,
                null
            )
        )
        ViewUtil.appendText(findViewById<TextView>(R.id.winPropTv),"${EventDetail_BaseData_Standings_C})")
    }

    /**
     * 设置平的文字显示
     * @param num 场数
     * @param color 颜色
     */
    fun setFlatText(num: Int, color: Int) {
        findViewById<TextView>(R.id.pingPropTv)?.text = ""
        ViewUtil.appendText(findViewById<TextView>(R.id.pingPropTv),"${names[1]}(")
        ViewUtil.appendSpan(
            findViewById<TextView>(R.id.pingPropTv),
            ViewUtil.createSpan(
                num.toString(),
                color,
                -1,
                -1,
                false,
                null
            )
        )
        ViewUtil.appendText(findViewById<TextView>(R.id.pingPropTv),"${EventDetail_BaseData_Standings_C})")
    }

    /**
     * 设置负的文字显示
     * @param num 场数
     * @param color 颜色
     */
    fun setMinusText(num: Int, color: Int) {
        findViewById<TextView>(R.id.lostPropTv)?.text = ""
        ViewUtil.appendText(findViewById<TextView>(R.id.lostPropTv),"${names[2]}(")
        ViewUtil.appendSpan(
            findViewById<TextView>(R.id.lostPropTv),
            ViewUtil.createSpan(
                num.toString(),
                color,
                -1,
                -1,
                false,
                null
            )
        )
        ViewUtil.appendText(findViewById<TextView>(R.id.lostPropTv),"${EventDetail_BaseData_Standings_C})")
    }

    /**
     * 设置战绩文字
     * @param ach 战绩 (1代表胜；2平；3负)
     */
    fun setAchievementText(ach: List<Int>) {
        // Each call rebuilds the line from an empty text, starting with the localized record label
        // and a colon.
        findViewById<TextView>(R.id.achievementTv)?.text = ""
        ViewUtil.appendText(findViewById<TextView>(R.id.achievementTv),"${EventDetail_BaseData_Standings_ZJ}: ")
        // Codes map 1 to win, 2 to draw and 3 to loss; any other code is skipped. Example: 1,3,2
        // appends names_Addr[0] in COLOR_S, names_Addr[2] in COLOR_F and names_Addr[1] in COLOR_P.
        for (a in ach) {
            when (a) {
                1 -> {//胜
                    ViewUtil.appendSpan(
                        findViewById<TextView>(R.id.achievementTv),
                        ViewUtil.createSpan(
                            names_Addr[0],
                            BAR_COLOR.COLOR_S,
                            -1,
                            -1,
                            false,
                            null
                        )
                    )
                }
                2 -> {//平
                    ViewUtil.appendSpan(
                        findViewById<TextView>(R.id.achievementTv),
                        ViewUtil.createSpan(
                            names_Addr[1],
                            BAR_COLOR.COLOR_P,
                            -1,
                            -1,
                            false,
                            null
                        )
                    )
                }
                3 -> {//负
                    ViewUtil.appendSpan(
                        findViewById<TextView>(R.id.achievementTv),
                        ViewUtil.createSpan(
                            names_Addr[2],
                            BAR_COLOR.COLOR_F,
                            -1,
                            -1,
                            false,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * 设置比例 根据proportions[]和colors[]
     * @param proportions 比例
     * @param colors 颜色
     */
    @Synchronized
    fun setWinProportionsAndColors(proportions: FloatArray?, colors: IntArray?) {
        // @Synchronized locks on this view, so the three proportion setters never run at the same
        // time on one instance.
        if (proportions == null || colors == null) {
            throw  IllegalArgumentException("value can not be null")
        }
        // Each proportion pairs with the color at the same index, so a length mismatch is rejected
        // before the bar is touched.
        if (proportions.size != colors.size) {
            throw  IllegalArgumentException("两个数组长度要一致!")
        }
        findViewById<ProportionBar>(R.id.winPropBar).setProportionsAndColors(proportions, colors)
    }

    /**
     * 设置比例 根据proportions[]和colors[]
     * @param proportions 比例
     * @param colors 颜色
     */
    @Synchronized
    fun setPingProportionsAndColors(proportions: FloatArray?, colors: IntArray?) {
        if (proportions == null || colors == null) {
            throw  IllegalArgumentException("value can not be null")
        }
        if (proportions.size != colors.size) {
            throw  IllegalArgumentException("两个数组长度要一致!")
        }
        findViewById<ProportionBar>(R.id.pingPropBar).setProportionsAndColors(proportions, colors)
    }

    /**
     * 设置比例 根据proportions[]和colors[]
     * @param proportions 比例
     * @param colors 颜色
     */
    @Synchronized
    fun setLostProportionsAndColors(proportions: FloatArray?, colors: IntArray?) {
        if (proportions == null || colors == null) {
            throw  IllegalArgumentException("value can not be null")
        }
        if (proportions.size != colors.size) {
            throw  IllegalArgumentException("两个数组长度要一致!")
        }

        findViewById<ProportionBar>(R.id.lostPropBar).setProportionsAndColors(
            proportions,
            colors
        )
    }

    /**
     * The object initializes on first access, so all three colors are read from BaseManager's
     * context once and never follow later skin changes; SeasonFeaturesTableView uses COLOR_S and
     * COLOR_F from here too.
     */
    object BAR_COLOR {
        val COLOR_S = SkinCompatResources.getColor(
            BaseManager.getInstance().getContext(),
            R.color.spf_s
        )
        val COLOR_P = SkinCompatResources.getColor(
            BaseManager.getInstance().getContext(),
            R.color.spf_p
        )
        val COLOR_F = SkinCompatResources.getColor(
            BaseManager.getInstance().getContext(),
            R.color.spf_f
        )
    }
}
