/*
 * Carries a socket message body whose extra payload is kept as a raw string, plus static helpers
 * that parse JSON into a CommentBean or into the Extra record with Gson. Callers read getExtra and
 * pass it, or another JSON string, to the matching parser.
 */
package com.evratro.garlarel.ui.msg.bean;

import com.google.gson.Gson;
import com.garlarel.lib.bean.socket.BaseMsgBody;
import com.evratro.garlarel.ui.home.bean.CommentBean;

public class MessageBody extends BaseMsgBody {

    /**
     * Stored unparsed; toExtra must be called on it to reach its fields.
     */
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Gson fills these fields by matching JSON keys to the field names exactly as written, such as
     * last_time and is_remind.
     */
    public class Extra {
        private int last_time;
        private int object_id;
        private int is_remind;
        private int type;
        private String level_content = "";
        private String nickname = "";

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setLevel_content(String level_content) {
            this.level_content = level_content;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel_content() {
            return level_content;
        }

        public String getNickname() {
            return nickname;
        }


        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public int getObject_id() {
            return object_id;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }
    }

    /**
     * Builds a new Gson instance on each call; malformed JSON surfaces as Gson's
     * JsonSyntaxException.
     */
    public static CommentBean toCommentBean(String json){
        return new Gson().fromJson(json, CommentBean.class);
    }

    public static Extra toExtra(String json){
        return new Gson().fromJson(json, Extra.class);
    }
}
