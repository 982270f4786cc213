package com.zaaach.citypicker;

import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Stand-in for CityPicker 2.0.x CityPicker (not served for support-library apps): collects the
 * located city, hot cities and listener, and shows a CityPickerDialogFragment on the given
 * support FragmentManager. Each getInstance() call starts a fresh set of settings.
 */
public class CityPicker {
    private FragmentManager fragmentManager;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    /** Window animation style used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        fragment.setUp(locatedCity, hotCities, listener, animation ? animationStyle : 0);
        fragment.show(fragmentManager, "CityPicker");
    }
}
