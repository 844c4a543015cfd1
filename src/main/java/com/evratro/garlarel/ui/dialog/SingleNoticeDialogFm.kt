/*
 * A centered notice dialog that shows one message and one action label, both taken from the
 * Builder given to the constructor. Builder.build creates the dialog, and initData fills the two
 * TextViews. Tapping the action calls the builder's listener and then dismisses the dialog.
 */
package com.evratro.garlarel.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.eldebex.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

class SingleNoticeDialogFm(builder: Builder? = null) : BaseDialogFragment() {
    /**
     * This is null only when the default constructor argument is used, which is the case the
     * onCreate check handles.
     */
    var builder: Builder? = builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no text or action of its own, so it closes.
        if (builder == null) dismissAllowingStateLoss()
    }

    override fun getLocation(): String {
        return CENTER
    }

    override fun initData(v: View): View {
        val noticeTv = v.findViewById<TextView>(R.id.noticeTv)
        val actionTv = v.findViewById<TextView>(R.id.actionTv)
        noticeTv.text = builder?.noticeContent
        actionTv.text = builder?.actionStr
        // The listener runs before dismiss, so it still sees an attached dialog. With a null
        // listener or builder, the tap only dismisses.
        actionTv.setOnClickListener {
            builder?.listener?.onClick(it)
            dismiss()
        }
        return v
    }

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.dialog_single_notice
    }

    override fun getCloseBtnId(): Int {
        return R.id.closeIv
    }

    class Builder(var noticeContent: String?,
                  var actionStr: String?,
                  var listener: View.OnClickListener?) {

        fun build():SingleNoticeDialogFm{
            return SingleNoticeDialogFm(this)
        }

    }

    companion object{
        private const val TAG = "SingleNoticeDialogFm"
    }
}
