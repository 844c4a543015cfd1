/*
 * Runs the screen for writing a community post: a title, a rich content editor with inline images
 * and emoji, up to nine attached images, and an optional circle or topic. Publishing goes through
 * send(). When images are selected, the presenter first fetches upload settings, onOssSuccess
 * uploads each local file, and upLoaded collects the URLs in imgMap; sendContent fires only once
 * every image has one. Leaving with edits offers a draft dialog, which stores the draft list under
 * "post_drafit" and then runs the same send path with sendType 2. Keyboard callbacks, touch
 * dispatch and the emoji button share isShowKeyBoard and faceLayVisibility to decide when the
 * emoji panel shows.
 */
package com.evratro.garlarel.ui.circles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.Config;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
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
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.dialog.DialogOnClickListener;
import com.evratro.garlarel.ui.dialog.DraftDialog;
import com.evratro.garlarel.ui.dialog.SelectCirDialogFm;
import com.evratro.garlarel.ui.home.inputbar.FaceLayout;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.garlarel.view.JudgeNestedScrollView;
import com.evratro.garlarel.view.NImagesRecycleView;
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
 * 帖子编辑页面
 */
public class EditPostActivity extends BaseActivity<PostPresenter> implements PostCallBack.View {

    /**
     * Opens the image picker; dispatchTouchEvent also clicks it directly on ACTION_UP, so it
     * reacts even while the keyboard is being handled.
     */
    @BindView(com.eldebex.R.id.selImgIv)
    ImageView selImgIv;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(com.eldebex.R.id.titleEt)
    EditText titleEt;
    @BindView(com.eldebex.R.id.contentEt)
    SWHCEditor contentEt;
    @BindView(com.eldebex.R.id.faceLay)
    FaceLayout faceLay;
    @BindView(com.nn.guide.R.id.titleBar)
    TitleBar titleBar;
    @BindView(com.eldebex.R.id.imgsRv)
    NImagesRecycleView imgsRv;
    @BindView(com.eldebex.R.id.selEmjjIv)
    ImageView selEmjjIv;
    @BindView(R.id.logoIv)
    ImageView logoIv;
    @BindView(R.id.seclectTv)
    TextView seclectTv;
    @BindView(com.eldebex.R.id.deleteIv)
    ImageView deleteIv;
    @BindView(com.eldebex.R.id.line)
    View line;
    @BindView(com.eldebex.R.id.action_bar_ll)
    LinearLayout action_bar_ll;

    @BindView(R.id.textNumTv)
    TextView textNumTv;

    @BindView(R.id.seclectLL)
    LinearLayout seclectLL;
    /**
     * The emoji panel state the user asked for with the emoji button, kept apart from the panel's
     * real visibility; it is applied only while the keyboard is hidden.
     */
    private int faceLayVisibility = View.GONE;

    /**
     * Written only inside the runnable posted by dealKeyBoardState, so it lags one message behind
     * the keyboard callback.
     */
    private boolean isShowKeyBoard = false;

    /**
     * Draft passed in under "post_drafit", or null for a new post; saveDrafit creates one when
     * null, so it is never null by the time sendContent takes the draft branch.
     */
    private PostDrafitBean drafitBean;
    private CommunityCirBean selectCirBean;
    private int chId;
    private String chName = "";
    private String chUrl = "";
    /**
     * 0 for a circle and 1 for a topic, matching the mapping in setSelUI and initData.
     */
    private int model;
    /**
     * 1 means publish and 2 means save draft; it picks the content check and progress text in send
     * and the branch taken in sendContent.
     */
    private int sendType = 1;

    /**
     * In-memory copy of the stored draft JSON list, filled lazily by saveDrafit and written back
     * in saveDrafit and onAddDrafitSuccess.
     */
    private List<PostDrafitBean> drafitList = new ArrayList<>();
    DraftDialog drafitDialog;

