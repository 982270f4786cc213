/*
 * Supplies a pager's fragments from a map keyed by Pager constant. getItem turns the position into
 * a constant with getPagerFromPosition and looks it up, returning null if that constant has no
 * entry. getCount is the map size, which is 0 with the one-argument constructor.
 */
package com.cm.wechatgroup.ui.controller.pager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cm.wechatgroup.base.BaseMvpFragment;

import java.util.HashMap;

public class MainPageAdapter extends FragmentStatePagerAdapter {
private HashMap<Pager, BaseMvpFragment> mPagers = new HashMap<>();

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public MainPageAdapter(FragmentManager fm, HashMap<Pager, BaseMvpFragment> mPagers) {
        super(fm);
        this.mPagers = mPagers;
    }

    @Override
    public BaseMvpFragment getItem(int position) {
        return mPagers.get(Pager.getPagerFromPosition(position));
    }

    @Override
    public int getCount() {
        return mPagers.size();
    }

    public enum Pager {
        HOME,
        TWO,
        ADD,
        THREE,
        MINE;

        /**
         * Positions 0 to 3 map to HOME, TWO, THREE and MINE. ADD has no position, and any other
         * value, such as 4 or -1, falls back to HOME.
         */
        public static Pager getPagerFromPosition(int position) {
            switch (position) {
                case 0:
                    return HOME;
                case 1:
                    return TWO;
                case 2:
                    return THREE;
                case 3:
                    return MINE;
                default:
                    return HOME;
            }
        }
    }
}
