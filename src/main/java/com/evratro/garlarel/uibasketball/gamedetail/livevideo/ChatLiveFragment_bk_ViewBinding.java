/*
 * Binds the fragment's list and state views by id when constructed and clears them on unbind;
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class ChatLiveFragment_bk_ViewBinding implements Unbinder {
    private ChatLiveFragment_bk target;

    public ChatLiveFragment_bk_ViewBinding(ChatLiveFragment_bk target, View source) {
        this.target = target;

        target.ballGameLiveXR = Utils.findRequiredViewAsType(source, R.id.ballGameLiveXR, "field 'ballGameLiveXR'", XRecycleView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        ChatLiveFragment_bk target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so it holds no views after its view is destroyed.
        target.ballGameLiveXR = null;
        target.mStateView = null;
    }
}
