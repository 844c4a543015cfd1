/*
 * Shows one feedback record that was already submitted, read-only, from the serializable "bean"
 * extra of the launching intent. initData sets the title and asks the presenter for site info,
 * which returns later through siteInfoSuccess. It then disables the submit button, and setData
 * highlights the record's category label, fills the text fields and builds selectImg. setImgView
 * then hands that list to a three-column grid adapter. A tap on an image opens a full-screen pager
 * over the same list, and a type 1 entry opens the picker for the remaining slots.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.home.common.ImageViewPagerActivity;
import com.evratro.garlarel.ui.personal.adapter.FeedbackImgImgAdapter;
import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;
import com.evratro.garlarel.ui.personal.contract.FeedBackContract;
import com.evratro.garlarel.ui.personal.presenter.FeedbackPresenter;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

//查看反馈
public class SeeFeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedBackContract.View, FeedbackImgImgAdapter.ListenerBack {
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(com.garlarel.h5.R.id.right_text)
    TextView right_text;
    @BindView(R.id.jianyi)
    TextView jianyi;
    @BindView(R.id.zixun)
    TextView zixun;
    @BindView(R.id.bug)
    TextView BUG;
    @BindView(com.necer.R.id.content)
    TextView content;
    @BindView(com.eldebex.R.id.phone)
    EditText phone;
    @BindView(R.id.wx_img)
    ImageView wx_img;
    @BindView(com.eldebex.R.id.imgsRv)
    RecyclerView imgsRv;
    @BindView(com.eldebex.R.id.submit)
    Button mSubmit;

    /**
     * Read from the intent in initData. setData dereferences it without a null check, so the
     * "bean" extra must be present.
     */
    private FeedbackRecordBean.bean bean;//数据实体类
    /**
     * Category codes compared with bean.getType() in setTextColor: "1" selects jianyi, "2" zixun
     * and "3" BUG.
     */
    private String mJianyi = "1";
    private String mZixun = "2";
    private String mBug = "3";
    private FeedbackImgImgAdapter selectImgAdapter;//图片适配器

    /**
     * Used in onItemClick to work out how many more pictures the picker may return.
     */
    private final int MAX = 9;//最多可以添加图片的数量
    /**
     * Shared list: setData fills it, the adapter shows it and openImgView reads it, so a grid
     * position is also an index here.
     */
    private List<ImgModel> selectImg = new ArrayList<>();//图

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_see_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bean = (FeedbackRecordBean.bean) getIntent().getSerializableExtra("bean");
        LgTools.setLanguage("ME_Feedback_ContentTitle", "意见反馈", textTitle);
        // Asynchronous; the image loads in siteInfoSuccess, and an error is ignored in
        // siteInfoError.
        getPresenter().siteInfo();//获取站点信息（微信图片）
        // The record is already sent, so the button stays disabled and only shows the localized
        // "submitted" text, with the Chinese fallback.
        mSubmit.setEnabled(false);
        mSubmit.setText(LgTools.getString("MT_HaveSubmitted", "已提交"));
        // setData must run before setImgView, because the adapter receives selectImg as it is at
        // that moment.
        setData();
        setImgView();
    }

    private void setData() {
        setTextColor(bean.getType());
        content.setText(bean.getQuestion_des());
        phone.setText(bean.getPhone());
        //图片的插入
        for (int i = 0; i < bean.getImgs().size(); i++) {
            ImgModel mImgModel = new ImgModel();
            mImgModel.setPath(bean.getImgs().get(i));
            mImgModel.setPlaceHolderSrc(R.mipmap.sel_img_default);
            // Type 0 marks a real picture, so onItemClick sends a tap on these entries to
            // openImgView, not to the picker.
            mImgModel.setType(0);
            mImgModel.setInternet(true);
            // Inserting at index 0 reverses the order: imgs [a, b, c] becomes [c, b, a].
            // openImgView reads the same list, so the pager order still matches the grid.
            selectImg.add(0, mImgModel);
        }
        phone.setTextColor(SkinCompatResources.getColor(this, R.color.color_normal_text));
        content.setTextColor(SkinCompatResources.getColor(this, R.color.color_normal_text));
    }

    @OnClick({com.eldebex.R.id.imgsRv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }


    /**
     * Resets all three labels to the bg6 background, then gives the matching one bg5 and pan_down
     * text, and the other two text_summary_color. For type "2", zixun is highlighted. An unknown
     * type leaves all three on bg6 with their text colors unchanged.
     */
    public void setTextColor(String type) {
        jianyi.setBackgroundResource(R.drawable.abroad_button_bg6);
        zixun.setBackgroundResource(R.drawable.abroad_button_bg6);
        BUG.setBackgroundResource(R.drawable.abroad_button_bg6);

        if (mJianyi.equals(type)) {
            jianyi.setBackgroundResource(R.drawable.abroad_button_bg5);
            jianyi.setTextColor(SkinCompatResources.getColor(this, R.color.pan_down));
            zixun.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            BUG.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
        } else if (mZixun.equals(type)) {
            zixun.setBackgroundResource(R.drawable.abroad_button_bg5);
            jianyi.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            zixun.setTextColor(SkinCompatResources.getColor(this, R.color.pan_down));
            BUG.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
        } else if (mBug.equals(type)) {
            BUG.setBackgroundResource(R.drawable.abroad_button_bg5);
            jianyi.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            zixun.setTextColor(SkinCompatResources.getColor(this, R.color.text_summary_color));
            BUG.setTextColor(SkinCompatResources.getColor(this, R.color.pan_down));
        }
    }

    /**
     * 初始化图片列表
     */
    public void setImgView() {
        // Three columns, so positions 0-2 form the first row and 3-5 the second.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imgsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                //第二行的上下间距
                if (position >= 3 && position <= 5) {
                    outRect.set(0, 10, 0, 10);
                }
            }
        });
        imgsRv.setLayoutManager(layoutManager);
        selectImgAdapter = new FeedbackImgImgAdapter(this, this);
        imgsRv.setAdapter(selectImgAdapter);
        // The adapter works on this list, so later changes to selectImg affect what the grid
        // shows.
        selectImgAdapter.setData(selectImg);
        selectImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (((ImgModel) item).getType() == 1) {
                    //还可以选择的图片数量
                    int count = MAX - selectImg.size() + 1;
                    if (count > 0) {
                        PictureUtils.openImagePicker(SeeFeedbackActivity.this, false, false, count);
                    }
                } else {
                    // The adapter position doubles as the start index of the pager, since both use
                    // selectImg order.
                    openImgView(position);
                }
            }
        });
    }

    /**
     * 查看大图
     */
    private void openImgView(int position) {
        // Collects every path in grid order, so swiping in the pager follows the grid. Network
        // paths are passed as they are.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < selectImg.size(); i++) {
            paths.add(selectImg.get(i).getPath());
        }
        ImageViewPagerActivity.startUI(this, paths, position);
    }

    @Override
    public void showSuccess(int code, String toastMsg, Object t) {
    }

    @Override
    public void onFailt(int code, String toastMsg) {
    }

    @Override
    public void siteInfoSuccess(int code, String toastMsg, Object t) {
        // The response object is cast without a type check. The image loads only when wx_img is
        // non-null, with youxiang as placeholder.
        SiteInfoBean bean = ((SiteInfoBean) t);
        if (bean.getWx_img() != null) {
            ImageLoaderHelper.loadImageByGlide(wx_img, bean.getWx_img(), R.mipmap.youxiang, null);
        }
    }


    @Override
    public void siteInfoError(int code, String toastMsg) {
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void backPosition(int position) {
    }

    @Override
    public void onOssSuccess(String path) {
    }

    @Override
    public void onOssError(int code, String toastMsg) {
    }
}
