/*
 * Interface that holds only int constants, in two groups: 0 to 4 and 200 to 203.
 */
package com.evratro.garlarel.mainfragment.routing;

public interface GarlarelHaoImp {

    int buZhongFanHuan = 4;//不中返还
    int mianFei = 3; //免费
    int dingYue = 2; //定阅
    int jingXuan = 1; //精选
    int quanBu = 0; //全部
    int yingLiLv = 201;
    int zhunQuelv = 200;
    int zuiXinFaBu = 203;
    int jiJiangKaiSai = 202;
}
