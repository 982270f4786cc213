package com.cm.wechatgroup.retrofit.cookie;

import com.cm.wechatgroup.retrofit.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Hands the cookies of every answer to the store and sends the stored ones back with each request.
 */
public class CookieJarImpl implements CookieJar {
    private final PersistentCookieStore cookieStore;

    public CookieJarImpl(PersistentCookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
