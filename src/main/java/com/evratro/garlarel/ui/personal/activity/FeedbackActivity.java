/*
 * Runs a feedback screen: the user picks one of three categories, enters content and a contact,
 * and may attach up to three pictures shown in a three-column grid. Pictures are kept in two lists
 * that onActivityResult, turnImage and backPosition update together: selectImg drives the grid and
 * can end with a "+" entry of type IMAGES_DEFAULT_ADD, and selectImages holds the picker's items
 * for preview. Submitting without pictures calls the presenter's feedBack at once. With pictures,
 * it first asks the presenter for an OSS config, uploads each entry in onOssSuccess, and sends
 * feedBack once checkUpLoadAll counts enough returned URLs.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.OssManager;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.personal.adapter.FeedbackImgImgAdapter;
import com.evratro.garlarel.ui.personal.contract.FeedBackContract;
import com.evratro.garlarel.ui.personal.presenter.FeedbackPresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.mvputils.AESUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Serves as the presenter's view, receiving site info, OSS and feedback callbacks, and as the
 * adapter's ListenerBack, receiving picture deletions through backPosition.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedBackContract.View, FeedbackImgImgAdapter.ListenerBack {
    @BindView(R.id.jianyi)
    TextView jianyi;
    /**
     * This and the two tags below are only compared against the argument of setTextColor to pick a
     * category.
     */
    private String mJianyi = "jianyi";
    @BindView(R.id.zixun)
    TextView zixun;
    private String mZixun = "zixun";
    @BindView(R.id.bug)
    TextView BUG;
    private String mBug = "bug";
    /**
     * Category code sent to feedBack through Integer.valueOf. setTextColor sets it to "1", "2" or
     * "3", and it starts at "1", so a form whose tabs were never touched submits category 1.
     */
    private String type = "1";
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.fabulous)
    TextView mFabulous;
    /**
     * Takes any Context and passes no extras, because initData reads nothing from the intent.
     */
    public static void startFeedbackActivity(Context context){
        Intent intent = new Intent(context,FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each LgTools call takes a translation key and a fallback text. The order matters:
        // right_text is shown and wired first, siteInfo is then requested and answers later
        // through siteInfoSuccess, and setImgView seeds the grid with the "+" entry before any
        // picker result can arrive.
        LgTools.setLanguage("ME_Feedback_ContentTitle","意见反馈",textTitle);
        LgTools.setLanguage("ME_Feedback_Record","反馈记录",right_text);
        right_text.setVisibility(View.VISIBLE);
        rightTextClick();
        getPresenter().siteInfo();
        setImgView();
        setHintsize();
    }

    @BindView(R.id.right_text)
    TextView right_text;

    @BindView(R.id.wx_img)
    ImageView wx_img;
    @BindView(R.id.textTitle)
    TextView textTitle;
    private void setHintsize() {
        // The hint is sized 15 with dip set to true, so it scales with screen density regardless
        // of the field's own text size. The span covers the whole string.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        SpannableString ss = new SpannableString(LgTools.getString("ME_Feedback_Content","请输入反馈内容~"));
        ss.setSpan(ass, 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setHint(new SpannedString(ss));

        // Colors come from SkinCompatResources, so they follow the active skin.
        phone.setTextColor(SkinCompatResources.getColor(this,R.color.color_normal_text));
        content.setTextColor(SkinCompatResources.getColor(this, R.color.color_normal_text));
    }
    public void rightTextClick(){
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen opens only when isLoginToLoginUI() returns true.
                if(isLoginToLoginUI()){
                    startActivity(new Intent(FeedbackActivity.this, RecordingActivity.class));
                }
            }
        });
    }
    /**
     * Every tab is first reset to the unselected background. Then the matching tab gets the
     * selected background and the pan_down color, and the other two get text_summary_color. A tag
     * that matches none of the three only resets the backgrounds and leaves type unchanged.
     */
    public void setTextColor(String tab){
        jianyi.setBackgroundResource(R.drawable.abroad_button_bg6);
        zixun.setBackgroundResource(R.drawable.abroad_button_bg6);
        BUG.setBackgroundResource(R.drawable.abroad_button_bg6);


        if (mJianyi.equals(tab)){
            type = "1";
            jianyi.setBackgroundResource(R.drawable.abroad_button_bg5);
            jianyi.setTextColor(SkinCompatResources.getColor(this, R.color.pan_down));

            zixun.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            BUG.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
        }else if (mZixun.equals(tab)){
            type = "2";
            zixun.setBackgroundResource(R.drawable.abroad_button_bg5);
            jianyi.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            zixun.setTextColor(SkinCompatResources.getColor(this, R.color.pan_down));

            BUG.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
        }else if (mBug.equals(tab)){
            type = "3";
            BUG.setBackgroundResource(R.drawable.abroad_button_bg5);
            jianyi.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            zixun.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));

            BUG.setTextColor(SkinCompatResources.getColor(this, R.color.pan_down));
        }
    }
    @BindView(R.id.imgsRv)
    RecyclerView imgsRv;
    /**
     * Caps the number of attached pictures. It sets the picker limit, the trim point in
     * onActivityResult and turnImage, and the full-grid case in checkUpLoadAll.
     */
    private final int MAX = 3;
    private FeedbackImgImgAdapter selectImgAdapter;
    public void setImgView() {
        // The grid has three columns, so adapter positions 3 to 5 form the second row, which the
        // decoration below pads by 10 px above and below.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        imgsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition >= 3 && itemPosition <= 5) {
                    outRect.set(0, 10, 0, 10);
                }
            }
        });
        imgsRv.setLayoutManager(manager);
        selectImgAdapter = new FeedbackImgImgAdapter(this,this);
        imgsRv.setAdapter(selectImgAdapter);
        // Seeds the grid with the "+" entry. Later pictures are inserted at index 0, which keeps
        // this entry last.
        addImg("", R.mipmap.sel_img_default, IMAGES_DEFAULT_ADD);
        selectImgAdapter.setData(selectImg);

        selectImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object typeData) {
                ImgModel data = (ImgModel) typeData;
                if(data.getType()==IMAGES_DEFAULT_ADD){
                    // The +1 offsets the "+" entry, which size also counts. With one picture the
                    // list is [pic, +], size 2, so 3 - 2 + 1 = 2 more may be picked.
                    int select_max = MAX - selectImg.size()+1;
                    if(select_max>0){
                        PictureUtils.openImagePicker(FeedbackActivity.this,false,false,select_max);
                    }
                }else{
                    // Any other item opens the preview at its index among the pictures only.
                    PictureUtils.openImgReview(FeedbackActivity.this,getPreViewPosition(data),getPreViewImges());
                }
            }
        });
    }

    /**
     * Finds a picture's position after the "+" entry is dropped from a copy of selectImg. The loop
     * breaks right after remove, so the foreach never iterates over the changed list. It returns
     * -1 if data is not found.
     */
    private int getPreViewPosition(ImgModel data) {
        List<ImgModel> temp = new ArrayList<>();
        temp.addAll(selectImg);
        for (ImgModel temp_data:temp) {
            if(temp_data.getType()==IMAGES_DEFAULT_ADD){
                temp.remove(temp_data);
                break;
            }
        }
        return temp.indexOf(data);
    }

    /**
     * The preview gets a reversed copy, and selectImages itself keeps the order the picker
     * returned.
     */
    private List<ImageItem> getPreViewImges() {
        List<ImageItem> temp = new ArrayList<>();
        temp.addAll(selectImages);
        Collections.reverse(temp);
        return temp;
    }


    /**
     * Marks the "+" entry. Real pictures are added with type 0.
     */
    private final int IMAGES_DEFAULT_ADD = 0x01;
    /**
     * True while the "+" entry has been removed because the grid holds MAX pictures. backPosition
     * appends it again after a deletion and clears the flag.
     */
    boolean isMoRengImg = false;//是否在此添加一个默认+
    private void addImg(String path, int placeholderId, int type) {
        ImgModel imgDefaultAdd = new ImgModel();
        imgDefaultAdd.setPath(path);
        imgDefaultAdd.setPlaceHolderSrc(placeholderId);
        imgDefaultAdd.setType(type);
        // Inserting at index 0 places the new entry first and pushes earlier ones, including the
        // "+", toward the end.
        selectImg.add(0,imgDefaultAdd);
    }
    /**
     * Grid model: pictures, followed by the "+" entry while there is room.
     */
    private List<ImgModel> selectImg = new ArrayList<>();
    /**
     * Items as the picker and preview return them. This list feeds the preview and is matched by
     * path when a picture is deleted.
     */
    private List<ImageItem> selectImages = new ArrayList<>();

    /**
     * The switch has no imgsRv case, so a click on the grid view itself does nothing here. Taps on
     * grid items go through the adapter's listener.
     */
    @OnClick({R.id.jianyi, R.id.zixun, R.id.bug, R.id.submit, R.id.imgsRv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jianyi:
                setTextColor(mJianyi);
                break;
            case R.id.zixun:
                setTextColor(mZixun);
                break;
            case R.id.bug:
                setTextColor(mBug);
                break;
            case R.id.submit:
                // Submitting requires the login manager to report a logged-in user.
                if(GarlaRelManager.getLoginManager().isLoginToLoginUI()){
                    SubmitData();
                }

                break;
        }
    }


    public void SubmitData(){
        // Content is checked before contact, so with both empty only the content message appears.
        // Each failed check returns before the progress indicator is shown.
        if (content.getText().length()==0){
            showToast(LgTools.getString("ME_Feedback_Content","请输入反馈内容~"));
            return;
        }else if (phone.getText().length()==0){
            showToast(LgTools.getString("ME_Feedback_Contact_NotEmpty","请填写联系方式~"));
            return;
        }
        showProgress("",15);
        // A size above 1 means at least one picture is present, either beside the "+" entry or
        // filling the grid without it. The OSS config arrives in onOssSuccess, which then uploads
        // and calls feedBack.
        if (selectImg.size()>1) {
            getPresenter().OssData();
            return;
        }
        // With no pictures, the feedback is sent right away with the current imgs list.
        getPresenter().feedBack(Integer.valueOf(type),content.getText().toString(),phone.getText().toString(),imgs);

    }

    @Override
    public void showSuccess(int what, String message, Object obj) {
        showToast(message);
        // The toast shows the server's message, and finish runs before hideProgress.
        finish();
        hideProgress();
    }

    @Override
    public void onFailt(int what, String message) {
        if (getNoNetworkkey(what)){
        }
        // Any failure reported here clears the progress indicator.
        hideProgress();
    }


    @Override
    public void siteInfoSuccess(int what, String message, Object obj) {
        SiteInfoBean bean = (SiteInfoBean) obj;
        // The contact image is loaded only when the site info supplies one, with youxiang as the
        // placeholder.
        if(bean.getWx_img()!=null){
            ImageLoaderHelper.loadImageByGlide(wx_img, bean.getWx_img(),R.mipmap.youxiang,null);
        }
    }

    @Override
    public void siteInfoError(int what, String message) {

    }



    @Override
    public void onOssError(int what, String message) {
        hideProgress();
    }

    @Override
    public void onOssSuccess(String message) {
        // 解析 OSS 配置
        OSSConfig oss = AESUtil.decodeOssData(message);
        // If the config fails to decode, the flow ends here: nothing is uploaded and feedBack is
        // not called.
        if (oss == null) {
            return;
        }
        // Emptied so that URLs from an earlier attempt do not count toward checkUpLoadAll.
        imgs.clear();
        for (int i = 0; i < selectImg.size(); i++) {
            // Starts one upload for each selectImg entry, each with its own listener. URLs land in
            // imgs in the order the uploads succeed.
            OssManager.getInstance(oss).upload(this, 1, selectImg.get(i).getPath(), new OssManager.OnUploadListener() {

                @Override
                public void onProgress(int index, long currentSize, long totalSize) {
                   // The first progress report already hides the indicator.
                   hideProgress();
                }

                @Override
                public void onSuccess(int index, String path, String objectUrl) {
                    LogUtil.i(TAG,"position = "+index+" imageUrl = "+objectUrl+"\n uploadPath = "+path);
                    imgs.add(objectUrl);
                    // Each success re-checks the count, and feedBack goes out once imgs reaches
                    // the expected number.
                    if (checkUpLoadAll()) {
                        imgs.toString();
                        getPresenter().feedBack(Integer.valueOf(type),content.getText().toString(),phone.getText().toString(),imgs);
                    }
                }

                @Override
                public void onFailure(int index) {
                    hideProgress();
                }
            });
        }

    }
    /**
     * Derives the expected URL count from selectImg. If size equals MAX, it expects 2 when the
     * last entry is "+" (two pictures) and 3 otherwise (a full grid). Any other size gives size -
     * 1, so [pic, +] gives 1. The result is true when imgs holds exactly that many URLs, read
     * under a lock on selectImg.
     */
    private boolean checkUpLoadAll() {
        int noMaxCount = MAX;
        synchronized (selectImg) {
            if(selectImg.size()==MAX){
                if(selectImg.get(selectImg.size()-1).getType()==IMAGES_DEFAULT_ADD){
                    noMaxCount = selectImg.size()-1;
                }
            }else{
                noMaxCount = selectImg.size()-1;
            }
            return noMaxCount == imgs.size();
        }
    }
    private List<String> imgs = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 1004/10000 branch appends the returned items, and the 1005/10001 branch replaces all
        // pictures with the returned list.
        if (resultCode == 1004) {
            if (data != null && requestCode == 10000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selectImages.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                // Reversing and then inserting each item at index 0 keeps the batch in its
                // returned order, ahead of older entries: [a, b, c] becomes [a, b, c, +].
                Collections.reverse(images);
                for (ImageItem image : images) {
                    addImg(image.path, R.mipmap.sel_img_default, 0);
                }
                selectImg.get(selectImg.size() - 1).setPlaceHolderSrc(R.mipmap.sel_img_default);
                // With three pictures the list is [a, b, c, +], size 4, so the last entry (the
                // "+") is removed and isMoRengImg records that.
                if (selectImg.size() > MAX) {
                    selectImg.remove(selectImg.size() - 1);
                    isMoRengImg = true;
                }
                selectImgAdapter.setData(selectImg);
            }

        } else if (resultCode == 1005) {
            if (data != null && requestCode == 10001) {
                // Both lists are rebuilt from the returned items, so the flag is reset before
                // turnImage decides whether to trim again.
                isMoRengImg = false;
                selectImg.clear();
                selectImages.clear();
                ArrayList<ImageItem> turnImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selectImages.addAll(turnImages);
                turnImage();

            }
        }
    }


    /**
     * Rebuilds selectImg from selectImages. The "+" entry goes in first so it ends up last, then
     * each picture is inserted at index 0, so the grid shows the pictures in reverse order of
     * selectImages. It trims past MAX the same way the picker branch does.
     */
    private void turnImage() {
        if(!hasAddItem()){
            addImg("", R.mipmap.sel_img_default, IMAGES_DEFAULT_ADD);
        }
        for (ImageItem select:selectImages) {
            addImg(select.path,R.mipmap.sel_img_default,0);
        }
        selectImg.get(selectImg.size() - 1).setPlaceHolderSrc(R.mipmap.sel_img_default);
        if (selectImg.size() > MAX) {
            selectImg.remove(selectImg.size() - 1);
            isMoRengImg = true;
        }else {
            selectImg.get(selectImg.size() - 1).setPlaceHolderSrc(R.mipmap.sel_img_default);
        }
        selectImgAdapter.setData(selectImg);
    }

    /**
     * Reports whether any entry has type IMAGES_DEFAULT_ADD. turnImage uses it to avoid adding a
     * second "+".
     */
    private boolean hasAddItem() {
        boolean isHas = false;
        for (ImgModel temp:selectImg) {
            if(temp.getType()==IMAGES_DEFAULT_ADD){
                isHas = true;
                break;
            }
        }
        return isHas;
    }

    /**
     * Called by the adapter when a picture is deleted. It removes the grid entry and the first
     * selectImages item with the same path, then appends the "+" entry at the end if the grid had
     * been full.
     */
    @Override
    public void backPosition(int position) {
        ImgModel removed = selectImg.remove(position);
        for (int i = 0; i < selectImages.size(); i++) {
            if (removed.getPath().equals(selectImages.get(i).path)) {
                selectImages.remove(i);
                break;
            }
        }
        if (isMoRengImg) {
            ImgModel data = new ImgModel();
            data.setPath("path");
            data.setPlaceHolderSrc(R.mipmap.sel_img_default);
            // The type, not the path, is what identifies this entry wherever the code checks for
            // the "+".
            data.setType(IMAGES_DEFAULT_ADD);
            selectImg.add(data);
            isMoRengImg = false;
        }
        selectImgAdapter.setData(selectImg);
    }

    /**
     * Gives the base activity the layout to inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }
}
