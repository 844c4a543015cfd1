/*
 * Bottom dialog that lists a match's live stream sources and reports the one the user taps. The
 * list and the SelectLiveBack callback arrive only through the three-argument constructor.
 * initData builds the close button, title and list from them. A tap on a row hands the matching
 * LiveBean to the callback and then dismisses the dialog.
 */
package com.evratro.garlarel.ui.ballgame.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 描述：直播源弹窗
 */
public class LiveUrlDialogFm extends BaseDialogFragment implements LiveListAdapter.ListenerBack {
    private static final String TAG = "LiveUrlDialogFm";

    private Context mContext;
    private List<GameTeamsInfoResp.LiveBean> mLive;
    private SelectLiveBack mLiveBack;

    private ImageView close_tv;
    private TextView tv_title;
    private LiveListAdapter adapter;
    private RecyclerView recycler;

    /**
     * Keeps the list and callback for initData; the same list is given to the adapter, and clicks
     * index into it by position.
     */
    public LiveUrlDialogFm(Context context, List<GameTeamsInfoResp.LiveBean> live, SelectLiveBack liveBack) {
        this.mLive = live;
        this.mLiveBack = liveBack;
        this.mContext = context;
    }

    public LiveUrlDialogFm() {
    }

    @Override
    public View initData(View inflate) {
        // Without the list or the callback, as after the no-argument constructor, nothing can be
        // shown or reported, so the dialog closes at once and its views stay unset.
        if (mLive == null || mLiveBack == null) {
            dismiss();
            return inflate;
        }
        close_tv = inflate.findViewById(R.id.close_tv);

        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(LgTools.getString("EventDetail_VideoSource", "直播源"));
        recycler = inflate.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LiveListAdapter(mContext, this);
        adapter.setData(mLive);
        recycler.setAdapter(adapter);
        // The clicked position indexes mLive, the same list handed to the adapter, so the reported
        // LiveBean matches the tapped row.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                mLiveBack.liveBack(mLive.get(position));
                dismiss();
            }
        });
        adapter.notifyDataSetChanged();
        return inflate;
    }

    @Override
    public int getCloseBtnId() {
        return R.id.close_tv;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_live;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    public interface SelectLiveBack {
        void liveBack(GameTeamsInfoResp.LiveBean live);
    }

    /**
     * Same effect as a row click: reports the LiveBean at position and closes the dialog.
     */
    @Override
    public void backPosition(int position) {
        mLiveBack.liveBack(mLive.get(position));
        dismiss();
    }
}
