/*
 * Lets the user write a post with a title, editor content that mixes text, emoji bitmaps and
 * picked images, and a chosen circle or topic, then either publish it or save it as a draft. Both
 * actions go through send: with images it asks the presenter for an OSS config, onOssSuccess
 * uploads each image, upLoaded collects the URLs in imgMap, and sendContent turns the editor
 * segments into HTML and calls postTz or addDrafit. sendType is the shared state that picks
 * publish or draft, and it must be set before send runs. Each picked image's key links the images
 * list, its marker in the editor and its URL in imgMap. Draft state comes from an intent extra and
 * is also kept as a JSON list in shared preferences under "post_drafit".
 */
package com.evratro.garlarel.ui.circles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lamfire.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.garlarel.lib.db.Config;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.OssManager;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.circles.event.PostListRefreshEvent;
import com.evratro.garlarel.ui.circles.presenter.PostPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.PostCallBack;
import com.evratro.garlarel.ui.circles.request.PostDataReq;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.dialog.DialogOnClickListener;
import com.evratro.garlarel.ui.dialog.DraftDialog;
import com.evratro.garlarel.ui.home.inputbar.FaceLayout;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.garlarel.view.SWHCEditor;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.mvputils.AESUtil;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements PostCallBack.View, so the presenter reports the OSS config, the publish result and
 * the draft result back through the on* methods below.
 */
