/*
 * Applies a separate color, text size, style, underline flag and click listener to each of several
 * text segments inside one TextView. Builder holds the segment strings and parallel per-segment
 * arrays, and keeps the target TextView only through a weak reference. build() wraps the Builder,
 * and create() passes every array to ViewUtil.setTextViewStyleAndOnClick, which does the actual
 * styling.
 */
package com.evratro.mvpbase.view.widget.span

import android.view.View
import android.widget.TextView
import com.evratro.mvpbase.mvputils.ViewUtil
import java.lang.ref.WeakReference

class MutiSpanStyleHelper(builder: Builder) {
    var builder: MutiSpanStyleHelper.Builder? = null

    init {
        this.builder = builder
    }

    /**
     * Does nothing if the TextView has been garbage-collected since the Builder was made. The
     * trailing null argument is passed to ViewUtil unchanged.
     */
    fun create() {
        val tv = builder?.targetReference?.get()
        if (tv != null) {
            ViewUtil.Companion.setTextViewStyleAndOnClick(tv.context, tv, builder?.spanTexts, builder?.colors, builder?.textsizes, builder?.styles, builder?.isunderlines, builder?.listeners, null)
        }
    }

    class Builder(targetTv: TextView?, var spanTexts: Array<String>) {
        var targetReference: WeakReference<TextView>
        var colors: IntArray?
        var textsizes: IntArray?
        var styles: IntArray?
        var isunderlines: BooleanArray?
        var listeners: Array<View.OnClickListener>?

        init {
            // The weak reference keeps the helper from holding the TextView, and so its Activity,
            // in memory.
            this.targetReference = WeakReference<TextView>(targetTv)
            // The default arrays are sized to spanTexts so that index i lines up with
            // spanTexts[i], and they are filled with zeros; for example, 3 texts give colors [0,
            // 0, 0]. The setters replace these arrays without checking their length.
            colors = IntArray(spanTexts.size)
            textsizes = IntArray(spanTexts.size)
            styles = IntArray(spanTexts.size)
            isunderlines = BooleanArray(spanTexts.size)
            // Unlike the other arrays, listeners starts empty rather than sized to spanTexts.
            listeners = emptyArray<View.OnClickListener>()
        }

        fun setmColors(colors: IntArray): MutiSpanStyleHelper.Builder {
            this.colors = colors
            return this
        }

        fun setmTextSizes(textsizes: IntArray): MutiSpanStyleHelper.Builder {
            this.textsizes = textsizes
            return this
        }

        fun setmStyles(styles: IntArray): MutiSpanStyleHelper.Builder {
            this.styles = styles
            return this
        }

        fun setmIsUnderlines(isunderlines: BooleanArray): MutiSpanStyleHelper.Builder {
            this.isunderlines = isunderlines
            return this
        }

        fun setmListeners(listeners: Array<View.OnClickListener>): MutiSpanStyleHelper.Builder {
            this.listeners = listeners
            return this
        }

        fun build(): MutiSpanStyleHelper {
            return MutiSpanStyleHelper(this)
        }
    }

    companion object {
        private val TAG = "MutiStyleHelper"
    }
}
