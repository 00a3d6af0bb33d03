/*
 * Holds the state behind the rebate panel: observable fields and lists that RebateFragment fills
 * from the game detail presenter and from its requests, plus three expanded flags that start true.
 * Each action method only forwards to the RebateListener, so setListener must be called before any
 * of them. Through the event bus it receives Giftpackage updates and copies their code data into
 * the displayed gift when the ids match. It also supplies the calendar day test used for the
 * server labels.
 */
package com.galtavex.box.module.common.rebate;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.GameDetailResp;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.data.model.detail.OpenServer;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RebateViewModel extends DownloadAwareFragment {

    interface RebateListener {
        void onReceiveGift(Giftpackage giftpackage);

        void onOpenServerList();

        void onOpenNotice();

        void onOpenFeedback();

        void onOpenRebate();

        void onGiftDetail(Giftpackage giftpackage);

        void onOpenTab(String key);
    }

    private RebateListener listener;
    public ObservableField<GameDetailResp> game = new ObservableField<>();
    public ObservableField<DlApk> currentGame = new ObservableField<>();
    public ObservableField<Giftpackage> gift = new ObservableField<>();
    public NotifyAllObservableArrayList<DlApk> downloads = new NotifyAllObservableArrayList<>();
    public NotifyAllObservableArrayList<Notice> notices = new NotifyAllObservableArrayList<>();
    public NotifyAllObservableArrayList<OpenServer> openServers = new NotifyAllObservableArrayList<>();
    public ObservableInt noticeCount = new ObservableInt();
    public ObservableBoolean noticeExpanded = new ObservableBoolean(true);
    public ObservableBoolean serverExpanded = new ObservableBoolean(true);
    public ObservableBoolean downloadExpanded = new ObservableBoolean(true);

    @Override
    protected final boolean isEventBusEnabled() {
        // Turned on so that onGiftStatusChange can receive posted Giftpackage events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGiftStatusChange(Giftpackage data) {
        // Only the gift currently held is updated, and its fields are set on that same object
        // rather than through gift.set, so the field keeps its instance.
        if (gift.get() != null && data.getId() == gift.get().getId()) {
            gift.get().setCode(data.getCode());
            gift.get().setCodeNum(data.getCodeNum());
            gift.get().setReceiveCodeNum(data.getReceiveCodeNum());
        }
    }

    public final void setListener(RebateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
    }

    /**
     * Server current time from the last open-server response; it stays null until that response
     * arrives.
     */
    Long lastTime;

    static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Compares year, month and day of month, each in its own Calendar's time zone, so the time
        // of day never matters: 23:59 and 00:01 on the same date count as the same day.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public final void receiveGift() {
        listener.onReceiveGift(gift.get());
    }

    public final void openBenefit() {
        // Passes the fixed tab key benefit to the listener, which switches tabs only inside a game
        // detail screen.
        listener.onOpenTab("benefit");
    }

    public final void openServerList() {
        listener.onOpenServerList();
    }

    public final void openFeedback() {
        listener.onOpenFeedback();
    }

    public final void openGiftDetail(Giftpackage data) {
        listener.onGiftDetail(data);
    }

    public final void openRebate() {
        listener.onOpenRebate();
    }

    public final void openNoticeList() {
        listener.onOpenNotice();
    }
}
