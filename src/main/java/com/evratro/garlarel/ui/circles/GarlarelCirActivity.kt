/*
 * Opens the circles screen. The companion builds an Intent carrying a tab position under
 * KEY_TABPOSITION and chooses how to launch it from the context it receives. initData then places
 * a CirclesFragment over the window's content view.
 */
package com.evratro.garlarel.ui.circles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

/**
 * mvp模式 圈子的activity
 *
 */
class GarlarelCirActivity : BaseActivity<BaseNullKtPresenter>() {

    companion object {
        val KEY_TABPOSITION = "KEY_TABPOSITION"
        fun startGarlarelCirActivity(ctx: Context, tabPosition: Int) {
            val intent = Intent(ctx, GarlarelCirActivity::class.java)
            intent.putExtra(KEY_TABPOSITION, tabPosition)
            // A BaseActivity context opens the page through openPage, another Activity starts it
            // directly.
            if (ctx is Activity) {
                if (ctx is BaseActivity<*>) ctx.openPage(intent) else ctx.startActivity(intent)
            } else {
                // Starting an activity from a context that is not an Activity, such as an
                // application or service context, needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }

        }
    }

    var isFirst = true

    override fun setStatusBarColor() {
        // The colour is resolved through SkinCompatResources, so it follows the active skin.
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(context, R.color.white2))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CirclesFragment()).commitAllowingStateLoss()

    }


    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_garlarel_cir
}
