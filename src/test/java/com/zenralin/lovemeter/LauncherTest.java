/*
 * Launches the app through the manifest's launcher intent and checks that Home lists three
 * categories with "Friend" second, that tapping it starts Meter with that Category parcelled as
 * "C", and that Meter, started from that intent, shows the friendmeter title image.
 */
package com.zenralin.lovemeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenralin.lovemeter.model.Category;
import com.zenralin.lovemeter.views.Meter;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsCategoriesAndOpensMeter() throws Exception {
        Activity home = launch().get();
        ListView list = home.findViewById(R.id.lvCategories);
        assertEquals(3, list.getCount());
        assertEquals("Friend", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        // A null view is enough, since the click only has to reach Home's listener with position
        // 1.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Meter.class.getName(), intent.getComponent().getClassName());
        Category c = intent.getParcelableExtra("C");
        assertEquals("Friend", c.getName());

        Activity meter = start(intent).get();
        ImageView title = meter.findViewById(R.id.imgTitle);
        assertEquals(R.drawable.friendmeter, shadowOf(title.getDrawable()).getCreatedFromResId());
    }
}
