/*
 * Loads the category list through a cache-and-network strategy under the key "category" and
 * decides which answer reaches the observer. A cached list with data is delivered. A later network
 * answer is then only saved to the user session. If no cached list got through, the network answer
 * is emitted, or turned into an error when it has no data.
 */
package com.galtavex.box.module.main.home;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.cache.CacheStrategy;
import com.peldevia.common.cache.ResultData;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.exception.RetrofitException;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.List;

public final class CategoryLoader {

   private final BaseViewModel scope;

    private CategoryLoader(BaseViewModel scope) {
        this.scope = scope;
    }

    public static CategoryLoader of(BaseViewModel viewModel) {
        return new CategoryLoader(viewModel);
    }

    public final void load(DataObserver<List<Category>> observer) {
        // set once the cache has delivered data
        final boolean[] isCacheShowed = {false};
        CacheStrategy.cacheAndNet.execute("category",
                scope.createApi(MainApi.class).getCategoryList(),
                new com.google.gson.reflect.TypeToken<List<Category>>() {
                }.getType())
                .compose(BaseViewModel.ioMainTransformer())
                .compose(scope.getLifecycleTransformer())
                .filter(listResultData -> {
                    Logger.d("CategoryLoader", "load: " + listResultData);
                   boolean isNotNull=listResultData.result !=null;
                    // Cache results without data are dropped, so a missing cache never surfaces as
                    // an error.
                    if (listResultData.from == ResultData.ResponseFrom.CACHE) {
                        if (isNotNull)
                            isCacheShowed[0] = true;
                        return isNotNull;
                    } else {
                        // save cache
                        if (isNotNull )
                            UserSession.saveCategories(listResultData.result);
                        // The network result passes only if no cached list went through, so the
                        // list is delivered once per load, while fresh data still updates the
                        // saved categories.
                        return !isCacheShowed[0];
                    }
                })
                .map(listResultData -> {
                    if (listResultData.result !=null )
                        return listResultData.result;
                    // Only a null result reaches here. A RetrofitException is rethrown as it is,
                    // so the observer sees the network error type; anything else is wrapped.
                    if(listResultData.throwable instanceof RetrofitException)
                        throw (RetrofitException)listResultData.throwable;
                    throw  new RuntimeException(listResultData.throwable);
                })
                .doOnNext(listResultData -> {
                    if (observer instanceof LifecycleDataObserver) {
                        scope.showContent();
                    }
                })
                .subscribe(observer);
    }
}
