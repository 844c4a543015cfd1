/*
 * Fills one table row per GameComExponentialBean_bk: a name cell plus up to three column groups,
 * each showing an initial and a current value. The constructor resolves its colours once and
 * registers a click handler that opens GameIndexDetailActivity_bk with the adapter's pan_id and
 * the clicked row's id. bindView decides how many groups to show from the longer of the row's two
 * value lists and fills each cell through format. format turns a trailing rise or fall marker into
 * an arrow and a matching colour. Rows are striped by position.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.uibasketball.gamedetail.index.GameIndexDetailActivity_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk.GameComExponentialBean_bk;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class IndexAdapter_bk extends BaseRecyclerAdapter<GameComExponentialBean_bk> {
    private static final String TAG = IndexAdapter_bk.class.getSimpleName();
    /**
     * Suffixes that mark a value as rising or falling; format swaps every occurrence of the
     * matching marker for an arrow.
     */
    private final String UP = "|u";
    private final String DOWN = "|d";
    private Context context;
    private int pan_id;
    private int item_bg,table_bg,input_edit,color_up,color_down;

    public int getPan_id() {
        return pan_id;
    }

    public IndexAdapter_bk(Context mContext, int pan_id) {
        super(mContext);
        // Colours are read from the BaseManager context, not the passed mContext, and are kept in
        // fields for every later bind.
        item_bg = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_table_header);
        table_bg= SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.table_bg);
        input_edit= SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.input_edit);
        color_up= SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down);
        color_down= SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_logout);
        this.context = mContext;
        this.pan_id = pan_id;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object object) {
                // The click payload is cast straight to the row bean, so the base adapter must
                // deliver the bound data object here.
                GameComExponentialBean_bk bean = (GameComExponentialBean_bk) object;
                LogUtil.i(TAG, "getPan_id() = " + getPan_id() + "  bean.getId() = " + bean.getId());
                GameIndexDetailActivity_bk.Companion.startToGameIndexDetailActivity
                        (mContext, getPan_id(), bean.getId());
            }
        });
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GameComExponentialBean_bk bean = getData().get(position);
        TextView tv = holder.getView(com.eldebex.R.id.columnTv1);

        List<ViewGroup> listLL = new ArrayList<>();
        listLL.add((ViewGroup) holder.getView(R.id.columnLL2));
        listLL.add((ViewGroup) holder.getView(R.id.columnLL3));
        listLL.add((ViewGroup) holder.getView(R.id.columnLL4));
        // The longer list sets how many groups appear; for example, init_data with 3 values and
        // now_data with 2 gives count 3. init_data must be non-null here, because its getter
        // returns the raw field, while getNow_data falls back to an empty list.
        int count = Math.max(bean.getNow_data().size(), bean.getInit_data().size());
        // Only three groups exist, so values past index 2 are never shown; groups at or beyond
        // count are GONE.
        for (int k = 0; k < listLL.size(); k++) {
            if (k < count) {
                listLL.get(k).setVisibility(View.VISIBLE);
            } else {
                listLL.get(k).setVisibility(View.GONE);
            }
        }
        tv.setText(bean.getName());

        if (count > 0) {
            for (int i = 0; i < listLL.size(); i++) {
                if (i < count) {
                    ViewGroup ll = listLL.get(i);
                    // The initial value sits in child 0 and the current value in child 2 of each
                    // group.
                    TextView initTv = (TextView) ll.getChildAt(0);
                    TextView realTv = (TextView) ll.getChildAt(2);
                    // The shorter list is padded with blank text. In the 3 and 2 example, group 2
                    // gets its initial value but an empty current cell. Explicit blanking keeps a
                    // recycled row from showing the old row's text.
                    if (i < bean.getInit_data().size()) {
                        String init = bean.getInit_data().get(i);
                        format(initTv, init);
                    } else {
                        format(initTv, "");
                    }

                    if (i < bean.getNow_data().size()) {
                        String real = bean.getNow_data().get(i);
                        format(realTv, real);
                    } else {
                        format(realTv, "");
                    }
                }

            }
        } else {
            // With no values, every group is already GONE, but the texts are still cleared so no
            // recycled text remains.
            for (int i = 0; i < listLL.size(); i++) {
                ViewGroup ll = listLL.get(i);
                TextView initTv = (TextView) ll.getChildAt(0);
                TextView realTv = (TextView) ll.getChildAt(2);
                format(initTv, "");
                format(realTv, "");
            }
        }
        int index = position;
        // Even positions use table_bg and odd positions use item_bg, so row 0 and row 2 match.
        if (index % 2 == 0) {
            holder.itemView.setBackgroundColor(table_bg);
        } else {
            holder.itemView.setBackgroundColor(item_bg);
        }
    }

    /**
     * Falls are checked first. For example, "1.95|d" becomes "1.95 ↓" in color_down, and a value
     * with no marker uses input_edit.
     */
    private void format(TextView tv, String data) {
        if (!StringUtils.isEmpty(data)) {

            if (data.endsWith(DOWN)) {
                tv.setTextColor(color_down);
                tv.setText(data.replace(DOWN, " ↓"));
            } else if (data.endsWith(UP)) {
                tv.setTextColor(color_up);
                tv.setText(data.replace(UP, " ↑"));
            } else {
                tv.setTextColor(input_edit);
                tv.setText(data);
            }
        } else {
            // Empty input clears the text but leaves the colour from the last bind.
            tv.setText("");
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        // The layout must hold columnLL2 to columnLL4, each with TextViews at child indexes 0 and
        // 2, because bindView casts those children.
        return R.layout.item_table_gameindex;
    }
}
