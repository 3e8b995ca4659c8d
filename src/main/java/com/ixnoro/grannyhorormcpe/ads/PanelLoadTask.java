package com.ixnoro.grannyhorormcpe.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.ixnoro.grannyhorormcpe.R;
import com.ixnoro.grannyhorormcpe.model.AdConfig;

import org.a.c_2;

/**
 * Fetches the ad/panel config off the main thread and hands it to listener on the main thread.
 */
public class PanelLoadTask extends AsyncTask {


    private Context context;
    public PanelLoadListener listener = null;

    public PanelLoadTask(Context c) {

        context = c;
    }

    /**
     * Returns null if the request fails, the page has no marker, or the JSON does not parse.
     */
    protected AdConfig fetchPanelData(String... params) {


        AdConfig data = null;

        try {

            // The panel page wraps its JSON payload between ~YEISON~ markers
            String json = c_2.a(context.getString(R.string.url_panel_json))
                    .a("query", "Java")
                    .b("Mozilla Firefox")
                    .a(true)
                    .a(10000)
                    .a().r()
                    .split("~YEISON~")[1];


            com.google.a.e gson = new com.google.a.e();

            data = gson.a(json, AdConfig.class);


        } catch (Exception e) {

            e.printStackTrace();

        }


        return data;
    }

    protected void deliverPanel(AdConfig data) {

        super.onPostExecute(data);

        // listener must be set before execute; it is also called with null when the fetch failed.
        listener.onPanelLoaded(data);
    }

    protected void reportProgress(String... values) {

        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params) {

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
