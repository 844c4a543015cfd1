/*
 * Renders chat messages (Push2000) in a RecyclerView, with one of three layouts picked by
 * comment_status. Status 4 is a red notice on a drawable background. Status 2 is a one-line notice
 * with the nickname styled. Every other status is a full user row with avatar, optional forecast
 * badge, coloured name prefix, emoji-parsed text, an optional see-original icon and a reply line.
 * The text language comes from LAN_KEY, which is read from preferences at construction and
 * replaced through setLanKey, and that call rebinds every row.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import android.content.Context
import android.graphics.Color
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
import com.garlarel.lib.utils.Utils
import com.eldebex.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.uibasketball.gamedetail.chatball.JtChatPopuwindow
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.FaceUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper

import skin.support.content.res.SkinCompatResources

class ChatMsgAdapter(private val ctx: Context) : BaseRecyclerAdapter<Push2000>(ctx) {
    var W: Int? = 0
    /**
     * Pixels per dp from the app context, used to scale all padding below; at density 3 this is 3,
     * so 10*dp1 gives 30px.
     */
    var dp1: Int = DisplayUtil.diptopx(BaseManager.getInstance().context, 1f).toInt();
    /**
     * The value "no_interpret" means show original_text; any other value is used as the key into
     * the comment_text and p_content lookups.
     */
    var LAN_KEY: String? = "no_interpret";

    companion object {
        private val TAG = ChatMsgAdapter::class.java.simpleName
    }

    init {
        // Window width minus 30dp in pixels; a 1080px window at density 3 gives 1080 - 90 = 990.
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30.0f)
        // Starts from the stored language code and falls back to the no-translation value when
        // none is saved.
        LAN_KEY = SPfUtil.getInstance().getString("key_lan_code", "no_interpret");
    }

    /**
     * Replaces the language key and rebinds all rows, because each row's displayed text depends on
     * it.
     */
    fun setLanKey(key: String?) {
        LAN_KEY = key;
        notifyDataSetChanged();
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chatball_msg
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // The !! throws if the list holds a null entry at this position.
        val bean = getData()[position]!!
        val msgContentTv: TextView? = holder.getView(R.id.msgContentTv) as TextView?;
        val reContentTv: TextView? = holder.getView(R.id.reContentTv) as TextView?;
        if (bean.comment_status == 4) {
            holder.itemView.findViewById<LinearLayout>(R.id.headLL).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.reContentTv).visibility = View.GONE
            // text
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).text = if (LAN_KEY == "no_interpret" || bean.comment_text.isNullOrEmpty()) bean.original_text else bean.comment_text!![LAN_KEY]
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setTextColor(Color.parseColor("#F84444"))
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_sys_msg));
            // padding
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setPadding(10*dp1, 8*dp1,10*dp1, 8*dp1);
        } else if (bean.comment_status == 2) {
            // Status 2 reuses the same text view as a plain notice, with the header and reply
            // hidden.
            holder.itemView.findViewById<LinearLayout>(R.id.headLL).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.reContentTv).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setTextColor(SkinCompatResources.getColor(ctx, R.color.text_slogan_color))
            // text
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).text = if (LAN_KEY == "no_interpret" || bean.comment_text.isNullOrEmpty()) bean.original_text else bean.comment_text!![LAN_KEY]
            // 昵称样式
            val colors = intArrayOf(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color))
            // The names, colors and styles arrays are index-aligned, one entry for the nickname; a
            // null nickname becomes an empty string.
            val names = arrayOf(bean.nickname ?: "")
            val styles = intArrayOf(1)
            MutiSpanStyleHelper.Builder(holder.itemView.findViewById<TextView>(R.id.msgContentTv), names).setmColors(colors).setmStyles(styles).build().create()
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.bg_table_header));
            // padding
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setPadding(7*dp1, 4*dp1,4*dp1, 6*dp1);
        } else {
            // Holders are recycled across statuses, so views hidden by the status 2 and 4 branches
            // must be shown again here.
            holder.itemView.findViewById<LinearLayout>(R.id.headLL).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.reContentTv).visibility = View.VISIBLE
            // Clears the background that a status 2 or 4 bind may have left on this recycled view.
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).background = null
            // padding
            holder.itemView.findViewById<TextView>(R.id.msgContentTv).setPadding(0, 2*dp1, 0, 2*dp1);
            // text
            msgContentTv!!.text = ""
            msgContentTv.setTextColor(SkinCompatResources.getColor(ctx, R.color.post_title))
            // 0 means no badge; a drawable is set only when forecast_type is 0 and result_type is
            // 1, 2 or 3.
            var winTag = 0;
            bean.forecast_type?.let {
                if (it == 0) {
                    bean.result_type?.let {
                        if (it == 1) {
                            // An empty language choice or one containing "en" picks the plain
                            // drawable, and any other picks the _z variant; for example, "en_US"
                            // with result_type 2 gives forecast_ky.
                            winTag = if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isEmpty()) {
                                R.mipmap.forecast_zy
                            } else {
                                if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                                    R.mipmap.forecast_zy
                                } else {
                                    R.mipmap.forecast_zy_z
                                }
                            }
                        } else if (it == 2) {
                            winTag = if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isEmpty()) {
                                R.mipmap.forecast_ky
                            } else {
                                if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                                    R.mipmap.forecast_ky
                                } else {
                                    R.mipmap.forecast_ky_z
                                }
                            }
                        } else if (it == 3) {
                            winTag = if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isEmpty()) {
                                R.mipmap.forecast_p
                            } else {
                                if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                                    R.mipmap.forecast_p
                                } else {
                                    R.mipmap.forecast_p_z
                                }
                            }
                        }
                    }
                }
            }
            if (winTag != 0) {
                holder.itemView.findViewById<ImageView>(R.id.winTagIv).apply {
                    setImageResource(winTag);
                }
                holder.itemView.findViewById<ImageView>(R.id.winTagIv).apply {
                    visibility = View.VISIBLE;
                }
                // Leading spaces are put into the text only when the badge image is visible.
                ViewUtil.appendText(msgContentTv, "  ");
            } else {
                holder.itemView.findViewById<ImageView>(R.id.winTagIv).apply {
                    visibility = View.GONE;
                }
            }
            // 头像
            holder.itemView.findViewById<RoundedImageView>(R.id.avatarRv).apply {
                // The default avatar drawable is passed for when user_avatar is missing or fails
                // to load.
                ImageLoaderHelper.loadImageByGlide(this,bean?.user_avatar, R.mipmap.wode_img_touxiang_weidenglu,null)
            }

            // 标题 {用户名}:{发布内容}  小🎰标
            val titleColor: Int = if (bean.is_self) {
                SkinCompatResources.getColor(ctx, R.color.tc_chat_name)
            } else {
                SkinCompatResources.getColor(ctx, R.color.text_slogan_color)
            }
            val nameStr = String.format("%s:", bean.nickname)
            ViewUtil.appendSpan(msgContentTv, ViewUtil.createSpan(nameStr, titleColor, -1, -1, false, null))
            ViewUtil.appendText(msgContentTv, "  ")

            // 用户名，内容
            var text: String? = null;
            // Same language choice as the notice branches: translated entry when translation is on
            // and comment_text has content, otherwise original_text.
            text = if (LAN_KEY != "no_interpret") {
                if (!bean.comment_text.isNullOrEmpty()) {
                    bean.comment_text!![LAN_KEY]
                } else {
                    bean.original_text;
                }
            } else {
                bean.original_text;
            }
            // Converts emotion codes in the text into image spans; the result is appended after
            // the name prefix.
            val spanContent = FaceUtil.getEmotionContent(getContext(), msgContentTv, text)
            ViewUtil.appendText(msgContentTv, spanContent)
            // The bean is stored as the tag so the see-original click handler can read the message
            // back from the view.
            msgContentTv.setTag(bean)

            //是否显示原文按钮
            var derivedFrom: String? = SPfUtil.getInstance().getString("key_lan_code", "no_interpret")
            // The icon is added only when a translation language is saved and it differs from the
            // language the message came from (derived_from). This reads the saved preference
            // rather than LAN_KEY.
            if (derivedFrom != "no_interpret" && derivedFrom != bean.derived_from) {
                ViewUtil.appendImageSpan(msgContentTv, "*ORI*", R.mipmap.icon_oritext, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        v ?: return;
                        // 埋点
                        FireBaseTools.getInstance().report("MatchDetail_TabChat_SeeOriginal");
                        val message_content = v.getTag() as Push2000;
                        JtChatPopuwindow(context).setData(message_content).show(v);
                    }
                });
            }
            // No original_reply hides the reply line. Otherwise, with translation on and p_content
            // present, it shows "@name: translated text". For example, reply_name "A" and
            // p_content["en"] = "hi" give "@A: hi". In all other cases the original reply is
            // shown.
            if (StringUtils.isEmpty(bean.original_reply)) {
                reContentTv?.visibility = View.GONE;
            } else {
                if (!bean.p_content.isNullOrEmpty() && LAN_KEY != "no_interpret") {
                    reContentTv?.text = String.format("@%1\$s: %2\$s", bean.reply_name, bean.p_content!![LAN_KEY]);
                    reContentTv?.visibility = View.VISIBLE;
                } else {
                    reContentTv?.text = bean.original_reply
                }
            }
        }
        // Tagging again after the branches gives every status the bean as the tag, including
        // statuses 2 and 4.
        msgContentTv?.tag = bean
        // Only status 1 messages open the popup. Returning true consumes the long press. The
        // press is handed to the adapter's long-click listener with the message view, its position
        // and the bean.
        msgContentTv?.setOnLongClickListener {
            if (bean.comment_status == 1) {
                // The flag is set on the bean before the listener is called, so the listener sees
                // it.
                bean.isShowPop = true
                // Item 长按
                getOnItemLongClickListener()?.onItemLongClick(it, position, bean)
            }
            true
        }
    }
}
