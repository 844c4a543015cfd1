/*
 * Expert version of the agreement screen, shown before moving on to ExpertApplyActivity.
 * startActivity puts a user id string under the shared "ApplyAd" key, and initData reads it into
 * mType, sets the expert background and button images, and starts the button's scale animation.
 * The next button forwards mType only when the checkbox is ticked, then closes this screen.
 * mStateType is fixed to mExpert, so the agreement link opens page 6.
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
import kotlinx.android.synthetic.main.activity_expert_ad.*

class ExpertAdActivity:BaseActivity<ExpertApplyPresenter>() {
    private var mStateType: Int =0                          //股东、达人、专家
    private var mType:String=""
    private var mAuthor:Int=2

    private var mExpert:Int=3

    companion object{
        private var Key = "ApplyAd"


        fun getKey(): String {
            return Key
        }

        /**
         * ctx must be a BaseActivity, because it is cast to one for openPage.
         */
        fun startActivity(ctx: Context, user_id: String) {
            val intent=Intent(ctx,ExpertAdActivity::class.java)
            intent.putExtra(getKey(), user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The string comes from the extra stored under getKey() by startActivity and is forwarded
        // unchanged when the user continues.
        mType=ActivityUtil.getString(this,getKey())

        //专家广告背景
        rl_bg.background=getDrawable(R.mipmap.icon_applyad_bg)

        //专家申请按钮
        button_next.background=getDrawable(R.mipmap.icon_applyad_button)

        // Because this is never mAuthor, the agreement click below always takes its else branch.
        mStateType=mExpert
        //专家推荐协议名
        agreement.text="《付费推荐协议》"
        button_next.setOnClickListener {
            if (checkbox.isChecked){
                getContext()?.let {
                    ExpertApplyActivity.startActivity(
                        it,
                        mType
                    )
                }
                // Runs whether or not getContext() returned a context, so the screen always closes
                // once the box is ticked.
                finish()
            }else{
                showToast("请勾选我已阅读《付费推荐协议》")
            }
        }
        backIv.setOnClickListener {
            finish()
        }

        // Plays R.anim.scale on button_next once the listeners are set.
        AnimationButton()
        agreement.setOnClickListener {
            if(mStateType==mAuthor){
                //股东协议
                GarlaRelManager.getAgreementManager().openAgreePage(11)
            }else{
                //付费推荐协议
                GarlaRelManager.getAgreementManager().openAgreePage(6)
            }
        }
    }
    /**
     * 缩放动画
     * */
    fun AnimationButton(){
        val animation =
            AnimationUtils.loadAnimation(getContext(), R.anim.scale)
        // The cast throws unless R.anim.scale loads as a ScaleAnimation.
        var animation_s:ScaleAnimation = animation as ScaleAnimation
        button_next.startAnimation(animation)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_expert_ad
    }




}
