/*
 * Runs an application form for one of two kinds of applicant, chosen by a type string that the
 * launching intent carries. The presenter returns a config that sets which sections show (status
 * 1) and which must be filled (is_fill 1). Each picker opened here reports back through
 * onActivityResult: ImagePicker for the ID photos and record pictures, PictureSelector for one
 * video, and GoodatMatchActivity for events. onActivityResult routes each result by its request
 * and result codes and by the ImagPath marker set just before that picker opened. Picked paths,
 * tags and typed text go onto presenter fields, and UploadData validates with isTextTrue before it
 * asks the presenter to post text only or to upload. selectImg and selectImages together back the
 * record-picture grid, and every change to them is pushed to the adapter and the presenter.
 */
package com.evratro.garlarel.ui.personal.expert.application

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.bean.database.FilteringBottomBean
import com.garlarel.lib.utils.ToastUtil
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.bean.ImgModel
import com.evratro.garlarel.ui.personal.adapter.FeedbackImgImgAdapter
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertApplyBean
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertConfigbean
import com.evratro.garlarel.ui.personal.expert.application.good.GoodatMatchActivity
import com.evratro.garlarel.ui.personal.expert.application.presenter.ExpertApplyContract
import com.evratro.garlarel.ui.personal.expert.application.presenter.ExpertApplyPresenter
import com.evratro.garlarel.ui.personal.expert.audit.AuditStateActivity
import com.evratro.garlarel.view.ClearEditText
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.GlideEngine
import com.evratro.mvpbase.mvputils.JavaUtil
import com.evratro.mvpbase.mvputils.PictureUtils
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

import java.io.Serializable
import java.util.Collections

import skin.support.content.res.SkinCompatResources

/**
 * The contract View lets the presenter report its results to this screen, and ListenerBack
 * delivers delete taps from the grid adapter to backPosition.
 */
