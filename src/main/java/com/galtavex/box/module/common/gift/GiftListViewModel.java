/*
 * List view model whose data source is the in-memory gifts list rather than a request; reload runs
 * the base initData to pull that list into items. It also listens on EventBus for Giftpackage
 * events and copies the code fields of the event into the gift with the same id.
 */
package com.galtavex.box.module.common.gift;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Giftpackage;
import com.peldevia.module.base.prov.list.BaseListViewModel;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftListViewModel extends BaseListViewModel<Giftpackage> {
    /**
     * The fragment replaces this with the parent presenter's list before reloading.
     */
    public NotifyAllObservableArrayList<Giftpackage> gifts = new NotifyAllObservableArrayList<>();
    public ObservableField<DlApk> game = new ObservableField<>();
    private GiftListView view;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGiftStatusChange(Giftpackage gift) {
        // Null entries are skipped, and the break means only the first gift with a matching id is
        // updated.
        for (Giftpackage p : gifts) {
            if (p != null && gift.getId() == p.getId()) {
                p.setCode(gift.getCode());
                p.setCodeNum(gift.getCodeNum());
                p.setReceiveCodeNum(gift.getReceiveCodeNum());
                break;
            }
        }
    }

    @Override
    protected final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initData(Bundle arguments) {

    }

    public final void reload() {
        // This class's own initData does nothing, so loading starts only here, through the base
        // implementation and with no arguments.
        super.initData((Bundle) null);
    }

    @Override
    public final Observable<List<Giftpackage>> createSource() {
        // Captures the list gifts refers to when this is called, so a later reassignment needs
        // another reload.
        return Observable.just(gifts);
    }

    public final void setView(GiftListView view) {
        this.view = view;
    }

    interface GiftListView {

    }

}
