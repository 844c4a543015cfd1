package com.garlarel.lib.manager.report;

/**
 * Codes run 1 to 7 with no zero; renumbering changes their meaning.
 */
public interface ReportTypeImp {
    //举报item类型:  1文章 2文章评论 3圈子帖子 4圈子帖子的评论 5话题帖子 6话题帖子的评论   7话题帖子方案
    int TYPE_ARTICEL = 1;
    int TYPE_ARTICEL_COMMENT = 2;
    int TYPE_CIR_POST = 3;
    int TYPE_CIR_POST_COMMENT = 4;
    int TYPE_TOPIC_POST = 5;
    int TYPE_TOPIC_POST_COMMENT = 6;
    int TYPE_TOPIC_POST_PROGRAMME = 7;
}
