/*
 * Base for an in-layout dialog. It is a full-size FrameLayout with a dimmed background that holds
 * one inflated content layout, placed by the location each subclass reports. The constructor calls
 * init, which inflates the layout, wires the close button and backdrop clicks to hide the view,
 * positions the content, and translates its texts through LgTools. show makes the view visible and
 * then calls initData. The three-argument show first attaches the view to a container, replacing
 * any earlier dialog there. Callers can attach payloads with setData, either a single object or
 * values keyed by string.
 */
package com.evratro.mvpbase.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.mvpbase.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/***
 *  dialog 基类
 *
 *
 */

public abstract class BaseDialogView extends FrameLayout {
    private static final String TAG = "BaseDialogFragment";
    private View contentV;
    /**
     * Holds the untagged payload from setData(Object). Keyed payloads live in mapTags.
     */
    protected Object tag;
    public final String TOP = "TOP";
    public final String BOTTM = "BOTTM";
    public final String CENTER = "CENTER";
    public final String RIGHT = "RIGHT";

    private Map<String, Object> mapTags = new HashMap<>();
    /**
     * Controls only backdrop clicks. The close button hides the dialog whatever this value is.
     */
    private boolean cancelable = true;


    public BaseDialogView(Context context) {
        super(context);
        // init runs inside the superclass constructor, before subclass fields are initialized.
        // Overrides of getContentViewResId, getCloseBtnId, getLocation and resize therefore cannot
        // rely on subclass instance fields.
        init();

    }

    public void setData(Object obj) {
        tag = obj;
    }

    public void setData(String tag, Object obj) {
        mapTags.put(tag, obj);
    }

    public Object getData() {
        return tag;
    }

    public Object getData(String tag) {
        return mapTags.get(tag);
    }

    /**
     * 返回当前布局
     */
    public View getView() {
        return contentV;
    }

    /**
     * 数据初始化方法
     */
    public abstract View initData(View view);

    /**
     * 获取布局ID
     */
    public abstract int getContentViewResId();

    /**
     * 关闭按钮id
     */
    public abstract int getCloseBtnId();

    /**
     * 布局出现的位置 参考本类常量
     */
    public abstract String getLocation();

    /**
     * 点击是否能取消
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void resize() {
    }

    public void init() {
        int contentViewResId = getContentViewResId();

        // With a resource id of 0 nothing is inflated and contentV stays null, so the positioning
        // and translation below are skipped.
        if (contentViewResId > 0) {
            inflate(getContext(), contentViewResId, this);
            // inflate attaches to this view, so the layout's root becomes the first child.
            contentV = getChildAt(0);
        }
        //初始化关闭按钮
        if (getCloseBtnId() > 0) {
            View closeBtn = findViewById(getCloseBtnId());
            if (closeBtn != null) {
                closeBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setVisibility(GONE);
                    }
                });
            }
        }
        //点击View的隐藏
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives clicks that no child consumes, such as taps on the backdrop, and hides
                // the view only when cancelable is true.
                if (cancelable) {
                    setVisibility(GONE);
                }
            }
        });
        setBackgroundResource(R.mipmap.bg_dialog_v);

        if (contentV != null) {
            // The layout keeps its own width and height, so the gravity below can place it.
            ViewGroup.LayoutParams own = contentV.getLayoutParams();
            LayoutParams layoutParams = new LayoutParams(own.width, own.height);

            // Comparing from the constant handles a null location. Any value other than TOP,
            // CENTER or RIGHT, including null, places the content at the bottom.
            if (TOP.equals(getLocation())) {
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else if (CENTER.equals(getLocation())) {
                layoutParams.gravity = Gravity.CENTER;
            } else if (RIGHT.equals(getLocation())) {
                layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            } else {
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            // Sets a 20dp side margin. At a density of 3 this is 60px on the left and on the
            // right.
            int margin = (int) DisplayUtil.diptopx(getContext(), 20);
            layoutParams.setMargins(margin, 0, margin, 0);
            contentV.setLayoutParams(layoutParams);

            //刷新语言
            this.refreshFont(contentV);

            // This is the subclass hook for changing the size after the default params are set.
            resize();
            // resize may set new params; the location still applies to them.
            ((LayoutParams) contentV.getLayoutParams()).gravity = layoutParams.gravity;
        }
    }

    /**
     * 显示
     */

