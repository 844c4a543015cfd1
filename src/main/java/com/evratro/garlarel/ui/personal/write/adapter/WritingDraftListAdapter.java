/*
 * Binds each WritingDraftBean to a draft-box row: a title prefixed by the coloured relation name,
 * the last-edit time, and an optional cover image. Tapping the row opens WriteActivity with that
 * draft. Tapping the more icon passes the view, position and bean to the PostListenrImp callback
 * given to the constructor.
 */
package com.evratro.garlarel.ui.personal.write.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.adapter.PostAdapter;
import com.evratro.garlarel.ui.personal.write.WriteActivity;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/***
 * 写文
 */
public class WritingDraftListAdapter extends BaseRecyclerAdapter<WritingDraftBean> {

    private  static final String TAG = WritingDraftListAdapter.class.getSimpleName();
    /**
     * Kept for starting WriteActivity from row clicks.
     */
    private Context context;
    private PostAdapter.PostListenrImp postListenrImp;

    public WritingDraftListAdapter(Context context,PostAdapter.PostListenrImp postListenrImp) {
        super(context);
        this.context = context;
        this.postListenrImp = postListenrImp;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_draft_box;
    }

    @Override
    public void bindView(RecyclerViewHolder viewHolder, final int position) {
        final  WritingDraftBean bean = getData().get(position);
        TextView titleTv = (TextView) viewHolder.getView(R.id.centen_tv);
        ImageView icon = (ImageView) viewHolder.getView(R.id.img);
        ImageView more = (ImageView) viewHolder.getView(R.id.more_tv);
        TextView timeTextView = (TextView) viewHolder.getView(R.id.time_tv);
        //点击弹出框

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position and bean are captured at bind time, so the callback gets the values
                // from the most recent bind of this row.
                postListenrImp.showPopWindows(view,position,bean);
            }
        });
        // The tag is set on every bind, so a recycled row's click listener reads the draft it
        // currently shows.
        viewHolder.itemView.setTag(bean);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WritingDraftBean bean = (WritingDraftBean)view.getTag();
                WriteActivity.Companion.startToWriteActivity(context,bean);
            }
        });

        // The relation name is wrapped in a blue font tag and the title follows with no separator;
        // relation A and title B render as AB with A in blue.
        titleTv.setText(Html.fromHtml("<font color='#2877FF'>"+bean.getRelation_name()+ "</font>"+bean.getTitle()));

        timeTextView.setText(String.format("最后编辑 · %s", TimeUtils.getShortTime(bean.getAdd_time())));

        String imgUrl = "";
        // Only the first cover image is shown; a null or empty list leaves imgUrl empty.
        if(bean.getCover_images() != null && bean.getCover_images().size() > 0) {
            imgUrl = bean.getCover_images().get(0);
        }

        // Both branches set visibility because rows are reused and may arrive hidden from an
        // earlier draft without a cover.
        if (!StringUtils.isEmpty(imgUrl)) {
            icon.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImageByGlide(icon, imgUrl, -1,null);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

}
