/*
 * Binds a post-detail list that mixes four row kinds: comments, an article header, a
 * comment-section title and a no-comment placeholder, chosen by each item's type. Comment rows are
 * the most involved. They load the avatar, set the like box and author badges, and decide who may
 * report or delete. They build reply-prefixed text with a clickable span and fill a nested
 * PostCommentAdapter with the comment's replies. The host sets the tag, post id and model through
 * setters; tag changes row backgrounds. Post id and model are forwarded, along with the comment,
 * when a comment or its replies are opened in PostCommentReplyActivity, which also posts a
 * ClickCommentEvent.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.PostCommentReplyActivity;
import com.evratro.garlarel.ui.circles.event.ClickCommentEvent;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.view.ExpandGifTextView;
import com.evratro.garlarel.view.FullyLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class MultiPostDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * When 1, comment rows after the first and title rows get the reply-comment background instead
     * of the default selector.
     */
    private int tag = 0;

    /**
     * Passed unchanged to PostCommentReplyActivity together with postId when a comment is opened.
     */
    private int model;
    private int postId;
    /**
     * Stored by setPresenterCallBack for delete requests on a comment.
     */
    private PresenterCallBack presenterCallBack;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setPresenterCallBack(PresenterCallBack presenterCallBack) {
        this.presenterCallBack = presenterCallBack;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public MultiPostDetailAdapter(List<MultiItemEntity> data) {
        super(data);

        // 2: comment, 1: article, 3: comment title, 4: no comment
        addItemType(2, R.layout.item_post_comment);
        addItemType(1, R.layout.layout_homeitem_imagetext_hori_noline);
        addItemType(3, R.layout.layout_post_comment_title);
        addItemType(4, R.layout.layout_home_no_comment);

    }

    /**
     * Dispatches on item type; each case casts the item to the bean class it must be, so a type 2
     * item that is not a CommentBean, or a type 1, 3 or 4 item that is not a NewInfoBean, throws
     * ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder help, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 2:
                if (tag == 1) {
                    // indexOf is a linear search of the adapter data, so in tag 1 mode only a
                    // comment sitting at position 0 keeps the default selector and every later one
                    // gets the reply background.
                    int index = getData().indexOf(item);
                    if (index > 0) {
                        help.itemView.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_replycomment_item));
                    } else {
                        help.itemView.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.selector_item2));
                    }
                } else {
                    help.itemView.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.selector_item2));
                }
                CommentBean commentBean = (CommentBean) item;
                // 设置默认头像
                ImageView avatarImageView = help.getView(R.id.avatar_iv);
                avatarImageView.setTag(item);
                ImageLoaderHelper.loadImageByGlide(avatarImageView, commentBean.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);
                help.setText(R.id.author_tv, commentBean.getNickname());

                TextView allCommentNumTv = help.getView(R.id.allCommentNumTv);
                final RecyclerView reCommentRv = help.getView(R.id.reCommentRv);
                final View commentLL = help.getView(R.id.commentLL);

                TextView nicknameTv = help.getView(R.id.author_tv);
                // Caps the nickname at half of the first value Utils.getWidth_Height returns for
                // the host; the cast requires the row's context to be an Activity.
                nicknameTv.setMaxWidth((Utils.getWidth_Height((Activity) nicknameTv.getContext())[0] / 2));

                CheckBox praiseCb = help.getView(R.id.comment_praise_cb);
                praiseCb.setText(com.evratro.garlarel.ui.home.common.Utils.toCountString(commentBean.getLike_num(), praiseCb));
                praiseCb.setChecked(commentBean.getIs_like() > 0);

                // gif
                ExpandGifTextView expandGifTextView = help.getView(R.id.gif_textview);
                expandGifTextView.setMaxLine(6);

                TextView replyCountTv = help.findView(R.id.comment_reply_count);
                TextView hostTv = help.findView(R.id.host_tv);
                hostTv.setVisibility(commentBean.isHost() ? View.VISIBLE : View.GONE);

                ImageView reportTv = help.findView(R.id.comment_report_tv);
                // True when the logged-in user's id differs from the comment author's, so the
                // report icon appears only on other people's comments.
                boolean userIdsame = GarlaRelManager.getLoginManager().getLoginBean().getUser_id() != commentBean.getUser_id();
                reportTv.setVisibility(userIdsame ? View.VISIBLE : View.GONE);

                final TextView delTv = help.findView(R.id.del_tv);
                String time = TimeUtils.getShortTime(commentBean.getCreate_time());

                // Host comments never show the delete button; for other comments it is visible
                // only to their author.
                if (commentBean.isHost()) {
                    replyCountTv.setVisibility(View.GONE);
                    help.setText(R.id.comment_time_tv, time);
                    delTv.setVisibility(View.GONE);
                } else {
                    if (commentBean.getReply_num() > 0) {
                        help.setText(R.id.comment_time_tv, time);
                        // For example reply_num 5 gives "全部5条回复", but the label is shown only when
                        // reply_num exceeds 3, so 3 replies leave it hidden.
                        allCommentNumTv.setText(String.format("全部%d条回复", commentBean.getReply_num()));
                        replyCountTv.setText(commentBean.getReply_num() + "回复");
                    } else {
                        help.setText(R.id.comment_time_tv, time);
                    }
                    replyCountTv.setVisibility(View.GONE);
                    allCommentNumTv.setVisibility(commentBean.getReply_num() > 3 ? View.VISIBLE : View.GONE);
                    help.setVisible(R.id.del_tv, GarlaRelManager.getLoginManager().getLoginBean().getUser_id() == commentBean.getUser_id());

                }

                delTv.setTag(commentBean);
                // Runs after the visibility set above so that a status of -1 hides the delete
                // button whatever the author check decided.
                if (commentBean.getComment_status() == -1) {
                    delTv.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(commentBean.getComment_pic())) {
                    expandGifTextView.getGifImageView().setVisibility(View.GONE);
                } else {
                    expandGifTextView.setGifEscape(commentBean.getComment_pic());
                }

                // With an answerer, the text becomes "回复" + answerer name + ":  " + answerer
                // content + answerer picture + ":  " + comment text; otherwise the plain comment
                // text is used, and an empty text hides the text view.
                final String commentText = commentBean.getComment_text();
                if (commentBean.getAnswerer_id() > 0) {
                    final UserClickableSpan clickableSpan = new UserClickableSpan(commentBean, "回复");

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("回复");
                    spannableStringBuilder.append(commentBean.getAnswerer_name()).append(":  ")
                            .append(commentBean.getAnswerer_con()).append(commentBean.getAnswerer_pic());
                    spannableStringBuilder.append(":  ").append(commentText);
                    expandGifTextView.getExpandableTextView().setOtherSpans(new ExpandableTextView.OtherSpans() {
                        @Override
                        public void doOtherSpans(ExpandableTextView textView, String text, SpannableStringBuilder spannableStringBuilder) {
                            // Finds the first occurrence of the span text in the rendered string,
                            // which is the leading "回复" prefix at index 0, so the span covers
                            // characters 0 to 2.
                            int indexOf = text.toString().indexOf(clickableSpan.getSpanText());
                            if (indexOf != -1) {
                                spannableStringBuilder.setSpan(clickableSpan, indexOf, indexOf + clickableSpan.getSpanText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    });
                    // Passes a plain String, so spans on the builder are dropped; the OtherSpans
                    // callback above reapplies the clickable span whenever the expandable view
                    // renders its text.
                    expandGifTextView.setOriginalText(spannableStringBuilder.toString());
                } else if (!TextUtils.isEmpty(commentText)) {
                    expandGifTextView.setOriginalText(commentText);
                } else {
                    expandGifTextView.setTextViewVisibility(View.GONE);
                }

                // Adds the hot badge only to a visible text view of a hot comment; otherwise it
                // clears image spans so a recycled row does not keep a badge from an earlier
                // comment.
                if (expandGifTextView.getVisibility() == View.VISIBLE && commentBean.isHot()) {
                    expandGifTextView.getExpandableTextView().addImageSpan("#热门#", R.mipmap.shenping);
                } else {
                    expandGifTextView.getExpandableTextView().clearImgSpan();
                }

                // getReply_list must not be null; the wrapper layout shares the list's visibility
                // so an empty reply list hides both.
                reCommentRv.setVisibility(commentBean.getReply_list().size() <= 0 ? View.GONE : View.VISIBLE);
                commentLL.setVisibility(reCommentRv.getVisibility());
                RecyclerView.Adapter adapter = reCommentRv.getAdapter();
                // The nested list's layout manager and adapter are created once per row view and
                // reused when the row is rebound, with only the parent and data replaced.
                if (adapter == null) {
                    FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(reCommentRv.getContext());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    reCommentRv.setLayoutManager(linearLayoutManager);
                    adapter = new PostCommentAdapter(reCommentRv.getContext());
                    reCommentRv.setAdapter(adapter);
                }
                PostCommentAdapter postCommentAdapter = (PostCommentAdapter) adapter;
                // Set before the data because PostCommentAdapter reads the parent's user id while
                // binding each reply.
                postCommentAdapter.setParentBean(commentBean);
                postCommentAdapter.setData(commentBean.getReply_list());
                // Clicking any nested reply opens the parent comment's reply screen, not the
                // individual reply.
                postCommentAdapter.setOnItemClickListener((view, position, data) -> gotoPostCommentReplyActivity(commentBean));

                allCommentNumTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoPostCommentReplyActivity(commentBean);
                    }
                });

                break;

            case 1:

                // Uses the first article image when the list is non-null and non-empty, and an
                // empty URL otherwise; -1 is passed as the placeholder.
                final NewInfoBean newInfoBean = (NewInfoBean) item;
                String imageUrl = "";
                if (newInfoBean.getArticle_images() != null) {
                    List<String> imagesList = newInfoBean.getArticle_images();
                    if (imagesList.size() > 0) {
                        imageUrl = imagesList.get(0);
                    }
                }
                ImageView imageView = help.getView(R.id.imageView);
                imageView.setTag(item);
                ImageLoaderHelper.loadImageByGlide(imageView, imageUrl, -1, null);
                help.setText(R.id.home_title_tv, newInfoBean.getTitle());

                String authorFrom = "";
                authorFrom = "体育" + " • " + TimeUtils.getShortTime(newInfoBean.getAdd_time());
                // The header reads the fixed "体育 • " prefix and the short time, then the comment
                // count followed by "评论", joined by a space.
                help.setText(R.id.home_comment_tv, String.format("%s %s评论", authorFrom, newInfoBean.getComment_num()));

                break;

            case 3:
                // The title row's background follows the same tag rule as comment rows so the
                // section blends with them.
                help.setBackgroundColor(com.eldebex.R.id.line, SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.border_news));
                help.itemView.setBackground(SkinCompatResources.getDrawable(getContext(), tag == 1 ? R.drawable.bg_replycomment_item : R.drawable.selector_item2));
                help.setText(R.id.title_tv, ((NewInfoBean) item).getTitle());
                break;

            case 4:
                help.setText(R.id.title_tv, ((NewInfoBean) item).getTitle());
                break;
            default:
                break;
        }
    }

    /**
     * postId and model must be set before any click, since they are read here at click time; the
     * event is posted after the activity start call.
     */
    private void gotoPostCommentReplyActivity(CommentBean commentBean) {
        PostCommentReplyActivity.startCommentReplyActivity(getContext(), commentBean, postId, model);
        EventBus.getDefault().post(new ClickCommentEvent(commentBean));
    }

    /**
     * A span that remembers its comment and the text it is attached to; the span text is also the
     * search key used to place it.
     */
    public class UserClickableSpan extends ClickableSpan {

        private CommentBean commentBean;
        private String spanText;

        public UserClickableSpan(CommentBean commentBean, String spanText) {
            this.commentBean = commentBean;
            this.spanText = spanText;
        }

        public String getSpanText() {
            return spanText;
        }

        public void setSpanText(String spanText) {
            this.spanText = spanText;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the underline and takes its colour from the skin resources, so the prefix
            // follows the active skin.
            ds.setUnderlineText(false); // 去除超链接的下划线
            ds.setColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.nv_text_chose));// 设置颜色
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface PresenterCallBack {
        void onDeleteComment(CommentBean commentBean);
    }
}
