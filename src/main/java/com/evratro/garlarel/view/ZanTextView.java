/*
 * A checkbox that sends a like or unlike request when clicked, using the relation ids and like
 * state given through setParams. The click handler first requires BaseActivity.isLoginToLoginUI()
 * to return true. It then calls postLike with status 0 when isLike is set and 1 otherwise, and the
 * result goes to the ZanCallBack. isLike changes only through setLike and setParams, never from a
 * response, so the caller must update it from the callback.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.view.base.BaseActivity;

public class ZanTextView extends AppCompatCheckBox {
    private boolean isLike;
    private int relation_id;
    private int relation_type;
    private int post_type;
    private ZanCallBack zanCallBack;
    private Context context;
    AntiShakeUtil util = new AntiShakeUtil();
    /**
     * The context is cast to BaseActivity, so this view must be placed in one.
     */
    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (((BaseActivity) context).isLoginToLoginUI()) {
                if (isLike) {
                    postLike(relation_id, relation_type, post_type, 0);
                } else {
                    postLike(relation_id, relation_type, post_type, 1);
                }
            }
        }
    };

    public interface ZanCallBack {
        void onSuccess(ZanTextView likeTextView, Object tag);

        void onFaile();
    }

    public ZanTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ZanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ZanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void setZanCallBack(ZanCallBack zanCallBack) {
        this.zanCallBack = zanCallBack;
    }

    public void setLike(boolean like) {
        isLike = like;

    }

    public void setParams(int relation_id, int relation_type, int post_type, boolean isLike) {
        this.relation_id = relation_id;
        this.relation_type = relation_type;
        this.post_type = post_type;
        this.isLike = isLike;
    }

    /**
     * Keeps the context for the click cast, centers the text and installs the like listener. The
     * framework toggles the checkbox's checked state on each click, separately from isLike.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.setGravity(Gravity.CENTER);
        this.setOnClickListener(mOnClickListener);
    }

    /**
     * Public, so callers may also send a status directly. On success the callback gets this view
     * and its tag; on failure the server message is toasted and onFaile is called, with isLike
     * unchanged either way.
     */
    public void postLike(int relation_id, int relation_type, int post_type, int status) {
        RetrofitAchieve.postLike(relation_id, relation_type, post_type, status, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (zanCallBack != null) {
                    zanCallBack.onSuccess(ZanTextView.this, ZanTextView.this.getTag());
                }
            }

            @Override
            public void onException(int code, String msg) {
                ToastUtil.show(msg, 0);
                if (zanCallBack != null) {
                    zanCallBack.onFaile();
                }
            }
        });
    }
}
