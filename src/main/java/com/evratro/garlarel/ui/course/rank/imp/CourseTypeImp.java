/*
 * String constants, each equal to its own name, kept together in one interface.
 */
package com.evratro.garlarel.ui.course.rank.imp;

public interface CourseTypeImp {
    String RANKING = "RANKING";
    String TEAM = "TEAM";
    String CASTROL = "CASTROL";
    String POINTS = "POINTS";
    String COURSE = "COURSE";
}
