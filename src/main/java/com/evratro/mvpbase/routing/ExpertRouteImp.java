package com.evratro.mvpbase.routing;

/**
 * Category values run from 0 to 4. Sort values start at 200 and stay apart.
 */
public interface ExpertRouteImp {
    // 全部分类
    int quanBu = 0;
    // 精选
    int jingXuan = 1;
    // 订阅
    int dingYue = 2;
    // 免费
    int mianFei = 3;
    // 不中返还
    int buZhongFanHuan = 4;

    // 准确率
    int zhunQuelv = 200;
    // 盈利率
    int yingLiLv = 201;
    // 即将开赛
    int jiJiangKaiSai = 202;
    // 最新发布
    int zuiXinFaBu = 203;
}
