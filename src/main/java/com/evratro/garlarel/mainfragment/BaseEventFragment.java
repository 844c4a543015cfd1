/*
 * Base for the headless fragments attached to MainActivity, giving them typed access to that
 * activity and a message hook.
 */
package com.evratro.garlarel.mainfragment;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.evratro.garlarel.MainActivity;

public abstract class BaseEventFragment  extends Fragment {
    protected String TAG="MainActivity";
    /**
     * Returns null once the fragment is detached. The cast requires the host to be MainActivity.
     */
    public MainActivity getParentActivity() {
        if (getActivity()!=null){
            return (MainActivity) getActivity();
        }else {
            return null;
        }
    }
    public BaseEventFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * handler处理消息，子类可重写
     */
    public void processMessage(Message msg) {
    }
}
