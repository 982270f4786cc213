package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the UMeng share SDK (a sharing service that is not rebuilt here): the entry the app forwards activity results to and releases on destroy. No share ever
 * leaves the app here, so there is never a pending result to deliver or anything to free.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
