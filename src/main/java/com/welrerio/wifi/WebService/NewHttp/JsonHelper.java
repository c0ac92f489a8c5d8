/*
 * Serialises any object to JSON through one shared Gson, held by a single instance created when
 * the class loads.
 */
package com.welrerio.wifi.WebService.NewHttp;

import com.google.gson.Gson;

public class JsonHelper {
    private static final JsonHelper instance = new JsonHelper();
    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
