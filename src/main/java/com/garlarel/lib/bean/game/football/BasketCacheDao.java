/*
 * Holds basketball filter state in memory: a stage filter, a flag map and lists of dated counts
 * keyed by an integer position, which getDataMap turns into labels by date.
 */
package com.garlarel.lib.bean.game.football;

import com.google.gson.Gson;
import com.garlarel.lib.utils.SwCacheTools;
import com.garlarel.modulelanguage.impl.LgTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketCacheDao {

    public GameFilterResultBeanBk gameFilterResultBean = new GameFilterResultBeanBk();

    public Map<Integer, Boolean> isAll = new HashMap<>();
    public Map<Integer, List<DataBkBean>> dataBk = new HashMap<>();

    private SwCacheTools swCacheTools = new SwCacheTools();
    protected Gson gson = new Gson();

    /**
     * Maps each date to its count plus the localized MT_Chang text; a position with no list prints
     * the exception and returns an empty map, and a repeated date keeps the later entry.
     */
    public HashMap<String, String> getDataMap(int focusPos1) {
        HashMap<String, String> result = new HashMap<>();
        try {
            for (DataBkBean bln : dataBk.get(focusPos1)) {
                result.put(bln.date, bln.number + LgTools.getString("MT_Chang", "场"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
