/*
 * Binds a list of comment-assistant conversations that the caller owns to rows. The adapter stores
 * the given list itself and reads it on every bind, so the caller's changes show after a notify
 * call. Each bind fills the row from its item and sets a click listener that marks the item read
 * in place before opening the chat, so the next rebind shows the row without unread marks.
 */
package com.evratro.garlarel.ui.msg.about.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.utils.TimeUtils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.msg.bean.CommentAssistantBean;
import com.evratro.garlarel.ui.msg.chat.ChatActivity;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;

import java.util.List;

/**
 * Rows of CommentAssistantActivity and CommentSearchActivity: one comment-assistant conversation
 * each (image, title, @/like label with unread count and last message, time, red dot, muted mark).
 * A tap clears the row's unread marks and opens the conversation in ChatActivity.
 */
public class CommentAssistantAdapter extends RecyclerView.Adapter<CommentAssistantAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Stored as passed in and changed in place by row taps, so the caller sees those changes.
     */
    private final List<CommentAssistantBean.CommentAssistant> datas;

    public CommentAssistantAdapter(Activity activity, List<CommentAssistantBean.CommentAssistant> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_assistant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentAssistantBean.CommentAssistant item = datas.get(position);
        ImageLoaderHelper.loadImageByGlide(holder.imageIv, item.getLevel_image(), R.mipmap.icon_defual_ballteam, null);
        holder.titleTv.setText(item.getLevel_title());
        // getAtMe is an HTML font tag, so the line is rendered as HTML.
        holder.contentTv.setText(Html.fromHtml(item.getNoRead() + item.getAtMe() + item.getLevel_content()));
        holder.timeTv.setText(TimeUtils.getShortTime(item.getLast_time()));
        if (item.getRed_dot() > 0) {
            // Counts above 99 are capped: 150 shows "99+", 7 shows "7"; zero or less hides the
            // dot.
            holder.redDotTv.setText(item.getRed_dot() > 99 ? "99+" : String.valueOf(item.getRed_dot()));
            holder.redDotTv.setVisibility(View.VISIBLE);
        } else {
            holder.redDotTv.setVisibility(View.GONE);
        }
        // state 1: message tips are off for this conversation.
        holder.muteIv.setVisibility(item.getState() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The count is read before it is zeroed, so ChatActivity still receives it, for
            // example 12 rather than 0.
            int unRead = item.getRed_dot();
            item.setRed_dot(0);
            item.setNoRead("");
            item.setIs_remind(-1);
            // Rebinds every row, not just this one, so the cleared dot and prefix show at once.
            notifyDataSetChanged();
            ChatActivity.startUI(activity, item.getId(), item.getLevel_title(), unRead, item.getLevel_content(), item.getLevel_image());
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up each child view once per row view, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView titleTv;
        TextView contentTv;
        TextView timeTv;
        TextView redDotTv;
        ImageView muteIv;

        ViewHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.assistant_img);
            titleTv = itemView.findViewById(R.id.assistant_title_tv);
            contentTv = itemView.findViewById(R.id.assistant_content_tv);
            timeTv = itemView.findViewById(R.id.assistant_time_tv);
            redDotTv = itemView.findViewById(R.id.assistant_red_dot_tv);
            muteIv = itemView.findViewById(R.id.assistant_mute_iv);
        }
    }
}
