package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.evratro.mvpbase.IntentTools;

/**
 * Opens the page a deep link asked for: LauncherOfH5OpenActivity passes the link's "data"
 * parameter to MainActivity as a String extra, which goes to IntentTools.startIntent.
 */
public class H5OpenFragment extends BaseEventFragment {

    public H5OpenFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        String data = getActivity().getIntent().getStringExtra("data");
        if (data != null && data.length() > 0) {
            IntentTools.Companion.startIntent(data);
        }
    }
}
