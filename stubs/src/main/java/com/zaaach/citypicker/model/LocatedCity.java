package com.zaaach.citypicker.model;

/**
 * Stand-in for CityPicker 2.0.x LocatedCity (not served for support-library apps): the city the
 * device was located in, shown at the top of the picker. An empty name means not located yet.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
