package com.evratro.garlarel.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.course.database.details.FootballActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** J65 database tab, J66 football league, J67 basketball league. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DatabaseTabTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (the child of the RecyclerView) holding a view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void databaseTabListsAreasAndATapOpensTheFootballLeague() throws Exception {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        StandInApp.backend().give("v1.4/my-event-area-list", "[{\"id\":1,\"tab_name\":\"Europe\",\"area_list\":"
                + "[{\"id\":7,\"area_name\":\"England\",\"event_list\":[{\"com_name\":\"Premier League\",\"tournament_stage_id\":82}]}]}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(1);
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, "England") != null);

        rowOf(findText(root, "England")).performClick();
        ShadowLooper.idleMainLooper();
        TextView league = findText(root, "Premier League");
        rowOf(league).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FootballActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(82, next.getIntExtra("TOURNAMENT_ID", 0));
        assertTrue(StandInApp.backend().requests("v1.4/my-event-area-list").get(0).getBody().readUtf8().contains("sport_type"));
    }
}
