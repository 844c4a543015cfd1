/*
 * An image that shows and toggles a favourite state for the item set through setParams. A click
 * decides between cancel (1) and add (0), optionally asking first with a dialog before a cancel.
 * ballGameCollect then posts two EventBus refresh events and calls the callback with the view's
 * tag. The click path never changes isCollect or the icon; only setCollect does that.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 操作收藏的view
 */
public class CollectImageView extends AppCompatImageView {
    /**
     * The id and both type values are passed unchanged into ballGameCollect.
     */
    private int relation_id;// 收藏内容的id
    private int relation_type = 1; // 収藏的type
    private int relation_obj_type = 1; // 被收藏内容的类型

    /**
     * Cast to Activity for the confirmation dialog, so a cancel with confirmation needs an
     * Activity context.
     */
    private Context context;
    private boolean isCollect;
    /**
     * 是否需要二次确认提示
     */
    private boolean need2NoticeForCancel = false;


    public void setNeed2NoticeForCancel(boolean need2NoticeForCancel) {
        this.need2NoticeForCancel = need2NoticeForCancel;
    }


    public void setCollectCallBack(CollectCallBack followCallBack) {
        this.followCallBack = followCallBack;
    }


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;

        // The only place where isCollect and the shown icon are kept in step.
        setImageResource(collect ? R.mipmap.icon_shoucang_selected : R.mipmap.icon_shoucang);
    }

    private CollectCallBack followCallBack;

    public CollectImageView(Context context) {
        this(context, null);

    }

    public CollectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void setParams(int relation_id, int relation_type, int relation_obj_type, boolean isFollow) {
        this.relation_id = relation_id;
        this.relation_type = relation_type;
        this.relation_obj_type = relation_obj_type;
        // Applies the starting state to both the flag and the icon.
        setCollect(isFollow);

    }

    // 初始化view
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setOnClickListener(mOnClickListener);

    }

    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // When already collected the action is cancel (1), otherwise add (0).
            if (isCollect) {
                if (need2NoticeForCancel) {
                    new ConfirmDialog((Activity) context, 1)
                            .setmTitle(LgTools.getString("Alert_UnfavoritesConfirm", "确定取消收藏吗？"))
                            .setConfirmListener(new ConfirmDialog.IActionListener() {
                                @Override
                                public void onAction(ConfirmDialog dialog, String action) {
                                    // The dialog is closed before the action runs.
                                    dialog.dismiss();
                                    ballGameCollect(relation_id, relation_type, relation_obj_type, 1);

                                }
                            }).show();
                } else {
                    ballGameCollect(relation_id, relation_type, relation_obj_type, 1);
                }
            } else {
                ballGameCollect(relation_id, relation_type, relation_obj_type, 0);
            }
        }
    };

    public interface CollectCallBack {
        void onSuccess(CollectImageView collectImageView, Object bean);

        void onFaile();
    }

    /**
     * Called with i == 0 to add and any other value to cancel; both events carry the boolean i ==
     * 0.
     */
    public void ballGameCollect(int relationId, int relationType, int relationObjType, int i) {

        EventBus.getDefault().post(new ScoreAttentionRefreshBean(relationId, i == 0));
        EventBus.getDefault().post(new AttentionRefreshBean(relationId, i == 0));
        // 通知回调
        if (followCallBack != null)
            followCallBack.onSuccess(CollectImageView.this, getTag());

    }

}
