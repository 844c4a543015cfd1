/*
 * Obtains or refreshes a guest token. With no stored "CID" it requests a new guest token;
 * otherwise it calls the update endpoint with the stored CID. Both requests send a "gid" taken
 * from "HW_TOKEN" if present, else from a persisted random "GID". Each success stores the token
 * under "TOKEN" and "GTOKEN" and the returned cid under "CID", then starts the IM socket service,
 * so the next call takes the update path.
 */
package com.evratro.garlarel.mainfragment;

import com.ctetin.expandabletextviewlibrary.model.UUIDUtils;
import com.garlarel.lib.bean.login.TouristBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil2;
import com.evratro.garlarel.model.RetrofitAchieve;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FreeTokentools {


    /**
     * 免费Token工具：CID为空时获取Token，其他情况进行更新
     * count 记录被递归调用的次数
     */
    private static int count;

    public static void getFreeToken() {
        Map<String, Object> fastsignin_map = new HashMap<>();
        if (SPfUtil.getInstance().getString("CID").length() == 0) {
            if (SPfUtil.getInstance().getString("HW_TOKEN").length() > 0) {
                fastsignin_map.put("gid", SPfUtil.getInstance().getString("HW_TOKEN"));
            } else {
                fastsignin_map.put("gid", getRandom());
            }
            // When the check returns true, the request is deferred: an io-thread task waits 5 s
            // and then calls getFreeToken again.
            if (AntiShakeUtil2.check()){
                // count rises only after the nested call returns, so the first call and the first
                // retry both see 0. Later retries see 1 and 2 and schedule again, and the fourth
                // delayed retry sees 3 and stops.
                if (count>=3){
                    return;
                }
                Observable.create((ObservableEmitter<Integer> userEmitter) -> {
                    // Thread.sleep may throw InterruptedException. Inside Observable.create that
                    // goes to onError, which does nothing.
                    Thread.sleep(5000);
                    getFreeToken();
                    count++;
                    LogUtil.d("获取游客id,被递归调用");
                    userEmitter.onNext(0);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Integer s) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                return;
            }
            // Failures are ignored and CID stays empty, so a later call asks for a new token
            // again.
            RetrofitAchieve.getFreeTokenNews(fastsignin_map, new DefaultObserver<TouristBean>() {
                @Override
                public void onSuccess(ResponseResult<TouristBean> result) {
                    SPfUtil.getInstance().setString("TOKEN", result.getData().token);
                    SPfUtil.getInstance().setString("GTOKEN", result.getData().token);
                    SPfUtil.getInstance().setString("CID", result.getData().cid);
                    GarlaRelManager.getSocketManager().startIMService();
                }

                @Override
                public void onException(int code, String error) {
                }
            });
        } else {
            updateFreeToken();
        }
    }


    private static void updateFreeToken() {
        Map<String, Object> fastsignin_map = new HashMap<>();
        if (SPfUtil.getInstance().getString("HW_TOKEN").length() > 0) {
            fastsignin_map.put("gid", SPfUtil.getInstance().getString("HW_TOKEN"));
        } else {
            fastsignin_map.put("gid", getRandom());
        }
        // Unlike the create path, the update request also carries the stored cid.
        fastsignin_map.put("cid", SPfUtil.getInstance().getString("CID"));
        RetrofitAchieve.updateFreeTokenNews(fastsignin_map, new DefaultObserver<TouristBean>() {
            @Override
            public void onSuccess(ResponseResult<TouristBean> result) {
                SPfUtil.getInstance().setString("TOKEN", result.getData().token);
                SPfUtil.getInstance().setString("GTOKEN", result.getData().token);
                SPfUtil.getInstance().setString("CID", result.getData().cid);
                GarlaRelManager.getSocketManager().startIMService();
            }

            @Override
            public void onException(int code, String error) {
            }
        });
    }


    /**
     * 游客状态获取唯一标识
     */
    private static String getRandom() {
        if (SPfUtil.getInstance().getString("GID").length() > 0) {
            return SPfUtil.getInstance().getString("GID");
        } else {
            String uuid = UUIDUtils.getUuid(64);
            SPfUtil.getInstance().setString("GID", uuid);
            return uuid;
        }
    }
}
