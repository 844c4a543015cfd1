/*
 * Keeps one lazily created instance that stores the Application passed to init and uses it to set
 * up process-wide UI libraries: the image picker defaults, the skin engine with its view
 * inflaters, and the default header and footer factories that SmartRefreshLayout uses. init must
 * run before getApplication, getContext or the refresh header factory is used, because each of
 * them reads the stored application, which stays null until then. The image helpers and the corner
 * transform reach the application through getInstance().
 */
package com.evratro.libbaseview;

import android.app.Application;
import android.content.Context;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.garlarel.modulelanguage.impl.LgTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evratro.libbaseview.glide.imagepicker.GlideImageLoader;
import com.evratro.libbaseview.refresh.BallJumpHeader;
import com.evratro.libbaseview.refresh.MyClassicsFooter;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.flycotablayout.SkinFlycoTabLayoutManager;
import skin.support.flycotablayout.app.SkinFlycoTabLayoutInflater;

public class BaseViewManager {
    /**
     * Created by the first getInstance call and reused for the life of the process.
     */
    private static BaseViewManager manager;

    public static BaseViewManager getInstance() {
        if (manager == null) {
            manager = new BaseViewManager();
        }
        return manager;
    }

    /**
     * Assigned only in init, so it is null until init has run.
     */
    private Application application;

    public Application getApplication(){
        return application;
    }

    /**
     * Throws NullPointerException if called before init, because application is dereferenced here.
     */
    public Context getContext() {
        return application.getApplicationContext();
    }

    public void init(Application app) {
        // Assigned first because initSkin and the refresh header factory both read application.
        application = app;
        initImagePicker();
        initSkin();
        initRefreshLayout();

        // The isRegistered check stops a repeated init from registering the same object twice. Any
        // exception from registration is swallowed, so init still returns normally.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    private void initImagePicker() {
        // Configures the shared ImagePicker instance: up to 9 selections, a camera entry, and
        // cropping switched off. The crop box and output sizes are still set.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);     //保存文件的高度。单位像素
    }

    private void initSkin() {
        SkinFlycoTabLayoutManager.init(application);

        // Registers inflaters for AppCompat widgets, ConstraintLayout and the Flyco tab layout on
        // one builder, then loadSkin() is called with no skin name.
        SkinCompatManager.withoutActivity(application)                         // 基础控件换肤初始化
                .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化
                .addInflater(new SkinFlycoTabLayoutInflater())
                .loadSkin();
    }

    private void initRefreshLayout() {
        // These are static fields, so the text looked up by key through LgTools applies to every
        // ClassicsFooter created afterwards. That is why this runs before the footer factory is
        // installed.
        ClassicsFooter.REFRESH_FOOTER_LOADING = LgTools.getString("MT_Refresh_Loading","正在加载");
        ClassicsFooter.REFRESH_FOOTER_FINISH = LgTools.getString("MT_Refresh_LoadCompleted","加载完成");
        ClassicsFooter.REFRESH_FOOTER_NOTHING = LgTools.getString("MT_Refresh_NoMoreData","已加载全部数据");

        // Runs for each layout that needs a default header. It sets the layout's primary colours
        // and builds the header from the application's base context rather than the context passed
        // in.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new BallJumpHeader(application.getBaseContext());
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Built from the layout's own context. resetText runs on each new footer before
                // setDrawableSize(20), whose return value is the footer handed back.
                MyClassicsFooter footer = new MyClassicsFooter(context);
                footer.resetText();
                return footer.setDrawableSize(20);
            }
        });
    }

}
