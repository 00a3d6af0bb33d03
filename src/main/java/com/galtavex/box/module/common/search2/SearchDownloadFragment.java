/*
 * Lists game search results for a keyword set by the caller, each shown with a download button.
 * setKeyword stores the keyword on SearchDownloadProvider and refreshes it, the provider builds
 * the request, and the adapter binds the provider's items. Taps on the download button go to
 * DownloadActionHandler, and taps elsewhere on the row open a game detail page.
 */
package com.galtavex.box.module.common.search2;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class SearchDownloadFragment extends RefreshListFragment<ViewDataBinding, SearchDownloadProvider, DlApk> {


    public final void setKeyword(String keyword) {
        // A call made before the view model exists is dropped, and the keyword is not kept for
        // later.
        if (viewModel != null) {
            viewModel.keyword = keyword;
            viewModel.refresh();
        }
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public final SimpleBindingAdapter<DlApk> createAdapter() {
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.dm;
            }
        };
        adapter.setOnItemClickListener((view, item, position) -> {
            DlApk apk = (DlApk) item;
            // One listener serves the whole row, so the id of the clicked view decides between
            // downloading and opening details.
            if (view.getId() == R.id.btDownload){
                DownloadActionHandler.of(SearchDownloadFragment.this)
                        .onButtonClick(apk);
            } else {
                // Category 4 games open a different detail page
                if (apk.getCategoryId()==4){
                    com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(getContext(), apk.getId());
                } else {
                    GameDetailFragment.launch(getContext(), apk.getId());
                }
            }
        });
        return adapter;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        // Results come as a single page, and scrolling never asks for more.
        return false;
    }
}
