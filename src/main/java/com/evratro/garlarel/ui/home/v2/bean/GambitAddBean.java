/*
 * Plain data holder for a named entry with two value slots, each an id and a percentage; it has no
 * logic, and unset numbers stay 0.
 */
package com.evratro.garlarel.ui.home.v2.bean;

public class GambitAddBean {

        private String gambit_name;
        /**
         * First slot's id and percentage; the pair below has the same shape for the second slot,
         * and setters store values without range checks.
         */
        private int value_one_id,value_one_percent;

        private int value_two_id,value_two_percent;
        public String getGambit_name() {
                return gambit_name;
        }
        public void setGambit_name(String gambit_name) {
                this.gambit_name = gambit_name;
        }
        public int getValue_one_id() {
                return value_one_id;
        }
        public void setValue_one_id(int value_one_id) {
                this.value_one_id = value_one_id;
        }
        public int getValue_one_percent() {
                return value_one_percent;
        }
        public void setValue_one_percent(int value_one_percent) {
                this.value_one_percent = value_one_percent;
        }
        public int getValue_two_id() {
                return value_two_id;
        }
        public void setValue_two_id(int value_two_id) {
                this.value_two_id = value_two_id;
        }
        public int getValue_two_percent() {
                return value_two_percent;
        }
        public void setValue_two_percent(int value_two_percent) {
                this.value_two_percent = value_two_percent;
        }
}
