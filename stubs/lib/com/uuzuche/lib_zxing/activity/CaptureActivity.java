/* Stand-in for lib_zxing (com.uuzuche:lib_zxing), not served by any registry here: only the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The QR scan screen. A camera is a device, so this plain stand-in scans nothing: it finishes at
 * once with RESULT_CANCELED and no data.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
