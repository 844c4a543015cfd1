/*
 * Loads the search page's history and hot keyword lists for a HistroyContract view, and manages
 * keywords kept in local preferences. getsearchHotList first picks a history list, which is
 * fetched remotely when the ISSINGIN preference is true and is empty otherwise, then requests the
 * hot list and hands both lists to the view together. getLocalKeyword parses the JSON saved under
 * the LocalKeyword preference, which clearLocalKeyword blanks and SearchPresenter.saveKeyWord
 * fills. View callbacks are guarded by isViewActive.
 */
package com.evratro.garlarel.ui.search.presenter;

import android.util.Log;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.search.bean.SearchBean;
import com.evratro.garlarel.ui.search.contract.HistroyContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistroyPresenter extends BasePresenter<HistroyContract.View> {

    @Override
    public void onStart() {

    }

    /**
     * History is resolved before the hot request starts, so the view gets both lists in one step
     * and never sees history without a hot list; a hot-list failure reports onFailt and the
     * history is not shown.
     */
    public void getsearchHotList() {
        Observable.create(new ObservableOnSubscribe<List<SearchBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SearchBean>> emitter) throws Exception {
                boolean issingin = SPfUtil.getInstance().getBoolean("ISSINGIN");
                if (issingin) {
                    HomeRetrofit.getsearchHistoryList(new DefaultObserver<List<SearchBean>>() {
                        @Override
                        public void onSuccess(ResponseResult<List<SearchBean>> responseResult) {
                            // If the view has gone inactive nothing is emitted, so the hot-list
                            // request is never made.
                            if (isViewActive()) {
                                // A null payload becomes an empty list so refishHistoryData later
                                // receives a non-null list.
                                if (responseResult.getData() == null) {
                                    List<SearchBean> bean = new ArrayList<>();
                                    emitter.onNext(bean);
                                } else {
                                    emitter.onNext(responseResult.getData());
                                }
                            }
                        }

                        // A failed history request still emits an empty list, so the hot list is
                        // loaded anyway.
                        @Override
                        public void onException(int expcode, String expMsg) {
                            List<SearchBean> bean = new ArrayList<>();
                            emitter.onNext(bean);
                        }
                    });
                } else {
                    emitter.onNext(new ArrayList<SearchBean>());
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<SearchBean>>() {
            @Override
            public void accept(final List<SearchBean> list) throws Exception {
                // Runs after observeOn, so this request is issued from the main thread, with the
                // history list captured for the success callback.
                HomeRetrofit.getsearchHotList(new DefaultObserver<List<SearchBean>>() {
                    @Override
                    public void onSuccess(ResponseResult<List<SearchBean>> responseResult) {
                        if (isViewActive()) {
                            getView().refishHotData(responseResult.getData());
                            getView().refishHistoryData(list);
                        }
                    }

                    @Override
                    public void onException(int expcode, String expMsg) {
                        if (isViewActive()) {
                            getView().onFailt(expcode, expMsg);
                        }
                    }
                });
            }
        }).subscribe(new Consumer<List<SearchBean>>() {
            // Subscribing starts the chain; the final consumer only logs.
            @Override
            public void accept(List<SearchBean> list) throws Exception {
                Log.d("hdyip", "accept: ");
            }
        });


    }

    public List<SearchBean> getLocalKeyword() {
        boolean issingin = SPfUtil.getInstance().getBoolean("ISSINGIN");
        // When ISSINGIN is true local keywords are not used, matching saveKeyWord, which stores
        // nothing in that case.
        if (issingin) {
            return new ArrayList<>();
        }

        String local_keyword_json = SPfUtil.getInstance().getString("LocalKeyword");
        //没有存过关键词时是空字符串
        if (local_keyword_json.trim().length() == 0) {
            return new ArrayList<>();
        }

        List<SearchBean> local_keyword = new ArrayList<>();
        try {
            // Expects an object holding a local_keyword array of strings; malformed JSON or a
            // missing array throws JSONException and leaves the list empty.
            JSONObject jsonobject = new JSONObject(local_keyword_json);
            JSONArray localkeyword = jsonobject.getJSONArray("local_keyword");
            // Entries keep their stored order, which saveKeyWord keeps newest first.
            for (int i = 0; i < localkeyword.length(); i++) {
                SearchBean textEntity = new SearchBean();
                textEntity.setName(localkeyword.getString(i));
                local_keyword.add(textEntity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return local_keyword;
    }

    public void clearLocalKeyword() {
        // An empty string is what getLocalKeyword treats as no saved keywords.
        SPfUtil.getInstance().setString("LocalKeyword", "");
    }

    public void toSearchHistoryDel(){
        // Success triggers no view update and the LocalKeyword preference is left unchanged; only
        // failures reach the view.
        HomeRetrofit.toSearchHistoryDel(new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {

            }

            @Override
            public void onException(int expcode, String expMsg) {
                if(isViewActive()){
                    getView().onFailt(expcode,expMsg);
                }
            }
        });
    }
}
