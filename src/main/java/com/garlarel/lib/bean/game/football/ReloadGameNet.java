/*
 * Declares another class with no members; only its type distinguishes its instances.
 */
package com.garlarel.lib.bean.game.football;

public class ReloadGameNet {
}
