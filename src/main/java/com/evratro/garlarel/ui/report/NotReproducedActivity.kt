/*
 * A free-text report form: the report item comes in as a Parcelable extra, a text watcher keeps a
 * character counter and the submit button's enabled state in step with the input, and the button
 * packs the text, the item's ids and the image list's selected pictures into a map for
 * UploadRecord.
 */
package com.evratro.garlarel.ui.report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem
import com.evratro.garlarel.view.NImagesRecycleView

class NotReproducedActivity : RerportBaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.textTitle).text = "侵权举报"
        // reportBean is set before the listeners are attached; the submit handler reads it only at
        // click time, so a missing extra leaves p_type and both relation fields null in the map.
        var data = intent.getParcelableExtra<RerportTypeBeanItem>("reportData")
        reportBean = data
        initEdit()

    }

    fun initEdit() {
        findViewById<EditText>(R.id.notReproEdit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "abc" sets the counter to 3 and enables the button; clearing the field
                // shows 0 and disables it, so an empty description cannot be sent.
                findViewById<TextView>(R.id.notReproTv).text = "${s.toString().length}"
                findViewById<Button>(R.id.btRepro).isEnabled = s.toString().length > 0
            }

        })
        // Stopping the parent from intercepting lets the field scroll its own text inside a
        // scrolling layout, and returning false keeps the normal focus and cursor handling.
        findViewById<EditText>(R.id.notReproEdit).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            //直接返回false,点击事件能够被系统分配
            false
        }
        findViewById<Button>(R.id.btRepro).setOnClickListener {
            var map = HashMap<String, Any?>()
            map["p_type"] = reportBean?.id
            map["desc"] = findViewById<EditText>(R.id.notReproEdit).text.toString()
            map["relation_id"] = reportBean?.reprodId
            map["relation_type"] = reportBean?.reprotType
            UploadRecord(true, findViewById<NImagesRecycleView>(R.id.imgsRv).selectImages, map)
        }


    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_not_reproduced
    }

    /**
     * Forwarding lets the image list view handle results for requests it made, so pictures it adds
     * are in selectImages when the form is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<NImagesRecycleView>(R.id.imgsRv).onActivityResult(requestCode, resultCode, data)

    }
}
