/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, with a
 * "current/total" indicator, and saves the image on screen to local storage. initData reads the
 * extras and trims each URL. It builds one BigImageFragment per URL and marks every index as not
 * downloading. Page selection keeps mCurrentPosition current, and downloadImg reads it when the
 * save view is tapped or a DownLoadIMGEvent arrives. DownloadImgTask fetches the original image
 * off the main thread, copies it and asks the media scanner to index it. Its onPostExecute then
 * clears the per-index flag and shows the outcome.
 */
package com.evratro.garlarel.ui.home.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.event.DownLoadIMGEvent;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Everything from the last occurrence of this marker onward is cut off a URL before it is
     * shown or saved, so "a.jpg?x-oss-process=x" becomes "a.jpg".
     */
    public static final String IMG_BIG = "?x-oss";
    private static final String TAG = ImageViewPagerActivity.class.getSimpleName();
    /**
     * Intent extra keys written by startUI and read back in initData; a missing position falls
     * back to 0.
     */
    public static final String POSITION = "position";
    public static final String IMG_URLS = "mImageUrls";

    @BindView(R.id.vp_pics)
    ViewPager mVpPics;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    private List<String> mImageUrls = new ArrayList<>();

    /**
     * Holds one fragment per URL at the same index as mImageUrls, served to the ViewPager by
     * MyPagerAdapter.
     */
    private List<BigImageFragment> mFragments = new ArrayList<>();

    /**
     * Index of the page on screen, updated in onPageSelected; downloadImg saves the image at this
     * index.
     */
    private int mCurrentPosition;

    /**
     * Maps each page index to true while a DownloadImgTask for that page runs, so a second save of
     * the same page is ignored until onPostExecute resets it.
     */
    private Map<Integer, Boolean> mDownloadingFlagMap = new HashMap<>();

    public static void startUI(Context cxt, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(cxt, ImageViewPagerActivity.class);
        intent.putExtra(POSITION, position);
        intent.putStringArrayListExtra(IMG_URLS, imageList);
        cxt.startActivity(intent);
    }

    @Override
    public int initView(Bundle bundle_) {
        return R.layout.activity_image_view_pager;
    }

    @Override
    public void initData(Bundle bundle_) {
        overridePendingTransition(R.anim.photo_enter, 0);
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT);
        Intent intent = getIntent();
        mImageUrls = intent.getStringArrayListExtra(IMG_URLS);
        mCurrentPosition = intent.getIntExtra(POSITION, 0);

        // Fragments get the trimmed URL while mImageUrls keeps the untrimmed one, which is why
        // downloadImg trims again.
        for (int i = 0; i < mImageUrls.size(); i++) {
            String url = mImageUrls.get(i);
            int index = url.lastIndexOf(IMG_BIG);
            if (index != -1) {
                url = url.substring(0, index);
                LogUtil.i(TAG, "大图地址 url = " + url);
            }
            BigImageFragment bigImageFragment = new BigImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", url);
            bigImageFragment.setArguments(bundle);
            mFragments.add(bigImageFragment);

            // Seeded to false for every index so the Boolean lookup in downloadImg finds a value.
            mDownloadingFlagMap.put(i, false);
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mVpPics.setAdapter(myPagerAdapter);
        mVpPics.addOnPageChangeListener(this);
        // setIndicator is called directly so the text is set even when no page-selected callback
        // fires for the start position.
        mVpPics.setCurrentItem(mCurrentPosition);
        setIndicator(mCurrentPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        setIndicator(position);
    }

    private void setIndicator(int position) {
        // Shows a 1-based position, so index 2 of 5 URLs reads "3/5".
        mTvIndicator.setText(position + 1 + "/" + mImageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation applied after finishing, paired with the enter animation set in initData.
        overridePendingTransition(0, R.anim.photo_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        downloadImg();
    }


    /**
     * Same save action as the tap, triggered through EventBus on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownLoadIMGEvent downLoadIMGEvent) {
        downloadImg();
    }

    private void downloadImg() {
        String imgUrl = mImageUrls.get(mCurrentPosition);
        int index = imgUrl.lastIndexOf(IMG_BIG);
        if (index != -1) {
            imgUrl = imgUrl.substring(0, index);
        }
        // A save starts only when none is running for this index; repeated taps during a save do
        // nothing.
        if (!mDownloadingFlagMap.get(mCurrentPosition)) {
            showProgress("正在保存...", 15);
            mDownloadingFlagMap.put(mCurrentPosition, true);
            // The task receives the index so it clears the right flag even if the user has swiped
            // to another page meanwhile.
            new DownloadImgTask(mCurrentPosition).execute(imgUrl);

        }
    }

    class DownloadImgTask extends AsyncTask<String, Integer, Boolean> {

        private int mPosition;

        public DownloadImgTask(int position) {
            mPosition = position;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String url = strings[0];
            try {
                // With SIZE_ORIGINAL, Glide fetches the full-size file into its cache; get()
                // blocks, which works here only because doInBackground runs off the main thread.
                File targetFile = Glide.with(BaseManager.getInstance().getContext())
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                // The name is the current millisecond time plus the extension FileUtils takes from
                // the cached path, so successive saves get different names.
                String destFileName = System.currentTimeMillis() +
                        FileUtils.getImageFileExt(targetFile.getAbsolutePath());
                File destFile = new File(FileUtils.getDir(""), destFileName);
                FileUtils.copy(targetFile, destFile);
                // Asks the media scanner to index the copied file so gallery apps can see it.
                ImageViewPagerActivity.this.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(destFile.getPath()))));
            } catch (Exception e) {
                // Any failure while fetching, naming or copying is reported as a false result.
                return false;
            }

            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Boolean aVoid) {
            // Runs on the main thread: hides the progress shown in downloadImg, frees the index
            // for another save and shows a long toast on success or a short one on failure.
            ImageViewPagerActivity.this.hideProgress();
            mDownloadingFlagMap.put(mPosition, false);
            if (aVoid) {
                ToastUtil.showLong("保存成功，图片所在文件夹:SD卡根路径/garlarel");
            } else {
                ToastUtil.showShort("保存图片失败！");
            }
        }
    }
}
