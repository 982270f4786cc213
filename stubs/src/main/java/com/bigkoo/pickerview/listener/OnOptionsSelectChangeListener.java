package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView 4.x OnOptionsSelectChangeListener (not served for
 * support-library apps): told the current index of each column whenever a selection changes.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
