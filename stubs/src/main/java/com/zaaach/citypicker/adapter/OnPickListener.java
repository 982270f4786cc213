package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Stand-in for CityPicker 2.0.x OnPickListener (not served for support-library apps): onPick gets
 * the tapped city and its row in the picker list; onLocate is called when the located entry is
 * tapped before a location is known.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
