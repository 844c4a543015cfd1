/*
 * Lets the user write a post of text and selected images, keeps an unsent post as a draft in
 * shared preferences, and submits it through the presenter. On send, if any selected image has no
 * uploaded URL yet, the presenter is asked for the OSS config. onOssSuccess then uploads each
 * image not yet uploaded, and upLoaded calls sendContent once every selected image's key has a URL
 * in uploadImgUrlMap. sendContent posts the text and the URLs in selection order, and
 * onFanPostSuccess clears the draft, posts a refresh event and closes. Leaving with edits opens a
 * draft dialog whose confirm copies the images into a draft cache before saving and closing.
 */
package com.evratro.garlarel.ui.find;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lamfire.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.garlarel.lib.db.Config;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.eldebex.R;
import com.evratro.garlarel.common.OssManager;
import com.evratro.garlarel.ui.dialog.DialogOnClickListener;
import com.evratro.garlarel.ui.dialog.DraftDialog;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.garlarel.ui.find.presenter.PostFanNewsPresenter;
import com.evratro.garlarel.ui.find.presenter.pcallback.FanPostCallBack;
import com.evratro.garlarel.ui.find.request.PostFanNewsReq;
import com.evratro.garlarel.view.NImagesRecycleView;
import com.evratro.garlarel.view.SWHCEditor;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.mvputils.AESUtil;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FanNewsEditActivity extends BaseActivity<PostFanNewsPresenter> implements FanPostCallBack.View {

    @BindView(com.nn.guide.R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.contentEt)
    SWHCEditor contentEt;
    @BindView(R.id.imgsRv)
    NImagesRecycleView imgsRv;

    /**
     * When check returns true for the button id, the tap is dropped before send. This works on top
     * of the five-second disable in onRightClick.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_fan_editnews;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Back from the title bar asks about a draft only when hasEdit finds text or an image;
        // otherwise the screen closes at once.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if(hasEdit()) {
                    showDrafitDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) { }

            @Override
            public void onRightClick(View v) {
                // Disabling the button for 5000 ms blocks repeated taps. onFanPostSuccess
                // re-enables it at once, while a failed post leaves it disabled until the delay
                // runs out.
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 5000);
                if (util.check(v.getId())) {
                    LogUtil.i(TAG, "不发布");
                    return;
                } else {
                    LogUtil.i(TAG, "发布");
                }
                send();
            }
        });
        // Runs after the listener is set, so reopening the screen shows the last saved text and
        // images.
        initDrafit();

    }

    private void initDrafit() {
        String drafitText = SPfUtil.getInstance().getString("fan_cir_new_drafit");
        if(!StringUtils.isEmpty(drafitText)) {
            contentEt.setText(drafitText);
        }
        String drafitImgsStr = SPfUtil.getInstance().getString("fan_cir_new_drafit_imgs");
        if(!StringUtils.isEmpty(drafitImgsStr)) {
            // The images were saved as a JSON list of ImageItem. They replace the current
            // selection only when this parses to a non-empty list, and turnImage is called after
            // the swap.
            List<ImageItem> drafitImgs = gson.fromJson(drafitImgsStr, new TypeToken<List<ImageItem>>(){}.getType());
            if(drafitImgs != null && drafitImgs.size() > 0) {
                imgsRv.getSelectImages().clear();
                imgsRv.getSelectImages().addAll(drafitImgs);
                imgsRv.turnImage();
            }
        }
    }

    /**
     * Created on the first back press that has edits, then reused. Confirm saves the draft and
     * closes; cancel removes the stored draft and closes without saving.
     */
    DraftDialog drafitDialog;
    private void showDrafitDialog() {
        if(drafitDialog == null) {
            drafitDialog = new DraftDialog(this);
            drafitDialog.setListener(new DialogOnClickListener() {
                @Override
                public void onConfirm(Dialog d) {
                    saveDrafit();
                }

                @Override
                public void onCancel(Dialog d) {
                    clearDrafit();
                    finish();
                }
            });
        }
        showDialog(drafitDialog);
    }

    private void clearDrafit() {
        SPfUtil.getInstance().remove("fan_cir_new_drafit");
        SPfUtil.getInstance().remove("fan_cir_new_drafit_imgs");
    }

    private void saveDrafit() {
        // The text is stored untrimmed. The image part is saved asynchronously, and that step is
        // what closes the screen.
        String content = contentEt.getText().toString();
        SPfUtil.getInstance().setString("fan_cir_new_drafit", content);
        saveImgDrafit();
    }

    private void saveImgDrafit() {
        // The file copies run on an IO thread and the list is written on the main thread. An item
        // whose copy returns an empty path keeps its old path.
        showProgress("正在保存草稿", 15);
        Observable.create((ObservableEmitter<List<ImageItem>> emitter) -> {
            for(ImageItem i : imgsRv.getSelectImages()) {
                // Copy each selected image into the draft cache and point the item at the copy
                String disPath = FileUtils.copyFile(i.path, Config.IMG_FAN_DRAFIT_CACHE);
                if(!StringUtils.isEmpty(disPath)) {
                    i.path = disPath;
                }
            }
            emitter.onNext(imgsRv.getSelectImages());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new Observer<List<ImageItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ImageItem> list) {
                        hideProgress();
                        // An empty selection stores an empty string, which initDrafit reads as no
                        // images.
                        if(list.size() > 0) {
                            SPfUtil.getInstance().setString("fan_cir_new_drafit_imgs", gson.toJson(list));
                        } else {
                            SPfUtil.getInstance().setString(
                                    "fan_cir_new_drafit_imgs", "");
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error no image list is written and the screen stays open, though the
                        // text was already saved by saveDrafit.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Text of only whitespace counts as no edit, so back closes without the dialog unless an image
     * is selected.
     */
    private boolean hasEdit() {
        String content = contentEt.getText().toString().trim();
        if(!StringUtils.isEmpty(content)) {
            return true;
        }
        if(imgsRv.getSelectImages().size() > 0) {
            return true;
        }
        return false;
    }

    private void send() {
        // Unlike hasEdit, this check does not trim, so text of only spaces is posted.
        if(StringUtils.isEmpty(contentEt.getText().toString())
                && imgsRv.getSelectImages().size() == 0) {
            ToastUtil.show("请先输入内容或图片", Toast.LENGTH_SHORT);
            return;
        }
        showProgress("", 15);
        // Example: with three images and two already in uploadImgUrlMap, the config is fetched and
        // only the third is uploaded. With no images, or with all three uploaded, the post goes
        // out at once.
        if(imgsRv.getSelectImages().size() > 0 && !hasUploadAllImg()) {
            getPresenter().getOSSConfig();
        } else {
            sendContent();
        }
    }

    /**
     * Builds the URL list in the current selection order by looking up each item's key, so the
     * order in which uploads finish does not matter. A key missing from the map adds null.
     */
    private List<String> orderImgs() {
        List<String> orderImgs = new ArrayList<>();

        for(ImageItem i : imgsRv.getSelectImages()) {
            orderImgs.add(uploadImgUrlMap.get(i.key));
        }
        return orderImgs;
    }

    private void sendContent() {
        PostFanNewsReq req = new PostFanNewsReq();
        req.setContent(contentEt.getText().toString());

        List<String> imgUrls = new ArrayList<>();
        // URLs are attached only once at least one upload has finished; a text-only post leaves
        // img_url unset.
        if(uploadImgUrlMap.size() > 0) {
            for(String url : orderImgs()) {
                imgUrls.add(url);
            }
            req.setImg_url(imgUrls);
        }

        String reqStr = gson.toJson(req);
        getPresenter().postFanNews(reqStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image grid receives every activity result together with its request code.
        imgsRv.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keys of images whose upload succeeded. onOssSuccess skips these, so tapping publish again
     * after a failure uploads only the rest.
     */
    private List<String> hasUploadFileName = new ArrayList<>();
    /**
     * Maps an image key to its uploaded URL. onFailure switches to the UI thread, so upload
     * callbacks can run off it; the map is a Hashtable and upLoaded locks on it.
     */
    private Map<String, String> uploadImgUrlMap = new Hashtable<>();
    @Override
    public void onOssSuccess(String config) {
        LogUtil.i(TAG, "config = " + config);
        // A config that decodes to null stops here, and no upload starts.
        OSSConfig ossConfig = AESUtil.decodeOssData(config);
        if(ossConfig == null) {
            return;
        }
        for(int i=0;i<imgsRv.getSelectImages().size();i++) {
            if(hasUploadFileName.contains(imgsRv.getSelectImages().get(i).key)) {
                continue;
            }
            // The loop index is passed as the upload index and comes back in the callbacks, which
            // use it to look up the selected image again and read its key.
            OssManager.getInstance(ossConfig).upload(this, i, imgsRv.getSelectImages().get(i).path, new OssManager.OnUploadListener() {
                @Override
                public void onProgress(int index, long currentSize, long totalSize) {
                    LogUtil.i(TAG, "position = " + index + " onProgress = " + currentSize);
                }

                @Override
                public void onSuccess(int index, String key, String url) {
                    LogUtil.i(TAG, "position = " + index + " imageUrl = " + url + "\n uploadPath = " + key);
                    hasUploadFileName.add(imgsRv.getSelectImages().get(index).key);
                    upLoaded(index, url);
                }

                @Override
                public void onFailure(int index) {
                    LogUtil.i(TAG, "position = " + index);
                    // Images that succeeded stay recorded, so the next publish tap uploads only
                    // the failed ones.
                    runOnUiThread(() -> {
                        hideProgress();
                        ToastUtil.show("图片上传失败", Toast.LENGTH_SHORT);
                    });
                }
            });
        }
    }

    @Override
    public void onOssFaile(int code, String msg) {
        // A failed config request only hides progress; no upload starts.
        hideProgress();
    }

    private void upLoaded(int position, String url) {
        // The put and the completeness check share one lock, so each check sees the put of its own
        // call. Only a put that adds a key posts, so an image uploaded twice (a second tap while
        // uploads run) does not post again.
        synchronized (uploadImgUrlMap) {
            if(uploadImgUrlMap.put(imgsRv.getSelectImages().get(position).key, url) == null && hasUploadAllImg()) {
                sendContent();
            }
        }
    }

    /**
     * Compares counts only. Example: 2 selected and 2 URLs gives true; 0 selected and 0 URLs gives
     * false, which makes send post directly.
     */
    private boolean hasUploadAllImg() {
        int uploadSize = imgsRv.getSelectImages().size();
        //需要上传的长度和已经上传的长度保持一致
        if(uploadSize == uploadImgUrlMap.size() && uploadSize > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFanPostSuccess() {
        ToastUtil.show("已发送", Toast.LENGTH_SHORT);
        clearDrafit();
        hideProgress();
        // Re-enables publish at once instead of waiting for the five-second timer.
        titleBar.getRightView().setEnabled(true);
        FanNewsModel m = new FanNewsModel();
        // Posts a REFRESH model on EventBus so its subscribers can reload before this screen
        // closes.
        m.setEventType(FanNewsModel.EVENT_TYPE.REFRESH);
        EventBus.getDefault().post(m);
        finish();
    }

    @Override
    protected void onStop() {
        // A draft dialog still showing is dismissed on stop; it opens again only on another back
        // press with edits.
        if(drafitDialog != null && drafitDialog.isShowing()) {
            drafitDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes what is at IMG_COMPRESS_CACHE. Draft copies go to IMG_FAN_DRAFIT_CACHE, which is
        // not touched here.
        FileUtils.deleteFile(Config.IMG_COMPRESS_CACHE);
    }

    @Override
    public void onFanPostFaile(int code, String msg) {
        // Failure only hides progress. Uploaded URLs stay in the map, so another tap posts without
        // uploading again.
        hideProgress();
    }
}
