/*
 * Registers a module with no bound layouts of its own with the data binding runtime. viewIndex and
 * LayoutTagMap are empty, so both getDataBinder overloads return null for every argument and
 * getLayoutId returns 0 for every tag. The only mapper passed on is the base-adapters mapper from
 * collectDependencies.
 */
package com.lannetix.lib_glide_entcrypt;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final class LayoutTagMap {
    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(0);
  }
  private static final int TOTAL_FILES = 0;

  /**
   * Created with capacity 0 and never filled, so the tests on its result in both getDataBinder
   * overloads cannot pass.
   */
  private static final SparseIntArray viewIndex = new SparseIntArray(TOTAL_FILES);


  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent attrs, View view, int viewIndexKey) {
      // A missing key reads as 0, so the block below is skipped and the method falls through to
      // null.
      int localizedLayoutId = viewIndex.get(viewIndexKey);
      if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
      return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent attrs, View[] views, int n) {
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
      // A null tag returns 0 before the map lookup, the same result an unknown tag gets below.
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
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
  }

}