public class EditNewsActivity extends BaseActivity<PostPresenter> implements PostCallBack.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.contentEt)
    SWHCEditor contentEt;

    private SoftKeyBoardListener mSoftKeyBoardListener;
    @BindView(R.id.faceLay)
    FaceLayout faceLay;
    @BindView(R.id.action_bar_ll)
    LinearLayout action_bar_ll;
    @BindView(R.id.selImgIv)
    ImageView selImgIv;

    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.seclectTv)
    TextView seclectTv;

    /**
     * Holds the visibility the user last asked for with the emoji button. It is separate from
     * faceLay's actual visibility, which keyboard changes override, and dealKeyBoardState restores
     * it once the keyboard hides.
     */
    private int faceLayVisibility = View.GONE;
    /**
     * Set only in dealKeyBoardState, from the reported keyboard height. While it is true, the
     * emoji panel is kept hidden.
     */
    private boolean isShowKeyBoard = false;

    /**
     * 0 means no circle or topic has been chosen, and send refuses to publish in that case. chId,
     * chName and model come from the intent first, are overridden by a draft, and are replaced
     * later by the selection events.
     */
    private int chId;
    private String chName;
    private int model;

    /**
     * 1 publishes and 2 saves a draft. The title bar's right click sets 1 and saveDrafit sets 2,
     * each just before send. sendContent reads it again after the uploads finish, so it must not
     * change while an upload is running.
     */
    private int sendType = 1;

    /**
     * Copy of the draft list stored in preferences. It is filled only when saveDrafit needs it,
     * and it is written back as a whole.
     */
    private List<PostDrafitBean> drafitList = new ArrayList<>();

    /**
     * Null for a new post. It is set when the page is opened from a draft, or by the first
     * saveDrafit. sendContent's draft branch needs it to be non-null.
     */
    private PostDrafitBean drafitBean;

    @BindView(R.id.selEmjjIv)
    ImageView selEmjjIv;
    private final int MAX = 9;

    @BindView(R.id.line)
    View line;

    DraftDialog drafitDialog;


    /**
     * Holds the whole text before each edit, so onTextChanged can recover the exact characters
     * that the edit removed.
     */
    private String beforeText = "";
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.i(TAG, "textWatcher beforeTextChanged = " + s.toString());
            beforeText = s.toString();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.i(TAG, "textWatcher onTextChanged = " + s.toString() + " start=" + start + " before=" + before + " count=" + count);
            // A positive before means characters were deleted or replaced, and the removed run is
            // cut from the old text at [start, start + before). Only a removed run that starts and
            // ends with '*' and is longer than 10 characters is taken as an image marker, and its
            // key is queued with the stars stripped. For example, a key of 13 millisecond digits
            // plus "0" is 14 characters, so "*key*" is 16 characters long and passes the check.
            if (before > 0 ) {
                if(!StringUtils.isEmpty(beforeText)){
                    String cutText=beforeText.substring(start, start + before);
                    LogUtil.i(TAG, "cutText = " + cutText);

                    if (!StringUtils.isEmpty(cutText) && cutText.startsWith("*") && cutText.endsWith("*") && cutText.length()>10) {
                        cutImgTextList.add(cutText.replaceAll("\\*", ""));
                    }
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.i(TAG, "textWatcher afterTextChanged = " + s.toString());
            // Drops the images whose markers were just removed. If the editor is left empty, no
            // markers remain, so every picked image is cleared as well.
            EditRemoveImg();
            if (StringUtils.isEmpty(s.toString())) {
                images.clear();
            }
        }
    };

    //需要删除图片
    private List<String> cutImgTextList = new ArrayList<>();

    /**
     * Posted to the editor so that it runs after the current edit has finished. For each queued
     * key it removes the first image with that key, then empties the queue. The break leaves the
     * inner for-each right after the remove, so the list is never iterated after it changes.
     */
    private void EditRemoveImg() {
        contentEt.post(new Runnable() {
            @Override
            public void run() {
                for (String key : cutImgTextList) {
                    for (ImageItem item : images) {
                        if (key.replaceAll("\\*", "").equals(item.key)) {
                            images.remove(item);
                            break;
                        }
                    }
                }
                cutImgTextList.clear();

            }
        });
    }


    /**
     * Restores the channel, post type, title and editor content from the draft. initContent is
     * captured after the editor has rebuilt the content, so hasEdit compares against the text as
     * it is shown and not against the raw stored content. initFromDrafit also receives drafitImgs
     * and imgMap, which later count the draft's existing images.
     */
    private void initDrafitCache() {
        if (drafitBean != null) {
            chId = drafitBean.getRelation_id();
            chName = drafitBean.getName();
            model = drafitBean.getPost_type();

            titleEt.getEditableText().insert(titleEt.getEditableText().length(), drafitBean.getTitle());
            contentEt.initFromDrafit(drafitBean.getContent(), drafitImgs, imgMap);

            initContent=contentEt.getText().toString().trim();

        }
    }

    private String initContent;

    /**
     * Decides whether leaving the page should offer to save a draft. For a new post, a non-blank
     * title, non-blank content or any picked image counts as an edit. For a draft, only the title,
     * the trimmed content compared with initContent, and the channel name are compared.
     */
    private boolean hasEdit() {
        String title = titleEt.getText().toString().trim();
        String content = contentEt.getText().toString().trim();
        if (drafitBean == null) {
            if (!StringUtils.isEmpty(title)) {
                return true;
            }
            if (!StringUtils.isEmpty(content)) {
                return true;
            }
            if (images.size() > 0) {
                return true;
            }
        }else {
            if(!title.equals(drafitBean.getTitle())){
                return true;
            }
            if(!content.equals(initContent)){
                return true;
            }
            if(!drafitBean.getName().equals(chName)){
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog is built once and reused. Confirm runs saveDrafit, which also uploads and sends
     * the draft. Cancel closes the page without saving anything.
     */
    private void showDrafitDialog() {
        if (drafitDialog == null) {
            drafitDialog = new DraftDialog(this);
            drafitDialog.setListener(new DialogOnClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    saveDrafit();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    finish();


                }
            });
        }
        showDialog(drafitDialog);
    }


    /**
     * Switches to draft mode and merges the current post into the stored list. An existing draft
     * is updated in place; contains and indexOf depend on PostDrafitBean's equals. A new draft
     * gets the channel name as its only tag, and its content is filled in later by sendContent.
     * The list is persisted first, and then send runs.
     */
    private void saveDrafit() {
        sendType = 2;
        String title = titleEt.getText().toString();
        String content = contentEt.getText().toString();
        String drafitStr = SPfUtil.getInstance().getString("post_drafit");
        // The stored list is read only while drafitList is empty, so a second save on this page
        // does not add the stored drafts again. A stored list that cannot be parsed is ignored,
        // and drafitList keeps what it had.
        try {
            if (!StringUtils.isEmpty(drafitStr) && drafitList.isEmpty()) {
                List<PostDrafitBean> tmptList = gson.fromJson(drafitStr, new TypeToken<List<PostDrafitBean>>() {
                }.getType());
                drafitList.addAll(tmptList);
            }
        } catch (Exception e) {

        }
        if (drafitBean != null) {
            drafitBean.setTitle(title);
            drafitBean.setContent(content);
            drafitBean.setRelation_id(chId);
            drafitBean.setName(chName);
            if(drafitList.contains(drafitBean)){
                drafitList.set(drafitList.indexOf(drafitBean), drafitBean);
            }else {
                drafitList.add(drafitBean);
            }

        } else {
            drafitBean = new PostDrafitBean();
            drafitBean.setRelation_id(chId);
            drafitBean.setName(chName);
            drafitBean.setTitle(title);
            drafitBean.setPost_type(model);
            List<String> tags = new ArrayList<>();
            tags.add(chName);
            drafitBean.setTags(tags);
            drafitList.add(drafitBean);
        }

        // The list is saved before the server call. onAddDrafitSuccess saves it again once the
        // server id has been set on the same bean.
        SPfUtil.getInstance().setString("post_drafit", gson.toJson(drafitList));


        send();

    }


    /**
     * The title is required in both modes. Empty content and an unchosen channel block only
     * publishing, so a draft with only a title still goes through.
     */
    private void send() {

        String title = titleEt.getText().toString();
        List<String> contents = contentEt.getContentList();
        if (StringUtils.isEmpty(title)) {
            ToastUtil.show("标题不能为空!", Toast.LENGTH_SHORT);
            return;
        }

        if (sendType == 1) {
            if (contents.size() == 0) {
                ToastUtil.show("内容不能为空!", Toast.LENGTH_SHORT);
                return;
            }
            if (chId == 0) {
                ToastUtil.show("还没选择圈子或话题!", Toast.LENGTH_SHORT);
                return;
            }
        }
        showProgress(sendType == 1 ? "正在提交审核..." : "正在保存草稿...", 6);
        // With images, the OSS config is fetched first and sendContent runs after the uploads.
        // Without images it runs at once. URLs of an earlier try are dropped first (those of draft
        // images stay), as every image is uploaded again and upLoaded sends once the map fills up.
        if (images.size() > 0) {
            imgMap.keySet().retainAll(drafitImgs);
            getPresenter().getOSSConfig();
        } else {
            sendContent(contents);
        }

    }

    /**
     * The draft may be null for a new post, and it travels as a parcelable extra. From an Activity
     * the page opens through openPage. Any other context needs FLAG_ACTIVITY_NEW_TASK, which
     * Android requires to start an activity from outside an activity.
     */
    public static void startEditNewsActivity(Context ctx,int model, int chId, String chName, PostDrafitBean drafitBean) {
        Intent intent = new Intent(ctx, EditNewsActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("chId", chId);
        intent.putExtra("chName", chName);
        intent.putExtra("post_drafit", drafitBean);
        if (ctx instanceof Activity) {
            ((BaseActivity) ctx).openPage(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_editnews;
    }


    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.main_top_tab_color));
    }


    /**
     * Order matters here. The intent extras are read first, then initDrafitCache lets the draft's
     * values replace them, and only then is the channel label set from chName.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View leftView) {
                // Leaving with changes asks whether to save a draft. Leaving without changes just
                // closes the page.
                if (hasEdit()) {
                    showDrafitDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View titleView) {

            }

            @Override
            public void onRightClick(View rightView) {
                // The publish button is disabled for 5 seconds to block repeated taps.
                // onPostTzSuccess also re-enables it.
                rightView.setEnabled(false);
                rightView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rightView.setEnabled(true);
                    }
                }, 1000 * 5);

                sendType = 1;
                send();
            }
        });

        if (getIntent().hasExtra("chId")) {
            chId = getIntent().getExtras().getInt("chId", 0);
        }
        if (getIntent().hasExtra("chName")) {
            chName = getIntent().getExtras().getString("chName", "");
        }
        if (getIntent().hasExtra("model")) {
            model = getIntent().getExtras().getInt("model", 0);
        }
        drafitBean = (PostDrafitBean) ActivityUtil.getParcelable(this, "post_drafit");


        initDrafitCache();


        seclectTv.setText(StringUtils.isEmpty(chName) ? "选择圈子" : chName);


        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        //设置软件盘的监听事件
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i(TAG, "软键盘弹起 height=" + height);
                dealKeyBoardState(height);

            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i(TAG, "软键盘隐藏 height=" + height);
                dealKeyBoardState(0);
            }
        });
        seclectTv.setOnClickListener(mainOnClickListener);
        selImgIv.setOnClickListener(mainOnClickListener);
        selEmjjIv.setOnClickListener(mainOnClickListener);


        contentEt.setScroller(new Scroller(this));
        contentEt.setVerticalScrollBarEnabled(true);

        // Emoji are loaded from assets as bitmaps and inserted under their key as the span name.
        // If the load fails, nothing is inserted.
        faceLay.setOnFaceItemClickListener(new FaceLayout.OnFaceItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, List<FaceInfo> mDatas) {
                String addr = "file:///android_asset/" + mDatas.get(position).getAddr();
                String spanName = mDatas.get(position).getKey();
                ImageLoaderHelper.loadImageSimpleTargetOnly(addr, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        contentEt.insertBitmap(spanName, resource, 1);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });


            }
        });


        // The watcher is attached last, so the text that initDrafitCache inserts from a draft
        // cannot queue image removals.
        contentEt.addTextChangedListener(textWatcher);
    }




    /**
     * Posted to the editor so it runs on the UI thread after the layout change. A positive height
     * resizes the emoji panel to match the keyboard and hides it, so the panel later takes the
     * keyboard's place. A height of 0 shows the panel again only if the user had asked for it. The
     * action bar's bottom margin is reset to 0 in both cases.
     */
    private void dealKeyBoardState(int height) {
        contentEt.post(new Runnable() {
            @Override
            public void run() {


                isShowKeyBoard = height > 0 ? true : false;

                if (height > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) faceLay.getLayoutParams();
                    layoutParams.height = height;
                    faceLay.setLayoutParams(layoutParams);
                    faceLay.setVisibility(View.GONE);
                    LogUtil.i(TAG, "隐藏表情2");
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) action_bar_ll.getLayoutParams();
                layoutParams.bottomMargin = 0;
                action_bar_ll.setLayoutParams(layoutParams);

                if (faceLayVisibility == View.VISIBLE && !isShowKeyBoard) {
                    faceLay.setVisibility(faceLayVisibility);
                    LogUtil.i(TAG, "显示表情");
                } else {
                    LogUtil.i(TAG, "隐藏表情");
                    faceLay.setVisibility(View.GONE);
                }

            }
        });


    }


    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.selEmjjIv:
                    // The toggle is based on the panel's actual visibility. If the keyboard is up,
                    // the panel is not shown here: dispatchTouchEvent hides the keyboard, and
                    // dealKeyBoardState(0) then shows the panel.
                    faceLayVisibility = faceLay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    if (faceLayVisibility == View.GONE) {
                        faceLay.setVisibility(faceLayVisibility);
                        LogUtil.i(TAG, "隐藏表情3");
                    }
                    if (faceLayVisibility == View.VISIBLE && !isShowKeyBoard) {
                        faceLay.setVisibility(View.VISIBLE);
                        LogUtil.i(TAG, "显示表情2");
                    }

                    break;
                case R.id.selImgIv:
                    // The limit of 9 includes the draft's images. For example, 2 draft images and
                    // 3 picked ones leave 4 more; at 9 a toast is shown instead.
                    int imgnum = 9 - images.size() - drafitImgs.size();//允许选择图片最大数
                    if (imgnum > 0) {
                        PictureUtils.openImagePicker(EditNewsActivity.this, false, false, imgnum);
                    } else {
                        ToastUtil.show("最多选择9张图片", Toast.LENGTH_SHORT);
                    }
                    break;

                // The chosen circle or topic is applied by the Event subscribers below, when a
                // CommunityCirBean or ConversationBean is posted on the bus.
                case R.id.seclectTv:
                    Intent intent = new Intent(EditNewsActivity.this, SelectCirActivity.class);
                    intent.putExtra("model", model);
                    openPage(intent);
                    break;
            }
        }
    };

    /**
     * Acts only on ACTION_UP. A tap on the emoji button inside the panel or the action bar hides
     * the keyboard, so the panel can appear. Any other tap closes an open panel unless the tap
     * lands inside it. A tap on the image button is turned into its click and consumed, so child
     * views never receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(faceLay, ev) = " + ViewUtil.Companion.isTouchView(faceLay, ev));
            LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(actionBarLl, ev) = " + ViewUtil.Companion.isTouchView(action_bar_ll, ev));

            if ((ViewUtil.Companion.isTouchView(faceLay, ev) || ViewUtil.Companion.isTouchView(action_bar_ll, ev)) && ViewUtil.Companion.isTouchView(selEmjjIv, ev)) {
                LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(selEmjjIv, ev) = " + ViewUtil.Companion.isTouchView(selEmjjIv, ev));
                if (isShowKeyBoard) {
                    KeyboardUtil.hideKeyboard(contentEt);
                }
            } else {
                if (faceLayVisibility == View.VISIBLE && !isShowKeyBoard) {
                    if (!ViewUtil.Companion.isTouchView(faceLay, ev)) {
                        faceLay.setVisibility(View.GONE);
                        LogUtil.i(TAG, "隐藏表情4");
                    }
                }

            }


            if (ViewUtil.Companion.isTouchView(selImgIv, ev)) {
                selImgIv.performClick();
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * Touching the image button resets the panel and action bar as if the keyboard were hidden,
     * before the base class decides whether to hide the input.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        if (ViewUtil.Companion.isTouchView(selImgIv, ev)) {
            dealKeyBoardState(0);
        }
        return super.isShouldHideInput(v, ev);

    }

    /**
     * Images picked in this session that still need uploading. Each image's index is its upload
     * position, which the callbacks use to look it up.
     */
    private List<ImageItem> images = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1004) {

            if (data != null && requestCode == PictureUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> iimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (iimages != null && iimages.size() > 0) {
                    // Each picked item gets a key and is appended to images, and a marker for it
                    // is inserted into the editor.
                    for (ImageItem imgItem : iimages) {
                        // The key links the image in the list, its marker in the editor and its
                        // uploaded URL in imgMap. The list size keeps apart the images of one pick.
                        imgItem.setKey(String.valueOf(System.currentTimeMillis()) + images.size());
                        images.add(imgItem);
                        contentEt.insertBitmap(imgItem.path, String.valueOf(imgItem.key));
                    }
                }


            }

        } else if (resultCode == 1005) {
            if (data != null && requestCode == PictureUtils.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> iimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CommunityCirBean bean) {
        seclectTv.setText(bean.getCircle_name());
        chId = bean.getId();
        chName = bean.getCircle_name();
        // A bean of type "circle" sets model to 0; any other type sets it to 1.
        model = "circle".equals(bean.getType()) ? 0 : 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ConversationBean bean) {
        seclectTv.setText(bean.getTopic_name());
        chId = bean.getId();
        chName = bean.getTopic_name();
        // Choosing a topic always sets model to 1.
        model = 1;
    }

    @Override
    protected void onStop() {
        // The draft dialog is dismissed whenever the page stops, so it is not still showing when
        // the user returns.
        if (drafitDialog != null && drafitDialog.isShowing()) {
            drafitDialog.dismiss();
        }
        super.onStop();
    }


    /**
     * Empties the image lists and the URL map, releases the keyboard listener and deletes the
     * folder of compressed images.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener.destroy();
        }
        FileUtils.deleteFile(Config.IMG_COMPRESS_CACHE);
    }


    @Override
    public void onOssSuccess(String oSSConfig) {
        LogUtil.i(TAG, "oss config received");
        // If the config cannot be decoded, the method returns without starting any upload.
        OSSConfig config = AESUtil.decodeOssData(oSSConfig);
        if (config == null) {
            return;
        }

        // Each image is uploaded with its list index as the position, so callbacks map back to
        // images.get(position). A failed upload closes the progress and says so, and upLoaded is
        // not called for it.
        for (int i = 0; i < images.size(); i++) {
            OssManager.getInstance(config).upload(this, i, images.get(i).path, new OssManager.OnUploadListener() {
                @Override
                public void onProgress(int position, long currentSize, long totalSize) {
                    LogUtil.i(TAG, "position = " + position + " onProgress = " + currentSize + " totalSize = " + totalSize);


                }

                @Override
                public void onSuccess(int position, String uploadPath, String imgUrl) {

                    LogUtil.i(TAG, "position = " + position + " imageUrl = " + imgUrl + "\n uploadPath = " + uploadPath +
                            "images.get(position).key = " + images.get(position).key);

                    upLoaded(position, imgUrl);


                }

                @Override
                public void onFailure(int position) {
                    LogUtil.i(TAG, " 上传图片失败 position = " + position);
                    // Failures close the progress and show the toast on the UI thread.
                    runOnUiThread(() -> {
                        hideProgress();
                        ToastUtil.show("图片上传失败", Toast.LENGTH_SHORT);
                    });
                }
            });
        }

    }

    private void clear() {
        imgMap.clear();
        images.clear();
    }

    /**
     * Maps an image key to its uploaded URL. It is also passed to initFromDrafit, together with
     * drafitImgs, for a draft's existing images. sendContent uses it to tell image segments from
     * text segments.
     */
    private Map<Object, String> imgMap = new Hashtable<>();

    private List<String> drafitImgs = new ArrayList<>();

    /**
     * Runs once per finished upload. imgMap also holds one entry per drafitImgs item, so the send
     * fires only when all new images are in. Example: 2 draft images and 3 picked ones send once
     * the map reaches 5. The lock makes the put and the count one step, so one callback sees the
     * map complete. Only a put that adds a key can complete it, so an image uploaded twice (a
     * second tap while uploads run) does not send again.
     */
    private void upLoaded(int position, String imgUrl) {
        synchronized (imgMap) {
            boolean added = imgMap.put(images.get(position).key, imgUrl) == null;
            int drafitSize = drafitImgs.size();
            if (added && images.size() == (imgMap.size() - drafitSize)) {
                List<String> contentList = contentEt.getContentList();
                //发送内容
                sendContent(contentList);
            }

        }

    }

    private void sendContent(List<String> contentList) {
        List<String> contentUrls = new ArrayList<>();
        List<String> coverImg = new ArrayList<>();
        for (String content : contentList) {
            String img = imgMap.get(content);
            if (StringUtils.isEmpty(img) || (!img.startsWith("http://") && !img.startsWith("https://"))
                    || (img.lastIndexOf(".jpg") == -1 && img.lastIndexOf(".png") == -1)) {
                contentUrls.add(String.format("<p>%s</p>", TextUtils.htmlEncode(content)));
            } else {
                contentUrls.add(String.format("<p><img src='%s'/></p>", TextUtils.htmlEncode(img)));
                coverImg.add(img);
            }
        }

        StringBuilder sb = new StringBuilder();
        for (String con : contentUrls) {
            sb.append(con);
        }
        if (sendType == 1) {
            PostDataReq dataReq = new PostDataReq();
            dataReq.setPublish_type(1);
            dataReq.setType(model);
            dataReq.setContent(sb.toString());
            dataReq.setTitle(titleEt.getText().toString());
            dataReq.setCover_images(coverImg);
            dataReq.setRelation_id(chId);
            // When the post comes from a draft, the draft's id is sent with it. The tag is taken
            // from the channel label's text.
            if (drafitBean != null) {
                dataReq.setId(drafitBean.getId());
            }
            List<String> tags = new ArrayList<>();
            tags.add(seclectTv.getText().toString());
            dataReq.setTags(tags);
            getPresenter().postTz(dataReq);
        } else {
            // Draft branch. drafitBean was set by saveDrafit before send, so it is not null here.
            // The draft's image list is replaced with the cover URLs, either in place or as a new
            // list.
            drafitBean.setPublish_type(1);
            drafitBean.setType(model);
            drafitBean.setContent(sb.toString());
            List<ImgModel> imgModels = new ArrayList<>();
            for (String img : coverImg) {
                ImgModel imgModel = new ImgModel();
                imgModel.setPath(img);
                imgModels.add(imgModel);
            }
            if(drafitBean.getImgs().size()>0){
                drafitBean.getImgs().clear();
                drafitBean.getImgs().addAll(imgModels);
            }else {
                drafitBean.setImgs(imgModels);
            }

            drafitBean.setEventType(2);
            drafitBean.setPost_type(model);
            getPresenter().addDrafit(drafitBean);

        }

    }

    @Override
    public void onOssFaile(int code, String message) {

        // The OSS config request failed, so the progress is closed and the server's message is
        // shown.
        hideProgress();
        ToastUtil.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPostTzSuccess() {
        ToastUtil.show(LgTools.getString("Alert_PublishDone", "发布成功!"), Toast.LENGTH_SHORT);
        titleBar.getRightView().setEnabled(true);
        hideProgress();
        if (drafitBean != null) {
            drafitBean.setEventType(1);
            EventBus.getDefault().post(drafitBean);
        }
        EventBus.getDefault().post(new PostListRefreshEvent(0));
        finish();
    }

    @Override
    public void onPostTzFaile(int code, String message) {
        hideProgress();
        LogUtil.i(TAG, "onPostTzFaile = "+message);
    }

    @Override
    public void onAddDrafitSuccess(WritingDraftBean bean) {
        hideProgress();
        LogUtil.i(TAG, "草稿id=" + bean.getId());
        drafitBean.setId(bean.getId());
        SPfUtil.getInstance().setString("post_drafit", gson.toJson(drafitList));
        EventBus.getDefault().post(drafitBean);
        finish();
    }

    @Override
    public void onAddDrafitFaile(int code, String message) {
        hideProgress();
    }
}
