/*
 * An empty event type whose class alone carries the signal.
 */
package com.evratro.garlarel.ui.ballgame;

public class GameStatusRefreshEvent {
}
