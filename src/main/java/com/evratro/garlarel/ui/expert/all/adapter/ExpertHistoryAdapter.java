/*
 * Shows search history keywords, one per row, each with a delete icon. A row tap passes the
 * keyword to HistoryOperationImp.selectKeyWord and a delete-icon tap passes it to
 * deleteOneKeyWord. The adapter itself never changes the list.
 */
package com.evratro.garlarel.ui.expert.all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.expert.all.imp.HistoryOperationImp;

import java.util.List;

public class ExpertHistoryAdapter extends RecyclerView.Adapter<ExpertHistoryAdapter.MyViewHolder> {

    private Context context;
    private List<String> historyBeanList;
    private HistoryOperationImp historyOperationImp;

    /**
     * The caller's list is kept by reference, so changes to it show once the caller notifies the
     * adapter.
     */
    public ExpertHistoryAdapter(Context context, List<String> historyBeanList, HistoryOperationImp historyOperationImp) {
        this.context = context;
        this.historyBeanList = historyBeanList;
        this.historyOperationImp = historyOperationImp;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_history_layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both listeners keep the bind-time position and read the keyword from the list at tap
        // time. After the list changes, the rows need rebinding for a tap to use the keyword the
        // row shows.
        holder.titleTV.setText(historyBeanList.get(position));
        holder.icDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                historyOperationImp.deleteOneKeyWord(historyBeanList.get(position));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyOperationImp.selectKeyWord(historyBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return historyBeanList == null ? 0 : historyBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView titleTV;
        ImageView icDelete;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV= itemView.findViewById(R.id.titleTV);
            icDelete = itemView.findViewById(R.id.icDelete);
        }
    }
}
