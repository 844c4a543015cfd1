/*
 * Declares a single callback, refreshChose, that implementers use to refresh their current
 * selection.
 */
package com.evratro.garlarel.ui.game.filter.imp;

public interface FilterImpl {

    void refreshChose();
}
