/*
 * Decides whether an H5 request may proceed, based on the stored "ISSINGIN" flag. When the user is
 * not signed in, it starts one-tap login through SMIDialog. If one-tap can't be shown, it falls
 * back to LoginCodeActivity on the current foreground activity. The loading dialog from H5BaseDao
 * stays up while the one-tap view shows and closes on its callbacks.
 */
package com.evratro.garlarel.h5ict;

import android.content.Intent;
import android.util.Log;

import com.garlarel.lib.db.SPfUtil;
import com.evratro.garlarel.ui.dialog.SMIDialog;
import com.evratro.garlarel.ui.personal.activity.LoginCodeActivity;

public class LoginDao extends  H5BaseDao{

    private static LoginDao loginDao;
    private LoginDao(){

    }

    public static LoginDao getInstance(){
        if (loginDao==null){
            loginDao =new LoginDao();
        }
        return loginDao;
    }




    /**
     * Returns true only when signed in. A false return means the login flow was started and the
     * caller should stop.
     */
    public boolean openLoginActivity() {
        Log.d("H5", "openLoginActivity: H5调用了登录");
        if (!SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            InitSMIShow();
            return false;
        } else {
            return true;
        }
    }



    /**
     * 初始化一键登录
     */
    private void InitSMIShow() {
        SMIDialog.getInstance().initSMI(new SMIDialog.ListerBack() {
            @Override
            public void backSMIState(SMIDialog smidialog, Boolean showsmi) {
                // True means one-tap login is available: the loading dialog comes up before the
                // one-tap view, and the callbacks below close it.
                if (showsmi) {
                    // 显示一键登录页面
                    showProgress("");
                    smidialog.showView();
                } else {
                    // 如果失败
                    OpenActivity();
                }
            }

            @Override
            public void hideProgres() {
                hideProgress();
            }

            @Override
            public void opneLoginActivity() {
                // Re-checks the flag so the code-login screen isn't opened once the user has
                // signed in.
                if (!SPfUtil.getInstance().getBoolean("ISSINGIN")){
                    OpenActivity();
                }
            }

            @Override
            public void showToast(String content) {
                hideProgress();
            }
        });
    }

    private void OpenActivity() {
        // Each getActivity() call re-reads the foreground activity, so both uses refer to the same
        // activity only if it doesn't change in between.
        Intent intent_login = new Intent(getActivity(), LoginCodeActivity.class);
        getActivity().startActivity(intent_login);
    }
}
