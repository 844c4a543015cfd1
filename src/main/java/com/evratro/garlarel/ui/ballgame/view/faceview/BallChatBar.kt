/*
 * A chat input bar built on a keyboard-switch panel layout, holding a text field, send and delete
 * buttons, a toggle between the soft keyboard and an emoji panel, and a language label.
 * Construction inflates the layout, wires every listener, styles the language label from a stored
 * code and requests an emoji list from the network to fill the face panel. The flags keyBoardShow
 * and showEmjj are shared by the toggle click, the soft-keyboard callbacks and the
 * HideKeyboardEvent handler, and together they decide whether the panel or the keyboard shows and
 * which icon the toggle displays. The bar registers with the default EventBus after inflation
 * finishes and unregisters when detached.
 */
package com.evratro.garlarel.ui.ballgame.view.faceview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import butterknife.ButterKnife

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lamfire.utils.StringUtils
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.model.entity.FaceInfo
import com.evratro.garlarel.ui.ballgame.chatball.EmojiBean
import com.evratro.mvpbase.eventbus.HideKeyboardEvent
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener
import com.evratro.mvpbase.mvputils.ViewUtil

import kotlinx.android.synthetic.main.v_ballchat_bar.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class BallChatBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : KPSwitchFSPanelLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val EventDetail_ChatBall_Publish_PlaceHolder =
            LgTools.getString("EventDetail_ChatBall_Publish_PlaceHolder", "说点什么吧...")
    private val EventDetail_ChatBall_Publish_Send =
            LgTools.getString("EventDetail_ChatBall_Publish_Send", "发送")
    /**
     * Written only by the soft-keyboard callbacks and read by the toggle click to pick its branch.
     */
    var keyBoardShow = false
    /**
     * True means the emoji panel should be visible whenever the keyboard is down; keyBoardHide
     * reopens the panel from this flag.
     */
    var showEmjj = false

    /**
     * 软键盘显示和隐藏的监听
     */
    private var mSoftKeyBoardListener: SoftKeyBoardListener? = null

    fun setLanguage(lister: OnClickListener) {
        lanChangeTv.setOnClickListener(lister)
    }

    fun setLanText(lanText: String) {
        // The label is shown upper-cased, so "en" displays as "EN".
        lanChangeTv.text = lanText.toUpperCase()
    }

    fun setLanBg(drawable: Drawable) {
        lanChangeTv.background = drawable
    }

    fun getData(): List<FaceInfo> {
        return faceLay.data
    }

    private fun initView(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ) {
        // Inflation must come first, because every synthetic view reference below resolves against
        // the inflated children.
        View.inflate(context, R.layout.v_ballchat_bar, this)
        ButterKnife.bind(this)
        // keyBoardListener casts the context to Activity, so this bar must be created with an
        // Activity context.
        keyBoardListener()
        //初始化EditText的提示语
        commentEt.hint = EventDetail_ChatBall_Publish_PlaceHolder
        sendTv.text = EventDetail_ChatBall_Publish_Send
        commentEt.background = SkinCompatResources.getDrawable(context, R.drawable.shape_edit_text2)
        commentEt.setOnClickListener {
            // Focus is dropped first when the field is not the input method's current target, and
            // then the keyboard is requested for it.
            if (!commentEt.isInputMethodTarget) {
                commentEt.clearFocus()
            }
            KeyboardUtil.showKeyboard(it)
        }
        commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }


            override fun afterTextChanged(s: Editable) {
                // While disabled, the field holds the tip text from setInputEnable, and this check
                // keeps that tip from enabling send and delete.
                if (commentEt.isEnabled) {
                    sendTv.isEnabled = !StringUtils.isEmpty(s.toString())
                    deleteIv.isEnabled = !StringUtils.isEmpty(s.toString())
                }
            }

        })

        //切换键盘和表情的点击事件
        changeIv.setOnClickListener {
            //当前是未点开表情
            if (!keyBoardShow && !showEmjj) {
                showEmjj = true
                faceLayRl?.visibility = View.VISIBLE
                changeIv.setImageResource(R.mipmap.icon_keyboard)
            } else if (!keyBoardShow && showEmjj) {
                // Clearing the flag before toggling means the later keyBoardShow callback hides
                // the panel and keyBoardHide will not reopen it.
                showEmjj = false
                changeIv.setImageResource(R.mipmap.icon_emjj)
                val editor = commentEt
                val inputManager =
                        editor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            } else {
                //当前为显示的软键盘,撤销掉显示的软键盘
                showEmjj = true
                KeyboardUtil.hideKeyboard(commentEt)
                changeIv.setImageResource(R.mipmap.icon_keyboard)
            }
        }
        //删除的点击事件
        deleteIv.setOnClickListener {
            // A synthetic backspace key-down deletes whatever sits before the cursor, exactly as a
            // typed backspace would.
            var event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            commentEt.dispatchKeyEvent(event)
        }
        faceLay.setOnFaceItemClickListener(object :
                BallChatFaceLayout.OnFaceItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int, mList: List<FaceInfo>?) {
                var faceInfo = mList?.get(i)
                // Only items whose view tag holds a Bitmap insert anything; the face key is taken
                // from mList and is null when the list is null.
                if (view.tag == null) {
                    return
                }
                if (view.tag !is Bitmap) {
                    return
                }
                val bitmap = view.tag as Bitmap
                commentEt?.insertBitmap(faceInfo?.key, bitmap, 1);
            }
        })
        // A missing code falls back to "no_interpret", which gives the inactive background and an
        // empty label; otherwise the part before the first "-" is shown, so "zh-CN" becomes "ZH".
        var code = SPfUtil.getInstance()
                .getString("key_lan_code", "no_interpret")
        if (code == "no_interpret") {
            var bg = SkinCompatResources.getDrawable(context, R.mipmap.bg_lan_change_not)
            setLanBg(bg)
            setLanText("")
        }else{
            var bg = SkinCompatResources.getDrawable(context, R.mipmap.bg_lan_change)
            setLanBg(bg)
            var list = code?.split("-")
            // split always returns at least one element, so this passes whenever code is non-null.
            if ((list?.size ?: 0) > 0) {
                setLanText(list!!.get(0))
            }
        }

    }

    private fun keyBoardListener() {
        mSoftKeyBoardListener = SoftKeyBoardListener(context as Activity)
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                LogUtil.i("BallChatBar", "软键盘弹起 height=$height")
                //表情布局高度与软键盘保持一致
                faceLayRl?.layoutParams?.height = height
                faceLayRl.visibility = View.GONE
                changeIv.setImageResource(R.mipmap.icon_emjj)
                keyBoardShow = true
            }

            override fun keyBoardHide(height: Int) {
                LogUtil.i("BallChatBar", "软键盘隐藏 height=$height")
                keyBoardShow = false
                if (showEmjj) {
                    faceLayRl?.visibility = View.VISIBLE
                    changeIv.setImageResource(R.mipmap.icon_keyboard)
                }
            }
        })
    }

    fun setActionOnClickListener(actionOnClickListener: OnClickListener?) {
        sendTv.setOnClickListener(actionOnClickListener)
    }

    fun setInputFilter(filter: InputFilter) {
        // Replaces every existing filter on the field, including any declared in the layout.
        commentEt.filters = arrayOf(filter)
    }

    fun setInputEnable(enable: Boolean, tip: String?) {
        val wasEnabled = commentEt.isEnabled
        commentEt.isEnabled = enable
        sendTv.isEnabled = enable
        changeIv.isEnabled = enable
        if (enable) {
            // Re-enabling a field that was disabled clears the tip text it held, while an already
            // enabled field keeps its typed text.
            commentEt.setText(if (wasEnabled) commentEt.text else "")
            commentEt.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
        } else {
            commentEt.setTextColor(SkinCompatResources.getColor(context, R.color.color_logout))
            // When disabled, the tip is shown as the field's text, in the logout colour, rather
            // than as a hint.
            commentEt.setText(tip)
        }
    }

    fun setOtherV(v: View?) {
        // Any previous child is removed, so only one extra view is shown at a time.
        otherV.removeAllViews()
        otherV.addView(v)
        otherV.visibility = VISIBLE
    }

    fun hideOtherV() {
        if (otherV != null) {
            otherV.visibility = View.GONE
        }
    }

    fun isOtherVshow(): Boolean {
        return otherV != null && otherV.visibility == View.VISIBLE
    }

    fun getText(): String {
        return commentEt.text.toString()
    }

    fun setText(text: String?) {
        commentEt.setText(text)
    }

    fun getCommentEt(): EditText? {
        return commentEt
    }


    /**
     * 功能描述:设置输入框的提示语
     */
    fun setHint(hint: String?) {
        commentEt.hint = hint
    }

    //加载完成后，注册eventBus
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The check prevents a second registration, which the default EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A touch anywhere outside the field, the panel and the toggle closes the panel; the event's
     * ev must be non-null or the !! throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideKeyboardEvent) {
        //在非输入法和非表情布局被触摸时执行隐藏表情布局
        if (!ViewUtil.isTouchView(commentEt, event.ev!!) &&
                !ViewUtil.isTouchView(faceLayRl, event.ev!!) &&
                !ViewUtil.isTouchView(changeIv, event.ev!!)
        ) {
            faceLayRl.visibility = View.GONE
            showEmjj = false
            changeIv.setImageResource(R.mipmap.icon_emjj)
        }
    }


    override fun onDetachedFromWindow() {
        // Unregistration is guarded and wrapped so that detaching never fails on EventBus errors
        // before the superclass call.
        try {
            //注销eventBus
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }

    /**
     * This block runs after the property initializers declared above it, so the placeholder and
     * send strings are ready when initView uses them.
     */
    init {
        initView(context, attrs, defStyleAttr)
        getEmojiList()
    }

    fun getEmojiList() {
        // Each EmojiBean maps to a FaceInfo with its id, name_ch and img_url, and the finished
        // list replaces the face panel's data in one assignment.
        BallGameRetrofit.getEmojiList(object :
                DefaultObserver<List<EmojiBean>>() {
            override fun onSuccess(result: ResponseResult<List<EmojiBean>>) {
                try {
                    val mFaceList = mutableListOf<FaceInfo>()
                    for (bean in result.data as List<EmojiBean>) {
                        val faceInfo = FaceInfo()
                        with(bean) {
                            faceInfo.id = id
                            faceInfo.name = name_ch
                            faceInfo.addr = img_url
                            mFaceList.add(faceInfo)
                        }
                    }
                    faceLay.data = mFaceList
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Request errors are ignored, so the panel keeps whatever data it already had.
            override fun onException(code: Int, eMsg: String) {

            }
        })
    }

}
