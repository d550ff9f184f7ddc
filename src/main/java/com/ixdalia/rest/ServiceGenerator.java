package com.ixdalia.rest;

import java.awt.EventQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ServiceGenerator {

   /**
    * The URL can be overridden with -Dixdalia.api.url. The value must end in '/': Retrofit rejects
    * a base URL without it, and the endpoint paths are resolved relative to it.
    */
   public static final String API_BASE_URL = System.getProperty("ixdalia.api.url", "http://www.lawreports.example:80/api/v1/");


    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    // Replies reach the screens' callbacks on the Swing event thread.
                    .callbackExecutor(EventQueue::invokeLater)
                    .addConverterFactory(JacksonConverterFactory.create(CommonMethods.getJsonMapper()));


    public static <S> S createService(Class<S> serviceClass) {
        httpClient.connectTimeout(10, TimeUnit.MINUTES); // connect timeout
        httpClient.readTimeout(10, TimeUnit.MINUTES);    // socket timeout
        httpClient.writeTimeout(10, TimeUnit.MINUTES);
        // The builder is shared, so a header interceptor from an earlier call is replaced, not
        // added to.
        httpClient.interceptors().removeIf(interceptor -> interceptor instanceof HeaderInterceptor);
        httpClient.addInterceptor(new HeaderInterceptor());

        // Each call builds a fresh client from the shared builder and installs it on the shared
        // Retrofit builder, so the returned service uses the settings applied just above.
        Retrofit retrofit =
                builder.client(httpClient.build()).build();
        return retrofit.create(serviceClass);
    }
}
