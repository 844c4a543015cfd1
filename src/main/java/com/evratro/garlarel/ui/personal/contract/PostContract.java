/*
 * Post list view callbacks: a PostBean when loaded, showSuccess with code and message, onFailt on
 * error, and refreshPosts with a code.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.personal.bean.PostBean;
import com.evratro.mvpbase.view.BaseView;

public interface PostContract {
    interface View extends BaseView {

                void showSuccess(int code, String msg);
        void getPostsSucces(PostBean bean);
        void onFailt(int code, String msg);
                void refreshPosts(int code);
    }
}
