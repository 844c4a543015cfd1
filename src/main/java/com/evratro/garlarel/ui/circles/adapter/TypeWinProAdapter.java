/*
 * Shows one horizontal proportion bar for each rate entry, drawn from the entry's value, colour
 * and title.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.view.HorizontalSingleProportionBar;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class TypeWinProAdapter extends BaseRecyclerAdapter<GetExpertRecordResp.TypeRateBean> {
    private Context context;

    public TypeWinProAdapter(Context context) {
        super(context);
        this.context = context;
        // This decoration keeps the offsets set by the superclass and is stored for the adapter.
        itemDecoration =new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index=parent.getChildAdapterPosition(view)%2;
            }
        };
    }

    private static final String TAG = TypeWinProAdapter.class.getSimpleName();

    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_pcenter_typewinpro;
    }

    private RecyclerView.ItemDecoration itemDecoration;


    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // every entry's colour must be a valid hex code such as "#RRGGBB" or a named colour.
        GetExpertRecordResp.TypeRateBean bean = getData().get(position);
        HorizontalSingleProportionBar proportionBar=holder.getView(R.id.proportionBar);
        proportionBar.setProportions(bean.getValue(), Color.parseColor(bean.getColor()),bean.getTitle());
    }



    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };


}
