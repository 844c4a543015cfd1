/*
 * A developer screen that opens a typed or scanned URL in H5WebActivity. The edit field is
 * prefilled with the value stored under "H5_URL_TEST". The scan button asks for camera and storage
 * permissions and then starts the QR capture screen. A successful scan is written back into the
 * field and stored again. Two radio buttons set isOpenOffline, and the start button passes that
 * flag with the field text to H5WebActivity.
 */
package com.evratro.garlarel.ui.developing

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.ToastUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.expert.application.good.GoodatMatchActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity

class H5TestActivity :AppCompatActivity(){

    /**
     * Only the two radio buttons change this flag. It starts as true, so pressing start before
     * tapping either button passes true.
     */
    var isOpenOffline = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5_test)
        val openRd = findViewById<RadioButton>(R.id.openRd)
        openRd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                isOpenOffline = true
            }

        })
        val closeRd = findViewById<RadioButton>(R.id.closeRd)
        closeRd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                isOpenOffline = false
            }

        })

        // Shows the URL stored by the last successful scan in onActivityResult.
        findViewById<EditText>(R.id.edTv).setText(SPfUtil.getInstance().getString("H5_URL_TEST"))


        findViewById<Button>(R.id.btErWeiMa).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                RxPermissions(this@H5TestActivity)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            // RxPermissions emits one combined boolean for the whole request, so
                            // the capture screen starts only when all three permissions are
                            // granted.
                            val intent = Intent(this@H5TestActivity, CaptureActivity::class.java)
                            // onActivityResult never compares request codes, so this value only
                            // has to be sent.
                            startActivityForResult(intent, GoodatMatchActivity.REQUEST_CODE)
                        }
                    }
            }

        })

        findViewById<Button>(R.id.btStart).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                val text = findViewById<EditText>(R.id.edTv)
                // Reads the field when the button is clicked, so hand-typed edits are used even
                // though only scanned values are stored.
                H5WebActivity.startActivity(this@H5TestActivity,text.text.toString(),"",true, isOpenOffline)

            }

        })

    }

    /**
     * 处理二维码扫描结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        //处理扫描结果（在界面上显示）
        if (null != data) {
            val bundle = data.extras
            if (bundle == null) {
                return
            }
            // A result_type of 1 means success: the text is shown and stored so the next launch
            // prefills it. A value of 2 shows a failure toast. A missing key reads as 0, so it and
            // any other value are ignored.
            if (bundle.getInt("result_type") == 1) {
                val result = bundle.getString("result_string")
                findViewById<EditText>(R.id.edTv).setText(result)
                SPfUtil.getInstance().setString("H5_URL_TEST",result)

            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.show(this, "解析二维码失败")
            }
        }
    }


}
