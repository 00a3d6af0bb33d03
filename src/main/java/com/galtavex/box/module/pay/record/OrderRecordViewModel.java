/*
 * Loads recharge history page by page and inserts a month divider entry before the first record of
 * each year and month. Paging counts raw server records, not list rows. updatePageSize stores each
 * raw page size, onDataLoaded accumulates it into loadedCount, and getLastSize returns that count,
 * or 0 while a refresh is pending. createSource captures the last row already shown, so a later
 * page's first record is compared against it for a month change. Static binders set price color
 * and status text from payStatus.
 */
package com.galtavex.box.module.pay.record;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.galtavex.box.R;
import com.galtavex.box.data.model.pay.OrderRecord;
import com.galtavex.box.data.model.pay.OrderRecordWrap;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.FormatUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class OrderRecordViewModel extends BaseListViewModel<OrderRecordWrap> {

  /**
   * Holds the row whose month appears as the sticky header; the fragment writes it from its scroll
   * and pull handlers.
   */
  public ObservableField<OrderRecordWrap> currentDateHeader = new ObservableField<>();

  /**
   * Set only during refresh so that request starts at offset 0. It is cleared once data arrives or
   * the request fails.
   */
  private boolean refreshRequested = false;
  /**
   * Counts raw records loaded so far, without divider rows, and serves as the next request offset.
   * Example: two pages of 20 give 40 even if items holds 43 rows with dividers.
   */
  private int loadedCount;
  private int lastPageSize;
  private int currentYear;

  public OrderRecordViewModel() {
    currentYear = Calendar.getInstance().get(Calendar.YEAR);
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override public Observable<List<OrderRecordWrap>> createSource() {
    int start = getLastSize();
    int lastIndex = CollectionUtils.isEmpty(items) ? -1 : items.size() - 1;

    // Captured before the request, so the month comparison uses the row that was last when this
    // page was requested.
    OrderRecordWrap lastRecord = CollectionUtils.isEmpty(items) ? null : items.get(lastIndex);
    // doOnNext runs before map, so lastPageSize counts raw records rather than records plus
    // dividers. An error clears the refresh flag, so the next request uses loadedCount again.
    return createApi(MainApi.class).getPayHistoryList(start)
        .compose(RxTransformers.ioMain())
        .doOnNext(this::updatePageSize)
        .doOnError(e -> refreshRequested = false)
        .map(recordList -> insertDateDividers(start, lastRecord, recordList));
  }

  private void updatePageSize(List orderRecords) throws Exception {
    lastPageSize = orderRecords.size();
  }

  @Override protected void onDataLoaded(List<OrderRecordWrap> data, boolean refreshing) {
    super.onDataLoaded(data, refreshing);
    refreshRequested = false;

    // A refresh resets the count to the new first page, while loading more adds to it. Example:
    // with 40 loaded, a refresh returning 20 leaves 20, and a later page of 20 makes 40.
    if (refreshing) {
      loadedCount = lastPageSize;
    } else {
      loadedCount += lastPageSize;
    }
  }

  @Override public void refresh() {
    // The flag is set before the base refresh so getLastSize reports offset 0 for the request it
    // triggers.
    refreshRequested = true;
    super.refresh();
  }

  @Override public int getLastSize() {
    return refreshRequested ? 0 : loadedCount;
  }

  private List insertDateDividers(int start, OrderRecordWrap lastRecord, List recordList) throws Exception {
    List<OrderRecordWrap> wrapList = new ArrayList<>();

    for (int i = 0; i < recordList.size(); i++) {
      OrderRecordWrap record = (OrderRecordWrap) recordList.get(i);
      OrderRecordWrap previousRecord; // 前一条纪录，包括懒加载的

      // On the first page, the first record always gets a divider. On later pages it is compared
      // with the last row already shown, so a page break inside one month adds no divider.
      if (i == 0) {
        previousRecord = start == 0 ? null : lastRecord;  // 加载的是第一页
      } else {
        previousRecord = (OrderRecordWrap) recordList.get(i - 1);
      }

      Calendar instance = Calendar.getInstance();
      instance.setTimeInMillis(record.getCreateTime());

      int year = instance.get(Calendar.YEAR);
      int month1 = instance.get(Calendar.MONTH) + 1;
      int day = instance.get(Calendar.DAY_OF_MONTH);
      int hour = instance.get(Calendar.HOUR_OF_DAY);
      int minute = instance.get(Calendar.MINUTE);

      OrderRecordWrap wrap = null;

      if (previousRecord == null) {
        // 是否插入wrap类型的divider
        wrap = new OrderRecordWrap(String.format(Locale.getDefault(), "%d年%d月", year, month1),
            true);
      } else {
        instance.setTimeInMillis(previousRecord.getCreateTime());
        int month2 = instance.get(Calendar.MONTH) + 1;
        int year2 = instance.get(Calendar.YEAR);
        // Example: a previous record in month 3 and this one in month 4 of the same year adds a
        // divider labeled with the current year and 4月.
        if (year != year2 || month1 != month2) {
          wrap = new OrderRecordWrap(String.format(Locale.getDefault(), "%d年%d月", year, month1),
              true);
        }
      }

      if (wrap != null) wrapList.add(wrap);

      String dateFormated;
      String headerFormated;
      // currentYear is fixed when the view model is created. Records from that year omit the year
      // in their date text, and %02d turns minute 5 into "9:05" at hour 9. Both branches produce
      // the same divider text.
      if (year == currentYear) {
        dateFormated = String.format(Locale.getDefault(), "%d月%d日 %d:%02d", month1, day, hour, minute);
        headerFormated = String.format(Locale.getDefault(), "%d年%d月", year, month1);

      } else {
        dateFormated = String.format(Locale.getDefault(), "%d年%d月%d日 %d:%02d", year, month1, day, hour, minute);
        headerFormated = String.format(Locale.getDefault(), "%d年%d月", year, month1);
      }
      record.setFormatedDate(dateFormated);
      record.setDividerDate(headerFormated);
      wrapList.add(record);
    }

    return wrapList;
  }

  private OrderRecordView view;

  public void setView(OrderRecordView view) {
    this.view = view;
  }

  /**
   * Only "Paid" uses a separate color; the other three listed statuses share one. Any unlisted
   * status keeps the TextView's current color.
   */
  public static void bindPriceColor(TextView textView, OrderRecord record) {
    textView.setText(FormatUtils.formatCurrency(record.getPayablePrice()));

    switch (record.getPayStatus()) {
      case "Create":
        textView.setTextColor(DimenUtils.getColor(R.color.iq));
        break;
      case "Paid":
        textView.setTextColor(DimenUtils.getColor(R.color.it));
        break;
      case "Fail":
        textView.setTextColor(DimenUtils.getColor(R.color.iq));
        break;
      case "Timeout":
        textView.setTextColor(DimenUtils.getColor(R.color.iq));
        break;
    }
  }

  /**
   * Any status not listed leaves the TextView's current text unchanged.
   */
  public static void bindStatusText(TextView textView, OrderRecord record) {
    switch (record.getPayStatus()) {
      case "Create":
        textView.setText("待支付");
        break;
      case "Paid":
        textView.setText("支付成功");
        break;
      case "Fail":
        textView.setText("支付失败");
        break;
      case "Timeout":
        textView.setText("支付超时");
        break;
    }
  }

  interface OrderRecordView {

  }
}
