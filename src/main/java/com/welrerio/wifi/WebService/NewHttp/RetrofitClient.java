package com.welrerio.wifi.WebService.NewHttp;

import com.illume.wifi.R;
import com.welrerio.wifi.Common.App;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL and secure base URL are the settings cloud_base_url and
 * cloud_secure_base_url; a request with the header "https: true" goes to the secure one.
 */
public class RetrofitClient {
    private static Retrofit instance;

    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            HttpUrl secure = HttpUrl.get(App.getResString(R.string.cloud_secure_base_url));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                if (!"true".equals(request.header("https"))) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder().scheme(secure.scheme()).host(secure.host()).port(secure.port()).build();
                return chain.proceed(request.newBuilder().url(url).removeHeader("https").build());
            }).build();
            instance = new Retrofit.Builder()
                    .baseUrl(App.getResString(R.string.cloud_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return instance;
    }
}
