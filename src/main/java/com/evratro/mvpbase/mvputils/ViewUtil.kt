/*
 * Builds styled text for TextViews and answers simple view questions. createSpan delegates to the
 * TextSpanCreater builder. appendSpan, appendImageSpan and the styling method switch on
 * LinkMovementMethod when they add clickable spans, since taps reach a ClickableSpan only through
 * it. Every setTextViewStyleAndOnClick overload ends in the array form, which restyles substrings
 * of the text already in the view.
 */
package com.evratro.mvpbase.mvputils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

/**
 * 描述：TextView 拼接带样式的文字、触摸判断和测量
 */
class ViewUtil {
    companion object {

        /**
         * -1 (or 0 for the int values) leaves that style unset.
         */
        @JvmStatic
        fun createSpan(text: String?, color: Int, textSize: Int, style: Int, isUnderline: Boolean, listener: View.OnClickListener?): Spannable {
            val builder = TextSpanCreater.Builder(text ?: "")
            if (color != -1) builder.setColor(color)
            if (textSize > 0) builder.setTextSize(textSize)
            if (style != -1) builder.setStyle(style)
            // Underline is passed on unconditionally, unlike the other styles.
            builder.setIsUnderline(isUnderline)
            if (listener != null) builder.setListener(listener)
            return builder.build().create()
        }

        @JvmStatic
        fun appendSpan(tv: TextView?, span: CharSequence?) {
            if (tv == null || span == null) return
            tv.append(span)
            // Only a Spanned can carry ClickableSpans, so plain strings never change the movement
            // method.
            if (span is Spanned && span.getSpans(0, span.length, ClickableSpan::class.java).isNotEmpty()) {
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        @JvmStatic
        fun appendText(tv: TextView?, text: CharSequence?) {
            if (tv == null || text == null) return
            tv.append(text)
        }

        // Extension forms, used as progNameTV.appendSpan(text.createSpan(...)) after importing
        // ViewUtil.Companion.appendSpan / appendText / createSpan.
        @JvmName("createSpanExt")
        fun String.createSpan(color: Int, textSize: Int, style: Int, isUnderline: Boolean, listener: View.OnClickListener?): Spannable {
            // this becomes the text argument, so the call resolves to the six-parameter function
            // above rather than to itself.
            return createSpan(this, color, textSize, style, isUnderline, listener)
        }

        @JvmName("appendSpanExt")
        fun TextView.appendSpan(span: CharSequence?) {
            appendSpan(this, span)
        }

        @JvmName("appendTextExt")
        fun TextView.appendText(text: CharSequence?) {
            appendText(this, text)
        }

        /**
         * Appends placeholder drawn as the drawable resId; a click on it calls listener with tv.
         */
        @JvmStatic
        fun appendImageSpan(tv: TextView?, placeholder: String, resId: Int, listener: View.OnClickListener?) {
            if (tv == null) return
            // The placeholder characters remain in the TextView's text; the ImageSpan covers all
            // of them and draws resId in their place.
            val span = SpannableString(placeholder)
            span.setSpan(ImageSpan(tv.context, resId), 0, placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (listener != null) {
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onClick(widget)
                    }
                }, 0, placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
            tv.append(span)
        }

        /**
         * Styles substrings of tv's current text: each entry of spanTexts is looked up in the
         * text (after the previous match, else from the start) and gets its own color, size (dp),
         * typeface style, underline and click listener. Missing entries, -1 and 0 leave that style
         * unset; texts not found are skipped. extra is not used.
         */
        @JvmStatic
        fun setTextViewStyleAndOnClick(context: Context?, tv: TextView?, spanTexts: Array<out String?>?, colors: IntArray?, textsizes: IntArray?,
                                       styles: IntArray?, isunderlines: BooleanArray?, listeners: Array<out View.OnClickListener?>?, extra: Any?) {
            if (tv == null || spanTexts == null) return
            val text = tv.text?.toString() ?: return
            // ss copies tv.text with any spans already on it, while text is only the plain string
            // used for searching.
            val ss = SpannableString(tv.text)
            var hasClick = false
            var from = 0
            for (i in spanTexts.indices) {
                val key = spanTexts[i]
                if (key.isNullOrEmpty()) continue
                // The search resumes after the previous match, so repeated keys hit successive
                // occurrences, e.g. ["OK", "OK"] in "OK or OK" styles positions 0 and 6. When
                // nothing follows, it restarts from the beginning, so ["Privacy", "Terms"] in
                // "Agree to Terms and Privacy" still finds Terms at 9.
                var start = text.indexOf(key, from)
                if (start < 0) start = text.indexOf(key)
                if (start < 0) continue
                val end = start + key.length
                from = end
                val color = colors?.getOrNull(i) ?: -1
                // 0 is treated as unset too, so a colour int of 0 (fully transparent) is never
                // applied.
                if (color != -1 && color != 0) {
                    ss.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val size = textsizes?.getOrNull(i) ?: -1
                if (size > 0) {
                    // The true flag makes the size dp, not px.
                    ss.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val style = styles?.getOrNull(i) ?: -1
                // Only positive Typeface styles are applied, so NORMAL (0) leaves the text's style
                // as it was.
                if (style > 0) {
                    ss.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val underline = isunderlines?.getOrNull(i) ?: false
                if (underline) {
                    ss.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val listener = listeners?.getOrNull(i)
                if (listener != null) {
                    hasClick = true
                    // A new span per match captures that entry's listener and underline flag.
                    ss.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener.onClick(widget)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Keeps the colour set above; only the underline follows the flag.
                            ds.isUnderlineText = underline
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tv.text = ss
            // This is set only when some entry got a listener, so purely styled text keeps its
            // current movement method.
            if (hasClick) {
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * Same as the array form, with one style for every entry and the i-th listener for the
         * i-th entry.
         */
        @JvmStatic
        fun setTextViewStyleAndOnClick(context: Context?, tv: TextView?, spanTexts: Array<out String?>?, color: Int, textsize: Int,
                                       style: Int, isunderline: Boolean, listeners: Array<out View.OnClickListener?>?) {
            val n = spanTexts?.size ?: 0
            // Each style is repeated n times, but listeners is passed as given, so entries beyond
            // its length get no click handler.
            setTextViewStyleAndOnClick(context, tv, spanTexts, IntArray(n) { color }, IntArray(n) { textsize },
                    IntArray(n) { style }, BooleanArray(n) { isunderline }, listeners, null)
        }

        @JvmStatic
        @JvmName("setTextViewStyleAndOnClickVararg")
        fun setTextViewStyleAndOnClick(context: Context?, tv: TextView?, spanTexts: Array<out String?>?, color: Int, textsize: Int,
                                       style: Int, isunderline: Boolean, vararg listeners: View.OnClickListener) {
            // This forwards the vararg array to the array overload; the @JvmName is required
            // because both compile to the same JVM signature with an OnClickListener array.
            setTextViewStyleAndOnClick(context, tv, spanTexts, color, textsize, style, isunderline, listeners as Array<out View.OnClickListener?>?)
        }

        /**
         * Styles the first occurrence of spanText in tv's current text.
         */
        @JvmStatic
        fun setTextViewStyleAndOnClick(context: Context?, tv: TextView?, spanText: String?, color: Int, textsize: Int,
                                       style: Int, isunderline: Boolean, listener: View.OnClickListener?) {
            // The text is wrapped in one-element arrays with the search starting at 0, so the
            // first occurrence is styled; a null or empty spanText styles nothing.
            setTextViewStyleAndOnClick(context, tv, arrayOf(spanText), color, textsize, style, isunderline, arrayOf(listener))
        }

        // 触摸点是否落在 view 上
        @JvmStatic
        fun isTouchView(view: View?, event: MotionEvent): Boolean {
            // Only the view's own visibility is checked, not its parents'.
            if (view == null || view.visibility != View.VISIBLE) return false
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = event.rawX
            val y = event.rawY
            // Edges are inclusive, e.g. a view at screen x 100 with width 50 accepts rawX from 100
            // to 150.
            return x >= location[0] && x <= location[0] + view.width && y >= location[1] && y <= location[1] + view.height
        }

        @JvmStatic
        fun getViewWidth(view: View): Int {
            // UNSPECIFIED is the constant 0, which as a spec means size 0 in mode UNSPECIFIED, so
            // the view reports its unconstrained natural size. This also replaces its current
            // measured size.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredWidth
        }

        @JvmStatic
        fun getViewHeight(view: View): Int {
            // This is the same unconstrained measure as getViewWidth, returning the height
            // instead.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredHeight
        }
    }
}
