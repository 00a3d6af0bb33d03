/*
 * Loads the rebate record list for RebateRecordFragment from MainApi.getRebateList, passing the
 * base list view model's getLastSize() as the request argument.
 */
package com.galtavex.box.module.mine.rebate.record;

import android.os.Bundle;

import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class RebateRecordViewModel extends BaseListViewModel<Rebate> {

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public Observable<List<Rebate>> createSource() {
        return createApi(MainApi.class)
                .getRebateList(getLastSize());
    }

    /**
     * Empty view contract; setView only stores the fragment, and nothing in this class calls it.
     */
    interface RebateRecordView {}

    private RebateRecordView view;

    public void setView(RebateRecordView view) {
        this.view = view;
    }
}
