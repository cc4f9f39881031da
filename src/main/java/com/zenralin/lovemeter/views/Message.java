/*
 * Lists ready-made messages by category. onCreate sets up the toolbar and the shared ad, then
 * calls init. init puts this activity in Global.ACT so a tapped row can close it, and wires the
 * category spinner. Each spinner choice loads one string array resource and swaps in a new
 * MessageAdapter over it in a single-column grid.
 */
package com.zenralin.lovemeter.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenralin.lovemeter.R;
import com.zenralin.lovemeter.adapters.MessageAdapter;
import com.zenralin.lovemeter.model.Global;
import com.zenralin.lovemeter.moreapps.THome;

public class Message extends AppCompatActivity {

    RecyclerView rv;
    Spinner spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // THome receives this activity and its ad view through static fields before loadAdView is
        // called.
        THome.mContext = this;
        THome.adView = findViewById(R.id.adView);
        THome.loadAdView();
        init();
    }

    public void init() {
        Global.ACT = this;
        rv = findViewById(R.id.rvMessages);

        spinner = findViewById(R.id.mSpinner);
        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner)));
        // Position 0 maps to the love array in the listener below, so this first choice matches
        // the default list.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The love array is loaded up front so any position outside 0 to 4 still shows
                // love messages.
                String[] list = getResources().getStringArray(R.array.love);

                switch (position) {
                    case 0:
                        list = getResources().getStringArray(R.array.love);
                        break;
                    case 1:
                        list = getResources().getStringArray(R.array.valentine);
                        break;
                    case 2:
                        list = getResources().getStringArray(R.array.friendship);
                        break;
                    case 3:
                        list = getResources().getStringArray(R.array.greeting);
                        break;
                    case 4:
                        list = getResources().getStringArray(R.array.birthday);
                        break;
                }
                // A new adapter and layout manager are set on every selection; a span count of 1
                // makes the grid a single column.
                rv.setAdapter(new MessageAdapter(list));
                rv.setLayoutManager(new GridLayoutManager(Message.this, 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the love messages are shown, the same as for position 0.
                String[] list = getResources().getStringArray(R.array.love);
                rv.setAdapter(new MessageAdapter(list));
                rv.setLayoutManager(new GridLayoutManager(Message.this, 1));

            }
        });
    }
}
