/*
 * A RecyclerView adapter for the user's saved posts, showing each post's author, time, collect
 * icon, like and comment counts and a body built from its images and title. onBindViewHolder fills
 * the header and then calls setListener, setFabulous and setContent in turn. Share, comment and
 * un-collect clicks all go to one shared listener that reads the Post from the clicked view's tag,
 * which setListener stores before any click can happen. Un-collecting removes the post from the
 * shared list, and a successful like flips the bean's state; both then rebind the whole list. The
 * context is cast to BaseActivity to show and hide progress, so it must be one.
 */
package com.evratro.garlarel.ui.personal.collection.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.EditPostActivity;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.personal.bean.PostBean;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.ZanTextView;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 帖子收藏
 */
public class CollectionPostAdapter extends RecyclerView.Adapter<CollectionPostAdapter.MyViewHolder> {
    /**
     * Shared by all rows; it depends on setListener having tagged each view with its Post and
     * chooses the action from the clicked view's id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PostBean.Post post = (PostBean.Post) v.getTag();
            switch (v.getId()) {
                case R.id.pinglun_tv:
                    // 评论
                    CirPostDetailActivity2.startNewsDetailActivity(context, post.getId(), post.getPost_type(), 1);
                    break;
                case R.id.shareTv:
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(post.getTitle());
                    shareBean.setContent(post.getKeyword());
                    shareBean.setContentId(String.valueOf(post.getId()));
                    if (post.getPost_type() == 0) {
                        shareBean.setPostType();
                    } else if (post.getPost_type() == 1) {
                        shareBean.setPostItemType();
                    } else if (post.getPost_type() == 2) {
                        shareBean.setPostType();
                    } else {
                        shareBean.setPostType();
                    }
                    if (post.getImgPaths() != null && post.getImgPaths().size() > 0) {
                        shareBean.setImgs(post.getImgPaths());
                    }

                    break;
                case R.id.conllectTv:
                    // 取消收藏
                    RetrofitAchieve.postLike(post.getId(), 6, post.getPost_type(),
                            0, new DefaultObserver<Object>() {
                                @Override
                                public void onSuccess(ResponseResult res) {
                                    // On success the post is removed from the backing list and
                                    // every row is rebound; onException does nothing, so on
                                    // failure the row stays as it was.
                                    postBeans.remove(post);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onException(int code, String msg) {

                                }
                            });
                    break;
            }
        }
    };
    /**
     * Held by reference; the un-collect success handler removes entries from this same list.
     */
    private List<PostBean.Post> postBeans;
    private Context context;

    public CollectionPostAdapter(List<PostBean.Post> postBeans, Context context) {
        this.postBeans = postBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_conllection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return postBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PostBean.Post bean = postBeans.get(position);
        PictureUtils.loadCircleImg(holder.imageView, bean.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);
        holder.title.setText(bean.getNickname());
        String time = TimeUtils.getShortTime(bean.getAdd_time());
        holder.tiem.setText(time);

        // The order matters only in that setFabulous tags dianzan_tv with the bean after
        // setListener, and setContent replaces the body last.
        setListener(holder, bean, position);
        setFabulous(holder, bean, position);
        setContent(holder, bean, position);

    }

