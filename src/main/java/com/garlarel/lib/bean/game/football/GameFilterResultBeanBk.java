/*
 * Has the same map shape as GameFilterResultBean and is the type held by BasketCacheDao.
 */
package com.garlarel.lib.bean.game.football;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameFilterResultBeanBk {
    public Map<Integer, List<Integer>> tournamentStage = new HashMap<>();
}
