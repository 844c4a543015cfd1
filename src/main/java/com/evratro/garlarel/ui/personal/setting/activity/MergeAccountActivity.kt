/*
 * Shows two accounts side by side and lets the user pick the order of their ids before merging
 * them. initData reads the code and identification id extras, asks the presenter for both
 * accounts, and wires the upload button and the two radio buttons. The presenter answers through
 * showSuccess, which stores the MergeBean in profitBeans and fills both avatars and names.
 * UplaodUser later reads that field to order the two user ids. A successful merge returns through
 * UploadMergeSuccess, which posts an event, shows the message and closes the screen.
 */
package com.evratro.garlarel.ui.personal.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.garlarel.lib.event.EventEntity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.activity.BindPhoneActivity
import com.evratro.garlarel.ui.personal.setting.bean.MergeBean
import com.evratro.garlarel.ui.personal.setting.presenter.MergeAccountPresenter
import com.evratro.garlarel.ui.personal.setting.presenter.MergeContract
import com.evratro.mvpbase.mvputils.PictureUtils
import com.evratro.mvpbase.view.base.BaseActivity

import org.greenrobot.eventbus.EventBus

///账号合并
class MergeAccountActivity : BaseActivity<MergeAccountPresenter>(), MergeContract.View {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_merge_account
    }

    private var profitBeans: MergeBean?=null
    /**
     * Both ids default to empty strings, so a missing extra still reaches the presenter as "".
     */
    var mCode = ""
    var mIdentificationId = ""

    override fun initData(savedInstanceState: Bundle?) {
        // A true hasExtra means the extras bundle exists, which is what the !! relies on.
        if (intent.hasExtra(code)) {
            mCode = intent.extras!!.getString(code, "")
        }
        if (intent.hasExtra(identification_id)) {
            mIdentificationId = intent.extras!!.getString(identification_id, "")
        }
        presenter.getAccountMergeIndex(mCode,mIdentificationId)
        findViewById<Button>(R.id.upload_user).setOnClickListener{
            UplaodUser()
        }
        // Each radio button clears the other on click, so after any click only the clicked one
        // stays checked. If neither has been checked, UplaodUser takes its else branch.
        findViewById<RadioButton>(R.id.checkbox).setOnClickListener{
            findViewById<RadioButton>(R.id.checkbox2).setChecked(false);
        }
        findViewById<RadioButton>(R.id.checkbox2).setOnClickListener{
            findViewById<RadioButton>(R.id.checkbox).setChecked(false);
        }
    }

    /**
     * Does nothing until showSuccess has filled profitBeans. With checkbox
     * checked, the current user id goes first and the merge id second; otherwise the order is
     * reversed.
     */
    fun UplaodUser() {
        if (profitBeans == null) return
        if (findViewById<RadioButton>(R.id.checkbox).isChecked){
            presenter.getAccountMergeHandle(profitBeans!!.current_account.user_id, profitBeans!!.merge_account.user_id)
        }else{
            presenter.getAccountMergeHandle(profitBeans!!.merge_account.user_id, profitBeans!!.current_account.user_id)
        }
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        // data must be a MergeBean, because any other value makes this cast throw.
        profitBeans = data as MergeBean
        PictureUtils.loadCircleImg(findViewById<ImageView>(R.id.head_img), profitBeans!!.current_account.user_avatar, -1, null)
        findViewById<TextView>(R.id.name).setText(profitBeans!!.current_account.nickname)

        PictureUtils.loadCircleImg(findViewById<ImageView>(R.id.head_img2), profitBeans!!.merge_account.user_avatar, -1, null)
        findViewById<TextView>(R.id.name2).setText(profitBeans!!.merge_account.nickname)

    }

    override fun onFailt(code: Int, message: String?) {

    }

    override fun UploadMergeSuccess(rat: Int, message: String?, data: Any?) {
        // An event with code 104 goes to the default EventBus before the screen closes.
        EventBus.getDefault().post(EventEntity(104, "", null))
        showToast(message)
        finish()
    }

    override fun UploadMergeFailt(code: Int, message: String?) {
        showToast(message)
    }


    /**
     * The two private vars hold the intent extra keys, and getCode and getIdentification_id return
     * them so other code can read the same keys.
     */
    companion object {
        private var code = "code"

        fun getIdentification_id(): String {
            return identification_id
        }

        private var identification_id = "identification_id"

        fun getCode(): String {
            return code
        }

        fun startNewsActivity(context: Context, code: String, identification_id: String) {
            val intent = Intent(context, MergeAccountActivity::class.java)
            // MergeAccountActivity.code names the companion key, not the code parameter, which is
            // put in as the value.
            intent.putExtra(MergeAccountActivity.code, code)
            intent.putExtra(MergeAccountActivity.identification_id, identification_id)
            context.startActivity(intent)
        }
    }

}
