/*
 * Drives Meter for the first category, Love, by typing two names and pressing the meter button.
 * The tests check the score's range and the title image chosen for it, that a second press resets
 * the form, that an empty name gives a toast and no score, and the text the share menu sends.
 */
package com.zenralin.lovemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MeterTest extends AppTest {

    private Activity meter;

    /**
     * Position 0 opens the Love category, which the share text expects.
     */
    private void openMeter() throws Exception {
        Activity home = launch().get();
        ListView list = home.findViewById(R.id.lvCategories);
        list.performItemClick(null, 0, 0);
        meter = start(shadowOf(home).getNextStartedActivity()).get();
    }

    /**
     * Fills both names, presses the button and returns the percent text, which stays empty when no
     * score was shown.
     */
    private String go(String first, String second) {
        ((EditText) meter.findViewById(R.id.editFirst)).setText(first);
        ((EditText) meter.findViewById(R.id.editSecond)).setText(second);
        meter.findViewById(R.id.btnMeter).performClick();
        return ((TextView) meter.findViewById(R.id.tvPercent)).getText().toString();
    }

    /**
     * Robolectric records the resource id each drawable was created from, which tells which title
     * image is shown.
     */
    private int image() {
        return shadowOf(((ImageView) meter.findViewById(R.id.imgTitle)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scoreShowsItsBandAndResetClears() throws Exception {
        openMeter();
        assertEquals(R.drawable.lovemeter, image());
        int value = Integer.parseInt(go("Ann", "Bob").replace("%", ""));
        assertTrue(value >= 50 && value <= 99);
        // Bands by score: for example, 72 is not below 70 but is below 85, so the excellent image
        // is expected; 85 and above gives congratulation.
        int band = value < 60 ? R.drawable.medium : value < 70 ? R.drawable.good
                : value < 85 ? R.drawable.excellent : R.drawable.congratulation;
        assertEquals(band, image());
        Button button = meter.findViewById(R.id.btnMeter);
        assertEquals("Reset", button.getText().toString());
        assertFalse(meter.findViewById(R.id.editFirst).isEnabled());

        // The second press, with the button reading Reset, clears the percent and the names,
        // re-enables the fields and restores the lovemeter image.
        button.performClick();
        assertEquals("", ((TextView) meter.findViewById(R.id.tvPercent)).getText().toString());
        assertEquals("", ((EditText) meter.findViewById(R.id.editFirst)).getText().toString());
        assertTrue(meter.findViewById(R.id.editSecond).isEnabled());
        assertEquals("Go", button.getText().toString());
        assertEquals(R.drawable.lovemeter, image());
    }

    @Test
    public void emptyNameGivesToastAndNoScore() throws Exception {
        openMeter();
        assertEquals("", go("Ann", ""));
        assertEquals("Fill all fields to continue", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.lovemeter, image());
    }

    @Test
    public void shareSendsTheResultThroughAChooser() throws Exception {
        openMeter();
        String percent = go("Ann", "Bob");
        shadowOf(meter).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(meter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // (?s) lets the dots span line breaks; the text must hold the category, both names, the
        // percent and one of the four band words.
        assertTrue(text, text.matches("(?s).*Category: Love\nAnn Bob got a " + percent + " -> \n(MEDIUM|GOOD|EXCELLENT|CONGRATUALITIONS) .*"));
        assertTrue(text, text.endsWith("Get this app at: https://play.google.com/store/apps/details?id=com.zenralin.lovemeter"));
    }
}
