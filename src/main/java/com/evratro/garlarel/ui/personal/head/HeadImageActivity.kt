/*
 * Avatar picker screen: it previews the avatar passed in the "img" extra and shows candidate
 * avatars in a four-column grid. The presenter loads the candidates. Each request first sets type,
 * and showSuccess uses type to decide how to apply presenter.mBean: a shake (2) replaces the
 * preview with the shake result, while "change a batch" (1) and the initial load (0) refill the
 * grid. Tapping a grid item replaces the preview, and the save button returns the chosen path as a
 * result.
 */
package com.evratro.garlarel.ui.personal.head

import android.hardware.SensorEvent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.ui.personal.head.bean.HeadListBean
import com.evratro.garlarel.ui.personal.head.presenter.HeadImagePresenter
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.view.base.BaseActivity

class HeadImageActivity : BaseActivity<HeadImagePresenter>(), HeadImgAdapter.ListenerBack,
    SuccessContract.View {
    private var ImgAdapter: HeadImgAdapter? = null
    private val ImgList: MutableList<HeadListBean> = ArrayList()
    private var mShakeSensor: ShakeSensor? = null

    var imgPath: String = "http://static.cdn.example/images/default/user/default_avatar.png"
    /**
     * These are the values assigned to type; type keeps its value until the next shake or batch
     * click.
     */
    var state_shake_it: Int = 2
    var state_change_a_batch: Int = 1
    var type: Int = 0;
    lateinit var listnerImag: BackImgPath;
    var selectAvatar: String? = LgTools.getString("ME_MyInfo_SelectAvatar", "选择头像")
    var save: String? = LgTools.getString("MT_Save", "保存")


    override fun initView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_head_image
    }

    override fun initData(savedInstanceState: Bundle?) {
        imgPath = intent.getStringExtra("img").toString()
        findViewById<TextView>(R.id.textTitle).text = selectAvatar;
        findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).text = save;
        ImageLoaderHelper.loadImageByGlide(findViewById<RoundedImageView>(R.id.headimgView), imgPath, -1, null)
        // mShakeSensor is created here, and onResume and onStop dereference it with !!, so this
        // must run before them.
        Shake_It()
        setImagAdapter()
        // The launching intent is reused, and the chosen path goes back under "ImgPath" with
        // RESULT_OK.
        findViewById<TextView>(R.id.right_text).setOnClickListener {
            val intent = intent
            val bundle = Bundle()
            bundle.putString("ImgPath", imgPath)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
        // The initial request runs with type still 0, so showSuccess fills the grid.
        presenter.getSelectAvatar()
    }


    fun Shake_It() {
        mShakeSensor = ShakeSensor(context, 3000)
        mShakeSensor!!.register()
        mShakeSensor!!.setShakeListener(object : ShakeSensor.OnShakeListener {
            // Vibrates, plays the wobble animation and sets type to the shake state before
            // requesting, so the response updates the preview rather than the grid.
            override fun onShakeComplete(event: SensorEvent?) {
                ActivityUtil.oneVibrator()
                setAnimation()
                type = state_shake_it
                presenter.getSelectAvatar()
            }

        })
        // 点击换一批事件
        findViewById<TextView>(R.id.change).setOnClickListener {
            // Setting type before the request makes showSuccess load the response's list into the
            // grid.
            type = state_change_a_batch
            presenter.getSelectAvatar()
        }
    }

    // 设置摇一摇的动画
    fun setAnimation() {
        // Moves the icon 5 px left over 100 ms, repeating 3 times in reverse mode: left, back,
        // left, back, about 400 ms in total.
        val animation = TranslateAnimation(0f, -5f, 0f, 0f)
        animation.interpolator = OvershootInterpolator()
        animation.duration = 100
        animation.repeatCount = 3
        animation.repeatMode = Animation.REVERSE
        findViewById<ImageView>(R.id.shouyao).startAnimation(animation)
        animation.start()
    }

    fun setImagAdapter() {
        val gridLayoutManager = GridLayoutManager(this, 4)
        ImgAdapter = HeadImgAdapter(this, this)
        findViewById<RecyclerView>(R.id.image_gl).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.image_gl).adapter = ImgAdapter
        // The grid starts with the empty ImgList until the first presenter response arrives.
        ImgAdapter!!.setData(ImgList)
    }

    override fun onResume() {
        // Paired with unregister in onStop; the sensor is also registered in Shake_It, so the
        // first resume registers it a second time.
        mShakeSensor!!.register()
        super.onResume()
    }

    override fun onStop() {
        mShakeSensor!!.unregister()
        super.onStop()
    }

    fun RegisterSuccess() {
    }


    override fun backPosition(img: HeadListBean) {
        // The tapped item becomes the value that save returns.
        imgPath = img.url
        ImageLoaderHelper.loadImageByGlide(findViewById<RoundedImageView>(R.id.headimgView), imgPath, -1, null)

    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        if (type == state_shake_it) {
            // Reads the presenter's last loaded bean, so it relies on the presenter having filled
            // mBean before calling back.
            imgPath = presenter.mBean.shake.url
            ImageLoaderHelper.loadImageByGlide(findViewById<RoundedImageView>(R.id.headimgView), imgPath, -1, null)
        } else if (type == state_change_a_batch) {
            ImgAdapter!!.setData(presenter.mBean.list)
        } else {
            ImgAdapter!!.setData(presenter.mBean.list)
        }


    }

    override fun onFailt(code: Int, message: String?) {
        // A failure only shows a toast; the preview, grid and type stay as they were.
        showToast(message)
    }

    interface BackImgPath {
        fun backImgPath(imgPath: String)
    }
}
