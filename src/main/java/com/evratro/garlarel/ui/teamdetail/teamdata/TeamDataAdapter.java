/*
 * Binds a single team-profile card in a multi-type list. Items of type TYPE_TEAM_DATA use the
 * base-data layout, and convert fills its labels and values from a TeamDataBean. Label texts are
 * resolved once, when the adapter is created, and reused for every bind. The honor text goes
 * through an HTML/GIF proxy wrapped around an HtmlTextView, while the other values are set as
 * plain text. The adapter also holds an item decoration that adds a fixed bottom gap.
 */
package com.evratro.garlarel.ui.teamdetail.teamdata;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.gifview.HtmlGifTextViewProxy;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import skin.support.content.res.SkinCompatResources;

public class TeamDataAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are resolved at construction; each LgTools call gets a key and a fallback text.
     */
    private final String TEAM_BUILTTIME = LgTools.getString("Team_BuiltTime","成立时间");
    private final String TEAM_AREA = LgTools.getString("Team_Area","所在地区");
    private final String TEAM_MAINPLACE = LgTools.getString("Team_MainPlace","球队主场");
    private final String TEAM_INTRO = LgTools.getString("Team_Intro","球队简介");
    private final String TEAM_BASICINFO = LgTools.getString("Team_BasicInfo","基本资料");
    private final String TEAM_HONOR = LgTools.getString("Team_Honor","荣誉");

    /**
     * Registers the one view type this adapter maps to a layout.
     */
    public TeamDataAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TeamDataBean.TYPE_TEAM_DATA, R.layout.item_team_basedata);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast runs before the type check, so every item in the list must be a TeamDataBean or
        // binding throws ClassCastException.
        TeamDataBean bean = (TeamDataBean) item;
        switch (item.getItemType()) {
            case TeamDataBean.TYPE_TEAM_DATA : {
                TextView basicTv = helper.getView(R.id.baseInfoTTv);
                TextView honorTv = helper.getView(R.id.honorTTv);
                basicTv.setText(TEAM_BASICINFO);
                honorTv.setText(TEAM_HONOR);
                // The four rows share one row layout, so tagTv and infoTv are looked up inside
                // each row container rather than by a unique id.
                TextView createTimeTagTv = helper.getView(R.id.createTimeV).findViewById(R.id.tagTv);
                TextView addressTagTv = helper.getView(R.id.addressV).findViewById(R.id.tagTv);
                TextView courtTagTv = helper.getView(R.id.courtV).findViewById(R.id.tagTv);
                TextView detailTagTv = helper.getView(R.id.detailInfoV).findViewById(R.id.tagTv);
                TextView createTimeInfoTv = helper.getView(R.id.createTimeV).findViewById(R.id.infoTv);
                TextView addressInfoTv = helper.getView(R.id.addressV).findViewById(R.id.infoTv);
                TextView courtInfoTv = helper.getView(R.id.courtV).findViewById(R.id.infoTv);
                TextView detailInfoTv = helper.getView(R.id.detailInfoV).findViewById(R.id.infoTv);
                HtmlTextView honorTv2 = helper.getView(R.id.honorTv);
                // The color is read through the skin library, so it follows the skin that is
                // active at bind time.
                honorTv2.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_text));
                // A new proxy is built on every bind, with 8.0f of extra spacing and a multiplier
                // of 1.0f.
                HtmlGifTextViewProxy htmlGifTextViewProxy = new HtmlGifTextViewProxy(honorTv2);
                htmlGifTextViewProxy.setLineSpacing(8.0f, 1.0f);
                htmlGifTextViewProxy.setContext2(bean.getHonor());
                createTimeTagTv.setText(TEAM_BUILTTIME);
                addressTagTv.setText(TEAM_AREA);
                courtTagTv.setText(TEAM_MAINPLACE);
                detailTagTv.setText(TEAM_INTRO);
                createTimeInfoTv.setText(bean.getUp_time());
                // Joins two fields with a dot: country "X" and city "Y" give "X.Y", and
                // String.format renders a null field as "null".
                addressInfoTv.setText(String.format("%1$s.%2$s", bean.getContry_name(), bean.getContry_city()));
                courtInfoTv.setText(String.format("%1$s.%2$s", bean.getGround_name(), bean.getGround_capacity()));
                detailInfoTv.setText(bean.getDescription());
            } break;

            default:break;
        }
    }

    /**
     * Adds a 15 dp bottom offset below each item, converted from dp to pixels with the app
     * context; left, top and right stay zero.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0,0,0,Utils.dipToPx(BaseManager.getInstance().getContext(), 15));
        }
    };
}
