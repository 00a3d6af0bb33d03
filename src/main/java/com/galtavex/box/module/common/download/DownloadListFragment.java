/*
 * Shows a refreshable list of downloads that have an update available, with load-more turned off.
 * The presenter builds and filters the items; the fragment registers itself as the presenter's
 * view in initData and adds row dividers. It then builds an adapter over the presenter's item
 * list. A tap on a row's download button goes to DownloadActionHandler, and any other tap opens
 * the game detail page for that item's id.
 */
package com.galtavex.box.module.common.download;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

/**
 * Description : 下载列表
 *
 */
public class DownloadListFragment extends RefreshListFragment<ViewDataBinding, DownloadListPresenter, DlApk> implements DownloadListPresenter.DownloadListView {

	@Override
	public final void initData (Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Registers this fragment with the presenter once the base list setup has run.
		viewModel.setView(this);
		recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
	}

	@Override protected boolean shouldUseDefaultTitle() {
		return false;
	}

	@Override public SimpleBindingAdapter<DlApk> createAdapter() {
		// Every row uses the same layout; each item is bound to the viewModel variable and the
		// click handler to onItemElementClick.
		SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
			@Override protected int getLayoutRes(int position) {
				return R.layout.dp;
			}
		};
		adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<DlApk>() {
			@Override public void onItemClick(View itemView, DlApk model, int position) {
				// The clicked view's id picks the action: the download button starts download
				// handling, any other view opens the detail page for model.getId().
				if (itemView.getId() == R.id.btDownload) {
					DownloadActionHandler.of(DownloadListFragment.this).onButtonClick(model);
				} else {
					GameDetailFragment.launch(DownloadListFragment.this, model.getId());
				}
			}
		});
		return adapter;
	}

	@Override public ListConfig getConfig() {
		ListConfig config = super.getConfig();
		// Load-more is switched off, so the list is only refilled by a refresh.
		config.disableLoadMore();
		return config;
	}
	
}
