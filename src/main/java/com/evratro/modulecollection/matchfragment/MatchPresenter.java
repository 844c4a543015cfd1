/*
 * Presenter typed to MatchContract.View whose onStart hook does nothing.
 */
package com.evratro.modulecollection.matchfragment;

import com.evratro.mvpbase.presenter.BasePresenter;

public class MatchPresenter extends BasePresenter<MatchContract.View> {
    @Override
    public void onStart() {

    }

}
