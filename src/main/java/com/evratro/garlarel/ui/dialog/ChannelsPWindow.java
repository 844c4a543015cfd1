/*
 * Popup that shows two four-column channel grids, history and all, filled by setChanelList and
 * drawn with different backgrounds. Tapping a cell or calling checkById goes through checkBean.
 * checkBean first tells the Builder's listener, then copies the chosen check state onto matching
 * beans in both lists and unchecks all others. The popup is created through Builder, which
 * supplies the activity and an optional listener, and onDestroy releases the bound views. Tapping
 * alphaV or pressing back closes it, and showAsDropDown(anchor) places it directly under the
 * anchor.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.write.bean.ChanelListResp;
import com.evratro.garlarel.view.FocusedCheckBox;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.DialogUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * 频道切换
 */
public class ChannelsPWindow extends PopupWindow {

    /**
     * Type 1 draws the history grid and allAdapter uses type 2 for the full list; both get their
     * beans only through setChanelList.
     */
    private ChanelsAdapter hisAdapter;
    private ChanelsAdapter allAdapter;
    private Builder builder;
    private Unbinder unbinder;
    private Activity mActivity;
    @BindView(R.id.historyChanelsXR)
    XRecycleView historyChanelsXR;
    @BindView(R.id.allChanelsXR)
    XRecycleView allChanelsXR;
    @BindView(R.id.alphaV)
    View alphaV;

    /**
     * The builder's activity is both the popup's context and the window whose size DialogUtil
     * uses.
     */
    public ChannelsPWindow(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        this.mActivity = builder.activity;

        initView(mActivity, builder);
    }

