/*
 * Holds one initially empty integer list, which FootCacheDao keeps as its index filter.
 */
package com.garlarel.lib.bean.game.football;

import java.util.ArrayList;
import java.util.List;

public class GameIndexFilterResultBean {

    public List<Integer> oupei_middle_list = new ArrayList<>();
}