    /**
     * Picker limit: the picker is opened with MAX minus the images already selected.
     */
    private final int MAX = 9;
    /**
     * The send button is enabled only when the content has at least this many characters: 4 keeps
     * it disabled, 5 enables it.
     */
    private final int MIN_INPUT = 5;

    private String beforeText = "";

    /**
     * Image keys whose placeholder text was deleted from the editor, drained by EditRemoveImg.
     */
    private List<String> cutImgTextList = new ArrayList<>();

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.i(TAG, "textWatcher beforeTextChanged = " + s.toString());
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.i(TAG, "textWatcher onTextChanged = " + s.toString() + " start=" + start + " before=" + before + " count=" + count);
            // When characters were removed or replaced (before > 0), the removed text is
            // beforeText from start to start + before. A removed piece wrapped in asterisks and
            // longer than 10 characters is taken as an image placeholder, and its stripped text is
            // the key; for example, deleting "*abcdefghij*" (12 characters) records "abcdefghij".
            if (before > 0 && !StringUtils.isEmpty(beforeText)) {
                String cutText = beforeText.substring(start, before + start);
                LogUtil.i(TAG, "cutText = " + cutText);
                if (!StringUtils.isEmpty(cutText) && cutText.startsWith("*")
                        && cutText.endsWith("*") && cutText.length() > 10) {
                    cutImgTextList.add(cutText.replaceAll("\\*", ""));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.i(TAG, "textWatcher afterTextChanged = " + s.toString());
            textNumTv.setText(String.format("%d/2000", s.length()));
            ViewUtil.Companion.setTextViewStyleAndOnClick(EditPostActivity.this
                    , textNumTv, String.valueOf(s.length())
                    , Color.parseColor("#2877FF")
                    , Color.WHITE, Color.WHITE
                    , false, null);
            // Removal of the matching images runs after the edit is posted; emptying the editor
            // drops every selected image at once.
            EditRemoveImg();
            if (StringUtils.isEmpty(s.toString())) {
                imgsRv.getSelectImages().clear();
            }
            // Re-evaluated on every edit, for example from 5 characters down to 4.
            titleBar.getRightView().setEnabled(!(s.length() < MIN_INPUT));
        }
    };

    /**
     * Trimmed editor text right after a draft is loaded; hasEdit compares against it to detect
     * changes.
     */
    private String initContent;


    /**
     * Handed to the editor with imgMap when a draft is restored.
     */
    private List<String> drafitImgs = new ArrayList<>();

