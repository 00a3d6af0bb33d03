package com.lannetix.binding.layout;

/**
 * _all takes id 0, matching the "_all" entry in the mappers' name tables.
 */
public final class BindingIds {
    public static final int viewModel;
    public static final int _all;

    // Assigned at class init so the values are not inlined as constants
    static {
        _all = 0;
        viewModel = 190;
    }
}
