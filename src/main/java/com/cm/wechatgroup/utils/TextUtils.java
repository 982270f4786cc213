package com.cm.wechatgroup.utils;

/**
 * Text helpers of the app.
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Drops the trailing 市 of a city name, as the located city carries it and the server's
     * city names do not: 杭州市 gives 杭州.
     */
    public static String dealNoInCity(String city) {
        if (city != null && city.length() > 1 && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * The price of a release against the balance, as HTML.
     */
    public static String releaseMoney(double balance, double price) {
        return "本次发布需支付:<font color=\"#FE5A55\">" + subZeroAndDot(price + "") + "元</font> 当前余额:<font color=\"#FE5A55\">"
                + subZeroAndDot(balance + "") + "元</font>";
    }

    /**
     * A decimal number without its trailing zeros and dot: 3.0 gives 3 and 3.50 gives 3.5.
     */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}
