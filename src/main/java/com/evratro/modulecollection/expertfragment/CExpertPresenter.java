/*
 * Loads the collected experts into the view, either straight from the local database or after
 * first syncing that database from the network. getPlanerList decides which: when
 * DBCollectionTools reports an empty collection table it calls getNet, otherwise reDb. getNet
 * replaces the stored experts with the server's list, posts a CPlanBean on EventBus, and then
 * calls reDb. A failed request also ends in reDb, so the view is fed local data on both paths.
 * reDb reads the table on an RxJava io thread and delivers the result on the main thread, but only
 * while the view is active.
 */
package com.evratro.modulecollection.expertfragment;

import com.garlarel.lib.bean.collection.AllFollowBean;
import com.garlarel.lib.db.game.collection.CExpertBeanDb;
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools;
import com.garlarel.lib.db.game.collection.tools.DBExpertTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.modulecollection.model.CollectionAchieve;
import com.evratro.modulecollection.planfragment.CPlanBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CExpertPresenter extends BasePresenter<CExpertContract.View> {

    public CExpertPresenter() {
    }

    @Override
    public void onStart() {

    }

    public void getPlanerList() {
        // The decision reads the collection table through DBCollectionTools rather than the expert
        // table.
        if (DBCollectionTools.getCollectionDb().size() == 0) {
            getNet();
        } else {
            reDb();
        }
    }

    private void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "expert");
        CollectionAchieve.getAllFollowBean(map, new DefaultObserver<AllFollowBean>() {
            @Override
            public void onSuccess(ResponseResult<AllFollowBean> responseResult) {
                long startTime = System.currentTimeMillis();

                //同步专家
                DBExpertTools.delete();
                // Because the delete runs first, this insert leaves exactly the server's experts
                // stored, with no rows left from an earlier sync.
                DBExpertTools.insetExperts(responseResult.getData().getExpert());
                LogUtil.d("收藏同步专家" + (System.currentTimeMillis() - startTime));
                EventBus.getDefault().post(new CPlanBean());

                reDb();
            }

            @Override
            public void onException(int code, String msg) {
                // On failure the experts already stored are shown, which may be an empty list.
                reDb();
            }
        });
    }


    /**
     * 重新查本地
     */
    private void reDb() {
        //获得本地专家
        Observable.create((ObservableOnSubscribe<List<CExpertBeanDb>>) emitter -> {
            // Emits a single list and never calls onComplete, so subscribers see exactly one
            // onNext.
            emitter.onNext(DBExpertTools.getExpert());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CExpertBeanDb>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CExpertBeanDb> cExpertBeanDbList) {
                // Skips the refresh when the view detached while the query was running on the io
                // thread.
                if (isViewActive()) {
                    LogUtil.d("收藏本地同步专家");
                    getView().refreshData(cExpertBeanDbList);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
