package com.lannetix.lib_common;

import com.lannetix.common.R;

/**
 * Names for the R values of the lib_common layouts.
 */
public final class CommonResources {

    public static final class LayoutIds {
        public static final int activity_base = R.layout.activity_base;
        public static final int common_error_view = R.layout.common_error_view;
        public static final int common_loading_view = R.layout.common_loading_view;
    }
}
