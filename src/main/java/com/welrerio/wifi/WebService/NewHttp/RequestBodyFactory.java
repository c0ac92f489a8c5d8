/*
 * Wraps a JSON string as an OkHttp request body typed application/json with UTF-8.
 */
package com.welrerio.wifi.WebService.NewHttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody create(String json) {
        return RequestBody.create(JSON, json);
    }
}
