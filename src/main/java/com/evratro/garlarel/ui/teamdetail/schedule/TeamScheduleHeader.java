/*
 * Section header keyed by a date string. Two headers are the same item when their dates are equal
 * or both null. Content is always reported unchanged.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class TeamScheduleHeader implements QMUISection.Model<TeamScheduleHeader> {

    private final String date;

    public TeamScheduleHeader(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public TeamScheduleHeader cloneForDiff() {
        return new TeamScheduleHeader(getDate());
    }

    @Override
    public boolean isSameItem(TeamScheduleHeader other) {
        return date == other.date || (date != null && date.equals(other.date));
    }

    @Override
    public boolean isSameContent(TeamScheduleHeader other) {
        return true;
    }
}
