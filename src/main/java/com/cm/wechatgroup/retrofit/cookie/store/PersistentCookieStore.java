package com.cm.wechatgroup.retrofit.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in SharedPreferences, one entry per host and name, so they outlive the process.
 * Expired cookies are dropped when read.
 */
public class PersistentCookieStore {
    private final SharedPreferences mPreferences;

    public PersistentCookieStore(Context context) {
        mPreferences = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }

    public void add(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(url.host() + "|" + cookie.name(), url + "\n" + cookie);
        }
        editor.apply();
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : mPreferences.getAll().values()) {
            String[] parts = String.valueOf(value).split("\n", 2);
            HttpUrl from = HttpUrl.parse(parts[0]);
            Cookie cookie = from == null || parts.length < 2 ? null : Cookie.parse(from, parts[1]);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
