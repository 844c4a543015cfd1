/*
 * Shows a list of FilteringBean entries as selectable rows, each with a name, an icon and a check
 * mark. Tapping a row flips its selection flags, reports an analytics event and redraws that row.
 * getSelectStr later reads the flags back and turns the chosen entries' stage ids into a JSON
 * array. The list is stored by reference, so selection changes made here are seen by whoever holds
 * it.
 */
package com.evratro.garlarel.ui.home.v2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.database.FilteringBean;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class ListMatchAdapter extends RecyclerView.Adapter<ListMatchAdapter.ListViewHolder> {
    public Context context;
    /**
     * Selection state is written straight into these beans.
     */
    public List<FilteringBean> dataList;
    public ListMatchAdapter(Context context, List<FilteringBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public ListMatchAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.item_match_select,null);
        return new ListMatchAdapter.ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder viewHolder, final int position) {
        viewHolder.tvTitle.setText(dataList.get(position).getCom_name());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; notifyItemChanged below rebinds the row
                // so its listener and look match the new state.
                FilteringBean filteringBean = dataList.get(position);
                // The button status is set to the inverse of the checked state read before this
                // step, then the checked field is flipped, so both describe the new choice.
                filteringBean.setBtnStatus(!filteringBean.isIs_checked());
                filteringBean.setIs_checked(!filteringBean.is_checked);
                FireBaseTools.getInstance().report("NewbieGuide_FollowLeague_BtnChoice");
                notifyItemChanged(position);
            }
        });
        // Checked rows get the check icon and a skin-aware background; unchecked rows get the
        // empty icon and white.
        if (dataList.get(position).isIs_checked()) {
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_choose);
            viewHolder.itemLayout.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_match_tiem));
        } else {
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_un_choose);
            viewHolder.itemLayout.setBackground(SkinCompatResources.getDrawable(context,R.color.white));
        }
        ImageLoaderHelper.loadImageByGlide(viewHolder.image,dataList.get(position).getTournament_icon(),R.mipmap.icon_mtty,null);
    }
    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Builds a JSON array of the stage ids of rows whose button status is set, in list order; e.g.
     * rows with ids 12 and 34 selected give "[12,34]", and no selection gives "[]".
     */
    public String getSelectStr(){
        List<Integer> selectlist= new ArrayList<>();
        for (int i=0;i<dataList.size();i++){
            if (dataList.get(i).isBtnStatus()){
                selectlist.add(Integer.valueOf(dataList.get(i).getTournament_stage_id()));
            }
        }
        return new Gson().toJson(selectlist);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivChoose;
        public ImageView image;
        public LinearLayout itemLayout;
        public ListViewHolder(View itemView){
            super(itemView);
            tvTitle= itemView.findViewById(R.id.tvTitleError);
            ivChoose= itemView.findViewById(R.id.ivTitleError);
            image= itemView.findViewById(R.id.image);
            itemLayout = itemView.findViewById(R.id.itemlayout);
        }
    }
}
