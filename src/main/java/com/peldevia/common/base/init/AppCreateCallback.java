/*
 * Startup hook run, in order, at the end of BaseApplication.onCreate.
 */
package com.peldevia.common.base.init;

import android.app.Application;

public interface AppCreateCallback {

    void onAppCreate(Application application);
}
