/*
 * Binds a mixed RecyclerView list for an article detail screen with four numbered row types. Type
 * 1 is a recommended article, 2 a comment, 3 a comment title and 4 the no-comment row. convert
 * casts each item by its type and fills the row's views. Comment rows work out avatar, like state,
 * host badge, report and delete visibility, time and reply-count text, an optional image, and
 * quoted-reply text.
 */
package com.evratro.garlarel.ui.home.newdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.common.Utils;
import com.evratro.garlarel.view.ExpandGifTextView;

import java.util.List;

public class MultiNewDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private List<MultiItemEntity> mDataList;
    /**
     * Read once from the login state when the adapter is built; it decides delete-button
     * visibility.
     */
    private int mCurrUserId;
    public MultiNewDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        mDataList = data;
        mCurrUserId = GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
        // 2: 评论, 1: 推荐, 3: 评论标题, 4: 无评论
        addItemType(2, R.layout.item_comment);
        addItemType(1, R.layout.layout_homeitem_imagetext_hori_noline);
        addItemType(3, R.layout.layout_home_comment_title);
        addItemType(4, R.layout.layout_home_no_comment);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 2:
                // Items of type 2 must be CommentBean instances.
                CommentBean commentBean = (CommentBean) item;
                ImageView iv = helper.getView(R.id.avatar_iv);
                ImageLoaderHelper.loadImageByGlide(iv, commentBean.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);
                helper.setText(R.id.author_tv, commentBean.getNickname());

                TextView textView = helper.getView(R.id.comment_praise_count_tv);
                textView.setText(Utils.toCountString(commentBean.getLike_num(), textView));

                CheckBox checkBox = helper.getView(R.id.comment_praise_cb);
                // Any positive is_like value shows the comment as liked.
                checkBox.setChecked(commentBean.getIs_like() > 0);

                ExpandGifTextView gifTextView = helper.getView(R.id.gif_textview);
                gifTextView.getExpandableTextView().setLimitLines(6);

                TextView replyCountTv = (TextView) helper.findView(R.id.comment_reply_count);
                TextView hostTv = (TextView) helper.findView(R.id.host_tv);
                hostTv.setVisibility(commentBean.isHost() ? View.VISIBLE : View.GONE);

                ImageView reportIv = (ImageView) helper.findView(R.id.comment_report_tv);
                int currUserId = GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
                // Reads the current user id again on every bind and hides the report icon on the
                // user's own comments.
                reportIv.setVisibility(currUserId == commentBean.getUser_id() ? View.GONE : View.VISIBLE);

                String timeStr = TimeUtils.getChatTime(commentBean.getCreate_time());
                TextView delTv = (TextView) helper.findView(R.id.del_tv);
                if (commentBean.isHost()) {
                    replyCountTv.setVisibility(View.GONE);
                    helper.setText(R.id.comment_time_tv,timeStr );
                    delTv.setVisibility(View.GONE);
                } else {
                    // With 3 replies the time reads "time • " followed by a visible "3回复". With 0
                    // replies the time itself ends in " • 回复" and the count view is hidden.
                    if (commentBean.getReply_num() > 0) {
                        helper.setText(R.id.comment_time_tv, timeStr + " • " );
                        replyCountTv.setVisibility(View.VISIBLE);
                        replyCountTv.setText(commentBean.getReply_num() + "回复");
                    } else {
                        helper.setText(R.id.comment_time_tv, timeStr +  " • 回复");
                        replyCountTv.setVisibility(View.GONE);
                    }
                    // Only the author of a non-host comment sees the delete button.
                    delTv.setVisibility(mCurrUserId==commentBean.getUser_id()?View.VISIBLE:View.GONE);
                }

                // A status of -1 hides delete after the checks above, whichever branch set it.
                if(commentBean.getComment_status()==-1){
                    delTv.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(commentBean.getComment_pic())) {
                    gifTextView.getGifImageView().setVisibility(View.GONE);
                } else {
                    gifTextView.setGifEscape(commentBean.getComment_pic());
                }

                String comment_text = commentBean.getComment_text();
                // A positive answerer id shows the quoted reply. Comment "ok" answering user "A"
                // whose content is "yes" becomes "ok//@A:yes", with any picture appended after the
                // content.
                if (commentBean.getAnswerer_id() > 0) {
                    ExpandableTextView expandableTextView = gifTextView.getExpandableTextView();
                    StringBuffer sb = new StringBuffer();
                    sb.append(comment_text);
                    sb.append("//");
                    sb.append("@");
                    sb.append(commentBean.getAnswerer_name());
                    sb.append(":");
                    if (!TextUtils.isEmpty(commentBean.getAnswerer_con())) {
                        sb.append(commentBean.getAnswerer_con());
                    }
                    if (!TextUtils.isEmpty(commentBean.getAnswerer_pic())) {
                        sb.append(commentBean.getAnswerer_pic());
                    }
                    gifTextView.setOriginalText(sb.toString());

                    // Tapping a link in the text opens the answerer's personal page.
                    expandableTextView.setLinkClickListener((type, content, selfContent) ->
                            PersonCenterActivity.Companion.startToPersonCenterActivity(getContext(), commentBean.getAnswerer_id()));
                    expandableTextView.setNeedSelf(false);

                } else {
                    if (!TextUtils.isEmpty(comment_text)) {
                        // Host comments go through setText, others through setOriginalText. Empty
                        // text hides the text view entirely.
                        if (commentBean.isHost()) {
                            gifTextView.setText(comment_text);
                        } else {
                            gifTextView.setOriginalText(comment_text);
                        }
                    } else {
                        gifTextView.setTextViewVisibility(View.GONE);
                    }
                }
                break;
            case 3:
            case 4:
                // 显示评论
                helper.setText(R.id.title_tv, ((NewInfoBean) item).getTitle());
                break;
            case 1:
                NewInfoBean newInfoBean = ((NewInfoBean) item);

                // The empty default fails the "http" check, so a row with no images, or whose
                // first image is not an http URL, hides the picture.
                String logoUrl = "";
                if (newInfoBean.getArticle_images() != null && newInfoBean.getArticle_images().size() > 0) {
                    logoUrl = newInfoBean.getArticle_images().get(0);
                }

                ImageView imageView = helper.getView(R.id.imageView);

                if (logoUrl.startsWith("http")) {
                    ImageLoaderHelper.loadImageByGlide(imageView, logoUrl, -1, null);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                helper.setText(R.id.home_title_tv, newInfoBean.getTitle());
                // Builds author, formatted add time and comment count, joined by a bullet, for
                // example "A • <time> 12评论".
                helper.setText(R.id.home_comment_tv, String.format("%s • %s %s评论",
                        newInfoBean.getAuthor_name(),
                        TimeUtils.getLongTime(newInfoBean.getAdd_time()),
                        newInfoBean.getComment_num()));

                break;


        }
    }
}
