/*
 * Lets the user compose a post with a title, rich content (text, picked photos and emoji bitmaps),
 * a channel and a display style, and then either submit it for review or save it as a draft. Both
 * the back button and the send button lead to send(), which checks the input and picks a path. If
 * local images are waiting, it asks the presenter for an OSS config, uploads each image, and
 * records the returned URLs in imgMap. Once the last upload arrives, sendContent turns the
 * editor's content list into HTML paragraphs and hands a request or a draft to the presenter. The
 * sendType, images, imgMap and drafitImgs fields are shared across these steps. Drafts are also
 * kept as a JSON list in preferences under "write_drafit". Keyboard callbacks, the emoji panel and
 * touch dispatch share faceLayVisibility and isShowKeyBoard.
 */
package com.evratro.garlarel.ui.personal.write

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Scroller

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.lamfire.utils.StringUtils
import com.lzy.imagepicker.bean.ImageItem
import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.common.OssManager
import com.evratro.garlarel.model.entity.FaceInfo
import com.evratro.garlarel.ui.dialog.ChannelsPWindow
import com.evratro.garlarel.ui.dialog.DialogOnClickListener
import com.evratro.garlarel.ui.dialog.DraftDialog
import com.evratro.garlarel.ui.home.inputbar.FaceLayout
import com.evratro.garlarel.ui.personal.dialog.SelWritingStyleDialogFm
import com.evratro.garlarel.ui.personal.write.bean.ChanelListResp
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean
import com.evratro.garlarel.ui.personal.write.presenter.WritePresenter
import com.evratro.garlarel.ui.personal.write.presenter.callback.WriteCallBack
import com.evratro.garlarel.ui.personal.write.req.WritingDataReq
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.mvpbase.mvputils.AESUtil
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.PictureUtils
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

import java.util.ArrayList
import java.util.Hashtable

import kotlinx.android.synthetic.main.activity_write.*

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

class WriteActivity : BaseActivity<WritePresenter>(), WriteCallBack.View {

