/*
 * Binds comments to chat bubbles in a RecyclerView adapter with three item types: 1 left, 2 right
 * and 3 a time marker. convert fills only types 1 and 2. For those it sets the avatar, time, like
 * badge, text, quoted reply, GIF picture and like box state, plus the author name on left bubbles.
 * A constructor flag disables the like box. An optional listener set through
 * setItemOnLongClickListener is attached as a click handler on each bubble's content area.
 */
package com.evratro.garlarel.ui.msg.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.utils.TimeUtils2;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.common.Utils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MultiChatAdapter extends BaseMultiItemQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * When true, like boxes are bound disabled, so the user cannot toggle likes.
     */
    private boolean mFlag = false;

    public MultiChatAdapter(List<CommentBean> data, boolean flag) {
        super(data);
        mFlag = flag;

        // 1: 左侧消息 2: 右侧消息 3: 时间标记
        addItemType(1, R.layout.layout_message_left_text);
        addItemType(2, R.layout.layout_message_right_text);
        addItemType(3, R.layout.layout_message_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Type 3 has no case here, so its layout is inflated but no data is bound to it.
        switch (item.getItemType()) {
            case 1:
            case 2:
                ImageView imageView = (ImageView) helper.getView(R.id.avatar_iv);

                ImageLoaderHelper.loadImageByGlide(imageView,
                        item.getUser_avatar(),
                        R.mipmap.icon_defual_ballteam, null);

                helper.setText(R.id.message_time_tv,
                        TimeUtils2.INSTANCE.getShortTime(item.getCreate_time()));

                TextView message_count_tv = helper.findView(R.id.message_count_tv);
                // Counts above 999 show as "999" (1500 shows 999); zero or below hides the badge,
                // and INVISIBLE keeps its space so bubbles stay aligned.
                if (item.getLike_num() > 0) {
                    message_count_tv.setText(item.getLike_num() > 999 ? "999" : String.valueOf(item.getLike_num()));
                    message_count_tv.setVisibility(View.VISIBLE);
                } else {
                    message_count_tv.setVisibility(View.INVISIBLE); // 不可见但是占位
                }

                // 文本消息
                TextView content_tv = helper.findView(R.id.content_tv);
                TextView answer_tv = helper.findView(R.id.answer_tv);

                // Empty text removes the text view from the layout, so a picture-only bubble shows
                // no blank line.
                if (TextUtils.isEmpty(item.getComment_text())) {
                    content_tv.setVisibility(View.GONE);
                } else {

                    content_tv.setVisibility(View.VISIBLE);
                    content_tv.setText(item.getComment_text());
                }

                // A positive answerer id marks a reply; the quote is shown as "@name:" followed by
                // the quoted text and picture strings joined together.
                if (item.getAnswerer_id() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("@");
                    stringBuffer.append(item.getAnswerer_name());
                    stringBuffer.append(":");
                    stringBuffer.append(item.getAnswerer_con());
                    stringBuffer.append(item.getAnswerer_pic());
                    answer_tv.setText(stringBuffer.toString());
                    answer_tv.setVisibility(View.VISIBLE);
                } else {
                    answer_tv.setVisibility(View.GONE);
                }

                // 图片消息
                GifImageView pic_gifview = helper.findView(R.id.pic_gifview);
                // An empty picture string removes the GIF view; otherwise the escaped picture
                // value is handed to Utils to set the drawable.
                if (TextUtils.isEmpty(item.getComment_pic())) {
                    pic_gifview.setVisibility(View.GONE);
                } else {
                    Utils.setGifDrawable(pic_gifview, Utils.getGifEscape(item.getComment_pic()));
                }

                CheckBox praise_iv = helper.findView(R.id.praise_iv);
                // The checked state is set on every bind, because rows are recycled and would
                // otherwise keep the state of a previous comment.
                if (item.getIs_like() > 0) {
                    praise_iv.setChecked(true);
                } else {
                    praise_iv.setChecked(false);
                }

                praise_iv.setEnabled(!mFlag);

                // Only left bubbles (type 1) fill the author name view.
                if (item.getItemType() == 1){
                    helper.setText(R.id.author_tv, item.getNickname());
                }

                // The listener is read at bind time, so rows bound before it is set get no handler
                // until they are bound again.
                if(mItemOnLongClickListener != null){
                    helper.findView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemOnLongClickListener.onLongClick(v, item);
                        }
                    });
                }

                break;
        }
    }

    /**
     * Optional; while null, no handler is attached to the bubbles.
     */
    private ItemOnLongClickListener mItemOnLongClickListener;

    public interface ItemOnLongClickListener{
        void onLongClick(View view, CommentBean item);
    }

    public void setItemOnLongClickListener(ItemOnLongClickListener itemOnLongClickListener){
        mItemOnLongClickListener = itemOnLongClickListener;
    }

    public ItemOnLongClickListener getItemOnLongClickListener(){
        return mItemOnLongClickListener;
    }

}
