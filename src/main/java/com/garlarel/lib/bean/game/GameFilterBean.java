/*
 * Holds two integer id lists, for tournaments and matches, each starting empty.
 */
package com.garlarel.lib.bean.game;

import java.util.ArrayList;
import java.util.List;

public class GameFilterBean {

    public List<Integer> tournament_ids = new ArrayList<>();
    public List<Integer> match_ids = new ArrayList<>();
}
