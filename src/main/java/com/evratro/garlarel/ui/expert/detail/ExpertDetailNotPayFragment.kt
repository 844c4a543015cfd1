/*
 * Shows the locked view of a plan for a reader who has not paid: either a subscribe prompt or a
 * pay prompt, plus a row of buyer avatars. The plan detail travels through the fragment arguments
 * as JSON and is decoded in initView. initData then fills the views from it, and runs again
 * whenever the fragment is shown after being hidden. The host must be PlanDetailActivity, whose
 * hideDialog and refreshData are called from here, and a timer started in initView is stopped in
 * onDestroy.
 */
package com.evratro.garlarel.ui.expert.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.garlarel.timer.Timer_Task
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.presenter.ExpertBasePresenter
import com.evratro.mvpbase.mvputils.ImageUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt

/**
 * The constructor value is only a seed: init serializes it at once and initView replaces the field
 * with the decoded copy, so later changes to the passed object are not seen.
 */
class ExpertDetailNotPayFragment(var expertDetailBean: ExpertDetailBean = ExpertDetailBean()) : BaseFragmentKt<ExpertBasePresenter>() {
    init {
        // A page the system recreates is built with no arguments; the detail is kept here as JSON
        // and read back in initView.
        arguments = Bundle().apply { putString("expertDetailBean", Gson().toJson(expertDetailBean)) }
    }
    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert_detail_not_pay
    }

    /**
     * Null until initView runs; kept so onDestroy can stop the same timer.
     */
    private var timerTask: Timer_Task? = null

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // requireArguments does not fail here because init always stores the bundle.
        expertDetailBean = Gson().fromJson(requireArguments().getString("expertDetailBean"), ExpertDetailBean::class.java)
        try {
            // Timer failures are printed and skipped by the inner catch. An exception from
            // initData lands in the outer catch, so the returned view may be only partly filled.
            timerTask = Timer_Task(handler, 5, 0, 1000, null)
            timerTask?.run {
                try {
                    startTimer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The listener is never removed, so hideDialog runs on every layout pass of the content
        // view, not just the first. The cast throws if the host is any other activity.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (activity as PlanDetailActivity).hideDialog()
            }

        })
        return contentView
    }

    /**
     * Showing the fragment again redraws from the stored detail. setUserImages clears the avatar
     * container first, so repeated calls do not stack avatars.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    private fun initData() {
        // There are three outcomes. Permission 1 and not subscribed shows the subscribe button
        // with the expert's nickname. Permission 1 and subscribed, or any other permission value,
        // shows the pay prompt and hides the button.
        if (expertDetailBean.plan.view_permissions == 1) {
            if (expertDetailBean.expert_info.is_subscribe == 0) {
                requireView().findViewById<TextView>(R.id.subscribeDescribeTv).text =
                    ("此方案仅限作者粉丝免费查阅")
                requireView().findViewById<TextView>(R.id.is_subscribeAndNameTv).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.is_subscribeAndNameTv).text =
                    ("订阅 ${expertDetailBean.expert_info.nickname}")
                requireView().findViewById<TextView>(R.id.is_subscribeAndNameTv).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Only when isLoginToLoginUI is true is the button hidden and the host
                            // asked to refreshData.
                            if (isLoginToLoginUI) {
                                requireView().findViewById<TextView>(R.id.is_subscribeAndNameTv).visibility =
                                    View.GONE
                                (requireActivity() as PlanDetailActivity).refreshData()
                            }
                        }

                    }
                )
            } else {
                requireView().findViewById<TextView>(R.id.subscribeDescribeTv).text =
                    ("请支付后查看解读和推荐结果")
                requireView().findViewById<TextView>(R.id.is_subscribeAndNameTv).visibility =
                    View.GONE
            }

        } else {
            requireView().findViewById<TextView>(R.id.subscribeDescribeTv).text =
                ("请支付后查看解读和推荐结果")
            requireView().findViewById<TextView>(R.id.is_subscribeAndNameTv).visibility = View.GONE
        }
        ImageLoaderHelper.loadImageByGlide(
            requireView().findViewById(R.id.not_pay_img), "",
            R.mipmap.ic_not_pay, null
        )
        setUserImages()
    }

    private fun setUserImages() {
        try {
            // A null image list throws here and is swallowed by the catch, leaving both avatar
            // layouts as they were. An empty list hides both and returns.
            if (expertDetailBean.plan.getImgs()!!.size == 0) {
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.userLookLay).visibility = View.GONE
                return
            } else {
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.userLookLay).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).removeAllViews()
                requireView().findViewById<TextView>(R.id.garlarelUserTv).text =
                    expertDetailBean.plan.new_buyers
            }
            // Avatars overlap by 25dp each, so the container grows by 25dp per extra image
            val params = requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay)
                .layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.CENTER
            // For three images this gives 52dp + 2 × 25dp = 102dp, which is enough room for the
            // leftmost 50dp avatar placed 50dp from the right edge.
            params.width = QMUIDisplayHelper.dpToPx(52) +
                    (expertDetailBean.plan.getImgs()!!.size - 1) * QMUIDisplayHelper.dpToPx(25)
            if (params.width < 50) {
                params.width = QMUIDisplayHelper.dpToPx(52)
            }
            for (i in 0 until expertDetailBean.plan.getImgs()!!.size) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.img_round_lay, null)
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.width = QMUIDisplayHelper.dpToPx(50)
                params.height = QMUIDisplayHelper.dpToPx(50)
                // Each avatar is pinned to the right edge and pushed left by i × 25dp, so the
                // first image is rightmost. Each later view is added on top and covers the left
                // half of the one before it.
                params.setMargins(0, 0, i * QMUIDisplayHelper.dpToPx(25), 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                view.layoutParams = params
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).addView(view)
                // A null entry throws here, and the catch ends the loop, so avatars after it are
                // not added.
                val url = expertDetailBean.plan.getImgs()!![i]!!
                // Only URLs with this host prefix are passed through ImageUtil.getImageW with 150;
                // any other URL loads as given.
                if (url.startsWith("https://static.images.example")) {
                    ImageLoaderHelper.loadImageByGlide(
                        view as ImageView, ImageUtil.getImageW(url, 150),
                        R.mipmap.ic_more_expert, null
                    )
                } else {
                    ImageLoaderHelper.loadImageByGlide(
                        view as ImageView, url,
                        R.mipmap.ic_more_expert, null
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A fragment destroyed before initView ran has a null timerTask and skips the stop.
            timerTask?.stopTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
