/*
 * Loads the province, city and district tree from the pca.json asset with Gson and keeps it in a
 * single enum instance. isInit reads the tree on the schedulers from
 * RxTransformers.applySchedulers and caches the result, ignoring failures. queryProvince returns
 * the cache when it is present, and otherwise a fresh read that is not stored. The dialog
 * subscribes to queryProvince each time it opens.
 */
package com.galtavex.box.module.integral.addressselect;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtavex.box.module.integral.addressselect.region.Region;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public enum AddressRepository {
    INSTANCE;

    private Gson mGson = new Gson();

    private List<Region> mRoot;

    public final void isInit() {
        getRoot()
                .compose(RxTransformers.<List<Region>>applySchedulers())
                .subscribe(new SingleObserver<List<Region>>() {
                    @Override
                    public final void onSubscribe(Disposable d) {

                    }

                    @Override
                    public final void onSuccess(List<Region> regions) {
                        // Only a successful read fills the cache; an error leaves mRoot null, so
                        // later queries read the file again.
                        mRoot = regions;
                    }

                    @Override
                    public final void onError(Throwable e) {

                    }
                });
    }

    public final Single<List<Region>> queryProvince() {
        if (mRoot != null) {
            return Single.just(mRoot);
        } else {
            return getRoot();
        }
    }

    /**
     * 从assets中的pca.json读取省市区数据
     */
    private Single<List<Region>> getRoot() {
        // Every subscription opens and parses the file again. Single.create sends any exception
        // from opening or parsing to onError, and the finally block closes the reader even when
        // parsing fails.
        return Single.create(new SingleOnSubscribe<List<Region>>() {
            @Override
            public final void subscribe(SingleEmitter<List<Region>> emitter) throws Exception {
                InputStream open = AppContext.context.getAssets().open("pca.json");
                InputStreamReader reader = new InputStreamReader(open);
                List<Region> regions;
                try {
                    regions = mGson.fromJson(
                            reader,
                            new TypeToken<List<Region>>() {
                            }.getType());
                } finally {
                    reader.close();
                }
                emitter.onSuccess(regions);
            }
        });
    }
}
