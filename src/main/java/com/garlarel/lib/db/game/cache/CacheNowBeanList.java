/*
 * Keeps process-wide lists of NowBean and NowBeanBk items behind a lazily created shared instance.
 * Each setter appends one item and empties its whole list once that list passes 3000 entries.
 */
package com.garlarel.lib.db.game.cache;

import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.home.NowBeanBk;

import java.util.List;
import java.util.Vector;

public class CacheNowBeanList {

    private static CacheNowBeanList cacheNowBeanList;

    public static CacheNowBeanList getIntance() {
        if (cacheNowBeanList == null) {
            cacheNowBeanList = new CacheNowBeanList();
        }
        return cacheNowBeanList;
    }

    private Vector<NowBean> cacheList = new Vector<>();
    private Vector<NowBeanBk> cacheListBK = new Vector<>();

    /**
     * Returns the Vector field itself, so the caller sees later additions and clears through the
     * same object.
     */
    public List<NowBeanBk> getCacheListBK(){
        return cacheListBK;
    }

    public void setCacheListBK(NowBeanBk bean){
        cacheListBK.add(bean);
        // The 3001st add clears everything, including the item that was just added.
        if (cacheListBK.size() > 3000) {
            cacheListBK.clear();
        }
    }

    public List<NowBean> getCacheList(){
        return cacheList;
    }

    public void setCacheList(NowBean bean) {
        cacheList.add(bean);
        if (cacheList.size() > 3000) {
            cacheList.clear();
        }
    }

}
