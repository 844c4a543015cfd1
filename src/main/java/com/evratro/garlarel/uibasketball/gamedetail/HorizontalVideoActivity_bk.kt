/*
 * Plays a live match stream in a full window, with match info taken from a running
 * BallGameDetailsActivity_bk. The stream comes in the intent, while match names and other streams
 * come from that activity's BallGameViewModel_bk, observed in initData. Each update stores resp,
 * rebuilds the orientation helper in initVideoView and restarts playback in shoeGSYVideoPlayer,
 * which switches the player into its full window at once. An icon opens LiveUrlDialogFm to pick
 * another stream. The observer is tied to the other activity's lifecycle, so onDestroy must run
 * stopObserving, and back navigation leaves fullscreen before the screen finishes.
 */
package com.evratro.garlarel.uibasketball.gamedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.utils.LogUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.dialog.LiveUrlDialogFm
import com.evratro.garlarel.ui.ballgame.view.MyGSYBaseVideoPlayer
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

class HorizontalVideoActivity_bk : BaseActivity<BaseNullKtPresenter>() {

    /**
     * Stream chosen by the caller; read once in initData and replayed on every match-info update.
     */
    private var mBean: GameTeamsInfoResp.LiveBean? = null

    companion object {
        const val BEAN = "bean"

        /**
         * The bean travels as a Serializable extra under BEAN, which is what initData reads back;
         * a null bean means no stream starts on its own.
         */
        fun startNewsActivity(
            context: Context,
            beasn: GameTeamsInfoResp.LiveBean?
        ) {
            val intent = Intent(context, HorizontalVideoActivity_bk::class.java)
            intent.putExtra(BEAN, beasn)
            context.startActivity(intent)
        }
    }

