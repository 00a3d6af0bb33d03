/*
 * Loads categories through CategoryLoader and exposes them to CategoryFragment as two observable
 * lists. categories holds the loaded entries, and subCategories holds all their children merged in
 * first-seen order. initData starts the load, and onViewClick runs it again. Two static helpers
 * serve item views: one fills a RecyclerView with a three-column grid that opens the filter screen
 * by child id, and the other tints a layout from a fixed palette.
 */
package com.galtavex.box.module.category;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.category.filter.FilterFragment;
import com.galtavex.box.module.main.home.CategoryLoader;
import com.galtavex.box.utils.GridSpacingItemDecoration;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.LinkedHashSet;
import java.util.List;

public final class CategoryViewModel extends DownloadAwareFragment {
    private static final int[] PALETTE_COLORS = {
            -10367364, -9397764, -21988, -6450691,
            -33416, -96459, -32876, -12411657
    };
    public NotifyAllObservableArrayList<Category> categories = new NotifyAllObservableArrayList<>();
    public NotifyAllObservableArrayList<Category> subCategories = new NotifyAllObservableArrayList<>();
    private CategoryView view;

    /**
     * When models is empty, the RecyclerView is left as it is. Otherwise the items go into a new
     * list, so later changes to models do not reach this adapter.
     */
    public static void bindCategoryGrid(RecyclerView rv,List<Category> models){
        if (!CollectionUtils.isEmpty(models)) {
            NotifyAllObservableArrayList<Category> list = new NotifyAllObservableArrayList<>();
            list.addAll(models);
            SimpleBindingAdapter<Category> contentAdapter = new SimpleBindingAdapter<Category>(list, BR.viewModel, 0) {
                @Override
                protected int getLayoutRes(int viewType) {
                    return R.layout.e8;
                }
            };
            contentAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    Category category = (Category) data;
                    FilterFragment.openFromChild(view.getContext(), category.getId());
                }
            });
            rv.setAdapter(contentAdapter);
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
            rv.addItemDecoration(new GridSpacingItemDecoration(3, 1));
        }
    }

    public static void setColorBackground(LinearLayout linearLayout,int state){
        // State 0 leaves the background unchanged. Other values pick from the palette cyclically:
        // with eight entries, state 9 uses index 1 and state 8 uses index 0. The state must not be
        // negative, because Java's % keeps the sign and a negative index throws.
        if(state != 0) linearLayout.setBackgroundColor(PALETTE_COLORS[state % PALETTE_COLORS.length]);
    }

    public final void setView(CategoryView view) {
        this.view = view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ensureSession();
    }

    private void ensureSession() {
        CategoryLoader.of(this).load(new LifecycleDataObserver(pageStates) {
            @Override
            public void onNext(Object data) {
                List<Category> models = (List<Category>) data;
                categories.addAll(models);
                // children of all categories, without duplicates, in order
                subCategories.addAll(
                        new LinkedHashSet<Category>() {{
                            for (Category category : models)
                                addAll(category.getChildren());
                        }}
                );
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        ensureSession();
    }

    interface CategoryView {
    }

}
