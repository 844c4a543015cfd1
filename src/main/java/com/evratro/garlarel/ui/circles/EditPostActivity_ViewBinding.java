/*
 * Fills fifteen view fields of EditPostActivity from a view tree and clears them in unbind. The
 * one-argument constructor searches the activity window's decor view, so the content view must be
 * in place before it runs. The ids are taken from three different R classes, and each id must
 * match the one used in the inflated layout, or the lookup fails at bind time. unbind nulls the
 * same fields and its own reference, and it throws if it is called a second time.
 */
package com.evratro.garlarel.ui.circles;

import butterknife.Unbinder;
import butterknife.internal.Utils;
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
 * Binds the views of EditPostActivity by id; findRequiredViewAsType fails on a missing id or another view type.
 */
public class EditPostActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    private EditPostActivity target;

    public EditPostActivity_ViewBinding(EditPostActivity target) {
        // Searches the whole window, so it covers any view inflated through setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The fields assigned below must be visible from this class, so they cannot be private in the
     * activity.
     */
    public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
        this.target = target;

        // This id comes from an R class other than the one imported here. The same holds for most
        // lookups below, and titleBar uses a third one.
        target.selImgIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.selImgIv, "field 'selImgIv'", ImageView.class);
        // The found view must be a JudgeNestedScrollView or a subclass of it; a plain scroll view
        // with this id makes binding fail.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, com.eldebex.R.id.titleEt, "field 'titleEt'", EditText.class);
        target.contentEt = Utils.findRequiredViewAsType(source, com.eldebex.R.id.contentEt, "field 'contentEt'", SWHCEditor.class);
        target.faceLay = Utils.findRequiredViewAsType(source, com.eldebex.R.id.faceLay, "field 'faceLay'", FaceLayout.class);
        // Looked up in a third R class, so a rename in that module's layout ids would break
        // binding here.
        target.titleBar = Utils.findRequiredViewAsType(source, com.nn.guide.R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // Must be an NImagesRecycleView. If this lookup fails, the fields bound before it stay
        // set, because the constructor stops at the first failed lookup.
        target.imgsRv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.imgsRv, "field 'imgsRv'", NImagesRecycleView.class);
        target.selEmjjIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.selEmjjIv, "field 'selEmjjIv'", ImageView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
        target.seclectTv = Utils.findRequiredViewAsType(source, R.id.seclectTv, "field 'seclectTv'", TextView.class);
        target.deleteIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.deleteIv, "field 'deleteIv'", ImageView.class);
        // Typed as View, so any view class with this id is accepted.
        target.line = Utils.findRequiredViewAsType(source, com.eldebex.R.id.line, "field 'line'", View.class);
        target.action_bar_ll = Utils.findRequiredViewAsType(source, com.eldebex.R.id.action_bar_ll, "field 'action_bar_ll'", LinearLayout.class);
        target.textNumTv = Utils.findRequiredViewAsType(source, R.id.textNumTv, "field 'textNumTv'", TextView.class);
        // Last lookup. Reaching here means all fifteen fields are set.
        target.seclectLL = Utils.findRequiredViewAsType(source, R.id.seclectLL, "field 'seclectLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EditPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above rejects any later unbind.
        this.target = null;

        // The activity's view fields hold null from here on, so later callbacks must not read
        // them.
        target.selImgIv = null;
        target.scrollView = null;
        target.titleEt = null;
        target.contentEt = null;
        target.faceLay = null;
        target.titleBar = null;
        target.imgsRv = null;
        target.selEmjjIv = null;
        target.logoIv = null;
        target.seclectTv = null;
        target.deleteIv = null;
        target.line = null;
        target.action_bar_ll = null;
        target.textNumTv = null;
        target.seclectLL = null;
    }
}
