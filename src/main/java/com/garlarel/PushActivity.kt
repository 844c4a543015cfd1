/*
 * Hands a tapped notification's payload to the push manager for routing, then finishes at once
 * without ever inflating a layout.
 */
package com.garlarel

import android.app.Activity
import android.os.Bundle
import com.garlarel.lib.manager.GarlaRelManager

/**
 * 点击推送通知打开（MyFirebaseMessagingService 把 extra_data 放在 PUSH_CONTENT 里），
 * 把它交给推送管理打开对应页面后关闭自己，不显示界面。
 */
class PushActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which distribution ignores.
        GarlaRelManager.getPushManager().distribution(intent.getStringExtra("PUSH_CONTENT"))
        finish()
    }
}
