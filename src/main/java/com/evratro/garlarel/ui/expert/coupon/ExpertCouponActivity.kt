/*
 * Shows a coupon picker for one plan. initData reads plan_id and price from the intent and asks
 * the presenter for coupon counts. The presenter's showSuccess callback builds two tabs, usable
 * and unusable, in a pager. The usable fragment reports a picked coupon through back. back checks
 * the coupon's threshold against the price, then hands the coupon to the listener stored in the
 * companion object and finishes. That listener is shared static state, so callers register it with
 * setResultImp before a choice is made.
 */
package com.evratro.garlarel.ui.expert.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.expert.bean.CouponNum
import com.evratro.garlarel.ui.expert.coupon.fragment.ExpertNotUsedFragment
import com.evratro.garlarel.ui.expert.coupon.fragment.ExpertUseUsedFragment
import com.evratro.garlarel.ui.personal.coupon.CouponContract
import com.evratro.garlarel.ui.personal.coupon.UsedPresenter
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.view.base.BaseActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_expert_coupon.*
import skin.support.content.res.SkinCompatResources

class ExpertCouponActivity : BaseActivity<UsedPresenter>(), ExpertUseUsedFragment.ListenerBack,
        CouponContract.View {

    /**
     * Set from the extra written by startActivity and passed to the presenter and to both
     * fragments.
     */
    var plan_id: Int = 0
    /**
     * Must hold an integer string whenever a coupon with a nonzero threshold is picked, because
     * back parses it with Integer.parseInt.
     */
    var price: String = ""
    private var currentPosition = 0
    /**
     * Its constants serve as tab indices into mBaseTitles in setViewpager.
     */
    interface CouponType{
        companion object{
            val NOT_USED= 0// 未使用
            val USED= 1    //已使用
            val EXPIRED= 2 //已过期
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        plan_id = ActivityUtil.getInt(this, "plan_id")
        price = ActivityUtil.getString(this, "price")
        textTitle.text = "优惠券"
        // The counts arrive in showSuccess, which builds the pager, so the tabs stay empty until
        // then.
        presenter.getCouponSelection(plan_id)
    }

    /**
     * Fragment order must match title order, index 0 usable and 1 unusable, because the tab layout
     * pairs pages with titles by position.
     */
    private fun setViewpager(bean: CouponNum) {
        //设置viewpager的标题
        mBaseTitles[CouponType.NOT_USED] = String.format("可用(%s)", bean.usable_num)
        mBaseTitles[CouponType.USED] = String.format("不可用(%s)", bean.un_usable_num)

        //可用的
        mFragments.add(ExpertUseUsedFragment(price, plan_id,this@ExpertCouponActivity))
        //不可用的
        mFragments.add(ExpertNotUsedFragment(price, plan_id))

        footer_vp.adapter = ViewPagerAdapter(supportFragmentManager, mFragments, false)
        footer_tablayout.setBackground(
                SkinCompatResources.getDrawable(
                        this,
                        R.color.title_bar_bg
                )
        )

        footer_tablayout.setViewPager(footer_vp, mBaseTitles)
        footer_vp.currentItem = 0
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

        })
        // ViewPager keeps this many pages off screen, so with two titles both fragments stay alive
        // when switching tabs.
        footer_vp.offscreenPageLimit = mBaseTitles.size
        // Runs after setup so the tabs take the current skin's colors.
        refreshTablayout()

    }

    override fun onFailt(code: Int, data: String?) {
    }

    /**
     * 根据当前皮肤设置标签栏颜色
     */
    fun refreshTablayout() {
        // Any failure while resolving skin colors is printed and swallowed, which leaves the tab
        // colors unchanged.
        try {
            footer_tablayout.indicatorColor = SkinCompatResources.getColor(context, R.color.course_chose_text_color)
            footer_tablayout.textSelectColor = SkinCompatResources.getColor(context, R.color.course_chose_text_color)
            footer_tablayout.textUnselectColor = SkinCompatResources.getColor(context, R.color.course_not_chose_text_color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshPosts(flag: Int) {
    }

    override fun getPostsSucces(list: MutableList<CouponData>?) {
    }

    override fun getPostsAvailableSucces(data: CouponBeanData?) {
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_expert_coupon
    }

    /**
     * Result callback for the opener; itemBack gets the chosen coupon or null.
     */
    interface ListenerBack {
        fun itemBack(bean: CouponData?)
    }

    companion object {
        /**
         * Static, so it outlives each activity instance. If it is null, a choice is dropped, yet
         * the activity still finishes.
         */
        var mListener: ListenerBack? = null

        fun setResultImp(listener: ListenerBack) {
            mListener = listener
        }

        @JvmStatic
        fun startActivity(ctx: Context, plan_id: Int, price: String) {
            val intent = Intent(ctx, ExpertCouponActivity::class.java)
            intent.putExtra("plan_id", plan_id)
            intent.putExtra("price", price)
            // Any Activity passed here must be a BaseActivity, because of the cast.
            if (ctx is Activity) {
                (ctx as BaseActivity<*>).openPage(intent)
            } else {
                // A non-Activity context has no task to join, so Android requires
                // FLAG_ACTIVITY_NEW_TASK here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * Filled in setViewpager: index 0 holds the usable fragment and index 1 the unusable one.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Two slots, written at NOT_USED and USED; both stay null until the counts arrive.
     */
    private val mBaseTitles: Array<String?> = arrayOfNulls<String>(2)

    /**
     * A null coupon, or one with threshold 0, is passed on without checking the price. Any other
     * coupon's threshold must not exceed the price. For example, with price "100", threshold 80 is
     * returned and the screen closes, while threshold 120 shows a toast and the screen stays open.
     */
    override fun back(bean: CouponData?) {
        if (bean != null && bean.threshold == 0) {
            mListener?.itemBack(bean)
            finish()
        } else if (bean == null) {
            mListener?.itemBack(bean)
            finish()
        } else {
            //使用条件 > 购买价格
            if (bean.threshold > Integer.parseInt(price)) {
                showToast("此优惠劵不可使用")
            } else {
                mListener?.itemBack(bean)
                finish()
            }
        }
    }

    /**
     * The code is ignored, and the non-null assertion throws if a null CouponNum is delivered.
     */
    override fun showSuccess(code: Int, bean: CouponNum?) {
        setViewpager(bean!!)
    }
}
