/*
 * Carries a sport type, a user id and a list of channel ids as one request object.
 */
package com.evratro.garlarel.ui.course.rank.beanrequest;

import java.util.ArrayList;
import java.util.List;

public class CourseChannelRequest {
    private int sport_type;
    private int user_id;
    /**
     * Starts as an empty list, so getChannels returns non-null until setChannels is given null;
     * setChannels keeps the caller's list itself rather than a copy.
     */
    private List<Integer> list = new ArrayList<>();

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public List<Integer> getChannels() {
        return list;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setChannels(List<Integer> list) {
        this.list = list;
    }
}
