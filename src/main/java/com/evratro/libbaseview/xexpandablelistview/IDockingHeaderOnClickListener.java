/*
 * Declares a single callback whose onClick takes no arguments and returns nothing.
 */
package com.evratro.libbaseview.xexpandablelistview;

public interface IDockingHeaderOnClickListener {
    public void onClick();

}
