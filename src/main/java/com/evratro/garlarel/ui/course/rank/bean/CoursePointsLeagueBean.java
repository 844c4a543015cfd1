/*
 * Declares the empty nested classes group_competition, qualifying, knockout (with its own nested
 * list) and playoffs; none holds fields.
 */
package com.evratro.garlarel.ui.course.rank.bean;

/**
 * des:联赛---->积分榜
 *
 */
public class CoursePointsLeagueBean  {

    public class group_competition{

    }

    public class qualifying{

    }

    public class knockout{

        public class list{

        }

    }

    public class playoffs{

    }

}
