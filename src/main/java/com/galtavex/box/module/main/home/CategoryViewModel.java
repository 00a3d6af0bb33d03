package com.galtavex.box.module.main.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.model.Category;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.List;

public final class CategoryViewModel extends DownloadAwareFragment  {

    private CategoryCallback callback;

    public final void setCallback(CategoryCallback categoryCallback) {
        callback = categoryCallback;
    }

    /**
     * A click reloads the category list.
     */
    @Override
    public final void onViewClick(View view) {
        ensureSession();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ensureSession();
    }

    /**
     * Loads categories. The lifecycle observer takes the page's states with the content shown (as
     * FilterViewModel's does), so a failed load shows the error view; it hides loading when a list
     * arrives.
     */
    private void ensureSession() {
        CategoryLoader.of(this).load(new LifecycleDataObserver<List<Category>>(showContent()) {
            @Override
            public final void onNext(List<Category> list) {
                Log.d(tag, "onNext: " );
                // callback must be set before the first list arrives.
                callback.onCategories(list);
            }
        });
    }

    interface CategoryCallback {

        void onCategories(List<Category> list);
    }

}
