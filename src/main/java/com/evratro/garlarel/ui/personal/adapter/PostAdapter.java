/*
 * Shows a user's posts or drafts in a RecyclerView. The mode is fixed at construction by
 * myViewType, which picks the row layout and decides what a row tap does. The holder looks up the
 * counter views only in post mode, so onBindViewHolder writes those counters only in that same
 * mode. A tap on a published row opens the detail screen, or for status 3 asks the server for a
 * draft copy through RetrofitAchieve.postToDrafit before opening the editor. A tap on a draft row
 * converts the list item and opens the editor directly, and the more button hands the row to
 * PostListenrImp for a popup.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lamfire.utils.StringUtils;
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
import com.evratro.garlarel.ui.personal.write.bean.WritingImpl;
import com.evratro.mvpbase.mvputils.ImageUtil;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.MyViewHolder> {
    /**
     * The backing list is read by position on bind and inside every click handler, and it is the
     * caller's own list reference.
     */
    private List<PostBean.Post> postBeans;
    /**
     * Either POST_VIEW or DRAFT_VIEW; any value other than POST_VIEW is handled as the draft mode
     * everywhere in this class.
     */
    private int myViewType;//区分已发帖，或者草稿列表
    /**
     * Used to inflate layouts and start activities; the status-3 path casts it to BaseActivity to
     * show and hide progress, so for that path it must be a BaseActivity.
     */
    private Context context;
    private PostListenrImp postListenrImp;
    public final static int POST_VIEW = 0;
    public final static int DRAFT_VIEW = 1;

    public PostAdapter(List<PostBean.Post> postBeans, int myViewType, PostListenrImp postListenrImp, Context context) {
        this.myViewType = myViewType;
        this.postBeans = postBeans;
        this.postListenrImp = postListenrImp;
        this.context = context;
    }

    @Override
    public PostAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The viewType argument is not used; every row of one adapter gets the same layout, chosen
        // by myViewType.
        if (myViewType == POST_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_post, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_draft_box, parent, false);
        }
        // The mode is passed on so the holder only looks up the read, comment and like views,
        // which belong to the post layout.
        return new MyViewHolder(view, myViewType);
    }

    @Override
    public void onBindViewHolder(PostAdapter.MyViewHolder holder, int position) {
        final PostBean.Post post = postBeans.get(position);

        holder.more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item at the bound position is cast to WritingImpl, so PostBean.Post items
                // must implement it for the popup call to succeed.
                postListenrImp.showPopWindows(v, position, (WritingImpl) postBeans.get(position));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myViewType == POST_VIEW) {
                    // Statuses 1 and 2 open the detail screen with the post id, post type and a
                    // trailing 0; status 3 goes through the draft conversion; any other status
                    // only shows its status text.
                    if (postBeans.get(position).getPost_status() == 1 || postBeans.get(position).getPost_status() == 2) {
                        CirPostDetailActivity2.startNewsDetailActivity(context,
                                postBeans.get(position).getId(),
                                postBeans.get(position).getPost_type(),
                                0);
                    } else if (postBeans.get(position).getPost_status() == 3) {
                        ((BaseActivity) context).showProgress();
                        // Progress is shown before this request and hidden in onSuccess after the
                        // editor is started; the editor is filled from the server's
                        // PostDrafitBean, not from the list item.
                        RetrofitAchieve.postToDrafit(postBeans.get(position).getId(), new DefaultObserver<PostDrafitBean>() {
                            @Override
                            public void onSuccess(ResponseResult<PostDrafitBean> response) {
                                try {
                                    EditPostActivity.startEditNewsActivity(context,
                                            response.getData().getPost_type(),
                                            response.getData().getRelation_id(),
                                            response.getData().getName(),
                                            response.getData().getRelation_icon(),
                                            response.getData());
                                    ((BaseActivity) context).hideProgress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onException(int statusCode, String errString) {
                                try {
                                    // On failure a short toast is shown and progress is hidden
                                    // through the clicked view's context.
                                    Toast.makeText(context, LgTools.getString("Alert_OperateFailed", "操作失败"), Toast.LENGTH_SHORT).show();
                                    ((BaseActivity) v.getContext()).hideProgress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // The toast text is the post's own status string.
                        Toast.makeText(context, postBeans.get(position).getPostStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Draft rows are converted into a PostDrafitBean by JavaUtil.modelAconvertoB,
                    // so the editor receives the same bean type as on the status-3 path, with no
                    // network call.
                    PostDrafitBean drfitBean = JavaUtil.modelAconvertoB(postBeans.get(position), PostDrafitBean.class);

                    EditPostActivity.startEditNewsActivity(context,
                            postBeans.get(position).getPost_type(),
                            postBeans.get(position).getRelation_id(),
                            postBeans.get(position).getRelation_name(),
                            postBeans.get(position).getRelation_icon(),
                            drfitBean);
                }
            }
        });
        // 设置内容
        String title = "<font color='#2877FF'>" + post.getRelation_name() + "</font>" + post.getTitle();
        // Html.fromHtml turns the font tag into a colored span, so the relation name appears in
        // its own color directly before the title, with no separator.
        holder.centen_tv.setText(Html.fromHtml(title));
        if (myViewType == POST_VIEW) {
            // Post rows show the status string and the short add time joined by a dot, and the
            // three counts are turned into strings by concatenation for setText.
            holder.time_tv.setText(post.getPostStatus() + "." + TimeUtils.getShortTime(post.getAdd_time()));
            holder.read_tv.setText(post.getView_num() + "");
            holder.pinglun_tv.setText(post.getComment_num() + "");
            holder.dianzan_tv.setText(post.getLike_num() + "");
        } else {
            // Draft rows show only a last-edited label with the short add time; the counter views
            // are null in this mode and are not touched.
            holder.time_tv.setText(String.format("最后编辑 · %s", TimeUtils.getShortTime(post.getAdd_time())));
        }
        // 设置图片
        String imgUrl = "";
        // Only the first image path is used; a null or empty list leaves imgUrl empty and the
        // image hidden.
        if (post.getImgPaths() != null && post.getImgPaths().size() > 0) {
            imgUrl = post.getImgPaths().get(0);
        }
        if (!StringUtils.isEmpty(imgUrl)) {
            // Visibility is set in both branches because holders are reused, so a row without an
            // image must not show an earlier row's picture.
            holder.img.setVisibility(View.VISIBLE);
            String imgurl = ImageUtil.getImageW(imgUrl, 260);
            ImageLoaderHelper.loadImageByGlide(holder.img, imgurl, -1, null);
        } else {
            holder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return postBeans.size();
    }

    /**
     * Holds the row views; read_tv, pinglun_tv and dianzan_tv stay null when the holder was built
     * in draft mode.
     */
    class MyViewHolder extends QMUISwipeViewHolder {
        TextView centen_tv;
        TextView time_tv;
        ImageView more_tv;
        ImageView img;
        View content_lay;

        TextView read_tv;
        TextView pinglun_tv;
        TextView dianzan_tv;

        public MyViewHolder(View itemView, int customViewType) {
            super(itemView);
            centen_tv = itemView.findViewById(R.id.centen_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            more_tv = itemView.findViewById(R.id.more_tv);
            img = itemView.findViewById(R.id.img);
            content_lay = itemView.findViewById(R.id.content_lay);
            if (customViewType == POST_VIEW) {
                read_tv = itemView.findViewById(R.id.read_tv);
                pinglun_tv = itemView.findViewById(R.id.pinglun_tv);
                dianzan_tv = itemView.findViewById(R.id.dianzan_tv);
            }
        }
    }

    /**
     * Callback for the more button, given the clicked view, the row position and the item as a
     * WritingImpl.
     */
    public interface PostListenrImp {
        void showPopWindows(View view, int positon, WritingImpl postBean);
    }
}
