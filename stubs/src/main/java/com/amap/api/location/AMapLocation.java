package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's fix (see AMapLocationClient): the place it names.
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
}
