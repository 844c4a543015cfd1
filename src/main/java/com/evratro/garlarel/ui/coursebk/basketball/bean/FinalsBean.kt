/*
 * Declares an empty top-level FinalsBean with no members; BasketballRuleBean uses its own nested
 * FinalsBean instead.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class FinalsBean
