package com.ixnoro.grannyhorormcpe.config;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnoro.grannyhorormcpe.model.AdConfig;

/**
 * Keeps the panel config between screens, as JSON in the app's preferences.
 */
public class AdConfigLoader {

    private static final String PREFS = "ad_config";
    private static final String KEY = "config";

    /**
     * Stores the config as Gson JSON under one key, so each save replaces the previous config
     * whole.
     */
    public static void save(Context context, AdConfig config) {
        // apply() writes to disk in the background, but a load right after it already sees the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(config)).apply();
    }

    /**
     * Returns null when nothing, or null, was saved.
     */
    public static AdConfig load(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        // A stored string that is not valid JSON for AdConfig makes Gson throw here rather than
        // return null.
        return new Gson().fromJson(json, AdConfig.class);
    }
}
