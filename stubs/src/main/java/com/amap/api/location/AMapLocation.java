package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's fix (see AMapLocationClient): the place it names, and an
 * error code that is 0 for a fix and non-zero when no place was found.
 */
public class AMapLocation {
    private final String mCity;
    private final String mProvince;
    private final String mCityCode;

    AMapLocation(String city, String province, String cityCode) {
        mCity = city;
        mProvince = province;
        mCityCode = cityCode;
    }

    public String getCity() {
        return mCity;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public int getErrorCode() {
        return mCity.isEmpty() ? 1 : 0;
    }
}
