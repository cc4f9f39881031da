package com.zenralin.lovemeter;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the README's start command. Starts the launcher as Android would, under Robolectric
 * with the stub server, and prints what its screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity home = launch().get();
        System.out.println("== " + home.getTitle());
        ListView list = home.findViewById(R.id.lvCategories);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("[category] " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
        System.out.println("[button] " + ((Button) home.findViewById(R.id.btnMessages)).getText());
        TextView rate = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        System.out.println("[dialog] " + rate.getText());
    }
}
