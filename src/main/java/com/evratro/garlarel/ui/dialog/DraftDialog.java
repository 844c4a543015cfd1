/*
 * Bottom sheet with save, don't-save and cancel entries. Save calls the listener's onConfirm,
 * don't-save calls onCancel and cancel calls neither, and every tap then dismisses the dialog.
 * Tapping outside the sheet also closes it.
 */
package com.evratro.garlarel.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evratro.garlarel.R;

public class DraftDialog extends BaseDialog {
    private Context ctx;
    private View contentV;
    private static final String TAG = DraftDialog.class.getSimpleName();

    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.noSaveTv)
    TextView noSaveTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;

    private DialogOnClickListener listener;


    public DraftDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        init(context);
    }

    private void init(Context context) {
        this.ctx = context;
        contentV=LayoutInflater.from(context).inflate(R.layout.dialog_draft, null);
        this.setContentView(contentV);
        // The views are bound only after setContentView, because ButterKnife looks them up in the
        // window's decor view and throws when a required id is missing.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        saveTv.setOnClickListener(mOnClickListener);
        noSaveTv.setOnClickListener(mOnClickListener);
        cancelTv.setOnClickListener(mOnClickListener);

        // Passes Gravity.BOTTOM to the base class's setDialogProperties so the sheet sits at the
        // bottom of the screen.
        setDialogProperties(-1,-1,-2, Gravity.BOTTOM);
    }


    View.OnClickListener mOnClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // cancelTv has no case, so it only reaches the dismiss below. A missing listener
            // likewise still dismisses.
            switch (v.getId()){
                case R.id.saveTv:
                    if(listener !=null)
                    {
                        listener.onConfirm(DraftDialog.this);
                    }
                    break;
                case R.id.noSaveTv:
                    if(listener !=null)
                    {
                        listener.onCancel(DraftDialog.this);
                    }
                    break;
            }
            dismiss();
        }
    };

    public DraftDialog setListener(DialogOnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
