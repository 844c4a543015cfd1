/*
 * Holds upcoming-game data for two teams as flat per-team fields and turns each side into a
 * GameDataFutureBean_bk on request. getMain and getCust create their bean once and then copy the
 * current name, image and list into it on every call. The flat fields are therefore the source of
 * truth, and the returned bean reflects whatever they hold at that moment.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import java.io.Serializable;
import java.util.List;

public class GetGameDataFutureResp_bk implements Serializable {

    private int main_team_id;
    private int cust_team_id;

    private String main_team_name;
    private String cust_team_name;

    private String main_team_images;
    private String cust_team_images;

    List<GameDataFutureChildBean_bk> main_list;
    List<GameDataFutureChildBean_bk> cust_list;

    /**
     * Cached bean for each side, null until getMain or getCust first runs or a setter supplies
     * one.
     */
    private GameDataFutureBean_bk main;
    private GameDataFutureBean_bk cust;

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

    /**
     * Reuses a bean given to setMain, but overwrites its name, image and list from the flat
     * fields. Values set directly on that bean for these three are replaced on the next call. The
     * team id is not copied into the bean.
     */
    public GameDataFutureBean_bk getMain() {
        if (main == null)
            main = new GameDataFutureBean_bk();
        main.setTeam_name(getMain_team_name());
        main.setTeam_image(getMain_team_images());
        main.setList(getMain_list());
        return main;
    }

    public void setMain(GameDataFutureBean_bk main) {
        this.main = main;
    }

    /**
     * Same steps as getMain, reading the cust_ fields instead.
     */
    public GameDataFutureBean_bk getCust() {
        if (cust == null)
            cust = new GameDataFutureBean_bk();
        cust.setTeam_name(getCust_team_name());
        cust.setTeam_image(getCust_team_images());
        cust.setList(getCust_list());
        return cust;
    }

    public void setCust(GameDataFutureBean_bk cust) {
        this.cust = cust;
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

    public List<GameDataFutureChildBean_bk> getMain_list() {
        return main_list;
    }

    public void setMain_list(List<GameDataFutureChildBean_bk> main_list) {
        this.main_list = main_list;
    }

    public List<GameDataFutureChildBean_bk> getCust_list() {
        return cust_list;
    }

    public void setCust_list(List<GameDataFutureChildBean_bk> cust_list) {
        this.cust_list = cust_list;
    }
}
