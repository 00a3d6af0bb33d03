/*
 * Holds the filter state for the game list and builds its query. onInitialize reads the parent id
 * and any preselected child ids from the bundle. initData loads the category tree and fills
 * gameItems with the sub-category groups under parentId, or all groups without duplicates when it
 * is 0. It then calls Callback.onListRefreshed, where the fragment builds rows and fills
 * selectedCategories. createSource turns those selections, keyword and sortOrder into the game
 * query.
 */
package com.galtavex.box.module.category.filter.list;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.main.home.CategoryLoader;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GameListViewModel extends DownloadAwareListFragment<DlApk> {

    public ObservableBoolean toolbarCollapsed = new ObservableBoolean(false);

    public List<Category> allCategories = new ArrayList<>();

    public NotifyAllObservableArrayList<Category> gameItems = new NotifyAllObservableArrayList<>();

    public List<Category> selectedCategories = new ArrayList<>();

    public int parentId;

    /**
     * These ids only seed the first selection. Once the rows exist, selectedCategories takes over.
     */
    public List<Integer> selectedChildIds;

    public String keyword = null; //筛选方式

    public String sortOrder = "Hot"; //排序

    public NotifyAllObservableArrayList<String> selectedLabels = new NotifyAllObservableArrayList<>();

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        parentId = savedInstanceState.getInt("intent_filter_list_parent_id");
        // A missing list becomes an empty one, so later contains checks do not hit null.
        selectedChildIds = savedInstanceState.getIntegerArrayList("intent_filter_list_child_id");
        if (selectedChildIds == null) {
            selectedChildIds = new ArrayList<>();
        }
    }

    @Override
    public Observable<List<DlApk>> createSource() {
        List<Integer> children = new ArrayList<>();
        // Bundle ids are used only while nothing is selected. Afterwards the selected categories
        // are used instead, minus the id-0 "全部" entries, so a selection of "全部" and 12 sends [12].
        if (CollectionUtils.isEmpty(selectedCategories) && !CollectionUtils.isEmpty(selectedChildIds)) {
            children.addAll(selectedChildIds);
        } else {
            for (Category selectedCategory : selectedCategories) {
                if (selectedCategory.getId() != 0)
                    children.add(selectedCategory.getId());
            }
        }
        // A parent of 0 and an empty child list are both sent as null.
        return DownloadEngine.normalizeAll(dependencies.createApi(MainApi.class)
                .getQueryGameList(parentId == 0 ? null : parentId, CollectionUtils.isEmpty(children) ? null : children, keyword, sortOrder, getLastSize()));
    }

    Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void expandAppBar() {
        listener.expandAppBar();
    }

    interface Callback {

        void expandAppBar();

        void onListRefreshed();
    }

    /**
     * Calls the parent's initData with a null bundle, skipping this class's category load.
     */
    public final void reload() {
        super.initData(null);
    }

    /**
     * Entries are compared by reference, so an equal but separate object is still added.
     */
    public void addCategory(Category category) {
        int len = selectedCategories.size();
        for (int i = 0; i < len; i++) {
            if (category == selectedCategories.get(i)) {
                return;
            }
        }

        selectedCategories.add(category);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CategoryLoader.of(this).load(new LifecycleDataObserver(showContent()) {
            @Override
            public void onNext(Object result) {
                // The loader's result must be a List<Category>, because the cast is unchecked.
                allCategories = (List<Category>) result;
                gameItems.clear();
                // If no category matches parentId, gameItems stays empty and no rows are built.
                if (parentId != 0) {
                    for (Category all : allCategories) {
                        if (all.getId() == parentId) {
                            gameItems.addAll(all.getChildren());
                            break;
                        }
                    }
                } else {
                    Set<Category> children = new LinkedHashSet<>();
                    for (Category category : allCategories) {
                        children.addAll(category.getChildren());
                    }
                    gameItems.addAll(children);
                }
                // The callback must be set before the result arrives. The fragment sets it in
                // onActivityCreated2.
                listener.onListRefreshed();
            }
        });
    }
}
