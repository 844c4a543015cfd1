/*
 * Declares an empty class with no fields or methods.
 */
package com.garlarel.lib.db.game.cache;

public class CacheInsertPush {
}
