/*
 * Plays a match's live stream in a GSY video player that opens straight into window fullscreen.
 * Setup runs from the BallGameViewModel info of the BallGameDetailsActivity on the activity stack;
 * each info update stores resp, rebuilds the player view and orientation helper, and starts the
 * stream of the bean passed through startNewsActivity. shoeGSYVideoPlayer configures playback,
 * fills the title from resp and clicks the hidden fullscreen button itself. The activity fields
 * resp, videoPlayer and orientationUtils are shared by these steps, the back handling and the
 * lifecycle callbacks.
 */
package com.evratro.garlarel.ui.ballgame

import android.annotation.SuppressLint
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
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.dialog.LiveUrlDialogFm
import com.evratro.garlarel.ui.ballgame.view.MyGSYBaseVideoPlayer
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

class HorizontalVideoActivity :  BaseActivity<BaseNullKtPresenter>(){

    companion object {
        const val BEAN = "bean"

        /**
         * The bean travels as a Serializable extra under BEAN; a null bean means no stream starts
         * when info arrives, and playback waits for a choice in the source dialog.
         */
        fun startNewsActivity(context: Context, beasn: GameTeamsInfoResp.LiveBean?) {
            val intent = Intent(context, HorizontalVideoActivity::class.java)

            intent.putExtra(BEAN, beasn)
            context.startActivity(intent)
        }
    }
    /**
     * Becomes true once the player reports onPrepared.
     */
    private var isPlay = false
    private var isPause = false
    private var mBean: GameTeamsInfoResp.LiveBean? = null
    var resp: GameTeamsInfoResp?=null
    /**
     * Set only when a details activity was found; it detaches the observer in onDestroy. If no
     * details activity exists, nothing is observed and the player is never set up.
     */
    private var stopObserving: (() -> Unit)? = null

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, 0x70)
    }
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_video_ad

    var orientationUtils: OrientationUtils? = null

    var videoPlayer: MyGSYBaseVideoPlayer? = null
    override fun initData(savedInstanceState: Bundle?) {
        mBean = intent.getSerializableExtra(BEAN) as GameTeamsInfoResp.LiveBean?

        var activity = ActivityManager.getInstance().getTheActivityFromTop(BallGameDetailsActivity::class.java )
        if (activity != null &&  activity is BallGameDetailsActivity){
            // The ViewModel is scoped to the details activity, so this screen reads that
            // activity's info rather than loading its own.
            var resp = ViewModelProvider(activity).get(BallGameViewModel::class.java).info
            val observer = object : Observer<GameTeamsInfoResp> {
                override fun onChanged(resp: GameTeamsInfoResp?) {
                    LogUtil.i(TAG, "球赛详情信息")
                    this@HorizontalVideoActivity.resp = resp
                    // Each info update rebuilds the orientation helper and restarts the stream of
                    // mBean, so a new value restarts playback.
                    initVideoView()
                    if (mBean != null) {
                        shoeGSYVideoPlayer(mBean!!)
                    }
                }
            }
            // The observer is bound to the details activity's lifecycle, not this one, so it would
            // outlive this screen without the manual removal kept in stopObserving.
            resp.observe(activity, observer)
            stopObserving = { resp.removeObserver(observer) }
        }
    }

    private fun initVideoView() {
         videoPlayer = findViewById(R.id.gsy_player)
        //设置旋转
        orientationUtils?.releaseListener()
        orientationUtils =  OrientationUtils(this, videoPlayer)
        //大屏下 切换源 切换播放器

        findViewById<ImageView>(R.id.show_Live).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //球赛详情获取data.live
                var live = LiveUrlDialogFm(context,resp?.live,object :LiveUrlDialogFm.SelectLiveBack{
                    override fun liveBack(bean: GameTeamsInfoResp.LiveBean) {
                        shoeGSYVideoPlayer(bean)
                    }

                })
                live.show(supportFragmentManager,"DallGameDetails")

            }

        })

    }
    fun shoeGSYVideoPlayer(bean: GameTeamsInfoResp.LiveBean) {
        try {

            if (videoPlayer != null) {
                videoPlayer!!.setShrinkImageRes(R.mipmap.custom_shrink_ab)
                videoPlayer!!.setEnlargeImageRes(R.mipmap.custom_enlarge_ab)

                FireBaseTools.getInstance().report("MatchDetail_BtnPlayVideo")
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)//主要是配置水平竖直滑动的是否支持
                    .setRotateViewAuto(false)//禁止自动检测旋转
                    .setLockLand(false)//横屏的时候是否锁定
                    .setAutoFullWithSize(false)//是否根据视频尺寸自动全屏
                    .setShowFullAnimation(false)//全屏过渡动画
                    .setNeedLockFull(false)
                    .setUrl(bean.url)
                    .setCacheWithPlay(false)//是否边播放边缓存
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onPrepared(url: String?, vararg objects: Any) {
                            super.onPrepared(url, *objects)
                            // The helper is always created in initVideoView before any stream
                            // starts, and rotation is only enabled once the stream is prepared.
                            orientationUtils!!.isEnable = true
                            isPlay = true
                        }

                        override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                            super.onQuitFullscreen(url, *objects)
                            // Leaving fullscreen rotates back to portrait.
                            orientationUtils?.backToProtVideo()
                        }
                    }).setLockClickListener(object : LockClickListener {
                        @SuppressLint("SourceLockedOrientationActivity")
                        override fun onClick(view: View?, lock: Boolean) {
                            //锁定时停用旋转
                            if (orientationUtils != null) {
                                // Locking the controls disables rotation; unlocking enables it
                                // again.
                                orientationUtils?.setEnable(!lock)
                            }
                        }
                    }).build(videoPlayer)

                    videoPlayer!!.startPlayLogic()
            }

                videoPlayer!!.getTitleTextView().setTextSize(13f);
                videoPlayer!!.getTitleTextView().setText("");
                // Title example: ch_name "Cup" and teams "A" and "B" give "Cup" on one line, then
                // "A  VS  B" at size 10 below it.
                ViewUtil.appendText(videoPlayer!!.getTitleTextView(),resp?.ch_name+"\n" );
                ViewUtil.appendSpan(
                    videoPlayer!!.getTitleTextView(), TextSpanCreater.Builder(resp?.main_team_name +"  VS  "+ resp?.cust_team_name)
                .setTextSize(10).build().create() );
                //设置返回按键功能
                videoPlayer!!.getBackButton().setOnClickListener {
                    onBackPressed()
                }

                videoPlayer!!.fullscreenButton.visibility = View.GONE
                videoPlayer!!.setLiveModel()
            videoPlayer!!.fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    //直接横屏
                    orientationUtils!!.resolveByClick()//此方法根据当前旋转数据或系统方向切换方向！
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    videoPlayer!!.startWindowFullscreen(this@HorizontalVideoActivity, true, true)
                    videoPlayer!!.setLiveModel()
                    // Fullscreen shows a separate player instance, so its title and buttons are
                    // set again, with larger text sizes, 16 and 12.
                    var fullWindowPlayer = videoPlayer!!.fullWindowPlayer
                    fullWindowPlayer.getTitleTextView().setTextSize(16f);
                    fullWindowPlayer.getTitleTextView().setText("");
                    ViewUtil.appendText(fullWindowPlayer.getTitleTextView(),resp?.ch_name+"\n" );
                    ViewUtil.appendSpan(
                        fullWindowPlayer.getTitleTextView(), TextSpanCreater.Builder(resp?.main_team_name +"  VS  "+ resp?.cust_team_name)
                            .setTextSize(12).build().create() );
                    fullWindowPlayer.getBackButton()?.setOnClickListener{
                        onBackPressed()
                    }

                    // In fullscreen this button exits through the same path as back, not by
                    // toggling.
                    fullWindowPlayer.fullscreenButton?.setOnClickListener{
                        onBackPressed()
                    }

                }

            })

            // Enters fullscreen right after the stream starts, so the screen opens in landscape
            // without a user tap.
            videoPlayer!!.fullscreenButton?.performClick()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        try {
            // From fullscreen, the screen first rotates back to portrait and then leaves the
            // fullscreen window. super.onBackPressed still runs afterwards, so one back press also
            // closes the activity.
            if (videoPlayer != null && videoPlayer!!.isIfCurrentIsFullscreen) {
                //如果竖屏，直接关闭当前activity，如果横屏，则先横转竖，在关闭activity
                if (orientationUtils != null) {
                    orientationUtils?.backToProtVideo()
                }
                GSYVideoManager.backFromWindowFull(this)
            }
            releaseVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onBackPressed()
    }


    /**
     * getCurrentPlayer targets whichever player is showing, normal or fullscreen, so the visible
     * one is paused.
     */
    protected override fun onPause() {
        if (videoPlayer != null) {
            videoPlayer!!.getCurrentPlayer()?.onVideoPause()
        }
        isPause = true
        super.onPause()
    }

    protected override fun onResume() {
        if (videoPlayer != null) {

            // Resumes the player that is currently showing, mirroring onPause.
            videoPlayer!!.getCurrentPlayer()?.onVideoResume(false)
        }
        isPause = false
        super.onResume()
    }
    override fun onDestroy() {
        // This must run here because the observer is bound to the details activity's lifecycle and
        // would otherwise keep calling into this destroyed screen.
        stopObserving?.invoke()
        stopObserving = null
        super.onDestroy()
        // Detaches the orientation listener so it stops reacting after the screen is gone.
        orientationUtils?.releaseListener()
        releaseVideo()
    }

    private fun releaseVideo() {

    }


}