    var videoPlayer: MyGSYBaseVideoPlayer? = null

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, 112)
    }

    private var isPause = false
    private var isPlay = false
    var orientationUtils: OrientationUtils? = null

    override fun initData(savedInstanceState: Bundle?) {

        mBean = intent.getSerializableExtra(BEAN) as GameTeamsInfoResp.LiveBean?
        val activity =
            ActivityManager.getInstance()
                .getTheActivityFromTop(BallGameDetailsActivity_bk::class.java)
        if (null != activity && activity is BallGameDetailsActivity_bk) {
            // Keyed on the other activity, so both screens share one view model instance and the
            // same info data.
            val changiViewModel: BallGameViewModel_bk =
                ViewModelProvider(activity).get(BallGameViewModel_bk::class.java)
            // For each value info delivers, this replaces resp, rebuilds the orientation helper
            // and restarts mBean's stream.
            val observer = Observer<GameTeamsInfoResp_bk> {
                LogUtil.i(TAG, "球赛详情信息")
                resp = it
                initVideoView()
                mBean?.let { it1 ->
                    shoeGSYVideoPlayer(it1)
                }
            }
            // The owner is the other activity, so LiveData will not drop this observer when this
            // screen ends; stopObserving keeps the removal for onDestroy.
            changiViewModel.info.observe(activity, observer)
            stopObserving = { changiViewModel.info.removeObserver(observer) }
        }

    }

    /**
     * Latest match info; feeds the titles and the stream list in the dialog, and stays null until
     * the first update.
     */
    var resp: GameTeamsInfoResp_bk? = null
    private var stopObserving: (() -> Unit)? = null

    /**
     * Runs on every update, so the previous OrientationUtils listener is released before a new
     * helper replaces it.
     */
    private fun initVideoView() {
        videoPlayer = findViewById<MyGSYBaseVideoPlayer>(R.id.gsy_player);

        orientationUtils?.releaseListener()
        orientationUtils = OrientationUtils(this, videoPlayer)
        // The dialog lists resp's streams; the one picked is played with the same setup as the
        // first.
        findViewById<ImageView>(R.id.show_Live).setOnClickListener {
            LiveUrlDialogFm(context, resp?.live) { bean ->
                shoeGSYVideoPlayer(bean)
            }.show(supportFragmentManager, "DallGameDetails")
        }

    }

    /**
     * Configures the player for one stream, starts it, fills in the titles and then opens the full
     * window.
     */
    fun shoeGSYVideoPlayer(bean: GameTeamsInfoResp.LiveBean) {
        try {
            videoPlayer?.apply {
                setShrinkImageRes(R.mipmap.custom_shrink_ab)
                setEnlargeImageRes(R.mipmap.custom_enlarge_ab)
                //初始化详情 视频
                FireBaseTools.getInstance().report("MatchDetail_BtnPlayVideo")
                // Touch gestures, auto rotation and cache-while-playing are off; build applies
                // these to this player before startPlayLogic begins playback.
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setUrl(bean.url)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onPrepared(url: String, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            // Rotation handling turns on only once the stream is prepared.
                            orientationUtils!!.setEnable(true)
                            isPlay = true
                        }

                        override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                            super.onQuitFullscreen(url, *objects)
                            if (orientationUtils != null) {
                                orientationUtils!!.backToProtVideo()
                            }
                        }
                    }).setLockClickListener { view, lock ->
                        if (orientationUtils != null) {
                            // While the screen is locked, rotation handling stays off.
                            orientationUtils!!.isEnable = !lock
                        }
                    }.build(this)


                startPlayLogic()
            }
            // Two-line title: the match name at 13, then "main  VS  cust" as a size-10 span.
            videoPlayer!!.titleTextView.run {
                textSize = 13f
                text = ""
                ViewUtil.appendText(this, resp?.match_name + "\n")
                ViewUtil.appendSpan(
                    this,
                    TextSpanCreater.Builder(resp?.main_team_name + "  VS  " + resp?.cust_team_name)
                        .setTextSize(10)
                        .build().create()
                )
                videoPlayer!!.backButton.apply {
                    setOnClickListener {
                        onBackPressed()
                    }
                }
                // The button is hidden but still gets a listener; the performClick at the end
                // calls it at once, so the stream opens in the full window.
                videoPlayer!!.fullscreenButton.visibility = View.GONE

                videoPlayer!!.setLiveModel()

                videoPlayer!!.fullscreenButton.setOnClickListener {
                    orientationUtils!!.let {
                        it.resolveByClick()

                        videoPlayer!!.let { it1 ->
                            it1.startWindowFullscreen(this@HorizontalVideoActivity_bk, true, true)
                            it1.setLiveModel()
                            // The full-window player gets a larger title, and both its back and
                            // fullscreen buttons call onBackPressed, so leaving fullscreen closes
                            // the screen.
                            it1.fullWindowPlayer.apply {
                                titleTextView.let { its ->
                                    its.textSize = 16f
                                    its.text = ""
                                    ViewUtil.appendText(its, resp?.match_name + "\n")
                                    ViewUtil.appendSpan(
                                        its,
                                        TextSpanCreater.Builder(resp?.main_team_name + "  VS  " + resp?.cust_team_name)
                                            .setTextSize(12)
                                            .build().create()
                                    )
                                }
                                backButton?.setOnClickListener {
                                    onBackPressed()
                                }
                                fullscreenButton?.setOnClickListener {
                                    onBackPressed()
                                }

                            }
                        }
                    }
                }
                videoPlayer!!.fullscreenButton?.performClick()

            }


        } catch (e: Exception) {
            // Any failure during setup is printed and swallowed, so the player stays as far as
            // setup got.
            e.printStackTrace();
        }
    }

    override fun onBackPressed() {
        try {
            // In fullscreen, the screen turns back to portrait and leaves the full window before
            // finishing.
            if (videoPlayer != null && videoPlayer?.isIfCurrentIsFullscreen!!) {
                if (orientationUtils != null &&  orientationUtils!= null) {
                    orientationUtils?.backToProtVideo()
                }
                GSYVideoManager.backFromWindowFull(this)
            }
            releaseVideo()
        } catch (e: Exception) {
            e.printStackTrace();
        }
        super.onBackPressed()
    }


    override fun onPause() {
        // Pauses whichever player is currently in use; onResume resumes the same one.
        videoPlayer?.getCurrentPlayer()?.onVideoPause()
        isPause = true
        super.onPause()

    }

    override fun onResume() {
        videoPlayer?.getCurrentPlayer()?.onVideoResume(false)

        isPause = false
        super.onResume()
    }

    override fun onDestroy() {
        // Removes the observer before teardown, so later updates do not reach this destroyed
        // screen.
        stopObserving?.invoke()
        stopObserving = null
        super.onDestroy()
        orientationUtils?.releaseListener()
        releaseVideo()
    }

    private fun releaseVideo() {
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        // Layout resource used for this screen.
        return R.layout.activity_video_ad
    }
}