class ExpertApplyActivity :BaseActivity<ExpertApplyPresenter>() ,ExpertApplyContract.View
    ,  FeedbackImgImgAdapter.ListenerBack{
    // This stays null until onConfigSuccess runs. While it is null, every ?. comparison against a
    // number is false, so isTextTrue checks only the name and the ID number, and UploadData takes
    // the upload path.
    var mConfigBean: ExpertConfigbean ?=null
    private var selectImgAdapter: FeedbackImgImgAdapter? = null
    private var mType: String = ""
    // Marks which slot the next picker result belongs to. It is set to one of positiveType,
    // back_img_Type, hold_Type, mVideoPath or adapter_Type before a picker opens, then compared in
    // onActivityResult and getResultImg. mVideoPath here is only a marker; the picked video path
    // is kept in presenter.mVideoPath.
    var ImagPath: String = ""
    var positiveType="positive_Type"
    var  back_img_Type="back_img_Type"
    var hold_Type= "hold_Type"
    var mVideoPath = "mVideoPath"
    var adapter_Type="adapter_Type"
    // Caps the grid at 3 tiles, counting the add tile. When pictures push the count past 3, the
    // trailing add tile is dropped.
    private val MAX = 3
    // This is true while the add tile is dropped because the grid is full, and backPosition reads
    // it to put the add tile back after a delete.
    var isMoRengImg = false
    // Holds the tiles shown in the grid. New tiles go in at index 0, so the add tile (type 1) ends
    // up last.
    private val selectImg: MutableList<ImgModel> = ArrayList()
    // Holds the picker items behind the picture tiles, in the order they were appended.
    // getPreViewImges hands the preview a reversed copy of this list.
    private val selectImages: MutableList<ImageItem> = ArrayList()
    // This is the request code for the video picker only; the image pickers come back with request
    // codes 10000 and 10001.
    private val REQUEST_SELECT_IMAGES_CODE = 1

    // Holds the events chosen in GoodatMatchActivity, and on submit their tournament_stage_id
    // values become the presenter's tagging.
    private var mList = arrayListOf<FilteringBean>()

    var is_holding_id:Boolean? = false
    var is_record_video:Boolean? = false
    // While this is true, UploadData copies the typed name and ID number to the presenter.
    // getAuthentication clears it once it has filled those fields itself.
    var is_Authentication:Boolean? = true
    // A config item is shown when its status equals this 1, and required when its is_fill equals
    // is_fill, which is also 1.
    var showView = 1
    var is_fill = 1

    companion object
    {
        // Lives in the companion, so it is shared across instances. Each initData replaces it with
        // a fresh bean, getGoodatMactchData fills its data, and the whole bean is handed to
        // GoodatMatchActivity.
        lateinit var goodatBean : ExpertApplyBean
        val isGoodatBean:Boolean
            get() = this::goodatBean.isInitialized
        const val Expert_Application = "Expert_Application"
        val Author_Application = "Author_application"
        val IntentExpertApplyKey  ="Expert_Apply_Key"


        // The value passed as user_id is read back in initData as mType and compared with
        // Expert_Application and Author_Application. ctx must be a BaseActivity, or the cast
        // throws ClassCastException.
        fun startActivity(ctx: Context, user_id: String) {
            val intent = Intent(ctx, ExpertApplyActivity::class.java)
            intent.putExtra(IntentExpertApplyKey, user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }



    override fun initData(savedInstanceState: Bundle?) {
        // mType is read first because the config request and the layout switch below both depend
        // on it.
        mType = ActivityUtil.getString(this, IntentExpertApplyKey)
        presenter.OssData()
        // The answer arrives in onConfigSuccess, which sets reLayout and record_ll visibility
        // again from config, so whichever of that and the branch below runs last decides what
        // shows.
        presenter.getApplayForConfig(mType)
        goodatBean = ExpertApplyBean()
        // The author type hides the event row, its border and the record pictures, and sets
        // presenter type 2; any other mType shows them and sets 3, the same values showSuccess
        // uses.
        if(mType == Author_Application){
            ( findViewById<TextView>(R.id.textTitle))?.text = "创作者申请"
            findViewById<View>(R.id.reLayoutborder).visibility  =View.GONE
            findViewById<RelativeLayout>(R.id.reLayout).visibility =View.GONE
            findViewById<LinearLayout>(R.id.record_ll).visibility =View.GONE
            getPresenter().type = 2
        }else{
            ( findViewById<TextView>(R.id.textTitle))?.text = "作者申请"
            findViewById<RelativeLayout>(R.id.reLayout).visibility =View.VISIBLE
            findViewById<View>(R.id.reLayoutborder).visibility  =View.VISIBLE
            findViewById<LinearLayout>(R.id.record_ll).visibility =View.VISIBLE
            getPresenter().type = 3
        }

        setText()
        getImgViewPath()
        setImgView()
        //提交
        findViewById<Button>(R.id.submit).setOnClickListener (object :View.OnClickListener{
            override fun onClick(view: View?) {
                UploadData()
            }
        })

        // The watcher only warns and never trims or blocks input. The toast fires when the text is
        // exactly 300 long, for example right after the 300th character is typed.
        findViewById<EditText>(R.id.content).addTextChangedListener(object : TextWatcher{
            private var temp: CharSequence? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun afterTextChanged(s: Editable) {

                if(temp?.length == 300 ){
                    ToastUtil.show(getContext(), "只能输入300字符")
                }

            }
        })



        // 擅长赛事
        opneMactch()
        //是否可以获取个人信息
        getAuthentication()
        // Both field colours come from the skin resources, so the fields follow the current skin.
        findViewById<ClearEditText>(R.id.nickname).setTextColor(SkinCompatResources.getColor(getContext(),R.color.color_text))
        findViewById<ClearEditText>(R.id.idcard).setTextColor(SkinCompatResources.getColor(getContext(),R.color.color_text))
    }

    /**
     * 是否可以获取个人信息
     */
    fun getAuthentication(){
        // On success with an empty presenter nickname, nothing changes and both fields stay
        // editable. Otherwise the fields show the masked forms from NickNameFormat and idFormat
        // and are locked, while the presenter keeps the unmasked values.
        getPresenter().getAuthentication( object : ExpertApplyPresenter.AuthenticationListener{
            override fun getSuccess(rat: Int, message: String?, data: Any?) {
                if (getPresenter().nickname.isNullOrEmpty()){
                    return
                }
                (findViewById<ClearEditText>(R.id.nickname)).setText(JavaUtil.NickNameFormat(getPresenter().nickname))
                (findViewById<ClearEditText>(R.id.nickname)).isEnabled=false
                (findViewById<ClearEditText>(R.id.idcard)).setText(JavaUtil.idFormat(getPresenter().idcard))
                (findViewById<ClearEditText>(R.id.idcard)).isEnabled=false

                getPresenter().nickname = getPresenter().nickname
                getPresenter().idcard = getPresenter().idcard
                // Clearing this stops UploadData from copying the masked text back over the
                // presenter's values.
                is_Authentication = false

            }
            // A failure is ignored, so the fields stay editable and is_Authentication stays true.
            override fun onFailt(code: Int, message: String?) {
            }
        })


    }

    /**
     * 擅长赛事
     */
    fun opneMactch(){
        // The !! throws if the layout has no reLayout. GoodatMatchActivity's result comes back in
        // onActivityResult under GoodatMatchActivity.REQUEST_CODE.
        var reLayout = findViewById<RelativeLayout>(R.id.reLayout)!!
        getGoodatMactchData()
        reLayout.setOnClickListener() {
            var intent = Intent(this, GoodatMatchActivity::class.java)
            intent.putExtra("data",goodatBean as Serializable)
            startActivityForResult(intent, GoodatMatchActivity.REQUEST_CODE)
        }
    }

    /**
     *擅长赛事数据
     */
    fun getGoodatMactchData(){
        getPresenter().getFilteringDatas(object : ExpertApplyPresenter.Listener {
            // The safe cast leaves goodatBean.data unchanged when data is not an ArrayList.
            // Because of type erasure, only the list type is checked, not the element type.
            override fun getFilteringSuccess(rat: Int, message: String?, data: Any?) {
                // The areas and their leagues are what GoodatMatchActivity shows as tabs.
                (data as? ArrayList<FilteringBottomBean>)?.let { goodatBean.data = it }
            }

            // A failure leaves goodatBean.data as it was, so the picker opens with whatever data
            // it already had.
            override fun onFailt(code: Int, message: String?) {
            }
        })
    }


    /**
     * 提交
     */
    fun UploadData(){
         if (isTextTrue()){

            getPresenter().brief_introduction =  findViewById<EditText>(R.id.content).text.toString()
            var mTaggings: ArrayList<Int> = arrayListOf()
            // For example, two chosen events with stage ids 5 and 9 give tagging [5, 9], and an
            // empty mList gives an empty list.
            for (i in 0..mList.size -1){
                mTaggings.add(mList.get(i).tournament_stage_id)
            }
             getPresenter().tagging = mTaggings

           if(is_Authentication!!){
               getPresenter().nickname = findViewById<ClearEditText>(R.id.nickname).text.toString()
               getPresenter().idcard = findViewById<ClearEditText>(R.id.idcard).text.toString()
           }
             // The progress shown here is hidden again only in showSuccess, onFailt,
             // UploadPpicturesError, UploadPpicturesSuccess or onOssError.
             showProgress()
             // The text-only post is chosen when card, hold card and video all have is_fill 0. For
             // the author type that alone is enough; the expert type also needs good_at_events and
             // record_picture at is_fill 0. Every other case, including a null config, falls
             // through to the upload.
             if (mConfigBean?.card_info?.is_fill==0 &&  mConfigBean?.hold_card?.is_fill==0 && mConfigBean?.record_video?.is_fill == 0 ){
                 if (mType == Author_Application){
                     getPresenter().PostApplyExpertTxt()
                     return
                 }else{
                     if (mConfigBean?.good_at_events?.is_fill==0 && mConfigBean?.record_picture?.is_fill==0  ){
                         getPresenter().PostApplyExpertTxt()
                         return
                     }

                 }

             }
             getPresenter().UploadData(getContext())
        }
    }

    /**
     * 判断是否为空内容
     */
    fun isTextTrue():Boolean{
        // The checks run in order, and the first one that fails shows its toast and returns false.
        // Name and ID number are always required; every other section is required only when its
        // config has is_fill 1 and status 1.
        if (findViewById<ClearEditText>(R.id.nickname).text?.length==0){
            ToastUtil.show(getContext(), "请填写名字")
            return false
        }else if(findViewById<ClearEditText>(R.id.idcard).text?.length==0){
            ToastUtil.show(getContext(), "请填写身份证")
            return false
        }else if(mConfigBean?.self_introduction?.is_fill==is_fill && mConfigBean?.self_introduction?.status == showView && findViewById<EditText>(R.id.content).text?.length==0){
            ToastUtil.show(getContext(), "请填写介绍自己内容")
            return false
        }else if(mType == Expert_Application && mConfigBean?.good_at_events?.is_fill==is_fill && mConfigBean?.good_at_events?.status == showView && mList.size ==0 ){
            ToastUtil.show(getContext(), "擅长赛事不能为空")
            return false

        }else if(mType == Expert_Application && mConfigBean?.record_picture?.is_fill==is_fill && mConfigBean?.record_picture?.status == showView && getPresenter().selectImg.none { it.type == 0 } ){
            ToastUtil.show(getContext(), "请上传战绩图")
            return false

        }
        // These checks need the presenter's path fields to be non-null, and an empty string means
        // nothing was picked for that slot.
        if(mConfigBean?.card_info?.is_fill==is_fill && mConfigBean?.card_info?.status == showView && getPresenter().mPositivePath!!.isEmpty()){
            ToastUtil.show(getContext(), "请上传身份证正面")
            return false
        }else if(mConfigBean?.card_info?.is_fill==is_fill && mConfigBean?.card_info?.status == showView  && getPresenter().mBackImgPath!!.isEmpty()){
            ToastUtil.show(getContext(), "请上传身份证反面")
            return false
        }else if( mConfigBean?.hold_card?.is_fill==is_fill && mConfigBean?.hold_card?.status == showView  && getPresenter().mHoldPath!!.isEmpty()){
            ToastUtil.show(getContext(), "请上传手持身份证")
            return false
        }else if( mConfigBean?.record_video?.is_fill==is_fill && mConfigBean?.record_video?.status == showView && getPresenter().mVideoPath!!.isEmpty()){
            ToastUtil.show(getContext(), "请上传视频")
            return false
        }
        return true
    }

    /**
     * 是否有视频、或者卡片照
     */
    fun isVideoAndCardAndINfo(): Boolean {
        // Returns true if any of card info, hold card or video has both status 1 and is_fill 1.
        // For example, only hold_card at 1/1 gives true, and a null config gives false.
        var isAll = false
        if (mConfigBean?.card_info?.status == 1 && mConfigBean?.card_info?.is_fill ==1){
            isAll =true
        }

        if (mConfigBean?.hold_card?.status == 1 && mConfigBean?.hold_card?.is_fill ==1){
            isAll =true
        }

        if (mConfigBean?.record_video?.status == 1 && mConfigBean?.record_video?.is_fill ==1){
            isAll =true
        }
        return isAll
    }
    /**
     * 设置图片部分
     */
    fun getImgViewPath(){
        //正面取片
        findViewById<ImageView>(R.id.positive).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Each ID slot sets its marker and opens a single-image picker. The result comes
                // back as 1004/10000 and is routed to getResultImg.
                ImagPath = positiveType
                PictureUtils.openImagePicker(this@ExpertApplyActivity, false, false, 1)
            }
        })
        //反面取片
        findViewById<ImageView>(R.id.back_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ImagPath = back_img_Type
                PictureUtils.openImagePicker(this@ExpertApplyActivity, false, false, 1)

            }
        })
        //手持取片
        findViewById<ImageView>(R.id.hold).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ImagPath = hold_Type
                PictureUtils.openImagePicker(this@ExpertApplyActivity, false, false, 1)

            }
        })
        findViewById<ImageView>(R.id.video).setOnClickListener{
            ImagPath = mVideoPath
            getVideoPath()
        }

    }

    /**
     * 视频路经
     */
    fun getVideoPath(){
        // The chosen video returns to onActivityResult under REQUEST_SELECT_IMAGES_CODE with
        // RESULT_OK.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine() as ImageEngine)
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .isUseCustomCamera(false)// 是否使用自定义相机
            .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .maxVideoSelectNum(1)// 视频最大选择数量
            .imageSpanCount(4)// 每行显示个数
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.SINGLE PictureConfig.MULTIPLE
            .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .isPreviewVideo(true)// 是否可预览视频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 是否开启图片选中缩放效果
            .isCompress(true)// 是否压缩
            .synOrAsy(false)// 压缩图片同步还是异步执行
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .isOpenClickSound(false)// 是否开启点击声音
            .videoMaxSecond(31)// 显示多少秒以内的视频或音频也可适用
            .recordVideoSecond(30)// 录制视频秒数
            .cutOutQuality(90)// 裁剪压缩质量
            .queryMaxFileSize(20f)// 查询指定大小内的文件或视频
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .forResult(REQUEST_SELECT_IMAGES_CODE)//结果回调onActivityResult code
    }


    /**
     * 设置图片布局
     */
    fun setImgView(){
        val context: Context = this
        val manager = GridLayoutManager(context, 3)
        // This decoration overrides nothing, so it adds no offsets.
        findViewById<RecyclerView>(R.id.imgsRv).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        findViewById<RecyclerView>(R.id.imgsRv).layoutManager = manager
        selectImgAdapter = FeedbackImgImgAdapter(context, this)
        findViewById<RecyclerView>(R.id.imgsRv).adapter = selectImgAdapter

        // Seeds the grid with a single add tile of type 1.
        addImg("", R.mipmap.icon_expert_addimg, 1)
        selectImgAdapter?.setData(selectImg)
        // 图片点击
        selectImgAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, bean: Any?) {
                val model = bean as ImgModel
                ImagPath = adapter_Type
                // The add tile asks for MAX - size + 1 more pictures. For example, one picture
                // plus the add tile gives size 2, so 3 - 2 + 1 = 2, and a grid holding only the
                // add tile allows 3.
                if (model.type == 1) {
                    //添加图片

                    val itemCount = MAX -selectImg.size + 1
                    if (itemCount > 0) {
                        PictureUtils.openImagePicker(this@ExpertApplyActivity, false, false, itemCount)
                    }

                } else {

                    //预览 图片
                    PictureUtils.openImgReview(this@ExpertApplyActivity, getPreViewPosition(model), getPreViewImges())

                }
            }
        })

        //给EditText设置滑动事件
        findViewById<EditText>(R.id.content).setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the EditText still handle the touch itself, while the parent is
            // barred from intercepting until ACTION_UP.
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * 预览当前图片
     */
    fun getPreViewPosition(img:ImgModel):Int{
        // Works on a copy so selectImg is untouched, and removes only the first add tile. The
        // break after remove avoids a ConcurrentModificationException. For example, [B, A, add]
        // becomes [B, A], so A maps to 1; a tile that is not found gives -1.
        var markImger :MutableList<ImgModel> = mutableListOf()
        markImger.addAll(selectImg)
        for (model in markImger){
            if(model.type == 1){
                markImger.remove(model)
                break
            }
        }
        return markImger.indexOf(img)
    }
    /**
     * 把预览的图片反转过来
     */

    fun getPreViewImges():List<ImageItem>{
        // Returns a reversed copy and leaves selectImages itself in append order.
        var markImger :MutableList<ImageItem> = mutableListOf()
        markImger.addAll(selectImages)
        return markImger.reversed()
    }


    /**
     * 添加图片布局
     * @param path 图片路径
     * @param placeHolderSrc 加载中图片
     * @param type 0.显示图片1.加号
     */
    fun addImg(path: String, placeHolderSrc: Int, type: Int) {
        val model = ImgModel()
        model.path = path
        model.placeHolderSrc = placeHolderSrc
        model.type = type
        // Inserting at index 0 puts the tile ahead of all existing tiles.
        selectImg.add(0, model)
    }


    /**
     * 文本设置
     */
    fun setText() {
        // TextUtil.getSpannable colours the leading star span with tips_text_bg before the text is
        // appended to tips_tv.
        val source = SpannableString("*请上传您的身份信息，我们将严格保护您的隐私安全")
        val toSetRecord = SpannableString("*")
        (findViewById<TextView>(R.id.tips_tv)).append(
            TextUtil.getSpannable(
                getContext(),
                source,
                toSetRecord,
                R.color.tips_text_bg
            )
        )


        // Same star-highlighting for the file-format hint in img_format.
        val source2 = SpannableString("*仅支持JPG、JEPG、BMP格式文件")
        val toSetRecord2 = SpannableString("*")
        (findViewById<TextView>(R.id.img_format)).append(
            TextUtil.getSpannable(
                getContext(),
                source2,
                toSetRecord2,
                R.color.tips_text_bg
            )
        )
    }

    /**
     * 提交成功
     */

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        hideProgress()
        showToast(message)
        // The type is 2 for authors and 3 otherwise, matching the presenter type set in initData.
        // The bean carries the current time in epoch seconds, and this screen closes after
        // AuditStateActivity opens.
        var type = if(mType == Author_Application) 2 else 3
        val adbean = ApplyAdbean(0, "", 1, -1, System.currentTimeMillis() / 1000, type)
        val  contexts = getContext()
        if(null != contexts) {
            AuditStateActivity.startActivity(contexts, adbean)
        }
        finish()

    }

    // A failed post keeps the form open with every entered value, so the user can submit again.
    override fun onFailt(code: Int, message: String?) {
        showToast(message)
        hideProgress()
    }

    override fun onOssError(code: Int, message: String?) {
        hideProgress()
    }

    override fun onOssSuccess(config: String?) {

    }

    // The upload path closes the form after its message, without opening the audit screen.
    override fun UploadPpicturesSuccess(message: String?) {
        showToast(message)
        finish()
        hideProgress()
    }

    override fun UploadPpicturesError() {
        hideProgress()
    }

    override fun onConfigSuccess(data: Any?) {
         // The unchecked cast throws ClassCastException if data is any other type.
         mConfigBean = data as ExpertConfigbean
        is_holding_id= mConfigBean?.hold_card?.status == showView
        is_record_video= mConfigBean?.record_video?.status == showView

        if (mConfigBean?.hold_card?.status == showView){
            findViewById<LinearLayout>(R.id.hold_ll).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.hold_ll).visibility = View.GONE
        }

        if (mConfigBean?.record_video?.status == showView ){
            findViewById<LinearLayout>(R.id.video_ll).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.video_ll).visibility = View.GONE
        }

        if (mConfigBean?.record_picture?.status == showView){
            findViewById<LinearLayout>(R.id.record_ll).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.record_ll).visibility = View.GONE
        }

        if (mConfigBean?.good_at_events?.status == showView){
            findViewById<RelativeLayout>(R.id.reLayout).visibility = View.VISIBLE
        }else{
            findViewById<RelativeLayout>(R.id.reLayout).visibility = View.GONE
        }

        if (mConfigBean?.self_introduction?.status == showView){
            findViewById<LinearLayout>(R.id.introduction).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.introduction).visibility = View.GONE
        }

        if (mConfigBean?.card_info?.status == showView){
            findViewById<LinearLayout>(R.id.card_info).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.card_info).visibility = View.GONE
        }

        // The info block and its tip hide together when all three ID-related sections are hidden.
        if (findViewById<LinearLayout>(R.id.hold_ll).visibility == View.GONE && findViewById<LinearLayout>(R.id.video_ll).visibility == View.GONE && findViewById<LinearLayout>(R.id.card_info).visibility == View.GONE){
            findViewById<LinearLayout>(R.id.xinxill).visibility = View.GONE
            findViewById<TextView>(R.id.tips_tv).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.xinxill).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tips_tv).visibility = View.VISIBLE
        }

    }

    override fun onConfigError(code: Int, message: String?) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Returns the layout resource id for this screen.
        return R.layout.activity_expert_apply
    }


    /**
     * 照片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The outer try catches and only prints every exception, so a bad cast or a !! on null
        // ends the handling with no change.
        try {
        // The routing is: 1004/10000 is an image-picker return, 1005/10001 is a preview return,
        // REQUEST_SELECT_IMAGES_CODE with RESULT_OK is the video, and
        // GoodatMatchActivity.REQUEST_CODE is accepted whatever its result code.
        if (resultCode == 1004) {
                if (data != null && requestCode == 10000) {
                    val images: ArrayList<ImageItem>? =data.getSerializableExtra( ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                    // Grid picks are added to selectImages and turned into tiles, while a pick for
                    // any other marker hands only its first item's path to getResultImg.
                    if (ImagPath == adapter_Type) {
                        val mList: List<ImageItem> =
                            data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as MutableList<ImageItem>
                        selectImages.addAll(mList)
                        setListImg(images!!)

                    }else {
                        val imgPath = images!![0].path
                        getResultImg(imgPath!!)
                    }
                }
            } else if (resultCode == 1005) {
                // The preview return replaces both lists with the items the preview sends back, so
                // images deleted there disappear, and turnImage rebuilds the tiles.
                if (data != null && requestCode == 10001) {
                    isMoRengImg = false
                    selectImg.clear()
                    selectImages.clear()
                    val images: List<ImageItem> =
                        data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS) as MutableList<ImageItem>
                    selectImages.addAll(images)
                    turnImage()
                }
            } else if(requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK){   //视频选择
                val selectList : MutableList<LocalMedia>? =  PictureSelector.obtainMultipleResult(data)
                // The path prefers realPath and falls back to path, then Glide shows a thumbnail
                // with the movie placeholder.
                if(selectList!!.size > 0) {
                    if (selectList[0].realPath.isNullOrEmpty()){
                        getPresenter().mVideoPath = selectList[0].path
                    }else{
                        getPresenter().mVideoPath = selectList[0].realPath
                    }
                    ImageLoaderHelper.loadImageByGlide(findViewById<ImageView>(R.id.video),getPresenter().mVideoPath,R.mipmap.icon_id_movie, null)
                }
            }else if(requestCode == GoodatMatchActivity.REQUEST_CODE){
                try {
                    // When data is null the cast throws, and the inner catch prints it, so mList
                    // and the label keep their earlier values.
                    mList = data?.getSerializableExtra(GoodatMatchActivity.resultData) as ArrayList<FilteringBean>
                    var str = ""
                    // Names are joined with a trailing space, so ["A", "B"] becomes "A B ". Source
                    // and highlight are the same string, so the whole label gets expert_item_text.
                    for ( i in 0..mList.size -1){
                        str+=mList.get(i).com_name+" "
                    }
                    val source = SpannableString(str)

                    val mAttr = SpannableString(str)

                    (findViewById<TextView>(R.id.msgTv)).setText(
                        TextUtil.getSpannable(
                            getContext(),
                            source,
                            mAttr,
                            R.color.expert_item_text
                        )
                    )


                }catch ( e : Exception){
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Stores the path on the presenter field for the slot named by ImagPath and shows a thumbnail.
    // The video branch stores the path without a thumbnail, and an unknown marker does nothing.
    fun getResultImg(imgPath: String) {
        if (ImagPath == positiveType){
            getPresenter().mPositivePath = imgPath
            ImageLoaderHelper.loadImageByGlide(findViewById<ImageView>(R.id.positive),imgPath,R.mipmap.icon_id_positive, null)
        }else if(ImagPath == back_img_Type){
            getPresenter().mBackImgPath = imgPath
            ImageLoaderHelper.loadImageByGlide(findViewById<ImageView>(R.id.back_img),imgPath,R.mipmap.icon_id_verso, null)
        }else if(ImagPath == hold_Type){
            getPresenter().mHoldPath = imgPath
            ImageLoaderHelper.loadImageByGlide(findViewById<ImageView>(R.id.hold),imgPath,R.mipmap.icon_id_hold, null)
        }else if(ImagPath == mVideoPath){
            getPresenter().mVideoPath = imgPath
        }
    }


    // Makes sure an add tile exists, then inserts each item at index 0, so tiles end in reverse
    // order: [A, B] becomes [B, A, add]. With three images the list reaches 4 tiles, so the add
    // tile is dropped and isMoRengImg is set.
    private fun turnImage() {
        val hasItem = hasAddItem()
        if (!hasItem) addImg("", R.mipmap.sel_img_default, 1)
        for (imageItem in selectImages!!) {
            val img = ImgModel()
            var path = imageItem.path
            img.type = 0
            img.path = path
            img.placeHolderSrc = R.mipmap.sel_img_default
            selectImg!!.add(0, img)
        }
        selectImg[selectImg!!.size - 1].placeHolderSrc = R.mipmap.sel_img_default
        if (selectImg!!.size > MAX) { selectImg!!.removeAt(selectImg!!.size - 1); isMoRengImg = true } else selectImg!![selectImg!!.size - 1].placeHolderSrc =
            R.mipmap.sel_img_default
        selectImgAdapter!!.setData(selectImg)
        getPresenter().selectImg = selectImg
    }

    // After the clear in the 1005 branch this returns false, so turnImage restores the add tile.
    private fun hasAddItem(): Boolean {
        for (imgModel in selectImg!!) {
            if (imgModel.type == 1) {
                return true
            }
        }
        return false
    }

    //添加图片
    fun setListImg(listPath: MutableList<ImageItem>) {
        // Reverses the caller's list in place. For example, [X, add] plus picks [A, B] reverses
        // them to [B, A], inserts give [A, B, X, add], and size 4 > 3 drops the add tile and sets
        // isMoRengImg.
        Collections.reverse(listPath)
        for (imageItem in listPath) {
            val img = ImgModel()
            var path = imageItem.path
            img.type = 0
            img.path = path
            img.placeHolderSrc = R.mipmap.sel_img_default
            selectImg!!.add(0, img)
        }

        selectImg[selectImg!!.size - 1].placeHolderSrc = R.mipmap.sel_img_default
        if (selectImg!!.size > MAX) {
            selectImg!!.removeAt(selectImg!!.size - 1)
            isMoRengImg = true
        }

        selectImgAdapter!!.setData(selectImg)
        getPresenter().selectImg = selectImg
    }


    /**
     * 删除图片点击
     */
    override fun backPosition(position: Int) {
        // The tile at this position is removed from selectImg, and its image, matched by path,
        // is removed from selectImages.
        val removed = selectImg.removeAt(position)
        selectImages.removeAt(selectImages.indexOfFirst { it.path == removed.path })
        // A full grid had no add tile, so one goes back at the end: [A, B, C] with B deleted
        // becomes [A, C, add].
        if (isMoRengImg) {
            val model = ImgModel()
            model.path = "path"
            model.placeHolderSrc = R.mipmap.sel_img_default
            model.type = 1
            selectImg.add(model)
            isMoRengImg = false
        }
        // The adapter and the presenter get the same list, so isTextTrue sees the change at once.
        selectImgAdapter!!.setData(selectImg)
        getPresenter().selectImg = selectImg
    }




}
