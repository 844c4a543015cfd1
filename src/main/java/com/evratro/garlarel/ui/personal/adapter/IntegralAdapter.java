/*
 * Renders points tasks (IntegralBean) into item_integral rows and sends taps on to other screens.
 * The task type code, 1 to 12, picks three things: the button label from typeText, the unit word
 * beside the per-time points, and the tap destination. The destination is either the phone binding
 * screen, MainActivity with an int "data" extra of 1, 2 or 3, or the post editor. Finished tasks
 * show a completed badge and ignore taps. The Context must be an IntegralActivity, because every
 * navigation helper casts it.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.EditPostActivity;
import com.evratro.garlarel.ui.personal.activity.BindPhoneActivity;
import com.evratro.garlarel.ui.personal.activity.IntegralActivity;
import com.evratro.garlarel.ui.personal.bean.IntegralBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.MyViewHolder> {
    private List<IntegralBean> mData = new ArrayList<IntegralBean>();
    /**
     * Maps a task type code to its button label. Types 5 and 6 share a label, and so do 7 and 9. A
     * code outside 1 to 12 gives null, which the concatenation at bind shows as the text "null".
     */
    private Map<Integer,String> typeText = new HashMap<>();
    private Context context;

    public IntegralAdapter(Context context) {
        this.context = context;
        typeText.put(1,"去绑定");
        typeText.put(2,"去阅读");
        typeText.put(3,"去评论");
        typeText.put(4,"去发表");
        typeText.put(5,"去分享");
        typeText.put(6,"去分享");
        typeText.put(7,"去查看");
        typeText.put(8,"去发言");
        typeText.put(9,"去查看");
        typeText.put(10,"去订阅");
        typeText.put(11,"去完成");
        typeText.put(12,"去关注");
    }

    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setData(List<IntegralBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finished tasks keep their row but do nothing when tapped.
                if (mData.get(position).isIs_finish()){
                    return;
                }
                // Dispatches on the type code. Type 1 opens phone binding, and types 2, 3, 5, 11
                // and 12 go through toHome (data 1). Type 4 opens the post editor, types 6, 7 and
                // 8 go through toBiFen (data 2), and types 9 and 10 go through toExptert (data 3).
                // Any other type is ignored.
                if (mData.get(position).getType() == 1) {
                    context.startActivity(new Intent(context, BindPhoneActivity.class));
                } else if (mData.get(position).getType() == 2 || mData.get(position).getType() == 3 || mData.get(position).getType() == 5) {
                    toHome();
                } else if (mData.get(position).getType() == 4) {
                    toPost();
                }else if (mData.get(position).getType()==6||mData.get(position).getType()==7||mData.get(position).getType()==8){
                    toBiFen();
                }else if (mData.get(position).getType()==11||mData.get(position).getType()==12){
                    toHome();
                }else if (mData.get(position).getType()==9||mData.get(position).getType()==10){
                    toExptert();
                }
            }
        });
        IntegralBean dataBean = mData.get(position);
        // Adds a colon after the name. Type 1 rows overwrite this below with the bare name.
        holder.tiezi_tv.setText(dataBean.getName() + ":");


        // The badge shows either the completed text and colours or the type's action label. Both
        // branches set the background and colour every time, so recycled holders never keep the
        // other state.
        if (dataBean.isIs_finish()) {
            holder.isread_finish_tv.setBackgroundResource(R.drawable.shape_integral_red_finish);
            holder.isread_finish_tv.setText("已完成");
            holder.isread_finish_tv.setTextColor(SkinCompatResources.getColor(context,R.color.tiezi_jifen_renfu_text_color));
        } else {
            holder.isread_finish_tv.setBackgroundResource(R.drawable.shape_integral_red);
            holder.isread_finish_tv.setTextColor(SkinCompatResources.getColor(context,R.color.tiezi_jifen_renfu_text_notchose_color));

            // The empty-string prefix turns a missing map entry into "null" rather than passing a
            // null to setText.
            holder.isread_finish_tv.setText("" + typeText.get(dataBean.getType()));
        }


        // Type 1 is a one-time reward, so it shows a single "bind phone" sentence and hides the
        // per-time count, the unit and the description.
        if (dataBean.getType() == 1) {
            holder.tiezi_tv.setText(dataBean.getName());
            holder.tiezi_jifen_huoqu_tv.setText("绑定手机，获得"+dataBean.getCount_integral()+"积分");
            holder.jifen_every_time_txt.setVisibility(View.GONE);
            holder.jifen_desicrib_Tv.setVisibility(View.GONE);
            holder.jifen_every_time.setVisibility(View.GONE);
        } else {
            holder.jifen_every_time.setText(dataBean.getCount_integral() + "");
            // The daily cap is the points per time multiplied by the total count. For example, 5
            // points with a count of 4 gives "每天上限20积分".
            holder.tiezi_jifen_huoqu_tv.setText("每天上限"+dataBean.getCount_integral() * dataBean.getTotal_count()+"积分");
            holder.jifen_every_time_txt.setVisibility(View.VISIBLE);
            holder.jifen_desicrib_Tv.setVisibility(View.VISIBLE);
            // Picks the unit by type. Types 6 and 8 show 次, type 7 shows 场, types 10 and 12 show
            // 人, and type 11 shows 10分钟. Every other type, including 2 to 5 and 9, shows 篇.
            if (mData.get(position).getType() == 6 ||mData.get(position).getType() == 8 ){
                holder.jifen_every_time_txt.setText("次");
            }else if (mData.get(position).getType() == 7){
                holder.jifen_every_time_txt.setText("场");
            }else if (mData.get(position).getType() == 10 || mData.get(position).getType() == 12){
                holder.jifen_every_time_txt.setText("人");
            }else if (mData.get(position).getType() == 11){
                holder.jifen_every_time_txt.setText("10分钟");
            }else {
                holder.jifen_every_time_txt.setText("篇");
            }
            // This view is made visible again on every bind because type 1 rows hide it and
            // holders are recycled.
            holder.jifen_every_time.setVisibility(View.VISIBLE);
        }

    }
    /**
     * toBiFen, toHome and toExptert differ only in the "data" extra (2, 1 and 3). Each starts
     * MainActivity only when isLoginToLoginUI returns true.
     */
    public void toBiFen(){
        if (getActivity().isLoginToLoginUI()){
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("data", 2);
            context.startActivity(intent);
        }
    }
    public void toHome(){
        if (getActivity().isLoginToLoginUI()){
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("data", 1);
            context.startActivity(intent);
        }
    }
    public void toExptert(){
        if (getActivity().isLoginToLoginUI()){
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("data", 3);
            context.startActivity(intent);
        }
    }
    /**
     * Opens EditPostActivity through the activity's openPage, and only after the same login check.
     */
    private void toPost() {
        if (getActivity().isLoginToLoginUI()) {
            getActivity().openPage(EditPostActivity.class);
        }
    }

    /**
     * Casts the constructor's Context, so the adapter must be built with an IntegralActivity. Any
     * other Context throws ClassCastException on the first navigating tap.
     */
    public IntegralActivity getActivity() {
        return (IntegralActivity) context;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tiezi_tv, jifen_every_time;
        TextView tiezi_jifen_huoqu_tv;
        TextView isread_finish_tv, jifen_every_time_txt, jifen_desicrib_Tv;


        public MyViewHolder(View itemView) {
            super(itemView);
            tiezi_tv = itemView.findViewById(R.id.tiezi_tv);
            jifen_every_time = itemView.findViewById(R.id.jifen_every_time);
            tiezi_jifen_huoqu_tv = itemView.findViewById(R.id.tiezi_jifen_huoqu_tv);
            isread_finish_tv = itemView.findViewById(R.id.isread_finish_tv);
            jifen_every_time_txt = itemView.findViewById(R.id.jifen_every_time_txt);

            jifen_desicrib_Tv = itemView.findViewById(R.id.jifen_desicrib_Tv);

        }
    }
}
