/*
 * Holds recent-results data for two teams as flat per-team fields and turns each side into a
 * GameDataRecentBean_bk on request. getMain and getCust reuse one bean per side and refresh its
 * name, image and list on every call. Passing the list through setList also recomputes that bean's
 * count, win and lose.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import java.io.Serializable;
import java.util.List;

public class GetGameDataRecentResp_bk implements Serializable {

    private int main_team_id;
    private int cust_team_id;

    private String main_team_name;
    private String cust_team_name;

    private String main_team_images;
    private String cust_team_images;

    /**
     * Raw match entries for each side; their mark_type values decide the win and lose totals
     * computed when getMain or getCust runs.
     */
    List<GameDataHistoryBean_bk> main_list;
    List<GameDataHistoryBean_bk> cust_list;

    private GameDataRecentBean_bk main;
    private GameDataRecentBean_bk cust;

    public int getMain_team_id() {
        return main_team_id;
    }

    public void setMain_team_id(int main_team_id) {
        this.main_team_id = main_team_id;
    }

    public int getCust_team_id() {
        return cust_team_id;
    }

    public void setCust_team_id(int cust_team_id) {
        this.cust_team_id = cust_team_id;
    }

    public List<GameDataHistoryBean_bk> getMain_list() {
        return main_list;
    }

    public void setMain_list(List<GameDataHistoryBean_bk> main_list) {
        this.main_list = main_list;
    }

    public List<GameDataHistoryBean_bk> getCust_list() {
        return cust_list;
    }

    public void setCust_list(List<GameDataHistoryBean_bk> cust_list) {
        this.cust_list = cust_list;
    }

    public String getMain_team_name() {
        return main_team_name;
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public String getMain_team_images() {
        return main_team_images;
    }

    public void setMain_team_images(String main_team_images) {
        this.main_team_images = main_team_images;
    }

    public String getCust_team_images() {
        return cust_team_images;
    }

    public void setCust_team_images(String cust_team_images) {
        this.cust_team_images = cust_team_images;
    }

    /**
     * If main_list is null, setList clears the bean's list but leaves count, win and lose as they
     * were after any earlier call. The team id and the isMain flag are not set here.
     */
    public GameDataRecentBean_bk getMain() {
        if (main == null)
            main = new GameDataRecentBean_bk();
        main.setTeam_name(getMain_team_name());
        main.setTeam_image(getMain_team_images());
        main.setList(getMain_list());
        return main;
    }

    public void setMain(GameDataRecentBean_bk main) {
        this.main = main;
    }

    /**
     * Mirrors getMain, using the cust_ name, image and list.
     */
    public GameDataRecentBean_bk getCust() {
        if (cust == null)
            cust = new GameDataRecentBean_bk();
        cust.setTeam_name(getCust_team_name());
        cust.setTeam_image(getCust_team_images());
        cust.setList(getCust_list());
        return cust;
    }

    public void setCust(GameDataRecentBean_bk cust) {
        this.cust = cust;
    }
}
