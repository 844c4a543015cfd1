package com.evratro.mvpbase.dialog;

/**
 * describe：清除缓存回调。弹框本身在 app 的 com.evratro.garlarel.ui.dialog.CleanManagerDialog。
 */
public class CleanManagerDialog {

    public interface CollectListener {
        // 开始清除
        void showDialog();

        // 清除完成
        void clearAllCacheSucees();
    }
}
