package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (not served for support-library apps): a title
 * view of a CommonNavigator (it must be a View), told when its page is selected or left.
 */
public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
