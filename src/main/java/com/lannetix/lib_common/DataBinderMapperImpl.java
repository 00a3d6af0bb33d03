/*
 * Maps three layouts of this module to their generated binding classes for the data binding
 * runtime. Two static tables share the work. viewIndex turns a layout resource id into a local
 * position from 1 to 3, which getDataBinder switches on. LayoutTagMap turns a root-view tag string
 * back into a layout id for getLayoutId. The root view's tag must match the expected string
 * exactly before a binding is built. collectDependencies names the base-adapters mapper and the
 * lib_retrofit package's mapper as further mappers.
 */
package com.lannetix.lib_common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lannetix.lib_common.databinding.ActivityBaseBinding;
import com.lannetix.lib_common.databinding.CommonErrorViewBinding;
import com.lannetix.lib_common.databinding.CommonLoadingViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final class LayoutTagMap {
    /**
     * The map sits in its own nested class, so by Java's class-initialisation rules it is filled
     * on the first getLayoutId call rather than when the outer class loads.
     */
    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(3);

    static {
      tagIds.put("layout/activity_base_0", CommonResources.LayoutIds.activity_base);
      tagIds.put("layout/common_error_view_0", CommonResources.LayoutIds.common_error_view);
      tagIds.put("layout/common_loading_view_0", CommonResources.LayoutIds.common_loading_view);
    }
  }
  private static final int TOTAL_FILES = 3;

  private static final SparseIntArray viewIndex = new SparseIntArray(TOTAL_FILES);

  static {
    // Positions start at 1 because SparseIntArray.get returns 0 for an unknown id, and
    // getDataBinder treats 0 as a layout outside this module.
    viewIndex.put(CommonResources.LayoutIds.activity_base, 1);
    viewIndex.put(CommonResources.LayoutIds.common_error_view, 2);
    viewIndex.put(CommonResources.LayoutIds.common_loading_view, 3);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent attrs, View view, int viewIndexKey) {
      int localizedLayoutId = viewIndex.get(viewIndexKey);
      if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
          }

          // Example: a viewIndexKey equal to CommonResources.LayoutIds.common_error_view gives
          // position 2. The tag must then equal "layout/common_error_view_0", or the
          // IllegalArgumentException reports the tag received.
          switch(localizedLayoutId) {
          case  1: {
              if("layout/activity_base_0".equals(tag)) {
                  return  new ActivityBaseBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
          }
          case  2: {
              if("layout/common_error_view_0".equals(tag)) {
                  return  new CommonErrorViewBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for common_error_view is invalid. Received: " + tag);
          }
          case  3: {
              if("layout/common_loading_view_0".equals(tag)) {
                  return  new CommonLoadingViewBinding(attrs, view);
              }
              throw new IllegalArgumentException("The tag for common_loading_view is invalid. Received: " + tag);
          }
          }
      }
      return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent attrs, View[] views, int n) {
      if(views == null || views.length == 0 || viewIndex.get(n) <= 0) {
          return null;
      }
      // Only the first view's tag is checked, and when it is present the method still returns
      // null.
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
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // This module keeps no variable names of its own. The dependencies listed below supply them.
      return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.lannetix.lib_retrofit.DataBinderMapperImpl());
      return result;
  }

}
