/*
 * Shows transfer records, career stints and section titles in one RecyclerView, choosing the row
 * layout by each entry's item type. CareerFragment builds the entry list and a new adapter for
 * each response. convert switches on the item type and casts the entry to the matching bean before
 * filling its views. A spacing decoration is prepared in the constructor.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballplayer.PlayerTitleBean;
import com.evratro.garlarel.view.TeamHeadView;

import java.util.List;

/**
 *<pre>
 * <p>类说明：多布局数据列表Adapter</p>
 *</pre>
 * @类名： PlayerCareerListAdapter
 */
public class PlayerCareerListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    private static final String TAG = PlayerCareerListAdapter.class.getSimpleName();

    /**
     * These values must equal what the entries return from getItemType: TransferItem returns 1 and
     * CareerBean returns 2.
     */
    public static final int ITEM_TRANSFER_RECORD = 1;
    public static final int ITEM_CAREER = 2;
    public static final int ITEM_TITLE = 3;

    private final String NOW = LgTools.getString("MT_Date_SoFar", "至今");

    RecyclerView.ItemDecoration itemDecoration;

    public PlayerCareerListAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each type is registered with its layout, and convert then reads views from that layout.
        addItemType(ITEM_TRANSFER_RECORD, R.layout.item_player_transfer_record);
        addItemType(ITEM_CAREER, R.layout.item_player_career_child);
        addItemType(ITEM_TITLE, R.layout.item_player_career_title);

        // The decoration adds a 15 dp bottom gap below each item, converted to pixels with the
        // application context. It only has an effect once it is added to a RecyclerView.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // set replaces whatever offsets super wrote, so only the bottom gap remains.
                outRect.set(0,0,0, Utils.dipToPx(BaseManager.getInstance().getContext(),15.0F));
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item type with no matching case is left unbound.
        switch (item.getItemType()){
            //转会记录
            case ITEM_TRANSFER_RECORD:

                // This cast assumes every type-1 entry is a TransferRecordBean.
                TransferRecordBean bean1 = (TransferRecordBean) item;

                TextView dateAndGameNameTv = (TextView) helper.getView(com.eldebex.R.id.dateAndGameNameTv);
                TextView infoTv = (TextView) helper.getView(R.id.infoTv);
                TeamHeadView teamATv = (TeamHeadView) helper.getView(com.eldebex.R.id.teamATv);
                TeamHeadView teamBTv = (TeamHeadView) helper.getView(com.eldebex.R.id.teamBTv);


                // Same binding as CareerTransferListAdapter: the formatted time, the contract
                // cost, and the original and new team names and logos.
                dateAndGameNameTv.setText(TimeUtils.getYM2(bean1.getAdd_time()));
                infoTv.setText(bean1.getContract_cost());
                teamATv.setName(bean1.getOriginal_team());
                teamATv.setLogo(bean1.getOriginal_images());
                teamBTv.setName(bean1.getNew_team());
                teamBTv.setLogo(bean1.getNew_images());
            break;

            //球员生涯
            case ITEM_CAREER:
                CareerBean bean2 = (CareerBean) item;

                RoundedImageView avatarIv = ((RoundedImageView) helper.getView(R.id.avatarIv));
                TextView nameTv = (TextView) helper.getView(com.eldebex.R.id.nameTv);
                TextView dateAndGameNameTv2 = (TextView) helper.getView(com.eldebex.R.id.dateAndGameNameTv);
                TextView appearTv = (TextView) helper.getView(R.id.appearTv);           // 场次
                TextView goalTv = (TextView) helper.getView(com.eldebex.R.id.goalTv);  // 进球
                TextView assistsTv = (TextView) helper.getView(R.id.assistsTv);         // 助攻

                // The default team image is passed to the image loader, unlike the child adapter,
                // which passes -1.
                ImageLoaderHelper.loadImageByGlide(avatarIv, bean2.getTeam_image(), R.mipmap.teamer_head_default, null);

                // An end_time of 0 shows the "so far" label. For example, stint start t with end 0
                // gives getYM2(t) + "-" + NOW.
                dateAndGameNameTv2.setText(String.format("%1$s-%2$s",
                        TimeUtils.getYM2(bean2.getFound_time()), bean2.getEnd_time() == 0 ? NOW : TimeUtils.getYM2(bean2.getEnd_time())));
                nameTv.setText(bean2.getTeam_name());
                appearTv.setText(String.valueOf(bean2.getAll_count()));
                goalTv.setText(String.valueOf(bean2.getGet_score()));
                assistsTv.setText(String.valueOf(bean2.getHelp_score()));


                TextView tvTeam_Enters = (TextView) helper.getView(R.id.tvTeam_Enters);
                TextView tvTeam_Goals = (TextView) helper.getView(R.id.tvTeam_Goals);
                TextView tvTeam_Assist = (TextView) helper.getView(R.id.tvTeam_Assist);

                // The column labels are localized on every bind, with Chinese fallbacks.
                tvTeam_Enters.setText(LgTools.getString("MT_ChangTime","场次"));
                tvTeam_Goals.setText(LgTools.getString("Team_Goals","进球"));
                tvTeam_Assist.setText(LgTools.getString("Team_Assist","助攻"));
            break;


            //标题
            case ITEM_TITLE:
                // Title rows carry only the text that CareerFragment passed to PlayerTitleBean.
                PlayerTitleBean bean = (PlayerTitleBean) item;
                TextView titleNameTv = helper.findView(R.id.titleNameTv);
                titleNameTv.setText(bean.getTitle());
            break;
        }
    }


}
