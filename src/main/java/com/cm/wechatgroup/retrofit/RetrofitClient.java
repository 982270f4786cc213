/*
 * Builds the ApiService implementation lazily, once per instance. getApiService creates a Retrofit
 * on first use, and that Retrofit creates an OkHttpClient with 30-second timeouts, request-line
 * logging and, when a Context was given, a cookie jar backed by a PersistentCookieStore. Each
 * object is cached in a field, so the base URL and cookie setup fixed on the first call hold for
 * the rest of the instance's lifetime.
 */
package com.cm.wechatgroup.retrofit;

import android.content.Context;

import com.cm.wechatgroup.retrofit.cookie.CookieJarImpl;
import com.cm.wechatgroup.retrofit.cookie.store.PersistentCookieStore;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private Context mContext;
    private OkHttpClient mOkHttpClient;
    private CookieJarImpl mCookieJar;
    private Retrofit mRetrofit;
    private ApiService mApiService;

    public RetrofitClient(Context context) {
        mContext = context;
        // Only this constructor sets a cookie jar, which makes getOkHttpClient take its
        // cookie-aware branch.
        mCookieJar = new CookieJarImpl(new PersistentCookieStore(mContext));
    }

    /**
     * Leaves mCookieJar null, so the client is built without cookie handling and getCookieJar
     * returns null.
     */
    public RetrofitClient() {

    }

    public CookieJarImpl getCookieJar() {
        return mCookieJar;
    }

    private OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // request bodies carry passwords and headers carry cookies, so only the request line is logged
            if (mCookieJar == null) {
                mOkHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new HttpLoggingInterceptor(message -> Logger.d("NetWork Log  " + message)).setLevel(HttpLoggingInterceptor.Level.BASIC))
                        .readTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS).build();
            } else {
                mOkHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new HttpLoggingInterceptor(message -> Logger.d("NetWork Log  " + message)).setLevel(HttpLoggingInterceptor.Level.BASIC))
                        .readTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .cookieJar(mCookieJar)
                        .build();
            }

        }
        return mOkHttpClient;
    }

    private Retrofit getRetrofit(String url) {
        if (mRetrofit == null) {

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Contacts.server(url))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }

        return mRetrofit;
    }

    public ApiService getApiService(String baseUrl) {
        if (mApiService == null) {
            // Later calls return this same instance and ignore their baseUrl argument.
            mApiService = getRetrofit(baseUrl).create(ApiService.class);
        }
        return mApiService;
    }
}
