/*
 * Binds the title TextView of a RecordingActivity from a source view, throwing if it is missing or
 * not a TextView. unbind clears it and throws on a second call.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class RecordingActivity_ViewBinding implements Unbinder {
    private RecordingActivity target;

    public RecordingActivity_ViewBinding(RecordingActivity target) {
        // Uses the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecordingActivity_ViewBinding(RecordingActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw.
        this.target = null;

        target.textTitle = null;
    }
}
