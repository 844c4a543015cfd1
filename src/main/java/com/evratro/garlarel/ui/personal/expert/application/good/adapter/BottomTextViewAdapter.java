/*
 * Shows FilteringBean names as text rows in a RecyclerView, one R.layout.item_text_view row per
 * entry. Each bind and each count reads the list that was passed in, so changes to that list
 * appear once the adapter is notified.
 */
package com.evratro.garlarel.ui.personal.expert.application.good.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.bean.database.FilteringBean;
import com.evratro.garlarel.R;

import java.util.List;

public class BottomTextViewAdapter extends RecyclerView.Adapter<BottomTextViewAdapter.ViewHolde> {
    private Context context;
    private List<FilteringBean> mList;
    private int mPosition;
    /**
     * Only the reference to the caller's list is stored, so the caller and the adapter share one
     * list.
     */
    public BottomTextViewAdapter(List<FilteringBean> mList, Context context) {
        this.context=context;
        this.mList=mList;

    }
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View   view  = LayoutInflater.from(context).inflate(R.layout.item_text_view,parent,false) ;


        return new ViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolde holder, final int position) {
        final FilteringBean bean = mList.get(position);


        // A name longer than six characters is cut to its first four characters plus "..". A
        // seven-character name therefore shows as four characters and two dots, and a name of six
        // or fewer characters shows in full.
        if (bean.getCom_name().length()>6){
            holder.txt.setText(bean.getCom_name().substring(0,4) + "..");
        }else {
            holder.txt.setText(bean.getCom_name());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Looks up the TextView once for each inflated row, so that binds can reuse it.
     */
    public static class ViewHolde extends RecyclerView.ViewHolder {
         TextView txt;

        public ViewHolde(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.text);
        }
    }

}
