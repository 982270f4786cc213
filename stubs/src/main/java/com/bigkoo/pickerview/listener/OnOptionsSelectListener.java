package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView 4.x OnOptionsSelectListener (not served for support-library
 * apps): told the chosen index of each column when the picker's confirm button is tapped.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
