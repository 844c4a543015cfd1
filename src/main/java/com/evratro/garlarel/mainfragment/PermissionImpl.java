package com.evratro.garlarel.mainfragment;

/**
 * Host of PermissionEventFragment (MainActivity).
 */
public interface PermissionImpl {
}