    /**
     * Trimmed editor text taken right after a draft is loaded. hasEdit compares against it to tell
     * whether the draft's content changed.
     */
    private var initContent: String? = null
    /**
     * True while the soft keyboard is up. It is set only inside dealKeyBoardState, from a height
     * above zero.
     */
    private var isShowKeyBoard: Boolean = false
    private var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * The draft being edited. It comes from the "write_drafit" intent extra, or saveDrafit creates
     * it, and sendContent and the success callbacks then update it.
     */
    private var drafitBean: WritingDraftBean? = null
    var drafitDialog: DraftDialog? = null
    var util: AntiShakeUtil = AntiShakeUtil()
    /**
     * The channel picked in the popup, or null when nothing is checked. Submitting requires it.
     */
    var checkChanel : ChanelListResp.ChanelBean? = null
    var selChanelPopWin : ChannelsPWindow? = null
    /**
     * The visibility the user asked for the emoji panel. It can differ from faceLay's actual
     * visibility, because the panel is held back while the keyboard is up and shown once it hides.
     */
    private var faceLayVisibility = View.GONE
    private var selStyleDialog : SelWritingStyleDialogFm? = null
    /**
     * Upper limit on photos, counted over newly picked images plus images already in a loaded
     * draft.
     */
    private val MAX = 9
    /**
     * Locally picked photos still to be uploaded. Each one carries a key that is also inserted
     * into the editor and later maps to its URL in imgMap.
     */
    private val images = ArrayList<ImageItem>()
    /**
     * Filled by contentEt.initFromDrafit with the draft's existing images. Its size reduces the
     * picker limit and offsets the completion count in upLoaded.
     */
    private val drafitImgs = ArrayList<String>()
    /**
     * 1 means submit for review and 2 means save as draft. It decides which checks send() runs and
     * which branch sendContent takes.
     */
    private var sendType: Int = 1
    private val drafitList = ArrayList<WritingDraftBean>()
    /**
     * Maps an image key to its uploaded URL. upLoaded writes to it inside a synchronized block so
     * that counting completed uploads stays consistent across callbacks.
     */
    private val imgMap: MutableMap<Any, String> = Hashtable<Any, String>()
    /**
     * Resolved once when the activity is constructed, from the skin resources of the application
     * context.
     */
    val text_title_color = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)

    /**
     * Snapshot of the content text taken before each change, so onTextChanged can cut out exactly
     * the removed characters.
     */
    private var beforeText: String = ""
    /**
     * Keys of image placeholders deleted from the editor. EditRemoveImg uses them up and then
     * clears the list.
     */
    private val cutImgTextList = ArrayList<String>()

    companion object {
        // Passes the draft as the "write_drafit" extra, which initData reads back. A context that
        // is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        fun startToWriteActivity(ctx: Context, draftBean: WritingDraftBean) {
            val intent = Intent(ctx, WriteActivity::class.java)
            intent.putExtra("write_drafit", draftBean)
            if (ctx is Activity) {
                (ctx as BaseActivity<*>).openPage(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(
            this, SkinCompatResources.getColor(
                context,
                R.color.white2
            )
        )
    }

    /**
     * Returns the layout resource for the base activity to use. The bundle is not read.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_write
    }

    /**
     * Applies the current skin colours to the title bar and the content editor. initData calls it
     * first.
     */
    fun initColors() {
        titleBar?.setBackgroundColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.white2
            )
        )
        titleBar?.setLeftColor(
            text_title_color
        )
        titleBar?.setTitleColor(
            text_title_color
        )
        titleBar?.setRightColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.nv_text_chose
            )
        )
        contentEt?.setTextColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.text_title_color
            )
        )
        contentEt?.setHintTextColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.color_eidt_hint
            )
        )
    }

    /**
     * The order of steps matters here. The style dialog and channel popup must exist before
     * initDrafitCache, because that method calls selStyleDialog. The channel list is requested
     * last, and onGetChanelList then pre-checks the draft's channel.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initColors()
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(v: View?) {
                // Leaving with unsaved changes offers to save a draft. Otherwise the activity just
                // closes.
                if(hasEdit()) {
                    showDrafitDialog()
                } else {
                    finish()
                }
            }

            override fun onRightClick(v: View?) {
                // Blocks repeated submits for 5 seconds. Each failing check in send() re-enables
                // the button at once so the user can correct the input.
                v?.isEnabled = false
                v?.postDelayed({
                    v?.isEnabled = true
                }, 5000)
                sendType = 1
                send()
            }

            override fun onTitleClick(v: View?) {
            }

        })

        // A shown keyboard passes its height and a hidden one passes 0. dealKeyBoardState relies
        // on 0 to mean hidden.
        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {
                LogUtil.i(TAG, "软键盘弹起 height=$height")
                dealKeyBoardState(height)
            }
            override fun keyBoardHide(height: Int) {
                LogUtil.i(TAG, "软键盘隐藏 height=$height")
                dealKeyBoardState(0)
            }
        })

        selStyleDialog = SelWritingStyleDialogFm()
        selStyleDialog?.setCheckBoxListener(object : SelWritingStyleDialogFm.CheckBoxListener{
            override fun onCheckStyle(s: String?) {
                selectTv.text = s
            }
        })

        selChanelPopWin = ChannelsPWindow(ChannelsPWindow.Builder(this)
        .setActionsListener(object : ChannelsPWindow.ActionListener{
            override fun onCheck(bean: ChanelListResp.ChanelBean?) {
                // A bean that arrives unchecked clears the selection, and the title then falls
                // back to the placeholder text.
                checkChanel = if(bean?.isCheck == true) bean else null
                titleTv.text = checkChanel?.channel_name
                if(checkChanel == null) {
                    titleTv.text = "选择频道"
                }
            }

        }))

        val parcelable: Parcelable? = ActivityUtil.getParcelable(this, "write_drafit")
        if (parcelable != null) {
            drafitBean = parcelable as WritingDraftBean
        }
        initDrafitCache()
        selectTv.setOnClickListener(mainOnClickListener)
        titleTv.setOnClickListener(mainOnClickListener)
        selImgIv.setOnClickListener(mainOnClickListener)
        selEmjjIv.setOnClickListener(mainOnClickListener)
        // A Scroller together with the vertical scrollbar lets the editor scroll its own content.
        contentEt.setScroller(Scroller(this))
        contentEt.isVerticalScrollBarEnabled = true
        faceLay.setOnFaceItemClickListener(object : FaceLayout.OnFaceItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
                data: MutableList<FaceInfo>
            ) {
                // Emoji images are read from the app assets. The bitmap goes into the editor under
                // the emoji's key only once Glide has loaded it, and a failed load inserts
                // nothing.
                val addr = "file:///android_asset/" + data[position].addr
                val key = data[position].key
                ImageLoaderHelper.loadImageSimpleTargetOnly(addr,object : SimpleTarget<Bitmap>(){
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        contentEt.insertBitmap(key,resource, 1)
                    }

                })
            }
        })

        contentEt.addTextChangedListener(textWatcher)
        titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            // Every title change refreshes the preview in the style dialog.
            override fun afterTextChanged(s: Editable) {
                selStyleDialog?.setPreViewData(s.toString())
            }
        })

        presenter.getChanelList()
    }

    /**
     * Only runs when a draft was passed in. The title is appended after any existing text, and the
     * content is rebuilt through initFromDrafit, which also fills drafitImgs and imgMap.
     * initContent is taken after that rebuild so hasEdit compares against the restored text. If
     * the style id has no name, the label shows the placeholder.
     */
    private fun initDrafitCache() {
        if(null != drafitBean) {
            titleEt.editableText.insert(titleEt.editableText.length,drafitBean?.title)
            contentEt.initFromDrafit(drafitBean?.content,drafitImgs,imgMap)
            initContent = contentEt.text.toString().trim()
            selStyleDialog?.setmStyle(drafitBean?.layout_type ?: 1)
            val styleName = selStyleDialog?.getStyleNameById(drafitBean?.layout_type ?: 0)
            selectTv.text = if(StringUtils.isEmpty(styleName)) "+选择展示样式" else styleName
        }
    }

    /**
     * Saves the current title and channel into the draft list in preferences, then reuses send()
     * with sendType 2. That path skips the content, channel and style checks, but it still uploads
     * any new images before sendContent fills the draft's content.
     */
    private fun saveDrafit() {
        sendType = 2
        val title = titleEt.text.toString()
        val content = contentEt.text.toString()
        val drafitStr = SPfUtil.getInstance().getString("write_drafit")
        // If the stored JSON cannot be parsed, the exception is swallowed, and the list keeps only
        // what it already held.
        try {
            if (!StringUtils.isEmpty(drafitStr)) {
                val entityType = object : TypeToken<List<WritingDraftBean>>() {}.type
                val list: List<WritingDraftBean> = gson.fromJson(drafitStr, entityType)
                drafitList.addAll(list)
            }
        } catch (ignored: Exception) {
        }

        if (drafitBean != null) {
            drafitBean?.title = title
            drafitBean?.content = content
            drafitBean?.relation_id = checkChanel?.id ?: 0
            drafitBean?.relation_name = checkChanel?.channel_name
            // An existing draft replaces its stored entry, matched through WritingDraftBean's
            // equality. If no entry matches, it is appended.
            if (drafitList.contains(drafitBean!!)) {
                drafitList[drafitList.indexOf(drafitBean!!)] = drafitBean!!
            } else {
                drafitList.add(drafitBean!!)
            }
        } else {
            // A new draft gets the channel name as its only tag, or no tags when no channel is
            // picked. Its content is filled in later by sendContent.
            drafitBean = WritingDraftBean()
            drafitBean?.relation_id = checkChanel?.id ?: 0
            drafitBean?.relation_name = checkChanel?.channel_name
            drafitBean?.title = title
            val contentList = ArrayList<String>()
            if(checkChanel?.channel_name != null) contentList.add(checkChanel?.channel_name!!)
            drafitBean?.tags = contentList
            drafitList.add(drafitBean!!)
        }
        // The list is written now, and written again in onAddWritingDraftSuccess once the server
        // id is known.
        SPfUtil.getInstance().setString("write_drafit", gson.toJson(drafitList))
        send()
    }

    private fun send() {
        val title = titleEt.text.toString()
        val contentList = contentEt.getContentList()
        // A title is required for both submitting and saving.
        if (StringUtils.isEmpty(title)) {
            titleBar?.rightView?.isEnabled = true
            ToastUtil.show("标题不能为空!", 0)
            return
        }
        if(sendType == 1) {
            if(contentList.size == 0) {
                titleBar?.rightView?.isEnabled = true
                ToastUtil.show("内容不能为空!", 0)
                return
            }
            if(checkChanel == null) {
                titleBar?.rightView?.isEnabled = true
                ToastUtil.show("还没选择频道!", 0)
                return
            }
            // canPost returns how many more images the chosen style needs. For example, 2 blocks
            // the submit with a message that two images are missing, while 0 or a negative value
            // lets it through.
            when (val style = selStyleDialog?.canPost() ?: 0) {
                in 1..Int.MAX_VALUE -> {
                    titleBar?.rightView?.isEnabled = true
                    val s = java.lang.String.format("输入内容与所选择的展示样式不匹配, 还差%d张图片!", style)
                    ToastUtil.show(s, 0)
                    return
                }
            }
        }

        showProgress(if(sendType == 1) "正在提交审核..." else "正在保存草稿...", 6)
        // With local images, sending continues asynchronously through onOssSuccess and upLoaded.
        // Without them, the HTML is built right away.
        if(images.size > 0) {
            presenter.getOSSConfig()
        } else {
            sendContent(contentList)
        }
    }

    /**
     * Each content item is either an image key or a piece of text. A key whose imgMap value is an
     * http(s) address containing ".jpg" or ".png" becomes an img paragraph and is also used as a
     * cover image. Every other non-empty item, other than a lone newline, becomes a text
     * paragraph. For example, ["Hi", "k1", "\n"] with k1 mapped to an https address ending in .png
     * yields "<p>Hi</p><p><img src='…png'/></p>".
     */
    private fun sendContent(contentList: List<String>) {
        val contentStrList = ArrayList<String>()
        val coverImgs = ArrayList<String>()
        for (i in contentList.indices) {
            val key = contentList[i]
            val path = imgMap[key]
            if (path != null) {
                if (!StringUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"))
                    && (path.lastIndexOf(".jpg") != -1 || path.lastIndexOf(".png") != -1)
                ) {
                    val content = String.format("<p><img src='%s'/></p>", path)
                    contentStrList.add(content)
                    coverImgs.add(path)
                } else {
                    if (!StringUtils.isEmpty(key) && key != "\n") {
                        val content = String.format("<p>%s</p>", key)
                        contentStrList.add(content)
                    }
                }
            } else {
                if (!StringUtils.isEmpty(key) && key != "\n") {
                    val content = String.format("<p>%s</p>", key)
                    contentStrList.add(content)
                }
            }
        }
        val contentBuilder = StringBuilder()
        for (item in contentStrList) {
            contentBuilder.append(item)
        }

        // On submit, a new request carries the built HTML. Its id is the draft's id when editing a
        // draft, and its tag is the channel name shown in titleTv, which send() has already
        // ensured is a real channel.
        if (sendType == 1) {
            val req = WritingDataReq()
            req.publish_type = 0
            req.type = 0
            req.layout_type = selStyleDialog?.getStyle() ?: 0
            req.content = contentBuilder.toString()
            req.title = titleEt.text.toString()
            req.cover_images = coverImgs
            req.relation_id = checkChanel?.id
            if (drafitBean != null) {
                req.id = drafitBean?.id ?: 0
            }
            req.tags = java.util.ArrayList<String>().apply { add(titleTv.text.toString()) }
            presenter.postWriting(req)
        } else {
            // The draft branch changes drafitBean in place. An existing cover list is cleared and
            // refilled rather than replaced. eventType 2 marks it as a draft for the listeners
            // that receive it after onAddWritingDraftSuccess.
            drafitBean?.publish_type = 0
            drafitBean?.type = 0
            drafitBean?.layout_type = selStyleDialog?.getStyle() ?: 0
            drafitBean?.content = contentBuilder.toString()
            if (drafitBean?.cover_images != null) {
                drafitBean?.cover_images?.clear()
                drafitBean?.cover_images?.addAll(coverImgs)
            } else {
                drafitBean?.cover_images = coverImgs
            }
            drafitBean?.eventType = 2
            presenter.addDrafit(drafitBean)
        }
    }

    /**
     * The dialog is built once and then reused. Confirming saves the draft, which also uploads and
     * closes on success, and cancelling closes without saving.
     */
    private fun showDrafitDialog() {
        if (drafitDialog == null) {
            drafitDialog = DraftDialog(this)
            drafitDialog?.setListener(object : DialogOnClickListener {
                override fun onConfirm(dialog: Dialog?) {
                    saveDrafit()
                }

                override fun onCancel(dialog: Dialog?) {
                    finish()
                }
            })
        }
        showDialog(drafitDialog)
    }

    /**
     * With a draft loaded, the editor counts as changed unless the title, the trimmed content and
     * the channel id all match what was loaded. Without a draft, any non-blank title or content,
     * or any picked image, counts as a change.
     */
    private fun hasEdit() : Boolean {
        val title =  titleEt.text.toString().trim()
        val content = contentEt.text.toString().trim()
        if (drafitBean != null) {
            if (title == drafitBean!!.title
                && content == initContent && checkChanel?.id == drafitBean?.relation_id) {
                return false
            }
        } else {
            if(!title.isEmpty()) {
                return true
            }
            if (!content.isEmpty()) {
                return true
            }
            return images.size > 0
        }
        return true
    }

    /**
     * Posted to the editor so that it runs after the current text change has finished. It removes
     * each picked image whose key matches a deleted placeholder. Then it rebuilds the style
     * preview from the local paths that remain plus the draft's cover images.
     */
    private fun EditRemoveImg() {
        contentEt.post {
            for (text in cutImgTextList) {
                for (item in images) {
                    val key = text.replace("\\*".toRegex(), "")
                    if (key == item.key) {
                        images.remove(item)
                        break
                    }
                }
            }
            cutImgTextList.clear()

            val pathList = ArrayList<String>()
            for (item in images) {
                pathList.add(item.path)
            }
            drafitBean?.cover_images?.forEach {
                pathList.add(it)
            }
            selStyleDialog?.setPreViewData(titleEt.text.toString(), pathList)
        }
    }

    /**
     * One listener handles all four buttons in the action area and title area.
     */
    var mainOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.selectTv -> showSelStyleDialog()
            R.id.titleTv -> showSelChanelPopWin(titleBar)
            R.id.selImgIv -> {
                // Remaining slots cover both sources. For example, 9 - 3 picked - 2 from the draft
                // = 4, and at 0 or fewer a toast is shown instead of the picker.
                val maxImgCount: Int = MAX - images.size - drafitImgs.size
                if (maxImgCount > 0) {
                    PictureUtils.openImagePicker(this, false, false, maxImgCount)
                } else {
                    ToastUtil.show("最多选择${MAX}张图片", 0)
                }
            }
            R.id.selEmjjIv -> {

                // Flips the requested state based on the panel's current visibility. Hiding takes
                // effect at once. Showing waits while the keyboard is up, and dealKeyBoardState
                // shows the panel when the keyboard-hidden callback arrives.
                faceLayVisibility = if(faceLay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if(faceLayVisibility == View.GONE) {
                    faceLay.visibility = faceLayVisibility
                    LogUtil.i(TAG, "隐藏表情3")
                }

                if(faceLayVisibility == View.VISIBLE && !isShowKeyBoard) {
                    faceLay.visibility = View.VISIBLE
                    LogUtil.i(TAG, "显示表情2")
                }
            }
        }
    }

    /**
     * Drops the channel list down from the view passed in, which is the title bar.
     */
    fun showSelChanelPopWin(v: View) {
        selChanelPopWin?.showAsDropDown(v)
    }

    fun showSelStyleDialog() {
        if (selStyleDialog == null) {
            selStyleDialog = SelWritingStyleDialogFm()
        }
        selStyleDialog?.show(supportFragmentManager, "WriteActivity")
    }

    /**
     * Posted to the editor so the layout changes run on the UI thread after the keyboard event.
     * When the keyboard opens, the emoji panel takes the keyboard's height, so switching between
     * them keeps the same space; for example, an 800 px keyboard gives an 800 px panel. The panel
     * is then shown only if it was requested and the keyboard is hidden.
     */
    private fun dealKeyBoardState(height: Int) {
        contentEt?.post(Runnable {
            isShowKeyBoard = height > 0
            if(height > 0) {
                faceLay.layoutParams = (faceLay?.layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        this.height = height
                    }
                faceLay.visibility = View.GONE
                LogUtil.i(TAG, "隐藏表情2")
            }
            action_bar_ll.layoutParams = (action_bar_ll?.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    bottomMargin = 0
                }

            if(faceLayVisibility == View.VISIBLE && !isShowKeyBoard) {
                faceLay.visibility = faceLayVisibility
                LogUtil.i(TAG, "显示表情")
            } else {
                LogUtil.i(TAG, "隐藏表情")
                faceLay.visibility = View.GONE
            }
        })
    }

    /**
     * Runs on every touch release before child views get it. A release that is outside both the
     * panel and the action bar, or anywhere off selEmjjIv, hides a requested panel when the
     * keyboard is down and the touch was not inside it. The else branch only runs when the touch
     * is on selEmjjIv and also inside faceLay or action_bar_ll, and it closes the keyboard so the
     * emoji click can show the panel.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev?.action == MotionEvent.ACTION_UP) {
            LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(faceLay, ev) = " +
                    "${ViewUtil.isTouchView(faceLay, ev)}" )
            LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(actionBarLl, ev) = " +
                    "${ViewUtil.isTouchView(action_bar_ll, ev)}" )
            if((!ViewUtil.isTouchView(faceLay, ev) && !ViewUtil.isTouchView(action_bar_ll, ev))
                || !ViewUtil.isTouchView(selEmjjIv, ev)) {
                if(faceLayVisibility == View.VISIBLE && !isShowKeyBoard) {
                    if(!ViewUtil.isTouchView(faceLay, ev)) {
                        faceLay.visibility = View.GONE
                        LogUtil.i(TAG, "隐藏表情4")
                    }
                }
            } else {
                LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(selEmjjIv, ev) = " +
                        "${ViewUtil.isTouchView(selEmjjIv, ev)}" )
                if(isShowKeyBoard) KeyboardUtil.hideKeyboard(contentEt)
            }

            // A release on the image button triggers its click directly and consumes the event.
            if(ViewUtil.isTouchView(selImgIv, ev)) {
                selImgIv.performClick()
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Before the base class decides about hiding input, a touch on the image button resets the
     * keyboard state as if the keyboard had closed.
     */
    override fun isShouldHideInput(v: View?, event: MotionEvent?): Boolean {
        if(ViewUtil.isTouchView(selImgIv, event!!)) {
            dealKeyBoardState(0)
        }
        return super.isShouldHideInput(v, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1004 together with request code 10000 adds images.
        when (resultCode) {
            1004 -> if (data != null && requestCode == 10000) {
                val mImageItems: ArrayList<ImageItem>? =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                if(mImageItems != null && mImageItems.size > 0) {
                    for ((i, item) in mImageItems.withIndex()) {
                        // A key is the current millisecond time as a string with the batch index
                        // appended; for example, if the time string is "123", the third item gets
                        // "1232". This keeps the keys of one batch apart, and the same key is
                        // inserted into the editor.
                        item.key = System.currentTimeMillis().toString() + i
                        images.add(item)
                        contentEt.insertBitmap(item.path, item.key.toString())
                    }
                }
            }
            1005 ->  if(data != null && requestCode == 10001) {
                val mImageItems = data.getSerializableExtra("extra_image_items") as ArrayList<ImageItem>
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the channel popup along with the activity.
        selChanelPopWin?.onDestroy()
    }

    /**
     * The config is decrypted with AESUtil, and each picked image is then uploaded under its index
     * in images. Every success goes to upLoaded. Any failure hides the progress and re-enables the
     * send button on the UI thread.
     */
    override fun onOssSuccess(config: String?) {
        LogUtil.i(TAG, "config received")
        val json = AESUtil.decodeOssData(config)
        if(json != null) {
            for (index in 0 until images.size) {
                OssManager.getInstance(json).upload(
                    this, index,
                    images[index].path,
                    object : OssManager.OnUploadListener {
                        override fun onProgress(index: Int, currentSize: Long, totalSize: Long) {
                            LogUtil.i(TAG, "position = $index onProgress = $currentSize totalSize = $totalSize" )
                        }
                        override fun onSuccess(index: Int, uploadPath: String, imageUrl: String) {
                            LogUtil.i(TAG, "position = $index imageUrl = $imageUrl uploadPath = ${uploadPath}images.get(position).key = ${images.get(index).key}" )
                            upLoaded(index, imageUrl)
                        }
                        override fun onFailure(index: Int) {
                            LogUtil.i(TAG, " 上传图片失败 position = $index" )
                            runOnUiThread {
                                hideProgress()
                                titleBar?.rightView?.isEnabled = true
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * A failed config request hides the progress and lets the user press send again.
     */
    override fun onOssFaile(code: Int, msg: String?) {
        hideProgress()
        titleBar?.rightView?.isEnabled = true
    }

    /**
     * Records the URL under the image's key. Sending starts only once the imgMap size, minus the
     * entries counted in drafitImgs, equals the number of picked images. For example, with 2 draft
     * images and 3 new ones, imgMap reaches 5 on the last upload, and 5 - 2 = 3 triggers
     * sendContent. The lock keeps two callbacks from both seeing the final count.
     */
    private fun upLoaded(position: Int, imageUrl: String) {
        synchronized(imgMap) {
            imgMap[images[position].key] = imageUrl
            val i = drafitImgs.size
            if (images.size == imgMap.size - i) {
                val contentList = contentEt.getContentList()
                sendContent(contentList)
            }
        }
    }

    /**
     * Fills the popup and pre-checks the draft's channel, using id 0 when there is no draft.
     */
    override fun onGetChanelList(resp: ChanelListResp) {
        selChanelPopWin?.setChanelList(resp)
        selChanelPopWin?.checkById(drafitBean?.relation_id ?: 0)
    }

    override fun onPostWritingSuccess(data: String?) {
        ToastUtil.show("发表成功!", 0)
        titleBar?.rightView?.isEnabled = true
        hideProgress()
        // A published draft is posted with eventType 1, so that subscribers can tell it apart from
        // a saved draft, which has eventType 2.
        drafitBean?.let {
            it.eventType = 1
            EventBus.getDefault().post(it)
        }

        finish()
    }

    /**
     * The server id is set on drafitBean, which is the same object held in drafitList. Writing the
     * list again therefore stores the draft together with its id.
     */
    override fun onAddWritingDraftSuccess(data: WritingDraftBean) {
        hideProgress()
        LogUtil.i(TAG, "草稿id=${data.id}")
        drafitBean?.id = data.id
        SPfUtil.getInstance().setString("write_drafit", gson.toJson(drafitList))
        EventBus.getDefault().post(drafitBean)
        finish()
    }

    /**
     * Only hides the progress. For submits, the 5-second timer from onRightClick is what
     * re-enables the send button.
     */
    override fun onReqFaile(code: Int, msg: String?) {
        hideProgress()
    }

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            LogUtil.i(TAG, "textWatcher beforeTextChanged = $s")
            beforeText = s.toString()
        }

        // Uses beforeText to find what was removed. For example, deleting a 14-character
        // "*12345678901234*"-style run at start 2 with before 14 cuts that run out, and the key
        // between the stars is queued for removal.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            LogUtil.i(TAG, "textWatcher onTextChanged = $s start=$start before=$before count=$count")
            if(before > 0 && !StringUtils.isEmpty(beforeText)) {
                val cutText = beforeText.substring(start, start + before)
                LogUtil.i(TAG, "cutText = $cutText")
                // 被删掉的图片占位文本形如 *key*，记下 key 以便移除对应图片
                if(!StringUtils.isEmpty(cutText) && cutText.startsWith("*")
                    && cutText.endsWith("*") && cutText.length > 10) {
                    cutImgTextList.add(cutText.replace("\\*".toRegex(), ""))
                }
            }
        }

        // After each edit, images whose placeholders were removed are dropped. An empty editor
        // discards every picked image.
        override fun afterTextChanged(s: Editable?) {
            LogUtil.i(TAG, "textWatcher afterTextChanged = $s")
            EditRemoveImg()
            if(StringUtils.isEmpty(s.toString())) {
                images?.clear()
            }
        }
    }
}
