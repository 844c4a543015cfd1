/*
 * Holds one entry of the list that IntegralHeadBean keeps in daily_integral: a name, a type, an
 * operation type, two counts and a finished flag. Each field is reached only through its own
 * getter and setter, with no checks or derived values.
 */
package com.evratro.garlarel.ui.personal.bean;

public class IntegralBean {
    private int count_integral;
    private int daily_id;
    private int total_count;
    private int operation_type;
    private String name;
    private int type;
    /**
     * Primitive, so it reads false until setIs_finish runs. Its getter is named isIs_finish, which
     * puts the usual boolean "is" prefix in front of the field name.
     */
    private boolean is_finish;

    public int getCount_integral() {
        return count_integral;
    }

    public void setCount_integral(int count_integral) {
        this.count_integral = count_integral;
    }

    public void setDaily_id(int daily_id) {
        this.daily_id = daily_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public int getDaily_id() {
        return daily_id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public boolean isIs_finish() {
        return is_finish;
    }
}
