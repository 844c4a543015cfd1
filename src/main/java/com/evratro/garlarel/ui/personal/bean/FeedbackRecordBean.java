package com.evratro.garlarel.ui.personal.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's feedback records (feedback/record), with the counts shown in the two tab
 * titles: all feedback and the replied ones.
 */
public class FeedbackRecordBean {
    private int total_count;
    private int deal_count;
    private List<bean> list = new ArrayList<>();

    public int getTotal_count() {
        return total_count;
    }

    public int getDeal_count() {
        return deal_count;
    }

    public List<bean> getList() {
        return list;
    }

    /**
     * One feedback record. Serializable because the list hands it to SeeFeedbackActivity in an
     * intent. type is "1", "2" or "3" for suggestion, consulting and bug; reply is empty until
     * customer service answers.
     */
    public static class bean implements Serializable {
        private String type = "";
        private String question_des = "";
        private String phone = "";
        private String reply = "";
        private String wx_img;
        private long add_time;
        private List<String> imgs = new ArrayList<>();

        public String getType() {
            return type;
        }

        public String getQuestion_des() {
            return question_des;
        }

        public String getPhone() {
            return phone;
        }

        public String getReply() {
            return reply;
        }

        public String getWx_img() {
            return wx_img;
        }

        public long getAdd_time() {
            return add_time;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
