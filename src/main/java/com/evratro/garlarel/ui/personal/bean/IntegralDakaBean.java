package com.evratro.garlarel.ui.personal.bean;

/**
 * One day of the seven-day sign-in row (signin_set of integral/index): its label and the points
 * it gives.
 */
public class IntegralDakaBean {
    private String name = "";
    private String integral = "";

    public String getName() {
        return name;
    }

    /**
     * The server sends the points as decimal text, e.g. "10.00"; it is shown as a whole number,
     * "10". Text that does not parse is shown as sent.
     */
    public String getIntegral() {
        try {
            return String.valueOf((int) Double.parseDouble(integral));
        } catch (Exception e) {
            return integral;
        }
    }
}
