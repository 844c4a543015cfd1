/*
 * Shows a grouped list of circles and shortcut entries, both drawn with the same row layout. Rows
 * of one group sit next to each other in the data list. Each bind looks at the rows directly
 * before and after the item to draw the separators. A top line marks the first row of a new group,
 * a bottom line joins a row to a following row of the same group, and itemDecoration adds 15 dp
 * below every row.
 */
package com.evratro.garlarel.ui.find.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.find.bean.FindCirDataModel;
import com.evratro.garlarel.ui.find.bean.FindJumpBean;

import java.util.List;

public class FindCirlistAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = FindCirlistAdapter.class.getSimpleName();
    /**
     * 精粹圈子
     */
    public static final int ITEM_FIND_FANCIR = 1;
    /**
     * 跳转
     */
    public static final int ITEM_FIND_JUMP = 2;


    public FindCirlistAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both types map to one layout, so convert must tell them apart by getItemType and cast to
        // the matching model.
        addItemType(ITEM_FIND_FANCIR, R.layout.item_findcirledata);
        addItemType(ITEM_FIND_JUMP, R.layout.item_findcirledata);

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts to the model registered for that type; an item whose getItemType
        // disagrees with its class would fail the cast.
        switch (item.getItemType()) {
            case ITEM_FIND_FANCIR:
                FindCirDataModel dataModel = (FindCirDataModel) item;
                View line = holder.getView(com.eldebex.R.id.line);
                View lineBottom = holder.getView(R.id.lineBottom);
                ImageView cirLogoIv = holder.getView(R.id.cirLogoIv);
                TextView titleTv = holder.getView(com.eldebex.R.id.titleTv);
                // The new-message badge shows only when the circle reports new activity.
                View newMsgFl = holder.getView(R.id.newMsgFl);
                RoundedImageView newestHeadIv = holder.getView(R.id.newestHeadIv);
                ImageLoaderHelper.loadImageByGlide(cirLogoIv,dataModel.getCirLogo(), R.mipmap.icon_fancir,null);
                titleTv.setText(dataModel.getCirName());
                newMsgFl.setVisibility(dataModel.isHasNew() ?View.VISIBLE :View.GONE);
                ImageLoaderHelper.loadImageByGlide(newestHeadIv, dataModel.getNew_user_avatar(), R.mipmap.icon_defual_ballteam,null);


                // The top divider shows when this item's group differs from the group of the row
                // above it. The first row sees null and shows none.
                lastGroupName = previousGroupName(item);
                if (!StringUtils.isEmpty(lastGroupName) && !lastGroupName.equals(dataModel.getGroupName())) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }

                // The item's position is found with indexOf in the data list, so the neighbour
                // checks follow list order rather than the holder position.
                int nextIndex = getData().indexOf(item) + 1;
                // The bottom line is visible when the next row is in the same group and hidden
                // when that row starts another group. Example with groups A, A, B: the first row's
                // bottom line shows and the second's is hidden. The third row gets a top line
                // because the group above, A, differs from B.
                if (nextIndex < getData().size()) {
                    if (getData().get(nextIndex) instanceof FindCirDataModel) {
                        if (!((FindCirDataModel) getData().get(nextIndex)).getGroupName().equals(dataModel.getGroupName())) {
                            lineBottom.setVisibility(View.GONE);
                        } else {
                            lineBottom.setVisibility(View.VISIBLE);
                        }
                    } else if (getData().get(nextIndex) instanceof FindJumpBean) {
                        if (!((FindJumpBean) getData().get(nextIndex)).getGroupName().equals(dataModel.getGroupName())) {
                            lineBottom.setVisibility(View.GONE);
                        } else {
                            lineBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }


                break;
            // Shortcut entries follow the same separator rules as circles, using their own group
            // name.
            case ITEM_FIND_JUMP:
                FindJumpBean dataModel2 = (FindJumpBean) item;
                View line1 = holder.getView(com.eldebex.R.id.line);
                View lineBottom1 = holder.getView(R.id.lineBottom);
                ImageView cirLogoIv1 = holder.getView(R.id.cirLogoIv);
                TextView titleTv1 = holder.getView(com.eldebex.R.id.titleTv);
                titleTv1.setText(dataModel2.getTitle());
                ImageLoaderHelper.loadImageByGlide(cirLogoIv1, dataModel2.getImage(),R.mipmap.icon_fancir,null);
                lastGroupName = previousGroupName(item);
                if (!StringUtils.isEmpty(lastGroupName) && !lastGroupName.equals(dataModel2.getGroupName())) {
                    line1.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.GONE);
                }
                int nextIndex2 = getData().indexOf(item) + 1;
                if (nextIndex2 < getData().size()) {
                    if (getData().get(nextIndex2) instanceof FindCirDataModel) {
                        if (!((FindCirDataModel) getData().get(nextIndex2)).getGroupName().equals(dataModel2.getGroupName())) {
                            lineBottom1.setVisibility(View.GONE);
                        } else {
                            lineBottom1.setVisibility(View.VISIBLE);
                        }
                    } else if (getData().get(nextIndex2) instanceof FindJumpBean) {
                        if (!((FindJumpBean) getData().get(nextIndex2)).getGroupName().equals(dataModel2.getGroupName())) {
                            lineBottom1.setVisibility(View.GONE);
                        } else {
                            lineBottom1.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The group of the row above the item being bound, set at the start of each bind.
     */
    private String lastGroupName;

    /**
     * Returns the group of the row above, or null for the first row or when that row is neither
     * model type. A null or empty result hides the top line.
     */
    private String previousGroupName(MultiItemEntity item) {
        int prevIndex = getData().indexOf(item) - 1;
        if (prevIndex < 0) {
            return null;
        }
        MultiItemEntity prev = getData().get(prevIndex);
        if (prev instanceof FindCirDataModel) {
            return ((FindCirDataModel) prev).getGroupName();
        } else if (prev instanceof FindJumpBean) {
            return ((FindJumpBean) prev).getGroupName();
        }
        return null;
    }


    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Converted from dp on each call, using the application context from BaseManager.
            outRect.set(0, 0, 0, Utils.dipToPx(BaseManager.getInstance().getContext(), 15));

        }
    };

}
