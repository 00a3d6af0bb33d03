/*
 * Shows the filtered game list under a collapsible app bar. The bar holds a row of chosen-filter
 * labels and one horizontal row of sub-categories per group. Once GameListViewModel has loaded the
 * category tree it calls onListRefreshed, which rebuilds the rows, re-attaches the app-bar offset
 * listener and refreshes the labels. Building the rows also fills the view model's
 * selectedCategories, which its query reads. applyFilter takes new filter values from outside,
 * clears the old selections and rebuilds before refreshing. Tapping a category swaps the selection
 * within its group and refreshes the list.
 */
package com.galtavex.box.module.category.filter.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.databinding.AppBarRefreshBinding;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.prov.list.RefreshListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FilterPageFragment extends RefreshListFragment<AppBarRefreshBinding, GameListViewModel, DlApk>
        implements GameListViewModel.Callback {

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // The callback is set before autoRefresh, so the view model's refresh callbacks reach this
        // fragment.
        viewModel.setListener(this);

        // The guard keeps a re-created view from stacking adapters and decorations on the label
        // row.
        if (binding.secondListView.getLayoutManager() == null) {
            binding.secondListView.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.secondListView.setAdapter(new SimpleBindingAdapter<String>(viewModel.selectedLabels, BR.viewModel, 0) {
                @Override
                protected int getLayoutRes(int viewType) {
                    return R.layout.e6;
                }
            });
            binding.secondListView.addItemDecoration(new CategoryItemDecoration());
        }
        refreshLayout.autoRefresh();
        recyclerView.addItemDecoration(new DividerBuilder(getContext())
                .build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The visibility hint can arrive before or after the activity is created. Both places
        // therefore reload, but only when the list is visible and still empty.
        if (getUserVisibleHint() && viewModel != null && viewModel.items.size() == 0) {
            viewModel.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null && viewModel.items.size() == 0) {
            viewModel.reload();
        }
    }

    /**
     * Size is stored as keyword and sort as sortOrder. Old categories are deselected and the list
     * is cleared, so bindCategoryRow re-seeds the selection from the new ids before refresh builds
     * the query.
     */
    public void applyFilter(List<Integer> id, String size, String sort) {
        viewModel.selectedChildIds = id;
        viewModel.keyword = size;
        viewModel.sortOrder = sort;
        for (Category category : viewModel.selectedCategories) {
            category.setSelect(false);
        }
        viewModel.selectedCategories.clear();
        onListRefreshed();
        viewModel.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bw;
    }

    int appBarHeight;
    int collapseThreshold; // 折叠阈值
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // A height of 0 means the bar has not been measured yet, so it is read now and cached.
        if (appBarHeight == 0) {
            appBarHeight = binding.appBarLayout.getHeight();
            Logger.log("FilterPageFragment", "appBarLayout-height:" + appBarHeight);
        }
        Logger.log("FilterPageFragment", "mRecyclerView-top:" + recyclerView.getTop());
        // Pull-to-refresh is allowed only when the list's top equals the recorded app bar height.
        return appBarHeight == recyclerView.getTop();
    }


    @Override
    public void onListRefreshed() {
        // Old rows are dropped, but selectedCategories is kept. addCategory skips any entry that
        // is already in it.
        binding.headerLayout.removeAllViews();
        for (Category category : viewModel.gameItems) {
            // The inflated layout's root must be a RecyclerView, because of the cast below.
            View child = LayoutInflater.from(getContext()).inflate(R.layout.e4, null);
            bindCategoryRow((RecyclerView) child, category.getChildren());
            binding.headerLayout.addView(child);
        }

        // Posting waits until the new rows are laid out, so the bar height read inside includes
        // them.
        binding.headerLayout.post(new Runnable() {
            @Override
            public void run() {
                appBarHeight = binding.appBarLayout.getHeight();
                collapseThreshold = DimenUtils.dpToPx(FilterPageFragment.this.getContext(), 46);
                // The previous listener is removed so that only one listener stays attached across
                // rebuilds.
                if (offsetListener != null) {
                    binding.appBarLayout.removeOnOffsetChangedListener(offsetListener);
                }
                offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        if (Logger.isEnabled()) {
                            Logger.log(TAG, "mAppBarLayoutHeight: " + appBarHeight);
                        }
                        if (0 == appBarHeight) {
                            appBarHeight = binding.appBarLayout.getHeight();
                        }

                        // With a height of 300 and a threshold of 46, an offset of -254 gives offx
                        // 0, which collapses the header. An offset of -200 gives 54, which expands
                        // it again.
                        int offx = appBarHeight + offset - collapseThreshold;// header 偏移量
                        if (Logger.isEnabled()) {
                            Logger.log(TAG, "offx: " + offx);
                        }
                        // 折叠条件
                        if (appBarHeight > collapseThreshold) {
                            // 折叠动画
                            if (!viewModel.toolbarCollapsed.get() && offx == 0) {
                                // The flag is set only when its value changes, so observers see
                                // one update per transition.
                                viewModel.toolbarCollapsed.set(true);
                            } else if (viewModel.toolbarCollapsed.get() && offx > 0) {
                                viewModel.toolbarCollapsed.set(false);
                            }
                        }
                    }
                };
                binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
            }
        });

        updateLabels();
    }

    /**
     * A keyword of "Asc" shows "从小到大" and any other non-empty keyword shows "从大到小". A sortOrder of
     * "Hot" shows "最热" and any other value shows "最新". Selected categories with id 0, the "全部"
     * entries, add no label.
     */
    private void updateLabels() {
        viewModel.selectedLabels.clear();
        if (!TextUtils.isEmpty(viewModel.keyword)) {
            viewModel.selectedLabels.add(viewModel.keyword.equals("Asc") ? "从小到大" : "从大到小");
        }
        if (!TextUtils.isEmpty(viewModel.sortOrder)) {
            viewModel.selectedLabels.add(viewModel.sortOrder.equals("Hot") ? "最热" : "最新");
        }
        for (Category category : viewModel.selectedCategories) {
            if (category.getId() != 0) {
                viewModel.selectedLabels.add(category.getName());
            }
        }
    }

    /**
     * 将子分类堆叠到分类页面
     */
    private void bindCategoryRow(RecyclerView recyclerView, List<Category> children) {
        // An empty child list leaves the row with no adapter.
        if (!CollectionUtils.isEmpty(children)) {
            NotifyAllObservableArrayList<Category> items = new NotifyAllObservableArrayList<>();
            Category def = new Category();
            def.setName("全部");
            // "全部" takes the group's pid, so the click handler treats it as a sibling of the real
            // children.
            def.setPid(children.get(0).getPid());
            items.add(def);
            int selectedItem = 0;
            // The first child whose id was requested wins. Its index in items is shifted by one
            // for "全部", so a child at index 2 scrolls to position 3.
            for (int i = 0, len = children.size(); i < len; i++) {
                Category child = children.get(i);
                if (viewModel.selectedChildIds.contains(child.getId())) {
                    child.setSelect(true);
                    viewModel.addCategory(child);
                    selectedItem = i + 1;
                    break;
                }
            }
            // If no child id matches, "全部" becomes the group's selection.
            if (selectedItem == 0) {
                def.setSelect(true);
                viewModel.addCategory(def); // 默认选中
            }
            items.addAll(children);
            SimpleBindingAdapter<Category> adapter = new SimpleBindingAdapter<Category>(items, BR.viewModel, 0) {
                @Override
                protected int getLayoutRes(int viewType) {
                    return R.layout.e5;
                }
            };
            adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Category item = (Category) o;
                    Log.d(viewModel.tag, "changeSelect() called with: category = [" + item.getName() + "]");
                    // 找到同一父分类下之前选中的条目并取消选中
                    Integer previousIndex = null;
                    // This finds the other entry already selected in the same group, matched by
                    // pid.
                    for (int i = 0; i < viewModel.selectedCategories.size(); i++) {
                        Category selected = viewModel.selectedCategories.get(i);
                        if (selected.getPid() == item.getPid() && selected != item) {
                            selected.setSelect(false);
                            previousIndex = i;
                            break;
                        }
                    }
                    // Tapping the entry that is already selected finds no other entry in its
                    // group, so nothing changes and no refresh happens.
                    if (previousIndex != null) {
                        // The old label is removed by name before its category is dropped from the
                        // list.
                        viewModel.selectedLabels.remove(viewModel.selectedCategories.get(previousIndex.intValue()).getName());
                        viewModel.selectedCategories.remove(previousIndex.intValue());
                        item.setSelect(true);
                        viewModel.selectedCategories.add(item);
                        if (item.getId() != 0) {
                            viewModel.selectedLabels.add(item.getName());
                        }
                        viewModel.refresh();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new CategoryItemDecoration());
            recyclerView.scrollToPosition(selectedItem);
        }
    }

    @Override
    public SimpleBindingAdapter<DlApk> createAdapter() {
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.dm;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                DlApk item = (DlApk) o;
                // The download button starts the download action, and a tap anywhere else in the
                // row opens the detail screen.
                if (view.getId() == R.id.btDownload) {
                    DownloadActionHandler.of(FilterPageFragment.this).onButtonClick(item);
                } else {
                    // Games with category id 4 open the gamedetail2 screen. All others open
                    // GameDetailFragment.
                    if (item.getCategoryId() == 4) {
                        com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(getContext(), item.getId());
                    } else {
                        GameDetailFragment.launch(getContext(), item.getId());
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void expandAppBar() {
        // The bar expands with animation.
        binding.appBarLayout.setExpanded(true, true);
    }
}
