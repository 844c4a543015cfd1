/*
 * Shows the user's profile (nickname, introduction, gender, avatar) and sends single-field edits
 * to MyinformationPresenter. getUserSettingData loads the data, and showSuccess fills the rows and
 * stores it in mUserData. Each edit is sent as a JSON object with type and value through
 * updataInformation, and upDataSuccess reloads the profile so the rows match the server. The
 * gender dialog returns its choice through onBackData. The avatar path runs: permission check,
 * source dialog, image picker, onActivityResult, OssData, onOssSuccess, OSS upload, and finally
 * updataInformation with the uploaded path. The imagePath field carries the chosen file between
 * these calls.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.OssManager;
import com.evratro.garlarel.ui.dialog.BackActivityFragment;
import com.evratro.garlarel.ui.dialog.GenderDialogFm;
import com.evratro.garlarel.ui.dialog.SelectImgDialogFm;
import com.evratro.garlarel.ui.personal.bean.UserSettingBean;
import com.evratro.garlarel.ui.personal.beanrequest.Nickname;
import com.evratro.garlarel.ui.personal.contract.PresenterContract;
import com.evratro.garlarel.ui.personal.head.HeadImageActivity;
import com.evratro.garlarel.ui.personal.presenter.MyinformationPresenter;
import com.evratro.mvpbase.mvputils.AESUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;

//修改个人信息
public class MyInformationActivity extends BaseActivity<MyinformationPresenter> implements PresenterContract.View,
        BackActivityFragment, SelectImgDialogFm.BackImgType {
    @BindView(R.id.nickname)
    HorizontalCommonMenu nickname;

    @BindView(R.id.introduction)
    HorizontalCommonMenu introduction;
    @BindView(R.id.gender)
    HorizontalCommonMenu gender;
    @BindView(R.id.headimg)
    HorizontalCommonMenu headimg;
    @BindView(R.id.textTitle)
    TextView textTitle;
    /**
     * Result code that onActivityResult answers by reloading the profile.
     */
    public static int MyinformationCode = 1;

    /**
     * Replaced by each successful load in showSuccess; the nickname editor and HeadImageActivity
     * read their starting values from it.
     */
    UserSettingBean mUserData=new UserSettingBean();
    String Tag="MyInformationActivity";
    /**
     * Set in onActivityResult from the picked image and read later by onOssSuccess, so it must be
     * set before OssData is requested.
     */
    private String imagePath = "";
    /**
     * Request code for the nickname editor.
     */
    private int SettingNickname=2;
    /**
     * Passed as the request code to HeadImageActivity, and also compared against resultCode in
     * onActivityResult.
     */
    private int HeadImagePath=3;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is looked up by key, with the given Chinese text as the fallback.
        LgTools.setLanguage("ME_MyInfo_Edit", "资料编辑", textTitle);
        // The nickname row first shows the login session's nickname, then showSuccess overwrites
        // it once the profile arrives.
        nickname.setRightText(GarlaRelManager.getLoginManager().getLoginBean().getNickname(), -1);
        getPresenter().getUserSettingData();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @OnClick({R.id.gender, R.id.nickname,R.id.headimg,R.id.introduction})
    public void onViewClicked(View view) {
        // Any exception thrown while handling a click is caught and dropped, so a failing branch
        // shows nothing to the user.
        try {
            switch (view.getId()) {
                case R.id.nickname://设置昵称
                    // The editor opens only once mUserData has a nickname, which means after a
                    // load that returned one; until then the tap does nothing.
                    if (mUserData!=null&&mUserData.getNickname()!=null) {
                        Intent Nickname=new Intent(MyInformationActivity.this, SettingNicknameActivity.class);
                        Nickname.putExtra("data",mUserData.getNickname() != null ? mUserData.getNickname():"");
                        startActivityForResult(Nickname, SettingNickname);
                    }
                    break;
                case R.id.gender://设置性别
                    // GenderDialogFm gets this activity, and its choice comes back through
                    // onBackData.
                    new GenderDialogFm(this).show(getSupportFragmentManager(), Tag);
                    break;

                case R.id.headimg://设置用户头像
                    checkPermissions();
                    break;
            }
        }catch (Exception e){

        }
    }

    /**
     * The three permissions are requested together, and the source dialog opens only when the
     * emitted value is true; otherwise nothing happens and no message is shown.
     */
    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            SelectImgDialogFm selctImg=  new SelectImgDialogFm(MyInformationActivity.this);
                            selctImg.show(getSupportFragmentManager(),Tag);
                        }
                    }
                });
    }


    @Override
    public void showSuccess(int requestCode, String info, Object data) {
        // The cast assumes every success on this view carries a UserSettingBean.
        mUserData=(UserSettingBean) data;
        if (mUserData.getNickname()!=null)
         nickname.setRightText(mUserData.getNickname(), -1);
       if (mUserData.getBrief_introduction()!=null)
           introduction.setRightText(mUserData.getBrief_introduction(), -1);
        // Sex is compared as a string, so "1" shows male and "2" female; null, empty or any other
        // value shows the not-set text.
        if ("1".equals(mUserData.getSex())) {
            gender.setRightText(LgTools.getString("ME_MyInfo_Gender_Male", "男"), -1);
        } else if ("2".equals(mUserData.getSex())) {
            gender.setRightText(LgTools.getString("ME_MyInfo_Gender_Female", "女"), -1);
        } else {
            gender.setRightText(LgTools.getString("ME_MyInfo_NoSet", "未设置"), -1);
        }
        // The avatar is loaded as a circle, with the mipmap placeholder passed as the default
        // image.
        PictureUtils.loadCircleImg(headimg.getheadID(),mUserData.getUser_avatar(), R.mipmap.wode_img_touxiang_weidenglu,null);
    }

    @Override
    public void onFailt(int failtCode, String msg) {
        // Only failure code 1 is shown to the user; other codes are silent.
        if (failtCode==1)
        ToastUtil.show(msg, -1);
    }

    @Override
    public void upDataSuccess(int requestCode, String msg, Object data) {
        ToastUtil.show(msg, -1);
        getPresenter().getUserSettingData();
    }

    @Override
    public void upError(int failtCode, String msg) {
        ToastUtil.show(msg, -1);
    }

    @Override
    public void onOssSuccess(String encrypted) {
        final OSSConfig config = AESUtil.decodeOssData(encrypted);
        if (config == null) {
            return;
        }
        // Uploads whatever imagePath holds when this callback runs, with index 1.
        OssManager.getInstance(config).upload(this, 1, imagePath, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int index, long currentSize, long totalSize) {
                LogUtil.i(TAG, "position = " + index + " onProgress = " + currentSize);
            }

            @Override
            public void onSuccess(int index, String fileName, String uploadPath) {
                LogUtil.i(TAG, "position = " + index + " imageUrl = " + uploadPath + "\n uploadPath = " + fileName);
                Nickname nickname=new Nickname();
                nickname.setType("avatar");
                nickname.setValue(uploadPath);
                String json=gson.toJson(nickname);
                getPresenter().updataInformation(json);
            }

            @Override
            public void onFailure(int index) {
                LogUtil.i(TAG, "position = " + index);
            }
        });
    }

    @Override
    public void onOssFaile(int requestCode, String msg) {

    }

    @Override
    public void onBackData(Object data) {
        Nickname nickname=new Nickname();
        nickname.setType("sex");
        nickname.setValue(data.toString());
        String json=gson.toJson(nickname);
        getPresenter().updataInformation(json);
    }

    @Override
    public void backImgType(String type) {
        if (type.equals("camera")) {
            PictureUtils.openImagePicker(this, true, true, 1);
        } else if (type.equals("Photo_album")) {
            PictureUtils.openImagePicker(this, false, true, 1);
        } else {
            Intent HeadImage = new Intent(MyInformationActivity.this, HeadImageActivity.class);
            HeadImage.putExtra("img",mUserData.getUser_avatar());
            startActivityForResult(HeadImage, HeadImagePath);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by resultCode first. Only result 1004 with request 10000 and
        // non-null data reads the ImageItem list.
        if (resultCode == 1004) {
            if (data != null && requestCode == 10000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The list is reversed and each item overwrites imagePath before OssData is
                // called, so after the loop imagePath holds the first item of the original order.
                Collections.reverse(images);
                for (ImageItem image : images) {
                     imagePath  = image.path;//上传OSS图片
                    getPresenter().OssData();
                }
            }
        } else if (resultCode == MyinformationCode) {
            getPresenter().getUserSettingData();
        }else if (resultCode == RESULT_OK){
            try {
                String ImgPath = data.getStringExtra("ImgPath");
                Nickname nickname=new Nickname();
                nickname.setType("avatar");
                nickname.setValue(ImgPath);
                String json=gson.toJson(nickname);
                getPresenter().updataInformation(json);
                PictureUtils.loadCircleImg(headimg.getheadID() ,ImgPath,-1,null);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (resultCode == HeadImagePath){
            String ImgPath = data.getStringExtra("ImgPath");
            PictureUtils.loadCircleImg(headimg.getheadID() ,ImgPath,-1,null);
        }
    }
}
