/*
 * Tells the data-binding runtime which generated binding class belongs to each of six layouts.
 * getDataBinder translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant, checks the root view's tag against the one string expected for that layout, and only
 * then constructs the binding. getLayoutId runs the other way, from tag string to resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names a binding variable id through
 * InnerBrLookup. The lookup tables and the switch list the same six layouts.
 */
package com.peldevia.module.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lannetix.binding.layout.ViewBinderMapper;
import com.lannetix.binding.legacy.LibDataBinderMapper;
import com.peldevia.module.base.databinding.BlankFragmentBinding;
import com.peldevia.module.base.databinding.ListEmptyBinding;
import com.peldevia.module.base.databinding.ListFooterLoadingBinding;
import com.peldevia.module.base.databinding.ListRefreshLayoutBinding;
import com.peldevia.module.base.databinding.ListRefreshWithHeaderLayoutBinding;
import com.peldevia.module.base.databinding.MinHeightEmptyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BaseDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_BASEBLANKFRAGMENT = 1;

  private static final int LAYOUT_BASELISTEMPTY = 2;

  private static final int LAYOUT_BASELISTFOOTERLOADING = 3;

  private static final int LAYOUT_BASELISTREFRESHLAYOUT = 4;

  private static final int LAYOUT_BASELISTREFRESHWITHHEADERLAYOUT = 5;

  private static final int LAYOUT_MINHEIGHTEMPTY = 6;

  /**
   * Translates generated layout resource ids to the local constants above, with one entry per
   * layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.box.R.layout.base_blank_fragment, LAYOUT_BASEBLANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.box.R.layout.base_list_empty, LAYOUT_BASELISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.box.R.layout.base_list_footer_loading, LAYOUT_BASELISTFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.box.R.layout.base_list_refresh_layout, LAYOUT_BASELISTREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.box.R.layout.base_list_refresh_with_header_layout, LAYOUT_BASELISTREFRESHWITHHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.box.R.layout.min_height_empty, LAYOUT_MINHEIGHTEMPTY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout outside these six yields 0 here and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The view's tag must be present and must equal the exact string expected for its layout; a
      // missing tag throws RuntimeException, and any other tag throws IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, base_list_empty maps to 2, so the tag must read "layout/base_list_empty_0"
      // and a ListEmptyBinding is built on that view.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEBLANKFRAGMENT: {
          if("layout/base_blank_fragment_0".equals(tag)) {
            return new BlankFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_blank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTEMPTY: {
          if("layout/base_list_empty_0".equals(tag)) {
            return new ListEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTFOOTERLOADING: {
          if("layout/base_list_footer_loading_0".equals(tag)) {
            return new ListFooterLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_list_footer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTREFRESHLAYOUT: {
          if("layout/base_list_refresh_layout_0".equals(tag)) {
            return new ListRefreshLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_list_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELISTREFRESHWITHHEADERLAYOUT: {
          if("layout/base_list_refresh_with_header_layout_0".equals(tag)) {
            return new ListRefreshWithHeaderLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_list_refresh_with_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINHEIGHTEMPTY: {
          if("layout/min_height_empty_0".equals(tag)) {
            return new MinHeightEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for min_height_empty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This variant builds no binding: for known layouts it returns null on a null or empty array,
    // throws when the first view lacks a tag, and otherwise returns null as for unknown layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
    if(views == null || views.length == 0) { return null; }
    final Object tag = views[0].getTag();
    if(tag == null) {
        throw new RuntimeException("view must have a tag");
    }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Both a null and an unknown tag give 0; "layout/min_height_empty_0" gives the resource id of
    // min_height_empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get yields null for ids outside 0 to 7; id 7 gives "viewModel".
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Mappers of other modules, returned for the data-binding runtime to merge with this one; the
    // capacity matches the three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new ViewBinderMapper());
    result.add(new LibDataBinderMapper());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Variable names indexed by id, with 0 standing for "_all" and the rest in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);
  static {
        sKeys.put(0, "_all");
        sKeys.put(1, "duration");
        sKeys.put(2, "isLoading");
        sKeys.put(3, "isPlaying");
        sKeys.put(4, "position");
        sKeys.put(5, "progress");
        sKeys.put(6, "show");
        sKeys.put(7, "viewModel");
  }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each layout's tag string to its resource id; as a nested class, its table is filled on
     * first use rather than when the mapper class loads.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);
  static {
        sKeys.put("layout/base_blank_fragment_0", com.galtavex.box.R.layout.base_blank_fragment);
        sKeys.put("layout/base_list_empty_0", com.galtavex.box.R.layout.base_list_empty);
        sKeys.put("layout/base_list_footer_loading_0", com.galtavex.box.R.layout.base_list_footer_loading);
        sKeys.put("layout/base_list_refresh_layout_0", com.galtavex.box.R.layout.base_list_refresh_layout);
        sKeys.put("layout/base_list_refresh_with_header_layout_0", com.galtavex.box.R.layout.base_list_refresh_with_header_layout);
        sKeys.put("layout/min_height_empty_0", com.galtavex.box.R.layout.min_height_empty);
  }
  }
}
