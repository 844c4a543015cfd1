/*
 * Shows a match's index detail screen: both team logos and the score in a header, with one
 * swipeable tab per pan type below it. It looks up the BallGameDetailsActivity and observes that
 * activity's match info. On each update it redraws the header, passes the company, match and pan
 * IDs to ComExponetialViewMoedel, and then observes the pan list in GameExponetialViewModel2 to
 * rebuild the tab titles and fragments. The lists panIds, mTitles and tabFrags are read by the
 * same index, so they must stay the same length. The companion starter fills the three intent
 * extras that the getters read.
 */
package com.evratro.garlarel.ui.ballgame.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.index.viewmodel.ComExponetialViewMoedel
import com.evratro.garlarel.ui.ballgame.index2.viewmodel.GameExponetialViewModel2
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class GameIndexDetailActivity : BaseActivity<BaseNullKtPresenter>() {
    var comExponetialViewMoedel: ComExponetialViewMoedel? = null
    var exponetialVM: GameExponetialViewModel2? = null
    /**
     * Latest match info from the details screen. It is replaced on every emission and read by
     * showTitleUI and the ReqParams call.
     */
    var gameTeamsInfoResp: GameTeamsInfoResp? = null

    /**
     * 获取盘类型ID
     */
    val panId: Int?
        get() {
            // The extras are read again on every access. The result is -1 when the extra is
            // missing and null when the intent carries no extras at all.
            val bundle = intent.extras
            return bundle?.getInt(KEY_PAN_ID, -1)
        }

    /**
     * 公司ID
     */
    val companyId: Int?
        get() {
            val bundle = intent.extras
            return bundle?.getInt(KEY_COMPANY_ID, -1)
        }

    val key: String?
        get() {
            val bundle = intent.extras
            // Falls back to "key_index_main" only when a bundle exists but has no such entry. With
            // no bundle the result is null.
            return bundle?.getString(KEY_INDEX, "key_index_main")
        }

    /**
     * Tab i shows title mTitles[i] and fragment tabFrags[i], and it is built for pan panIds[i].
     * Anything that edits one list must edit the others in the same way.
     */
    private val tabFrags = mutableListOf<Fragment>()
    internal val mTitles = mutableListOf<String>()
    internal val panIds = mutableListOf<Int>()
    override fun initData(savedInstanceState: Bundle?) {
        comExponetialViewMoedel = ViewModelProvider(this).get(ComExponetialViewMoedel::class.java)
        val activity = ActivityManager.getInstance().getTheActivityFromTop(BallGameDetailsActivity::class.java)
        // When no BallGameDetailsActivity is found, nothing is observed and the back button gets
        // no click listener, so the screen stays empty.
        if(activity is BallGameDetailsActivity) {
            // The ViewModel is scoped to the details activity, so this screen reads the match info
            // that screen already holds, and the observer follows this screen's lifecycle.
            val _mode = ViewModelProvider(activity).get(BallGameViewModel::class.java)
            _mode.info.observe(this@GameIndexDetailActivity, Observer {
                LogUtil.i(TAG, "更新球赛详情信息")
                gameTeamsInfoResp = it

                showTitleUI()

                // Every info update sends a new request made from the intent's company ID, the
                // current match id and the intent's pan ID.
                comExponetialViewMoedel?.setInfo(ComExponetialViewMoedel.ReqParams(companyId, gameTeamsInfoResp?.id, panId))

                exponetialVM = ViewModelProvider(activity).get(GameExponetialViewModel2::class.java)
                // Without this removal, each info update would add another pan-list observer, and
                // the tabs would then be rebuilt once for every observer that has piled up.
                exponetialVM?.getInfo()?.removeObservers(this@GameIndexDetailActivity)
                exponetialVM?.getInfo()?.observe(this@GameIndexDetailActivity, Observer {
                    panIds.clear()
                    mTitles.clear()
                    // A null or empty pan list leaves both lists empty, which gives zero tabs.
                    if (null != it && !it.isEmpty()) {
                        for(b in it) {
                            panIds.add(b.id)
                            mTitles.add(b.tn)
                        }
                    }
                    initTopTabs()
                })
            })

            val backIv = findViewById<ImageView>(R.id.backIv)
            backIv.setOnClickListener(mainOnClickListener)
        }


    }

    /**
     * The images fall back to the default team icon. The title shows the home score and then the
     * away score, for example "2 : 1".
     */
    fun showTitleUI() {
        val teamAIv = findViewById<RoundedImageView>(R.id.teamAIv)
        ImageLoaderHelper.loadImageByGlide(teamAIv, gameTeamsInfoResp?.main_team_images, R.mipmap.icon_defual_ballteam, null)
        val teamBIv = findViewById<RoundedImageView>(R.id.teamBIv)
        ImageLoaderHelper.loadImageByGlide(teamBIv, gameTeamsInfoResp?.cust_team_images, R.mipmap.icon_defual_ballteam, null)
        val titleTv = findViewById<TextView>(R.id.titleTv)
        titleTv.text = java.lang.String.format("%1\$d : %2\$d", gameTeamsInfoResp?.team_main_score, gameTeamsInfoResp?.team_cust_score)
    }



    /**
     * Rebuilds every fragment from mTitles and panIds, gives the pager a new adapter, and restyles
     * the tab strip. It is safe to call again after each pan-list update.
     */
    internal fun initTopTabs() {
        tabFrags.clear()
            // With no titles, the range is 0..-1, which is empty, so no fragments are made.
            for (index in 0..mTitles.size - 1) {
                tabFrags.add(PanDetailFragment.newInstance(panIds.get(index), key))
            }
            val adapter = PagerAdapter(supportFragmentManager)
            val content_vp = findViewById<ViewPager>(R.id.content_vp)
            val index_top_tabs = findViewById<SlidingTabLayout>(R.id.index_top_tabs)
            // Clears the listeners from earlier rebuilds so that page selection reports and
            // restyles only once per swipe.
            content_vp!!.clearOnPageChangeListeners()
            content_vp!!.adapter = adapter
            index_top_tabs!!.setViewPager(content_vp)

            index_top_tabs!!.setDividerColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.tab_divider))
            index_top_tabs!!.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.forecast_tab_un_tc))
            index_top_tabs!!.setTextSelectColor(Color.parseColor("#ffffff"))
            index_top_tabs!!.setIndicatorColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.forecast_tab_indicator))
            index_top_tabs!!.setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 1.0f).toFloat())
            // indexOf gives -1 when the intent's pan ID is not in the list, and ViewPager clamps a
            // negative item to 0. For example, with panIds [3, 5, 7] and panId 5, the pager opens
            // on item 1. With panId 9, it opens on the first tab.
            content_vp!!.currentItem = panIds!!.indexOf(panId)
            // Keeps every page alive. With 3 tabs the limit is 2. With 0 or 1 tabs the value is
            // below 1, and ViewPager then uses its default of 1.
            content_vp!!.offscreenPageLimit = mTitles.size - 1

            content_vp!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Reports one analytics event for fragment types 1, 2 and 3, and none for any
                // other type or a null type. It then sets bold on the selected title and normal on
                // all the others.
                override fun onPageSelected(position: Int) {
                    val fragment = tabFrags!!.get(position) as PanDetailFragment
                    if (null != fragment.type && fragment.type == 1) {
                        FireBaseTools.getInstance().report("MatchDetail_TabIndex_TabHandicap")
                    } else if (null != fragment.type && fragment.type == 2) {
                        FireBaseTools.getInstance().report("MatchDetail_TabIndex_Tab1X2")
                    } else if (null != fragment.type && fragment.type == 3) {
                        FireBaseTools.getInstance().report("MatchDetail_TabIndex_TabOU")
                    }
                    // Any failure while styling the titles is printed and ignored, so a swipe
                    // still completes.
                    try {
                        for (index in tabFrags!!.indices) {
                            val tv = index_top_tabs!!.getTitleView(index)
                            if (position == index) {
                                tv.setTypeface(null, Typeface.BOLD)
                            } else {
                                tv.setTypeface(null, Typeface.NORMAL)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the references to the fragments when the screen is destroyed.
        tabFrags?.clear()
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_game_index_detail

    var mainOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when(v?.id) {
                com.eldebex.R.id.backIv -> {
                    finish()
                }
            }
        }
    }



    /**
     * Reads the activity's live lists. The count comes from tabFrags and the titles come from
     * mTitles, so the two must match in length when the adapter is queried.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles!!.get(position)
        }

        override fun getCount(): Int {
            return tabFrags!!.size
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags!!.get(position)
        }
    }

    companion object {
        /**
         * 盘类型ID
         */
        val KEY_PAN_ID = "pan_id"
        /**
         * 公司ID
         */
        val KEY_COMPANY_ID = "company_id"
        /**
         * 指数界面
         */
        val KEY_INDEX = "key_index"

        /**
         * Puts the pan ID, company ID and key into the intent so that the getters above can read
         * them back.
         */
        fun startToGameIndexDetailActivity(ctx: Context, pan_id: Int, company_id: Int, key: String) {
            val intent = Intent(ctx, GameIndexDetailActivity::class.java)
            intent.putExtra(KEY_PAN_ID, pan_id)
            intent.putExtra(KEY_COMPANY_ID, company_id)
            intent.putExtra(KEY_INDEX, key)
            // An activity context opens the page through BaseActivity.openPage. Any other context
            // needs FLAG_ACTIVITY_NEW_TASK, because Android requires that flag when an activity is
            // started from outside an activity.
            if (ctx is Activity) {
                val activity = ctx as BaseActivity<*>?
                activity!!.openPage(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }
}
