/*
 * Downloads a language-specific questions JSON, saves it under external storage, and picks one
 * entry at random into the static mQuestion that THome.moreDialog later shows. init creates the
 * directories and deletes any old file. It then picks the Spanish or English URL from the default
 * locale's display language and calls download, which queues a Volley request. The result arrives
 * asynchronously, so mQuestion stays null until the response is parsed and is left unchanged if
 * anything fails.
 */
package com.zenralin.lovemeter.moreapps;

import android.content.Context;
import android.os.Environment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TSplash {

    /**
     * Written by the response callback, then read and cleared by THome.moreDialog.
     */
    public static Question mQuestion = null;

    /**
     * Shared by all instances and created on the first download from mContext, which must be set
     * before then.
     */
    static RequestQueue mRequestQueue;

    final String ROOT = Environment.getExternalStorageDirectory() +
            File.separator + "booster_cleanner";

    final String JSON_DIR = ROOT + File.separator + "JSON";

    final String JSON_FILE = JSON_DIR + File.separator + "questions.json";

    final String ES_URL = "https://api.sample-apps.example/apps/questions/questions_es.json";
    final String EN_URL = "https://api.sample-apps.example/apps/questions/questions_en.json";


    public static Context mContext;

    public void init() {

        File f = new File(ROOT);
        if (!f.exists()) {
            f.mkdirs();
        }

        File f1 = new File(JSON_DIR);
        if (!f1.exists()) {
            f1.mkdirs();
        }

        // Matches only when the language name, rendered in the default locale itself, is exactly
        // "español". Every other language falls through to English.
        if (Locale.getDefault().getDisplayLanguage().equals("español")) {
            // Deleting the old file before downloading means a failed download leaves no earlier
            // questions file behind.
            File fi = new File(JSON_FILE);
            if (fi.exists()) {
                fi.delete();
            }
            download(ES_URL, "questions.json", JSON_DIR);
        } else {
            File fi = new File(JSON_FILE);
            if (fi.exists()) {
                fi.delete();
            }
            download(EN_URL, "questions.json", JSON_DIR);
        }
    }

    public void download(String url, final String fileName, final String outputDir) {
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        if (response != null) {
                            try {
                                // A failing write throws IOException, so no question is chosen.
                                FileOutputStream outputStream = new FileOutputStream(new File(outputDir + "/" + fileName));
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

                                // nextInt needs a positive bound, so an empty array throws
                                // IllegalArgumentException, which the generic catch handles,
                                // leaving mQuestion unset. With 5 entries, poslist ranges from 0
                                // to 4.
                                int poslist = new Random().nextInt(array.length());
                                JSONObject j = array.getJSONObject(poslist);
                                // All five keys must exist and "id" must parse as an integer,
                                // otherwise a catch runs and mQuestion is left unset.
                                mQuestion = new Question(Integer.parseInt(j.get("id").toString()),
                                        j.get("question").toString(),
                                        j.get("question_yes").toString(),
                                        j.get("question_no").toString(),
                                        j.get("question_app").toString());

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

        // The queue is created lazily, so mContext must be non-null on the first call.
        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mContext, new HurlStack());
        mRequestQueue.add(request);
    }
}
