// Stand-in for Gson under a short name: hands on to com.google.gson.Gson.
package com.google.a;

import com.google.gson.Gson;

public class e {

    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
