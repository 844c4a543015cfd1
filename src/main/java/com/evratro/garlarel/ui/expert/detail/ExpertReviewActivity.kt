/*
 * Shows one expert's reading of a match, built from an ExpertReviewBean passed in the intent.
 * initData fills the header, team images, texts and price block from that bean, then calls winView
 * to rebuild the row of option views from the bean's first plan. It also calls
 * getPersonalHomepage, which loads the expert's stats in the background and makes the detail
 * scroll view visible only once that load succeeds. expertReviewBean is the state every step
 * reads, so it is set first in initData.
 */
package com.evratro.garlarel.ui.expert.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.ToastUtil
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.expert.bean.ExpertReviewBean
import com.evratro.garlarel.view.FamousTagView
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.garlarel.view.WinTagView
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

/**
 * 专家解读
 * */
class ExpertReviewActivity : BaseActivity<BaseNullKtPresenter?>() {
    /**
     * Null when the intent has no "expert_review" extra; every reader uses safe calls, so the
     * views then get null text or the default image instead of failing.
     */
    var expertReviewBean: ExpertReviewBean? = null


    override fun initData(savedInstanceState: Bundle?) {
        expertReviewBean = intent.getParcelableExtra("expert_review")
        findViewById<TextView>(R.id.textTitle).text = "解读详情"
        val headIv = findViewById<RoundedImageView>(R.id.headIv)
        ImageLoaderHelper.loadImageByGlide(
            headIv,
            expertReviewBean?.user_avatar,
            R.mipmap.icon_defual_ballteam,
            null
        )
        findViewById<TextView>(R.id.nicknameTv).text = expertReviewBean?.nickname
        ImageLoaderHelper.loadImageByGlide(
            findViewById<RoundedImageView>(R.id.team_main_imgV),
            expertReviewBean?.team_main_img,
            R.mipmap.icon_defual_ballteam,
            null
        )
        ImageLoaderHelper.loadImageByGlide(
            findViewById<RoundedImageView>(R.id.team_cust_imgV),
            expertReviewBean?.team_cust_img,
            R.mipmap.icon_defual_ballteam,
            null
        )
        findViewById<TextView>(R.id.cmp_roundTv).text = expertReviewBean?.cmp_round
        findViewById<TextView>(R.id.start_timeTv).text = expertReviewBean?.start_time
        // The publish label does not come from the bean: the current device time is turned from
        // milliseconds into seconds before formatting, so it shows when the screen was opened.
        findViewById<TextView>(R.id.create_timeTv).text =
            TimeUtils.getyyyy_MM_dd_HH_mm(System.currentTimeMillis() / 1000) + " 发布"
        findViewById<TextView>(R.id.plan_titleTv).text = expertReviewBean?.plan_title
        findViewById<TextView>(R.id.plan_contentTv).text = expertReviewBean?.plan_content
        findViewById<TextView>(R.id.plan_summaryTv).text = expertReviewBean?.plan_content
        // Only exactly 1 shows the price block; 0, any other value or a missing bean hides
        // priceRetrunLay. This branch does not touch priceRetrunLayDetail.
        if (expertReviewBean?.is_return == 1) {
            showPriceRetrun(expertReviewBean?.gold_price)
        } else {
            findViewById<LinearLayout>(R.id.priceRetrunLay).visibility = View.GONE
        }
        // The stats request needs the bean's uid, so without a bean there is no request and no
        // progress dialog.
        if (expertReviewBean != null) {
            getPersonalHomepage(expertReviewBean!!.uid)
        }
        findViewById<TextView>(R.id.team_main_nameTv).text = expertReviewBean?.team_main_name
        findViewById<TextView>(R.id.team_cust_nameTv).text = expertReviewBean?.team_cust_name
        winView()
    }

