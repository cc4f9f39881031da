/*
 * Walks from Home's Messages button into Message, picks the third spinner entry and expects the
 * list to show the friendship string array in order. It then taps the second row and expects
 * Message to finish and Detail to show that same text.
 */
package com.zenralin.lovemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenralin.lovemeter.views.Detail;

import org.junit.Test;

public class MessageTest extends AppTest {

    private static String text(android.view.View row) {
        return ((TextView) row.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void spinnerPicksTheListAndATappedMessageOpensDetail() throws Exception {
        Activity home = launch().get();
        home.findViewById(R.id.btnMessages).performClick();
        Activity message = start(shadowOf(home).getNextStartedActivity()).get();
        Spinner spinner = message.findViewById(R.id.mSpinner);
        final RecyclerView rv = message.findViewById(R.id.rvMessages);
        assertEquals(5, spinner.getCount());

        spinner.setSelection(2);
        final String[] friendship = message.getResources().getStringArray(R.array.friendship);
        // The list fills after the selection is handled, so the main looper is run until every
        // message has a laid-out row and the first row shows the first message.
        idleUntil(() -> rv.getChildCount() == friendship.length && text(rv.getChildAt(0)).equals(friendship[0]));
        assertEquals(friendship.length, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        assertEquals(friendship[1], text(row.itemView));

        // The click goes to the row's lyMessage layout rather than the row root.
        row.itemView.findViewById(R.id.lyMessage).performClick();
        assertTrue(message.isFinishing());
        Intent intent = shadowOf(message).getNextStartedActivity();
        assertEquals(Detail.class.getName(), intent.getComponent().getClassName());
        Activity detail = start(intent).get();
        assertEquals(friendship[1], ((TextView) detail.findViewById(R.id.tvDetail)).getText().toString());
    }
}
