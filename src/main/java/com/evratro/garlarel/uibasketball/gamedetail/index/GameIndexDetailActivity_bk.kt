/*
 * Shows one basketball game's market detail screen: a header with both team logos and the score,
 * and a swipeable tab per market. The screen reads its market id and company id from intent
 * extras, finds BallGameDetailsActivity_bk on the activity stack and observes that activity's
 * game-info ViewModel. Each game-info update redraws the header, pushes company, game and market
 * ids into ComExponetialViewMoedel, then re-subscribes to the market list held by the details
 * activity's GameExponetialViewModel_bk. Each non-empty list rebuilds the titles, ids, fragments
 * and pager. If the details activity is not on the stack, nothing loads and only the back button
 * works.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.evratro.garlarel.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.ui.ballgame.index.viewmodel.ComExponetialViewMoedel
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.viewmodel.GameExponetialViewModel_bk
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class GameIndexDetailActivity_bk : BaseActivity<BaseNullKtPresenter>() {
    companion object {
        val KEY_PAN_ID = "pan_id";
        val KEY_COMPANY_ID = "company_id";

        /**
         * From an Activity context the launch goes through BaseActivity.openPage; any other
         * context starts the activity directly.
         */
        fun startToGameIndexDetailActivity(ctx: Context, pan_id:Int,company_id:Int) {
            val intent = Intent(ctx, GameIndexDetailActivity_bk::class.java);
            intent.putExtra(KEY_PAN_ID,pan_id);
            intent.putExtra(KEY_COMPANY_ID,company_id);
            if (ctx is Activity) {
                (ctx as BaseActivity<*>).openPage(intent);
            } else {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        }
    }

    /**
     * Gives null when the intent carries no extras and -1 when extras exist without this key. The
     * value picks the initially shown tab.
     */
    fun getPanId(): Int? {
        val extras = intent.extras;
        return extras?.getInt(KEY_PAN_ID, -1);
    }

    /**
     * Same null and -1 rules as getPanId; the value goes into the request params sent to
     * ComExponetialViewMoedel.
     */
    fun getCompanyId(): Int? {
        val extras = intent.extras;
        return extras?.getInt(KEY_COMPANY_ID, -1);
    }

    // 球赛详情表头
    var gameTeamsInfoResp: GameTeamsInfoResp_bk? = null
    // 公司ID、盘口ID、游戏ID
    var comExponetialViewMoedel: ComExponetialViewMoedel? = null;
    // 球赛详情盘口数据
    var exponetialVM: GameExponetialViewModel_bk? = null;

    /**
     * Fragments indexed in step with mTitles and panIds; initTopTabs rebuilds the list from
     * scratch each time.
     */
    private val tabFrags: MutableList<Fragment> = mutableListOf();
    /**
     * mTitles[i] and panIds[i] describe the same market, because the list observer always fills
     * both together.
     */
    val mTitles: MutableList<String> = mutableListOf<String>();
    val panIds: MutableList<Int> = mutableListOf<Int>();

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_index_detail_bk;
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This ViewModel is scoped to this screen, unlike the two ViewModels below, which belong
        // to the details activity.
        comExponetialViewMoedel = ViewModelProvider(this).get(ComExponetialViewMoedel::class.java);
        var ballActivity = ActivityManager.getInstance()
        .getTheActivityFromTop(BallGameDetailsActivity_bk::class.java) as BallGameDetailsActivity_bk?;
        // 监听球赛详情数据，生成盘口
        if (ballActivity != null) {
            // Game info is observed on the details activity's ViewModel and this screen's
            // lifecycle, so this screen reuses its loaded data instead of fetching its own.
            ViewModelProvider(ballActivity).get(BallGameViewModel_bk::class.java)
            .getInfo().observe(this@GameIndexDetailActivity_bk, object : Observer<GameTeamsInfoResp_bk> {
                override fun onChanged(resp: GameTeamsInfoResp_bk?) {
                    LogUtil.i(TAG, "更新球赛详情信息");

                    // The response must be stored first, because both showTitleUI and the
                    // ReqParams built below read it.
                    this@GameIndexDetailActivity_bk.gameTeamsInfoResp = resp;
                    this@GameIndexDetailActivity_bk.showTitleUI();
                    comExponetialViewMoedel?.setInfo(
                        ComExponetialViewMoedel.ReqParams(
                            this@GameIndexDetailActivity_bk.getCompanyId(),
                            this@GameIndexDetailActivity_bk.gameTeamsInfoResp?.id,
                            this@GameIndexDetailActivity_bk.getPanId()
                        )
                    );

                    // Scoping to the details activity shares its already-loaded market list
                    // instead of creating an empty one here.
                    this@GameIndexDetailActivity_bk.exponetialVM = ViewModelProvider(
                        ballActivity!!
                    ).get(GameExponetialViewModel_bk::class.java);
                    // This block runs on every game-info change, so old observers are removed
                    // first. Without this, each update would add another observer, and every list
                    // emission would rebuild the tabs once per observer.
                    exponetialVM?.infoResp?.removeObservers(this@GameIndexDetailActivity_bk)
                    exponetialVM?.infoResp?.observe(this@GameIndexDetailActivity_bk, object :
                        Observer<List<GameExponentialBean_bk>?> {

                        override fun onChanged(list: List<GameExponentialBean_bk>?) {
                            // A null or empty list leaves the previous tabs untouched.
                            if (list != null && !list.isEmpty()) {
                                panIds.clear()
                                mTitles.clear()
                                for (bean_bk in list) {
                                    panIds.add(bean_bk.id);
                                    mTitles.add(bean_bk.name);
                                }
                                initTopTabs();
                            }
                        }
                    })
                }
            })
        }

        findViewById<ImageView>(R.id.backIv).setOnClickListener(mainOnClickListener);
    }

    /**
     * Fills the header from gameTeamsInfoResp. For example, scores 98 and 102 produce "98 : 102".
     * Because of String.format, a missing response shows "null : null".
     */
    fun showTitleUI() {
        // 主队logo
        ImageLoaderHelper.loadImageByGlide(this.findViewById<RoundedImageView>(R.id.teamAIv),
            gameTeamsInfoResp?.main_team_images,
            R.mipmap.icon_defual_news, null
        );
        ImageLoaderHelper.loadImageByGlide(this.findViewById<RoundedImageView>(R.id.teamBIv),
            gameTeamsInfoResp?.cust_team_images,
            R.mipmap.icon_defual_news, null
        );

        this.findViewById<TextView>(R.id.titleTv).text =
            String.format("%1\$d : %2\$d", gameTeamsInfoResp?.team_main_score, gameTeamsInfoResp?.team_cust_score)
        ;
    }

    fun initTopTabs() {
        // Clearing keeps the fragment list the same length as mTitles. Every rebuild creates new
        // fragment instances.
        tabFrags.clear();
        for(i in 0 until mTitles.size) {
            tabFrags.add(PanDetailFragment_bk.newInstance(panIds[i]));
        }
        // A new adapter is built on every rebuild and reads the activity's lists directly.
        val adapter = PagerAdapter(supportFragmentManager)
        // Removes the listener added at the end of the previous rebuild. Otherwise analytics would
        // fire once per rebuild for each page change.
        this.findViewById<ViewPager>(R.id.content_vp).clearOnPageChangeListeners()
        this.findViewById<ViewPager>(R.id.content_vp).setAdapter(adapter);
        this.findViewById<SlidingTabLayout>(R.id.index_top_tabs).setViewPager(findViewById<ViewPager>(R.id.content_vp));
        this.findViewById<SlidingTabLayout>(R.id.index_top_tabs).setTextUnselectColor(
            SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.forecast_tab_un_tc)
        );
        this.findViewById<SlidingTabLayout>(R.id.index_top_tabs).setDividerColor(
            SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.tab_divider)
        );
        this.findViewById<SlidingTabLayout>(R.id.index_top_tabs).setTextSelectColor(Color.parseColor("#ffffff"));
        this.findViewById<SlidingTabLayout>(R.id.index_top_tabs).setIndicatorColor(
            SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.forecast_tab_indicator)
        );
        this.findViewById<SlidingTabLayout>(R.id.index_top_tabs)
             .setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 1.0f).toFloat());

        // 根据PAN_ID选择默认显示bean_bk.id == getPanId()
        this.findViewById<ViewPager>(R.id.content_vp).currentItem = panIds.indexOf(getPanId())

        // Keeps every tab alive. For example, 3 markets give a limit of 2. The current item set
        // just before comes from panIds.indexOf, which is -1 for an unknown market id, and
        // ViewPager treats a negative item as the first page.
        this.findViewById<ViewPager>(R.id.content_vp).offscreenPageLimit = mTitles.size - 1;

        this.findViewById<ViewPager>(R.id.content_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Reports an analytics event named for the selected market's id. Ids other than the
            // three in Config_bk report nothing.
            override fun onPageSelected(position: Int) {
                val id = panIds.get(position);
                when (id) {
                    Config_bk.PAN_ID.SF -> FireBaseTools.getInstance().report("MatchDetail_TabIndex_Tab1X2");
                    Config_bk.PAN_ID.RFSF -> FireBaseTools.getInstance().report("MatchDetail_TabIndex_TabHandicap");
                    Config_bk.PAN_ID.ZF -> FireBaseTools.getInstance().report("MatchDetail_TabIndex_TabOU");
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        });
    }

    /**
     * Count, titles and pages come straight from the activity's lists. These stay aligned because
     * tabFrags is built over mTitles' indices.
     */
    inner class PagerAdapter : FragmentPagerAdapter {
        constructor(fm: FragmentManager)  : super(fm)  {
        }

        override fun getCount(): Int {
            return tabFrags.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags[position]
        }
    }

    /**
     * Drops references to the fragments once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        tabFrags.clear();
    }

    /**
     * Finishes the screen only when the clicked view's id equals backIv from com.eldebex.R; any
     * other id is ignored.
     */
    var mainOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when(v.id) {
                com.eldebex.R.id.backIv -> this@GameIndexDetailActivity_bk.finish();
            }
        }
    }
}
