/*
 * Fills a ListView with the category names from Global, each row showing its category's drawable
 * on the left, and starts Meter with the tapped Category parcelled as "C". The Messages button
 * starts Message with no extras. onCreate then hands this activity to TSplash and THome through
 * their static mContext fields, each set just before the call on that class. onResume runs after
 * onCreate and again on every return to the front, so it re-points THome and calls moreDialog each
 * time.
 */
package com.zenralin.lovemeter.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenralin.lovemeter.R;
import com.zenralin.lovemeter.model.Global;
import com.zenralin.lovemeter.moreapps.THome;
import com.zenralin.lovemeter.moreapps.TSplash;

/**
 * The launcher: the meter categories, each opening Meter, and an entry to Message. It starts the
 * question download and the interstitial, and offers the rate prompt and the question on resume.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ListView categories = findViewById(R.id.lvCategories);
        categories.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Global.getCategories()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // The row position also indexes Global's categories, so the name list and
                // getCategoryByIndex must keep the same order; a drawable id of 0 leaves that side
                // of the row blank.
                tv.setCompoundDrawablesWithIntrinsicBounds(Global.getCategoryByIndex(position).getDrawable(), 0, 0, 0);
                return tv;
            }
        });
        categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Home.this, Meter.class).putExtra("C", Global.getCategoryByIndex(position)));
            }
        });
        findViewById(R.id.btnMessages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, Message.class));
            }
        });

        TSplash.mContext = this;
        new TSplash().init();
        THome.mContext = this;
        THome.loadInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Meter and Message point THome.mContext at themselves: the dialogs need this activity.
        THome.mContext = this;
        new THome().moreDialog();
    }
}
