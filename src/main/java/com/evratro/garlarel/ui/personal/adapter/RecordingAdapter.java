/*
 * Renders a user's feedback records, each with an optional support reply and a submission time
 * formatted by TimeUtils2 as month-day hour-minute. Each row shows the question prefixed by its
 * category in 【】 brackets. Taps report only the row position to BackListener, and the receiver
 * maps it back to a record.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;

import java.util.List;

public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.ViewHolder> {

    private Context context;

    private List<FeedbackRecordBean.bean> courseBeanList;

    private RecordingAdapter.BackListener listener;

    public RecordingAdapter(List<FeedbackRecordBean.bean> courseBeanList, Context context, RecordingAdapter.BackListener listener) {
        this.courseBeanList = courseBeanList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecordingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recording, parent, false);
        return new RecordingAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecordingAdapter.ViewHolder holder, int position) {

        FeedbackRecordBean.bean bean = courseBeanList.get(position);

        //客服回复信息
        if (bean.getReply().length() == 0) {
            holder.client.setVisibility(View.GONE);
        } else {
            holder.client.setVisibility(View.VISIBLE);
        }

        // The text is set even when hidden, so an empty reply leaves just the label and the
        // full-width colon in the view.
        holder.client.setText(LgTools.getString("ME_Feedback_HF", "客服回复")+ "：" + bean.getReply());

        //时间转化
        holder.time.setText(TimeUtils2.INSTANCE.getMMDD_HHMM(bean.getAdd_time()));

        // Type codes are compared as strings: "1" suggestion, "2" consulting, "3" bug; any other
        // code leaves type empty, so the line starts with 【】.
        String type = "";
        if (bean.getType().equals("1")) {
            type = LgTools.getString("ME_Feedback_Suggest", "建议");

        } else if (bean.getType().equals("2")) {
            type = LgTools.getString("ME_Feedback_Consulting", "咨询");
        } else if (bean.getType().equals("3")) {
            type = LgTools.getString("ME_Feedback_Bug", "BUG");
        }

        //类型及问题描述
        holder.question.setText("【" + type + "】" + bean.getQuestion_des());

        //点击事件
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, not read again at click time.
                listener.OnItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();

    }

    /**
     * Receives the position of the tapped row.
     */
    public interface BackListener {
        void OnItem(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView client;

        TextView question;

        TextView time;

        LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            client = view.findViewById(R.id.client);
            question = view.findViewById(R.id.question);
            time = view.findViewById(R.id.time);
            item = view.findViewById(R.id.item);
        }
    }
}
