/*
 * Fetches the remote ad configuration off the main thread with a raw AsyncTask. doInBackground
 * calls fetchPanelData, and onPostExecute passes the result to deliverPanel, which calls
 * listener.onPanelLoaded on the main thread. listener must be set before execute. Any fetch or
 * parse failure is printed and delivered as null.
 */
package com.ixnoro.grannyhorormcpe.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.ixnoro.grannyhorormcpe.R;
import com.ixnoro.grannyhorormcpe.model.AdConfig;

import org.jsoup.Jsoup;

public class PanelLoadTask extends AsyncTask {


    private Context context;
    public PanelLoadListener listener = null;

    public PanelLoadTask(Context c) {

        context = c;
    }

    protected AdConfig fetchPanelData(String... params) {


        // Stays null if the request fails, if the marker is missing and index 1 throws, or if Gson
        // throws.
        AdConfig data = null;

        try {

            // The panel page wraps its JSON payload between ~YEISON~ markers
            String json = Jsoup.connect(context.getString(R.string.url_panel_json))
                    .data("query", "Java")
                    .userAgent("Mozilla Firefox")
                    .ignoreContentType(true)
                    .timeout(10000)
                    .get().text()
                    .split("~YEISON~")[1];


            Gson gson = new Gson();

            data = gson.fromJson(json, AdConfig.class);


        } catch (Exception e) {

            e.printStackTrace();

        }


        return data;
    }

    protected void deliverPanel(AdConfig data) {

        super.onPostExecute(data);

        listener.onPanelLoaded(data);
    }

    protected void reportProgress(String... values) {

        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // A String[] passed to execute arrives here as that same array, so the cast holds;
        // fetchPanelData does not use its contents.
        return fetchPanelData((String[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {

        deliverPanel((AdConfig) o);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {

        reportProgress((String[]) values);
    }
}
