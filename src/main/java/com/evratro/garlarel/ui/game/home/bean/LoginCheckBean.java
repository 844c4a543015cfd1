/*
 * Declares an empty type with no fields or methods.
 */
package com.evratro.garlarel.ui.game.home.bean;

public class LoginCheckBean {
}
