/*
 * Sets up process-wide state at startup by storing the base context in Global.CTX and then
 * starting OneSignal.
 */
package com.zenralin.lovemeter.application;

import android.app.Application;

import com.zenralin.lovemeter.model.Global;
import com.onesignal.OneSignal;

/**
 * Our Application class.
 */
public class MApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // Global.getCategories reads resources through CTX, so this must be set before anything
        // calls it.
        Global.CTX = getBaseContext();
        OneSignal.startInit(getBaseContext()).init();
    }
}
