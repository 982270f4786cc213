package com.zaaach.citypicker.model;

/**
 * Stand-in for CityPicker 2.0.x City (not served for support-library apps): a city's name,
 * province and code.
 */
public class City {
    private String name;
    private String province;
    private String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
