/*
 * Bottom-anchored dialog that shows a list of strings on a non-cyclic wheel and reports the chosen
 * index through WheeLviewOperationImp. The setters for the starting item and the two cancel flags
 * are only read in onCreate, which runs when the dialog is first shown, so they must be called
 * before show(). While the dialog is open, the wheel's selection listener keeps choseItem current.
 * OK waits 300 ms, passes choseItem to the callback and then dismisses; Cancel only dismisses and
 * never calls back.
 */
package com.evratro.libbaseview.wheelview;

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
import com.evratro.libbaseview.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WheeLviewDialog extends Dialog {

    /**
     * Items shown on the wheel, handed straight to the adapter; the index reported back is a
     * position in this list.
     */
    private List<String> content;
    private WheeLviewOperationImp wheeLviewOperationImp;
    /**
     * Starting wheel position, then the last index the wheel reported; it defaults to zero, so the
     * first item is preselected.
     */
    private int choseItem;
    private Context context;
    private boolean iscancelable = true;
    private boolean isBackCancelable = true;

    /*
     * 构造方法
     * @param context 上下文
     */
    public WheeLviewDialog(Context context, List<String> list,
                           WheeLviewOperationImp wheeLviewOperationImp) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = list;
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

    public void setIscancelable(boolean iscancelable) {
        this.iscancelable = iscancelable;
    }

    public void setBackCancelable(boolean backCancelable) {
        isBackCancelable = backCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_wheelview_set);
        // iscancelable feeds setCancelable and isBackCancelable feeds setCanceledOnTouchOutside;
        // neither is re-read after this first creation.
        this.setCancelable(iscancelable);
        this.setCanceledOnTouchOutside(isBackCancelable);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // A full-width, content-high window pinned to the bottom edge makes the picker sit like a
        // bottom sheet.
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(mParams);
        mWindow.setWindowAnimations(R.style.share_animation);
        WheelView wheelView = (WheelView) findViewById(R.id.wheelview);
        wheelView.setCyclic(false);//不循环滚动
        wheelView.setAdapter(new ArrayWheelAdapter(content));
        wheelView.setCurrentItem(choseItem);
        // Colors come from SkinCompatResources so the divider and centre text follow the active
        // skin.
        wheelView.setDividerColor(SkinCompatResources.getColor(getContext(), R.color.border));
        wheelView.setTextColorCenter(SkinCompatResources.getColor(context, R.color.text_summary_color));
        TextView cancel = (TextView) mWindow.findViewById(R.id.cancel_tv);
        final TextView ok = (TextView) mWindow.findViewById(R.id.ok_tv);
        cancel.setOnClickListener(new View.OnClickListener() {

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
                // The callback and dismiss run 300 ms later on the OK view's handler. Each is
                // wrapped separately, so a throwing callback still lets the dialog close.
                ok.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (wheeLviewOperationImp != null) {
                                // Reports the index last set by onItemSelected, or the starting
                                // item if the wheel was never moved.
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

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                choseItem = index;
            }
        });
    }


    /**
     * 操作回调
     */
    public interface WheeLviewOperationImp {
        /**
         * Receives the selected position in the list, once for each tap on OK.
         */
        void item(int item);
    }


}
