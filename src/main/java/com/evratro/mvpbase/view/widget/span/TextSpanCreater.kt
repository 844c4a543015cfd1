/*
 * Builds a Spannable in which one string carries optional click, color, underline, absolute-size
 * and typeface-style spans. Builder records the options, using -1 to mean "not set" for color,
 * size and style. create() then adds each chosen span across the whole text, from 0 to its length.
 * MyClickableSpan forwards clicks to the given listener.
 */
package com.evratro.mvpbase.view.widget.span

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.garlarel.lib.BaseManager
import com.evratro.mvpbase.mvputils.DisplayUtil

class TextSpanCreater
/**
 * 构造方法
 */
constructor(builder: com.evratro.mvpbase.view.widget.span.TextSpanCreater.Builder) {
    var builder: TextSpanCreater.Builder? = null

    init {
        this.builder = builder

    }

    /**
     * 创建
     */
    fun create(): Spannable {
        val spanText = builder?.spanText
        val string = SpannableString(spanText)
        val span: ClickableSpan
        val colorSpan: ForegroundColorSpan
        val underlineSpan: UnderlineSpan
        val textsizeSpan: AbsoluteSizeSpan
        val styleSpean: StyleSpan


        //点击监听
        if (builder?.listener != null) {
            val mOnClickListener = builder?.listener
            span = TextSpanCreater.MyClickableSpan(mOnClickListener)
            string.setSpan(span, 0, spanText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置颜色
        if (builder?.color != -1) {
            colorSpan = ForegroundColorSpan(builder?.color ?: -1)
            string.setSpan(colorSpan, 0, spanText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置下划线
        if (java.lang.Boolean.TRUE == builder?.isunderline) {
            underlineSpan = UnderlineSpan()
            string.setSpan(underlineSpan, 0, spanText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //大小
        if (builder?.textsize != -1) {
            val context = BaseManager.getInstance().context
            textsizeSpan = AbsoluteSizeSpan(DisplayUtil.sptopx(context, builder?.textsize!!))
            string.setSpan(textsizeSpan, 0, spanText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置字型
        if (builder?.style != -1) {
            styleSpean = StyleSpan(builder?.style ?: -1)
            string.setSpan(styleSpean, 0, spanText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return string
    }

    /**
     * build
     */
    class Builder
    /**
     * 设置文本内容
     */
    constructor(var spanText: String?) {
        var listener: View.OnClickListener? = null
        // The nullable Int and Boolean fields start at -1 or false; create() reads -1 as "skip
        // this span".
        var color: Int? = -1
        var textsize: Int? = -1
        var style: Int? = -1
        var isunderline: Boolean? = false

        /**
         * 设置字体颜色
         *
         * @param color
         */
        fun setColor(color: Int): Builder {
            this.color = color
            return this
        }

        /**
         * 设置字体大小
         *
         * @param textsize
         */
        fun setTextSize(textsize: Int): Builder {
            this.textsize = textsize
            return this
        }

        /**
         * 设置字体样式
         *
         * @see Typeface
         */
        fun setStyle(style: Int): Builder {
            this.style = style
            return this
        }

        /**
         * 设置是否下划线
         *
         * @param isunderline
         */
        fun setIsUnderline(isunderline: Boolean): Builder {
            this.isunderline = isunderline
            return this
        }

        /**
         * 设置自定义点击事件
         *
         * @param mOnClickListener
         */
        fun setListener(mOnClickListener: View.OnClickListener): Builder {
            this.listener = mOnClickListener
            return this
        }

        /**
         * build
         */
        fun build(): TextSpanCreater {
            return TextSpanCreater(this)
        }
    }

    /**
     * 自定义span 实现点击回调
     */
    private class MyClickableSpan(mOnClickListener: View.OnClickListener?) : ClickableSpan() {

        private val mOnClickListener: View.OnClickListener?

        init {
            this.mOnClickListener = mOnClickListener
        }

        /**
         * After forwarding the click, the highlight color is set to transparent so the tapped text
         * does not flash the default selection background.
         */
        override fun onClick(widget: View) {
            if (null != mOnClickListener) {
                mOnClickListener.onClick(widget)
            }
            if (widget is TextView) {
                widget.highlightColor = widget.context.resources.getColor(android.R.color.transparent)
            }
        }

        /**
         * An empty body without super stops ClickableSpan's default link color and underline.
         * Clickable text therefore shows only the color and underline spans added in create().
         */
        override fun updateDrawState(ds: TextPaint): Unit {
        }
    }

    companion object {
        private val TAG = "TextSpanCreater"
    }
}