    /**
     * An Activity context is cast to BaseActivity and opens the page through openPage. Any other
     * context needs FLAG_ACTIVITY_NEW_TASK, because Android requires it to start an activity from
     * outside an activity.
     */
    public static void startEditNewsActivity(Context context, int model, int chId, String chName, String chUrl, PostDrafitBean drafitBean) {
        Intent mIntent = new Intent(context, EditPostActivity.class);
        mIntent.putExtra("model", model);
        mIntent.putExtra("chId", chId);
        mIntent.putExtra("chName", chName);
        mIntent.putExtra("chUrl", chUrl);
        mIntent.putExtra("post_drafit", drafitBean);
        if (context instanceof Activity) {
            ((BaseActivity) context).openPage(mIntent);
        } else {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_editpost;
    }

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.main_top_tab_color));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleBar.getRightView().getLayoutParams();
        layoutParams.rightMargin = Utils.dipToPx(this, 15);
        layoutParams.topMargin = Utils.dipToPx(this, 8);
        layoutParams.bottomMargin = Utils.dipToPx(this, 8);
        titleBar.setRightColor(SkinCompatResources.getColorStateList(BaseManager.getInstance().getContext(), R.color.selector_send_tcolor));
        titleBar.setRightBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(),R.drawable.bg_post_send_s));
        // Posted so the check runs after initData returns, when any draft content has already been
        // inserted into the editor.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                titleBar.getRightView().setEnabled(!(contentEt.getText().length() < MIN_INPUT));
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back with unsaved changes offers the draft dialog; otherwise the page closes
                // directly.
                if (hasEdit()) {
                    showDrafitDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Clearing imgMap restarts the count that upLoaded compares with the selection
                // size, so URLs from an earlier attempt don't end this one early.
                imgMap.clear();
                v.setEnabled(false);
                // 5 秒后恢复发送按钮，防止重复提交
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 5000L);
                sendType = 1;
                send();

            }
        });
        // Missing extras leave chId and model at 0 and the strings at "".
        if (getIntent().getExtras() != null) {
            chId = getIntent().getExtras().getInt("chId", 0);
            chName = getIntent().getExtras().getString("chName", "");
            chUrl = getIntent().getExtras().getString("chUrl", "");
            model = getIntent().getExtras().getInt("model", 0);
        }
        contentEt.setHint("说点什么吧(至少5个字)");
        contentEt.addTextChangedListener(textWatcher);
        // The draft is read after the extras, so initDrafitCache overwrites chId, chName and model
        // with the draft's values; chUrl still comes from the intent.
        drafitBean = (PostDrafitBean) ActivityUtil.getParcelable(this, "post_drafit");
        initDrafitCache();
        // A circle passed by id alone becomes a selection bean, typed "topic" when model is 1 and
        // "circle" otherwise, so setSelUI can show it.
        if (selectCirBean == null && chId != 0) {
            selectCirBean = new CommunityCirBean();
            selectCirBean.setId(chId);
            selectCirBean.setCircle_name(chName);
            selectCirBean.setCircle_icon(chUrl);
            selectCirBean.setType(model == 1 ? "topic" : "circle");
        }
        setSelUI(selectCirBean);
        // A show reports the keyboard height; a hide is forwarded as 0, which dealKeyBoardState
        // reads as hidden.
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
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
        deleteIv.setOnClickListener(mainOnClickListener);
        selImgIv.setOnClickListener(mainOnClickListener);
        selEmjjIv.setOnClickListener(mainOnClickListener);
        // A Scroller plus a vertical scrollbar let the editor scroll its own long content.
        contentEt.setScroller(new Scroller(this));
        contentEt.setVerticalScrollBarEnabled(true);
        // Tapping an emoji loads its asset image through Glide and inserts it into the editor as a
        // bitmap span named by the emoji's key. A failed load inserts nothing.
        faceLay.setOnFaceItemClickListener(new FaceLayout.OnFaceItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, List<FaceInfo> faceInfos) {
                String path = "file:///android_asset/" + faceInfos.get(position).getAddr();//动态加载
                String spanName = faceInfos.get(position).getKey();
                ImageLoaderHelper.loadImageSimpleTargetOnly(path, new SimpleTarget<Bitmap>() {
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
        showKeyBoard();
    }

    /**
     * Posted so the editor is laid out before the soft input is requested and the cursor is moved
     * to the end.
     */
    private void showKeyBoard() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                //编辑器显示键盘
                Utils.showSoftInputMethod(contentEt);

                //移动光标到最后方
                contentEt.setSelection(contentEt.getText().length());
            }
        });
    }

    /**
     * Posted so it runs after the text change finishes. For each deleted key, it removes the first
     * selected image with that key. The break leaves the inner loop right after the removal, so
     * the loop never continues over the list it just changed, and at most one image goes per key.
     */
    private void EditRemoveImg() {
        contentEt.post(new Runnable() {
            @Override
            public void run() {
                for (String cutName : cutImgTextList) {
                    for (ImageItem imageItem : imgsRv.getSelectImages()) {
                        if (cutName.replaceAll("\\*", "").equals(imageItem.key)) {
                            imgsRv.getSelectImages().remove(imageItem);
                            break;
                        }

                    }
                }
                cutImgTextList.clear();

            }
        });
    }

    /**
     * The title is appended to whatever is in the title field. initContent is captured only after
     * the editor has been rebuilt from the draft.
     */
    private void initDrafitCache() {
        if (this.drafitBean != null) {
            chId = this.drafitBean.getRelation_id();
            chName = this.drafitBean.getName();
            model = this.drafitBean.getPost_type();
            titleEt.getEditableText().insert(titleEt.getEditableText().length(), this.drafitBean.getTitle());
            contentEt.initFromDrafit(this.drafitBean.getContent(), drafitImgs, imgMap);
            imgsRv.initDraft(this.drafitBean.getImgs());
            initContent = contentEt.getText().toString().trim();
        }
    }

    /**
     * For a new post, any non-blank title or content or any selected image counts as an edit. For
     * a draft, only the title, content and circle name are compared, and images are not; a
     * trailing space added to the title "A" still compares equal after trimming.
     */
    private boolean hasEdit() {
        String title = titleEt.getText().toString().trim();
        String content = contentEt.getText().toString().trim();
        if (drafitBean == null) {
            if (!StringUtils.isEmpty(title)) return true;
            if (!StringUtils.isEmpty(content)) return true;
            if (imgsRv.getSelectImages().size() > 0) return true;
        } else {
            if (!title.equals(drafitBean.getTitle())
                    || !content.equals(initContent)
                    || !drafitBean.getName().equals(chName)) return true;
        }
        return false;
    }

    /**
     * Built once and reused. Confirm saves the draft, and cancel closes the page without saving.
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
     * Example: tapping the emoji button while the keyboard is up hides the keyboard here. The
     * click then sets faceLayVisibility to VISIBLE but does not show the panel, because
     * isShowKeyBoard is still true. The keyboard-hide callback finally shows it. Returning true
     * for the image button consumes the UP, so the normal click does not also fire, and
     * performClick gives exactly one click.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(faceLay, ev) = " + ViewUtil.Companion.isTouchView(faceLay, ev));
            LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(actionBarLl, ev) = " + ViewUtil.Companion.isTouchView(action_bar_ll, ev));
            if ((ViewUtil.Companion.isTouchView(faceLay, ev)
                    || ViewUtil.Companion.isTouchView(action_bar_ll, ev))
                    && ViewUtil.Companion.isTouchView(selEmjjIv, ev)) {
                LogUtil.i(TAG, "ViewUtil.Companion.isTouchView(selEmjjIv, ev) = " + ViewUtil.Companion.isTouchView(selEmjjIv, ev));
                if (isShowKeyBoard) {
                    KeyboardUtil.hideKeyboard(contentEt);
                }
            } else {
                // A tap outside the open panel hides it only while the keyboard is down;
                // faceLayVisibility keeps VISIBLE, so a later keyboard hide can show the panel
                // again.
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
     * Touching the image button marks the keyboard hidden at once and reapplies the panel state
     * before the base class decides about hiding input.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (ViewUtil.Companion.isTouchView(selImgIv, event)) {
            dealKeyBoardState(0);
        }
        return super.isShouldHideInput(v, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result goes to the image list, which adds the chosen images.
        imgsRv.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the chosen circle or topic over EventBus on the main thread; a null clears the
     * selection fields before the UI falls back to the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CommunityCirBean cirBean) {
        this.selectCirBean = cirBean;
        if (cirBean == null) {
            clearSelected();
        }
        setSelUI(cirBean);
    }

    /**
     * A null bean or an id of 0 shows the "select circle" placeholder and leaves the ch fields
     * untouched. A real selection is copied into chId, chName, chUrl and model, with "circle"
     * mapping to 0 and any other type to 1.
     */
    private void setSelUI(CommunityCirBean circleBean) {
        if (circleBean == null || circleBean.getId() == 0) {
            seclectTv.setText("选择圈子");
            seclectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_add, 0, 0, 0);
            seclectLL.setBackground(null);
            logoIv.setVisibility(View.GONE);
            logoIv.setImageResource(R.mipmap.icon_defual_ballteam);
            deleteIv.setVisibility(View.GONE);
        } else {
            seclectTv.setText(circleBean.getCircle_name());
            seclectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            seclectLL.setBackgroundResource(R.drawable.bg_tag);
            logoIv.setVisibility(View.VISIBLE);
            deleteIv.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImageByGlide(logoIv, circleBean.getCircle_icon(), -1, null);
            chId = circleBean.getId();
            chName = circleBean.getCircle_name();
            chUrl = circleBean.getCircle_icon();
            model = "circle".equals(circleBean.getType()) ? 0 : 1;
        }

    }

    /**
     * Looks up each selected image key in imgMap, in the order shown in the list; a key without an
     * uploaded URL yields a null entry.
     */
    private List<String> orderImgs() {
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < imgsRv.getSelectImages().size(); i++) {
            imgs.add(imgMap.get(imgsRv.getSelectImages().get(i).key));
        }
        return imgs;
    }

    /**
     * An existing draft is updated in place, or appended if the stored list lacks it; lookup uses
     * PostDrafitBean's equals. A new draft gets its ids, title, type and tags here, and its
     * content is filled later in sendContent. The list is written before sending and again once
     * the server returns an id.
     */
    private void saveDrafit() {
        sendType = 2;
        String title = titleEt.getText().toString();
        String content = contentEt.getText().toString();
        String jsonCache = SPfUtil.getInstance().getString("post_drafit");
        // The cache is read only while drafitList is empty, so a second save on this page does
        // not add the stored drafts again. If the cached JSON can't be parsed, the exception is
        // swallowed and drafitList keeps its current entries.
        try {
            if (!StringUtils.isEmpty(jsonCache) && drafitList.isEmpty()) {
                List<PostDrafitBean> drafitBeans = gson.fromJson(jsonCache, new TypeToken<List<PostDrafitBean>>() {
                }.getType());
                drafitList.addAll(drafitBeans);
            }
        } catch (Exception e) {

        }

        if (drafitBean != null) {
            drafitBean.setTitle(title);
            drafitBean.setContent(content);
            drafitBean.setRelation_id(chId);
            drafitBean.setName(chName);
            if (drafitList.contains(drafitBean)) {
                drafitList.set(drafitList.indexOf(drafitBean), drafitBean);
            } else {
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
        SPfUtil.getInstance().setString("post_drafit", gson.toJson(drafitList));
        send();

    }

    private void send() {
        String title = titleEt.getText().toString();
        List<String> contList = contentEt.getContentList();
        // Only publishing requires content; a draft may be saved with an empty editor.
        if (sendType == 1) {
            if (contList.size() == 0) {
                ToastUtil.show("内容不能为空!", Toast.LENGTH_SHORT);
                return;
            }
        }
        showProgress(sendType == 1 ? "正在提交审核..." : "正在保存草稿...", 6);
        // With images, the upload settings are fetched first and the rest continues in
        // onOssSuccess; without images the content goes straight to sendContent.
        if (imgsRv.getSelectImages().size() > 0) {
            getPresenter().getOSSConfig();
        } else {
            sendContent(contList);
        }

    }

    /**
     * Maps each selected image key to its uploaded URL. Upload results come back through
     * callbacks, so upLoaded also locks this map to keep each put and its size check together.
     */
    private Map<Object, String> imgMap = new Hashtable<>();

    View.OnClickListener mainOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Removing the selection resets the fields first, so setSelUI receives null and
                // shows the placeholder.
                case com.eldebex.R.id.deleteIv:
                    clearSelected();
                    setSelUI(selectCirBean);
                    break;
                case R.id.seclectTv:
                    SelectCirDialogFm.Builder builder = new SelectCirDialogFm.Builder();
                    builder.setSelectCirBean(selectCirBean);
                    builder.build().show(EditPostActivity.this);
                    break;
                case com.eldebex.R.id.selImgIv:
                    // Example: with 6 images selected, the picker allows 3 more; with 9 it shows
                    // the limit toast instead.
                    int count = MAX - imgsRv.getSelectImages().size();
                    if (count > 0) {
                        PictureUtils.openImagePicker(EditPostActivity.this, false, false, count);
                    } else {
                        ToastUtil.show("最多选择9张图片", Toast.LENGTH_SHORT);
                    }
                    break;
                case com.eldebex.R.id.selEmjjIv:
                    // Flips the requested panel state. Hiding takes effect at once; showing waits
                    // while the keyboard is up and happens in dealKeyBoardState after the keyboard
                    // hides.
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
            }
        }
    };

    /**
     * model is left as is; setSelUI sets it again on the next selection.
     */
    private void clearSelected() {
        selectCirBean = null;
        chId = 0;
        chName = "";
        chUrl = "";
    }

    /**
     * 处理键盘状态
     *
     * @param keyBoardHeight
     */
    private void dealKeyBoardState(int keyBoardHeight) {
        contentEt.post(new Runnable() {
            @Override
            public void run() {
                isShowKeyBoard = keyBoardHeight > 0;
                if (keyBoardHeight > 0) {
                    //取出键盘高度并设置给表情面板，保持与键盘齐高
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) faceLay.getLayoutParams();
                    params.height = keyBoardHeight;
                    faceLay.setLayoutParams(params);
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

    private SoftKeyBoardListener mSoftKeyBoardListener;

    /**
     * Pieces whose imgMap value is an http or https URL containing ".jpg" or ".png" become image
     * paragraphs; all other pieces become text paragraphs.
     */
    private void sendContent(List<String> cList) {
        List<String> contList = new ArrayList<>();
        List<String> coverImgs = new ArrayList<>();
        for (String path : cList) {
            String imgPath = imgMap.get(path);
            if (!StringUtils.isEmpty(imgPath)
                    && (imgPath.startsWith("http://") || imgPath.startsWith("https://"))
                    && (imgPath.lastIndexOf(".jpg") != -1 || imgPath.lastIndexOf(".png") != -1)) {
                contList.add(String.format("<p><img src='%s'/></p>", imgPath));
                coverImgs.add(imgPath);
            } else {
                contList.add(String.format("<p>%s</p>", path));
            }
        }
        StringBuilder content = new StringBuilder();
        for (String txt : contList) {
            content.append(txt);
        }
      // Cover images follow the selection order, as mapped through imgMap.
      List<String> imgs = orderImgs();
        // Publishing sends the raw editor text, the chosen circle and a tag for a non-empty
        // chName. It includes the draft id when editing a draft.
        if (sendType == 1) {
            PostDataReq dataReq = new PostDataReq();
            dataReq.setPublish_type(1);
            dataReq.setType(model);
            dataReq.setContent(contentEt.getText().toString());
            dataReq.setTitle(titleEt.getText().toString());
            dataReq.setCover_images(imgs);
            dataReq.setRelation_id(chId);
            if (drafitBean != null) {
                dataReq.setId(drafitBean.getId());
            }
            List<String> tags = new ArrayList<>();
            if (!StringUtils.isEmpty(chName)) {
                tags.add(chName);
            }
            dataReq.setTags(tags);
            getPresenter().postTz(dataReq);
        } else {
            // Draft branch: drafitBean was created or updated by saveDrafit. Its image list is
            // replaced in place when non-empty, otherwise swapped for the new list of paths.
            drafitBean.setPublish_type(1);
            drafitBean.setType(model);
            drafitBean.setContent(contentEt.getText().toString());
            List<ImgModel> tz_imgs = new ArrayList<>();
            for (String img : imgs) {
                ImgModel model = new ImgModel();
                model.setPath(img);
                tz_imgs.add(model);
            }
            if (drafitBean.getImgs().size() > 0) {
                drafitBean.getImgs().clear();
                drafitBean.getImgs().addAll(tz_imgs);
            } else {
                drafitBean.setImgs(tz_imgs);
            }
            drafitBean.setEventType(2);
            drafitBean.setPost_type(model);
            getPresenter().addDrafit(drafitBean);
        }
    }

    /**
     * A null decoded config ends the attempt here. Images whose path already starts with "http"
     * are recorded directly; the others are uploaded by list index. Example: three images with one
     * remote URL are recorded once right away and twice on upload success, and the third record
     * triggers sendContent.
     */
    @Override
    public void onOssSuccess(String data) {
        LogUtil.i(TAG, "config received");
        OSSConfig config = AESUtil.decodeOssData(data);
        if (config == null) return;
        for (int i = 0; i < imgsRv.getSelectImages().size(); i++) {
            if (imgsRv.getSelectImages().get(i).path.startsWith("http")) {
                upLoaded(i, imgsRv.getSelectImages().get(i).path);
            } else {
                OssManager.getInstance(config).upload(EditPostActivity.this, i, imgsRv.getSelectImages().get(i).path, new OssManager.OnUploadListener() {
                    @Override
                    public void onProgress(int position, long currentSize, long totalSize) {
                        LogUtil.i(TAG, "position = " + position + " onProgress = " + currentSize + " totalSize = " + totalSize);
                    }

                    @Override
                    public void onSuccess(int position, String uploadPath, String imageUrl) {
                        LogUtil.i(TAG, "position = " + position + " imageUrl = " + imageUrl + "\n uploadPath = " + uploadPath + "images.get(position).key = " + imgsRv.getSelectImages().get(position).key);
                        upLoaded(position, imageUrl);
                    }

                    // A failed upload closes the progress and says so. imgMap stays short of the
                    // selection, so this attempt never reaches sendContent.
                    @Override
                    public void onFailure(int position) {
                        // A failed upload closes the progress on the UI thread and shows a toast.
                        // imgMap stays short of the selection, so this attempt never reaches
                        // sendContent.
                        LogUtil.i(TAG, " 上传图片失败 position = " + position);
                        runOnUiThread(() -> {
                            hideProgress();
                            ToastUtil.show("图片上传失败", Toast.LENGTH_SHORT);
                        });
                    }
                });
            }


        }
    }


    private void clear() {
        imgMap.clear();
    }

    /**
     * Stores the URL under the image's key. When the map holds as many entries as there are
     * selected images, it sends the editor content; if every path is already remote, this happens
     * synchronously inside onOssSuccess's loop.
     */
    private void upLoaded(int position, String imageUrl) {
        synchronized (imgMap) {
            imgMap.put(imgsRv.getSelectImages().get(position).key, imageUrl);
            if (imgsRv.getSelectImages().size() == imgMap.size()) {
                //图片最终镜像url
                List<String> contList = contentEt.getContentList();
                sendContent(contList);
            }
        }
    }

    @Override
    public void onOssFaile(int code, String msg) {
        hideProgress();
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPostTzSuccess() {
        ToastUtil.show(LgTools.getString("Alert_PublishDone", "发布成功!"), Toast.LENGTH_SHORT);
        // Re-enables send before closing. The draft is reposted with eventType 1, unlike the 2 set
        // when it was saved.
        titleBar.getRightView().setEnabled(true);
        hideProgress();
        if (drafitBean != null) {
            drafitBean.setEventType(1);
            EventBus.getDefault().post(drafitBean);
        }
        EventBus.getDefault().post(new PostListRefreshEvent(0));  //刷新帖子列表
        finish();

    }

    @Override
    public void onPostTzFaile(int code, String msg) {
        hideProgress();
        LogUtil.i(TAG, "onPostTzFaile = " + msg);
    }

    /**
     * drafitBean is the same object held in drafitList, so setting the server id here is included
     * when the list is rewritten to storage.
     */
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
    public void onAddDrafitFaile(int code, String msg) {
        hideProgress();
    }

    /**
     * Dismissing the draft dialog when the page stops keeps it from staying open over a page that
     * is no longer visible.
     */
    @Override
    protected void onStop() {
        if (drafitDialog != null && drafitDialog.isShowing()) {
            drafitDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Releases the keyboard listener, empties imgMap, and deletes the compressed-image cache at
     * Config.IMG_COMPRESS_CACHE.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        if (mSoftKeyBoardListener != null) mSoftKeyBoardListener.destroy();
        FileUtils.deleteFile(Config.IMG_COMPRESS_CACHE);
    }
}
