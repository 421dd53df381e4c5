package com.mg.surblime.api;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of a REST client. A subclass names its base URL and its Retrofit interface, and may add an
 * interceptor and Gson type adapters. Requests are built through the {@link SurblimeAPIQuery}
 * subclasses, which call the interface's methods by name.
 */
public abstract class SurblimeAPI {
    private static final String CACHE_FOLDER = "surblime-http";
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * One Cache per folder for the whole process, because two caches must not share a folder.
     */
    private static final Map<File, Cache> caches = new HashMap<>();

    private final Context context;
    private boolean useCache = true;

    public SurblimeAPI(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * With false, the requests of this instance skip the HTTP cache and always go to the network.
     * Returns this same instance.
     */
    public SurblimeAPI setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    /**
     * The base URL of every request. It must end with "/".
     */
    public abstract String getBaseURL();

    /**
     * The Retrofit interface whose methods the queries invoke by name.
     */
    public abstract Class<?> getRetrofitInterface();

    /**
     * Runs for every request of this API. Null adds nothing.
     */
    public Interceptor getRetrofitInterceptor() {
        return null;
    }

    /**
     * Lets a subclass register its type adapters on the Gson used to parse the responses.
     */
    public GsonBuilder createGsonBuilder(GsonBuilder gsonBuilder) {
        return gsonBuilder;
    }

    /**
     * Builds the Retrofit instance for one query. The given query parameters are added to each of
     * its requests, before this API's own interceptor runs.
     */
    protected Retrofit createRetrofit(Map<String, String> queryParameters) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        final Map<String, String> parameters = new LinkedHashMap<>(queryParameters);
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                HttpUrl.Builder urlBuilder = original.url().newBuilder();
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
                }
                return chain.proceed(original.newBuilder().url(urlBuilder.build()).build());
            }
        });

        Interceptor interceptor = getRetrofitInterceptor();
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor);
        }

        if (useCache) {
            clientBuilder.cache(getCache());
        }

        return new Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(createGsonBuilder(new GsonBuilder()).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    private Cache getCache() {
        File folder = new File(context.getCacheDir(), CACHE_FOLDER);
        synchronized (caches) {
            Cache cache = caches.get(folder);
            if (cache == null) {
                cache = new Cache(folder, CACHE_SIZE);
                caches.put(folder, cache);
            }
            return cache;
        }
    }
}
