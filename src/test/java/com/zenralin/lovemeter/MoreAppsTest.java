/*
 * Opens MoreApps from Meter's menu and waits for the stub server's app wall to load: three rows, a
 * cover image on the first row and a hidden progress bar. It then checks the first row's name and
 * description, that the third row has an empty name, that tapping the second row opens its page,
 * and that Back finishes the activity.
 */
package com.zenralin.lovemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.zenralin.lovemeter.views.MoreApps;

import org.junit.Test;

public class MoreAppsTest extends AppTest {

    /**
     * Counts the live Volley network dispatcher threads in this JVM, which shows how many request
     * queues the screen started.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void moreAppsListsThePagesOfTheAppWall() throws Exception {
        Activity home = launch().get();
        ((ListView) home.findViewById(R.id.lvCategories)).performItemClick(null, 0, 0);
        Activity meter = start(shadowOf(home).getNextStartedActivity()).get();
        shadowOf(meter).clickMenuItem(R.id.moreapps);
        // Choosing More apps finishes Meter as well as starting MoreApps.
        assertTrue(meter.isFinishing());
        Intent intent = shadowOf(meter).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), intent.getComponent().getClassName());

        // The count is taken before MoreApps starts, so the later difference covers only threads
        // that its loading created.
        long threads = volleyThreads();
        final Activity more = start(intent).get();
        final RecyclerView rv = more.findViewById(R.id.rvMoreApps);
        // Rows and covers arrive from network threads, so the looper is run until all three rows
        // exist and the first cover has a drawable.
        idleUntil(() -> rv.getChildCount() == 3
                && ((ImageView) rv.getChildAt(0).findViewById(R.id.imgCover)).getDrawable() != null);
        assertEquals(View.GONE, more.findViewById(R.id.progressBar).getVisibility());
        // One request queue fetches the list and every page: at most its four network threads are new.
        assertTrue(volleyThreads() - threads <= 4);
        // The third page lacks a description and a cover: its app is listed without details.
        assertEquals("", ((TextView) rv.getChildAt(2).findViewById(R.id.tvAppName)).getText().toString());
        View first = rv.getChildAt(0);
        assertEquals("Heart Notes", ((TextView) first.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("Short notes for the people you love.",
                ((TextView) first.findViewById(R.id.tvAppDescription)).getText().toString());
        // The page names its cover as "heartnotes.png-rw"; only the URL without "-rw" is served.
        assertNotNull(((ImageView) first.findViewById(R.id.imgCover)).getDrawable());

        rv.getChildAt(1).performClick();
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The second row opens its page URL unchanged in a VIEW intent.
        assertEquals("https://apps.sample-apps.example/dreamdiary.html", page.getDataString());

        more.onBackPressed();
        assertTrue(more.isFinishing());
    }
}
