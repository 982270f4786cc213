/*
 * Feeds animator fractions through a back ease-out curve, so values overshoot the end and then
 * settle onto it.
 */
package com.cm.wechatgroup.ui.controller.publish;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float s = 1.70158f;
    float mDuration = 0;

    public void setDuration(float d) {
        mDuration = d;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // t/d works out to fraction, so the size of mDuration cancels out, but it must be
        // non-zero. At fraction 0.5 the result is start + 1.0877·c, about 8.8% past the end.
        float t = mDuration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        float d = mDuration;
        return calculate(t, b, c, d);
    }

    /**
     * Back ease-out: overshoots the end value, then settles back onto it.
     */
    public Float calculate(float t, float b, float c, float d) {
        final float s = 1.70158f;
        return c * ((t = t / d - 1) * t * ((s + 1) * t + s) + 1) + b;

    }
}
