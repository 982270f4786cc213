package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (not served for support-library
 * apps): the title type the app builds; here it switches between its normal and selected colours
 * as SimplePagerTitleView does.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
