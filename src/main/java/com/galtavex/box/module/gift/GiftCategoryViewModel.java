/*
 * Fetches the gift category list from MainApi and passes it to the registered CategoryListener on
 * the main thread. The request runs when data is initialized and again after each view click that
 * reaches this class.
 */
package com.galtavex.box.module.gift;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.model.GiftCategory;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.inte.lifecycle.rx.LifecycleProvider;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.List;

public final class GiftCategoryViewModel extends DownloadAwareFragment {
    interface CategoryListener {
        void onCategoriesLoaded(List<GiftCategory> giftCategories);
    }
    /**
     * Must be set before the first request returns, because onNext calls it without a null check.
     */
    private CategoryListener listener;

    public void setListener(CategoryListener categoryListener) {
        listener = categoryListener;
    }

    @Override
    public void initData(Bundle param) {
        super.initData(param);
        ensureSession();
    }

    /**
     * Each call issues a new category request; the observer is created with showContent().
     */
    private void ensureSession() {
        createApi(MainApi.class).getGiftCategory()
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.<List<GiftCategory>>ioMain())
                .subscribe(new LifecycleDataObserver<List<GiftCategory>>(showContent()) {
                    @Override
                    public final void onNext(List<GiftCategory> giftCategories) {
                        listener.onCategoriesLoaded(giftCategories);
                    }
                });
    }

    @Override
    public void setLifecycleProvider(LifecycleProvider provider) {
        super.setLifecycleProvider(provider);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // After the base class handles the click, the category request is issued again.
        ensureSession();
    }
}
