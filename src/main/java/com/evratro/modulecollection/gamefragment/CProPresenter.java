/*
 * Presenter typed to CProContract.View whose onStart hook does nothing.
 */
package com.evratro.modulecollection.gamefragment;

import com.evratro.mvpbase.presenter.BasePresenter;

public class CProPresenter extends BasePresenter<CProContract.View> {
    @Override
    public void onStart() {

    }

}
