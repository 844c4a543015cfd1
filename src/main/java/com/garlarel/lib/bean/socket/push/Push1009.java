/*
 * Holds a guessing-result push: ids from a Cmd1009QuestionResult plus a list of name, value and
 * remark placeholders, one built per result item. Placeholder getters replace null fields with an
 * empty string on read. getPlaceholders returns a new empty list when the field is null.
 */
package com.garlarel.lib.bean.socket.push;

import com.eldebex.protos.Cmd1009QuestionResult;
import com.eldebex.protos.QuestionResultItem;

import java.util.ArrayList;
import java.util.List;

public class Push1009 {
    public int sport_id;//竞技id
    public int rule_id;//竞猜id
    public int match_id;//赛事id
    public int room_id; //房间id
    private List<Placeholders> placeholders = new ArrayList<>();

    /**
     * Appends to the existing list without clearing it. Parsing a message with two items twice on
     * one object therefore leaves four entries.
     */
    public void parse(Cmd1009QuestionResult cmd1009) {
        sport_id = (int) cmd1009.getSportId();
        rule_id = (int) cmd1009.getRuleId();
        match_id = (int) cmd1009.getMatchId();
        room_id = (int) cmd1009.getRoomId();
        List<QuestionResultItem> list = cmd1009.getPlaceholdersList();
        for(QuestionResultItem item : list){
            Placeholders placeholders = new Placeholders();
            placeholders.name = item.getName();
            placeholders.remark = item.getRemark();
            placeholders.value = item.getValue();
            this.placeholders.add(placeholders);
        }
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to the Push1009 that created
     * it.
     */
    public class Placeholders {
        private String name = "";
        private String value = "";
        private String remark = "";

        public String getName() {
            // Writes the empty string back into the field, so later reads return the replaced
            // value too.
            if (name == null) {
                name = "";
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            if(value == null){
                value = "";
            }
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRemark() {
            if (remark == null) {
                remark = "";
            }
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * The empty list returned for a null field is new on each call and not stored, so adding to it
     * does not change this object.
     */
    public List<Placeholders> getPlaceholders() {
        if (placeholders == null) {
            return new ArrayList<>();
        }
        return placeholders;
    }

    public void setPlaceholders(List<Placeholders> placeholders) {
        this.placeholders = placeholders;
    }
}
