package com.cm.wechatgroup.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary rounding.
 */
public class BigDecimalUtil {

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
