/*
 * Connects an InputBarLayout to its inflated views. Each id is looked up in the source view and
 * cast into the matching package-visible field of the target. Every id except face_gifview also
 * gets a click listener that forwards to target.onViewClicked. The clickable views are kept in
 * this object's own fields, so unbind can detach their listeners as well as null the target's
 * fields; unbind may run only once.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Held until unbind, which uses a null target to detect a second call.
 */
public class InputBarLayout_ViewBinding implements Unbinder {
    private InputBarLayout target;

    private View mInputEditView;
    private View mFaceCbView;
    private View mAddViewIvView;
    private View mSendTvView;
    private View mSendFlView;
    private View mGiffaceFlyView;
    private View mInputLlyView;

    /**
     * Searches the layout's own view tree, which fits InputBarLayout inflating its children into
     * itself.
     */
    public InputBarLayout_ViewBinding(InputBarLayout target) {
        this(target, target);
    }

    public InputBarLayout_ViewBinding(final InputBarLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source; the
        // string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.input_edit, "field " +
                "'mInputEdit' and method 'onViewClicked'");
        // castView throws if the view found is not an InputEditText, naming the field in the
        // error.
        target.mInputEdit = Utils.castView(view, R.id.input_edit, "field 'mInputEdit'",
                InputEditText.class);
        mInputEditView = view;
        // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_lly, "field " +
                "'mInputLly' and method 'onViewClicked'");
        target.mInputLly = Utils.castView(view, R.id.input_lly, "field 'mInputLly'",
                LinearLayout.class);
        mInputLlyView = view;
        // mInputLly and mSendFl get forwarding listeners too, though onViewClicked has no case for
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_cb, "field 'mFaceCb' and " +
                "method 'onViewClicked'");
        target.mFaceCb = Utils.castView(view, R.id.face_cb, "field 'mFaceCb'",
                CheckBox.class);
        mFaceCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_view_iv, "field 'mAddViewIv' " +
                "and method 'onViewClicked'");
        target.mAddViewIv = Utils.castView(view, R.id.add_view_iv, "field " +
                "'mAddViewIv'", CheckBox.class);
        mAddViewIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_tv, "field 'mSendTv' and " +
                "method 'onViewClicked'");
        target.mSendTv = Utils.castView(view, R.id.send_tv, "field 'mSendTv'",
                TextView.class);
        mSendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_fl, "field 'mSendFl' and " +
                "method 'onViewClicked'");
        target.mSendFl = Utils.castView(view, R.id.send_fl, "field 'mSendFl'",
                FrameLayout.class);
        mSendFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gif view is only assigned a field and gets no listener.
        target.mFaceGifview = Utils.findRequiredViewAsType(source, R.id.face_gifview
                , "field 'mFaceGifview'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.gifface_fly, "field " +
                "'mGiffaceFly' and method 'onViewClicked'");
        target.mGiffaceFly = Utils.castView(view, R.id.gifface_fly,
                "field 'mGiffaceFly'", FrameLayout.class);
        mGiffaceFlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InputBarLayout target = this.target;
        // A second unbind finds target null and throws, which is why InputBarLayout.onDestory
        // drops its Unbinder after use.
        if ( target == null ) throw new IllegalStateException("Bindings already " +
                "cleared.");
        // Cleared before any other work, so the check above catches every later call.
        this.target = null;

        // After this the layout's methods that use these fields must not run, since each is now
        // null.
        target.mInputEdit = null;
        target.mInputLly = null;
        target.mFaceCb = null;
        target.mAddViewIv = null;
        target.mSendTv = null;
        target.mSendFl = null;
        target.mFaceGifview = null;
        target.mGiffaceFly = null;

        // Listeners are removed through the references kept here, because the target's fields were
        // just set to null.
        mInputEditView.setOnClickListener(null);
        mInputEditView = null;
        mInputLlyView.setOnClickListener(null);
        mInputLlyView = null;
        mFaceCbView.setOnClickListener(null);
        mFaceCbView = null;
        mAddViewIvView.setOnClickListener(null);
        mAddViewIvView = null;
        mSendTvView.setOnClickListener(null);
        mSendTvView = null;
        mSendFlView.setOnClickListener(null);
        mSendFlView = null;
        mGiffaceFlyView.setOnClickListener(null);
        mGiffaceFlyView = null;
    }
}
