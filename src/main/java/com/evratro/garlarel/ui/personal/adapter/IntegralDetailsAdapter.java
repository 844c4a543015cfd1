/*
 * Lists points ledger entries (IntegralDetailsBean.IntegralDetails) in item_integral_detail rows.
 * Each row shows the explanation, the amount text, the time formatted as year to minute, and the
 * balance. Rows have no click handling. setData swaps in a new list and redraws every row.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.utils.TimeUtils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.IntegralDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsAdapter extends RecyclerView.Adapter<IntegralDetailsAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so the adapter reports zero rows until setData is called.
     */
    private List<IntegralDetailsBean.IntegralDetails> mData = new ArrayList<IntegralDetailsBean.IntegralDetails>();
    private Context context;

    public IntegralDetailsAdapter(Context context) {
        this.context = context;

    }

    /**
     * Keeps the caller's list by reference. Later changes to it need another notify call to show.
     */
    public void setData(List<IntegralDetailsBean.IntegralDetails> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_detail, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        IntegralDetailsBean.IntegralDetails dataBean = mData.get(position);
        holder.explain_tv.setText(dataBean.getExplain());
        // The amount text comes ready-made from the bean's getAccoutAmountString, so any sign or
        // formatting is decided there, not here.
        holder.account_amount_tv.setText(dataBean.getAccoutAmountString());
        // TimeUtils converts the raw add_time value into a year-month-day hour-minute string.
        holder.add_time_tv.setText(TimeUtils.getyyyy_MM_dd_HH_mm(dataBean.getAdd_time()));
        holder.account_yueTv.setText(dataBean.getAccount_yue());
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the four text views once per inflated row so bind only sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView add_time_tv, account_amount_tv, account_yueTv;
        TextView explain_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            explain_tv = itemView.findViewById(R.id.explain_tv);
            add_time_tv = itemView.findViewById(R.id.add_time_tv);
            account_amount_tv = itemView.findViewById(R.id.account_amount_tv);
            account_yueTv = itemView.findViewById(R.id.account_yueTv);
        }
    }
}
