package com.garlarel.ad.dao;

/**
 * 广告数据处理的基类，每个广告位（如弹窗 AdPopupsDao）一个子类。
 */
public abstract class AdDao {
}
