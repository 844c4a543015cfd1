/*
 * Presenter for the points league view; it makes no requests and its onStart does nothing, so it
 * only ties the view to the base presenter.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.evratro.garlarel.ui.course.rank.contract.PointsLeagueContract;
import com.evratro.mvpbase.presenter.BasePresenter;

public class PointsLeaguePresenter extends BasePresenter<PointsLeagueContract.View> {


    @Override
    public void onStart() {

    }
}
