/*
 * Lists areas, and each row shows a name, an image and an event count. Each row also holds a
 * nested five-column grid of that area's events, run by GoodatBottomViewAdapter. Binding stores
 * the row's views in fields, so setContainer and setRecyclerView act on the row bound most
 * recently, and mAdapter is the grid adapter from the latest bind that had events. Grid taps flip
 * an event's checked flag and forward the event to GoodatClickListener, with selections capped by
 * a count kept in SPfUtil. Row taps toggle the area's expand flag through the listener, and upData
 * and upDataBean copy outside changes back into the shared list.
 */
package com.evratro.garlarel.ui.personal.expert.application.good.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.bean.database.AreaListBean;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.expert.application.good.GoodatClickListener;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GoodatViewAdapter extends BaseRecyclerAdapter<AreaListBean> {
    private Context mContext;
    private GoodatClickListener mListener;
    private List<AreaListBean> mList;
    private RelativeLayout mContainerLayout;
    private TextView mLeftText,mRightText;
    private ImageView mExpand;
    private RecyclerView mRecyclerView;
    private GoodatBottomViewAdapter mAdapter;

    /** "超出数量限制" **/
    private String msgToast = LgTools.getString("Alert_QuantityOverLimit","超出数量限制");

    /**
     * Without a listener, every row tap takes the no-data branch in setContainer.
     */
    public GoodatViewAdapter(List mList, Context mContext) {
        super(mContext);
        this.mContext=mContext;
        this.mList=mList;
    }

    public GoodatViewAdapter(List mList, Context mContext, GoodatClickListener goodatClickListener) {
        super(mContext);
        this.mContext=mContext;
        this.mList=mList;
        this.mListener=goodatClickListener;


    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.goodat_item;
    }
    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        final AreaListBean bean = mList.get(position);
        mLeftText  = holder.getView(R.id.left_text);
        mContainerLayout = holder.getView(R.id.container);
        mExpand = holder.getView(R.id.expand);
        mRecyclerView = holder.getView(R.id.recycle_view);

        mRightText = holder.getView(com.garlarel.h5.R.id.right_text);
        // A null event list counts as zero events. The count replaces the "[n]" placeholder in the
        // localized template.
        int eventCount = bean.getEvent_list() == null ? 0 : bean.getEvent_list().size();
        String size = LgTools.getString("DataBank_EventCount","[n]个赛事").replace("[n]",""+ eventCount);
        mRightText.setText(size);
        mLeftText.setText(bean.getArea_name());
        ImageLoaderHelper.loadImageByGlide(
                (ImageView) holder.getView(R.id.imgview),
                bean.getArea_image(), R.mipmap.icon_mtty, null);

        // A row without events has its grid adapter cleared, so a recycled row does not keep the
        // previous area's events.
        if (bean.getEvent_list()!=null&&bean.getEvent_list().size()!=0){
            setRecyclerView(holder,bean.getEvent_list());
        } else {
            mRecyclerView.setAdapter(null);
        }
        setContainer(position,holder);

    }
    private void setRecyclerView(RecyclerViewHolder holder, final List<FilteringBean> list) {
        // An empty list returns here and leaves mAdapter and the layout manager unchanged.
        if (list.size()==0){
            return;
        }
        // The grid manager set a few steps later replaces this linear manager, so the grid is the
        // one in effect.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new GoodatBottomViewAdapter(list, getContext(), new GoodatBottomViewAdapter.Listener() {

            @Override
            public void SelectedClickItem(FilteringBean bean, int position) {
                // A select goes through only while the stored count is below 3. With three stored,
                // a fourth attempt shows the over-limit toast and leaves the flag unchanged. This
                // adapter reads the count but never writes it.
                if (SPfUtil.getInstance().getInt("GoodatMatchBottomSize")<3){
                    // Flips the flag on the list entry at the tapped position. This is the same
                    // object the grid binds.
                    list.get(position).setIs_checked(!bean.isIs_checked());
                    mListener.SelectedClickItem(bean);
                }else {
                    ToastUtil.show(msgToast,1);
                }
            }

            @Override
            public void CancelClickItem(FilteringBean bean, int position) {
                // Cancels have no limit check.
                list.get(position).setIs_checked(!bean.isIs_checked());
                mListener.CancelClickItem(bean);
            }
        });
        mRecyclerView.setBackgroundColor(SkinCompatResources.getColor(mContext,R.color.item_bg));

        // Sets five columns. Nested scrolling is turned off so the grid does not scroll by itself
        // inside the outer list.
        GridLayoutManager gridLayoutManager  = new GridLayoutManager(getContext(),5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Delegates to the grid adapter created by the latest setRecyclerView call.
     */
    public void modificationFailed() {
        mAdapter.modificationFailed();
    }

    public void setContainer(final int position, RecyclerViewHolder holder) {
        final AreaListBean dataBean = mList.get(position);
        // When the expand flag is true, the grid is hidden and the arrow is not rotated. When it
        // is false, the grid is shown and the arrow is turned 180 degrees.
        if (dataBean.isExpand()){
          mExpand.setRotation(0);
          mRecyclerView.setVisibility(View.GONE);
        }else {
          mExpand.setRotation(180);
          mRecyclerView.setVisibility(View.VISIBLE);
        }


        mContainerLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // An area with no events, or a click with no listener set, only shows a toast of
                // the area name followed by the no-data text.
                if (mListener==null||dataBean.getEvent_list()==null||dataBean.getEvent_list().size()==0){
                    ToastUtil.show(mContext, dataBean.getArea_name() + LgTools.getString("MT_NoData","暂无数据!"));
                    return;
                }
                // Records the adapter position on the bean before the bean is passed to the
                // listener.
                dataBean.setPosition(position);
                // The listener is called before the flag flips, so it sees the old state. The
                // visibility set afterwards follows the same rule as at bind time.
                if (dataBean.isExpand()){
                    mListener.onHideChildren(dataBean);
                    dataBean.setIsExpand(false);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    mListener.onExpandChildren(dataBean);
                    dataBean.setIsExpand(true);
                    mRecyclerView.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * Matches areas by id, copies only the expand flag and then rebinds all rows. If several
     * entries share an id, each of them gets the flag.
     */
    public void upData(AreaListBean bean) {
        for (int i =0;i<mList.size();i++){
            if (bean.getId()==mList.get(i).getId()){
                mList.get(i).setIsExpand(bean.isExpand());
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Searches every area's events, so a stage that appears in several areas is updated in each of
     * them.
     */
    public void upDataBean(FilteringBean bean) {

        for (int i =0;i<mList.size();i++){
            comparisonBean(bean,mList.get(i).getEvent_list());
        }

    }

    private void comparisonBean(FilteringBean bean, List<FilteringBean> event_list) {
        for (int i = 0; i < event_list.size(); i++) {
            // Matches by tournament stage id and sets the opposite of the given bean's flag. For
            // example, a bean passed in with checked true leaves each match unchecked. Only
            // mAdapter, the latest grid adapter, is refreshed.
            if (event_list.get(i).getTournament_stage_id() == bean.getTournament_stage_id()){
                event_list.get(i).setIs_checked(!bean.isIs_checked());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void rotationExpandIcon(float from, float to ) {
        if (Build.VERSION.SDK_INT >= 11) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to );
            valueAnimator
                    .setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mExpand .
                            setRotation((Float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    public interface Listener{
        void SelectedClickItem(FilteringBean bean);
        void CancelClickItem(FilteringBean bean);
    }
}
