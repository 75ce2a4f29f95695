package com.solrotra.client.framework.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {

    private NumberUtils() {
    }

    /** A count for display: plain digits below ten thousand, "1.2万" above. */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        long value = new BigDecimal(count).longValue();
        if (value < 10000) {
            return String.valueOf(value);
        }
        return new BigDecimal(value).divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP).toPlainString() + "万";
    }

    /** The decimal value rounded to the given number of places. */
    public static String formatDecimal(String value, int scale) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value as a percentage of the maximum. */
    public static int percent(int value, int max) {
        return max == 0 ? 0 : value * 100 / max;
    }
}
