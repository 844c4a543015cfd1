/*
 * Lets the user file an infringement report on behalf of an enterprise or organization. initData
 * reads the report data from the Intent and builds one radio button per report type from its child
 * list. It also wires character counters and keyboard-aware scrolling for the two long text fields
 * and installs a submit handler. That handler checks the required fields in a fixed order,
 * collects them into a map and passes the map, with the images selected in the image grid, to the
 * inherited UploadRecord. onActivityResult forwards results to that grid so that picked images
 * reach it.
 */
package com.evratro.garlarel.ui.report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.garlarel.lib.utils.ToastUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.report.bean.Child
import com.evratro.garlarel.view.NImagesRecycleView
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener

import java.util.ArrayList
import java.util.HashMap

import skin.support.content.res.SkinCompatResources

class EnterpriseReportActivity : RerportBaseActivity() {


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_enterprise_report
    }

    var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * True while the soft keyboard is shown; the keyboard listener sets it and the two touch
     * listeners read it.
     */
    var softKeyUp = false


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.textTitle).text = "侵权举报"
        // This must run before initRadioView, which builds the type buttons from reportBean's
        // child list; if the extra is missing, the list is treated as empty and no type buttons
        // appear.
        reportBean = intent.getParcelableExtra("reportData")
        initRadioView()
        softKeyBoardInit()
    }

    fun softKeyBoardInit() {
        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener!!.setOnSoftKeyBoardChangeListener(object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    softKeyUp = true
                }

                override fun keyBoardHide(height: Int) {
                    softKeyUp = false
                }

            })
        }
    }

    var rbList: MutableList<RadioButton> = ArrayList()

    private fun initRadioView() {
        findViewById<EditText>(R.id.contentEt).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                // While the keyboard is up, the parent is asked not to intercept, so a drag
                // scrolls the text field itself instead of the page; returning false lets the
                // EditText still handle the touch.
                v.parent.requestDisallowInterceptTouchEvent(softKeyUp)
                return false
            }
        })
        findViewById<EditText>(R.id.descEt).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                v.parent.requestDisallowInterceptTouchEvent(softKeyUp)
                return false
            }
        })
        findViewById<EditText>(R.id.contentEt).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the full current length, so typing "abc" makes the counter read 3.
                findViewById<TextView>(R.id.contentTv).text = s.toString().length.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        findViewById<EditText>(R.id.descEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.descTv).text = s.toString().length.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        (reportBean?.child ?: emptyList()).forEach {
            // The Child is kept as the button's tag so the submit handler can read its id back
            // without a separate lookup.
            val radioButton = RadioButton(context)
            radioButton.text = it.violate_name
            radioButton.tag = it
            radioButton.setTextColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.text_title_color
                )
            )
            val rb_group = findViewById<RadioGroup>(R.id.radioGroup)
            rb_group.addView(radioButton)
            rbList.add(radioButton)
        }
        findViewById<Button>(R.id.btRepro).setOnClickListener {
            // Checks stop at the first empty field with a toast, in this order: name, code, report
            // type, content, description, phone.
            if (findViewById<EditText>(R.id.nameEt).text.toString().isEmpty()) {
                ToastUtil.show(context, "请填写企业/机构名称")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.codeEt).text.toString().isEmpty()) {
                ToastUtil.show(context, "请填写企业/机构名称")
                return@setOnClickListener
            }
            // type stays 0 when no button is checked, and if several were checked the last one in
            // rbList wins; a Child whose id is 0 is treated the same as no selection.
            var type = 0
            rbList.forEach {
                if (it.isChecked) {
                    type = (it.tag as Child).id
                }
            }
            if (type == 0) {
                ToastUtil.show(context, "请选择举报类型")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.contentEt).text.toString().isEmpty()) {
                ToastUtil.show(context, "请填写侵犯内容")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.descEt).text.toString().isEmpty()) {
                ToastUtil.show(context, "请填写侵犯说明")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.phoneEt).text.toString().isEmpty()) {
                ToastUtil.show(context, "请填写联系电话")
                return@setOnClickListener
            }
            // p_type comes from reportBean.id, and relation_id and relation_type come from its
            // reprodId and reprotType; all three are null if reportBean is null.
            var map: MutableMap<String, Any?> = HashMap()

            map.put("p_type", reportBean?.id)
            map.put("type", type)
            map.put("name", findViewById<EditText>(R.id.nameEt).text.toString())
            map.put("content", findViewById<EditText>(R.id.contentEt).text.toString())
            map.put("desc", findViewById<EditText>(R.id.descEt).text.toString())
            map.put("code", findViewById<EditText>(R.id.codeEt).text.toString())
            map.put("phone", findViewById<EditText>(R.id.phoneEt).text.toString())
            map.put("relation_id", reportBean?.reprodId)
            map.put("relation_type", reportBean?.reprotType)



            UploadRecord(true, findViewById<NImagesRecycleView>(R.id.imgsRv).selectImages, map)

        }
    }


    /**
     * Lets the image grid receive images chosen in another activity, after the base class has
     * handled the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<NImagesRecycleView>(R.id.imgsRv).onActivityResult(requestCode, resultCode, data)
    }
}
