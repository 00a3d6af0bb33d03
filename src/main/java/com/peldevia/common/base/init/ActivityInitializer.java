/*
 * Layout id and view setup hooks that BaseActivity calls during onCreate.
 */
package com.peldevia.common.base.init;

public interface ActivityInitializer {

    int getLayoutId();

    void setupViews();
}
