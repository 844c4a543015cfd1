/*
 * ButterKnife binding for SelectCirDialogFm, used by ButterKnife.bind in initData. The constructor
 * looks up every annotated view in the content view and assigns it to the fragment's fields.
 * unbind sets those fields back to null, so the fragment does not keep views after onDestroyView.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nn.guide.R;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.view.SearchBar;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class SelectCirDialogFm_ViewBinding implements Unbinder {

    private SelectCirDialogFm target;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, and the message
     * names the field.
     */
    public SelectCirDialogFm_ViewBinding(SelectCirDialogFm target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.searchBar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.searchBar, "field 'searchBar'", SearchBar.class);
        target.logoIv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.logoIv, "field 'logoIv'", RoundedImageView.class);
        target.seclectTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.seclectTv, "field 'seclectTv'", TextView.class);
        target.deleteIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.deleteIv, "field 'deleteIv'", ImageView.class);
        target.seclectLL = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.seclectLL, "field 'seclectLL'", LinearLayout.class);
        target.noSeleteTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.noSeleteTv, "field 'noSeleteTv'", TextView.class);
        // line3 is a plain View, so no type check is needed.
        target.line3 = Utils.findRequiredView(source, com.evratro.garlarel.R.id.line3, "field 'line3'");
        target.leftMenuRv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.leftMenuRv, "field 'leftMenuRv'", XRecycleView.class);
        target.rightMenuRv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.rightMenuRv, "field 'rightMenuRv'", XRecycleView.class);
        target.noDataV = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.noDataV, "field 'noDataV'", NetDataView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tipsTv, "field 'tipsTv'", TextView.class);
    }

    /**
     * Clearing target first makes a second unbind call throw IllegalStateException instead of
     * running twice.
     */
    @Override
    public void unbind() {
        SelectCirDialogFm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.searchBar = null;
        target.logoIv = null;
        target.seclectTv = null;
        target.deleteIv = null;
        target.seclectLL = null;
        target.noSeleteTv = null;
        target.line3 = null;
        target.leftMenuRv = null;
        target.rightMenuRv = null;
        target.noDataV = null;
        target.tipsTv = null;
    }
}
