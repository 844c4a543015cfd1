/*
 * Shows a step-by-step guide overlay in which each GuideBean supplies a background drawable, an
 * action layout and its offsets. The secondary constructor stores the list, shows the first step
 * and brings the view to the front. turn moves index forward and redraws through setGView, or
 * hides the overlay after the last step. Taps on the action children call turn before passing the
 * clicked view to listener, while a tap elsewhere on the overlay clicks nextTv or finishTv of the
 * current step.
 */
package com.nn.guide.features

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlarel.modulelanguage.impl.LgTools
import com.nn.guide.R
import com.evratro.mvpbase.mvputils.DisplayUtil

class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /*第几张引导页*/
    var index = 0

    var resDrawables: MutableList<GuideBean>? = null

    /**
     * Receives the clicked child only after turn has already moved to the next step.
     */
    var listener: OnClickListener? = null

    /**
     * Read once per instance; the second argument is the fallback text.
     */
    val MT_NextStep: String = LgTools.getString("MT_NextStep", "下一步")
    val Guide_Skip: String = LgTools.getString("Guide_Skip", "跳过")
    val Guide_Start_Experiencing: String = LgTools.getString("Guide_Start_Experiencing", "开始体验")

    constructor(context: Context, resIds: MutableList<GuideBean>, listener: OnClickListener) : this(context) {
        this.resDrawables = resIds

        // With 3 steps, a tap at index 2 clicks finishTv, and at 0 or 1 it clicks nextTv; nothing
        // happens if the current action layout lacks that id.
        setOnClickListener {
            if (index == (resDrawables?.size ?: 0) - 1) {
                this.findViewById<View?>(R.id.finishTv)?.performClick()
            } else {
                this.findViewById<View?>(R.id.nextTv)?.performClick()
            }
        }

        this.listener = listener
        //默认显示第一个引导图
        if (!resDrawables.isNullOrEmpty()) {

            if (index < resDrawables!!.size) {
                setGView(resDrawables!![index])
            }
            bringToFront()
        }
    }

    /**
     * Runs within the primary constructor, so the layout is inflated before the secondary
     * constructor calls setGView.
     */
    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.v_guide, this)
    }

    fun setGView(bean: GuideBean) {
        // The background is taken from resDrawables[index] rather than from bean; callers here
        // pass that same element.
        findViewById<ImageView>(R.id.bg_guide_iv)?.setImageDrawable(resDrawables!![index].bg)

        val actionView: View = inflate(context, bean.layActionId, null)

        actionView.findViewById<TextView>(R.id.jump2Tv)?.text = Guide_Skip
        actionView.findViewById<TextView>(R.id.nextTv)?.text = MT_NextStep
        actionView.findViewById<TextView>(R.id.finishTv)?.text = Guide_Start_Experiencing


        // Inside apply, removeView resolves to this GuideView, which detaches the previous step's
        // action view so only one remains.
        this.findViewById<View>(R.id.action_id)?.apply {
            visibility = GONE
            removeView(this)
        }

        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        actionView.id = R.id.action_id
        // Only direct children get listeners; deeper descendants keep their own click handling.
        if (actionView is ViewGroup) {
            for (i in 0 until actionView.childCount) {
                actionView.getChildAt(i).setOnClickListener {
                    turn()
                    listener?.onClick(it)
                }
            }
        } else {
            actionView.setOnClickListener {
                turn()
                listener?.onClick(it)
            }
        }
        // actionVx and actionVy become the left and top margins through DisplayUtil.diptopx.
        lp.leftMargin = DisplayUtil.diptopx(context, bean.actionVx).toInt()
        lp.topMargin = DisplayUtil.diptopx(context, bean.actionVy).toInt()
        addView(actionView, lp)
        actionView.bringToFront()
    }

    /**
     * With 3 steps, index moves 0 to 1 and 1 to 2 with a redraw each time, and at 2 the overlay
     * hides; a null or empty list hides it at once.
     */
    fun turn() {
        if (index < (resDrawables?.size ?: 0) - 1) {
            index++
            setGView(resDrawables!![index])
        } else {
            visibility = View.GONE
        }

    }

    /**
     * The list is the caller's own instance, not a copy, so clearing it here empties it for the
     * caller too.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resDrawables?.clear()
    }


}
