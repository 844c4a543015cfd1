/*
 * Lets a caller switch an implementer's tab by its position.
 */
package com.evratro.modulecollection;

public interface CollectionTabImpl {
    void setTab(int pos);
}
