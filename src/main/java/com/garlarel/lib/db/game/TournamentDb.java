/*
 * Holds one tournament row: a numeric tournament id with its language, short and full names,
 * continent, country, label color and sport type, plus a nullable Long row id. Equality and hash
 * code depend only on that row id, and the full-name getter falls back to the short name when the
 * full name is blank.
 */
package com.garlarel.lib.db.game;

/**
 * 赛事实体
 *
 */
public class TournamentDb {
    /**
     * Row id. While it stays null, equals never matches another TournamentDb and hashCode returns
     * 0.
     */
    public Long id = null;
    public int tournament_id;
    /**
     * String fields start as empty strings rather than null, but the constructor and setters store
     * whatever they are given, null included.
     */
    public String language = "";
    public String tournament_name = "";//名称
    public String tournament_names = "";//全称
    public int continent_id;//大洲ID
    public int country_id;//国家ID
    public String color = "";//标签颜色
    public int sport_id;//运动类型


    public TournamentDb() {

    }

    public TournamentDb(Long id, int tournament_id, String language, String tournament_name,
                        String tournament_names, int continent_id, int country_id, String color,int sport_id) {
        this.id = id;
        this.tournament_id = tournament_id;
        this.language = language;
        this.tournament_name = tournament_name;
        this.tournament_names = tournament_names;
        this.continent_id = continent_id;
        this.country_id = country_id;
        this.color = color;
        this.sport_id = sport_id;
    }

    /**
     * For another TournamentDb the result is true only when this id is non-null and equal to the
     * other's id. Names, language, sport and every other field are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return true;
        } else if (obj instanceof TournamentDb) {
            TournamentDb bean = (TournamentDb) obj;
            if (id != null && id.equals(bean.id)){
                return true;
            }
        }
        return false;
    }

    /**
     * Kept consistent with equals by hashing the row id alone, and it gives 0 when that id is
     * null.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTournament_name() {
        return tournament_name;
    }

    public void setTournament_name(String tournament_name) {
        this.tournament_name = tournament_name;
    }

    public String getTournament_names() {
        // A null or whitespace-only full name, such as "  ", falls back to tournament_name, so
        // callers get the short name instead of an empty label. The stored field itself is left
        // unchanged.
        if (tournament_names == null || tournament_names.trim().length() == 0){
            return this.tournament_name;
        }
        return tournament_names;
    }

    public void setTournament_names(String tournament_names) {
        this.tournament_names = tournament_names;
    }

    public int getContinent_id() {
        return continent_id;
    }

    public void setContinent_id(int continent_id) {
        this.continent_id = continent_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }
}
