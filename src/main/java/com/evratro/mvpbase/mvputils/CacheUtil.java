package com.evratro.mvpbase.mvputils;

import com.google.gson.Gson;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.net.interceptor.cache.CacheManager;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class CacheUtil {
    private static final Gson gson = new Gson();

    public static void getUnreadMsg() {
        SPfUtil instance = SPfUtil.getInstance();
        int msgnum = instance.getInt("unread_msg_num");

        // The event is posted sticky so subscribers that register later still get the latest
        // unread count. The count is sent as a string.
        PushMsgEvent pushMsgEvent = new PushMsgEvent(5 , String.valueOf(msgnum));
        EventBus.getDefault().postSticky(pushMsgEvent);
    }
    public static boolean isLogin(){
        SPfUtil su = SPfUtil.getInstance();
        return  su.getBoolean("ISSINGIN");
    }

    //Object 为null 或 key 为空时不写入缓存
    public static void setCache(String key, Object obj) {
        try {
            if (null == obj || null == key || key.trim().length() <= 0) {
                return;
            }

            CacheManager cacheManager = CacheManager.getInstance();
            // The object is stored as JSON text, so getCache must be given a Type that matches
            // what was stored here.
            String cache = gson.toJson(obj);
            cacheManager.putCache(key, cache);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns null for a blank key and when the lookup or parsing throws. Gson's result is
     * taken as T unchecked, so a Type that doesn't match T fails where the caller uses the result.
     */
    public static <T> T getCache(String key, Type cls) {
        T tObj = null;
        try {
            if (null == key || key.trim().length() <= 0) {
                return null;
            }
            CacheManager cacheManager  = CacheManager.getInstance();
            String obj = cacheManager.getCache(key);
            tObj = gson.fromJson(obj, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tObj;
    }


}
