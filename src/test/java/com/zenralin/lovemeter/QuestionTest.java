/*
 * Covers the two prompts Home raises on resume. The question tests wait for the download, resume
 * Home and take the newest dialog, then check its language, that yes closes it and opens its link,
 * that it is not shown twice, and that no closes it. The rate test checks that the prompt returns
 * until answered and that Rate now opens the store page.
 */
package com.zenralin.lovemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.zenralin.lovemeter.moreapps.TSplash;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class QuestionTest extends AppTest {

    /** The launcher, resumed again once the question of the day has downloaded. */
    private Dialog questionDialog(ActivityController<Activity> home) throws Exception {
        // AppTest clears mQuestion before each test, so this waits for this test's own download.
        idleUntil(() -> TSplash.mQuestion != null);
        // The question can only be offered on a resume after it has arrived, so Home is paused and
        // resumed once more.
        home.pause().resume();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @Config(qualifiers = "es")
    public void spanishQuestionIsShownOnceAndYesOpensItsLink() throws Exception {
        ActivityController<Activity> home = launch();
        Dialog d = questionDialog(home);
        assertTrue(((TextView) d.findViewById(R.id.tvMessage)).getText().toString().startsWith("¿"));
        Button yes = d.findViewById(R.id.btnOK);
        assertEquals("Sí", yes.getText().toString());

        yes.performClick();
        assertFalse(d.isShowing());
        Intent link = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://apps.sample-apps.example/"));
        home.pause().resume();
        // Counting every shown dialog that has a btnOK button proves the question appeared only
        // once despite the extra resume.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.btnOK) != null).count());
    }

    @Test
    public void englishQuestionAndNoCloses() throws Exception {
        Dialog d = questionDialog(launch());
        assertEquals("Yes", ((Button) d.findViewById(R.id.btnOK)).getText().toString());
        d.findViewById(R.id.btnOpenDir).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void ratePromptAsksUntilAnswered() throws Exception {
        ActivityController<Activity> home = launch();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        home.pause().resume();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // While unanswered, the prompt is built anew on each resume.
        assertNotSame(first, second);

        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.zenralin.lovemeter", store.getDataString());
        home.pause().resume();
        // Once answered, a resume creates no new alert dialog, so the latest one stays the same.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
