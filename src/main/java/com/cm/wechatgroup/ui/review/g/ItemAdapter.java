package com.cm.wechatgroup.ui.review.g;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cm.wechatgroup.base.BaseMvpFragment;

import java.util.List;

/**
 * The pages of a detail screen's pager, in list order.
 */
public class ItemAdapter extends FragmentPagerAdapter {
    private List<BaseMvpFragment> mFragments;

    public ItemAdapter(FragmentManager fm, List<BaseMvpFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
