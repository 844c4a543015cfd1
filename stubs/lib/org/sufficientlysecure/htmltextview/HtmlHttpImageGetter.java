/* Stand-in for html-textview (org.sufficientlysecure:html-textview), not served by any registry here: only the members this app calls. */
package org.sufficientlysecure.htmltextview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;

/**
 * Image getter for HtmlTextView that loads each image from its URL in the background. It returns
 * an empty UrlDrawable at once and puts the loaded image into it, then lays the text out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    protected TextView container;
    protected URI baseUri;
    protected boolean matchParentWidth;
    protected boolean compressImage = false;
    protected int qualityImage = 50;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
        this.matchParentWidth = false;
    }

    public HtmlHttpImageGetter(TextView textView, String baseUrl) {
        this(textView, baseUrl, false);
    }

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.matchParentWidth = matchParentWidth;
        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth, compressImage, qualityImage)
                .getImage(source);
        return urlDrawable;
    }

    /** A drawable standing for an image not loaded yet; it draws whatever drawable it is given. */
    public static class UrlDrawable extends Drawable {
        protected Drawable drawable;

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** Loads one image on a background thread and hands it to the UrlDrawable on the view's thread. */
    public static class ImageGetterAsyncTask {
        private final UrlDrawable urlDrawable;
        private final HtmlHttpImageGetter imageGetter;
        private final View container;
        private final boolean matchParentWidth;
        private final boolean compressImage;
        private final int qualityImage;

        public ImageGetterAsyncTask(UrlDrawable urlDrawable, HtmlHttpImageGetter imageGetter, View container,
                                    boolean matchParentWidth, boolean compressImage, int qualityImage) {
            this.urlDrawable = urlDrawable;
            this.imageGetter = imageGetter;
            this.container = container;
            this.matchParentWidth = matchParentWidth;
            this.compressImage = compressImage;
            this.qualityImage = qualityImage;
        }

        public void getImage(final String source) {
            // In this stub each image is fetched on its own plain thread. In html-textview,
            // ImageGetterAsyncTask is an AsyncTask, and getDrawable starts it with execute.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = load(source);
                    if (bitmap != null && container != null) {
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                show(bitmap);
                            }
                        });
                    }
                }
            }, "HtmlHttpImageGetter").start();
        }

        private Bitmap load(String source) {
            try {
                URL url = imageGetter.baseUri != null ? imageGetter.baseUri.resolve(source).toURL() : new URL(source);
                Bitmap bitmap;
                try (InputStream in = url.openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap != null && compressImage) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, qualityImage, out);
                    byte[] bytes = out.toByteArray();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        }

        private void show(Bitmap bitmap) {
            Resources res = container.getResources();
            Drawable drawable = new BitmapDrawable(res, bitmap);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int available = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (available > 0 && width > 0 && (matchParentWidth || width > available)) {
                height = height * available / width;
                width = available;
            }
            drawable.setBounds(0, 0, width, height);
            urlDrawable.setBounds(0, 0, width, height);
            urlDrawable.setDrawable(drawable);
            if (imageGetter.container != null) {
                // Set the text again so the layout takes the image's new size.
                imageGetter.container.setText(imageGetter.container.getText());
                imageGetter.container.invalidate();
            }
        }
    }
}
