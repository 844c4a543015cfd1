/*
 * Search screen for collected items that, on first window focus, shows one search fragment chosen
 * by the "type" extra and forwards queries to it. Typing only toggles the clear button, except
 * that emptying the field sends an empty query to reset the results. A non-empty query is sent
 * only when the search button is tapped. Until the fragment is attached, currentFragment is null
 * and these calls do nothing.
 */
package com.evratro.garlarel.ui.personal.collection

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.Fragment

import com.garlarel.lib.utils.click.AntiShakeUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.collection.fragment.CRecommendFragment
import com.evratro.garlarel.ui.personal.collection.fragment.CollectionPostFragment
import com.evratro.garlarel.ui.personal.collection.fragment.InformationFragment
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseSearchFragmentKt

import kotlinx.android.synthetic.main.activity_collection_k_search.*

class CollectionKSearchActivity : BaseActivity<BaseNullKtPresenter>() {

    // Receives the queries; stays null until replaceFragment runs on first focus.
    private var currentFragment: BaseSearchFragmentKt<*>? = null
    // Limits fragment setup to the first focus gain, so later focus changes do not redo it.
    private var isFrist = true
    var util = AntiShakeUtil()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_collection_k_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        clear_img.setOnClickListener {
            // The text watcher below reacts to this change by hiding the button and sending an
            // empty query.
            search_edit.setText("")
        }
        search_edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // For example, deleting the last character sends toSearch(""), but typing "ab"
                    // sends nothing until search_tv is tapped.
                    if (s.isEmpty()) {
                        clear_img.visibility = View.GONE
                        currentFragment?.toSearch("")
                    } else {
                        clear_img.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        search_tv.setOnClickListener {
            // The click is dropped whenever util.check returns true for this view id.
            if (util.check(it.id)) {
                return@setOnClickListener
            }
            search()
        }
    }

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }

    fun search() {
        val key = search_edit.text.toString()
        // Empty input shows a prompt instead of searching; whitespace-only text still counts as
        // non-empty.
        if (key.isNotEmpty()) {
            currentFragment?.toSearch(key)
        } else {
            showToast("请输入搜索内容")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFrist) {
            isFrist = false
            // If the extra is missing, it defaults to 0, the information page.
            replaceFragment(intent.getIntExtra("type", 0))
        }
    }

    private fun replaceFragment(tag: Int) {
        if (currentFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .hide(currentFragment as Fragment)
                .commitAllowingStateLoss()
        }
        // Fragments are tagged with their type number as a string, so an existing one is shown
        // again rather than added twice.
        currentFragment = supportFragmentManager.findFragmentByTag(tag.toString()) as BaseSearchFragmentKt<*>?
        if (currentFragment == null) {
            if (tag == CollectionKActivity.CollectionType.COMMEND) {
                // Built with argument 1 here, while CollectionKActivity's pager builds the same
                // classes with 0.
                currentFragment = CRecommendFragment(1)
            } else if (tag == CollectionKActivity.CollectionType.POST) {
                currentFragment = CollectionPostFragment(1)
            } else if (tag == CollectionKActivity.CollectionType.INFORMATION) {
                currentFragment = InformationFragment(1)
            }
            // commitAllowingStateLoss lets this run even after state is saved, but the change may
            // be lost if the activity is recreated.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.secarchFragmentLay, currentFragment as Fragment, tag.toString())
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager
                .beginTransaction()
                .show(currentFragment as Fragment)
                .commitAllowingStateLoss()
        }
    }
}
