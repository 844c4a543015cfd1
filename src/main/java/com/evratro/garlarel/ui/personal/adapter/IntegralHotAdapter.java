/*
 * Shows recommended shop items through BaseMultiItemQuickAdapter, which picks one of two gift
 * layouts from each item's type. Each bind fills the first image, the goods name and the price
 * with a "积分" suffix. Taps on the image, the exchange button or the whole item all open the same
 * H5 detail page for that item's id. The page address is built from site info JSON read from
 * SPfUtil under "SITE_INFO".
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.garlarel.h5.H5WebActivity;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.RecommendShopBean;

import java.util.List;

public class IntegralHotAdapter extends BaseMultiItemQuickAdapter<RecommendShopBean.bean, BaseViewHolder> {
    private Context mContext;

    public IntegralHotAdapter(List<RecommendShopBean.bean> data,Context context) {
        super(data);

        // Registers the layout for each item type. RecommendShopBean.fictitiousCard uses gift1 and
        // RecommendShopBean.entity_code uses gift2.
        addItemType(RecommendShopBean.fictitiousCard, R.layout.layout_integeral_gift1);
        addItemType(RecommendShopBean.entity_code, R.layout.layout_integeral_gift2);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendShopBean.bean newInfo) {
        // Any exception while binding is caught and printed. The views after the failing call are
        // left as they were in the recycled holder, and the list does not stop.
        try {
            ImageView view = holder.findView(R.id.integeral_img);
            // The image is loaded only when the item has at least one image. The first entry must
            // be an ImgModel, or reading it throws ClassCastException and the catch below ends the bind.
            if (newInfo.getImgs().size() > 0) {
                ImageLoaderHelper.loadImageByGlide(view,newInfo.getImgs().get(0).getPath(),-1,null);
            }
            TextView integeral_tv = holder.findView(R.id.integeral_tv);
            integeral_tv.setText(newInfo.getGoods_name());
            TextView integeral_jf = holder.findView(R.id.integeral_jf);
            // For example, a price of 200 is shown as "200积分".
            integeral_jf.setText(newInfo.getPrice() + "积分");

            // All three tap targets call opneH5View with the same id, so the row behaves the same
            // wherever it is tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegralHotAdapter.this.opneH5View(newInfo.id);

                }
            });
            holder.findView(R.id.exchange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegralHotAdapter.this.opneH5View(newInfo.id);
                }
            });
            holder.findView(R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegralHotAdapter.this.opneH5View(newInfo.id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Parses the cached SITE_INFO JSON with Gson on every call and appends the id to shop_detail,
     * so id 42 gives shop_detail followed by "42". If nothing has been stored under that key, bean
     * or its H5 address can be null and the call throws.
     */
    private void opneH5View(int id){
        String data= SPfUtil.getInstance().getString("SITE_INFO");
        Gson gson = new Gson();
        SiteInfoBean bean = gson.fromJson(data,SiteInfoBean.class);
        H5WebActivity.Companion.startActivity(getContext(),bean.getH5_address().shop_detail+id,"");
    }
}
