/*
 * Shows a refreshable list of recent APK entries, each a DlApk, loaded by RecentApkPresenter and
 * drawn with one item layout. initView links the presenter back to this fragment and binds a
 * download count to topView. A tap on an item's download button goes to DownloadActionHandler. Any
 * other tap on the item opens a game detail screen, picked by the item's category id.
 */
package com.galtavex.box.module.download2;

import android.os.Bundle;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.databinding.BaseListRefreshBindingBase;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.main.Refreshable;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class RecentApkFragment extends RefreshListFragment<BaseListRefreshBindingBase, RecentApkPresenter, DlApk>
        implements RecentApkPresenter.RecentApkView, Refreshable {
    /**
     * Returning false turns off the base list fragment's default title.
     */
    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel.setView(this);
        // The count helper is built from the presenter and shows its figures in binding.topView.
        DownloadCountHelper.create(viewModel).bindTopView(binding.topView);
    }

    @Override
    public final SimpleBindingAdapter<DlApk> createAdapter() {
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items,
                BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.fi;
            }
        };
        adapter.setOnItemClickListener((view, item, position) -> {
            DlApk data = (DlApk) item;
            // The download button is checked first, so a tap on it never opens a detail screen.
            if (view.getId() == R.id.btDownload) {
                DownloadActionHandler.of(this).onButtonClick(data);
                return;
            }
            // Category id 4 goes to the detail fragment in the gamedetail2 package, and every
            // other category uses GameDetailFragment.launch; both are keyed by the item id.
            if (data.getCategoryId() == 4) {
                com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(getContext(), data.getId());
                return;
            }
            GameDetailFragment.launch(getContext(), data.getId());
        });
        return adapter;
    }

    /**
     * As the Refreshable hook, this only scrolls the list back to the first row and does not
     * reload any data.
     */
    @Override
    public final void refresh() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d5;
    }
}
