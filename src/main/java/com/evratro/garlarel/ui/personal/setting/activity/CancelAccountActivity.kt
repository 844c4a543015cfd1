/*
 * Confirms and sends an account deletion request. initData builds a localized consent sentence,
 * makes the protocol name inside it clickable, and wires the back and delete buttons. The delete
 * button only calls DeleteUser when the consent checkbox is ticked; otherwise it shows a prompt.
 * DeleteUser posts a small JSON body and closes the screen only when the request succeeds.
 */
package com.evratro.garlarel.ui.personal.setting.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.personal.bean.UserSettingBean
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import org.json.JSONException
import org.json.JSONObject

import skin.support.content.res.SkinCompatResources

///账号注销
class CancelAccountActivity : BaseActivity<BaseNullKtPresenter>() {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cancel_account
    }
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).setText(LgTools.getString("ME_AccountSafe_Writeoff","账号注销"))
        var protocolText = LgTools.getString("ME_AccountSafe_Writeoff_ProtocolText","注销协议")
        var responeStr = LgTools.getString(
            "ME_AccountSafe_Writeoff_AgreeText",
            "我已阅读并同意《[n]》"
        )
        // The localized template carries an [n] placeholder that receives the protocol name. With
        // the texts passed here it becomes 我已阅读并同意《注销协议》.
        responeStr = responeStr.replace("[n]", protocolText)
        findViewById<TextView>(R.id.agreement).setText(responeStr)
        val str = arrayOf(
            protocolText
        )
        val click = arrayOf<View.OnClickListener>(
            View.OnClickListener { GarlaRelManager.getAgreementManager().openAgreePage(3) }
        )
        // The same protocolText that was placed into the sentence is passed as the segment to
        // style, with one text and one listener at matching indexes in the two arrays.
        ViewUtil.setTextViewStyleAndOnClick(context,findViewById<TextView>(R.id.agreement),str,
            SkinCompatResources.getColor(this, R.color.tc_chat_name), -1, -1,false, click)
        findViewById<LinearLayout>(R.id.layoutBack).setOnClickListener{
            finish()
        }
        findViewById<Button>(R.id.delete_user).setOnClickListener{
            if (findViewById<CheckBox>(R.id.checkbox).isChecked){
                DeleteUser()
            }else{
                showToast(LgTools.getString("Alert_AgreeCancelProtocol","请选择注销协议"))
            }
        }
    }

    fun DeleteUser() {
        var jsonObject:JSONObject = JSONObject()
        try {
            // The body sent to the server is {"type":"out"}.
            jsonObject.put("type", "out")
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        RetrofitAchieve.settingUserDelete(jsonObject.toString(),object : DefaultObserver<UserSettingBean>(){
            override fun onSuccess(result: ResponseResult<UserSettingBean>?) {
                // result is nullable here, so the safe call hands a null message to showToast
                // instead of dereferencing a missing result.
                showToast(result?.msg)
                finish()
            }

            override fun onException(code: Int, eMsg: String) {
                // On failure the screen stays open, so the user can tap delete again.
                showToast(eMsg)
            }
        })

    }


}
