package com.evratro.garlarel.ui.personal.bean;

/**
 * The football push settings (football-push): the master switch and one switch per match event,
 * and the id of the settings record that edits are sent against.
 */
public class FootabllBean {
    private int id;
    private boolean game_push;
    private boolean starting_lineup;
    private boolean start;
    private boolean end;
    private boolean goal;
    private boolean red_card;
    private boolean yellow_card;
    private boolean corner_kick;

    public int getId() {
        return id;
    }

    public boolean isGame_push() {
        return game_push;
    }

    public boolean isStarting_lineup() {
        return starting_lineup;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isGoal() {
        return goal;
    }

    public boolean isRed_card() {
        return red_card;
    }

    public boolean isYellow_card() {
        return yellow_card;
    }

    public boolean isCorner_kick() {
        return corner_kick;
    }
}