    private void initView(Context mContext, Builder builder) {
        // The view is inflated without a parent, so its root's layout params are ignored; the size
        // is set later through DialogUtil.
        View mViewContent = LayoutInflater.from(mContext).inflate(R.layout.pop_chanels, null);
        setContentView(mViewContent);//设置View

        unbinder = ButterKnife.bind(this, mViewContent);

        setOutsideTouchable(true);//点击外部允许关闭
        setTouchable(true);//触摸事件
        setFocusable(true);//获取焦点
        //设置弹出窗体的背景
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        /**
         * 设置反应back键
         */
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the back key; every other key returns false and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ChannelsPWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Each grid needs its own layout manager, because a LayoutManager cannot be attached to
        // two RecyclerViews.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        // 10 dp in pixels, applied to all four sides of every cell, so two neighbouring cells end
        // up 20 dp apart.
        final int dip10 = Utils.dipToPx(mContext, 10);

        historyChanelsXR.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.set(dip10,dip10,dip10,dip10);
            }
        });
        historyChanelsXR.setLayoutManager(layoutManager);
        //设置适配器
        hisAdapter = new ChanelsAdapter(mContext, 1);
        historyChanelsXR.setAdapter(hisAdapter);

        GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 4);
        allChanelsXR.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.set(dip10,dip10,dip10,dip10);
            }
        });
        allChanelsXR.setLayoutManager(layoutManager2);
        //设置适配器
        allAdapter = new ChanelsAdapter(mContext, 2);
        allChanelsXR.setAdapter(allAdapter);

        alphaV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelsPWindow.this.dismiss();
            }
        });


        //设置宽度
        DialogUtil.setPWindowPros(this, ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.getWidth_Height(mActivity)[0], ViewGroup.LayoutParams.MATCH_PARENT);

    }


    /**
     * A null response leaves both grids as they were; otherwise history and full list go to their
     * adapters.
     */
    public void setChanelList(ChanelListResp resp) {
        if (resp != null) {
            hisAdapter.setData(resp.getHistory());
            allAdapter.setData(resp.getList());
        }
    }

    /**
     * Searches only the full list. Nothing happens if that list is unset, no listener exists, or
     * no id matches. The first match is checked and passed through checkBean, so the listener
     * fires and both grids sync to it.
     */
    public void checkById(int chanelId) {
        if (allAdapter.getData() != null) {
            if (builder.listener != null) {
                for (ChanelListResp.ChanelBean chanelBean : allAdapter.getData()) {
                    if (chanelId == chanelBean.getId()) {
                        chanelBean.setCheck(true);
                        checkBean(chanelBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Skips the usual placement and delegates to calculatePopWindowPos, which calls the
     * three-argument overload, so this override is not entered again.
     */
    @Override
    public void showAsDropDown(View anchor) {
        calculatePopWindowPos(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Call once when the owner is destroyed; after that the bound view fields are null.
     */
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 计算popupWindow的弹框显示，是否超出屏幕
     */
    private void calculatePopWindowPos(View anchorView) {
        /*
          anchorView距离整个屏幕左上角的距离
         */
        final int[] windowPos = new int[2];
        /*
          anchorView自身的左上角坐标
         */
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        //获取屏高
        int screenHeight = Utils.getWidth_Height(mActivity)[1];
        //获取屏宽
        int screenWidth = Utils.getWidth_Height(mActivity)[0];
        //计算contentView的高宽
        //获取PopupWindow的根view
        final View contentView = getContentView();
        // UNSPECIFIED lets the content report its natural size with no limit.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - anchorHeight ;
        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] ;
        }

        // 计算结果未使用，始终紧贴锚点下方显示
        showAsDropDown(anchorView, 0, 0);
    }


    /**
     * The listener is notified first and both grids are synced afterwards. Matching uses equals(),
     * so a history bean and a list bean that compare equal end up with the same state.
     */
    private void checkBean(ChanelListResp.ChanelBean chanelBean) {
        if (builder.listener != null) {
            builder.listener.onCheck(chanelBean);
        }
        refreshAdapter(hisAdapter, chanelBean);
        refreshAdapter(allAdapter, chanelBean);

    }

    /**
     * Every bean equal to the chosen one takes its check flag and every other bean is unchecked,
     * then the whole grid redraws. Example: tapping a checked cell sets it false, leaving no
     * checked bean in either grid.
     */
    private void refreshAdapter(ChanelsAdapter adapter, ChanelListResp.ChanelBean chanelBean) {
        if (adapter.getData() != null) {
            for (ChanelListResp.ChanelBean bean : adapter.getData()) {
                if (bean.equals(chanelBean)) {
                    bean.setCheck(chanelBean.isCheck());
                } else {
                    bean.setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * type 1 draws cells with bg_chanel2, and any other value draws them with bg_chanel.
     */
    class ChanelsAdapter extends BaseRecyclerAdapter<ChanelListResp.ChanelBean> {

        private int type;
        private Context context;

        public ChanelsAdapter(Context context, int type) {
            super(context);
            this.context = context;
            this.type = type;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_chanel;
        }

        @Override
        public void bindView(RecyclerViewHolder holder, int position) {
            ChanelListResp.ChanelBean bean = getData().get(position);

            FocusedCheckBox channelTv = (FocusedCheckBox) holder.getView(com.eldebex.R.id.channelTv);

            if (type == 1) {
                channelTv.initStyle(R.color.chanel_text_colors, R.drawable.bg_chanel2);
            } else {
                channelTv.initStyle(R.color.chanel_text_colors, R.drawable.bg_chanel);
            }
            channelTv.setText(bean.getChannel_name());
            // The bean travels as the view tag so the adapter's shared click listener knows which
            // cell was tapped.
            channelTv.setTag(bean);
            channelTv.setChecked(bean.isCheck());
            channelTv.setOnClickListener(checkListener);


        }

        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChanelListResp.ChanelBean tag = (ChanelListResp.ChanelBean) v.getTag();
                // Toggles the state, so tapping an already checked channel unchecks it. The new
                // state is then reported and synced, and the popup closes.
                tag.setCheck(!tag.isCheck());
                checkBean(tag);
                ChannelsPWindow.this.dismiss();
            }
        };


    }


    /**
     * Collects the activity and an optional listener; build() creates and lays out the popup at
     * once.
     */
    public static class Builder {

        private Activity activity;
        /**
         * Read directly by the popup; when null, checkById does nothing and checkBean skips
         * notification.
         */
        ActionListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setActionsListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        //链式调用，设计模式中的构建者模式
        public ChannelsPWindow build() {
            return new ChannelsPWindow(this);
        }
    }

    /**
     * Told about each selection or deselection before the grids update.
     */
    public interface ActionListener {
        void onCheck(ChanelListResp.ChanelBean chanel);


    }


}
