package com.peldevia.common.util;

import android.app.Application;

import com.peldevia.common.base.BaseApplication;

/**
 * The application context, for code that has no Context of its own. All the names hold the same
 * application: the application's component sets them when the app starts.
 */
public final class AppContext {
    public static Application context = (Application) BaseApplication.getAppContext();
    public static Application app = context;
    public static Application appContext = context;
    public static Application application = context;
    public static Application instance = context;
    public static Application INSTANCE = context;

    private AppContext() {
    }
}
