/*
 * Receives events from the H5 web layer over the default EventBus and routes them to the login,
 * share and save helpers. Registration happens in the constructor and lasts until OnDestory. Focus
 * and person-center events go through only when LoginDao reports a signed-in user. Otherwise they
 * start the login flow and the event is dropped.
 */
package com.evratro.garlarel.h5ict;

import com.garlarel.h5.bean.H5FocusTurnEvent;
import com.garlarel.h5.bean.H5LoginBean;
import com.garlarel.h5.bean.H5LongClickBean;
import com.garlarel.h5.bean.H5ShareBean;
import com.garlarel.h5.bean.H5ToPersonCenterBean;
import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.event.FocusTurnEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5ICTController {

    private static  H5ICTController h5ICTController;

    /**
     * Creates the shared instance lazily. Because construction registers with EventBus, this first
     * call is what starts event delivery.
     */
    public static H5ICTController init(){
        if (h5ICTController==null) {
            h5ICTController = new H5ICTController();
        }
        return h5ICTController;
    }

    public H5ICTController() {
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The static field keeps this instance after it unregisters, so a later init() returns it
     * without registering again.
     */
    public void OnDestory(){
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5LoginBean message) {
        LoginDao.getInstance().openLoginActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5ShareBean message) {
        ShareDao.getInstance().toShare(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5FocusTurnEvent message) {
        if (LoginDao.getInstance().openLoginActivity()) {
            // Posted sticky, so a FocusTurnEvent subscriber that registers later still receives
            // the value 2.
            EventBus.getDefault().postSticky(new FocusTurnEvent(2));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5ToPersonCenterBean message) {
        if (LoginDao.getInstance().openLoginActivity()) {
            PersonCenterActivity.startToPersonCenterActivity(BaseManager.getInstance().getContext(), message.get_userId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5LongClickBean message) {
        // Type 0 carries an image URL, saved after the dialog. Any other type carries image data
        // as a string, which is decoded and written to the cache.
        if(message.getType()==0){
            SaveDao.getInstance().saveImage(message.getUrl());
        }else {
            SaveDao.getInstance().getImagUrl(message.getUrl());
        }
    }
}
