/*
 * Draws a row of check-in day cells from IntegralDakaBean items. Each cell shows the day name and
 * its points reward, and is styled by the state given to setIsChose. The first choseCount
 * positions are drawn as checked, and the remaining ones as unchecked with their "+points" label.
 * The cell for today is then relabelled according to whether today is already checked. setIsChose
 * does not redraw, so it must be called before setData, or be followed by a notify call, for the
 * new state to appear.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.IntegralDakaBean;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class IntegralDakaAdapter extends RecyclerView.Adapter<IntegralDakaAdapter.MyViewHolder> {
    private List<IntegralDakaBean> mData = new ArrayList<IntegralDakaBean>();
    private Context context;

    public IntegralDakaAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<IntegralDakaBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * choseCount is the number of days already checked, counted from position 0. todayChose tells
     * whether today is one of them.
     */
    private int choseCount;
    private boolean todayChose;

    /**
     * Only stores the state. No rows are rebound until setData or a notify call runs.
     */
    public void setIsChose(int choseCount, boolean todayChose) {
        this.choseCount = choseCount;
        this.todayChose = todayChose;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_daka, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With choseCount 3, positions 0 to 2 get the checked background, white text and the done
        // icon, and their reward label is hidden.
        if (position < choseCount) {
            holder.rectangle_lay.setBackgroundResource(R.drawable.shape_integral_is_daka_rectangle);
            holder.day_tv.setTextColor(Color.parseColor("#ffffff"));
            holder.jifenImg.setImageResource(R.mipmap.int_gold_icon_ok);
            holder.jifen_tv.setVisibility(View.GONE);
        }else {
            holder.rectangle_lay.setBackgroundResource(R.drawable.shape_integral_is_daka_rectangle_not_chose);
            holder.day_tv.setTextColor(SkinCompatResources.getColor(context,R.color.item_integral_daka_day));
            holder.jifenImg.setImageResource(R.mipmap.int_gold_icon_jifen);
            holder.jifen_tv.setVisibility(View.VISIBLE);
        }
        // The name and reward are set before the today override below, so "今天" replaces the day
        // name for that one cell.
        holder.day_tv.setText(mData.get(position).getName());
        holder.jifen_tv.setText("+" + mData.get(position).getIntegral());


        // When today is checked, it is the last checked cell (choseCount - 1) and gets the
        // highlighted shape. When it is not, today is the first unchecked cell (choseCount). For
        // example, choseCount 3 with todayChose false labels position 3. With choseCount 0 and
        // todayChose true, no position equals -1, so no cell is labelled.
        if (todayChose) {

            if (position == choseCount - 1) {
                holder.day_tv.setText("今天");
                holder.rectangle_lay.setBackgroundResource(R.drawable.shape_integral_is_daka_rectangle_chose);
                holder.day_tv.setTextColor(context.getResources().getColor(R.color.white));
                holder.jifen_tv.setVisibility(View.GONE);
            }
        } else {
            if (position == choseCount) {
                holder.day_tv.setText("今天");
                holder.rectangle_lay.setBackgroundResource(R.drawable.shape_integral_is_daka_rectangle_not_chose);
                holder.day_tv.setTextColor(context.getResources().getColor(R.color.color_border_text));
            }
        }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends QMUISwipeViewHolder {

        TextView day_tv, jifen_tv;
        RelativeLayout rectangle_lay;
        ImageView jifenImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            rectangle_lay = itemView.findViewById(R.id.rectangle_lay);
            jifen_tv = itemView.findViewById(R.id.jifen_tv);

            day_tv = itemView.findViewById(R.id.day_tv);
            jifenImg= itemView.findViewById(R.id.jifenImg);
        }
    }
}
