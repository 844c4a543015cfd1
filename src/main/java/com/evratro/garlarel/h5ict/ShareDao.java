/*
 * Converts an H5 share request into the app's ShareBean. It copies the title, the summary as
 * content, the link URL as title URL, the images and the platform.
 */
package com.evratro.garlarel.h5ict;

import com.garlarel.h5.bean.H5ShareBean;
import com.evratro.garlarel.ui.share.bean.ShareBean;

public class ShareDao extends  H5BaseDao{


    /**
     * Created lazily on the first getInstance call.
     */
    private static ShareDao shareDao;
    public static ShareDao getInstance(){
        if (shareDao==null){
            shareDao=new ShareDao();
        }
        return shareDao;
    }

    public void toShare(H5ShareBean  h5ShareBean) {
        // Exceptions, such as one from a null request, are printed instead of reaching the
        // EventBus handler.
        try {
            ShareBean shareBean =new ShareBean();
            shareBean.setTitle(h5ShareBean.getTitle());
            shareBean.setContent(h5ShareBean.getSummary());
            shareBean.setTitleUrl(h5ShareBean.getLinkUrl());
            shareBean.setImgs(h5ShareBean.getImages());
            shareBean.setPlatform(h5ShareBean.getPlatform());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
