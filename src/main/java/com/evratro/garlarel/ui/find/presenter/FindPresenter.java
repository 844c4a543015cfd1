/*
 * Loads the Find page sections and flattens them into findList, one list of MultiItemEntity rows
 * that the adapter can show directly. On success the list is cleared, rebuilt by dealData, and
 * then the view is given the raw sections. A response with no data goes to the failure path
 * instead. Type-0 entries become FindCirDataModel rows decorated from shared-preference values,
 * and every other entry is added as it is, stamped with its section title.
 */
package com.evratro.garlarel.ui.find.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.garlarel.ui.find.bean.FindCirDataModel;
import com.evratro.garlarel.ui.find.bean.FindJumpBean;
import com.evratro.garlarel.ui.find.presenter.pcallback.FindListCallBack;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FindPresenter extends BasePresenter<FindListCallBack.View> {
    /**
     * The list is reused across loads rather than replaced. An adapter holding the reference from
     * getFindList therefore sees each rebuild in place.
     */
    private List<MultiItemEntity> findList = new ArrayList<>();

    public List<MultiItemEntity> getFindList() {
        return findList;
    }

    @Override
    public void onStart() {

    }

    public void findList() {
        RetrofitAchieve.findList(new DefaultObserver<List<FindBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<FindBean>> result) {
                if (isViewActive()) {
                    // 首先清空
                    findList.clear();
                    // The list is cleared before the null check, so a response without data still
                    // empties the shown rows before failure is reported.
                    if (result.getData() == null) {
                        // Calls this observer's own onException, so the view gets onFaile with the
                        // response's ret and msg.
                        onException(result.getRet(), result.getMsg());
                        return;
                    }
                    // Must run before onFindListSuccess so that findList is already filled when
                    // the view reads it.
                    dealData(result.getData());
                    getView().onFindListSuccess(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFaile(code, msg);
                }
            }
        });
    }

    // 将数据扁平化，方便显示
    public void dealData(List<FindBean> list) {
        // Order is kept: sections first, then entries within each section. For example, sections
        // A[x,y] and B[z] give rows x, y, z with groupName A, A, B.
        for (FindBean bean : list) {
            for (FindJumpBean jumpBean : bean.getList()) {
                if (jumpBean.getType() == 0) {
                    FindCirDataModel dataModel = new FindCirDataModel();
                    dataModel.setCirName(jumpBean.getTitle());
                    dataModel.setGroupName(bean.getTitle());
                    dataModel.setCirLogo(jumpBean.getImage());
                    // The same flag and stored user are read for every type-0 entry, so all
                    // fan-circle rows in one load show the same newest poster.
                    dataModel.setHasNew(SPfUtil.getInstance().getBoolean("fan_cir_hasnews"));
                    if (dataModel.isHasNew()) {
                        String jsonUser = SPfUtil.getInstance().getString("fan_cir_newest_user");
                        // If no user JSON is stored, hasNew stays true and the newest-user fields
                        // keep their defaults.
                        if (!StringUtils.isEmpty(jsonUser)) {
                            LogUtil.i("FindPresenter", "jsonUser = " + jsonUser);
                            PushMsgEvent pushMsgEvent = new Gson().fromJson(jsonUser, PushMsgEvent.class);
                            setNewestUser(dataModel, pushMsgEvent);
                        }
                    }
                    findList.add(dataModel);
                } else {
                    // Non-circle entries are changed in place and added directly, so the response
                    // and findList share the same FindJumpBean instances.
                    jumpBean.setGroupName(bean.getTitle());
                    findList.add(jumpBean);
                }
            }
        }
    }

    // 有最新数据，显示最新用户
    public void setNewestUser(FindCirDataModel dataModel, PushMsgEvent pushMsgEvent) {
        // hasNew is set again here so the method also works on a model whose flag is false when it
        // is called outside dealData.
        dataModel.setHasNew(true);
        dataModel.setNew_user_id(pushMsgEvent.getUser_id());
        dataModel.setNew_user_avatar(pushMsgEvent.getUser_avatar());
        dataModel.setNew_id(pushMsgEvent.getId());
    }
}
