/*
 * Declares no members of its own, so it offers only what CollectionCacheManagerImp provides.
 */
package com.evratro.modulecollection;

import com.garlarel.lib.manager.collection.CollectionCacheManagerImp;

public class CollectionCacheManager implements CollectionCacheManagerImp {
}
