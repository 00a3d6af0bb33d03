package com.peldevia.common.util;

import android.app.Application;

/**
 * Holds the application context; the same application as {@link AppContext}.
 */
public final class ContextHolder {
    public static Application appContext = AppContext.context;

    private ContextHolder() {
    }
}