    private fun showPriceRetrun(price: String?) {
        findViewById<LinearLayout>(R.id.priceRetrunLay).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.priceRetrunLayDetail).visibility = View.VISIBLE
        // The price is passed through toString before it is shown, so a null price still sets text
        // here.
        findViewById<TextView>(R.id.gold_priceTv).text = price.toString()
    }

    /**
     * Rebuilds the option row from plan_list[0] alone, and later plans are ignored. Because old
     * items are removed first, calling it again does not duplicate the row. A null or empty plan
     * list leaves only the layout's first child.
     */
    fun winView() {
        // keep the first child and drop the items added before, from the end so indices stay valid
        (findViewById<LinearLayout>(R.id.shengpingfuLay).childCount - 1 downTo 1).forEach {
            findViewById<LinearLayout>(R.id.shengpingfuLay).removeViewAt(it)
        }
        expertReviewBean?.plan_list?.let {
            if (it.size > 0) {
                val titleTv = findViewById<TextView>(R.id.titleTv)
                // With title "A" and give_ball "1" the label reads "A", then a new line with
                // "(1)"; an empty give_ball leaves just "A".
                if (it[0].give_ball.isNotEmpty()) {
                    titleTv.text = it[0].title + "\n(" + it[0].give_ball + ")"
                } else {
                    titleTv.text = it[0].title
                }
                var paramsTitleTv: LinearLayout.LayoutParams =
                    titleTv.layoutParams as LinearLayout.LayoutParams
                // Zero width with weight 1 lets the title share the row's width with the items,
                // which also get weight 1. With three items the title takes a quarter of the row.
                paramsTitleTv.width = 0
                paramsTitleTv.weight = 1F
                titleTv.layoutParams = paramsTitleTv
                for (detail in it[0].items) {
                    val shengpingfuView: View = LayoutInflater.from(context)
                        .inflate(R.layout.item_expert_sheng_fu_ping, null, false)
                    // This title view is looked up with the R class of com.eldebex, not this app's
                    // R, unlike the other views in the item.
                    val titleTvs = shengpingfuView.findViewById<TextView>(com.eldebex.R.id.titleTv)
                    val now_dataTv = shengpingfuView.findViewById<TextView>(R.id.now_dataTv)
                    val recommendImg = shengpingfuView.findViewById<ImageView>(R.id.recommendImg)
                    val itemLay = shengpingfuView.findViewById<LinearLayout>(R.id.itemLay)

                    titleTvs.setText(detail.title)
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.weight = 1F
                    shengpingfuView.layoutParams = params

                    // "2.10|d" splits into "2.10" and "d" and turns the value green. Any other
                    // suffix, such as "2.10|u", turns it red. A value with no '|' gives one part,
                    // so its colour is set later. Index 0 always exists because split returns at
                    // least one element.
                    val init_datas = detail.init_data.split("|")
                    if (init_datas.size == 2) {
                        if (init_datas[1] == "d") {
                            now_dataTv.setTextColor(Color.parseColor("#5ADA7B"))
                        } else {
                            now_dataTv.setTextColor(Color.parseColor("#F84444"))
                        }
                    }
                    now_dataTv.setText(init_datas[0])
                    // A recommended item shows both texts in white. Otherwise the value keeps the
                    // colour chosen from its '|' suffix, and only a value without one gets the
                    // summary colour.
                    if (detail.is_recommend == 1) {
                        // The recommended marker and the bg_guanzhu2 background mark this option;
                        // others get the plain background below.
                        recommendImg.visibility = View.VISIBLE
                        itemLay.setBackgroundResource(
                            ResourcesUtil.getResource(
                                context,
                                R.drawable.bg_guanzhu2
                            )
                        )
                        titleTvs.setTextColor(Color.parseColor("#ffffff"))
                        now_dataTv.setTextColor(Color.parseColor("#ffffff"))
                    } else {
                        recommendImg.visibility = View.GONE
                        itemLay.setBackgroundResource(
                            ResourcesUtil.getResource(
                                context,
                                R.drawable.bg_expert_filter_not_chose
                            )
                        )
                        titleTvs.setTextColor(
                            SkinCompatResources.getColor(
                                context,
                                R.color.text_title_color
                            )
                        )
                        if (init_datas.size != 2) now_dataTv.setTextColor(
                            SkinCompatResources.getColor(
                                context,
                                R.color.text_summary_color
                            )
                        )
                    }
                    // Each item is appended after the kept first child in plan order.
                    findViewById<LinearLayout>(R.id.shengpingfuLay).addView(shengpingfuView)
                }

            }
        }
    }

    /**
     * 获取个人详情
     * @param expert_id
     * */
    fun getPersonalHomepage(expert_id: Int) {
        // Both callbacks hide this progress dialog, on success and on error.
        showProgress("正在加载数据")
        ExpertRetrofit.getPersonalHomepage(expert_id, object : DefaultObserver<UserInfo2>() {
            override fun onSuccess(result: ResponseResult<UserInfo2>) {
                try {
                    // A null data payload throws here. The catch then hides the progress dialog,
                    // but the line that makes expert_detail_lay visible is never reached.
                    val data: UserInfo2 = result.data!!
                    findViewById<TextView>(R.id.fans_numTv).text = data.fans_num.toString()
                    findViewById<TextView>(R.id.visitor_numTv).text = data.view_num.toString()
                    findViewById<TextView>(R.id.benefit_numTv).text = data.benefit_num.toString()
                    findViewById<TextView>(R.id.grade_nameTv).text = data.grade_name
                    //当前连红tag
                    val tags: MutableMap<String, String> = HashMap()
                    // A missing win_tag still sends both keys, each with an empty string, so
                    // WinTagView always gets the same two entries.
                    tags["winning_streak"] = data.win_tag?.winning_streak ?: ""
                    tags["accuracy"] = data.win_tag?.accuracy ?: ""
                    findViewById<WinTagView>(R.id.winTagV).setTags(tags)
                    // A null adept_tag is passed as an empty list, so FamousTagView never receives
                    // null.
                    findViewById<FamousTagView>(R.id.famsTagsV).setTags(data.adept_tag ?: emptyList())
                    findViewById<NestedScrollView>(R.id.expert_detail_lay).visibility = View.VISIBLE
                    hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideProgress()
                }
            }

            // The error message is shown as a toast. If showing it throws, hideProgress is skipped
            // and the stack trace is printed instead.
            override fun onException(code: Int, eMsg: String) {
                try {
                    ToastUtil.show(context, eMsg)
                    hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns the layout for this screen; every view that initData and the callbacks look up by id
     * is found in it.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_expert_review
    }

}
