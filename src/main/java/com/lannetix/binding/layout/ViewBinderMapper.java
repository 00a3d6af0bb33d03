/*
 * Maps three layout resources to their generated data-binding classes for the data-binding
 * framework. getDataBinder looks the layout id up in viewTypes, checks the view's tag against the
 * expected layout tag, and builds the matching binding. getLayoutId goes the other way, from tag
 * string to layout id through LayoutIdMap. convertBrIdToString names binding variable ids, and
 * collectDependencies supplies two further mappers for the framework to consult as well.
 */
package com.lannetix.binding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lannetix.c.binding.ConstraintButtonBinding;
import com.lannetix.c.binding.LoadingLayoutBinding;
import com.lannetix.c.binding.RelativeLayoutBinding;
import com.lannetix.binding.legacy.LibDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ViewBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number from 1 to 3. SparseIntArray.get returns 0
     * for an unknown id, which getDataBinder reads as a layout this mapper does not handle.
     */
    private static final SparseIntArray viewTypes = new SparseIntArray(3);

    static {
        viewTypes.put(AppResources.layout.activity_base, 1);
        viewTypes.put(AppResources.layout.common_error_view, 2);
        viewTypes.put(AppResources.layout.common_loading_view, 3);
    }

    @Override
    public final ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = viewTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A layout this mapper handles must carry its generated tag, so a missing tag throws
            // instead of returning null.
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            switch (localizedLayoutId) {
                case 1: {
                    // Only the _0 tag is accepted. Any other tag on a known layout throws rather
                    // than being tried against another case.
                    if ("layout/activity_base_0".equals(tag))
                        return new RelativeLayoutBinding(component, view);
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/common_error_view_0".equals(tag))
                        return new ConstraintButtonBinding(component, view);
                    throw new IllegalArgumentException("The tag for common_error_view is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/common_loading_view_0".equals(tag))
                        return new LoadingLayoutBinding(component, view);
                    throw new IllegalArgumentException("The tag for common_loading_view is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the framework this mapper does not own the layout. For example, an id absent
        // from viewTypes gives 0 and ends here.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view layouts are never bound here. The method only checks that the first view of a
        // known layout has a tag, then returns null.
        if (views != null && views.length != 0 && viewTypes.get(layoutId) > 0
                && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null)
            return 0;
        // An unknown tag gives 0, the same value that a null tag returns.
        Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // Ids 0 and 1 give their names, and any other id yields null from SparseArray.get.
        return BrNames.brNames.get(brId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new LibDataBinderMapper());
        return result;
    }

    private static final class LayoutIdMap {
        static final HashMap<String, Integer> layoutTags =
                new HashMap<>(3);

        static {
            // These keys are the same tag strings that getDataBinder checks, so a tag from
            // getLayoutId and the binding built for it refer to the same layout.
            layoutTags.put("layout/activity_base_0",
                    AppResources.layout.activity_base);
            layoutTags.put("layout/common_error_view_0",
                    AppResources.layout.common_error_view);
            layoutTags.put("layout/common_loading_view_0",
                    AppResources.layout.common_loading_view);
        }
    }

    private static final class BrNames {
        static final SparseArray<String> brNames = new SparseArray<>(2);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "viewModel");
        }
    }
}
