/*
 * Draws one odds-table row per company: its name, then up to three columns, each with a starting
 * value and a current value. A value ending in "|u" or "|d" is shown with an up or down arrow and
 * its own colour by format. Tapping a row opens GameIndexDetailActivity with the adapter's pan_id
 * and the row's id. Rows alternate between a flat colour and a drawable background, and only the
 * last row shows its bottom line.
 */
package com.evratro.garlarel.ui.ballgame.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.index.GameIndexDetailActivity;
import com.evratro.garlarel.ui.ballgame.index.bean.GameExponentialBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class IndexAdapter extends BaseRecyclerAdapter<GameExponentialBean.GameComExponentialBean> {
    private static final String TAG = IndexAdapter.class.getSimpleName();
    /**
     * Suffixes that format looks for at the end of a value and swaps for an arrow.
     */
    private final String UP = "|u"; //上升
    private final String DOWN = "|d";//下降
    /**
     * All four colours are read from skin resources once, when the adapter is built.
     */
    private int item_content_bg = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.item_content_bg);
    private int input_edit = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.input_edit);
    private int color_up = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.pan_down);  //赔率上升
    private int color_down = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.color_logout); //赔率下降

    private Context context;

    public int getPan_id() {
        return pan_id;
    }

    /**
     * Set only by the constructor and sent with every row tap.
     */
    private int pan_id;

    public IndexAdapter(Context context, int pan_id) {
        super(context);
        this.context = context;
        this.pan_id = pan_id;

        // The clicked object is cast to GameComExponentialBean, so the adapter data must hold only
        // that type.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                GameExponentialBean.GameComExponentialBean item = (GameExponentialBean.GameComExponentialBean) object;
                GameIndexDetailActivity.Companion.startToGameIndexDetailActivity(context, getPan_id(), item.getId(), "key_index_main");
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_table_gameindex;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GameExponentialBean.GameComExponentialBean item = getData().get(position);
        // If either list is null the method returns before touching any view, so a recycled row
        // keeps whatever an earlier bind put in it.
        if (item.getNow_data() == null || item.getInit_data() == null) return;
        TextView newComNameTv = holder.getView(com.eldebex.R.id.columnTv1);
        View line = holder.getView(R.id.line_buttom);

        // Each column is a ViewGroup whose child 0 shows the starting value and child 2 the
        // current value; child 1 is not touched here.
        List<View> gameColumnList = new ArrayList<>();
        gameColumnList.add(holder.getView(R.id.columnLL2));
        gameColumnList.add(holder.getView(R.id.columnLL3));
        gameColumnList.add(holder.getView(R.id.columnLL4));
        // Columns shown follow the longer list: with 3 starting values and 2 current ones,
        // itemCount is 3, all three columns show, and the third current cell is blank. Values past
        // the third are not shown.
        int itemCount = Math.max(item.getNow_data().size(), item.getInit_data().size());
        for (int i = 0; i < gameColumnList.size(); i++) {
            if (i < itemCount) {
                ((ViewGroup) gameColumnList.get(i)).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) gameColumnList.get(i)).setVisibility(View.GONE);
            }
        }
        newComNameTv.setText(item.getName());
        if (itemCount > 0) {
            for (int i = 0; i < gameColumnList.size(); i++) {
                if (i < itemCount) {
                    TextView columnTv2 = (TextView) ((ViewGroup) gameColumnList.get(i)).getChildAt(0);
                    TextView columnTv3 = (TextView) ((ViewGroup) gameColumnList.get(i)).getChildAt(2);
                    // A list shorter than itemCount leaves its cell in the extra columns blank
                    // instead of indexing past its end.
                    if (i < item.getInit_data().size()) {
                        format(columnTv2, item.getInit_data().get(i));
                    } else {
                        format(columnTv2, "");
                    }

                    if (i < item.getNow_data().size()) {
                        format(columnTv3, item.getNow_data().get(i));
                    } else {
                        format(columnTv3, "");
                    }
                }
            }
        }else{
            // With both lists empty every column is already gone, but its text is still cleared so
            // hidden cells hold no old values.
            for (int i = 0; i <gameColumnList.size(); i++) {
                TextView columnTv2 = (TextView) ((ViewGroup) gameColumnList.get(i)).getChildAt(0);
                TextView columnTv3 = (TextView) ((ViewGroup) gameColumnList.get(i)).getChildAt(2);
                format(columnTv2, "");
                format(columnTv3, "");
            }
        }


        // Even positions get the flat colour and odd positions the table-header drawable.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(item_content_bg);
        } else {
            holder.itemView.setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(),R.drawable.bg_gamedata_tableheader));
        }

        // Only the last position shows the bottom line; every other row hides it.
        line.setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
    }

    // 按涨跌标记设置颜色和箭头
    private void format(TextView view, String s) {
        // For an empty value only the text is cleared; the text colour from an earlier bind stays.
        if (!StringUtils.isEmpty(s)) {
            // DOWN is checked before UP, and replace swaps every match, so "0.95|d" shows as "0.95
            // ↓" in color_down.
            if (s.endsWith(DOWN)) {
                view.setTextColor(color_down);
                view.setText(s.replace(DOWN, " ↓"));
            } else if (s.endsWith(UP)) {
                view.setTextColor(color_up);
                view.setText(s.replace(UP, " ↑"));
            } else {
                // A value with neither suffix keeps its text as is in the neutral input_edit
                // colour.
                view.setTextColor(input_edit);
                view.setText(s);
            }
        } else {
            view.setText("");
        }
    }
}
