/*
 * Builds the main activity, attaches a NewsWebView to it, and drives the page object registered
 * under "garlarel" the way an article's script would. It first hands over the semicolon-joined
 * picture list, then reports a tap on one picture. It then reads the activity the tap started and
 * checks the viewer class, its URL list and its start position.
 */
package com.evratro.garlarel.ui.home.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The article page's "garlarel" object opens the tapped picture in the image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class NewsWebViewTest {

    @Test
    public void tappedPictureOpensInTheViewerWithoutGifs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any activity the main screen started during setup, so the next started activity
        // read below is the one the tap opened.
        shadowOf(main).clearNextStartedActivities();
        NewsWebView article = new NewsWebView(main);
        // The object comes from the web view's shadow, so it is the same instance a page's script
        // would call.
        ShowPicRelation page = (ShowPicRelation) shadowOf(article).getJavascriptInterface("garlarel");

        page.getImgArray("http://img/a.jpg;http://img/b.gif;http://img/c.jpg");
        page.openImg("http://img/c.jpg");

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The .gif URL is left out, so c.jpg, third of three in the page's list, becomes the
        // second of two.
        assertEquals(Arrays.asList("http://img/a.jpg", "http://img/c.jpg"),
                viewer.getStringArrayListExtra(ImageViewPagerActivity.IMG_URLS));
        // The position is the tapped URL's index in the filtered list: c.jpg sits at index 1 once
        // b.gif is dropped. The -1 default makes a missing extra fail.
        assertEquals(1, viewer.getIntExtra(ImageViewPagerActivity.POSITION, -1));
    }
}
