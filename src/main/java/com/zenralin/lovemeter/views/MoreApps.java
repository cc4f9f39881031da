/*
 * Shows a list of other apps. onCreate puts this activity in More.ACT, initialises the shared
 * ImageLoader, then asks More to prepare its directory and fetch the apps. updateRecycler fills
 * the list and hides the progress bar once it is given a non-null list. Leaving the screen shows
 * an interstitial ad.
 */
package com.zenralin.lovemeter.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.zenralin.lovemeter.R;
import com.zenralin.lovemeter.moreapps.App;
import com.zenralin.lovemeter.moreapps.More;
import com.zenralin.lovemeter.moreapps.MoreAppsAdapter;
import com.zenralin.lovemeter.moreapps.THome;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class MoreApps extends AppCompatActivity {

    ProgressBar progress;
    RecyclerView rvmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        More.ACT = this;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).build();
        // ImageLoader must be initialised before it loads images, so this runs before the apps are
        // fetched.
        ImageLoader.getInstance().init(config);

        progress = findViewById(R.id.progressBar);

        More.initDir();
        More.getApps();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed, so it shows the interstitial too.
            onBackPressed();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    public void updateRecycler(ArrayList<App> apps) {
        // A null list changes nothing, leaving the progress bar visible.
        if (apps != null) {
            rvmore = findViewById(R.id.rvMoreApps);
            rvmore.setAdapter(new MoreAppsAdapter(apps));
            rvmore.setLayoutManager(new GridLayoutManager(this, 1));
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super.onBackPressed has started finishing this
        // activity.
        THome.showInterstitial();
    }


}
