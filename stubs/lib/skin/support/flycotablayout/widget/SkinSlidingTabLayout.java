/* Stand-in for Android-skin-support's FlycoTabLayout module (skin.support.flycotablayout), not served by any registry here: only the members this app calls. */
package skin.support.flycotablayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * The served SlidingTabLayout whose indicator, text, underline and divider colors (the tl_* color
 * attributes given as resources in the layout) follow the active skin, plus the badge, keyed-title
 * and reset members the app calls.
 */
public class SkinSlidingTabLayout extends SlidingTabLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int indicatorColorId;
    private int textSelectColorId;
    private int textUnselectColorId;
    private int underlineColorId;
    private int dividerColorId;
    /** True after reset() until the next setViewPager: the strip shows no tabs. */
    private boolean cleared;

    public SkinSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            indicatorColorId = attrs.getAttributeResourceValue(APP_NS, "tl_indicator_color", 0);
            textSelectColorId = attrs.getAttributeResourceValue(APP_NS, "tl_textSelectColor", 0);
            textUnselectColorId = attrs.getAttributeResourceValue(APP_NS, "tl_textUnselectColor", 0);
            underlineColorId = attrs.getAttributeResourceValue(APP_NS, "tl_underline_color", 0);
            dividerColorId = attrs.getAttributeResourceValue(APP_NS, "tl_divider_color", 0);
        }
        SkinCompatManager.getInstance().track(this, attrs);
    }

    /** Re-resolves the layout's tl_* color resources for the active skin. */
    public void applySkin() {
        Context context = getContext();
        if (indicatorColorId != 0) {
            setIndicatorColor(SkinCompatResources.getColor(context, indicatorColorId));
        }
        if (textSelectColorId != 0) {
            setTextSelectColor(SkinCompatResources.getColor(context, textSelectColorId));
        }
        if (textUnselectColorId != 0) {
            setTextUnselectColor(SkinCompatResources.getColor(context, textUnselectColorId));
        }
        if (underlineColorId != 0) {
            setUnderlineColor(SkinCompatResources.getColor(context, underlineColorId));
        }
        if (dividerColorId != 0) {
            setDividerColor(SkinCompatResources.getColor(context, dividerColorId));
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        cleared = false;
        super.setViewPager(viewPager);
    }

    @Override
    public void setViewPager(ViewPager viewPager, String[] titles) {
        cleared = false;
        super.setViewPager(viewPager, titles);
    }

    /**
     * Binds the pager with the given titles; keys[i] is the language key of titles[i] and is set as
     * the tag of tab i's title view.
     */
    public void setViewPager(ViewPager viewPager, String[] titles, String[] keys) {
        setViewPager(viewPager, titles);
        if (keys == null) {
            return;
        }
        for (int i = 0; i < keys.length && i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                title.setTag(keys[i]);
            }
        }
    }

    /** Removes every tab; the strip stays empty until setViewPager is called again. */
    public void reset() {
        cleared = true;
        removeTabViews();
    }

    @Override
    public void notifyDataSetChanged() {
        if (cleared) {
            removeTabViews();
            return;
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getTabCount() {
        return cleared ? 0 : super.getTabCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No tabs means no indicator, underline or dividers to draw.
        if (!cleared) {
            super.onDraw(canvas);
        }
    }

    private void removeTabViews() {
        View container = getChildCount() > 0 ? getChildAt(0) : null;
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
        }
        invalidate();
    }

    /** Shows the badge of tab position with num as its text. */
    public void showMsgCustomStyle(int position, int num) {
        showMsg(position, num);
    }

    /** Gives the badge of tab position the color of the drawable resource (skinned). */
    public void setMsgBackgroup(int position, int drawableResId) {
        MsgView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        Drawable drawable = SkinCompatResources.getDrawable(getContext(), drawableResId);
        // MsgView paints its own rounded background from a color, so a solid drawable hands its
        // color over; any other drawable replaces the background as it is.
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            ColorStateList color = ((GradientDrawable) drawable).getColor();
            msg.setBackgroundColor(color.getDefaultColor());
        } else if (drawable instanceof ColorDrawable) {
            msg.setBackgroundColor(((ColorDrawable) drawable).getColor());
        } else {
            msg.setBackground(drawable);
        }
    }

    /** Sets the badge text size of tab position, in sp. */
    public void setMsgTextSize(int position, float sizeSp) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
}
