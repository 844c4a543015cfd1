/*
 * Holds a template string and a list of id/value answers, with example data shown in the field
 * comment.
 */
package com.evratro.garlarel.ui.game.home.bean;

import java.util.ArrayList;
import java.util.List;

public class GuideTemplateBean {
    /**
     * guide_template : $, $。
     * ResultList : [{"id":1,"value":"1"},{"id":2,"value":"2"}]
     */

    public String guide_template="";
    private List<GuideAnser> ResultList=new ArrayList<>();

    public List<GuideAnser> getResultList() {
        return ResultList;
    }

    public void setResultList(List<GuideAnser> resultList) {
        ResultList = resultList;
    }

    /**
     * GuideAnser is a non-static inner class, so creating one needs an enclosing GuideTemplateBean
     * instance.
     */
    public class GuideAnser {


        /**
         * id : 1
         * value : 1
         */

        public int id;
        public String value;

    }
}
