package com.lannetix.binding.layout;

import com.lannetix.common.R;

/**
 * Layout ids of the common library's state views.
 */
public final class LayoutIds {
    public static final int common_loading_view;
    public static final int common_error_view;

    // Assigned at class init so the values are not inlined as constants
    static {
        common_loading_view = R.layout.common_loading_view;
        common_error_view = R.layout.common_error_view;
    }
}
