/*
 * Dialog that binds a phone number in order to claim a gift pack. Tapping the verification button
 * validates the number, starts a 60-second countdown on that button and requests an SMS code
 * through RetrofitAchieve.SendMsm. Tapping the bind button validates the number again, then sends
 * the phone, the typed code, a fixed source and gift_code as one encrypted JSON string. Only a
 * successful bind calls the listener's bindOK and closes the dialog.
 */
package com.evratro.garlarel.ui.personal.member

import android.view.View
import android.widget.Button
import android.widget.EditText

import com.garlarel.lib.bean.login.LoginBean
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.mvputils.CountDownTimerUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * @描述  领取礼包 绑定手机号 弹窗
 */
class GiftBindPhoneDialog(_gift_code: String, _giftRegistlistenr: GiftRegistlistenr) : BaseDialogFragment() {

    override fun getLocation(): String {

        return TOP
    }

    /** 短信验证 延时器*/
    private var mCountDownTimerUtils: CountDownTimerUtils? = null

    var gift_code : String = _gift_code
    var giftRegistlistenr : GiftRegistlistenr = _giftRegistlistenr

    override fun getContentViewResId(): Int {
        return R.layout.dialog_gift_bind_phone
    }

    override fun initData(view: View): View? {


        val verificationTV = view.findViewById<Button>(R.id.verificationTV)
        val edPhoneTv = view.findViewById<EditText>(R.id.edPhoneTv)
        val verificationEdt = view.findViewById<EditText>(R.id.verificationEdt)

        verificationTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                //倒计时
                if (mCountDownTimerUtils == null) {
                    // Counts down 60000 ms in 1000 ms ticks and is bound to the verification
                    // button itself.
                    mCountDownTimerUtils = CountDownTimerUtils(verificationTV, 60000, 1000)
                }

                // The timer is created before SendMsm runs so that SendMsm can start it once the
                // number passes validation.
                SendMsm(edPhoneTv.getText().toString())
            }

        })

        val btBind = view.findViewById<Button>(R.id.btBind)
        btBind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                BindPhone(edPhoneTv.getText().toString(), verificationEdt.getText().toString())
            }
        })

        return view
    }


    /**
     * 获取验证码
     */
    fun SendMsm(account: String) {


        // An invalid number returns here, so no countdown starts and no request is sent.
        if (!Utils.isMobileNO(account)) {
            ToastUtil.show(context, "请输入正确手机号")
            return
        }

        //开始计时
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils!!.start()
        }


        // The values 40003 and 0 are passed as they stand. Both callbacks are empty, so the
        // running countdown is the only visible effect of a tap.
        RetrofitAchieve.SendMsm(account, 40003, 0, object : DefaultObserver<Any>() {
            override fun onSuccess(t: ResponseResult<Any>) {

            }

            override fun onException(code: Int, eMsg: String) {

            }

        })


    }

    /**
     * Only the phone number is checked here; an empty captcha is still sent as it is.
     */
    fun BindPhone(phone : String, captcha: String){
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.show(context, "请输入正确手机号")
            return
        }
        RetrofitAchieve.BindPhone(EncapsulationString(captcha,phone,gift_code), object : DefaultObserver<LoginBean>(){
            override fun onSuccess(t: ResponseResult<LoginBean>) {
                giftRegistlistenr.bindOK()
                // getDialog can return null when the fragment holds no dialog, hence the check
                // before dismissing.
                val d = getDialog()
                if (d!=null){
                    d.dismiss()
                }

            }

            override fun onException(code: Int, eMsg: String) {

            }

        })
    }

    /**
     * Parameter order is captcha, phone, gift_code, matching the call in BindPhone. The gift_code
     * parameter shadows the field of the same name. The JSON object gets four keys, with source
     * fixed to "app", before Utils.Encryption turns it into the string that is sent.
     */
    private fun EncapsulationString(captcha: String,phone: String,gift_code: String): String {
        val jsonObject =  JSONObject()
        try {
            jsonObject.put("phone",phone)
            jsonObject.put("captcha", captcha)
            jsonObject.put("source","app")
            jsonObject.put("gift_code",gift_code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return Utils.Encryption(jsonObject)
    }

    override fun getCloseBtnId(): Int {
        return R.id.close_iv
    }

    interface GiftRegistlistenr{
        fun bindOK()
    }
}
