package com.galtavex.box.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a money input in yuan to digits with at most one point and two decimals (whole cents),
 * e.g. "12.34". An edit that would break this is dropped.
 */
public final class AmountInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        // A leading point has no yuan part.
        if (result.startsWith(".")) {
            return "";
        }
        return null;
    }
}
