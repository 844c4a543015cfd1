/*
 * Shows a non-cancelable, centered dialog offering an update to the lite build. Both buttons set
 * the stored "LITE_UPDATA" flag to true and dismiss the dialog. The update button first opens a
 * browser chooser on a download URL built from the app's channel metadata.
 */
package com.evratro.garlarel.download;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

//极速版更新
public class UpdataLiteDialog  extends BaseDialogFragment {

    public UpdataLiteDialog() {
        super();
        // Back presses and outside taps can't close the dialog, so the user has to press one of
        // the two buttons.
        setCancelable(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_updata_lite;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public View initData(View contentView) {
        contentView.findViewById(R.id.no_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining and updating store the same flag, so the stored value doesn't tell
                // which button was pressed.
                SPfUtil.getInstance().setBoolean("LITE_UPDATA",true);
                dismiss();
            }
        });
        contentView.findViewById(R.id.updata_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPfUtil.getInstance().setBoolean("LITE_UPDATA",true);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                //url为下载包地址
                String reuslt =  Utils.getMetaData(BaseManager.getInstance().getContext(),"UMENG_CHANNEL");
                // The channel metadata value becomes the last path segment, so a channel of "abc"
                // gives ".../download/abc".
                Uri content_url = Uri.parse("https://www.app-vendor.example/download/"+reuslt);
                intent.setData(content_url);
                // 如果描述了一个类名则使用该类名，否则使用rul找一个可以处理这个intent的组件
                if (intent.resolveActivity(BaseManager.getInstance().getContext(). getPackageManager()) !=null){
                    intent.resolveActivity(BaseManager.getInstance().getContext().getPackageManager());
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }
                // Runs whether or not a browser was found, so this button always closes the
                // dialog.
                dismiss();
            }
        });
        return contentView;
    }
}
