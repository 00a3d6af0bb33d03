/*
 * Screen that lists game downloads and installed games from DownloadListViewModel in a refreshable
 * list with load-more turned off. Its adapter renders ManageItem headers and DlApk rows with
 * separate layouts and attaches a long-press delete handler to each row. Clicks on a row's
 * download button go to DownloadActionHandler, and other clicks on a row open the game detail
 * page. The header's pause-all control pauses or starts everything in bulk. A bulk start checks
 * network, free space, network policy and the install-switch setting in that order. The network
 * and install-switch dialogs pass the actual queueing to queueDownloads through callbacks.
 */
package com.galtavex.box.module.common.appmanage.model;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.integral.dialog.InstallSwitchDialog;
import com.galtavex.box.utils.NetworkChecker;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏管理页面
 */
public class DownloadManageFragment extends RefreshListFragment<ViewDataBinding, DownloadListViewModel, Object> implements
        DownloadListViewModel.DataChangeListener {

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // Hands the view model this fragment as its DataChangeListener and adds the row divider
        // decoration.
        viewModel.setDataListener(this);
        recyclerView.addItemDecoration(new DownloadDividerDecoration());
    }

    @Override
    public final SimpleBindingAdapter<Object> createAdapter() {
        SimpleBindingAdapter<Object> adapter = new SimpleBindingAdapter<Object>(viewModel.items,
                BR.viewModel, BR.onItemElementClick) {

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind((BindingViewHolder)holder, position);
            }

            @Override
            public final int getItemViewType(int position) {
                // Position -1 maps to the row type, because the divider decoration asks for the
                // type before it checks the position.
                if (position == -1) {
                    return 2;
                }
                // Type 1 is a section header and type 2 is any other entry;
                // DownloadDividerDecoration draws dividers only under type 2.
                return items.get(position) instanceof ManageItem ? 1 : 2;
            }

            @Override
            protected final int getLayoutRes(int viewType) {
                return viewType == 1 ? R.layout.dq : R.layout.dp;
            }

            @Override
            public final void bind(BindingViewHolder holder, int position) {
                super.bind(holder, position);
                if (getItemViewType(position) == 2) {
                    // The listener keeps the bind-time position, so it reads whatever item sits at
                    // that index when the press happens.
                    holder.itemView.setOnLongClickListener(new DownloadItemLongClickListener(DownloadManageFragment.this, position));
                }
            }
        };

        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Object>() {
            @Override
            public final void onItemClick(View v, Object bean, int p) {
                if (bean instanceof DlApk) {
                    // Clicks inside a DlApk row are told apart by view id: the download button
                    // acts on the apk, and any other id opens its detail page.
                    if (v.getId() == R.id.btDownload) {
                        DownloadActionHandler.of(DownloadManageFragment.this).onButtonClick((DlApk)bean);
                        return;
                    }
                    GameDetailFragment.launch(DownloadManageFragment.this, ((DlApk)bean).getId());
                } else if (v.getId() == R.id.tvPauseAll) {
                    // A checked header means something is downloading, so the control pauses;
                    // otherwise it starts everything pending.
                    boolean isPause = viewModel.downloadingHeader.isChecked();
                    List<DlApk> list = new ArrayList<>();
                    int size = 0;
                    for (Object o : viewModel.items) {
                        if (o instanceof DlApk) {
                            DlApk a = (DlApk)o;
                            if (isPause) {
                                // Pausing cancels every apk in a non-none state, including ones
                                // already complete or paused.
                                if (a.getDlStates() != DlStates.none) {
                                    DownloadEngine.cancelDownload(a);
                                    Logger.log("startOrPause", "pause " + a.getName());
                                }
                            } else {
                                // Starting picks apks that are not installed and neither
                                // downloading nor complete, and sums their sizes for the space
                                // check. Example: sizes 100 and 250 give a size of 350.
                                if (!a.isInstalled() && a.getDlStates() != DlStates.downloading &&
                                        a.getDlStates() != DlStates.complete) {
                                    list.add(a);
                                    size += a.getSize();
                                }
                            }
                        }
                    }
                    if (!isPause) {
                        // The checks stop at the first failure: no network shows a toast, and an
                        // empty list shows a toast saying all downloads are done and can be
                        // installed.
                        if (!NetworkChecker.isNetworkAvailable(AppContext.context)) {
                            ToastUtils.show4("网络不可用，请检查您的网络");
                        } else if (list.size() > 0) {
                            boolean enoughSpace = DownloadEngine.hasEnoughSpace(size);
                            if (!enoughSpace) {
                                DownloadActionHandler.of(DownloadManageFragment.this).showStorageFullDialog();
                                return;
                            }
                            // When the current network is not allowed, the warning dialog is given
                            // a StartDownloadRunnable that queues the list.
                            if (!DownloadEngine.isNetworkAllowed()) {
                                DownloadActionHandler.of(DownloadManageFragment.this).showWifiWarning(
                                        new StartDownloadRunnable(DownloadManageFragment.this, list));
                                return;
                            }
                            // With the install switch off, a notice warns that the app market may
                            // replace the game during installation; its confirm callback queues
                            // the list.
                            if (!InstallSwitchDialog.isInstallSwitchOn(getContext())) {
                                new InstallSwitchDialog.SwitchBuilder("该游戏在安装时可能被应用市场替换为与所下载的游戏不一致，选择其他安装方式，出现游戏账号丢失、泄露、资金安全风险平台概不负责",
                                        "下载提示", "我知道了",
                                        new StartDownloadCallback(DownloadManageFragment.this, list))
                                        .build(getContext()).show();
                                return;
                            }
                            queueDownloads(list);
                        } else {
                            ToastUtils.show4("所有下载已经完成，请点击安装");
                        }
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * Shared entry point for the direct path and both deferred callbacks; each apk goes to
     * onSilentAction in list order, and an empty list does nothing.
     */
    void queueDownloads(List<DlApk> list) {
        if (!CollectionUtils.isEmpty(list))
            for (DlApk apk : list) {
                DownloadActionHandler.of(DownloadManageFragment.this).onSilentAction(apk);
            }
    }

    @Override
    public final ListConfig getConfig() {
        // Load-more is turned off both in the config and through isLoadMoreEnabled.
        ListConfig config = super.getConfig();
        config.disableLoadMore();
        return config;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        return false;
    }
}
