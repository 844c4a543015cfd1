/*
 * Defines what the group-chat presenter and its view expect of each other. The presenter takes its
 * paging from SorterPresenter. The view gets results tagged with an operation code, like results
 * with the CheckBox and position that started them, and calls to manage dialogs, refresh the list
 * and scroll.
 */
package com.evratro.garlarel.ui.msg.chat;

import android.widget.CheckBox;

import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

public interface ChatContract {

    abstract class Presenter extends SorterPresenter<View> {
    }

    interface View extends BaseView {

        /**
         * 回显成功结果
         */
        void onSuccess(int type);

        /**
         * 回显失败结果
         */
        void onFailure(int type, int resultCode, String msg);


        void onLikeSuccess(int type, CheckBox box, int position);

        void onLikeFailure(int typeLike, CheckBox box, int code, String errorMessage);

        void showWaitDialog(String text);

        void notifyListChangeData();

        void notifyDataSetChanged();

        void hideWaitDialog();

        void closeLoadMore();

        void scrollToStackEnd(boolean scrollToEnd);
    }

}
