/*
 * Holds the views of one date header row, found once by id when the row is inflated, and writes
 * the header text into dataTv; startTimeTv and childGroupLay are looked up but never written.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratro.garlarel.R;

public class ProGroupHolder {

    TextView dataTv;
    TextView startTimeTv;
    RelativeLayout childGroupLay;
    Context context;

    public ProGroupHolder(View itemView) {
        this.context = itemView.getContext();
        childGroupLay = itemView.findViewById(R.id.childGroupLay);
        dataTv = (TextView) itemView.findViewById(R.id.dataTv);
        startTimeTv = (TextView) itemView.findViewById(R.id.startTimeTv);
    }

    public void setHeadData(String groupName) {

        dataTv.setText(groupName.toString());

    }

}
