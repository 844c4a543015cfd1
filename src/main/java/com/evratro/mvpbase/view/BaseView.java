package com.evratro.mvpbase.view;

/**
 * describe：MVP 视图接口，各 Contract.View 继承它
 */
public interface BaseView {
}
