/*
 * Holds one company's odds history as a list of rows, plus the ids of two marked rows.
 * ComExponentialBean equality is by id alone, so list lookups, removals and hash sets treat two
 * rows with the same id as one row whatever their columns or update_time hold.
 */
package com.evratro.garlarel.ui.ballgame.index.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：某公司指数变化列表 (event/exponential/detail-list)
 * chu_id is the id of the opening (初盘) row, gun_id the id of the in-play (滚球) row.
 */
public class ComExponentialResp {
    private int chu_id;
    private int gun_id;
    /**
     * Starts as an empty list, so getList is non-null unless setList(null) is called.
     */
    private List<ComExponentialBean> list = new ArrayList<>();

    public int getChu_id() {
        return chu_id;
    }

    public void setChu_id(int chu_id) {
        this.chu_id = chu_id;
    }

    public int getGun_id() {
        return gun_id;
    }

    public void setGun_id(int gun_id) {
        this.gun_id = gun_id;
    }

    public List<ComExponentialBean> getList() {
        return list;
    }

    public void setList(List<ComExponentialBean> list) {
        this.list = list;
    }

    public static class ComExponentialBean {
        private int id;
        private String column1;
        private String column2;
        private String column3;
        private long update_time;
        /** 1 初盘, 2 滚球, 0 neither; set on the client */
        private int pTag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColumn1() {
            return column1;
        }

        public void setColumn1(String column1) {
            this.column1 = column1;
        }

        public String getColumn2() {
            return column2;
        }

        public void setColumn2(String column2) {
            this.column2 = column2;
        }

        public String getColumn3() {
            return column3;
        }

        public void setColumn3(String column3) {
            this.column3 = column3;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public int getpTag() {
            return pTag;
        }

        public void setpTag(int pTag) {
            this.pTag = pTag;
        }

        /** Rows are the same row when their ids match, so a newer copy replaces the older one. */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof is false for null and for any other class, so both give false; a subclass
            // instance with the same id counts as equal.
            if (!(o instanceof ComExponentialBean)) return false;
            // Only id is compared; for example rows {id 7, column1 "0.85"} and {id 7, column1
            // "0.90"} are equal.
            return id == ((ComExponentialBean) o).id;
        }

        @Override
        public int hashCode() {
            // Returns the id itself, so rows equal by id always share a hash code, as HashSet and
            // HashMap require; id 42 hashes to 42.
            return id;
        }
    }
}
