/*
 * Shows a refreshable list of one Block's downloadable games inside FragmentContainActivity. start
 * packs the block and category id into the extras that BlockContentViewModel reads. The fragment
 * binds its adapter to the view model's items and sets the title to the block's name. Taps go
 * either to the download handler or to a game detail screen chosen by the category id.
 */
package com.galtavex.box.module.main.c;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * 按{@link Block}展示内容列表的Fragment
 */
public class BlockListFragment extends RefreshListFragment<ViewDataBinding, BlockContentViewModel, DlApk> implements BlockContentViewModel.BlockContentView {

    /**
     * The extra keys here must match those read in BlockContentViewModel.onInitialize, or the
     * block arrives null.
     */
    public static void start(Object o, Block block, long categoryId) {
        ActivityLauncher.from(o)
                .putExtra("INTENT_BLOCK", block)
                .putExtra("INTENT_CATEGORY_ID", categoryId)
                .startFragment(BlockListFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public SimpleBindingAdapter<DlApk> createAdapter() {
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {

            @Override protected int getLayoutRes(int position) {
                return R.layout.dm;
            }

            @Override
            public void bind(BindingViewHolder holder, int position) {
                // Passes the category id into each row's binding before the default bind, so the
                // value is present when the layout is bound.
                holder.getBinding().setVariable(178, viewModel.categoryId);
                super.bind(holder, position);
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Object o, int position) {
                DlApk item = (DlApk) o;
                // A tap on the download button goes to DownloadActionHandler; a tap on any other
                // element of the row opens the game's detail page.
                if (view.getId() == R.id.btDownload) {
                    DownloadActionHandler.of(BlockListFragment.this).onButtonClick(item);
                } else {
                    // Category 4 opens the detail screen from the gamedetail2 package; every other
                    // category uses GameDetailFragment from the gamedetail package.
                    if (viewModel.categoryId == 4) {
                        com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(BlockListFragment.this, item.getId());
                    } else {
                        GameDetailFragment.launch(BlockListFragment.this, item.getId());
                    }
                }
            }
        });
        return adapter;
    }

    @Override protected boolean shouldUseDefaultTitle() {
        return true;
    }

    @Override protected void updateTitle() {
        super.updateTitle();
        // The block can be null when the arguments lacked it; in that case the default title
        // stays.
        if (viewModel.getBlock() != null) {
            titleBar.setTitle(viewModel.getBlock().getName());
        }
    }

    @Override public void onActivityCreated2(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        viewModel.setView(this);
        if (getContext() != null) {
            recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
        }
    }
}
