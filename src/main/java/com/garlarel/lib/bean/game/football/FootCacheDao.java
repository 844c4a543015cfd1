/*
 * Keeps football match-list state in memory as public fields with accessors: a filter selection,
 * an index filter, a flag map keyed by integer, a set of integer history entries and a
 * request-type value. The tab bean is the only part that is persisted. setGameTabBean stores it as
 * JSON under the "ballTab" cache key. getGameTabBean reads that key back when the held bean is
 * missing or has no tabs, so the tabs survive a new instance while every other field lives only as
 * long as this object.
 */
package com.garlarel.lib.bean.game.football;

import com.google.gson.Gson;
import com.garlarel.lib.utils.SwCacheTools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FootCacheDao {

    public int filter_type;

    public GameFilterResultBean gameFilterResultBean = new GameFilterResultBean();

    public GameIndexFilterResultBean gameIndexFilterResultBean = new GameIndexFilterResultBean();

    public Map<Integer, Boolean> isAll = new HashMap<>();


    public Set<Integer> gameIndexHistory = new HashSet<>();


    public int isRequsetType = 0;


    public GameTabBean gameTabBean = new GameTabBean();

    private SwCacheTools swCacheTools = new SwCacheTools();
    protected Gson gson = new Gson();


    public GameFilterResultBean getGameFilterResultBean() {
        return gameFilterResultBean;
    }

    public void setGameFilterResultBean(GameFilterResultBean gameFilterResultBean) {
        this.gameFilterResultBean = gameFilterResultBean;
    }

    public GameIndexFilterResultBean getGameIndexFilterResultBean() {
        return gameIndexFilterResultBean;
    }

    public void setGameIndexFilterResultBean(GameIndexFilterResultBean gameIndexFilterResultBean) {
        this.gameIndexFilterResultBean = gameIndexFilterResultBean;
    }

    public Map<Integer, Boolean> getIsAll() {
        return isAll;
    }

    public void setIsAll(Map<Integer, Boolean> isAll) {
        this.isAll = isAll;
    }


    public Set<Integer> getGameIndexHistory() {
        return gameIndexHistory;
    }

    public void setGameIndexHistory(Set<Integer> gameIndexHistory) {
        this.gameIndexHistory = gameIndexHistory;
    }

    public int getFilter_type() {
        return filter_type;
    }

    public void setFilter_type(int filter_type) {
        this.filter_type = filter_type;
    }

    public int getIsRequsetType() {
        return isRequsetType;
    }

    public void setIsRequsetType(int isRequsetType) {
        this.isRequsetType = isRequsetType;
    }

    public GameTabBean getGameTabBean() {
        // Fall back to the cached tabs when none are loaded
        if (gameTabBean == null || (gameTabBean.getBasketball_tabs().size() == 0 && gameTabBean.getFootball_tabs().size() == 0)) {
            // Reloads when no bean is set or both lists are empty, so an empty cached copy is read again on every
            // call. Gson yields null when nothing is cached, and the next check covers that.
            gameTabBean = gson.fromJson(swCacheTools.getCache("ballTab"), GameTabBean.class);
        }
        // Callers never get null here, but a bean created on this line is not written back to the
        // cache.
        if (gameTabBean == null)
            gameTabBean = new GameTabBean();
        return gameTabBean;
    }

    /**
     * Replaces the held bean and writes it to the cache in the same step, so a later cache read in
     * getGameTabBean returns it; a null argument is stored as Gson's JSON "null", which reads back
     * as null and is then replaced by an empty bean.
     */
    public void setGameTabBean(GameTabBean gameTabBean) {
        this.gameTabBean = gameTabBean;
        swCacheTools.setCache("ballTab", gson.toJson(gameTabBean));
    }
}
