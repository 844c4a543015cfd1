/*
 * Builds the message-centre screen: the title, the back button, the comment-assistant row and two
 * tabs that take turns in one container. initData first collects any NoticeFragment and
 * SystemNoticeFragment the fragment manager already holds, so selectTab reuses them instead of
 * adding second copies. selectTab hides every fragment it knows, creates the chosen one on first
 * use and shows it, all in one transaction.
 */
package com.evratro.garlarel.ui.msg.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.msg.about.fragment.NoticeFragment
import com.evratro.garlarel.ui.msg.about.fragment.SystemNoticeFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * Message centre, opened from the Me page's message icon and through MsgManager (push, H5
 * "MessageCenter"). The comment-assistant row opens CommentAssistantActivity; the two tabs show
 * NoticeFragment (notices) and SystemNoticeFragment (system notices) in one container.
 */
class RemindMsgActivity : BaseActivity<BaseNullKtPresenter>() {

    /**
     * Null until a matching fragment is found in initData or its tab is first selected; selectTab
     * checks these for null to decide whether to add.
     */
    private var noticeFragment: NoticeFragment? = null
    private var systemNoticeFragment: SystemNoticeFragment? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_remind_msg
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).setText(R.string.msg_center)
        findViewById<View>(R.id.layoutBack).setOnClickListener { finish() }
        findViewById<View>(R.id.remind_comment_assistant_lay).setOnClickListener {
            startActivity(Intent(this, CommentAssistantActivity::class.java))
        }
        findViewById<View>(R.id.remind_notice_tab).setOnClickListener { selectTab(0) }
        findViewById<View>(R.id.remind_system_notice_tab).setOnClickListener { selectTab(1) }
        // Fragments are found by type, not by tag. On a fresh start the manager holds none, so
        // both stay null and selectTab(0) creates only the notice fragment.
        noticeFragment = supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().firstOrNull()
        systemNoticeFragment = supportFragmentManager.fragments.filterIsInstance<SystemNoticeFragment>().firstOrNull()
        // The notice tab is the default; the system tab's fragment is not built until it is first
        // tapped.
        selectTab(0)
    }

    /**
     * Each fragment is added once and then shown or hidden, so its list is kept while the other
     * tab is shown.
     */
    private fun selectTab(index: Int) {
        findViewById<View>(R.id.remind_notice_tab).isSelected = index == 0
        findViewById<View>(R.id.remind_system_notice_tab).isSelected = index == 1
        val transaction = supportFragmentManager.beginTransaction()
        // Both are hidden before one is shown, so the container never shows two lists at once.
        noticeFragment?.let { transaction.hide(it) }
        systemNoticeFragment?.let { transaction.hide(it) }
        val fragment: Fragment
        if (index == 0) {
            if (noticeFragment == null) {
                noticeFragment = NoticeFragment()
                transaction.add(R.id.remind_msg_container, noticeFragment!!)
            }
            fragment = noticeFragment!!
        } else {
            if (systemNoticeFragment == null) {
                systemNoticeFragment = SystemNoticeFragment()
                transaction.add(R.id.remind_msg_container, systemNoticeFragment!!)
            }
            fragment = systemNoticeFragment!!
        }
        // commitAllowingStateLoss does not throw if the activity's state is already saved; a
        // transaction lost that way is offset by the lookup in initData.
        transaction.show(fragment).commitAllowingStateLoss()
    }
}
