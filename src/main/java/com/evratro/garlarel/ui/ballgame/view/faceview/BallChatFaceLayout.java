/*
 * Builds a seven-column grid of chat emoji from a fixed name list, pairing each name with an asset
 * path and handing the list to BallChatFaceListAdapter for drawing. Taps on a cell are passed on
 * to an optional OnFaceItemClickListener. setData replaces the adapter's items in place.
 */
package com.evratro.garlarel.ui.ballgame.view.faceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.view.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 聊天表情框架,这里动态生成表情框架
 */
public class BallChatFaceLayout extends MRecyclerView {

    /**
     * Receives the tapped position together with the list the grid was built from, so a handler
     * can look up the FaceInfo at that position.
     */
    public interface OnFaceItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, List<FaceInfo> data);
    }

    private BallChatFaceListAdapter faceListAdapter;

    private OnFaceItemClickListener mOnFaceItemClickListener;

    public OnFaceItemClickListener getOnFaceItemClickListener() {
        return mOnFaceItemClickListener;
    }

    public void setOnFaceItemClickListener(OnFaceItemClickListener mOnFaceItemClickListener) {
        this.mOnFaceItemClickListener = mOnFaceItemClickListener;
    }

    public BallChatFaceLayout(Context context) {
        super(context);
        initView();
    }

    public BallChatFaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BallChatFaceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. The name array is already filled by then, because field
     * initializers run after super() returns and before the constructor body. Each name becomes an
     * asset path, so "Ohno" maps to "ballchatemjj/Ohno.png". With 32 names and 7 columns, the grid
     * fills four rows and puts four cells in a fifth.
     */
    public void initView() {

        final List<FaceInfo> list = new ArrayList<>();
        for (int i = 0; i < emjjsNameList.length; i++) {
            FaceInfo faceInfo = new FaceInfo();
            faceInfo.setName(emjjsNameList[i]);
            faceInfo.setAddr("ballchatemjj/" + emjjsNameList[i] +".png");
            list.add(faceInfo);
        }
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        faceListAdapter = new BallChatFaceListAdapter(list);
        // The listener field is read at click time, so a listener set after construction still
        // receives clicks. While none is set, clicks are ignored.
        faceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnFaceItemClickListener != null) {
                mOnFaceItemClickListener.onItemClick(adapter, view, position, list);
            }
        });
        setAdapter(faceListAdapter);
    }

    // 设置新数据列表，刷新视图
    public void setData(List<FaceInfo> list) {
        // A null or empty list is ignored and the current emoji stay shown. Otherwise the
        // adapter's own list is emptied and refilled before a full refresh.
        if (list!=null && list.size()>0) {
            faceListAdapter.getData().clear();
            faceListAdapter.getData().addAll(list);
            faceListAdapter.notifyDataSetChanged();
        }
    }

    public List<FaceInfo> getData() {
        // Falls back to a fresh empty list, so callers never receive null.
        if (faceListAdapter != null && faceListAdapter.getData() != null) {
            return faceListAdapter.getData();
        } else {
            return new ArrayList<>();
        }
    }

    private List<String> emojjKeys = new ArrayList<>();

    private String[] emjjsNameList = {"冲啊", "大笑", "Ohno", "加油", "祈祷", "尴尬", "不敢看", "打脸", "大哭", "别烦我",
            "惊讶", "闭嘴", "钱来了", "呆", "困", "捂脸", "吐血", "帅", "生气", "嫌弃", "收米", "out", "防守", "时间到", "干杯",
            "鼓掌", "游戏结束", "握手", "加注", "打飞机","演员","黑哨"};
}
