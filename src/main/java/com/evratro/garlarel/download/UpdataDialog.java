/*
 * Shows an update prompt with the scrollable update log and an update button; a forced update
 * hides the ignore button. The dialog is not cancelable, so only its buttons close it. Pressing
 * update hands the caller's UpdataListener a UpdataUIListener and then dismisses. Ignore records
 * the version in SPfUtil; AppUpdateFileManager reads that record to skip later automatic prompts
 * for it.
 */
package com.evratro.garlarel.download;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.download.bean.UpdataBean;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class UpdataDialog extends BaseDialogFragment {
    private boolean isForce = false;
    private UpdataListener updataListener;
    //最新版本
    private String version = "";
    //安装包大小
    private String packSize = "0MB";
    private UpdataBean updataBean;

    public UpdataDialog(UpdataBean updataBean, UpdataListener updataListener) {
        // Forced means isUpdate_install; version and size are copied out of the bean here, and the
        // bean is kept for the update log.
        this.isForce = updataBean.isUpdate_install();
        this.updataListener = updataListener;
        this.updataBean = updataBean;
        this.version = updataBean.getClient_version();
        this.packSize = updataBean.getSize();
        // Back press and outside taps no longer dismiss the dialog, so the buttons are the only
        // way out.
        setCancelable(false);
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_updata;
    }

    @Override
    public View initData(View view) {
        // A forced update offers no way to skip it, so the ignore button is removed from the
        // layout.
        if (isForce) {
            view.findViewById(R.id.no_button).setVisibility(View.GONE);
        } else {
            Button iknowBtn = view.findViewById(R.id.no_button);
            iknowBtn.setText(LgTools.getString("MT_Ignore", "忽略"));
            iknowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The version is stored under itself as key, matching the lookup in
                    // AppUpdateFileManager; a null or empty version is not recorded.
                    if (version != null && version.length() > 0) {
                        SPfUtil.getInstance().setString(version, version);
                    }
                }
            });
        }
        TextView update_log_tv = view.findViewById(R.id.update_log_tv);
        update_log_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        update_log_tv.setText(updataBean.getUpdate_log());
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(LgTools.getString("ME_Settings_VersionUpdate", "发现新版本"));
        //点击的是更新
        view.findViewById(R.id.updata_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener decides between opening a browser and starting the download; the
                // dialog is dismissed only after that call returns.
                updataListener.updata(new UpdataUIListener() {
                    @Override
                    public void updataUI(int progress) {
                    }

                    @Override
                    public void maxSize(double mMaxsize) {
                    }

                    @Override
                    public void downSize(double downSize) {
                    }
                });
                dismiss();
            }

        });
        Button updataBtn = view.findViewById(R.id.updata_button);
        updataBtn.setText(LgTools.getString("MT_Update", "更新"));

        return view;
    }

    @Override
    public void resize() {
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Multiplies before dividing, so a 1920-pixel window gives 1280 pixels of height.
        wl.height = Utils.getWindowHeigh(requireContext()) * 2 / 3;
        window.setAttributes(wl);
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    /**
     * The download writer calls maxSize once with the size in megabytes, then downSize and
     * updataUI together as progress grows.
     */
    public interface UpdataUIListener {
        void updataUI(int progress);

        void maxSize(double mMaxSize);

        void downSize(double downSize);
    }

    /**
     * updata receives the listener to use for progress; cancel lets the manager stop a running
     * copy.
     */
    public interface UpdataListener {
        void updata(UpdataUIListener uiListener);

        void cancel();
    }
}
