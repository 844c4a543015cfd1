/*
 * Holds the views of one tournament header row and fills them from plain values. The fragment
 * builds one holder around its docking header view and calls setHeadData each time the pinned
 * group changes, so the same views are rewritten rather than recreated.
 */
package com.evratro.garlarel.ui.game.home.pro;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.TimeUtils2;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.ResourcesUtil;
import com.evratro.mvpbase.mvputils.TextUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * 联赛分组头部视图
 */
public class ProGroupHolder {
    Context context;
    TextView tournament_nameTv;
    TextView dataTv;
    TextView startTimeTv;
    ImageView tournament_imageImg;
    RelativeLayout childGroupLay;

    public ProGroupHolder(View view) {
        context = view.getContext();
        childGroupLay = view.findViewById(R.id.childGroupLay);
        tournament_nameTv = view.findViewById(R.id.tournament_nameTv);
        tournament_imageImg = view.findViewById(R.id.tournament_imageImg);
        dataTv = view.findViewById(R.id.dataTv);
        startTimeTv = view.findViewById(R.id.startTimeTv);
    }


    /**
     * Color.parseColor reads the colour string, and a null or malformed value falls back to the
     * skin's summary text colour; TextUtil.subTextString cuts the name at 30. start_time is
     * multiplied by 1000 for the hour-and-minute text but passed unchanged to getDay1, so callers
     * give it in seconds. The image loads through Glide with the default team icon as its
     * fallback.
     */
    public void setHeadData(String tournament_name, String image, long start_time, String color) {
        try {
            tournament_nameTv.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            tournament_nameTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_summary_color));
        }
        tournament_nameTv.setText(TextUtil.subTextString(tournament_name, 30));
        startTimeTv.setText(TimeUtils.gethourandmin(start_time * 1000));
        ImageLoaderHelper.loadImageByGlide(tournament_imageImg,image, ResourcesUtil.getResource(context, R.mipmap.icon_defual_ballteam), null);
        dataTv.setText(TimeUtils2.INSTANCE.getDay1(start_time));
    }


}
