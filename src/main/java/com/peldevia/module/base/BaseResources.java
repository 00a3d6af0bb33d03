/*
 * Each nested class holds int ids read from the module's generated R, one group per resource kind.
 * R here resolves to com.peldevia.module.base.R, because no import names another. Adding a
 * resource the module's code needs means adding a field here that points at its R entry.
 */
package com.peldevia.module.base;

/**
 * Names the resources the base module's code uses, grouped by kind, so the module's classes do not
 * refer to R directly.
 */
public final class BaseResources {
    private BaseResources() {
    }

    /**
     * Layout ids to inflate; each field keeps the resource's own name, so a renamed or removed
     * layout stops this file compiling.
     */
    public static final class LayoutIds {
        public static final int base_blank_fragment = R.layout.base_blank_fragment;
        public static final int base_list_empty = R.layout.base_list_empty;
        public static final int base_list_footer_loading = R.layout.base_list_footer_loading;
        public static final int base_list_refresh_layout = R.layout.base_list_refresh_layout;
        public static final int base_list_refresh_with_header_layout = R.layout.base_list_refresh_with_header_layout;
        public static final int base_progress_dialog_layout = R.layout.base_progress_dialog_layout;
        public static final int min_height_empty = R.layout.min_height_empty;
    }

    public static final class ViewIds {
        public static final int layAppbar = R.id.layAppbar;
        public static final int layHeader = R.id.layHeader;
        public static final int loading_txt = R.id.loading_txt;
        public static final int pullToRefreshLayout = R.id.pullToRefreshLayout;
        public static final int recycleView = R.id.recycleView;
    }

    public static final class ArrayIds {
        public static final int google_colors = R.array.google_colors;
    }

    /**
     * These are resource ids, not sizes; the pixel values have to be read from resources at
     * runtime.
     */
    public static final class DimenIds {
        public static final int base_listview_refresh_header_padding_top = R.dimen.base_listview_refresh_header_padding_top;
        public static final int base_listview_refresh_header_padding_bottom = R.dimen.base_listview_refresh_header_padding_bottom;
    }

    public static final class Drawables {
        public static final int ic_loading_image = R.drawable.ic_loading_image;
    }

    public static final class Styles {
        public static final int baseDialogTheme = R.style.baseDialogTheme;
    }
}
