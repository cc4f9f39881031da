/*
 * Runs a playful compatibility check for two names within the category passed in the "C" intent
 * extra. onCreate binds the views, shows the category image and arms the button. The button
 * alternates between two steps. The go step needs both names, picks a random percentage and locks
 * the inputs; the reset step clears them. The go step leaves the summary text in share and val,
 * which Share later puts into a plain text share intent along with a store page address.
 */
package com.zenralin.lovemeter.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenralin.lovemeter.R;
import com.zenralin.lovemeter.model.Category;
import com.zenralin.lovemeter.model.Global;
import com.zenralin.lovemeter.moreapps.THome;

import java.util.Random;

public class Meter extends AppCompatActivity {

    ImageView title;
    TextView percent;
    EditText first, second;
    Button go;
    Category c;
    /**
     * Selects which branch the button runs next: false means compute a result, true means clear
     * it.
     */
    boolean reset = false;
    String share = "";
    String val = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmain);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        title = findViewById(R.id.imgTitle);
        percent = findViewById(R.id.tvPercent);
        first = findViewById(R.id.editFirst);
        second = findViewById(R.id.editSecond);
        go = findViewById(R.id.btnMeter);

        c = getIntent().getParcelableExtra("C");
        setTitle(c);
        goClick();

        THome.mContext = this;
        THome.adView = findViewById(R.id.adView);
        THome.loadAdView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        int id = item.getItemId();

        // Share consumes the item and returns true without calling super.
        if (id == R.id.share) {
            Share();
        } else {
            // The more-apps item opens MoreApps and closes this screen, then still falls through
            // to super like every other non-share item.
            if (id == R.id.moreapps) {
                startActivity(new Intent(this, MoreApps.class));
                finish();
            }
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    public String getMarketLink(){
        return "https://play.google.com/store/apps/details?id="+getPackageName();
    }

    public void Share() {
        // share and val are empty until the first result is computed, so sharing before that sends
        // only the category line and the store address.
        String result = " Result: \n"+"Category: "+c.getName() + "\n" + share +"\n"+ val + " \n\nGet this app at: " + getMarketLink();
        String subject = "Sharing app: " + getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, result);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(shareIntent, subject));
    }

    public void setTitle(Category c) {
        // The category image is set only if the name equals an entry of Global.getCategories();
        // with no match the title image stays as the layout gave it.
        for (int i = 0; i < Global.getCategories().length; i++) {
            if (c.getName().equals(Global.getCategories()[i])) {
                title.setImageDrawable(getResources().getDrawable(c.getDrawable()));
            }
        }
    }


    public void goClick() {
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reset) {
                    first.setEnabled(true);
                    second.setEnabled(true);
                    reset = false;
                    go.setText(R.string.go);
                    first.setText("");
                    second.setText("");
                    percent.setText("");
                    // Restores the category image that the result image replaced.
                    title.setImageDrawable(getResources().getDrawable(c.getDrawable()));
                } else {
                    if (!first.getText().toString().equals("") && !second.getText().toString().equals("")) {
                        // nextInt(50) returns 0 to 49, so value ranges from 50 to 99; for example
                        // 72 falls in the 70 to 84 band and shows the excellent image.
                        int value = new Random().nextInt(50) + 50;
                        int drawable = 0;
                        if (value >= 50 && value < 60) {
                            drawable = R.drawable.medium;
                            val = "MEDIUM";
                        }
                        if (value >= 60 && value < 70) {
                            drawable = R.drawable.good;
                            val = "GOOD";
                        }
                        if (value >= 70 && value < 85) {
                            drawable = R.drawable.excellent;
                            val = "EXCELLENT";
                        }
                        if (value >= 85 && value <= 100) {
                            drawable = R.drawable.congratulation;
                            val = "CONGRATUALITIONS";
                        }
                        title.setImageDrawable(getResources().getDrawable(drawable));
                        percent.setText(value + "%");
                        first.setEnabled(false);
                        second.setEnabled(false);
                        reset = true;
                        go.setText(R.string.reset);
                        // For inputs A and B with value 72 this becomes "A B got a 72% -> ", and
                        // Share appends val after it.
                        share = first.getText() + " " + second.getText() +" got a "+ percent.getText() +" -> ";
                    } else {
                        // Empty or partly filled input leaves every field unchanged, and reset
                        // stays false.
                        Toast.makeText(v.getContext(), "Fill all fields to continue", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
