/*
 * Loads a game's server-opening entries 20 at a time and prepares them for display. createSource
 * calls the API and then, in map, takes the server's current time from the response. It marks each
 * entry as upcoming when it opens later than that time. It also writes a "MM-dd HH:mm" string with
 * a today or tomorrow label, comparing days against server time rather than the device clock, in
 * the device's default time zone.
 */
package com.galtavex.box.module.common.gamedetail.openserver;

import android.os.Bundle;

import com.galtavex.box.data.model.detail.OpenServer;
import com.galtavex.box.data.model.detail.OpenServerResp;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.List;

/**
 * OpenServerViewModel
 */
public final class OpenServerListViewModel extends BaseListViewModel<OpenServer> {

    public static final String INTENT_OPEN_SERVER_GAME_ID = "intent_open_server_game_id";
    interface OpenServerListView {
    }

    private OpenServerListView listener;
    private int gameId;

    private Long currentTime;

    public OpenServerListViewModel() {
    }

    @Override
    protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        gameId = arguments.getInt(INTENT_OPEN_SERVER_GAME_ID);
    }

    @Override
    public final void initData(Bundle arguments) {
        super.initData(arguments);
    }

    @Override
    public final Observable<List<OpenServer>> createSource() {
        // Each emitted element is cast to OpenServerResp, whose entry list becomes the page.
        return createApi(MainApi.class).getOpenServerList(gameId, 20, getLastSize()).map(it -> {
            OpenServerResp resp = (OpenServerResp) it;
            currentTime = resp.getCurrentTime();
            List<OpenServer> list = resp.getOpenServer();
            for (OpenServer s : list) {
                long time = s.getOpenTime();
                // Only open times strictly after server time light up, so an entry opening at
                // exactly server time is not marked.
                s.setLight(time - currentTime > 0);
                Long curTime = currentTime;
                int distance = -1;
                Calendar dateA = Calendar.getInstance();
                dateA.setTimeInMillis(curTime);
                Calendar dateB = Calendar.getInstance();
                dateB.setTimeInMillis(time);
                // For example, with server time on day D at 23:00 and an open time on D+1 at
                // 01:00, the days differ. dateA then moves to D+1, so distance becomes 1. Any
                // other day leaves distance at -1.
                if (isSameDay(dateA, dateB)) {//同一天
                    distance = 0;
                } else {//明天
                    // Calendar is lenient by default, so day 31 plus one rolls into the next month
                    // and year when the fields are read again.
                    dateA.set(Calendar.DAY_OF_MONTH, dateA.get(Calendar.DAY_OF_MONTH) + 1);
                    if (isSameDay(dateA, dateB))
                        distance = 1;
                }

                // Stays empty for distance -1, so the string still ends with the space before the
                // label.
                String d = "";
                switch (distance) {
                    case 0:
                        d = "今天";
                        break;
                    case 1:
                        d = "明天";
                        break;
                }

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(time);
                // MONTH is zero-based, hence the +1. A result looks like "01-02 03:04 明天".
                String dateStr = String.format("%02d-%02d %02d:%02d %s", cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)
                        , cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), d);
                s.setTime(dateStr);
            }
            return list;
        });
    }

    /**
     * Compares the calendar year, month and day fields, ignoring the time of day.
     */
    private static boolean isSameDay(Calendar dateA, Calendar dateB) {
        return dateA.get(Calendar.YEAR) == dateB.get(Calendar.YEAR) &&
                dateA.get(Calendar.MONTH) == dateB.get(Calendar.MONTH) &&
                dateA.get(Calendar.DAY_OF_MONTH) == dateB.get(Calendar.DAY_OF_MONTH);
    }

    public final void setListener(OpenServerListView listener) {
        this.listener = listener;
    }

}
