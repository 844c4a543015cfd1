/*
 * Holds the views of one zone header in the standings list: the zone name plus four column titles.
 * The constructor fills the titles once through LgTools.getString, passing a key and a Chinese
 * default text, so a recycled header keeps them and setHeadData only changes the name.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;

public class RankingHolder {

    TextView name;
    TextView wlTv; //胜负
    TextView winning; //胜率
    TextView victoryDifference;    //胜差
    TextView recentDevelopments;   //近况
    TextView startTimeTv;
    RelativeLayout childGroupLay;
    Context context;

    public RankingHolder(View itemView) {
        this.context = itemView.getContext();
        childGroupLay = itemView.findViewById(R.id.childGroupLay);
        // This id comes from com.eldebex.R while the others come from this app's R, so the
        // inflated layout must use that id.
        name = (TextView) itemView.findViewById(com.eldebex.R.id.name_tv);
        wlTv = (TextView) itemView.findViewById(R.id.wlTv);
        winning = (TextView) itemView.findViewById(R.id.winning);
        victoryDifference = (TextView) itemView.findViewById(R.id.victoryDifference);
        recentDevelopments = (TextView) itemView.findViewById(R.id.recentDevelopments);

        winning.setText(LgTools.getString("MT_JC_ShengLv", "胜率"));
        // The win/loss title is built from two looked-up strings joined by a slash.
        wlTv.setText(LgTools.getString("MT_JC_Sheng_Addr", "胜") + "/" + LgTools.getString("MT_JC_Fu_Addr", "负"));
        victoryDifference.setText(LgTools.getString("DataBank_gb", "胜差"));
        recentDevelopments.setText(LgTools.getString("DataBank_Last", "近况"));
    }


    public void setHeadData(String groupName) {
        // A null groupName throws here, and RankingAdapter.getGroupView catches and prints that
        // exception.
        name.setText(groupName.toString());
    }

}
