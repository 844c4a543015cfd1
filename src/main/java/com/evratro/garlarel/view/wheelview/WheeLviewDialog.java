/*
 * Shows a single-wheel picker over a caller-supplied list of labels, anchored to the bottom of the
 * screen, and reports the chosen index through WheeLviewOperationImp. The starting index and the
 * cancel flags must be set before the dialog is first shown, since onCreate reads them once. The
 * wheel's listener keeps choseItem current, and confirming reports it after a 300 ms delay before
 * dismissing.
 */
package com.evratro.garlarel.view.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WheeLviewDialog extends Dialog {
    private Context                     context;
    private boolean                     iscancelable  = true;
    private boolean                     isBackCancelable   = true;
    private WheeLviewOperationImp wheeLviewOperationImp;
    /**
     * Index of the selected entry in content, also used as the wheel's starting position. It is
     * passed back as an index, not as the label.
     */
    private int                         choseItem;
    /**
     * Labels shown by the wheel; they are read only when the adapter is built in onCreate.
     */
    private List<String> content;

    public WheeLviewDialog(Context context, List<String> content,
                           WheeLviewOperationImp wheeLviewOperationImp) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        this.wheeLviewOperationImp = wheeLviewOperationImp;
    }

    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
    }

    public boolean isIscancelable() {
        return iscancelable;
    }

    public boolean isBackCancelable() {
        return isBackCancelable;
    }

    /**
     * 设置是否可取消
     */
    public void setIscancelable(boolean iscancelable) {
        this.iscancelable = iscancelable;
    }

    /**
     * 设置点击外部是否退出
     */
    public void setBackCancelable(boolean isBackCancelable) {
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheelview_set);
        // The cancel flags are read only here, so their setters must run before the dialog is
        // first created.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.share_animation);

        WheelView wheelview = findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter<>(content));
        // Starts the wheel on choseItem, which defaults to 0, the first entry.
        wheelview.setCurrentItem(choseItem);
        wheelview.setDividerColor(SkinCompatResources.getColor(getContext() ,R.color.border));
        wheelview.setTextColorCenter(SkinCompatResources.getColor(context, R.color.text_summary_color));

        TextView cancelTv = window.findViewById(R.id.cancel_tv);
        final TextView ok = window.findViewById(com.garlarel.h5.R.id.ok_tv);
        cancelTv.setText(LgTools.getString("MT_Cancel" ,"取消"));
        ok.setText(LgTools.getString("MT_OK" ,"确定"));

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After 300 ms, hands choseItem to the callback, then dismisses; for example, 2
                // means the third entry of content. The separate try blocks make sure a throwing
                // callback still closes the dialog.
                ok.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(wheeLviewOperationImp != null) {
                                wheeLviewOperationImp.item(choseItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        });
        // Without this listener, choseItem would stay at its starting value and confirm would
        // report that, whatever the wheel shows.
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                choseItem = index;
            }
        });
    }

    /**
     * Implemented by callers to receive the confirmed index into the list they passed to the
     * constructor.
     */
    public interface WheeLviewOperationImp {
        /**
         * 点击确定
         */
        void item(int index);
    }
}
