/*
 * Shows one notice fetched by id. startUI puts the id in the intent under KEY_ID, and initData
 * reads it (0 if absent), wires the title bar's left button to finish, sets a localized title and
 * requests the notice. A successful response fills the title, a short form of the add time and the
 * HTML content. An empty or failed response shows a long failure toast. The web view also exposes
 * this activity to page scripts under the name abc, and their resize call resets the view's height
 * to wrap its content.
 */
package com.evratro.garlarel.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.common.NewsWebView;
import com.evratro.garlarel.ui.msg.bean.MessageNoticeBean;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.view.base.BaseActivity;

public class MessageNoticeActivity extends BaseActivity {

    @BindView(com.nn.guide.R.id.titleBar)
    TitleBar mTitleBars;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_webview)
    NewsWebView mContentWebview;

    public final static String KEY_ID = "KEY_ID";

    public static void startUI(Context context, int id) {
        Intent intent = new Intent(context, MessageNoticeActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_message_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        int noticeId = getIntent().getIntExtra(KEY_ID, 0);
        mTitleBars.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // Page scripts can reach only the methods marked @JavascriptInterface, here resize().
        mContentWebview.addJavascriptInterface(this, "abc");
        //汉化
        mTitleBars.setTitle(LgTools.getString("ME_Msg_Ad_Title", "公告"));
        getMessageNotice(noticeId);
    }

    @JavascriptInterface
    public void resize() {
        // Script calls arrive off the UI thread, so the layout change is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mContentWebview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void getMessageNotice(int noticeId) {
        HomeRetrofit.getNoticeDetails(noticeId, new DefaultObserver<MessageNoticeBean>() {
            @Override
            public void onSuccess(ResponseResult<MessageNoticeBean> t) {
                try {
                    if (t != null && t.getData() != null && t.isSuccess()) {
                        mTitleTv.setText(t.getData().getTitle());
                        mTimeTv.setText(TimeUtils.getShortTime(t.getData().getAdd_time()));
                        mContentWebview.loadData(t.getData().getContent());
                    } else {
                        // A response without data, or not marked success, takes the same path as a
                        // network error and shows the toast.
                        onException(-1, "");
                    }
                } catch (Exception e) {
                    // An exception while filling the views is only logged and does not lead to the
                    // failure toast.
                    e.printStackTrace();
                }

            }

            @Override
            public void onException(int errCode, String msg) {
                ToastUtil.showLong(getString(R.string.notice_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the views were bound.
        if (mContentWebview != null) {
            mContentWebview.onDestory();
        }
    }
}
