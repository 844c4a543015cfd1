package com.garlarel.lib.manager.collection;

/**
 * 缓存
 */
public interface CollectionCacheManagerImp {
}
