/*
 * Checks the server for a newer app version and shows UpdataDialog. The dialog then either opens
 * the download link in a browser or fetches the APK into a cache directory and launches the system
 * installer. One lazily created instance holds all shared state: the dialog's progress listener,
 * the isRun flag that a dialog cancel clears to stop the copy loop, and flags for manual,
 * cancelled and already-run checks. Control runs from getUpdataInfo or getUpdataInfoManual to
 * requsetUpdataInfo. It continues to showUpdataUI, then to downloadApp, writeResponseBodyToDisk
 * and finally installApp.
 */
package com.evratro.garlarel.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.orhanobut.logger.Logger;
import com.evratro.garlarel.download.bean.UpdataBean;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.ActivityManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdateFileManager {
    private String TAG = "AppUpdateFileManager";
    private static AppUpdateFileManager appUpdateFileManager;
    /**
     * Resolved once when the instance is built. The writer and installApp both join it with
     * appName, so the file written and the file installed are the same path.
     */
    private String localDir = FileUtils.getCacheDir(BaseManager.getInstance().getContext().getApplicationContext(), "/eldebex/downloadApp/");
    private String appName = "update.apk";
    /**
     * Set from the dialog just before a download starts; while null, the copy still runs but
     * reports no progress.
     */
    private UpdataDialog.UpdataUIListener updataUIListener;
    /**
     * Read on every pass of the copy loop; when a dialog cancel clears it, the loop stops reading
     * and the result is 0. requsetUpdataInfo sets it back to true when a new version arrives.
     */
    private boolean isRun = true;
    /**
     * True only for a request started by getUpdataInfoManual. It enables the latest-version toast
     * and bypasses the ignored-version check in showUpdataUI.
     */
    private boolean isManual = false;
    /**
     * Set by the cancel of a non-forced dialog; after that, getUpdataInfo returns at once.
     */
    public boolean isCancel = false;
    private boolean isHasNewVersion = false;
    /**
     * Counts every request, manual or automatic. The automatic check proceeds only while it is 0,
     * so it runs at most once per instance, and an earlier manual check also blocks it.
     */
    private int count = 0;
    public String client_version = "";

    public static synchronized AppUpdateFileManager getInstance() {
        if (appUpdateFileManager == null) {
            appUpdateFileManager = new AppUpdateFileManager();
        }
        return appUpdateFileManager;
    }

    public boolean isFrist() {
        return count == 0;
    }

    public void getUpdataInfoManual(AppCompatActivity appCompatActivity) {
        isManual = true;
        requsetUpdataInfo(appCompatActivity);
    }

    public void getUpdataInfo(AppCompatActivity appCompatActivity) {
        // Goes through getInstance rather than this, but reads the same flags, since only one
        // instance is ever created by getInstance.
        if (getInstance().isCancel || !getInstance().isFrist()) {
            return;
        }
        isManual = false;
        requsetUpdataInfo(appCompatActivity);
    }

    private void requsetUpdataInfo(AppCompatActivity activity) {
        // Incremented before the request is sent, so a failed or errored request still blocks
        // later automatic checks.
        count++;
        RetrofitAchieve.getUpdataInfo(new DefaultObserver<UpdataBean>() {
            @Override
            public void onSuccess(ResponseResult<UpdataBean> objectResponseResult) {
                try {
                    // Null data means no newer version; the user only hears about it for a manual
                    // check.
                    if (objectResponseResult.getData() == null) {
                        if (isManual) {
                            ToastUtil.show(activity, LgTools.getString("ME_Settings_LatestVersion", "当前是最新版本"));
                        }
                        Logger.v("无版本更新");
                    } else {
                        // isRun is restored here so that a download can proceed even after an
                        // earlier dialog cancel stopped one.
                        isRun = true;
                        isHasNewVersion = true;
                        client_version = objectResponseResult.getData().getClient_version();
                        showUpdataUI(activity, objectResponseResult.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String msg) {
                Logger.v(code + msg);
            }
        });
    }


    /**
     * 调用系统浏览器打开网页 防止报错，默认打开默认的浏览器打开
     *
     * @param context 上下文
     * @param url     打开网页的连接
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        //Intent.ACTION_VIEW  android系统提供的查看浏览的activity
        intent.setAction(Intent.ACTION_VIEW);
        //关键一步，需要使用一个uri去连接
        intent.setData(Uri.parse(url));
        //判断要出现的系统软件在手机内是否存在
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            //弹出系统的选择列表
            context.startActivity(Intent.createChooser(intent, "Please select a browser"));
        } else {
            //默认打开浏览器
            Intent otherIntent = new Intent();
            //Intent.ACTION_VIEW  android系统提供的查看浏览的activity
            otherIntent.setAction(Intent.ACTION_VIEW);
            //关键一步，需要使用一个uri去连接
            otherIntent.setData(Uri.parse(url));
            try {
                context.startActivity(otherIntent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }


    /**
     * Opens a fixed download link in whatever activity ActivityManager reports as current.
     */
    public static void test() {
        openBrowser(ActivityManager.getInstance().currentActivity(), "https://downloads.example/apk/app.apk");
    }

    /**
     * A forced update always shows the dialog, and its cancel only stops a running copy. A
     * non-forced one shows only for a manual check or when the version was not ignored, and its
     * cancel also sets isCancel. Any exception while building or showing the dialog is printed and
     * dropped.
     */
    private void showUpdataUI(AppCompatActivity activity, UpdataBean updataBean) {
        try {
            if (updataBean.isUpdate_install()) {
                new UpdataDialog(updataBean, new UpdataDialog.UpdataListener() {
                    @Override
                    public void updata(UpdataDialog.UpdataUIListener uiListener) {
                        // A download URL starting with "http" is opened in a browser; any other
                        // value is a path on the app's server, downloaded and installed here.
                        if (updataBean.getDownload_url() != null && updataBean.getDownload_url().startsWith("http")) {
                            openBrowser(activity, updataBean.getDownload_url());
                            return;
                        }
                        // Stored before the download so the background writer can report size and
                        // progress to the dialog's listener.
                        updataUIListener = uiListener;
                        downloadApp(updataBean.getDownload_url());
                    }

                    @Override
                    public void cancel() {
                        isRun = false;
                    }
                }).show(activity.getSupportFragmentManager(), "updataDialog");

            } else {
                // The Ignore button in UpdataDialog stores the version string under itself as key.
                // For example, ignoring 2.1 stores 2.1 under 2.1, so a later automatic check for
                // 2.1 shows nothing, while 2.2 still prompts.
                if (!SPfUtil.getInstance().getString(updataBean.getClient_version()).equals(updataBean.getClient_version()) || isManual) {//不相同才进行提示
                    new UpdataDialog(updataBean, new UpdataDialog.UpdataListener() {
                        @Override
                        public void updata(UpdataDialog.UpdataUIListener uiListener) {
                            if (updataBean.getDownload_url() != null && updataBean.getDownload_url().startsWith("http")) {
                                openBrowser(activity, updataBean.getDownload_url());
                                return;
                            }
                            updataUIListener = uiListener;
                            downloadApp(updataBean.getDownload_url());
                        }

                        @Override
                        public void cancel() {
                            isRun = false;
                            isCancel = true;
                        }
                    }).show(activity.getSupportFragmentManager(), "updataDialog");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enqueues an asynchronous fetch; only a successful response is written to disk, while an
     * error status or a failure is only logged.
     */
    private void downloadApp(String url) {
        Callback callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reported for every response that arrives, before the success check, so
                // unsuccessful statuses are counted too.
                FireBaseTools.getInstance().report("upgrade");//自定义Firebase事件
                if (response.isSuccessful()) {
                    Log.d(TAG, "downloadApp:1 ");
                    writeResponseBodyToDisk(response.body());
                } else {
                    Log.d(TAG, "failed:1 ");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "failed:12 ");
            }
        };
        RetrofitAchieve.appUpdate(url).enqueue(callback);
    }

    /**
     * The copy runs on the io scheduler and emits 1 for a finished download or 0 for a cancel or
     * I/O failure. Results arrive on the main thread, where only 1 starts installApp. Each
     * download overwrites the same update.apk in localDir.
     */
    private void writeResponseBodyToDisk(final ResponseBody body) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int lastProgress = 0;
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                File file;
                try {
                    Log.d(TAG, "1Observable thread is : " + Thread.currentThread().getName());
                    Log.d(TAG, "路径: " + localDir);
                    FileUtils.makeRootDirectory(localDir);
                    file = new File(localDir + appName);
                    long total = 0;
                    long fileSize = 0;
                    try {
                        fileSize = body.contentLength();
                        if (updataUIListener != null) {
                            // Sent once, in megabytes: a 5,242,880-byte body gives 5.0.
                            updataUIListener.maxSize(fileSize / 1024.0 / 1024.0);
                        }
                    } catch (Exception k) {
                        k.printStackTrace();
                    }
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    while (true) {
                        // 取消下载时不再读取，直接进入结束分支
                        if (isRun && (len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            total += len;
                            // Percent done; for example, 2,621,440 of 5,242,880 bytes gives 50.
                            int progress = (int) ((total * 100) / fileSize);
                            double entotal = total / 1024.0 / 1024.0;
                            // Reports only when progress has moved by at least 2 points since the
                            // last report, e.g. after 10 the next is 12. This limits the callbacks
                            // sent to the dialog.
                            if (progress - lastProgress > 1) {
                                lastProgress = progress;
                                if (updataUIListener != null) {
                                    updataUIListener.downSize(entotal);
                                    updataUIListener.updataUI(progress);
                                }
                            }
                            Logger.e("当前进度比" + progress);

                        } else {
                            // Reached at end of stream or after a cancel; the file is flushed
                            // either way, and isRun decides which of the two outcomes is emitted.
                            fos.flush();
                            if (isRun) {
                                Logger.d("下载成功");
                                e.onNext(1);
                            } else {
                                Logger.d("下载失败");
                                e.onNext(0);
                            }
                            break;
                        }
                    }
                } catch (IOException ep) {
                    // Only IOException is turned into a 0 result here.
                    e.onNext(0);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ioe) {
                        e.onNext(0);
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Log.d(TAG, "2After observeOn(io), current thread is : " + Thread.currentThread().getName());

                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Log.d(TAG, "3Observer thread is :" + Thread.currentThread().getName());
                        Log.d(TAG, "onNext: " + integer);
                        // 0 is only logged; nothing is shown to the user for a failed or cancelled
                        // download.
                        if (integer == 1) {
                            installApp();
                        }
                    }
                });
    }


    /**
     * From API 24 the APK is shared through a FileProvider content Uri whose authority is the
     * package name plus .fileprovider, with read permission granted to the installer. Older
     * versions pass a plain file Uri. FLAG_ACTIVITY_NEW_TASK lets the start work from a context
     * that is not an activity.
     */
    private void installApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File appFile = new File(localDir, appName);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            Log.d(TAG, "installApp: 安装走8.0以上版本");
            String authority = BaseManager.getInstance().getApplication().getPackageName();
            Uri fileUri = FileProvider.getUriForFile(BaseManager.getInstance().getContext(), authority + ".fileprovider", appFile);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            Log.d(TAG, "installApp: 安装走7.0以下版本");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        }
        BaseManager.getInstance().getContext().startActivity(intent);
    }

    /**
     * Becomes true once any check returns version data and is never cleared afterwards.
     */
    public boolean isHasNewVersion() {
        return isHasNewVersion;
    }
}
