package com.lannetix.binding.layout;

import com.lannetix.common.R;

/**
 * View ids used by the common library's state views and their host look-up.
 */
public final class ViewIds {
    public static final int appContent;
    public static final int common_state_view_progress_view;
    public static final int common_state_view_error_view;

    // Assigned at class init so the values are not inlined as constants
    static {
        appContent = R.id.appContent;
        common_state_view_progress_view = R.id.common_state_view_progress_view;
        common_state_view_error_view = R.id.common_state_view_error_view;
    }
}
