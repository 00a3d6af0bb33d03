/*
 * Supplies the rebate application list from MainApi.getRebateApplyList and maps an application's
 * status text to a status icon.
 */
package com.galtavex.box.module.rebate.apply;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class RebateApplyViewModel extends BaseListViewModel<Rebate> {

    /**
     * Maps exactly "Processing", "Completed" and "Reject" to their drawables; any other value
     * leaves the image as it was. status must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    public static void setStatusIcon(ImageView view, String status) {
        Drawable drawable = null;
        switch(status) {
            case "Processing":
                drawable = DimenUtils.getDrawable(R.drawable.ll);
                break;
            case "Completed":
                drawable = DimenUtils.getDrawable(R.drawable.ln);
                break;
            case "Reject":
                drawable = DimenUtils.getDrawable(R.drawable.lm);
                break;
            default:
        }
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    interface RebateApplyView {}

    private RebateApplyView view;

    public void setView(RebateApplyView view) {
        this.view = view;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public Observable<List<Rebate>> createSource() {
        // The base class's getLastSize() is sent as the request argument.
        return createApi(MainApi.class)
                .getRebateApplyList(getLastSize());
    }

}
