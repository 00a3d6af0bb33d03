/*
 * Formats a count: below 1000 it is returned as plain digits, otherwise in ten-thousands rounded
 * half-up to one decimal, so 12345 gives 1.2万 and 1500 gives 0.2万.
 */
package com.galtavex.box.utils;

import java.math.BigDecimal;

public final class CountFormatter {
    /**
     * @return 四舍五入
     */
    public static String formatCount(int count) {

        if (count < 1000) {
            return String.valueOf(count);
        }
        float value = count / 10000f;

        BigDecimal bigDecimal = BigDecimal.valueOf(count).movePointLeft(4);
        BigDecimal setScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        float scaleF = setScale.floatValue();

        return scaleF + "万";
    }
}
