package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (not served for support-library apps): the view a
 * CommonNavigator lays under its titles; it is given the title views and follows the pager.
 */
public interface IPagerIndicator {
    void onTitlesChanged(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
