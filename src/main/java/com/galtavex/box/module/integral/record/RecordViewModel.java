/*
 * Supplies points-history pages to the base list view model and formats record times for row
 * bindings.
 */
package com.galtavex.box.module.integral.record;

import android.os.Bundle;
import android.widget.TextView;

import com.galtavex.box.data.model.integral.IntegralRecord;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RecordViewModel extends BaseListViewModel<IntegralRecord> {

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public Observable<List<IntegralRecord>> createSource() {
        // Each page request takes getLastSize() from the base list view model.
        return dependencies.create(MainApi.class).getIntegralList(getLastSize());
    }

    private RecordNavigator navigator;

    public void setNavigator(RecordNavigator navigator) {
        this.navigator = navigator;
    }

    private static SimpleDateFormat dateFormat;

    /**
     * Creates one shared formatter on first use, with the device's default locale and time zone.
     * The time is epoch milliseconds, shown as month and day, then 24-hour hours, minutes and
     * seconds.
     */
    public static void bindTime(TextView view, long time) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.getDefault());
        }
        view.setText(dateFormat.format(new Date(time)));
    }

    interface RecordNavigator {

    }
}
