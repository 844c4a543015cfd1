/*
 * Backs a list of language choices, with one row per LanBean showing its language name. Each row
 * is inflated once and then reused through a holder stored in the view tag. Each bind restyles the
 * row from the bean's check flag: the checked entry shows green bold text on a highlight color and
 * the others show normal text on white.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratro.garlarel.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class LanguageAdapter extends BaseAdapter {
    private Context ctx;
    private List<LanBean> datas;

    public LanguageAdapter(Context ctx, List<LanBean> datas){
        this.ctx= ctx;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks getView for no rows and the unchecked
        // datas.get calls below are never reached with a null list.
        if(datas==null){
            return 0;
        }else {
            return datas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if(datas==null) {
            return null;
        }else{
            return datas.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        LanVHolder holder = null;
        final LanBean data = datas.get(position);
        // Inflating only for a fresh row and caching its views in the tag avoids repeated
        // findViewById calls while scrolling.
        if(convertView == null){
            holder = new LanVHolder();
            v = LayoutInflater.from(ctx).inflate(R.layout.item_chat_language, null);
            holder.nameTv = v.findViewById(com.eldebex.R.id.nameTv);
            holder.line = v.findViewById(com.eldebex.R.id.line);
            v.setTag(holder);
        }else{
            v = convertView;
            holder = (LanVHolder) v.getTag();
        }

        holder.nameTv.setText(data.getLanguage_name());

        // Both branches set color, background and typeface because a recycled row keeps whatever
        // styling it had for the item it last showed.
        if(data.isCheck()){

            holder.nameTv.setTextColor(Color.parseColor("#159F48"));
            holder.nameTv.setBackgroundColor(SkinCompatResources.getColor(ctx, R.color.bg_index_com_sel));
            holder.nameTv.setTypeface(null, Typeface.BOLD);
        }else{
            holder.nameTv.setTextColor(SkinCompatResources.getColor(ctx,R.color.forecast_tab_un_tc));
            holder.nameTv.setBackgroundColor(SkinCompatResources.getColor(ctx, R.color.white));
            holder.nameTv.setTypeface(null, Typeface.NORMAL);
        }

        holder.line.setBackgroundColor(SkinCompatResources.getColor(ctx,R.color.table_line));

        if(position==(datas.size()-1)){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.GONE);
        }
        return v;
    }

    static class LanVHolder{
        public TextView nameTv;
        public View line;
    }

}
