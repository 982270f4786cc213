package com.cm.wechatgroup.utils;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    /**
     * A number from start (included) to end (excluded).
     */
    public static int nextInt(int start, int end) {
        return start + RANDOM.nextInt(end - start);
    }
}
