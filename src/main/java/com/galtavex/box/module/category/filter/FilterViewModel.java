/*
 * Builds the flat list behind the filter panel and keeps track of the chosen parent category, size
 * order and sort. onInitialize reads the parent id from the bundle. initData and any view click
 * call loadCategories, whose result callback appends a fixed head of titles, categories, size and
 * sort entries. populateItems then appends sub-category groups, and after that the listener hears
 * onItemsReady. submitFilter hands the current selection to the listener, as do the other state
 * methods. All of them except loadCategories' callback use the listener without a null check, so
 * setListener must come first.
 */
package com.galtavex.box.module.category.filter;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.FilterItemWrap;
import com.galtavex.box.module.main.home.CategoryLoader;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FilterViewModel extends DownloadAwareFragment {
    public ObservableField<DlCount> state = new ObservableField<>(new DlCount());

    public int parentId;

    public int childId;

    public FilterItemWrap selectedParent;

    public FilterItemWrap selectedChild;

    public FilterItemWrap selectedSort;


    public ObservableBoolean loading = new ObservableBoolean();

    public NotifyAllObservableArrayList<FilterItemWrap> items = new NotifyAllObservableArrayList<>();

    /**
     * Only the ids of these entries are sent by submitFilter.
     */
    public List<FilterItemWrap> filterItems = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // The bundle must be non-null. A missing key reads as 0, which the list treats as "全部".
        parentId = savedInstanceState.getInt("intent_category_detail_parent_id");
        childId = savedInstanceState.getInt("intent_category_detail_child_id");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadCategories();
    }

    @Override
    public void onViewClick(View view) {
        loadCategories();
    }

    public void populateItems(FilterItemWrap parent) {
        // The kept head has categories.size() + 8 entries: a title, "全部", one entry per category,
        // then a title and two entries each for size and sort. With 5 categories that is indices
        // 0..12, so removal runs from the end down to index 13.
        int len = items.size();
        // 保留顶部的分类、筛选和排序条目，移除其后的子分类条目
        for (int i = len - 1; i > categories.size() + 7; i--) {
            items.remove(i);
        }
        // Id 0 is the "全部" entry, so the children of every category are merged. The LinkedHashSet
        // drops duplicates and keeps first-seen order. Each child becomes a title, followed by its
        // own children as selectable entries.
        if (parent.getId() == 0) {
            Set<Category> children = new LinkedHashSet<>();
            for (Category category : categories) {
                children.addAll(category.getChildren());
            }
            for (Category child : children) {
                items.add(FilterItemWrap.getTitle(child.getName()));
                for (Category grandChild : child.getChildren()) {
                    items.add(FilterItemWrap.getChild(grandChild.getName(), grandChild.getId(), grandChild.getPid()));
                }
            }
        } else {
            // Otherwise only the children of the category whose id matches are listed.
            for (Category category : categories) {
                if (category.getId() == parent.getId()) {
                    for (Category child : category.getChildren()) {
                        items.add(FilterItemWrap.getTitle(child.getName()));
                        for (Category grandChild : child.getChildren()) {
                            items.add(FilterItemWrap.getChild(grandChild.getName(), grandChild.getId(), grandChild.getPid()));
                        }
                    }
                }
            }
        }
    }

    private void loadCategories() {
        CategoryLoader.of(this).load(new LifecycleDataObserver(showContent()) {
            @Override
            public void onNext(Object result) {
                // The loader's result must be a List<Category>, because the cast is unchecked.
                categories = (List<Category>) result;
                items.add(FilterItemWrap.getTitle("应用类型"));
                FilterItemWrap def = FilterItemWrap.getTopCategory("全部", 0);
                // A parent id of 0 preselects "全部" before the categories are scanned.
                if (parentId == 0) {
                    def.setSelect(true);
                    selectedParent = def;
                }
                items.add(def);
                for (Category category : categories) {
                    FilterItemWrap fft = FilterItemWrap.getTopCategory(category.getName(), category.getId());
                    if (parentId == category.getId()) {
                        fft.setSelect(true);
                        selectedParent = fft;
                    }
                    items.add(fft);
                }
                // A parent id that matches no loaded category leaves the pager on "全部".
                if (selectedParent == null) {
                    def.setSelect(true);
                    selectedParent = def;
                }
                items.add(FilterItemWrap.getTitle("筛选"));
                items.add(FilterItemWrap.getSize("从小到大", "Asc"));
                items.add(FilterItemWrap.getSize("从大到小", "Desc"));
                items.add(FilterItemWrap.getTitle("排序"));
                items.add(FilterItemWrap.getSort("最新", "New"));
                // "最热" starts selected, which matches the "Hot" default sort in GameListViewModel.
                FilterItemWrap hot = FilterItemWrap.getSort("最热", "Hot");
                hot.setSelect(true);
                selectedSort = hot;
                items.add(hot);
                // This runs after the head is complete, so the cut-off index in populateItems
                // lines up with it.
                populateItems(selectedParent);

                if (listener != null) {
                    listener.onItemsReady();
                }
            }
        });
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onFilterSelected fires only when a parent is selected, but onSortUpdated fires every time. A
     * null child or sort entry is passed on as a null value.
     */
    public void submitFilter() {
        List<Integer> ids = new ArrayList<>();
        for (FilterItemWrap filterItemWrap : filterItems) {
            ids.add(filterItemWrap.getId());
        }
        if (null != selectedParent) {
            listener.onFilterSelected(
                    selectedParent.getId(),
                    ids,
                    selectedChild == null ? null : selectedChild.getValue(),
                    selectedSort == null ? null : selectedSort.getValue()
            );
        }
        listener.onSortUpdated();
    }

    public void ensureSession() {
        loading.set(true);
        listener.onLoading();
    }

    public void showError() {
        listener.onError();
    }

    public void showEmpty() {
        listener.onEmptyState();
    }

    interface Listener {
        void onFilterSelected(int parentId, List<Integer> child, String size, String sort);

        void onError();

        void onEmptyState();

        void onItemsReady();

        void onLoading();

        void onSortUpdated();
    }
}
