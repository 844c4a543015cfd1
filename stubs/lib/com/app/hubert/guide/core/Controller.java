/* Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), not served by any registry here: only the members this app calls. */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Shows a guide's pages one after another as an overlay on the activity's decor view: a dim
 * layer with the highlighted views cut out, and the page's layout on top.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private FrameLayout overlay;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.activity == null || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The shown state is kept as a true flag per label here, and a guide without a label is
        // shown every time and leaves no record. The library requires setLabel() and fails at
        // show() when the label is missing.
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        showPage(0);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage(int pageIndex) {
        index = pageIndex;
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (overlay != null) {
            decor.removeView(overlay);
        }
        final GuidePage page = builder.pages.get(pageIndex);
        overlay = new GuideLayout(builder.activity, page);
        overlay.setClickable(true);
        if (page.isEverywhereCancelable()) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
        }
        if (page.getLayoutRes() != 0) {
            View content = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View v = content.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            next();
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(content, this);
            }
        }
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /** Takes the guide off the screen and reports it removed. */
    public void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] own = new int[2];
        private final int[] other = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // Each highlight is cut out as the view's bare rectangle, and the shape and options
            // given when it was added play no part. The library draws the chosen shape, such as a
            // circle, oval or rounded rectangle.
            canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
            getLocationInWindow(own);
            for (HighLight highLight : page.getHighLights()) {
                View v = highLight.getView();
                if (v == null || !v.isShown()) {
                    continue;
                }
                v.getLocationInWindow(other);
                float left = other[0] - own[0];
                float top = other[1] - own[1];
                canvas.drawRect(new RectF(left, top, left + v.getWidth(), top + v.getHeight()), clear);
            }
            canvas.restoreToCount(save);
        }
    }
}
