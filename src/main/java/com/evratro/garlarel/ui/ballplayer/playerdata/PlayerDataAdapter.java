/*
 * Binds a player-profile card inside a RecyclerView. The constructor maps only the player-data
 * item type to a layout. convert casts each item to PlayerDataBean and writes a localized label
 * into every row's tagTv and the player's value into its infoTv. It also loads the team logo and
 * renders the honor text as HTML through a proxy. The label strings are resolved once, when the
 * adapter is constructed. The class also holds an item decoration that adds a 15dp gap below each
 * item, but nothing here attaches it to a RecyclerView.
 */
package com.evratro.garlarel.ui.ballplayer.playerdata;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.gifview.HtmlGifTextViewProxy;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import skin.support.content.res.SkinCompatResources;

public class PlayerDataAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each label is fetched from LgTools when the adapter is created, with the second argument
     * passed as the default text. A language change made later is only seen by a newly created
     * adapter.
     */
    private final String FULLNAME = LgTools.getString("Player_FullName", "全名");
    private final String BIRTH = LgTools.getString("Player_Birth", "生日");
    private final String PLAYER_HEIGHT = LgTools.getString("Player_Height", "身高");
    private final String PLAYER_WEIGHT = LgTools.getString("Player_Weight", "体重");
    private final String PLAYER_POSITION = LgTools.getString("Player_Position", "位置");
    private final String PLAYER_COUNTRY = LgTools.getString("Player_Country", "国籍");
    private final String PLAYER_AGE = LgTools.getString("Player_Age", "年龄");
    private final String TEAM_HONOR = LgTools.getString("Team_Honor", "荣誉");

    public PlayerDataAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only TYPE_PLAYER_DATA (value 1) gets a layout. Items with any other type have no view
        // registered here.
        addItemType(PlayerDataBean.TYPE_PLAYER_DATA, R.layout.item_player_basedata);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Every item must be a PlayerDataBean, because this cast runs before the item-type check.
        PlayerDataBean contentBean = (PlayerDataBean) item;
        if (item.getItemType() == PlayerDataBean.TYPE_PLAYER_DATA) {
            RoundedImageView teamLogoIv = holder.getView(com.eldebex.R.id.teamLogoIv);
            TextView teamNameTv = holder.getView(R.id.teamNameTv);


            TextView honorTag = holder.getView(R.id.honorTTv);
            honorTag.setText(TEAM_HONOR);

            // Each info row (positionV, nationalityV and so on) contains its own tagTv and infoTv.
            // The same ids repeat in every row, so the lookup goes through the row view to reach
            // the right child.
            TextView positionTag = holder.getView(R.id.positionV).findViewById(R.id.tagTv);
            positionTag.setText(PLAYER_POSITION);
            TextView nationalityTag = holder.getView(R.id.nationalityV).findViewById(R.id.tagTv);
            nationalityTag.setText(PLAYER_COUNTRY);
            TextView nameTag = holder.getView(R.id.nameV).findViewById(R.id.tagTv);
            nameTag.setText(FULLNAME);
            TextView height_weightTag = holder.getView(R.id.height_weightV).findViewById(R.id.tagTv);
            // The label joins the two words with a middle dot, matching the "height·weight" format
            // of the value set below.
            height_weightTag.setText(PLAYER_HEIGHT + "·" + PLAYER_WEIGHT);
            TextView birthTag = holder.getView(R.id.birthV).findViewById(R.id.tagTv);
            birthTag.setText(BIRTH);
            TextView ageTag = holder.getView(R.id.ageV).findViewById(R.id.tagTv);
            ageTag.setText(PLAYER_AGE);


            // getTeam_images resolves the logo from the team id. icon_defual_ballteam is passed as
            // the default image resource.
            ImageLoaderHelper.loadImageByGlide(teamLogoIv, contentBean.getTeam_images(), R.mipmap.icon_defual_ballteam, null);
            teamNameTv.setText(contentBean.getTeam_name());

            HtmlTextView honorTv = holder.getView(R.id.honorTv);
            // The color is read from the skin resources on every bind, so a skin change is applied
            // the next time the card binds.
            honorTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_text));
            // A new proxy wraps honorTv on every bind. It receives the spacing arguments 8 and 1
            // and then the honor HTML through setContext3.
            HtmlGifTextViewProxy mHtmlTextViewProxy = new HtmlGifTextViewProxy(honorTv);
            mHtmlTextViewProxy.setLineSpacing(8, 1);
            mHtmlTextViewProxy.setContext3(contentBean.getHonor());


            TextView positionTv = holder.getView(R.id.positionV).findViewById(R.id.infoTv);
            TextView nationalityTv = holder.getView(R.id.nationalityV).findViewById(R.id.infoTv);
            TextView nameTv = holder.getView(R.id.nameV).findViewById(R.id.infoTv);
            TextView height_weightTv = holder.getView(R.id.height_weightV).findViewById(R.id.infoTv);
            TextView birthTv = holder.getView(R.id.birthV).findViewById(R.id.infoTv);
            TextView ageTv = holder.getView(R.id.ageV).findViewById(R.id.infoTv);
            positionTv.setText(contentBean.getPosition() + "　" + contentBean.getClothes_num());
            nationalityTv.setText(contentBean.getContry());
            nameTv.setText(contentBean.getPerson_name());
            // If either part is empty, the row is left blank rather than showing half a value.
            // "185cm" and "80kg" give "185cm·80kg".
            if (StringUtils.isEmpty(contentBean.getHeight()) || StringUtils.isEmpty(contentBean.getWeight())) {
                height_weightTv.setText("");
            } else {
                height_weightTv.setText(String.format("%1$s·%2$s", contentBean.getHeight(), contentBean.getWeight()));
            }

            birthTv.setText(contentBean.getBrithday());
            // age is an int, so a missing age shows as "0".
            ageTv.setText(String.valueOf(contentBean.getAge()));

            honorTv.setBackgroundColor(SkinCompatResources.getColor(
                    BaseManager.getInstance().getContext(), R.color.item_content_bg));
        }
    }

    // 添加Item 分割线间隔
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Left, top and right stay 0. Only the bottom gets 15dp, converted to pixels with the
            // application context's density.
            outRect.set(0, 0, 0, Utils.dipToPx(BaseManager.getInstance().getContext(), 15));
        }
    };
}
