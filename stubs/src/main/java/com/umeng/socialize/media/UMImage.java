package com.umeng.socialize.media;

import android.content.Context;

/**
 * Plain stand-in for the UMeng share SDK (a sharing service that is not rebuilt here): an image to attach to a share, given by URL or by drawable resource.
 */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
