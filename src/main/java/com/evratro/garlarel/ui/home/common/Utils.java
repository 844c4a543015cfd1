/*
 * Static helpers for badge count text and GIFs stored in app assets.
 */
package com.evratro.garlarel.ui.home.common;

import android.text.TextUtils;
import android.view.View;

import com.garlarel.lib.BaseManager;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Utils {

    /**
     * Shows the view and returns counts from 0 to 99 as digits and larger ones as "99+", so 150
     * gives "99+". A negative count hides the view with INVISIBLE, which keeps its space, and
     * returns "".
     */
    public static String toCountString(int count, View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        String text;
        if (count <= 99 && count >= 0) {
            text = String.valueOf(count);
        } else if (count > 99) {
            text = "99+";
        } else {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            text = "";
        }
        return text;
    }

    /**
     * Same as toCountString except that zero is hidden too, so 0 gives "" with the view invisible.
     */
    public static String toCountStrings(int count, View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        String text;
        if (count <= 99 && count > 0) {
            text = String.valueOf(count);
        } else if (count > 99) {
            text = "99+";
        } else {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            text = "";
        }
        return text;
    }

    /**
     * drawablePath is relative to the assets folder; an empty path or a read failure hides the
     * view with GONE.
     */
    public static void setGifDrawable(GifImageView imageView, String drawablePath) {
        try {
            if (!TextUtils.isEmpty(drawablePath)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(new GifDrawable(BaseManager.getInstance().getContext().getAssets(), drawablePath));
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            imageView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Turns a bracketed token into an asset path, so "[smile]" gives "emjj/smile.gif". The length
     * check requires at least one character between the brackets, and any other input gives "".
     */
    public static String getGifEscape(String gifString) {
        String gifPath = "";
        try {
            if (!TextUtils.isEmpty(gifString) && gifString.length() >= 3
                    && gifString.charAt(0) == '[' && gifString.charAt(gifString.length() - 1) == ']') {
                gifPath = "emjj/" + gifString.substring(1, gifString.length() - 1) + ".gif";
            }
        } catch (Exception e) {
        }
        return gifPath;
    }

}
