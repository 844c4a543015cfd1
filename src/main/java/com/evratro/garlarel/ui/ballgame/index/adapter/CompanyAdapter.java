/*
 * Shows a list of CompanyBean rows by name, drawing the checked row with a highlight colour, bold
 * text and a check icon on the right. The unchecked branch resets each of those four properties,
 * so a recycled row view never keeps an earlier row's highlight. The two background colours are
 * looked up once when the adapter is built. The text colours are looked up on every bind.
 */
package com.evratro.garlarel.ui.ballgame.index.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.index.bean.CompanyBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class CompanyAdapter extends BaseRecyclerAdapter<CompanyBean> {
    private static final String TAG = CompanyAdapter.class.getSimpleName();

    private Context context;
    /**
     * Taken from skin resources once at construction, so a later skin change does not reach these
     * two backgrounds, unlike the text colours read in bindView.
     */
    private final int bg_index_com = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_index_com);
    private final int bg_index_com_sel = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_index_com_sel);

    public CompanyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_indexdetail_com;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        // position indexes getData() directly, so it must be within the current data size.
        CompanyBean item = getData().get(position);
        TextView companyTv = holder.getView(R.id.companyTv);
        View serviceCompanyRl = holder.getView(R.id.comParentRl);
        companyTv.setText(item.getComName());
        if (item.isIcChecked()) {
            //选中
            serviceCompanyRl.setBackgroundColor(bg_index_com_sel);
            companyTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.tc_chat_name));
            companyTv.setTypeface(null, Typeface.BOLD);
            // Arguments are left, top, right, bottom, so the check icon sits at the right of the
            // name.
            companyTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.index_item_check, 0);
        } else {
            //未选
            serviceCompanyRl.setBackground(null);
            // Clears the background entirely rather than painting an unselected colour.
            companyTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.text_title_color));
            companyTv.setTypeface(null, Typeface.NORMAL);
            // All-zero ids remove the check icon a recycled view might still carry.
            companyTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
