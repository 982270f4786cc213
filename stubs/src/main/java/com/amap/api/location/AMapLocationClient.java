package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client (com.amap.api:location): the SDK fixes a position
 * through the device's position service and AMap's network service with an app key, neither of
 * which is on this host. This client reports the place set in the settings (system properties)
 * wechatgroup.location.city, wechatgroup.location.province and wechatgroup.location.citycode, once
 * per startLocation, on the main thread. With no city set, the fix fails: the report carries no
 * place (empty names).
 */
public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private final Runnable mReport = () -> {
        if (mListener != null) {
            mListener.onLocationChanged(new AMapLocation(setting("city"), setting("province"), setting("citycode")));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /** The fix comes later, as the SDK's does, so a listener set just after this call gets it. */
    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    /** Stops the client for good and lets go of its listener. */
    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static String setting(String name) {
        return System.getProperty("wechatgroup.location." + name, "");
    }
}
