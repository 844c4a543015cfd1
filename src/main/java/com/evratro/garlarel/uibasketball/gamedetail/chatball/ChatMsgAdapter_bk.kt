/*
 * Renders chat messages of type Push2000 as rows in a RecyclerView, choosing a layout per message
 * by its comment_status: 2 and 4 give a single headerless line, and any other value gives a full
 * row with avatar, name, result tag, text and reply. The text shown for each message depends on a
 * language key held in LAN_KEY, loaded from preferences at construction and replaced through
 * setLanKey, which rebinds every row. Because rows are recycled, each branch of bindView resets
 * the visibility, background and padding that other branches change. A long press on the message
 * text is passed on to the adapter's item long-click listener.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lamfire.utils.StringUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.FaceUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper
import skin.support.content.res.SkinCompatResources

class ChatMsgAdapter_bk(private val ctx: Context)
    : BaseRecyclerAdapter<Push2000>(ctx) {

    companion object {
        private val TAG: String = ChatMsgAdapter_bk::class.java.simpleName
    }

    /**
     * Nullable pixel width; the field initializer sets zero and the init block then overwrites it.
     */
    var W: Int? = 0
    /**
     * Pixel count for one dp, truncated to Int and used to scale the paddings below; for example,
     * at density 3 the 7*dp1 left padding is 21 px.
     */
    var dp1:Int = BaseManager.getInstance().context.let { DisplayUtil.diptopx(it, 1F).toInt() }
    /**
     * Replaces only the in-memory key, then rebinds all rows so every message text is chosen again
     * with the new language.
     */
    fun setLanKey(key:String?){
        LAN_KEY = key
        this.notifyDataSetChanged()
    }
    /**
     * The sentinel "no_interpret" means show original_text. Any other value is used as a map key
     * into comment_text and p_content.
     */
    var LAN_KEY: String? = "no_interpret"

    init {
        //文本气泡内容最大宽度
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30F)
        // Runs after the field initializers, so the stored preference, defaulting to the sentinel,
        // wins over the literal default above.
        LAN_KEY = SPfUtil.getInstance().getString("key_lan_code","no_interpret")
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chatball_msg
    }

    override fun bindView(holder:RecyclerViewHolder, position:Int) {
        // The !! throws if the list holds a null entry at this position.
        val bean =  this.data[position]!!
        val msgContentTv = holder.getView(com.eldebex.R.id.msgContentTv) as TextView?
        val reContentTv = holder.getView(com.eldebex.R.id.reContentTv) as TextView?
        when(bean.comment_status){
            // A headerless highlighted line: the header and reply are hidden, and the nickname is
            // then styled inside the already-set text.
            2->{
                holder.itemView.findViewById<LinearLayout>(R.id.headLL).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.reContentTv).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).setTextColor(SkinCompatResources.getColor(ctx, R.color.text_slogan_color))

                val content: String?
                if (LAN_KEY != "no_interpret"){
                    if (bean.comment_text.isNullOrEmpty()){
                        content = bean.original_text
                    }else{
                        content = bean.comment_text!![LAN_KEY]
                    }
                }else{
                    content = bean.original_text
                }
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).text = content

                val atStyles = intArrayOf(Typeface.BOLD)
                // A null nickname becomes an empty string, so the single-element arrays stay
                // parallel to the one style and one color.
                val ss: Array<String> = arrayOf(bean.nickname ?: "")
                val atColors = intArrayOf(
                    SkinCompatResources.getColor(
                        BaseManager.getInstance().context,
                        R.color.text_title_color
                    )
                )
                val mSpanStyleHelper: MutiSpanStyleHelper = MutiSpanStyleHelper.Builder(
                    holder.itemView.findViewById<TextView>(
                        R.id.msgContentTv
                    ), ss
                )
                    .setmColors(atColors)
                    .setmStyles(atStyles)
                    .build()
                // Applies the bold style and title color to the TextView through the helper, after
                // its text was set above.
                mSpanStyleHelper.create()
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_table_header))
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).setPadding(7*dp1,4*dp1,4*dp1,6*dp1)
            }
            // Uses the same language selection as status 2, but with red text and the
            // system-message drawable in place of a flat color.
            4->{//系统消息
                holder.itemView.findViewById<LinearLayout>(R.id.headLL).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.reContentTv).visibility = View.GONE

                val content: String?
                if (LAN_KEY != "no_interpret"){
                    if (bean.comment_text.isNullOrEmpty()){
                        content = bean.original_text
                    }else{
                        content = bean.comment_text!![LAN_KEY]
                    }
                }else{
                    content = bean.original_text
                }
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).text = content

                holder.itemView.findViewById<TextView>(R.id.msgContentTv).setTextColor(Color.parseColor("#F84444"))
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).background = SkinCompatResources.getDrawable(context, R.drawable.bg_sys_msg)
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).setPadding(10*dp1,8*dp1,10*dp1,8*dp1)
            }
            else ->{//普通文本
                // Undoes what statuses 2 and 4 change on a recycled holder, so visibility,
                // background and padding are restored before this row is built.
                holder.itemView.findViewById<LinearLayout>(R.id.headLL).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.reContentTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).background  = null
                holder.itemView.findViewById<TextView>(R.id.msgContentTv).setPadding(0,2*dp1,0,2*dp1)

                var resTagId:Int = 0
                // Clears the text because the steps below only append to it; without this, text
                // from a recycled row would remain.
                msgContentTv!!.text = ""
                msgContentTv.setTextColor(SkinCompatResources.getColor(ctx, R.color.post_title))
                // result_type values 1, 2 and 3 each pick an icon pair. An empty LANGUAGE_CHOSE or
                // one containing "en" picks the first icon, and any other value picks the _z icon.
                // Any other result_type leaves resTagId at 0.
                when(bean.result_type){
                    1 ->{
                        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()){
                            if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")){
                                resTagId = R.mipmap.forecast_zy
                            }else{
                                resTagId = R.mipmap.forecast_zy_z
                            }
                        }else{
                            resTagId = R.mipmap.forecast_zy
                        }
                    }2 ->{
                        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()){
                            if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")){
                                resTagId = R.mipmap.forecast_ky
                            }else{
                                resTagId = R.mipmap.forecast_ky_z
                            }
                        }else{
                            resTagId = R.mipmap.forecast_ky
                        }
                    }3->{
                        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()){
                            if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")){
                                resTagId = R.mipmap.forecast_p
                            }else{
                                resTagId = R.mipmap.forecast_p_z
                            }
                        }else{
                            resTagId = R.mipmap.forecast_p
                        }
                    }
                }
                // Zero means no tag, so the ImageView is hidden. Otherwise the icon is shown and
                // two spaces are put in front of the name.
                if (resTagId != 0){
                    holder.itemView.findViewById<ImageView>(R.id.winTagIv).setImageResource(resTagId)
                    holder.itemView.findViewById<ImageView>(R.id.winTagIv).visibility =  View.VISIBLE
                    ViewUtil.appendText(msgContentTv,"  ")

                }else{
                    holder.itemView.findViewById<ImageView>(R.id.winTagIv).visibility =  View.GONE
                }

                // Loads the avatar with Glide, with the not-logged-in image as the placeholder.
                ImageLoaderHelper.loadImageByGlide(
                    holder.itemView.findViewById<RoundedImageView>(R.id.avatarRv),
                    bean.user_avatar,
                    R.mipmap.wode_img_touxiang_weidenglu,
                    null
                )
                // The !! throws if is_self is null. Your own messages use tc_chat_name, and all
                // others use text_slogan_color.
                val colorBody:Int = if (bean.is_self!!)SkinCompatResources.getColor(ctx, R.color.tc_chat_name) else SkinCompatResources.getColor(ctx, R.color.text_slogan_color)
                // A nickname of "Tom" gives the prefix "Tom:", which is colored as one span.
                val sbName = String.format("%s:",bean.nickname )
                val spanName = ViewUtil.createSpan(sbName, colorBody, -1, -1, false, null)
                ViewUtil.appendSpan(msgContentTv,spanName)
                ViewUtil.appendText(msgContentTv,"  ")
                val content: String?
                if (LAN_KEY != "no_interpret"){
                    if (bean.comment_text.isNullOrEmpty()){
                         content = bean.original_text
                    }else{
                        content = bean.comment_text!![LAN_KEY]
                    }
                }else{
                     content = bean.original_text
                }

                // Converts the chosen content through FaceUtil into a sequence that is appended
                // after the name span.
                val sb = FaceUtil.getEmotionContent(context, msgContentTv, content)
                ViewUtil.appendText(msgContentTv,sb)
                // The click handler of the original-text icon reads the message back from the
                // view's tag.
                msgContentTv.tag = bean

               // Read fresh from preferences on every bind, so it can differ from LAN_KEY after
               // setLanKey has been called.
               val LAN =   SPfUtil.getInstance().getString("key_lan_code","no_interpret")
               // The icon is added only when a language is chosen and the message was not written
               // in it. Tapping it reports an analytics event and shows the message in
               // JtChatPopuwindow.
               if (LAN != "no_interpret" && LAN != bean.derived_from){
                   ViewUtil.appendImageSpan(msgContentTv, "*ORI*",R.mipmap.icon_oritext, object : View.OnClickListener{
                       override fun onClick(v: View?) {
                           v?.let {
                               FireBaseTools.getInstance().report("MatchDetail_TabChat_SeeOriginal")
                               val push = v.tag as Push2000
                               JtChatPopuwindow(context).setData(push).show(v)
                           }

                       }
                   })
               }


               LogUtil.i(TAG,"msgContentTv.text = "+msgContentTv.text)

                // Without original_reply the reply line is hidden. It shows original_reply as is
                // when p_content is empty or no language is chosen. Otherwise it shows the
                // translated reply, for example "@Ann: ok" for reply_name "Ann" and p_content
                // {"en":"ok"}.
                if (StringUtils.isEmpty(bean.original_reply)){
                    reContentTv?.visibility = View.GONE
                }else{
                    if (bean.p_content.isNullOrEmpty() || LAN_KEY == "no_interpret"){
                        reContentTv?.text = bean.original_reply
                    }else{
                        reContentTv?.let {
                            it.text = String.format("@%1\$s: %2\$s",bean.reply_name, bean.p_content!![LAN_KEY])
                        }
                        reContentTv?.visibility = View.VISIBLE
                    }
                }

            }
        }

        // Sets the tag after every branch, so the long-click path and other readers always find
        // the current message on the view.
        msgContentTv?.tag = bean
        // The listener is attached for every status but only acts on status 1. It returns true so
        // the long press is consumed, and it hands the press to the adapter's long-click listener.
        msgContentTv?.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(view: View?): Boolean {
               when(bean.comment_status){
                   1->{
                       // Marks the message as showing its popup before the listener is called, so
                       // the listener sees the flag already set.
                       bean.isShowPop=true
                       onItemLongClickListener?.onItemLongClick(view, position, bean)
                   }
               }
                return true
            }
        })
    }
}