    /**
     * 设置 点赞 评论 收藏
     *
     * @param holder
     * @param bean
     */
    private void setFabulous(MyViewHolder holder, PostBean.Post bean, int position) {
        Drawable drawable;
        // Only is_collect == 1 shows the selected icon; icons come from SkinCompatResources so
        // they follow the current skin.
        if (bean.getIs_collect() == 1) {
            drawable = SkinCompatResources.getDrawable(context, R.mipmap.icon_shoucang_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.conllectTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            drawable = SkinCompatResources.getDrawable(context, R.mipmap.icon_shoucang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.conllectTv.setCompoundDrawables(drawable, null, null, null);
        }

        // 评论数量
        holder.pinglun_tv.setText("" + bean.getComment_num());
        //点赞
        holder.dianzan_tv.setText("" + bean.getLike_num());
        holder.dianzan_tv.setText(String.valueOf(bean.getLike_num()));
        holder.dianzan_tv.setTextColor(SkinCompatResources.getColor(context, R.color.color_time_text));
        // The liked flag passed here is derived from is_like == 1, so the widget starts in the
        // state the server reported.
        holder.dianzan_tv.setParams(bean.getId(), 5, bean.getPost_type(), (bean.getIs_like() == 1 ? true : false));
        holder.dianzan_tv.setZanCallBack(new ZanTextView.ZanCallBack() {
            @Override
            public void onSuccess(ZanTextView zanTextView, Object data) {
                // The handler updates whatever Post arrives as data. For example, with is_like 0
                // and like_num 5 it becomes is_like 1, and like_num becomes 5 + 1 = 6; liking
                // again gives is_like 0 and like_num 5.
                if (data != null && data instanceof PostBean.Post) {
                    PostBean.Post bean1 = (PostBean.Post) data;
                    //设置反的状态
                    bean1.setIs_like((bean1.getIs_like() == 1 ? 0 : 1));
                    bean1.setLike_num(bean1.getLike_num() + ((bean1.getIs_like() == 1) ? 1 : -1));
                    zanTextView.setLike((bean1.getIs_like() == 1));// 更新界面
                    // A full rebind redraws every row, so the count text is refreshed from the
                    // changed bean.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFaile() {

            }
        });
        // Set after the callback is installed, replacing the tag setListener does not use on this
        // view.
        holder.dianzan_tv.setTag(bean);

    }

    /**
     * 设置 各种监听
     *
     * @param holder
     * @param item
     * @param position
     */
    private void setListener(MyViewHolder holder, PostBean.Post item, int position) {
        //分享
        holder.shareTv.setTag(item);
        holder.shareTv.setOnClickListener(listener);
        //评论
        holder.pinglun_tv.setTag(item);
        holder.pinglun_tv.setOnClickListener(listener);
        //收藏  取消
        holder.conllectTv.setTag(item);
        holder.conllectTv.setOnClickListener(listener);
        // 条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows post_status: 1 opens the detail screen, 2 or 3 loads the
                // draft and opens the editor, and any other value shows the post's status text as
                // a toast.
                if (postBeans.get(position).getPost_status() == 1) {
                    CirPostDetailActivity2.startNewsDetailActivity(context, postBeans.get(position).getId(), postBeans.get(position).getPost_type(), 0);
                } else if (postBeans.get(position).getPost_status() == 2 || postBeans.get(position).getPost_status() == 3) {
                    // 开始请求
                    ((BaseActivity) context).showProgress();
                    // The row position captured at bind time is used to pick the post id; progress
                    // is shown first and hidden in either callback.
                    RetrofitAchieve.postToDrafit(postBeans.get(position).getId(), new DefaultObserver<PostDrafitBean>() {
                        @Override
                        public void onSuccess(ResponseResult<PostDrafitBean> responseResult) {
                            try {
                                // Exceptions while reading the draft or starting the editor are
                                // printed and not passed on.
                                PostDrafitBean data = responseResult.getData();
                                EditPostActivity.startEditNewsActivity(context, data.getPost_type(),
                                        data.getRelation_id(), data.getName(), data.getRelation_icon(), data);
                                ((BaseActivity) context).hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onException(int code, String msg) {
                            try {
                                // The failure message comes from LgTools with the key
                                // Alert_OperateFailed, and the Chinese text is the default.
                                Toast.makeText(context, LgTools.getString("Alert_OperateFailed", "操作失败"), Toast.LENGTH_SHORT).show();
                                ((BaseActivity) v.getContext()).hideProgress();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Toast.makeText(context, postBeans.get(position).getPostStatus(), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * 设置内容
     *
     * @param holder
     * @param bean
     * @param position
     */
    private void setContent(MyViewHolder holder, PostBean.Post bean, int position) {
        // The body layout follows the image count. 0 images uses text only, 1 uses one right
        // image, and 2 or more share the three-image layout showing the first three, with the
        // third slot hidden when there are two. getImgPaths must not be null.
        int layout = 0;
        int i = bean.getImgPaths().size();
        switch (i) {
            case 0:
                layout = R.layout.layout_one_text;
                break;
            case 1:
                layout = R.layout.layout_one_right_img;
                break;
            case 3:
                layout = R.layout.layout_three_img;
                break;
            case 2:
                layout = R.layout.layout_three_img;
                break;
            default:
                layout = R.layout.layout_three_img;
                break;

        }
        // The body is inflated fresh on every bind with no root, like the layout choice above.
        View convertView = LayoutInflater.from(context).inflate(layout, null);
        // 加载图片
        if (bean.getImgPaths().size() > 0) {
            switch (bean.getImgPaths().size()) {
                case 1:

                    ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView), bean.getImgPaths().get(0), -1, null);

                    break;
                case 2:
                case 3:
                default:
                    ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView1), bean.getImgPaths().get(0), -1, null);
                    if (bean.getImgPaths().size() >= 2) {
                        ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView2), bean.getImgPaths().get(1), -1, null);
                    }
                    if (bean.getImgPaths().size() >= 3) {
                        ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView3), bean.getImgPaths().get(2), -1, null);
                    } else {
                        convertView.findViewById(R.id.imageView3).setVisibility(View.GONE);
                    }
                    break;

                case 0:

                    break;
            }
        }
        String html = "";
        // The relation name is prefixed in a blue font tag and the raw title is appended, so any
        // markup in the title is also rendered; a null name shows as the text "null".
        html = "<font color='#2877FF'>" + bean.getRelation_name() + "</font>" + bean.getTitle();

        TextView contentText = convertView.findViewById(R.id.home_title_tv);
        contentText.setText(Html.fromHtml(html));


        // The old body is cleared first so a recycled row keeps only the current post's body.
        holder.mContent.removeAllViews();
        holder.mContent.addView(convertView);
    }

    /**
     * Extends QMUI's swipe view holder instead of the plain RecyclerView holder.
     */
    class MyViewHolder extends QMUISwipeViewHolder {
        ImageView imageView;
        TextView title;
        LinearLayout mContent;
        TextView tiem;
        ImageView shareTv;
        TextView pinglun_tv;
        TextView conllectTv;
        ZanTextView dianzan_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tiem = itemView.findViewById(R.id.tiem);
            imageView = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.title);
            shareTv = itemView.findViewById(R.id.shareTv);
            pinglun_tv = itemView.findViewById(R.id.pinglun_tv);
            conllectTv = itemView.findViewById(R.id.conllectTv);
            dianzan_tv = itemView.findViewById(R.id.dianzan_tv);
            // The content container id comes from com.necer.R, so item_post_conllection must use
            // that id.
            mContent = itemView.findViewById(com.necer.R.id.content);
        }
    }
}
