/*
 * Opens agreement screens and the consent dialog on the activity that ActivityManager reports as
 * current. The String overload starts AboutWebActivity and the int overload starts
 * ExhibitionTextActivity, and both put their argument under the "type" extra. The dialog is shown
 * through the current activity's support fragment manager.
 */
package com.evratro.moduleagreement;

import android.content.Intent;

import com.garlarel.lib.manager.agreement.AgreementManagerImp;
import com.evratro.moduleagreement.activity.AboutWebActivity;
import com.evratro.moduleagreement.activity.ExhibitionTextActivity;
import com.evratro.moduleagreement.dialog.AgreementDialog;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.view.MvpBaseActivity;

public class AgreementManager implements AgreementManagerImp {

    private AgreementManager() { }

    @Override
    public void openAgreePage(String mTypes) {

        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), AboutWebActivity.class);
        intent.putExtra("type", mTypes);
        // The same current activity serves as the Intent's context and as the launcher, so the new
        // page is stacked on top of it.
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openAgreePage(int type) {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), ExhibitionTextActivity.class);
        intent.putExtra("type", type);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void showAgreeDialog() {
        try {
            // The cast needs the current activity to be an MvpBaseActivity. Otherwise the
            // ClassCastException is caught and printed, and no dialog appears.
            new AgreementDialog().show(((MvpBaseActivity) ActivityManager.getInstance().currentActivity()).getSupportFragmentManager(), "agreementDialog");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
