/*
 * Shows a fixed grid of five shortcut entries, each an icon resource paired with a string
 * resource, for the comment box extension panel. Every constructor runs initView, which fills the
 * entry list, builds the adapter over it, sets a four-column grid with a line decoration and
 * attaches the adapter. Click handling is passed through setOnItemClickListener to that adapter,
 * so it can only be set after construction has created it. AddPanelAdapter binds each AddPanel's
 * icon and name into layout_message_add_panel.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.HomeItemLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论框 拓展
 */
public class AddPanelRecyclerView extends RecyclerView {

    private List<AddPanel> mIconList = new ArrayList<>();
    private AddPanelAdapter mAddPanelAdapter;

    public AddPanelRecyclerView(Context context) {
        super(context);
        initView();
    }

    public AddPanelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddPanelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Entries are added in display order. With five entries and four columns, the grid puts four
     * on the first row and the fifth alone on the second.
     */
    private void initView() {
        mIconList.add(new AddPanel(R.mipmap.qunliao_icon_wodepinglun, R.string.my_comment));
        mIconList.add(new AddPanel(R.mipmap.qunliao_icon_atme, R.string.me));
        mIconList.add(new AddPanel(R.mipmap.qunliao_icon_wodezan, R.string.my_praise));
        mIconList.add(new AddPanel(R.mipmap.qunliao_icon_wodehuifu, R.string.my_reply));
        mIconList.add(new AddPanel(R.mipmap.qunliao_icon_remenpinglun, R.string.hot_comment));

        mAddPanelAdapter = new AddPanelAdapter(mIconList);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        addItemDecoration(new HomeItemLine(getContext(), 1));
        setAdapter(mAddPanelAdapter);
    }

    /**
     * Forwards to the adapter built in initView. Clicks report the adapter position, which follows
     * the order the entries were added: 0 is my_comment and 4 is hot_comment.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mAddPanelAdapter.setOnItemClickListener(listener);
    }

    public static class AddPanelAdapter extends BaseQuickAdapter<AddPanel, BaseViewHolder> {

        public AddPanelAdapter(@Nullable List<AddPanel> data) {
            super(R.layout.layout_message_add_panel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddPanel item) {
            helper.setImageResource(R.id.icon_iv, item.iconResId);
            helper.setText(R.id.bottom_text, item.nameResId);
        }
    }

    /**
     * Plain holder pairing two resource ids, both read directly by the adapter's convert.
     */
    public static class AddPanel {

        /**
         * 图标资源ID
         */
        public int iconResId;

        /**
         * 名字的字符串资源Id
         */
        public int nameResId;


        public AddPanel(int iconResId, int nameResId) {
            this.iconResId = iconResId;
            this.nameResId = nameResId;
        }
    }
}
