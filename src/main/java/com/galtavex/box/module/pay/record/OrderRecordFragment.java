/*
 * Shows the user's recharge history as a pull-to-refresh list whose rows are either month divider
 * entries or order records. A scroll listener keeps the view model's sticky date header matched to
 * the first visible row. A custom pull header stashes and hides that sticky header during a pull
 * and restores it afterwards. Tapping a record copies its order number to the clipboard, while
 * divider rows ignore taps. start() routes users without a session to phone login first.
 */
package com.galtavex.box.module.pay.record;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.pay.OrderRecordWrap;
import com.galtavex.box.databinding.PayHistoryBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class OrderRecordFragment extends RefreshListFragment<PayHistoryBinding, OrderRecordViewModel, OrderRecordWrap>
    implements OrderRecordViewModel.OrderRecordView {

  public static void start(Object object) {
    if (!UserSession.isLoggedIn()) {
      PhoneLoginFragment.start(object);
      return;
    }

    ActivityLauncher.from(object).startFragment(OrderRecordFragment.class.getName(), FragmentContainActivity.class);
  }

  @Override public int getLayoutId() {
    return R.layout.cw;
  }

  @Override public final void onActivityCreated2(Bundle savedInstanceState) {
    super.onActivityCreated2(savedInstanceState);

    viewModel.setView(this);

    titleBar.setTitle("充值明细");

    binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The empty check ensures get() below has a row to read. The header is set to whichever
        // row type is first visible, divider or record.
        if (layoutManager instanceof LinearLayoutManager && !CollectionUtils.isEmpty(viewModel.items)) {
          LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
          // Despite the variable name, this takes the first partly visible position. The header
          // therefore changes only once the previous row has fully scrolled off the top.
          int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
          OrderRecordWrap wrap = viewModel.items.get(firstCompletelyVisibleItemPosition);
          Log.d(tag, "onScrollStateChanged: " + wrap);
          viewModel.currentDateHeader.set(wrap);
        }
      }
    });


    MaterialHeader ptrView = new MaterialHeader(getContext()) {
      // Starts at -1, which is neither status compared below, so the first callback always passes
      // the repeat check.
      int lastStatus = -1;
      OrderRecordWrap pendingWrap; // 暂时的

      @Override public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderStatusBar, byte status,
          PtrIndicator ptrIndicator) {
        super.onUIPositionChange(frame, isUnderStatusBar, status, ptrIndicator);
        // Position changes arrive on every drag step. Repeats of the same status are dropped so
        // the stash and restore run once per transition.
        if (lastStatus == status) return;
        lastStatus = status;
        // Status 2 stashes the current header and hides it; status 1 puts the stash back and
        // clears it. Example: header A is showing, a status-2 callback stores A and shows none,
        // and a later status-1 callback shows A again.
        if (status == 1) {
          viewModel.currentDateHeader.set(pendingWrap);
          pendingWrap = null;
          Log.d(tag, "onUIPositionChange: show");
        } else if (status == 2) {
          pendingWrap = viewModel.currentDateHeader.get();
          viewModel.currentDateHeader.set(null);
          Log.d(tag, "onUIPositionChange: hidden");
        }
      }
    };
    ptrView.setColorSchemeColors(getResources().getIntArray(R.array.a));
    ptrView.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
    ptrView.setPadding(0, DimenUtils.getDimen(R.dimen.bs), 0, DimenUtils.getDimen(R.dimen.br));
    // The header needs the frame reference. It must also be registered as a UI handler and set as
    // the header view, otherwise onUIPositionChange is never called.
    ptrView.setPtrFrameLayout(refreshLayout);

    // Keeps the refresh indicator visible for at least 1000 ms, even when the request returns
    // sooner.
    refreshLayout.setLoadingMinTime(1000);
    refreshLayout.addPtrUIHandler(ptrView);
    refreshLayout.setHeaderView(ptrView);
  }

  @Override public final SimpleBindingAdapter<OrderRecordWrap> createAdapter() {
    SimpleBindingAdapter<OrderRecordWrap> adapter = new SimpleBindingAdapter<OrderRecordWrap>(viewModel.items, BR.viewModel, 0) {
      @Override protected int getLayoutRes(int viewType) {
        return viewType == 1 ? R.layout.fb : R.layout.fa;
      }

      // View type 1 marks divider rows, which getLayoutRes maps to the divider layout; records use
      // type 0.
      @Override public int getItemViewType(int position) {
        return items.get(position).isDivider() ? 1 : 0;
      }
    };

    adapter.setOnItemClickListener(this::copyOrderNo);
    return adapter;
  }

  private void copyOrderNo(View view, OrderRecordWrap orderRecordWrap, int i) {
    // Divider rows have no order number to copy. A detached fragment also returns early, because
    // the clipboard service needs a Context.
    if (orderRecordWrap.isDivider()) return;
    if (getActivity() == null) return;
    Context context = getActivity();

    String text = orderRecordWrap.getOrderNo();
    // Below API 11 only the text ClipboardManager exists. Newer versions set a ClipData that uses
    // the order number as both label and text.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      // Gingerbread
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context
          .CLIPBOARD_SERVICE);
      clipboard.setText(text);
    } else {
      // HoneyComb +
      android.content.ClipboardManager clipboard =
          (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      android.content.ClipData clip = android.content.ClipData
          .newPlainText(text, text);
      clipboard.setPrimaryClip(clip);
    }
    ToastUtils.show4("订单号复制成功");
  }
}
