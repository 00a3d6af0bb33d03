package com.lannetix.binding.layout;

import com.lannetix.common.R;

/**
 * Resource ids of the common library: its bound layouts and the view ids their bindings and
 * adapters use.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class layout {
        public static final int activity_base;
        public static final int common_error_view;
        public static final int common_loading_view;

        // Assigned at class init so the values are not inlined as constants
        static {
            activity_base = R.layout.activity_base;
            common_error_view = R.layout.common_error_view;
            common_loading_view = R.layout.common_loading_view;
        }
    }

    public static final class ViewIds {
        public static final int list_item_click_tag_id;
        public static final int LinearLayout;
        public static final int progressBar1;

        static {
            list_item_click_tag_id = R.id.list_item_click_tag_id;
            LinearLayout = R.id.LinearLayout;
            progressBar1 = R.id.progressBar1;
        }
    }
}
