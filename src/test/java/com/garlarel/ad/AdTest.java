/*
 * Checks advertisement handling. SwBannerIntent opens a different screen for each object_type of
 * an AdvertisingBean parsed from JSON. The score-list placement loads an ad from ad_list, opens
 * its url on tap, hides itself on close and reports both actions to advertising_choose. The close
 * leaves process-wide state, a switch entry and a sticky AdCloseEvent, which the test removes at
 * the end.
 */
package com.garlarel.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.ad.view.AdScoreListView;
import com.garlarel.h5.H5WebActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Ad dispatch by object_type, a placement reporting taps and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AdTest {

    private static Intent tap(MainActivity main, String adJson) {
        // Parses the JSON into the bean with Gson, dispatches it, and returns the next start
        // recorded on main.
        SwBannerIntent.INSTANCE.OpenAdvertisement(new Gson().fromJson(adJson, AdvertisingBean.class));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachObjectTypeOpensItsTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops starts from setup, so each tap reads its own target.
        shadowOf(main).clearNextStartedActivities();

        // Type 0 opens news with relation_id as the news id; 3 opens the in-app web page; 4 opens
        // a circle post with relation_type as KEY_MODEL; 8 opens the url outside the app.
        Intent news = tap(main, "{\"object_type\":0,\"relation_id\":5}");
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(5, news.getIntExtra(NewsDetailActivity.KEY_NEWS_ID, 0));
        Intent web = tap(main, "{\"object_type\":3,\"url\":\"http://ads.example/a\"}");
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://ads.example/a", web.getStringExtra(H5WebActivity.KEY_URL));
        Intent post = tap(main, "{\"object_type\":4,\"relation_id\":9,\"relation_type\":1}");
        assertEquals(CirPostDetailActivity2.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getIntExtra(CirPostDetailActivity2.KEY_MODEL, 0));
        Intent browser = tap(main, "{\"object_type\":8,\"url\":\"http://ads.example/b\"}");
        // Type 8 may come wrapped in a chooser, so the inner intent is unwrapped before its action
        // and address are checked.
        if (Intent.ACTION_CHOOSER.equals(browser.getAction())) {
            browser = browser.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://ads.example/b", browser.getDataString());
    }

    @Test
    public void scoreListAdReportsTapAndClose() throws Exception {
        BackendStandIn backend = StandInApp.backend();
        // One ad with id 7 and object type 3, whose image is served from the backend's base URL.
        backend.give("v1.4/ad_list", "[{\"id\":7,\"object_type\":3,\"url\":\"http://ads.example/c\",\"show_type\":1,"
                + "\"image\":\"" + backend.baseUrl() + "ad.png\"}]");
        backend.give("v1.4/event/advertising_choose", "null");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        // Built and attached to the activity content by hand. It loads its ad asynchronously, so
        // the loop below polls for about 5 s until getAdBean is set.
        AdScoreListView ad = new AdScoreListView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(ad);
        for (int i = 0; i < 100 && ad.getAdBean() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Reports counted from here belong to the tap and close below.
        int reported = backend.requests("v1.4/event/advertising_choose").size();

        ad.findViewById(R.id.adBgIv).performClick();
        // Object type 3 opens H5WebActivity with the ad's url.
        assertEquals("http://ads.example/c", shadowOf(main).getNextStartedActivity().getStringExtra(H5WebActivity.KEY_URL));
        ad.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, ad.getVisibility());
        // Waits for two new reports without idling the looper.
        for (int i = 0; i < 100 && backend.requests("v1.4/event/advertising_choose").size() < reported + 2; i++) {
            Thread.sleep(50);
        }
        // Both bodies are joined, so the check passes whichever report arrives first: choose_type
        // 1 and 2 must both appear, along with ad_id 7.
        String taps = backend.requests("v1.4/event/advertising_choose").get(reported).getBody().readUtf8()
                + backend.requests("v1.4/event/advertising_choose").get(reported + 1).getBody().readUtf8();
        assertTrue(taps, taps.contains("\"choose_type\":1") && taps.contains("\"choose_type\":2") && taps.contains("\"ad_id\":7"));
        // the close hides this placement for the rest of the process: undo it for later tests
        AdConfig.CACHE.INSTANCE.getSWITCH().remove("5");
        EventBus.getDefault().removeStickyEvent(AdCloseEvent.class);
    }
}
