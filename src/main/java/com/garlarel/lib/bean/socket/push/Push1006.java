/*
 * Models one live-commentary push for a match. parse copies the ids, image, comment time, score
 * and period from a Cmd1006MatchLive protobuf and narrows the numeric ids with int casts. The
 * comment text is taken from the message's per-language map, keyed by the app's current language
 * code from LanguageManager.
 */
package com.garlarel.lib.bean.socket.push;

import com.garlarel.modulelanguage.LanguageManager;
import com.eldebex.protos.Cmd1006MatchLive;

public class Push1006 {
    public int match_id = 0;
    public int team = 0;
    private String comment = "";
    private String comment_time = "";
    private String score = "";
    public int match_period_id = 0;
    public int type_id = 0;
    private String image;


    /**
     * Overwrites every field from the message, so the same object can be reused for a newer push.
     */
    public void parse(Cmd1006MatchLive cmd1006) {
        setMatch_id((int) cmd1006.getMatchId());
        setTeam((int) cmd1006.getTeam());
        setImage(cmd1006.getImage());
        // 当前语言没有文字时退回英文
        String text = cmd1006.getLanguageTextMap().get(LanguageManager.Companion.getLgCode());
        // An empty string counts as missing, just like an absent key. If the en-US entry is also
        // absent, comment becomes null, replacing the initial empty string.
        if(text == null || text.length()==0){
            text = cmd1006.getLanguageTextMap().get("en-US");
        }
        setComment(text);
        setComment_time(cmd1006.getCommentTime());
        setScore(cmd1006.getScore());
        setMatch_period_id((int) cmd1006.getMatchPeriodId());
        setType_id((int) cmd1006.getTypeId());
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getMatch_period_id() {
        return match_period_id;
    }

    public void setMatch_period_id(int match_period_id) {
        this.match_period_id = match_period_id;
    }
}
