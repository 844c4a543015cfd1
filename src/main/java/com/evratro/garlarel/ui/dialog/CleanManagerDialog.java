/*
 * Bottom confirmation dialog for clearing cached data. It shows the current total cache size, and
 * OK hands the clearing to DataCleanUtils along with the caller's listener. Labels come from
 * LgTools lookups. The window is full width, transparent and animated, and it closes on back or an
 * outside touch.
 */
package com.evratro.garlarel.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.DataCleanUtils;

/**
 * <p>Title:CleanManagerDialog </p>
 * <p>Description:  清除缓存确认弹框</p>
 */
public class CleanManagerDialog extends BaseDialogFragment{

    /**
     * Looked up by hand in initView, so these fields are null until initData runs.
     */
    TextView clearTv,clearTvTrip,money,cancel,btnOk;
    /**
     * Must be set through setListener before OK is tapped, since the click calls it without a null
     * check.
     */
    com.evratro.mvpbase.dialog.CleanManagerDialog.CollectListener listener;

    /**
     * Each call returns a new dialog with no listener.
     */
    public static CleanManagerDialog getInstance() {
        return new CleanManagerDialog();
    }

    public CleanManagerDialog setListener(com.evratro.mvpbase.dialog.CleanManagerDialog.CollectListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Applied in onStart, once the dialog window exists: full width, with height wrapping
            // the content.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }



    @Override
    public View initData(View view) {
        initView(view);
        return view;
    }

    private void initView(View view) {
        money = view.findViewById(R.id.money);
        clearTv = view.findViewById(R.id.clearTv);
        clearTv.setText(LgTools.getString("ME_Settings_ClearCache","清除缓存"));
        clearTvTrip = view.findViewById(R.id.clearTvTrip);
        clearTvTrip.setText(LgTools.getString("ME_Settings_ClearCacheTips","本次清除总计"));
        cancel = view.findViewById(R.id.cancel);
        cancel.setText(LgTools.getString("MT_Cancel","取 消"));
        btnOk = view.findViewById(R.id.btnOk);
        btnOk.setText(LgTools.getString("MT_OK","确定"));
        // A failure to measure the cache is only logged, and money then keeps its layout text.
        try {
            String cacheSize = DataCleanUtils.getTotalCacheSize(BaseManager.getInstance().getContext().getApplicationContext());
            money.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog runs before the clear starts, and the same listener is passed so
                // clearAllCache can report back; this dialog closes right after that call returns.
                listener.showDialog();
                DataCleanUtils.clearAllCache(BaseManager.getInstance().getContext().getApplicationContext(),listener);
                getDialog().dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_clean_layout;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }
}
