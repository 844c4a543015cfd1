/*
 * A personal-information report form: the report item from the "reportData" extra supplies one
 * radio button per child category, two text fields show live character counts, and the submit
 * button checks five inputs in a fixed order before sending them to UploadRecord. The inputs are
 * the name, a category, the content, the description and the phone. A keyboard listener keeps a
 * shared flag that the text fields' touch handlers read to decide whether the scrolling parent may
 * take their touches. Image results are handed to the image list view through onActivityResult.
 */
package com.evratro.garlarel.ui.report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.garlarel.lib.utils.ToastUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.report.bean.Child
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem
import com.evratro.garlarel.view.NImagesRecycleView
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener

import skin.support.content.res.SkinCompatResources

class PersonalReportActivity : RerportBaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.textTitle).text = "侵权举报"
        var data = intent.getParcelableExtra<RerportTypeBeanItem>("reportData")
        reportBean = data
        initRadioView()
        softKeyBoardInit()
    }

    var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Written only by the keyboard callbacks; it is true while the soft keyboard is showing and
     * false once it hides.
     */
    var softKeyUp = false
    fun softKeyBoardInit() {
        // Created in initData after initRadioView, so softKeyUp stays false until the first
        // keyboard event; until then the touch handlers let the parent intercept.
        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        //软键盘状态监听
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                softKeyUp = true
            }

            override fun keyBoardHide(height: Int) {
                softKeyUp = false
            }
        })
    }

    /**
     * Holds the generated radio buttons so the click handler can find the checked one without
     * walking the RadioGroup's children.
     */
    var rbList = mutableListOf<RadioButton>()

    private fun initRadioView() {
        // The parent is barred from intercepting only while the keyboard is up, so the field
        // scrolls its text during typing and the page scrolls otherwise; returning false keeps
        // normal focus handling.
        findViewById<EditText>(R.id.contentEt).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(softKeyUp)
            //直接返回false,点击事件能够被系统分配
            false
        }
        findViewById<EditText>(R.id.descEt).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(softKeyUp)
            //直接返回false,点击事件能够被系统分配
            false
        }
        // Each counter shows the current length of its field, e.g. 12 after typing twelve
        // characters, and does not enable or disable the button.
        findViewById<EditText>(R.id.contentEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.contentTv).text = "${s.toString().length}"
            }

        })
        findViewById<EditText>(R.id.descEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.descTv).text = "${s.toString().length}"
            }

        })
        // Each button's tag keeps its Child so the id can be recovered on submit; with no item or
        // no children no buttons are added, and every submit then stops at the category check.
        reportBean?.child?.forEach {
            var rb = RadioButton(context)
            rb.text = it.violate_name
            rb.tag = it
            rb.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
            findViewById<RadioGroup>(R.id.radioGroup).addView(rb)
            rbList.add(rb)
        }
        // Checks run in order (name, category, content, description, phone), and the first empty
        // one shows a toast and returns, so only one message appears per tap.
        findViewById<Button>(R.id.btRepro).setOnClickListener {

            if (findViewById<EditText>(R.id.nameEt).text.toString().length == 0) {
                ToastUtil.show(context, "请输入真实姓名")
                return@setOnClickListener
            }
            // 0 serves as "nothing chosen"; if the button whose Child has id 3 is checked,
            // radioButtonId becomes 3 and the check below passes.
            var radioButtonId: Int = 0
            rbList.forEach {
                if (it.isChecked) {
                    radioButtonId = ((it.tag) as Child).id
                }
            }
            if (radioButtonId == 0) {
                ToastUtil.show(context, "请选择举报类型")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.contentEt).text.toString().length == 0) {
                ToastUtil.show(context, "请填写侵犯内容")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.descEt).text.toString().length == 0) {
                ToastUtil.show(context, "请填写侵犯说明")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.phoneEt).text.toString().length == 0) {
                ToastUtil.show(context, "请填写联系电话")
                return@setOnClickListener
            }

            //提交数据
            var map = HashMap<String, Any?>()
            // The map mixes the item's ids, which may be null if reportBean is null, with the
            // chosen category and the trimmed-free text of the four fields, exactly as typed.
            map["p_type"] = reportBean?.id
            map["type"] = radioButtonId
            map["name"] = findViewById<EditText>(R.id.nameEt).text.toString()
            map["content"] = findViewById<EditText>(R.id.contentEt).text.toString()
            map["desc"] = findViewById<EditText>(R.id.descEt).text.toString()
            map["phone"] = findViewById<EditText>(R.id.phoneEt).text.toString()
            map["relation_id"] = reportBean?.reprodId
            map["relation_type"] = reportBean?.reprotType
            UploadRecord(true, findViewById<NImagesRecycleView>(R.id.imgsRv).selectImages, map)

        }

    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_report
    }

    /**
     * Passing the result on lets the image list view handle results of requests it started, so its
     * selection is current when the form is submitted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<NImagesRecycleView>(R.id.imgsRv).onActivityResult(requestCode, resultCode, data)

    }
}
