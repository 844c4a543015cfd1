/*
 * Holds tournament-stage filter selections as integer lists keyed by integer, initially empty.
 */
package com.garlarel.lib.bean.game.football;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameFilterResultBean {
    public Map<Integer, List<Integer>> tournamentStage = new HashMap<>();
}
