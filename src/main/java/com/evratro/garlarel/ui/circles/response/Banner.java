package com.evratro.garlarel.ui.circles.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.ad.bean.BannerBean;

import java.util.List;

/**
 * The banner row at the top of the hot list (view type 2 of CirHotListAdapter).
 */
public class Banner implements MultiItemEntity {

    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
