package cn.bingoogolapple.bgabanner;

/**
 * Stand-in for BGABanner 2.2.x BGALocalImageSize (the served 2.1.7 lacks it): the size local banner
 * pictures are decoded to; no larger than the maximum, not scaled down below the minimum.
 */
public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;
    final float minWidth;
    final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
