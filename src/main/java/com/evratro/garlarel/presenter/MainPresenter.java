/*
 * Runs the main screen's startup chores and keeps their results in shared preferences for other
 * screens to read. initEmojj saves the emoji GIF names from assets as one comma-joined string.
 * siteInfo fetches site settings only when none are cached. getCenterList fetches the grouped
 * function buttons and saves them flattened as JSON. downChanel and toRecordCount ignore their
 * responses apart from a log line, and no failure callback here touches the view. The methods
 * share no fields, so callers may invoke them in any order.
 */
package com.evratro.garlarel.presenter;

import com.google.gson.Gson;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.LogToFile;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.contract.MainContract;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.garlarel.ui.find.bean.FindJumpBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter  extends BasePresenter<MainContract.View> {
    private final String TAG = MainPresenter.class.getSimpleName();
    @Override
    public void onStart() {

    }

    /**
     * 获取表情
     */
    public void initEmojj(){
        // Lists the files in the assets folder "emjj"; a null result skips saving and leaves any
        // earlier value in place.
        String[] name = FileUtils.getFileNameFromAssets(BaseManager.getInstance().getContext().getApplicationContext(),"emjj");
        if (name != null) {
            StringBuilder sb = new StringBuilder();
            for (String item : name) {
                // Strips the .gif extension and adds a comma after each name, so a.gif and b.gif
                // build "a,b,".
                sb.append(item.replace(".gif", ""));
                sb.append(",");
            }
            // Drops the final comma, turning "a,b," into "a,b" before it is stored under
            // keys_emojj.
            sb.replace(sb.length()-1,sb.length(),"");
            LogUtil.i(TAG,"sb.replace = "+sb.toString());
            SPfUtil.getInstance().setString("keys_emojj",sb.toString());
        }
    }

    /**
     * 渠道上报
     */
    public void downChanel() {
        // The channel comes from the manifest meta-data entry UMENG_CHANNEL and the device id from
        // LogToFile; both are passed on as read.
        String chanel = Utils.getMetaData(BaseManager.getInstance().getContext(), "UMENG_CHANNEL");
        LogUtil.i(TAG,"UMENG_CHANNEL = "+chanel);
        String deviceId = LogToFile.readDeviceID();
        LogUtil.i(TAG,"deviceId = "+deviceId);
        RetrofitAchieve.downChanel(-1, deviceId, chanel, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> t) {
                LogUtil.i(TAG,"上报成功");
            }

            // Failures are ignored, so a missed report is not retried here.
            @Override
            public void onException(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Fires the record-count request and ignores both its result and its failure.
     */
    public void toRecordCount(){
        RetrofitAchieve.toRecordCount(new DefaultObserver<String>() {
            @Override
            public void onSuccess(ResponseResult<String> t) {
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
            }
        });
    }

    public void siteInfo() {
        // A cached SITE_INFO that parses to a non-null bean ends the method, so the request runs
        // only until a response has been stored once.
        SiteInfoBean siteInfoBean = new Gson().fromJson(SPfUtil.getInstance().getString("SITE_INFO"),SiteInfoBean.class);
        if(siteInfoBean != null){
            return;
        }
        RetrofitAchieve.siteInfo(new DefaultObserver<SiteInfoBean>() {
            @Override
            public void onSuccess(ResponseResult<SiteInfoBean> t) {
                // The response is stored only while the view is active, so a reply arriving after
                // the view is gone is dropped and the next call requests again.
                if (isViewActive()) {
                    SiteInfoBean data =t.getData();
                    // A response without data is handed to onException with its code and message,
                    // and nothing is cached.
                    if (t == null || t.getData() == null) {
                        onException(t.getRet(),t.getMsg());
                        return;
                    }
                    Gson gson = new Gson();
                    SPfUtil.getInstance().setString("SITE_INFO", gson.toJson(data));
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                isViewActive();
            }
        });
    }

    //获取功能按钮配置
    public void getCenterList(){
        PersonalKRetrofit.getCenterList(new DefaultObserver<List<FindBean>>(){
            @Override
            public void onSuccess(ResponseResult<List<FindBean>> t) {
                setFindJumpBean(t.getData());
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Flattens the groups into one list, stamping each item with its group's title, and saves it
     * as JSON under user_core_item. Groups with a null or empty list add nothing, so group A with
     * items x and y plus an empty group B saves [x, y], both named A. A null list or any exception
     * while building stores an empty string instead.
     */
    private void setFindJumpBean(List<FindBean> findBeanList) {
        try {
            if (findBeanList == null) {
                SPfUtil.getInstance().setString("user_core_item","");
                return;
            }
            List<FindJumpBean> resList = new ArrayList<>();
            for (int i = 0; i < findBeanList.size(); i++) {
                if (findBeanList.get(i).getList() != null && findBeanList.get(i).getList().size() > 0) {
                    List<FindJumpBean> findJumpBeans = findBeanList.get(i).getList();
                    String title = findBeanList.get(i).getTitle();
                    for (int j = 0; j < findJumpBeans.size(); j++) {
                        FindJumpBean item = findJumpBeans.get(j);
                        // Items are changed in place, so the group name is also set on the objects
                        // inside the given list.
                        item.setGroupName(title);
                        item.setId(findJumpBeans.get(j).getId());
                        item.setDark(findJumpBeans.get(j).getDark());
                        item.setImage(findJumpBeans.get(j).getImage());
                        item.setTitle(findJumpBeans.get(j).getTitle());
                        item.setType(findJumpBeans.get(j).getType());
                        item.setUrl(findJumpBeans.get(j).getUrl());
                        resList.add(item);
                    }
                }
            }

            Gson gson = new Gson();

            SPfUtil.getInstance().setString("user_core_item", gson.toJson(resList));
        } catch (Exception e) {
            SPfUtil.getInstance().setString("user_core_item","");
        }
    }
}
