/*
 * Data-binding mapper that owns no layouts: its lookup tables are empty, so getDataBinder returns
 * null and getLayoutId returns 0 for every input. What it does contribute is the name for binding
 * id 0 and a dependency list that hands the framework the base adapters mapper.
 */
package com.lannetix.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every layout id and the tag checks below never throw.
     */
    private static final SparseIntArray viewTypes = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
                                               View view, int layoutId) {
        if (viewTypes.get(layoutId) > 0 && view.getTag() == null)
            throw new RuntimeException("view must have a tag");
        // Always null here because no layout id passes the check above.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
                                               View[] views, int layoutId) {
        if (views != null && views.length != 0 && viewTypes.get(layoutId) > 0
                && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) return 0;
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // Only id 0 has a name, and every other id gives null.
        return BrNames.brNames.get(brId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    private static final class LayoutIdMap {
        /**
         * Empty map: every non-null tag gets null from the lookup and therefore 0 from
         * getLayoutId.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    private static final class BrNames {
        static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }
}
