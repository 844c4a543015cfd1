/*
 * Shows an agreement screen that must be accepted before moving on to ExpertApplyActivity. A
 * caller starts it through startActivity, which stores a user id string under the "ApplyAd" key,
 * and initData reads that string back into mType. The next button only continues when the checkbox
 * is ticked, passing mType along and then closing this screen. The agreement link picks its page
 * from mStateType, which initData fixes to mAuthor.
 */
package com.evratro.garlarel.ui.personal.expert.application

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.expert.application.presenter.ExpertApplyPresenter
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_author_ad.*

class AuthorAdActivity:BaseActivity<ExpertApplyPresenter>() {
    // Set once in initData and only compared against mAuthor by the agreement link.
    private var mStateType: Int =0                          //股东、达人、专家
    // Filled in initData from the intent extra stored under getKey(), then passed unchanged to
    // ExpertApplyActivity.
    private var mType:String=""
    private var mAuthor:Int=2

    private var mExpert:Int=3

    companion object{
        /**
         * ExpertAdActivity uses the same key string, so both screens read the extra the same way.
         */
        private var Key = "ApplyAd"


        fun getKey(): String {
            return Key
        }

        /**
         * ctx must be a BaseActivity, because it is cast to one to call openPage.
         */
        fun startActivity(ctx: Context, user_id: String) {
            val intent=Intent(ctx,AuthorAdActivity::class.java)
            intent.putExtra(getKey(), user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }
    override fun initData(savedInstanceState: Bundle?) {
        mType=ActivityUtil.getString(this,getKey())
        // Because of this assignment, the agreement link in this screen always opens page 11.
        mStateType=mAuthor

        backIv.setOnClickListener {
            finish()
        }

        agreement.text="《体育创作者协议》"

        button_next.setOnClickListener {
            if (checkbox.isChecked){
                getContext()?.let {
                    ExpertApplyActivity.startActivity(
                        it,
                        mType
                    )
                }
                // Runs even when getContext() is null, so the screen closes whether or not the
                // next page was opened.
                finish()
            }else{
                showToast("请勾选我已阅读《体育创作者协议》")
            }
        }
        agreement.setOnClickListener {
            if(mStateType==mAuthor){
                //股东协议
                GarlaRelManager.getAgreementManager().openAgreePage(11)
            }else{
                //达人协议
                GarlaRelManager.getAgreementManager().openAgreePage(9)
            }
        }
    }
    /**
     * 缩放动画
     * */
    fun AnimationButton(){
        val animation =
            AnimationUtils.loadAnimation(getContext(), R.anim.scale)
        // The loaded animation must be a ScaleAnimation, or this cast throws.
        var animation_s:ScaleAnimation = animation as ScaleAnimation
        button_next.startAnimation(animation)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_author_ad
    }




}
