/*
 * Callback for a posting screen, with a success and a failure method for three separate requests:
 * submitting the post, saving a draft (which returns the stored WritingDraftBean) and an Oss step
 * that yields a String.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback;

import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.mvpbase.view.BaseView;

public interface PostCallBack {

    interface View extends BaseView {
        void onPostTzSuccess();
        void onPostTzFaile(int type,String resNo);


        void onAddDrafitSuccess(WritingDraftBean bean);


        void onAddDrafitFaile(int type,String resNo);

        void onOssSuccess(String object);

        void onOssFaile(int type,String resNo);

    }

}
