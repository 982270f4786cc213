package com.zaaach.citypicker.model;

/**
 * Stand-in for CityPicker 2.0.x HotCity (not served for support-library apps): a city shown in the
 * picker's hot-city section. The app also stores lists of these as JSON (Gson) in its database.
 */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
