/*
 * Provides a data-binding mapper with empty tables, so every request falls through to a default
 * value. getDataBinder checks a view tag only for layouts listed in tagCheckIds, and none are
 * listed, so it returns null. Layout ids come from an empty map and binding names from a one-entry
 * array. The base-adapters DataBinderMapperImpl is the only dependency it returns.
 */
package com.lannetix.binding.mapper;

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
   * Holds no entries, so tagCheckIds.get(layoutId) is 0 for any id and the "view must have a tag"
   * branch is unreachable.
   */
  private static final SparseIntArray tagCheckIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (tagCheckIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or zero-length arrays return null early, so views[0] is only read when at least one
    // view exists.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagCheckIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    // Both a null tag and a tag absent from the empty map give 0. Unboxing only happens when the
    // map returned a value.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIdHolder.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new DataBinderMapperImpl is created on every call rather than shared.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  private static final class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  private static final class BrIdHolder {
    static final SparseArray<String> brIdNames;

    static {
      SparseArray<String> tmp = new SparseArray(1);
      // Id 0 maps to "_all". SparseArray.get returns null for any other id, and
      // convertBrIdToString passes that null straight through.
      tmp.put(0, "_all");
      brIdNames = tmp;
    }
  }
}
