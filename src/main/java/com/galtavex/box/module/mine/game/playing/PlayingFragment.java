/*
 * Shows the games whose download records report them as installed, as one spaced list with
 * pull-to-refresh and load-more both turned off. Row taps work as in the favorites list: the
 * download button goes to DownloadActionHandler, and any other clicked view opens the game's
 * detail page. The presenter builds the whole list from local download records in a single load.
 */
package com.galtavex.box.module.mine.game.playing;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.main.home.ItemSpacingDecoration;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class PlayingFragment extends RefreshListFragment<ViewDataBinding, PlayingPresenter, DlApk> implements PlayingPresenter.PlayingView {

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel.setView(this);
        // 12 dp converted to pixels with the app context. On a screen with density 3 this gives 36
        // px.
        int distance = DimenUtils.dpToPx(AppContext.context, 12.0F);
        // The same pixel distance is passed as each of the first three spacing arguments.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(distance, distance, distance, 1));
    }


    @Override
    public final SimpleBindingAdapter<DlApk> createAdapter() {
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.dr;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                DlApk download = (DlApk) item;
                if (view.getId() == R.id.btDownload) {
                    // Only the view with id btDownload starts a download action. Every other
                    // clicked view opens the game's detail page.
                    DownloadActionHandler.of(PlayingFragment.this).onButtonClick(download);
                } else {
                    GameDetailFragment.launch(PlayingFragment.this, download.getId());
                }
            }
        });
        return adapter;
    }

    @Override
    public final ListConfig getConfig() {
        ListConfig config = super.getConfig();
        // Load-more is turned off because createSource returns the complete installed list on each
        // load, not a page of it.
        config.disableLoadMore();
        return config;
    }
}
