/*
 * Serves pager fragments from a SparseArray keyed by position and reports its size as the page
 * count.
 */
package com.cm.wechatgroup.ui.controller.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.cm.wechatgroup.base.BaseMvpFragment;

public class PageAdapter extends FragmentStatePagerAdapter {
    private SparseArray<BaseMvpFragment> mFragmentSparseArray = new SparseArray<>();

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public PageAdapter(FragmentManager fm, SparseArray<BaseMvpFragment> mFragmentSparseArray) {
        super(fm);
        this.mFragmentSparseArray = mFragmentSparseArray;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used as a key, not an index, so keys must run from 0 to size-1. A
        // missing key yields null.
        return mFragmentSparseArray.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSparseArray.size();
    }

}
