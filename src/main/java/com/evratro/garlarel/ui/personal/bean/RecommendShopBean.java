package com.evratro.garlarel.ui.personal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.circles.bean.ImgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot goods of the points shop (shop/hot-list). Goods are of two kinds, a virtual card or a
 * physical item; the same two codes are used by the site's display_mode.
 */
public class RecommendShopBean {
    /** A virtual card: shown one per row. */
    public static final int fictitiousCard = 1;
    /** A physical item: shown three per row. */
    public static final int entity_code = 2;

    private List<bean> list = new ArrayList<>();

    public List<bean> getList() {
        return list;
    }

    /**
     * One goods item. Its kind (goods_type) picks the row layout.
     */
    public static class bean implements MultiItemEntity {
        public int id;
        private String goods_name = "";
        private String price = "";
        private int goods_type = fictitiousCard;
        private List<ImgModel> imgs = new ArrayList<>();

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public List<ImgModel> getImgs() {
            return imgs;
        }

        @Override
        public int getItemType() {
            return goods_type;
        }
    }
}
