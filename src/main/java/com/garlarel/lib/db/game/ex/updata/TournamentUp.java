/*
 * One parsed tournament or team entry, with content and contents mapping language codes to names.
 */
package com.garlarel.lib.db.game.ex.updata;

import java.util.Map;

public class TournamentUp {

    public int id;
    public int type;
    public int sportId;
    public int continentId;
    public int countryId;
    public String color;
    public Map<String, String> content;
    public Map<String, String> contents;
}