    public void show(FragmentActivity fragmentActivity) {
        // initData runs on every show, after the view becomes visible. Its return value is not
        // used.
        setVisibility(VISIBLE);
        initData(contentV);
    }

    /**
     * 显示视图
     */
    public void showView() {
    }

    public void show(FragmentActivity fragmentActivity, ViewGroup vp, int bottomMargin) {
        // Every dialog shares the forecast_dialog_id id, so any dialog already in vp is removed.
        // This keeps at most one per container.
        View dialog = vp.findViewById(R.id.forecast_dialog_id);
        if (dialog != null) {
            vp.removeView(dialog);
        }
        setId(R.id.forecast_dialog_id);
        if (vp instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Leaves bottomMargin pixels of the container uncovered below the full-size dialog.
            params.bottomMargin = bottomMargin;
            vp.addView(this, params);
        } else if (vp instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.bottomMargin = bottomMargin;
            vp.addView(this, params);
        }
        // Draws the dialog above its siblings in vp.
        bringToFront();
        show(fragmentActivity);
    }

    //刷新语言
    public void refreshFont(View view) {
        // 遍历子布局的元素，根据transitionName去语言表获取相对应的词
        if (view == null) return;

        // Walks the tree breadth-first with a queue. A root that is not a ViewGroup is left as is.
        // A HorizontalCommonMenu is translated as a whole, and its children are not visited.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            LinkedList<ViewGroup> linkedList = new LinkedList<ViewGroup>();
            linkedList.add(group);
            while (!linkedList.isEmpty()) {
                group = linkedList.removeFirst();
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof ViewGroup) {
                        if (group.getChildAt(i) instanceof HorizontalCommonMenu) {
                            this.setLanguage((HorizontalCommonMenu) group.getChildAt(i));
                        } else {
                            linkedList.addLast((ViewGroup) group.getChildAt(i));
                        }
                    } else {
                        View childView = group.getChildAt(i);
                        // EditText is checked before the TextView branches, so only its hint is
                        // translated and not its text. Views that are not TextViews, such as
                        // images, are skipped.
                        if (childView instanceof EditText) {
                            if (((EditText) childView).getTransitionName() != null && ((EditText) childView)
                                    .getTransitionName().length() > 0) {
                                EditText editText = ((EditText) childView);
                                String textPar = editText.getHint() == null ? "" : editText.getHint().toString();
                                // Uses the transitionName as the language key and passes the
                                // current hint, or an empty string, as the default.
                                String str = LgTools.getString(((EditText) childView)
                                        .getTransitionName(), textPar);
                                // A null result keeps the existing hint.
                                if (str != null)
                                    editText.setHint(str);
                            }
                        } else if (childView instanceof RadioButton) {
                            RadioButton textView = (RadioButton) childView;
                            // RadioButton, CheckBox and Button are all TextViews, so these
                            // branches make the same call as the final TextView branch.
                            LgTools.setLanguage((TextView) textView);
                        } else if (childView instanceof CheckBox) {
                            CheckBox textView = (CheckBox) childView;
                            LgTools.setLanguage((TextView) textView);
                        } else if (childView instanceof Button) {
                            Button textView = (Button) childView;
                            LgTools.setLanguage((TextView) textView);
                        } else if (childView instanceof TextView) {
                            TextView textView = (TextView) childView;
                            LgTools.setLanguage(textView);
                        }
                    }
                }
            }
        }
    }

    public void setLanguage(HorizontalCommonMenu horizontalCommonMenu) {
        if (horizontalCommonMenu.getTransitionName() != null && horizontalCommonMenu.getTransitionName().length() > 0) {
            try {
                // Looks up the transitionName in the language JSON. If the lookup throws, for
                // example on a missing key, the menu keeps its current text.
                horizontalCommonMenu.setMenuText(LgTools.getLgJsonObject().getString(horizontalCommonMenu.getTransitionName().toString()));
            } catch (Exception e) {
                horizontalCommonMenu.setMenuText(horizontalCommonMenu.getMenuTv().getText().toString());
            }
        }
    }
}
