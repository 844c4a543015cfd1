/*
 * Screen for arranging channels in two drag grids: selected channels above, and the rest below
 * with a "+ " prefix. Data comes from ChannelPresenter through refishHomeChannelData, which also
 * records channelIDList, the selected ids in the order the server gave them. In edit mode, taps
 * move channels between the grids; outside it, a tap on a selected channel records its name and
 * closes the screen. On closing, finish() returns the chosen name and, only if the selected ids
 * differ from channelIDList in count or order, a JSON list of them.
 */
package com.evratro.garlarel.ui.home.tabedit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.course.rank.beanrequest.CourseChannelRequest;
import com.evratro.garlarel.view.DragGridlayout;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class MyChannelActivity extends BaseActivity<ChannelPresenter> implements  ChannelContract.View {

    @BindView(R.id.channel_close_iv)
    ImageView mChannelCloseIv;
    @BindView(R.id.channel_edit_tv)
    TextView mChannelEditTv;
    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DragGridlayout mSelectedChannel;
    private DragGridlayout mUnSelectedChannel;
    /**
     * True between toEdite and toComplete. It decides whether a tap on a selected channel moves it
     * out or opens it.
     */
    private boolean isEdite;
    @BindView(R.id.add_title_skip)
    TextView addTitleSkip;
    @BindView(R.id.title_mychannel)
    TextView titleMychannel;
    @BindView(R.id.add_mychannel)
    TextView addMychannel;
    @BindView(R.id.title_skip)
    TextView titleSkip;
    /**
     * Name of the channel tapped outside edit mode, returned as the "current" extra; it stays
     * empty if none was tapped.
     */
    private String choseChannel = "";
    /**
     * Request type from the launching intent; the value "COURSE_CHANNEL_REQUEST" requires at least
     * five selected channels.
     */
    private String type;
    /**
     * Selected channel ids as last loaded, compared against the grid in getDataJson to detect
     * edits.
     */
    private List<Integer> channelIDList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_channel;
    }

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        // REQUEST_TYPE should be present, because onViewClicked calls equals on this value.
        type = getIntent().getStringExtra("REQUEST_TYPE");
        titleMychannel.setText("我的频道");
        addMychannel.setText("添加频道");
        initViews();
        initEvent();
    }

    private void initViews() {
        mSelectedChannel = (DragGridlayout) findViewById(R.id.selectedChannel);
        mUnSelectedChannel = (DragGridlayout) findViewById(R.id.unSelectedChannel);
        // Both grids allow dragging and start in display mode 3; toEdite switches the selected
        // grid to 1.
        mSelectedChannel.setAllowDrag(true);
        mSelectedChannel.setShowEdite(3);
        mUnSelectedChannel.setAllowDrag(true);
        mUnSelectedChannel.setShowEdite(3);
        // Pull-to-refresh reloads the channels, and load-more is turned off after the first load
        // is requested.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });
        initData();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        initData();
    }

    /**
     * Shows the progress dialog and then requests channels. The dialog is hidden again in
     * refishHomeChannelData or onFailt.
     */
    private void initData() {
        showProgress("");
        getPresenter().getChannel();
    }

    public void initEvent() {
        // In edit mode only draggable items can leave the selected grid. Each gains a "+ " prefix
        // once and goes to the front of the unselected grid.
        mSelectedChannel.setOnDragItemClickListener((position, childAt) -> {
            DragGridlayout.DragItem dragItem = (DragGridlayout.DragItem) childAt.getTag();

            if (isEdite) {
                if (!dragItem.isDrag()) {
                    return;
                }
                mSelectedChannel.removeItem(position, dragItem);
                if (!dragItem.getContent().contains("+")) {
                    dragItem.setContent("+ " + dragItem.getContent());
                }
                mUnSelectedChannel.addItem(dragItem, 0);
            } else {
                // Outside edit mode, the tap picks a channel and closes the screen, passing its
                // name back through finish().
                choseChannel = dragItem.getContent();
                finish();
            }

        });
        // Any tap on an unselected channel moves it to the end of the selected grid and switches
        // to edit mode.
        mUnSelectedChannel.setOnDragItemClickListener((position, childAt) -> {
            DragGridlayout.DragItem dragItem = (DragGridlayout.DragItem) childAt.getTag();
            mUnSelectedChannel.removeItem(position, dragItem);
            if (dragItem.getContent().contains("+")) {
                // Example: "+ News" splits into "" and "News", so "News" is kept. Text that
                // contains "+" but not "+ " yields one piece and is left whole.
                String[] strings = dragItem.getContent().split("\\+ ");
                if (strings.length > 1) {
                    dragItem.setContent(strings[1]);
                } else {
                    dragItem.setContent(strings[0]);
                }
            }
            mSelectedChannel.addItem(dragItem);
            toEdite();
        });
    }

    /**
     * Enters edit mode: the button is tagged "complete", pull-to-refresh is turned off and the
     * selected grid switches to display mode 1.
     */
    private void toEdite() {
        titleSkip.setText("拖拽可以排序");
        mChannelEditTv.setTag("complete");
        mChannelEditTv.setText(R.string.complete);
        refreshLayout.setEnableRefresh(false);
        mSelectedChannel.setShowEdite(1);
        isEdite = true;
    }

    /**
     * Leaves edit mode, restoring display mode 3, pull-to-refresh and the "edit" tag.
     */
    private void toComplete() {
        mSelectedChannel.setShowEdite(3);
        refreshLayout.setEnableRefresh(true);
        mChannelEditTv.setTag("edit");
        mChannelEditTv.setText(R.string.edit);
        isEdite = false;
        titleSkip.setText("点击进入频道");
    }

    @OnClick({R.id.channel_close_iv, R.id.channel_edit_tv, R.id.channel_close_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.channel_close_iv:
            case R.id.channel_close_lay:
                finish();
                break;
            case R.id.channel_edit_tv:
                // Editing requires a logged-in user; when isLoginToLoginUI returns false, nothing
                // else happens.
                if (!isLoginToLoginUI()) {
                    return;
                } else {
                    // For course channels, fewer than five selected items blocks both entering
                    // edit mode and finishing.
                    if (type.equals("COURSE_CHANNEL_REQUEST")) {
                        if (mSelectedChannel.getmDragItems().size() < 5) {
                            showToast("赛事数不能少于5个");
                            return;
                        }
                    }
                    // The tag set by toEdite or toComplete picks the action: "edit" starts
                    // editing, and anything else closes the screen and returns the result.
                    if ("edit".equals(view.getTag())) {
                        toEdite();
                    } else {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    //调用排序接口
    public void toCustomSort(String data) {
        if (data == null || data.trim().length() == 0) {
            return;
        }
        showProgress("正在更新频道", 15);
        HomeRetrofit.toCustomSort(data, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                try {
                    hideProgress();
                } catch (Exception e) {
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                try {
                    hideProgress();
                } catch (Exception e) {
                }
            }
        });
    }

    //保存数据
    private String getDataJson() {
        // Builds the request from the stored user id and the selected grid's ids, skipping
        // repeated ids. Example: loaded ids [3, 5, 8] and grid [5, 3, 8] differ at index 0, so
        // JSON is returned; an identical grid returns an empty string.
        CourseChannelRequest bean = new CourseChannelRequest();
        bean.setUser_id(SPfUtil.getInstance().getInt("user_id"));
        for (int i = 0; i < mSelectedChannel.getmDragItems().size(); i++) {
            int id = mSelectedChannel.getmDragItems().get(i).getCom_id();
            if (!bean.getChannels().contains(id)) {
                bean.getChannels().add(id);
            }
        }
        boolean isChanged = false;
        // A different count always counts as a change. With the same count, ids are compared
        // position by position, so a reorder alone also counts as a change.
        if (channelIDList.size() == mSelectedChannel.getmDragItems().size()) {
            for (int i = 0; i < channelIDList.size(); i++) {
                if (mSelectedChannel.getmDragItems().get(i).getCom_id() != channelIDList.get(i).intValue()) {
                    isChanged = true;
                }
            }
        } else {
            isChanged = true;
        }
        if (isChanged) {//发生了变化
            return gson.toJson(bean);
        } else {
            return "";
        }
    }

    @Override
    public void finish() {
        // Each finish() call, whether from a channel tap or a close button, attaches the "data"
        // and "current" extras before the result is set.
        getIntent().putExtra("data", getDataJson());
        getIntent().putExtra("current", choseChannel);
        setResult(MyChannelImpl.HOME_CHANNEL_RESPONSE, getIntent());
        super.finish();
    }

    /**
     * Stops the progress dialog and the refresh animation; the grids keep what they already show.
     */
    @Override
    public void onFailt(int errCode, String msg) {
        try {
            hideProgress();
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refishHomeChannelData(ChannelBean data) {

        // An empty first list leaves the selected grid and channelIDList unchanged.
        if (data.getFirst().size() > 0) {
            List<DragGridlayout.DragItem> dataList = new LinkedList<>();
            channelIDList.clear();
            for (int i = 0; i < data.getFirst().size(); i++) {
                ChannelBean.Channel channel = data.getFirst().get(i);
                // Channels whose is_edit is false get false as the second DragItem argument; the
                // others, and every unselected channel, get true.
                if (!channel.isIs_edit()) {
                    dataList.add(new DragGridlayout.DragItem(channel.getChannel_name(), false, channel.getId(), channel.getId()));
                } else {
                    dataList.add(new DragGridlayout.DragItem(channel.getChannel_name(), true, channel.getId(), channel.getId()));
                }
                channelIDList.add(channel.getId());
            }
            mSelectedChannel.resetView();
            mSelectedChannel.setItems(dataList);
        }

        if (data.getLast().size() > 0) {
            List<DragGridlayout.DragItem> dataList = new LinkedList<>();
            for (int i = 0; i < data.getLast().size(); i++) {
                ChannelBean.Channel channel = data.getLast().get(i);
                // This "+ " prefix is what the unselected grid's click handler strips off.
                dataList.add(new DragGridlayout.DragItem("+ " + channel.getChannel_name(), true, channel.getId(), channel.getId()));
            }
            mUnSelectedChannel.resetView();
            mUnSelectedChannel.setItems(dataList);
        }

        try {
            hideProgress();
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        // Hides any progress dialog still showing once the activity is destroyed, ignoring
        // exceptions.
        super.onDestroy();
        try {
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(int errCode, String msg) {
    }
}
