/*
 * Renders FilteringBean entries as rows, each with a shortened name, a circular icon and a delete
 * badge that appears only for checked entries. A tap on the badge or on the row goes through
 * selelctItem. That method reports either a select or a cancel to the Listener, based on the
 * entry's current checked flag. The adapter never changes that flag itself. It remembers the last
 * tapped position so that modificationFailed can mark that entry checked again and redraw the
 * list.
 */
package com.evratro.garlarel.ui.personal.expert.application.good.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.bean.database.FilteringBean;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

public class GoodatBottomViewAdapter extends RecyclerView.Adapter<GoodatBottomViewAdapter.ViewHolde> {
    private Context context;
    private List<FilteringBean> mList;
    private Listener mListener;
    private int mPosition;
    /**
     * The list is stored by reference. Every tap calls the listener, so a null listener makes taps
     * throw.
     */
    public GoodatBottomViewAdapter(List mList, Context context, Listener listener) {
        this.context=context;
        this.mList=mList;
        this.mListener=listener;

    }
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View   view  = LayoutInflater.from(context).inflate(R.layout.top_item,parent,false) ;


        return new ViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolde holder, final int position) {
        final FilteringBean bean = mList.get(position);


        // Uses the same cut as the text-only adapter: a name over six characters shows its first
        // four characters plus "..".
        if (bean.getCom_name().length()>6){
            holder.txt.setText(bean.getCom_name().substring(0,4) + "..");
        }else {
            holder.txt.setText(bean.getCom_name());
        }
        PictureUtils.loadCircleImg(holder.img,bean.getTournament_icon(), R.mipmap.icon_mtty,null);




        // The badge follows the checked flag. Unchecked entries use GONE, so the hidden badge
        // takes no space in the row.
        if (bean.isIs_checked()){
            holder.deleteimg.setImageResource(R.mipmap.icon_shanchang_item);
            holder.deleteimg.setVisibility(View.VISIBLE);
        }else {
            holder.deleteimg.setVisibility(View.GONE);
        }

        holder.deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is saved before the listener is called, so modificationFailed can
                // find this entry later. Only the most recent tap is kept.
                mPosition = position;

             selelctItem(position,bean);
            }
        });

        holder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;

                selelctItem(position,bean);
            }
        });

    }

    /**
     * The choice depends on the state before the tap: an unchecked entry asks to be selected, and
     * a checked one asks to be cancelled. The listener, not this method, flips the flag.
     */
    private void selelctItem(int position, FilteringBean bean) {
        if (!bean.isIs_checked()){
            mListener.SelectedClickItem(bean,position);
        }else {
            mListener.CancelClickItem(bean,position);
        }
    }

    /**
     * Sets the last tapped entry back to checked and rebinds every row. If nothing has been tapped
     * yet, mPosition is still 0, so the first entry is changed.
     */
    public void modificationFailed() {
        FilteringBean filteringBean =  mList.get(mPosition);
        filteringBean.setIs_checked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class ViewHolde extends RecyclerView.ViewHolder {
         TextView txt;
         ImageView img,deleteimg;
         LinearLayout linearlayout;

        public ViewHolde(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.text);
            img = itemView.findViewById(R.id.image);
            deleteimg = itemView.findViewById(R.id.delete_img);
            linearlayout =  itemView.findViewById(R.id.linearlayout);


        }
    }
    /**
     * Each callback receives the tapped bean and its position in this adapter's list.
     */
    public interface Listener{
        void SelectedClickItem(FilteringBean bean, int position);
        void CancelClickItem(FilteringBean bean, int position);
    }
}
