/*
 * Shows a refreshable list of one game's activities under a fixed title, with every row built from
 * a single layout and spaced by an item decoration. Rows come from ActivityListViewModel's items.
 * Tapping a row resolves its URI and opens it in a web viewer tied to the row's game id.
 */
package com.galtavex.box.module.common.gamedetail.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.module.common.download2.WebViewerFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.galtavex.box.utils.UrlResolver;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class ActivityListFragment
        extends RefreshListFragment<ViewDataBinding, ActivityListViewModel, ActivityInfo>
        implements ActivityListViewModel.ActivityListView {

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // Hands this fragment to the view model as its ActivityListView.
        viewModel
                .setView(this);
        recyclerView
                .setBackgroundColor(DimenUtils.getColor(R.color.cc));
        // Vertical divider with 15 dp between rows and 15 dp at the list edges.
        recyclerView
                .addItemDecoration(
                        new DividerBuilder(getContext())
                                .vertical()
                                .spacing(DimenUtils.dp2px(getContext(), 15))
                                .edgeSpacing(DimenUtils.dp2px(getContext(), 15))
                );
        titleBar
                .setTitle("优惠活动");
    }

    @Override
    public final SimpleBindingAdapter<ActivityInfo> createAdapter() {
        SimpleBindingAdapter<ActivityInfo> adapter = new SimpleBindingAdapter<ActivityInfo>(
                viewModel.items
                , BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.eq;
            }
        };
        // The item is cast to ActivityInfo, and its URI goes through UrlResolver.resolveApiUrl
        // before it is opened.
        adapter.setOnItemClickListener((view, item, position) -> {
            ActivityInfo info = (ActivityInfo) item;
            String url = UrlResolver.resolveApiUrl(info.getUri());
            WebViewerFragment.startWebViewerWithGameId(getContext(), url, info.getGame().getId());
        });
        return adapter;
    }
}
