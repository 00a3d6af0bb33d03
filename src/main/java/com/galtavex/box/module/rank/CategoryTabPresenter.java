/*
 * Loads the category list for the rank tabs and passes the result to one registered
 * CategoryListener. Loading starts in initData and runs again on any view click. Page states are
 * handed to the observer.
 */
package com.galtavex.box.module.rank;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.main.home.CategoryLoader;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.List;

/**
 * 请求分类列表接口
 */

public final class CategoryTabPresenter extends DownloadAwareFragment {
    private CategoryListener listener;

    @Override
    public final void initData(Bundle savedState) {
        super.initData(savedState);

        ensureSession();
    }

    @Override
    public final void onViewClick(View view) {
        ensureSession();
    }

    private void ensureSession() {
        // Each call starts a new load; results arrive through onNext.
        CategoryLoader.of(this).load(new LifecycleDataObserver<List<Category>>(pageStates) {
            @Override
            public final void onNext(List<Category> categories) {
                // This relies on setListener having been called first, as
                // CategoryTabFragment.initView does.
                listener.onCategoriesLoaded(categories);
            }
        });
    }

    public final void setListener(CategoryListener listener) {
        this.listener = listener;
    }
    interface CategoryListener {
        void onCategoriesLoaded(List<Category> categories);
    }
}
