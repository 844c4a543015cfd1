package com.evratro.mvpbase.routing;

public interface HomeRoutingImp {
    // 首页
    int shouYe = 1;
    // 比分
    int biFen = 2;
    // 毛体号
    int garlaRelHao = 3;
    // 发现
    int faXian = 4;
    // 我的
    int woDe = 5;
    // 资料库
    int ziLiaoKu = 6;
    // 毛体圈
    int garlarelQuan = 7;
    int shouChang = 8;


    /**
     * BiFenAttention and NavGarlarelCircleFocus share the text "关注". A tab name alone cannot tell
     * them apart, so do not rely on matching by value.
     */
    String BiFenAttention = "关注";
    // 赛程
    String BiFenSchedule = "赛程";
    // 赛果
    String BiFenResults = "赛果";
    // 欧洲杯
    String BiFenEuropeanCup = "欧洲杯";
    // 即时TAB
    String BiFenTimely = "即时";

    // 毛体圈-关注TAB
    String NavGarlarelCircleFocus = "关注";
    // 毛体圈-话题TAB
    String NavGarlarelCircleTopic = "话题";
    // 毛体圈-热门TAB
    String NavGarlarelCircleHot = "热门";
    // 毛体圈TAB
    String NavGarlarelCircle = "圈子";


    // 毛体号 - 全部
    String ExpertsTabAll = "全部";
    // 毛体号 - 精选
    String ExpertsTabFeatured = "精选";
    // 毛体号 - 订阅
    String ExpertsTabSubscribe = "订阅";
    // 毛体号 - 准确率
    String ExpertsTabAccuracy = "准确率";
    // 毛体号 - 盈利率
    String ExpertsTabProfit = "盈利率";
    // 毛体号 - 即将开赛
    String ExpertsTabComingSoon = "即将开赛";
    // 毛体号 - 最新发布
    String ExpertsTabLatestRelease = "最新发布";
}
