package com.evratro.garlarel.ui.personal.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SelWritingStyleDialogFm extends BaseDialogFragment{
    private static final String TAG = SelWritingStyleDialogFm.class.getSimpleName();
    /**
     * Resolved once per instance from the current skin through the app-wide context; preview
     * applies this stored value to the title, so a skin change after construction does not alter
     * it.
     */
    private int text_title_color = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.text_title_color);

    @BindView(R.id.style_b1l)
    CheckBox styleB1l;
    @BindView(R.id.style_b1b)
    CheckBox styleB1b;
    @BindView(R.id.style_b3l)
    CheckBox styleB3l;
    @BindView(R.id.style_text)
    CheckBox styleText;
    @BindView(com.eldebex.R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.styleContainerLL)
    ViewGroup styleContainerLL;
    @BindView(com.eldebex.R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;

    Unbinder unbinder;
    /**
     * Defaults to the text style; setmStyle may overwrite it before the views exist, and initData
     * applies it.
     */
    private int style = STYPLE.STYLE_TEXT;
    private CheckBoxListener checkBoxListener;

    private String title;
    private List<String> paths;


    /**
     * Receives the display name of each newly selected style, including the one fired by the
     * replayed click when the dialog opens.
     */
    public interface CheckBoxListener {
        void onCheckStyle(String style);
    }


    public void setCheckBoxListener(CheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    /**
     * 获取当前的风格
     * @return style
     */
    public int getStyle(){
        return this.style;
    }

    /**
     * Unlike setmStyle, this also refreshes the check states, the tip and the preview, so it needs
     * the views bound in initData.
     */
    private void setStyle(int style) {
        this.style = style;
        checkStyle(style);
    }

    /**
     * Stores the style without touching any view, so it can be called before the dialog is shown;
     * the value takes effect in initData.
     */
    public void setmStyle(int style){
        this.style = style;
    }


    /**
     * 风格的名称（按当前风格取值）
     * @param styleId
     * @return
     */
    public String getStyleNameById(int styleId){
        switch (style){
            case STYPLE.STYLE_B1B:
                return BaseManager.getInstance().getContext().getResources().getString(R.string.style_b1b);
            case STYPLE.STYLE_B1L:
                return BaseManager.getInstance().getContext().getResources().getString(R.string.style_b1l);
            case STYPLE.STYLE_B3L:
                return BaseManager.getInstance().getContext().getResources().getString(R.string.style_b3l);
            case STYPLE.STYLE_TEXT:
                return BaseManager.getInstance().getContext().getResources().getString(R.string.style_text);
            default:
                return "";
        }
    }

    @Override
    public void show(FragmentActivity activity){
        show(activity.getSupportFragmentManager(),"SelWritingStyleDialogFm");
    }

    @Override
    public View initData(View v) {
        unbinder = ButterKnife.bind(this,v);

        confirmTv.setOnClickListener(clickListener);
        styleB1l.setOnClickListener(clickListener);
        styleB1b.setOnClickListener(clickListener);
        styleB3l.setOnClickListener(clickListener);

        styleText.setOnClickListener(clickListener);

        // Image styles can be selected only when enough images were supplied: one for either
        // single-image style and three for the grid. For example, two paths enable the first two
        // boxes but not the third. paths must be set through setPreViewData before this runs.
        styleB1l.setEnabled(paths != null && paths.size() > 0);
        styleB1b.setEnabled(paths != null && paths.size() > 0);
        styleB3l.setEnabled(paths != null && paths.size() >= 3);

        setStyle(this.style);

        // performClick toggles the box and then runs clickListener, which checks it again through
        // setStyle; this builds the preview and notifies the listener with the starting style.
        if(styleB1l.isChecked()){
            styleB1l.performClick();
        } else if(styleB1b.isChecked()){
            styleB1b.performClick();
        } else if(styleB3l.isChecked()){
            styleB3l.performClick();
        } else {
            styleText.performClick();
        }

        return v;
    }

    /**
     * Clears the container and inflates the layout for the given style; a value outside the four
     * handled ids, such as STYLE_VEDIO, leaves the container empty.
     */
    private void addStyleView(int style){
        View branchView = null;
        styleContainerLL.removeAllViews();
        switch (style){
            case STYPLE.STYLE_TEXT:
                branchView =getLayoutInflater().inflate(R.layout.layout_homeitem_text,null);
                break;
            case STYPLE.STYLE_B1B:
                branchView =getLayoutInflater().inflate(R.layout.layout_homeitem_imagetext,null);
                break;
            case STYPLE.STYLE_B1L:
                branchView =getLayoutInflater().inflate(R.layout.layout_homeitem_imagetext_hori,null);
                break;

            case STYPLE.STYLE_B3L:
                branchView =getLayoutInflater().inflate(R.layout.layout_homeitem_multiimage,null);
                break;
        }
        // Inflating with a null parent drops the root layout attributes, so addView gives the
        // preview default layout params.
        if(branchView != null && styleContainerLL != null ){
            branchView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.item_content_bg));
            styleContainerLL.addView(branchView);
        }
    }

    /**
     * Integer style ids shared by the check boxes, canPost, addStyleView and preview.
     */
    public static class STYPLE{
        public static final int STYLE_TEXT = 0;
        public static final int STYLE_B1L = 1; //一图横置
        public static final int STYLE_B3L = 2;
        public static final int STYLE_B1B = 3; //一图横置在下
        public static final int STYLE_VEDIO = 4;
    }

    public void setPreViewData(String title, List<String> imagePaths) {
        this.title = title;
        this.paths = imagePaths;

    }

    public void setPreViewData(String title) {
        this.title = title;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls the bound view fields; unbinder is still null if initData
        // never ran.
        if(unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Created as a field initializer, so it exists before initData attaches it. Each check box
     * selects its style and reports its name; confirm only dismisses, and the last selected style
     * stays readable through getStyle.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.style_b1l:
                setStyle(STYPLE.STYLE_B1L);

                if(checkBoxListener != null) {
                    checkBoxListener.onCheckStyle(getStyleNameById(style));
                }
                break;
            case R.id.style_b1b:
                setStyle(STYPLE.STYLE_B1B);

                if(checkBoxListener != null) {
                    checkBoxListener.onCheckStyle(getStyleNameById(style));
                }
                break;
            case R.id.style_b3l:
                setStyle(STYPLE.STYLE_B3L);

                if(checkBoxListener != null) {
                    checkBoxListener.onCheckStyle(getStyleNameById(style));
                }
                break;
            case R.id.style_text:
                setStyle(STYPLE.STYLE_TEXT);

                if(checkBoxListener != null) {
                    checkBoxListener.onCheckStyle(getStyleNameById(style));
                }
                break;
            case com.eldebex.R.id.confirmTv:{
                    dismiss();
                }
                break;
            }
        }
    };

    /**
     * 是否可以发贴，默认是可以。发贴时需要判断目前的类型是否要图片
     * return 0-发贴，1-需要添加一张图片，2-需要添加两张图片，其他数字同理
     */
    public int canPost(){
        // Returns the number of images still missing. A single-image style with no paths gives 1.
        // The grid style gives 3 - 2 = 1 with two paths and 3 - 0 = 3 with null paths. Text and
        // any other id give 0.
        switch (getStyle()){
            case STYPLE.STYLE_B1L:
            case STYPLE.STYLE_B1B:
                return paths == null || paths.size() == 0 ? 1 : 0;

            case STYPLE.STYLE_B3L:
                return paths != null && paths.size() >= 3 ? 0 : 3 - (paths != null ? paths.size() : 0);

            default:
                return 0;
        }
    }

    /**
     * 按当前风格填充预览view
     */
    private void preview(){
        LinearLayout head_layout,hot_layout;
        TextView home_title_view = null;
        // Lookups run against the layout just inflated by addStyleView; an id absent from that
        // layout returns null, and the later null checks allow for this.
        TextView home_comment_view = (TextView)styleContainerLL.findViewById(R.id.home_comment_tv);
        switch (getStyle()){
            case STYPLE.STYLE_TEXT:
                home_title_view = (TextView) styleContainerLL.findViewById(R.id.home_title_tv);
                break;

            case STYPLE.STYLE_B1L:
                home_title_view = (TextView) styleContainerLL.findViewById(R.id.home_title_tv);
                RoundedImageView imageV1v = (RoundedImageView) styleContainerLL.findViewById(R.id.imageView);
                if(paths != null && paths.size() > 0) {
                    ImageLoaderHelper.loadImageByGlide(imageV1v, paths.get(0), -1, null);
                }
                break;

            case STYPLE.STYLE_B1B:
                home_title_view = (TextView) styleContainerLL.findViewById(R.id.home_title_tv);
                ImageView imageV1h = (RoundedImageView) styleContainerLL.findViewById(R.id.imageView);

                if(paths != null && paths.size() > 0) {
                    ImageLoaderHelper.loadImageByGlide(imageV1h, paths.get(0), -1, null);
                }
                break;

            case STYPLE.STYLE_B3L:
                home_title_view = (TextView) styleContainerLL.findViewById(R.id.home_title_tv);

                ImageView[] imageViews = new ImageView[]{
                        (RoundedImageView) styleContainerLL.findViewById(R.id.imageView1),
                        (RoundedImageView) styleContainerLL.findViewById(R.id.imageView2),
                        (RoundedImageView) styleContainerLL.findViewById(R.id.imageView3)
                };

                // Only the first three paths are loaded because the grid has three image views;
                // extra paths are ignored.
                if(paths != null && paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        if(i < 3) {
                            ImageLoaderHelper.loadImageByGlide(imageViews[i], paths.get(i), -1, null);
                        }
                    }
                }
                break;
        }

        // The header and hot sections of the reused list-item layouts are hidden in the preview.
        head_layout = (LinearLayout) styleContainerLL.findViewById(R.id.head_layout);
        if(head_layout != null) {
            head_layout.setVisibility(View.GONE);
        }
        hot_layout = (LinearLayout) styleContainerLL.findViewById(R.id.hot_layout);
        if(hot_layout != null) {
            hot_layout.setVisibility(View.GONE);
        }
        if(home_title_view != null) {
            home_title_view.setTextColor(text_title_color);
            home_title_view.setText(title);
        }
        if(home_comment_view != null){
            // Builds the meta line from the logged-in user's nickname plus a fixed just-now,
            // zero-comments text, so the preview reads like a freshly posted item.
            String view_string =GarlaRelManager.getLoginManager().getLoginBean().getNickname()+"· 刚刚  0评论";
            home_comment_view.setText(view_string);
        }
    }


    /**
     * 显示相应样式
     * @param style
     */
    private void checkStyle(int style) {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
        // switching to text.
        tipTv.setVisibility(style != STYPLE.STYLE_TEXT ? View.VISIBLE : View.INVISIBLE);
        // One box ends up checked when the selected style's box is enabled; a disabled box is
        // forced unchecked even if its style is selected.
        styleB1l.setChecked(style == STYPLE.STYLE_B1L && styleB1l.isEnabled());
        styleB1b.setChecked(style == STYPLE.STYLE_B1B && styleB1b.isEnabled());
        styleB3l.setChecked(style == STYPLE.STYLE_B3L && styleB3l.isEnabled());
        styleText.setChecked(style == STYPLE.STYLE_TEXT);


        if (style == STYPLE.STYLE_B3L){
            tipTv.setText("注: 图片为内容中的前三张图片.");
        } else{
            tipTv.setText("注：图片为内容中第一张图片.");
        }
        // The layout must be inflated before preview looks up its views, so this order is
        // required.
        addStyleView(style);
        preview();
    }

    @Override
    public int getCloseBtnId() {
        return R.id.cancelTv;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_sel_writing_style;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }
}
