/*
 * Shows gift-pack dialogs from the activity list and checks whether stored gift codes have been
 * claimed. Both happen each time the bottom navigation's window gains focus. Codes already offered
 * are kept as a JSON string set under "GIFT_KEY": getActivitiesList adds to it, and both a failed
 * request and a claimed gift clear it. The list is fetched at most once per fragment instance,
 * only after "SHOW_AGREEMENT" is true, and dialogs are offered only to users who are not signed
 * in. Claim state is queried only for signed-in new users.
 */
package com.evratro.garlarel.mainfragment;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.garlarel.ui.personal.member.ExchangeCodeSuccessDialog;
import com.evratro.garlarel.ui.personal.member.GiftDialog;
import com.evratro.garlarel.ui.personal.member.bean.GiftBean;

import java.util.HashSet;
import java.util.List;

public class GifEventFragment extends BaseEventFragment implements GiftDialog.GiftRegistlistenr {

    /**
     * Set to false on the first fetch, so later focus gains don't request the list again. It stays
     * true while the agreement flag is false, so the fetch waits for that flag.
     */
    private boolean isFrist = true;
    private BottomNavigationView navView;

    public GifEventFragment() {

    }

    /**
     * onCreate uses navView, which only this constructor sets; the no-arg constructor leaves it
     * null.
     */
    public GifEventFragment(BottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires on every focus gain. getGift fetches only once, while checkGift repeats its query
        // each time its conditions hold.
        navView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    getGift();
                    checkGift();
                }
            }
        });
    }


    private void getGift() {
        if (SPfUtil.getInstance().getBoolean("SHOW_AGREEMENT") && isFrist) {
            isFrist = false;
        } else {
            return;
        }
        getActivitiesList();
    }

    private void checkGift() {
        // 本地存有礼包兑换码且为已登录的新用户时，查询领取状态
        if (SPfUtil.getInstance().getString("GIFT_KEY").length() > 0) {
            // getParentActivity() returns null when the fragment is detached, and this call would
            // then throw.
            if (getParentActivity().isSingIN() && GarlaRelManager.getLoginManager().getLoginBean().getIs_new_user()) {
                getExchangeGiftState();
            }
        }
    }


    // 打开礼包弹窗页面
    private void showGift(GiftBean giftBean) {
        // The dialog gets this fragment as its listener, so its register action reaches toRegist.
        GiftDialog giftDialog = new GiftDialog(this);
        // The code is already stored, so a list that comes back while the app is in the background
        // still adds the dialog (allowing state loss); it shows when the user returns.
        getActivity().getSupportFragmentManager().beginTransaction().add(giftDialog, "giftDialog").commitAllowingStateLoss();
    }

    // 领取完成之后的弹出对话框
    private void showGiftCollectionOk() {
        ExchangeCodeSuccessDialog exchangeCodeSuccessDialog = new ExchangeCodeSuccessDialog(false);
        exchangeCodeSuccessDialog.show(getActivity().getSupportFragmentManager(), "exchangeCodeSuccess");
    }


    @Override
    public void toRegist() {
        getParentActivity().openLoginActivity();
    }


    // 获取活动列表，未展示过的活动存入本地并展示，展示过的则跳过
    private void getActivitiesList() {
        PersonalKRetrofit.getActivitiesList(new DefaultObserver<List<GiftBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<GiftBean>> result) {
                if (result != null && result.getData() != null) {
                    Gson gson = new Gson();
                    // An empty stored string makes Gson return null, so the check below starts a
                    // new set.
                    HashSet<String> codes = gson.fromJson(SPfUtil.getInstance().getString("GIFT_KEY"), new TypeToken<HashSet<String>>() {
                    }.getType());
                    if (codes == null) {
                        codes = new HashSet<>();
                    }
                    List<GiftBean> giftBeans = result.getData();
                    for (int i = 0; i < giftBeans.size(); i++) {
                        GiftBean giftBean = giftBeans.get(i);
                        // Only the first code not yet stored is handled, and the loop breaks
                        // there. For example, stored {"a"} with list a, b, c adds "b", saves
                        // {"a","b"} and shows one dialog. A signed-in user reaches the break
                        // without storing or showing anything.
                        if (!codes.contains(giftBean.getCode())) {
                            if (!GarlaRelManager.getLoginManager().getLoginBean().isSingIN()) {
                                codes.add(giftBean.getCode());
                                SPfUtil.getInstance().setString("GIFT_KEY", gson.toJson(codes));
                                showGift(giftBean);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onException(int code, String error) {
                // 如果信息获取失败
                SPfUtil.getInstance().setString("GIFT_KEY", "");
            }
        });
    }


    // 查询本地已存兑换码的领取状态
    private void getExchangeGiftState() {
        if (GarlaRelManager.getLoginManager().getLoginBean().isSingIN()) {
            Gson gson = new Gson();
            HashSet<String> codes = gson.fromJson(SPfUtil.getInstance().getString("GIFT_KEY"), new TypeToken<HashSet<String>>() {
            }.getType());
            if (codes == null) {
                codes = new HashSet<>();
            }
            // Sends one request per stored code. Each reply handles its own result, so several
            // codes can each show the success dialog.
            for (String excode : codes) {
                PersonalKRetrofit.getExchangeGiftState(excode, 1, new DefaultObserver<GiftBean>() {
                    @Override
                    public void onSuccess(ResponseResult<GiftBean> result) {
                        try {
                            // A null reply or null data throws into the catch, which prints it and
                            // leaves GIFT_KEY unchanged.
                            if (result.getData().getActivity_receive_status() == 2) {
                                showGiftCollectionOk();
                                // Clearing after a claim stops the next focus gain from querying
                                // these codes again.
                                SPfUtil.getInstance().setString("GIFT_KEY", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(int code, String error) {
                        // 如果信息获取失败
                        SPfUtil.getInstance().setString("GIFT_KEY", "");
                    }
                });
            }
        }
    }
}
