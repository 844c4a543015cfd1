/*
 * Wraps a Glide GifDrawable so it can sit in text before the GIF exists. Drawing uses the GIF once
 * set and the placeholder until then, and alpha, colour filter and opacity apply to the GIF alone.
 * It acts as its GIF's Drawable.Callback and forwards invalidate and scheduling requests to its
 * own callback, which GlideImageGetter sets, so animation frames reach the host view. The URL is
 * stored for the loading target.
 */
package com.evratro.garlarel.view.gifview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/*
 * This is the logic for making the html text view can show the gif
 */

public class UrlDrawableGlide extends Drawable implements Drawable.Callback {

	private GifDrawable mDrawable;
	protected Drawable mDefaultDrawable;
	protected String url = "";

	public void setDefaultDrawable(Drawable defaultDrawable) {
		this.mDefaultDrawable = defaultDrawable;
	}

	@Override
	public void draw(Canvas canvas) {
		// The GIF takes priority over the placeholder; with neither set, nothing is drawn.
		if (mDrawable != null) {
			mDrawable.draw(canvas);
		} else if (mDefaultDrawable != null) {
			mDefaultDrawable.draw(canvas);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		if (mDrawable != null)
			mDrawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (mDrawable != null)
			mDrawable.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		if (mDrawable != null) {
			 return mDrawable.getOpacity();
		}
		// UNKNOWN is reported while only the placeholder or nothing is shown.
		return PixelFormat.UNKNOWN;
	}

	public void setDrawable(GifDrawable drawable) {
		if (mDrawable != null) {
			//disconnect our callback from this old drawable.
			mDrawable.setCallback(null);
		}
		// Requires a non-null drawable; becoming its callback lets each frame's invalidate pass
		// through invalidateDrawable below.
		drawable.setCallback(this);
		this.mDrawable = drawable;
	}

	@Override
	public void invalidateDrawable(Drawable who) {
		// Until a callback is set on this wrapper, frame invalidations are dropped and the GIF
		// does not redraw on screen.
		if (getCallback() != null) {
			getCallback().invalidateDrawable(who);
		}
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		if (getCallback() != null) {
			getCallback().scheduleDrawable(who, what, when);
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		if (getCallback() != null) {
			getCallback().unscheduleDrawable(who, what);
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
