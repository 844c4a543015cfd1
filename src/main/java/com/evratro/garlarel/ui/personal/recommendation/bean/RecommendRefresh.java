/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.evratro.garlarel.ui.personal.recommendation.bean;

public class RecommendRefresh {
}
