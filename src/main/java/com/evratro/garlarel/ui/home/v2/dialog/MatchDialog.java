/*
 * Shows a centred dialog fragment listing tournaments from the server so the user can follow them.
 * getSelectData fetches the list, fills in each entry's icon and name from the local tournament
 * database on an IO thread, then shows it on the main thread with every entry checked. The confirm
 * button stores every entry of mList in the local collection database. The close icon shows a hint
 * dialog instead. Both the list and the save step work on the same mList instance, which the fetch
 * replaces.
 */
package com.evratro.garlarel.ui.home.v2.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.h5.R;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.home.v2.adapter.ListMatchAdapter;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class MatchDialog extends BaseDialogFragment {

    private Builder builder;
    private Activity mActivity;
    private ListMatchAdapter mAdapter;
    private RecyclerView mRecycler;
    /**
     * Starts empty and is swapped for the server list once the fetch succeeds. Confirming before
     * then stores nothing.
     */
    private List<FilteringBean> mList = new ArrayList<>();

    /**
     * This constructor makes the dialog non-cancelable; the Builder path below does not.
     */
    public MatchDialog(Context context) {
        setCancelable(false);
    }

    /**
     * Keeps the builder but reads none of its fields.
     */
    public MatchDialog(Builder b) {
        builder = b;
    }

    @Override
    public View initData(View contentView) {
        // The fetch starts here, so the list fills in only after the request and the database
        // lookup finish.
        mRecycler = (RecyclerView) contentView.findViewById(R.id.recycler);
        getSelectData();
        contentView.findViewById(com.evratro.garlarel.R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint dialog is attached to the host activity, so it stays on screen after
                // this fragment is dismissed on the next line.
                showMsgDialog();
                dismiss();
            }
        });
        contentView.findViewById(com.evratro.garlarel.R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes each bean, with whatever checked flag the adapter left it, to the
                // collection database. After that it logs the save and dismisses the dialog.
                for (FilteringBean bean : mList) {
                    DBFilteringTools.insetFilteringBeanCollectionDb(bean);
                }
                FireBaseTools.getInstance().report("NewbieGuide_FollowLeague_BtnSave");
                dismiss();
            }
        });
        return contentView;
    }

    private void showMsgDialog() {
        // A one-button hint whose confirm closes both the hint and this fragment; dismiss() runs a
        // second time here after the click handler already called it.
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), 1);
        dialog.setmTitle(
                LgTools.
                        getString("Guide_Database_My_Descript", "你可以前往[资料库-我的赛事]编辑关注的赛事。")
        ). setContentGravity(Gravity.CENTER)
                .setCancelButtonHide()
                .setConfirmText(LgTools.getString("EventDetail_Forecast_SPFGuess_29","知道了"))
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String type) {
                        dialog.dismiss();
                        dismiss();
                    }
                })
                .show();
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public void resize() {
        // Width is the window width less 5dp, and height wraps the content.
        FrameLayout.LayoutParams bgP = new FrameLayout.LayoutParams(Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 5f), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(bgP);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.dialog_match;
    }


    /**
     * Requests the selectable tournaments with argument 1. A failed request leaves the list empty
     * and nothing is shown.
     */
    private void getSelectData() {

        CourseRetrofit.selectEvent(1, new DefaultObserver<List<FilteringBean>>() {
            @Override
            public void onException(int code, String message) {

            }

            @Override
            public void onSuccess(ResponseResult<List<FilteringBean>> result) {

                // Fill in tournament icons and names from the local database off the main thread
                Observable.create((ObservableEmitter<Integer> emitter) -> {
                    try {
                        if (result.getData() != null) {
                            // mList is replaced only when the server sent data; a null payload
                            // keeps the previous list.
                            mList = result.getData();

                            List<Integer> ids = new ArrayList<>();
                            for (FilteringBean bean : mList) {
                                ids.add(bean.getTournament_stage_id());
                            }

                            // Fetches all matching tournaments in one query, using the stage ids
                            // collected above.
                            List<TournamentDb> allTournament = DBTournamentTools.getTournaments(ids);
                            for (FilteringBean bean : mList) {
                                for (TournamentDb tournamentDb : allTournament) {
                                    // Matches a bean's stage id against the tournament id, and the
                                    // first match wins. A bean with no match keeps the icon and
                                    // name it came with.
                                    if (bean.getTournament_stage_id() == tournamentDb.tournament_id) {
                                        bean.setTournament_icon(DBImageTools.getTournamentImage(tournamentDb.tournament_id));
                                        bean.setCom_name(tournamentDb.tournament_names);
                                        break;
                                    }
                                }
                            }


                        }
                    } catch (Exception e) {
                        // The exception is swallowed, and 0 is still emitted below, so the list is
                        // shown with whatever was filled in before the failure.
                        e.printStackTrace();
                    }
                    emitter.onNext(0);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(Integer flag) {
                                try {


                                    if (flag == 0) {
                                        // Creates the adapter on the current mList, so changes to
                                        // those beans show up after notifyDataSetChanged.
                                        mAdapter = new ListMatchAdapter(getContext(), mList);
                                        mRecycler.setAdapter(mAdapter);
                                        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                        // Adds a divider with the skin-aware border color; it is
                                        // added on each delivery, and one request delivers once.
                                        mRecycler.addItemDecoration(new MyItemDecoration(
                                                SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border), 80f, 1f));

                                        // Every tournament starts checked, so confirming without
                                        // changes stores them all with the flag set.
                                        for (FilteringBean bean : mList) {
                                            bean.setIs_checked(true);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Holds an id, name, images and a listener, none of which the dialog reads. build() uses the
     * constructor that leaves the dialog cancelable.
     */
    public static class Builder {
        private Context mContext;

        private int id;
        private String name;
        private String images;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder mainTeamId(int mainTeamId) {
            this.id = mainTeamId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImages(String images) {
            this.images = images;
            return this;
        }

        public Builder setListener(ForecastSuccessListener l) {
            mListener = l;
            return this;
        }

        public MatchDialog build() {

            return new MatchDialog(this);
        }

        private ForecastSuccessListener mListener;
    }

    /**
     * Set through Builder.setListener; this file never calls any of its methods.
     */
    public interface ForecastSuccessListener {
        void cancel(String msg);

        // 预测比分回调
        void accessSuccessful(BaseDialogFragment baseDialogFragment, int choice);

        void error(String msg);
    }
}
