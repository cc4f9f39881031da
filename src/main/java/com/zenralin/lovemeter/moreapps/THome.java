/*
 * Shows a prompt dialog built from the question TSplash fetched, and loads banner and interstitial
 * ads through static Context and ad fields that callers must set first. moreDialog calls
 * AppRates.rate before it shows the dialog. The dialog appears only when TSplash.mQuestion is set,
 * and it is cleared afterwards so each fetched question is shown at most once. loadInterstitial
 * must run before showInterstitial, because it creates the ad and a listener that shows it, while
 * showInterstitial only starts loading.
 */
package com.zenralin.lovemeter.moreapps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenralin.lovemeter.R;

public class THome {

    public static Context mContext;
    public static AdView adView;
    public static InterstitialAd interstitialAd;

    public void moreDialog(){
        new AppRates().rate(mContext);


        // This is skipped while the question download is pending or after it failed.
        if (TSplash.mQuestion != null) {
            final Dialog d = new Dialog(mContext);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialog_layout);

            TextView tvm = d.findViewById(R.id.tvMessage);
            tvm.setText(TSplash.mQuestion.getQuestion());

            final String url = TSplash.mQuestion.getUrl();

            Button yes = d.findViewById(R.id.btnOK);
            yes.setText(TSplash.mQuestion.getYes());
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The question's url is opened through ACTION_VIEW using mContext.
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(it);
                    d.dismiss();
                }
            });

            // The btnOpenDir button acts as the "no" button and only closes the dialog.
            Button no = d.findViewById(R.id.btnOpenDir);
            no.setText(TSplash.mQuestion.getNo());
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });

            d.show();
            TSplash.mQuestion = null;
        }
    }

    public static void loadAdView() {
        // Does nothing until adView has been assigned.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public static void loadInterstitial() {
        interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(mContext.getResources().getString(R.string.interstitial_ads_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Showing as soon as loading finishes means that calling showInterstitial is what
                // displays the ad.
                interstitialAd.show();
            }
        });
    }

    public static void showInterstitial() {
        if (interstitialAd != null) {
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(interstitialRequest);
        }
    }

}
