/*
 * Shows a store rating prompt unless the private preference file "app_rates" holds answered=true.
 * Either button stores that flag, so later calls return at once. Closing the dialog with Back or
 * an outside touch calls neither listener, so the prompt comes back on the next call.
 */
package com.zenralin.lovemeter.moreapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks whether to rate the app in the store; once answered it asks no more.
 */
public class AppRates {

    public void rate(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("app_rates", Context.MODE_PRIVATE);
        if (prefs.getBoolean("answered", false)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("Do you like this app? Rate it in the store.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply() updates the in-memory preferences at once and writes them to
                        // disk in the background.
                        prefs.edit().putBoolean("answered", true).apply();
                        // The store link is built from the running package name, so it follows
                        // whatever applicationId the app is installed under.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("answered", true).apply();
                    }
                })
                .show();
    }
}
