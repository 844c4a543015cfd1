/*
 * Lets the user file an appeal. toStartRepresentationsActivity passes a reason and a relation id
 * and type as intent extras, and initData reads them back and shows the reason. The user types a
 * description, and each text change updates a character counter and whether the submit button is
 * enabled. Submitting puts the description and relation fields into a map and passes it, with the
 * images chosen in imgsRv, to UploadRecord with isReport false, so the base class sends it as an
 * appeal rather than a report.
 */
package com.evratro.garlarel.ui.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.evratro.garlarel.R
import kotlinx.android.synthetic.main.activity_representations.*

class RepresentationsActivity : RerportBaseActivity() {

    // These three fields are filled from the intent extras in initData, and a missing int extra
    // falls back to 0.
    var reason: String = ""
    var relation_id: Int = 0
    var relation_type: Int = 0

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_representations
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This runs after super.initData has set its own title, so this title is the one that
        // shows.
        findViewById<TextView>(R.id.textTitle).text = "申诉"
        reason = "${intent.getStringExtra("reason")}"
        relation_id = intent.getIntExtra("relation_id", 0)
        relation_type = intent.getIntExtra("relation_type", 0)
        reproResonTv.text =  reason
        initEdit()
    }

    fun initEdit() {
        representaEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the length of the current text: typing "abc" shows 3 and
                // enables the button, and deleting back to empty shows 0 and disables it.
                representaTv.text = "${s.toString().length}"
                btRepro.isEnabled = s.toString().length > 0
            }

        })
        // Keep the parent from stealing touch events so the text field can scroll
        representaEt.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                // Returning false lets the text field still handle the touch itself, for scrolling
                // and cursor placement.
                return false
            }
        })

        btRepro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This must stay a HashMap because the base class casts it to one before sending,
                // and the base class adds a "material" entry when images were uploaded.
                val map = HashMap<String, Any?>()
                map["desc"] = representaEt.text.toString()
                map["relation_id"] = relation_id
                map["relation_type"] = relation_type
                //图片
                UploadRecord(false,imgsRv.getSelectImages(),map)
            }
        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This passes image-picker results on to imgsRv so the chosen images appear there and are
        // returned by getSelectImages.
        imgsRv.onActivityResult(requestCode, resultCode, data)

    }

    companion object {
        fun toStartRepresentationsActivity(
            cxt: Context, reason: String, relation_id: Int, relation_type: Int
        ) {
            // These extra keys must match the ones read in initData.
            val intent = Intent(cxt, RepresentationsActivity::class.java)
            intent.putExtra("reason", reason)
            intent.putExtra("relation_id", relation_id)
            intent.putExtra("relation_type", relation_type)
            cxt.startActivity(intent)
        }
    }
}
