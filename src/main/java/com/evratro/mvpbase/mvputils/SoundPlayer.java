/*
 * Plays one of two short sound effects, chosen by type code, through one lazily created shared
 * instance. The constructor maps each type to a raw resource for MediaPlayer, then loads the same
 * resources into a SoundPool on a background thread and stores the returned sample IDs. play uses
 * a fresh MediaPlayer when the ring volume is zero and the pool otherwise, then blocks the caller
 * for 600 ms. release frees the pool and clears the ID map, but the cached instance stays in
 * place. After that, the pool path finds no IDs and returns without sound.
 */
package com.evratro.mvpbase.mvputils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.mvpbase.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SoundPlayer {
    private static final String TAG = SoundPlayer.class.getSimpleName();

    /**
     * These codes are the keys of both maps; only 1 and 2 are mapped.
     */
    public static class Type {
        /**
         * 球进
         */
        public final static int BALL_GOAL = 1;
        /**
         * 通知
         */
        public final static int BALL_NOTICE = 2;
    }

    //MediaPlayer 使用的 raw 资源
    private Map<Integer, Integer> sSpMap_MediaPlayer = new HashMap<Integer, Integer>();

    //声音资源池
    private SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    //用于 mSoundPlayer 的 key -> value
    private Map<Integer, Integer> sSpMap = new TreeMap<Integer, Integer>();
    /**
     * volatile lets the double-checked locking in init publish a fully built instance to other
     * threads.
     */
    private volatile static SoundPlayer instance;

    /**
     * 音效播放器初始化
     */
    private SoundPlayer(final Context context) {
        sSpMap_MediaPlayer.clear();
        sSpMap_MediaPlayer.put(Type.BALL_GOAL, R.raw.goal);
        sSpMap_MediaPlayer.put(Type.BALL_NOTICE, R.raw.notice);


        // Loading runs off the calling thread. Until each load call returns and its ID is put into
        // sSpMap, the pool path of play finds no entry and plays nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sSpMap.put(Type.BALL_GOAL, mSoundPlayer.load(context, R.raw.goal, 1));
                sSpMap.put(Type.BALL_NOTICE, mSoundPlayer.load(context, R.raw.notice, 1));


                // The listener only logs each sample ID with its status, where 0 means the load
                // succeeded.
                mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        LogUtil.i(TAG, "onLoadComplete: 资源加载完成 " +
                                "sampleId = " + sampleId +
                                "  status = " + status);
                    }
                });
            }
        }).start();
    }

    /**
     * The context is used only by the first call; later calls ignore it and return the cached
     * instance.
     */
    public static SoundPlayer init(final Context context) {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * On the MediaPlayer path the type must be mapped. An unmapped type gives null, and unboxing
     * it for openRawResourceFd throws a NullPointerException.
     */
    public void play(int type) {
        if (isRing0()) {
            MediaPlayer mediaPlayer = new MediaPlayer();

            // The resource is opened through BaseManager's context, not the one given to init.
            AssetFileDescriptor assetFileDescriptor = BaseManager.getInstance().getContext().getResources().openRawResourceFd(sSpMap_MediaPlayer.get(type));
            try {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                mediaPlayer.prepare();
                // The descriptor is closed only when setup succeeds; an IOException is printed and
                // execution continues to start().
                assetFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setLooping(false);
            // Each call creates its own player, and this listener releases it after one
            // non-looping play.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
            mediaPlayer.setVolume(0.5f, 0.5f);

        } else {

            if (sSpMap == null) {
                return;
            }
            if (sSpMap.get(type) == null) {
                return;
            }
            // Plays the sample once, at full left and right volume, priority 0, no loop and normal
            // rate.
            mSoundPlayer.play(sSpMap.get(type), 1, 1, 0, 0, 1);
        }
        try {
            // Blocks whichever thread called play for 600 ms after each sound starts.
            Thread.sleep(600);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前铃声音量 静音模式
     *
     * @return
     */
    private boolean isRing0() {
        // Starting at 0 means a failed AudioManager lookup counts as silent and selects the
        // MediaPlayer path.
        int current = 0;
        try {
            AudioManager audio = (AudioManager) BaseManager.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            current = audio.getStreamVolume(AudioManager.STREAM_RING);

        } catch (Exception e) {
            e.printStackTrace();

        }
        LogUtil.i(TAG, "isRing0 current = " + current);
        //音量
        return current == 0;
    }

    /**
     * 清理音频
     */
    public void release() {
        mSoundPlayer.release();
        sSpMap.clear();
    }
}
