/*
 * Screen that shows the activity_expert_grade layout and sets the status bar colour to 0. Callers
 * open it through the companion's startActivity with a user id. initData reads an int extra into
 * mKey.
 */
package com.evratro.garlarel.ui.personal.expert.grade

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.presenter.PersonPagePresenter
import com.evratro.garlarel.ui.personal.expert.application.AuthorAdActivity
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

class ExpertGradeActivity : BaseActivity<PersonPagePresenter>() {

    companion object {
        val key = "TypeKey"
        /**
         * Puts user_id in the intent under "TypeKey", then casts ctx, so ctx must be a
         * BaseActivity; any other Context throws ClassCastException.
         */
        fun startActivity(ctx: Context, user_id : Int){
            val intent = Intent(ctx, ExpertGradeActivity::class.java)
            intent.putExtra(key, user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, 0)
    }

    var mKey = 0

    override fun initData(savedInstanceState: Bundle?) {
        // mKey stays 0 until this runs; it is read under the key returned by
        // AuthorAdActivity.getKey().
        mKey = ActivityUtil.getInt(this, AuthorAdActivity.getKey())
    }


    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_expert_grade
}
