/*
 * Fetches a JSON list of apps, then fetches each app's page in turn to fill in its name, image URL
 * and description, and finally hands the list to the MoreApps activity. Control runs from getApps
 * to download to updateApps, which calls downloadItem for the app at index. A success, a thrown
 * exception or a Volley error in downloadItem increments index and calls updateApps again, so the
 * chain ends when index reaches apps.size(). State is shared through the static fields apps,
 * index, the lazily created queue and ACT, which must be set before getApps is called.
 */
package com.zenralin.lovemeter.moreapps;

import android.app.Activity;
import android.os.Environment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.zenralin.lovemeter.views.MoreApps;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class More {

    public static Activity ACT;

    public static final String JSON_URL = "https://api.sample-apps.example/apps/appwall/appwall_1.json";
    /**
     * Files are written under the external storage root, and initDir must create this directory
     * before any download writes into it.
     */
    public static final String JSON_DIR = Environment.getExternalStorageDirectory() + "/more_apps";
    public static final String JSON_FILE = JSON_DIR + File.separator + "moreapps.json";
    public static final String WEB = JSON_DIR + File.separator + "web.html";

    /**
     * Shared by all callbacks, where index is the position of the next app whose page is fetched.
     */
    static ArrayList<App> apps = new ArrayList<>();
    static int index = 0;
    static RequestQueue mRequestQueue;

    public static void initDir() {
        File f = new File(JSON_DIR);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * Resets the shared state so that a repeat call starts a fresh list instead of appending to
     * the old one.
     */
    public static void getApps() {
        index = 0;
        apps.clear();
        download(JSON_URL);
    }

    public static void download(String url) {

        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        if (response != null) {
                            try {
                                // The raw response is saved before parsing, so if this write fails
                                // the IOException skips parsing and no list is built.
                                FileOutputStream outputStream = new FileOutputStream(new File(JSON_FILE));
                                outputStream.write(response);
                                outputStream.close();

                                // Decodes with the platform default charset and joins the lines
                                // without line breaks.
                                StringBuilder b = new StringBuilder();
                                InputStream in = new ByteArrayInputStream(response);
                                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                                String readline;
                                while ((readline = r.readLine()) != null) {
                                    b.append(readline);
                                }

                                JSONArray array = new JSONArray(b.toString());
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject j = array.getJSONObject(i);
                                    // Each element needs "id" and "app" keys, and name and
                                    // description start empty. A missing key throws JSONException,
                                    // so updateApps is never reached for this list.
                                    App a = new App(j.get("id").toString(),
                                            j.get("app").toString(),
                                            "", "");
                                    apps.add(a);
                                }

                                // With an empty array, index 0 equals size 0, so the empty list is
                                // shown at once.
                                updateApps();

                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

            }
        }, null);

        // The queue is created on first use with ACT as its context, so ACT must be non-null here.
        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(ACT, new HurlStack());
        mRequestQueue.add(request);
    }

    /**
     * Fetches the page for the app at index, so it must only run while index is below apps.size().
     */
    public static void downloadItem(String url) {
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        if (response != null) {
                            try {
                                // Every page overwrites the same WEB file and is then parsed again
                                // from disk as UTF-8.
                                FileOutputStream outputStream = new FileOutputStream(new File(WEB));
                                outputStream.write(response);
                                outputStream.close();

                                App a = apps.get(index);
                                Document doc = Jsoup.parse(new File(WEB), "UTF-8");
                                // If a selector matches nothing, first() returns null and the call
                                // throws NullPointerException. The generic catch then skips this
                                // app and leaves its fields empty.
                                String description = doc.select("div[jsname=C4s9Ed]").first().ownText();
                                String urlImage = doc.select("div[class=cover-container]").select("img[class=cover-image]").first().attr("src");
                                // For example, "...=w300-rw" becomes "...=w300". replace removes
                                // every "-rw" in the URL, not only the trailing one.
                                if (urlImage.endsWith("-rw")) urlImage = urlImage.replace("-rw", "");
                                String appName = doc.select("div[class=id-app-title]").first().ownText();

                                a.setImgUrl(urlImage);
                                a.setName(appName);
                                a.setDescription(description);

                                apps.set(index, a);
                                // Advancing index before updateApps is what moves the chain on to
                                // the next app.
                                index++;
                                updateApps();

                            } catch (IOException e) {
                                e.printStackTrace();
                                index++;
                                updateApps();
                            } catch (Exception e) {
                                e.printStackTrace();
                                index++;
                                updateApps();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                // Network errors skip the app in the same way.
                index++;
                updateApps();

            }
        }, null);

        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(ACT, new HurlStack());
        mRequestQueue.add(request);
    }

    public static void updateApps() {
        // Details are fetched one app at a time; once all are filled in, show the list
        if (index == apps.size()) {
            // ACT must be a MoreApps instance, or this cast throws ClassCastException.
            MoreApps a = (MoreApps) ACT;
            a.updateRecycler(apps);
        } else {
            // Requests the next app's page, and its callback returns here, which forms the loop.
            downloadItem(apps.get(index).getUrl());
        }
    }

}
