package com.peldevia.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number texts for prices. Prices from the server are in cents and shown in yuan with at most two
 * decimals (150 gives "1.5"); amounts and discounts are shown as given.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    private static String plain(double value, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String formatCents(double cents) {
        return plain(cents / 100d, "0.##");
    }

    public static String formatPrice(double cents) {
        return formatCents(cents);
    }

    /** Cents as yuan with the yuan sign, e.g. 1250 gives "¥12.5". */
    public static String formatCurrency(double cents) {
        return "¥" + formatCents(cents);
    }

    public static String formatAmount(double amount) {
        return plain(amount, "0.##");
    }

    public static String formatDiscount(float discount) {
        return plain(discount, "0.#");
    }
}
