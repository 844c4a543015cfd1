/*
 * Wraps a list of IntegralDetails rows and formats two of their values for display. The balance
 * text gets a label and is cut to a whole number, and the amount gets a sign chosen by
 * account_type.
 */
package com.evratro.garlarel.ui.personal.bean;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsBean {
    /**
     * Starts as an empty list, so getList is non-null until setList runs; after that it returns
     * whatever was passed, null included.
     */
    private List<IntegralDetails> list = new ArrayList<>();

    public void setList(List<IntegralDetails> list) {
        this.list = list;
    }

    public List<IntegralDetails> getList() {
        return list;
    }

    public class IntegralDetails {
        private long add_time;
        private int account_type;
        private String explain = "";
        private int account_amount = 0;
        private String account_yue = "";

        public void setAccount_yue(String account_yue) {
            this.account_yue = account_yue;
        }

        public String getAccount_yue() {
            // The cast truncates toward zero, so "12.9" gives "余额:12". Values past the int range
            // clamp, so "1e10" gives "余额:2147483647".
            try {
                return "余额:" + (int) Double.parseDouble(account_yue);
            } catch (Exception e){
                // A null or non-numeric balance makes parseDouble throw. The stack trace is
                // printed and the raw text is used instead, so "abc" gives "余额:abc" and null gives
                // "余额:null".
                e.printStackTrace();
            }
            return "余额:" + account_yue;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setAccount_amount(int account_amount) {
            this.account_amount = account_amount;
        }

        public int getAccount_type() {
            return account_type;
        }

        public String getExplain() {
            return explain;
        }

        public int getAccount_amount() {
            return account_amount;
        }

        public String getAccoutAmountString(){
            // Types 0 and 2 get a minus sign and every other type gets a plus: type 2 with 30
            // gives "-30", and type 1 with 30 gives "+30".
            if (account_type == 0 || account_type == 2){
                return "-" + account_amount;
            }
            return "+" + account_amount;
        }
    }
}
