/*
 * Lets the data binding runtime create bindings for six layouts of this module and look those
 * layouts up by tag. A layout resource id enters getDataBinder, viewIndex converts it to a
 * position from 1 to 6, and the switch checks the root view's tag before it builds that position's
 * binding class. A view from any other layout gets null. getLayoutId runs the other way, from a
 * tag string to a layout id, through LayoutTagMap. The two tables and the switch cases must list
 * the same layouts, with matching positions and tag strings.
 */
package com.peldevia.module.base;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.peldevia.module.base.databinding.BaseBlankFragmentBinding;
import com.peldevia.module.base.databinding.BaseListEmptyBinding;
import com.peldevia.module.base.databinding.BaseListFooterLoadingBinding;
import com.peldevia.module.base.databinding.BaseListRefreshLayoutBinding;
import com.peldevia.module.base.databinding.BaseListRefreshWithHeaderLayoutBinding;
import com.peldevia.module.base.databinding.MinHeightEmptyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final class LayoutTagMap {
    /**
     * The initial capacity of 6 matches the six entries put below. The nested holder class, and so
     * this map, is initialised only when getLayoutId first reads tagIds.
     */
    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(6);

    static {
      tagIds.put("layout/base_blank_fragment_0", com.peldevia.module.base.BaseResources.LayoutIds.base_blank_fragment);
      tagIds.put("layout/base_list_empty_0", com.peldevia.module.base.BaseResources.LayoutIds.base_list_empty);
      tagIds.put("layout/base_list_footer_loading_0", com.peldevia.module.base.BaseResources.LayoutIds.base_list_footer_loading);
      tagIds.put("layout/base_list_refresh_layout_0", com.peldevia.module.base.BaseResources.LayoutIds.base_list_refresh_layout);
      tagIds.put("layout/base_list_refresh_with_header_layout_0", com.peldevia.module.base.BaseResources.LayoutIds.base_list_refresh_with_header_layout);
      tagIds.put("layout/min_height_empty_0", com.peldevia.module.base.BaseResources.LayoutIds.min_height_empty);
    }
  }
  private static final int TOTAL_FILES = 6;

  private static final SparseIntArray viewIndex = new SparseIntArray(TOTAL_FILES);

  static {
    // Each layout id maps to the case label in getDataBinder that builds its binding. 0 is left
    // unused because SparseIntArray.get returns 0 for a missing key.
    viewIndex.put(com.peldevia.module.base.BaseResources.LayoutIds.base_blank_fragment, 1);
    viewIndex.put(com.peldevia.module.base.BaseResources.LayoutIds.base_list_empty, 2);
    viewIndex.put(com.peldevia.module.base.BaseResources.LayoutIds.base_list_footer_loading, 3);
    viewIndex.put(com.peldevia.module.base.BaseResources.LayoutIds.base_list_refresh_layout, 4);
    viewIndex.put(com.peldevia.module.base.BaseResources.LayoutIds.base_list_refresh_with_header_layout, 5);
    viewIndex.put(com.peldevia.module.base.BaseResources.LayoutIds.min_height_empty, 6);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent attrs, View view, int viewIndexKey) {
      int localizedLayoutId = viewIndex.get(viewIndexKey);
      if(localizedLayoutId > 0) {
          // An untagged root view cannot be matched to its layout, so a known layout id with no
          // tag fails here instead of returning null.
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
          }

          switch(localizedLayoutId) {
          case  1: {
              // equals needs exactly this String, so a tag of another type or a different string
              // reaches the throw below.
              if("layout/base_blank_fragment_0".equals(tag)) {
                  return  new BaseBlankFragmentBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for base_blank_fragment is invalid. Received: " + tag);
          }
          case  2: {
              if("layout/base_list_empty_0".equals(tag)) {
                  return  new BaseListEmptyBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for base_list_empty is invalid. Received: " + tag);
          }
          case  3: {
              if("layout/base_list_footer_loading_0".equals(tag)) {
                  return  new BaseListFooterLoadingBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for base_list_footer_loading is invalid. Received: " + tag);
          }
          case  4: {
              if("layout/base_list_refresh_layout_0".equals(tag)) {
                  return  new BaseListRefreshLayoutBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for base_list_refresh_layout is invalid. Received: " + tag);
          }
          case  5: {
              if("layout/base_list_refresh_with_header_layout_0".equals(tag)) {
                  return  new BaseListRefreshWithHeaderLayoutBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for base_list_refresh_with_header_layout is invalid. Received: " + tag);
          }
          case  6: {
              if("layout/min_height_empty_0".equals(tag)) {
                  return  new MinHeightEmptyBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for min_height_empty is invalid. Received: " + tag);
          }
          }
      }
      // Reached only when viewIndexKey is not one of the six layout ids, since each stored
      // position has a case that returns or throws.
      return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent attrs, View[] views, int n) {
      // For n equal to BaseResources.LayoutIds.base_list_empty the table gives 2, so a null or
      // empty array returns null and a non-empty one goes on to the tag check.
      if(views == null || views.length == 0 || viewIndex.get(n) <= 0) {
          return null;
      }
      if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
      }

      return null;
  }

  @Override
  public final int getLayoutId(String tag) {
      if(tag == null) {
          return 0;
      }
      Integer tmpVal = LayoutTagMap.tagIds.get(tag);
      // An unknown tag, like a null one, gives 0. A known tag such as "layout/min_height_empty_0"
      // gives BaseResources.LayoutIds.min_height_empty.
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // This module keeps no variable names of its own. The dependencies listed below supply them.
      return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
      // Holds the base-adapters mapper plus the lib_common and lib_retrofit package mappers, and
      // the capacity of 3 matches them.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.lannetix.lib_common.DataBinderMapperImpl());
      result.add(new com.lannetix.lib_retrofit.DataBinderMapperImpl());
      return result;
  }

}
