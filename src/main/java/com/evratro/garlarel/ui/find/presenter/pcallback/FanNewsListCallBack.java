/*
 * Defines what FanNewsListPresenter can report to its view: one success method for each request,
 * plus a shared failure method whose type argument is one of the four TYPE_FANNEWS constants.
 */
package com.evratro.garlarel.ui.find.presenter.pcallback;

import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface FanNewsListCallBack {
    interface View extends BaseView {
        int TYPE_FANNEWS_LIST = 1;
        int TYPE_FANNEWS_LIKE = 2;
        int TYPE_FANNEWS_DELETE = 3;
        int TYPE_FANNEWS_COMMENT = 4;

        void onGetFanNewsListSuccess(List<FanNewsModel> list);

        /**
         * data is the object the caller gave the presenter, returned unchanged.
         */
        void onFanCircleLikeSuccess(Object data);

        void onFanCircleDeleteSuccess(Object data);

        void onFanCircleCommentSuccess(FanCommentModel model, Object data);

        void onFanCircleFaile(int code, String msg, int type);
    }
}
