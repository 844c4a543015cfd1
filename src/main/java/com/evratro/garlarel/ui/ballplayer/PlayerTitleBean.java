/*
 * A career list row that carries only a section title. Its item type,
 * PlayerCareerListAdapter.ITEM_TITLE, tells the multi-type list to lay it out as a title rather
 * than a data row.
 */
package com.evratro.garlarel.ui.ballplayer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.ballplayer.career.PlayerCareerListAdapter;

/**
 * 球员生涯列表中的分段标题（转会记录、生涯数据）。
 */
public class PlayerTitleBean implements MultiItemEntity {

    private String title;

    public PlayerTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return PlayerCareerListAdapter.ITEM_TITLE;
    }
}
