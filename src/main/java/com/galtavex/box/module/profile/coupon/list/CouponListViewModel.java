/*
 * Loads one coupon type's list from MainApi and stamps each fetched coupon with that type as its
 * status. The type comes from the fragment arguments. The class also provides static helpers that
 * fill TextViews with a coupon's expiry countdown and end date.
 */
package com.galtavex.box.module.profile.coupon.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CouponListViewModel extends BaseListViewModel<Coupon> {
    private int couponType;
    private CouponListView view;

    @Override
    protected void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        // getInt gives 0 when the argument is missing. CouponFragment passes 1, 2 or 3.
        couponType = bundle.getInt("INTENT_COUPON_TYPE");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public Observable<List<Coupon>> createSource() {
        // Each fetched coupon gets status = couponType and enable = 1, replacing the server's
        // values. These are the two fields that CouponListFragment's tap check and bindStatus
        // test.
        return dependencies.createApi(MainApi.class).getMyCouponList(couponType, getLastSize()).map(new Function<List<Coupon>, List<Coupon>>() {
            @Override
            public List<Coupon> apply(List<Coupon> coupons) throws Exception {
                for (Coupon coupon : coupons) {
                    coupon.setStatus(couponType);
                    coupon.setEnable(1);
                }
                return coupons;
            }
        });
    }

    public void setView(CouponListView view) {
        this.view = view;
    }

    interface CouponListView {
    }

    /**
     * Shows "N后到期" only for status-1 coupons whose end time is 1 to 6 whole days away, and hides
     * the view for all others. Days are counted in whole 86,400,000 ms periods, truncated. An end
     * 3.5 days ahead gives 3 and is shown. An end 0.5 days ahead gives 0, and 7.2 days ahead gives
     * 7, so both are hidden. A past end time makes diff ≤ 0 and also hides it.
     */
    public static void bindStatus(TextView view, Coupon coupon) {
        boolean doShow = false;
        int daysRemaining = 0;
        if (coupon.getStatus() == 1) {
            Calendar validDate = Calendar.getInstance();
            validDate.setTimeInMillis(coupon.getEndTime());
            long diff = coupon.getEndTime() - System.currentTimeMillis();
            if (diff > 0L) {
                daysRemaining = (int) (diff / (24L * 60L * 60L * 1000));
                doShow = daysRemaining > 0 && daysRemaining < 7;
            }
        }

        if (doShow) {
            view.setText(String.format(Locale.getDefault(), "%d后到期", daysRemaining));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindValidUntil(TextView view, long endTime) {
        // Formats the date in the device's default locale and time zone, so the printed day
        // depends on the device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        view.setText("有效期至：" + dateFormat.format(new Date(endTime)));
    }
}
